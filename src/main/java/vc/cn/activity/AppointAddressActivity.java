/*
 * Lets the user pick a meeting address from their saved list and returns the choice to the caller
 * as an AddressIdAndAddressEvent. The list is requested from the presenter on start and handled
 * when a GetAddressEvent arrives. New addresses typed in AddressMeetingDialog come back as an
 * AddressEvent and are forwarded to the presenter; a saved address is added when a NewAddressEvent
 * arrives. The selected id and address live in meet_address_id and meet_address, are updated by
 * the list reply, a new address or a row tap, and are posted when confirm is pressed.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.adapter.MeetingAddressAdapter;
import vc.cn.bean.MeetingAddressBean;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAddressPresenter;
import vc.cn.presenter.impl.AddressPresenter;
import vc.cn.util.UIUtil;
import vc.cn.view.AddressMeetingDialog;
import vc.cn.view.MyListView;

/**
 * 选择会议地址
 *
 */

public class AppointAddressActivity extends BaseActivity<IAddressPresenter> implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.ll_address_list)
    LinearLayout llAddressList;
    @Bind(R.id.ll_has_address)
    LinearLayout llHasAddress;
    @Bind(R.id.tv_add_address)
    TextView tvAddAddress;

    // 会议地址id
    private int meet_address_id;
    // 如果创建会议前，选过地址，就把默认地址id传过来，这时候不再默认选中有默认标示的地址。
    // 而是根据id判断选中哪个地址
    private int meet_address_id_default;
    private String meet_address;
    private MeetingAddressAdapter addressAdapter;
    private List<MeetingAddressBean> addressBeen;
    private String investor_city;

    /**
     * Fallback for the "defaultAdressId" extra; while meet_address_id_default still equals it,
     * each bean's own default flag decides the selection.
     */
    private final int noAddressId = -100;

    @Override
    protected IAddressPresenter setIAmayaPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appoint_address);
        ButterKnife.bind(this);
        // Registered before initData sends the request so the reply events can be received;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        showTitleBar();
        // Any exception in setup is printed and swallowed, leaving the screen open.
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        meet_address_id_default = this.getIntent().getIntExtra("defaultAdressId", noAddressId);
        investor_city = getLogin().getLocation();
        tvCity.setText(investor_city);
        addressBeen = new ArrayList<>();
        addressAdapter = new MeetingAddressAdapter(this);
        listview.setAdapter(addressAdapter);
        listview.setOnItemClickListener(this);
    }

    private void initData() {
        UIUtil.showLoading(this);
        amayaPresenter.getAddress();
    }

    @OnClick({R.id.tv_add_address, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_address:
                AddressMeetingDialog dialog = new AddressMeetingDialog();
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
                Bundle bundle = new Bundle();
                bundle.putString("city", investor_city);
                // The dialog receives the investor's city under the "city" key.
                dialog.show(getSupportFragmentManager(), "address");
                dialog.setArguments(bundle);
                break;
            case R.id.tv_confirm:
                // If no address was ever selected, this posts id 0 and a null address, the fields'
                // initial values.
                EventBus.getDefault().post(new AmayaEvent.AddressIdAndAddressEvent(meet_address_id, meet_address, investor_city));
                finish();
                break;
        }
    }


    public void onEventMainThread(AmayaEvent.GetAddressEvent event) {
        UIUtil.cancelLoading();
        //当获取地址列表地址成功后，才显示添加地址按钮
        tvAddAddress.setVisibility(View.VISIBLE);
        addressBeen = JSONArray.parseArray(event.data, MeetingAddressBean.class);
        if (addressBeen != null && addressBeen.size() == 0) { // 没有地址是，显示 暂无地址布局
            llHasAddress.setVisibility(View.VISIBLE);
        } else if (addressBeen != null && addressBeen.size() > 0) { // 有地址时 显示会议地址列表布局
            llAddressList.setVisibility(View.VISIBLE);
            for (MeetingAddressBean bean : addressBeen) {
                boolean isDefault;
                // Example: opened with defaultAdressId 7, bean 7 is flagged default and every
                // other bean's flag is cleared; without the extra the server flags are kept. If
                // several beans end up flagged, the last one sets the selection.
                if (meet_address_id_default == noAddressId) {
                    isDefault = bean.is_default();
                } else {
                    isDefault = meet_address_id_default == bean.getId() ? true : false;
                    bean.setIs_default(isDefault);
                }
                if (isDefault) {
                    meet_address_id = bean.getId();
                    meet_address = bean.getAddress();
                }
            }

        }
        // The adapter shows the beans with their default flags as adjusted above.
        addressAdapter.addAll(addressBeen, false);
    }

    public void onEventMainThread(AmayaEvent.AddressEvent event) {
        // A new address from the dialog is handed to the presenter to be saved.
        amayaPresenter.addAddress(event.address);
    }

    public void onEventMainThread(AmayaEvent.NewAddressEvent event) {
        try {
            llHasAddress.setVisibility(View.GONE);
            llAddressList.setVisibility(View.VISIBLE);
            MeetingAddressBean bean = JSONObject.parseObject(event.data, MeetingAddressBean.class);
            // The first address added to an empty list becomes the selection automatically.
            if (addressBeen != null && addressBeen.size() == 0) {
                bean.setIs_default(true);
                meet_address_id = bean.getId();
                meet_address = bean.getAddress();
            }
            addressBeen.add(bean);
            addressAdapter.addAll(addressBeen, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTitleBar() {
        setTitle("选择会议地址");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate so the bus stops delivering
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MeetingAddressBean item = (MeetingAddressBean) parent.getAdapter().getItem(position);
        meet_address_id = item.getId();
        meet_address = item.getAddress();
        // The tapped bean is flagged and every bean in addressBeen with a different id is cleared,
        // so only beans with the tapped id stay flagged when the adapter redraws.
        item.setIs_default(true);
        for (MeetingAddressBean bean : addressBeen) {
            int item_id = bean.getId();
            if (item_id != meet_address_id) {
                bean.setIs_default(false);
            }
        }
        addressAdapter.notifyDataSetChanged();
    }
}
