/*
 * Base for list screens that fetch data in pages and refresh both ways. onCreate uses a fixed
 * layout, binds views, sets up the list and its adapter, then calls initView and getData. Pulling
 * down sets page to 1 with headerRefresh true; pulling up adds one to page with headerRefresh
 * false. Subclasses read both fields in getData.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;

public abstract class BaseRefreshActivity<I extends IAmayaPresenter> extends BaseActivity<I> {


    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    public ListView actualListView;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    public int page = 1;
    public boolean headerRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling setContentView first also runs the presenter's onCreate, before ButterKnife
        // binds the view fields.
        setContentView(R.layout.activity_praised);
        ButterKnife.bind(this);
        // refresh calls commonAdapter before initView runs, so adapter setup cannot rely on
        // anything initView creates.
        refresh();
        initView();
        getData();
    }

    private void refresh() {
        // 设置下拉刷新模式为同时支持下拉和上拉
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // 刷新时允许列表滚动
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        actualListView = mPullRefreshListView.getRefreshableView();
        //设置适配器
        commonAdapter();
        XApplication.getInstance().setLoadLabel(mPullRefreshListView);
        // 设置下拉刷新监听器
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = true;
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = false;
                // page grows before the fetch, so a pull up after page 1 requests page 2.
                page++;
                getData();
            }
        });

    }

    /**
     * 公共的adapter
     */
    protected abstract void commonAdapter();

    /**
     * 获取数据
     */
    protected abstract void getData();

    /**
     * 初始化控件
     */
    protected abstract void initView();

}
