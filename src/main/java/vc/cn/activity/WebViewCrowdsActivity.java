/*
 * Data flows one way: onCreate reads crowds_id and starts CrowdAsyncTask, whose result fills
 * crowd, loads its url and shows the reserve button; onClick does nothing until crowd is set. A
 * HeEvent with isAppoint set runs the same task again, replacing crowd and reloading the page. The
 * title comes from the crowds_name extra and is replaced by the crowd's name only when that extra
 * is empty.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.CrowdsDesBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

/**
 * 合投详情：按 crowds_id 取合投（VCAPI.CROWDS_WEB），显示它的网页 url，"预约合投"带上份数、每份金额和
 * 预约金进入 AppointCrowdsActivity。预约成功后 AppointCrowdsActivity 发 HeEvent 并再次打开本页
 * （singleTask），本页收到 HeEvent 后重新加载。
 */
public class WebViewCrowdsActivity extends BaseActivity {

    @Bind(R.id.crowds_webview)
    WebView webview;
    @Bind(R.id.tv_appoint_crowds)
    TextView tvAppointCrowds;

    /**
     * -1 when the extra is missing; sent unchanged to the server.
     */
    private int crowds_id;
    /**
     * Null until the first successful load; onClick checks it.
     */
    private CrowdsDesBean.DataEntity.CrowdEntity crowd;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_crowds);
        ButterKnife.bind(this);
        // Registered before the first load so a HeEvent can start a reload.
        EventBus.getDefault().register(this);
        crowds_id = getIntent().getIntExtra("crowds_id", -1);
        setTitle(getIntent().getStringExtra("crowds_name"));
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript is on for the crowd page; a plain WebViewClient keeps links loading in this
        // view rather than in a browser.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        new CrowdAsyncTask().execute();
    }

    @OnClick(R.id.tv_appoint_crowds)
    public void onClick(View view) {
        // A tap before data arrives, or after only failed loads, does nothing.
        if (crowd == null) return;
        // The three figures come from the last loaded crowd, so a reload updates them.
        Intent intent = new Intent(this, AppointCrowdsActivity.class);
        intent.putExtra("crowds_id", crowds_id);
        intent.putExtra("mini_slice", crowd.getMini_slice());
        intent.putExtra("per_finance", crowd.getPer_finance());
        intent.putExtra("reservation_fee", crowd.getReservation_fee());
        startActivity(intent);
    }

    /**
     * 预约成功，刷新合投信息
     */
    public void onEventMainThread(AmayaEvent.HeEvent event) {
        // A HeEvent with isAppoint false is ignored.
        if (event.isAppoint) {
            new CrowdAsyncTask().execute();
        }
    }

    class CrowdAsyncTask extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(WebViewCrowdsActivity.this);
        }

        @Override
        protected String doInBackground(Void... params) {
            return VCAPI.CROWDS_WEB(crowds_id);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                CrowdsDesBean bean = JSON.parseObject(s, CrowdsDesBean.class);
                // A null bean or a non-success code leaves the screen as it was.
                if (bean != null && Constants.SUCCESS == bean.getCode()) {
                    // If the reply holds no crowd, a call below throws and the catch ends the
                    // update.
                    crowd = bean.getData().getCrowd();
                    // Title from the crowd only when the opener sent no name.
                    if (StringUtils.isEmpty(getIntent().getStringExtra("crowds_name"))) {
                        setTitle(crowd.getName());
                    }
                    webview.loadUrl(crowd.getUrl());
                    // The button appears only after a successful load.
                    tvAppointCrowds.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super; the web view must not be used after destroy.
        webview.destroy();
    }
}
