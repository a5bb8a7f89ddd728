/*
 * Shows a list of startups fetched once from VCAPI.CROWDS in a pull-to-refresh list whose pulling
 * is turned off. onCreate inflates the layout, binds the view, builds the title bar and attaches
 * the adapter, then starts a background task that loads and parses the JSON and hands the startups
 * to the adapter. Tapping a row opens a web page for that crowd unless the login helper redirects
 * first, and the title bar also leads to a notes screen.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.CrowdsAdapter;
import vc.cn.bean.CrowdsBean;
import vc.cn.bean.Startup;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class CrowdsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;

    private CrowdsAdapter crowdsAdapter;
    public ListView actualListView;


    /**
     * Returns null, so BaseActivity gets no presenter; this screen calls VCAPI directly from its
     * task.
     */
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pull_refresh_list);
        // Binding has to follow setContentView, because the views it looks up exist only after
        // inflation, and has to precede initView, which uses mPullRefreshListView.
        ButterKnife.bind(this);

        showTitleBar();

        initView();

        initData();
    }

    private void initView() {
        // 设置下拉模式，Mode.DISABLED为关闭了下拉
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);

        // The adapter is set on the inner ListView, while the item click listener is set on the
        // pull-to-refresh wrapper.
        actualListView = mPullRefreshListView.getRefreshableView();

        crowdsAdapter = new CrowdsAdapter(this);
        actualListView.setAdapter(crowdsAdapter);
        mPullRefreshListView.setOnItemClickListener(this);

    }

    private void initData() {

        new CrowdAsyncTask().execute();
    }

    private void showTitleBar() {
        setTitle("合投");

        addItemImage(true, true, R.drawable.icon_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false, true, addRightView(this, "合投须知"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CrowdsActivity.this,CrowdsKnowActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // The detail screen opens only when skipToLoginActivity returns false.
        if (!ActivitySkipHelper.getInstance().skipToLoginActivity()) {

            // The clicked position is shifted down by one, so row 1 maps to adapter item 0 and row
            // 3 to item 2; the code assumes exactly one row precedes the adapter's items.
            int crowds_id = crowdsAdapter.getItem(position - 1).getCrowd().getId();
            String name = crowdsAdapter.getItem(position - 1).getCrowd().getName();

            Intent intent = new Intent(this, WebViewCrowdsActivity.class);
            intent.putExtra("crowds_id", crowds_id);
            intent.putExtra("crowds_name", name);
            startActivity(intent);
        }
    }

    /**
     * Loading is shown before the request and hidden afterwards on the main thread; only the
     * network call runs in the background.
     */
    class CrowdAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(CrowdsActivity.this);
        }

        @Override
        protected String doInBackground(Void... params) {
            String data = VCAPI.CROWDS();
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            // Each step is checked in turn: an empty response, a null parse result, a non-success
            // code, missing data or an empty startup list all leave the adapter untouched.
            if (!StringUtils.isEmpty(s)) {
                CrowdsBean crowdsBean = JSON.parseObject(s, CrowdsBean.class);
                if (crowdsBean != null && Constants.SUCCESS == crowdsBean.getCode()) {
                    CrowdsBean.DataBean dataBean = crowdsBean.getData();
                    if (dataBean != null) {
                        List<Startup> list = dataBean.getStartups();
                        if (list != null && list.size() > 0) {
                            crowdsAdapter.addAll(list);
                        }
                    }
                }
            }
        }
    }
}
