/*
 * Reads the address once in onCreate, shows it, and keeps it in a field for the click handler,
 * which builds a geo URI query from it; a MapsPresenter is handed to BaseActivity as this screen's
 * presenter.
 */
package vc.cn.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vc.cn.R;
import vc.cn.presenter.IMapsPresenter;
import vc.cn.presenter.impl.MapsPresenter;
import vc.cn.util.ToastUtil;

/**
 * 公司地址：显示 extra "address"，点击后交给手机上的地图应用（geo: 查询）。
 */
public class MapsAddressActivity extends BaseActivity<IMapsPresenter> {

    @Bind(R.id.tv_address)
    TextView tvAddress;

    private String address;

    @Override
    protected IMapsPresenter setIAmayaPresenter() {
        return new MapsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_address);
        ButterKnife.bind(this);
        setTitle("公司地址");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Null when the extra is missing; the text view then shows nothing.
        address = getIntent().getStringExtra("address");
        tvAddress.setText(address);
    }

    @OnClick(R.id.tv_open_map)
    public void onClick(View view) {
        try {
            // Uri.encode escapes spaces and non-ASCII text, so an address "A Rd 1" becomes
            // q=A%20Rd%201.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
        } catch (Exception e) {
            ToastUtil.show("未安装地图应用", true);
        }
    }
}
