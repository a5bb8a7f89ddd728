/*
 * Shows the user's coupons in a pull-to-refresh list that loads page by page. onCreate binds
 * views, sets up the list and asks the presenter for page 1. Pull-down resets to page 1 and
 * pull-up moves to the next page. Results come back on the main thread as CouponEvent or
 * CouponError. In those handlers, headerRefresh (set by the last pull) decides whether the list is
 * replaced or extended, and page is rolled back when a later page is empty or fails. The loading
 * panel stays up until the first reply of either kind.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.adapter.MineCouponsAdapter;
import vc.cn.bean.CouponBean;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IPayPresenter;
import vc.cn.presenter.impl.PayPresenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;

public class MineCouponActivity extends BaseActivity<IPayPresenter> {

    @Bind(R.id.lv_mine_coupon)
    PullToRefreshListView lvMineCoupon;
    @Bind(R.id.ll_load)
    LinearLayout llLoad;
    /**
     * 优惠券列表的适配器
     */
    MineCouponsAdapter adapter;

    /**
     * 数据加载时显示的页数
     */
    private int page = 1;
    /**
     * 是否为下拉刷新
     */
    private boolean headerRefresh = true;
    /**
     * 从 PullToRefreshListView 获取到实际的 ListView
     */
    private ListView actualListView;

    @Override
    protected IPayPresenter setIAmayaPresenter() {
        return new PayPresenter(); // 设置当前的 presenter
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before getData means the reply handlers are already subscribed when the
        // first request goes out.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_mine_coupon);
        // Binding must come before initView and initListener, which use lvMineCoupon and llLoad;
        // before this call both fields are null.
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        initListener();
        getData();
    }

    private void initListener() {
        lvMineCoupon.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // headerRefresh is set even when the network check fails; only the request is
                // skipped.
                headerRefresh = true;

                page = 1;

                if (UIUtil.checkNetworkOrToast(lvMineCoupon)) {
                    getData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                headerRefresh = false;

                // page is raised before the network check and lowered again when offline, so a
                // failed check leaves it unchanged, e.g. 3 becomes 4 and then 3 again.
                page++;

                if (UIUtil.checkNetworkOrToast(lvMineCoupon)) {
                    getData();
                } else {
                    page--;
                }
            }
        });
    }

    private void showTitleBar() {
        setTitle("我的优惠券");
        addItemImage2(true, true, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }


    private void initView(){
        showLoading();
        // 设置模式
        lvMineCoupon.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置刷新时允许继续滑动
        lvMineCoupon.setScrollingWhileRefreshingEnabled(true);

        actualListView = lvMineCoupon.getRefreshableView();

        adapter=new MineCouponsAdapter(this);

        actualListView.setAdapter(adapter);
    }

    private void showLoading() {
        llLoad.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        llLoad.setVisibility(View.GONE);
    }

    private void getData() {
        amayaPresenter.couponManager(page);
    }

    public void onEventMainThread(AmayaEvent.CouponEvent event){
        hideLoading();
        // Both a null and an empty parse result are handled below.
        List<CouponBean> data= JSONArray.parseArray(event.data,CouponBean.class);
        if (headerRefresh) {
            // On a refresh with no items, the list is emptied and empty_view is installed as the
            // list's empty view.
            if ((data != null && data.size() == 0) || data == null) {
                adapter.refreshDatas(new ArrayList<CouponBean>(), headerRefresh);
                lvMineCoupon.setEmptyView(View.inflate(this, R.layout.empty_view, null));
            } else {
                adapter.refreshDatas(data, headerRefresh);
            }
        } else {
            // An empty later page rolls page back, so the next pull-up asks for the same page
            // again: with page 2 empty, page returns to 1 and the next pull-up requests 2.
            if (data == null || data.size() == 0) {
                page--;
                ToastUtil.show("没有更多数据");
            } else {
                adapter.addAll(data, headerRefresh);
            }
        }
        // Runs on every branch, including an empty page, so the pull indicator always stops.
        lvMineCoupon.onRefreshComplete();
    }

    public void onEventMainThread(AmayaEvent.CouponError event){
        hideLoading();
        // Only error code 925 shows the server message; other codes just end the refresh.
        if (event != null && 925 == event.code) {
            ToastUtil.show(event.msg, true);
        }
        // Like the empty-page case, a failed pull-up gives back its page step; a failed refresh
        // leaves page at 1.
        if (!headerRefresh) {
            page--;
        }
        lvMineCoupon.onRefreshComplete();
    }
}
