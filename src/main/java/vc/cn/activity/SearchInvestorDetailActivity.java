/*
 * Shows a paged list of investors found either by a typed keyword or by industry and location
 * filters passed in the launching Intent. onCreate binds views, registers on EventBus, builds the
 * search bar, sets up the list and requests page 1. The presenter's answer comes back on the main
 * thread as InvestorSearchEvent or InvestorSearchError. page and headerRefresh are shared state:
 * the request paths set them before getData, and the handlers read them to choose between the
 * empty view and a "no more data" toast, and to decide whether to roll the page back. Tapping a
 * row opens either the user's own profile or the common investor screen.
 */
package vc.cn.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.InvestorsAdapter;
import vc.cn.bean.Investor;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IFragInvestorSearchPresenter;
import vc.cn.presenter.impl.FragInvestorSearchPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.view.SearchView;

public class SearchInvestorDetailActivity extends BaseActivity<IFragInvestorSearchPresenter> {

    @Override
    protected IFragInvestorSearchPresenter setIAmayaPresenter() {
        return new FragInvestorSearchPresenter();
    }

    @Bind(R.id.pull_refresh_list)
    public PullToRefreshListView mPullRefreshListView;//投资人列表
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    private InvestorsAdapter adapter;
    /**
     * Filled from Intent extras in showTitleBar, where getStringExtra returns null for any extra
     * that was not passed. A non-empty keyword makes getData use the keyword search instead of the
     * filters.
     */
    String type = "";
    String keyword = "";
    String industries = "";
    String locations = "";
    private SearchView searchView;

    /**
     * 1-based number of the page to request next. Pull-down and a new search reset it to 1, and
     * pull-up adds one.
     */
    private int page = 1;
    /**
     * True while the pending request is a first-page load (start, pull-down or new search) and
     * false for a pull-up load of a later page; both event handlers branch on it.
     */
    private boolean headerRefresh = true;//下拉刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);

        ButterKnife.bind(this);
        // Registered before the first getData so the presenter's reply events reach
        // onEventMainThread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        showTitleBar();
        // InitParams has to run before getData, so the adapter exists when the first result event
        // calls adapter.addAll.
        InitParams();
        getData();
    }


    private void showTitleBar() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        keyword = intent.getStringExtra("keyword");
        industries = intent.getStringExtra("industries");
        locations = intent.getStringExtra("locations");
        hideTitleLayout();
        setTitleOverlay(true);
        // The search bar fills the width of llSearch and is 34 dp high, converted to pixels.
        LinearLayout.LayoutParams title_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(34));
        searchView = new SearchView(this, type);
        ImageView iv_search_new = (ImageView) searchView.findViewById(R.id.iv_search_new);
        iv_search_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon starts a keyword search with whatever text is in the bar.
                searchContent();
            }
        });
        llSearch.addView(searchView, title_layoutParams);
        // Pre-fills the bar with the keyword the screen was opened with.
        searchView.setContent(keyword);
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 初始化参数
     */
    private void InitParams() {
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // 是否有滑动效果
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        ListView listView = mPullRefreshListView.getRefreshableView();
        adapter = new InvestorsAdapter(this);
        listView.setAdapter(adapter);
        // A transparent selector hides the default row press highlight.
        listView.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Shared by onItemClick and goCommomInvestorsActivity, and overwritten on each click.
            Intent intent;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Investor ds = (Investor) parent.getAdapter().getItem(position);
                    // A row that reports id -1 or has no item is ignored rather than opened.
                    if (id == -1 || ds == null) {
                        return;
                    }
                    int investor_id = ds.getId();//进入详情的ID
                    // The logged-in user's id as stored in AmayaSPUtil, with "" as the default.
                    String ids = AmayaSPUtil.getString("id", "");//自己的ID

                    // Tourists always go to the common investor screen and skip the own-id
                    // comparison.
                    boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
                    if (isTourist) {
                        goCommomInvestorsActivity(ds, investor_id);
                    } else {
                        // parseInt throws if the stored id is empty or not numeric; the catch
                        // below prints the trace and no screen opens. A match opens the user's own
                        // profile instead of the investor page.
                        if (investor_id == Integer.parseInt(ids)) {
                            intent = new Intent(SearchInvestorDetailActivity.this, PersonalInfoActivity.class);
                            intent.putExtra("userId", investor_id);
                            startActivity(intent);
                        } else {
                            goCommomInvestorsActivity(ds, investor_id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void goCommomInvestorsActivity(Investor ds, int investor_id) {
                String identify = ds.getIdentity();
                intent = new Intent(SearchInvestorDetailActivity.this, CommonInvestorsActivity.class);
                intent.putExtra("identify", identify);
                intent.putExtra("investor_id", investor_id);
                startActivity(intent);
                // Records an "InvestorsCell" click event through UmengClick after the screen is
                // started.
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorsCell");
            }
        });

        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        headerRefresh = true;
                        page = 1;
                        // page is reset to 1 even when offline, so the next successful pull asks
                        // for the first page.
                        if (UIUtil.checkNetworkOrToast(mPullRefreshListView)) {
                            getData();
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        headerRefresh = false;
                        // page only advances when a request is actually sent. If that request
                        // fails, the error handler takes the increment back.
                        if (UIUtil.checkNetworkOrToast(mPullRefreshListView)) {
                            page++;
                            getData();
                        }
                    }
                });

    }

    /**
     * An empty keyword sends the industries and locations filters; otherwise the keyword search is
     * used. Both requests carry the current page.
     */
    private void getData() {
        if (StringUtils.isEmpty(keyword)) {
            amayaPresenter.searchInvestorFilter(page, industries, locations);
        } else {
            amayaPresenter.loadInvestorData(page, keyword);
        }
    }

    public void onEventMainThread(AmayaEvent.InvestorSearchEvent event) {
        // event.data is a JSON array string, parsed here into Investor objects.
        List<Investor> list = JSON.parseArray(event.data, Investor.class);
        if (headerRefresh) {
            // On a first-page load, a null or empty result sets the empty placeholder view. On a
            // later page, an empty result only shows a "no more data" toast.
            if (list != null && list.size() == 0 || list == null) {
                mPullRefreshListView.setEmptyView(View.inflate(this, R.layout.empty_view, null));
            }
        } else {
            if (list != null && list.size() == 0) {
                ToastUtil.show("没有更多数据");
            }
        }
        adapter.addAll(list, headerRefresh);
        // Stops the pull indicator, which otherwise keeps spinning.
        mPullRefreshListView.onRefreshComplete();
    }

    public void onEventMainThread(AmayaEvent.InvestorSearchError event) {
        if (event != null) {
            // Only error code 925 shows the server's message to the user; other codes pass
            // silently.
            if (925 == event.code){
                ToastUtil.show(event.msg, true);
            }

        }
        // Undoes the page++ of a failed pull-up. For example, if page 3 fails, page goes back to
        // 2, and the next pull-up requests 3 again.
        if (!headerRefresh) {
            page--;
        }
        mPullRefreshListView.onRefreshComplete();
    }

    public void onEventMainThread(AmayaEvent.SearchEvent event) {
        // Any SearchEvent posted on the bus runs the same search as tapping the icon.
        searchContent();
    }

    private void searchContent() {
        String content = searchView.getSearchContent();
        // Non-empty text becomes the keyword, so getData switches to the keyword search starting
        // from page 1. Empty text changes no state and shows a prompt asking for input.
        if (!StringUtils.isEmpty(content)) {
            keyword = content;
            page = 1;
            headerRefresh = true;
            getData();
        } else {
            ToastUtil.show("请输入搜索内容", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so events are no longer delivered to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
