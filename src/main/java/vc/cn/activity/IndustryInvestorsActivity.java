/*
 * Shows a paged, pull-to-refresh list of investors for the startup named by the "startup_id" extra
 * and opens an investor's page on tap. getData asks the presenter for the current page, and the
 * result or error comes back as an EventBus event handled on the main thread. The activity is
 * registered for these events from onCreate until onDestroy. Replies are parsed with fastjson and
 * handed to the adapter together with the headerRefresh flag.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.IndustryInvestorsAdapter;
import vc.cn.bean.IndustryInvestorsBean;
import vc.cn.bean.InvestorSubjectBean;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IIndustryPresenter;
import vc.cn.presenter.impl.IndustryPresenter;
import vc.cn.util.ActivityUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;

public class IndustryInvestorsActivity extends BaseRefreshActivity<IIndustryPresenter> implements AdapterView.OnItemClickListener {
    private String startup_id;
    private IndustryInvestorsAdapter adapter;

    @Override
    protected IIndustryPresenter setIAmayaPresenter() {
        return new IndustryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        showTitleBar();
        actualListView.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        // startup_id is read here and passed with the page number on every load.
        startup_id = getIntent().getStringExtra("startup_id");
    }

    @Override
    protected void getData() {
        UIUtil.showLoading(this, "");
        amayaPresenter.loadData(startup_id, page);
    }

    public void onEventMainThread(AmayaEvent.IndustryInvestorEvent event) {
        dealWithReward(event.data);
    }

    public void onEventMainThread(AmayaEvent.IndustryInvestorError event) {
        UIUtil.cancelLoading();
        if (!headerRefresh) {
            // A failed load-more rolls the page counter back by one, so the same page is requested
            // again next time; a failed header refresh leaves the counter unchanged.
            page--;
        }
        mPullRefreshListView.onRefreshComplete();
        ToastUtil.show(event.msg, false);
    }

    /**
     * 处理数据
     */
    private void dealWithReward(String jsonString) {
        UIUtil.cancelLoading();
        IndustryInvestorsBean investorBean = JSON.parseObject(jsonString, IndustryInvestorsBean.class);
        List<InvestorSubjectBean.DataEntity.InvestorsEntity> experts = investorBean.getExperts();
        // An empty first page shows the empty view and turns off pulling, while an empty later
        // page only reports that no more data exists; a null list triggers neither.
        if (headerRefresh) {
            if (experts != null && experts.size() == 0) {
                rlEmpty.setVisibility(View.VISIBLE);
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else {
            if (experts != null && experts.size() == 0) {
                ToastUtil.show("暂无更多数据", true);
            }
        }
        adapter.addAll(experts, headerRefresh);
        mPullRefreshListView.onRefreshComplete();
    }

    private void showTitleBar() {
        setTitle("投资人");
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void commonAdapter() {
        adapter = new IndustryInvestorsAdapter(this);
        actualListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InvestorSubjectBean.DataEntity.InvestorsEntity item = null;
        if (adapter != null) {
            // Positions are shifted by one because the list counts a header row ahead of the
            // adapter's items; if the adapter is null, null is passed on.
            item = adapter.getItem(position - 1);
        }
        ActivityUtils.getInstance().enterInvestors(this, item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
