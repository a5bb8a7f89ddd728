/*
 * Lists startups found either by a typed keyword or by keywords, industries and locations filters
 * from the launching Intent, loading page by page through the presenter. onCreate builds the
 * search bar, which also registers this activity on EventBus, then sets up the list and requests
 * page 1. Results and failures come back on the main thread as StartUpSearchEvent and
 * StartUpSearchError. page and headerRefresh are shared between the request paths and these
 * handlers. Tapping a row sends tourists to login and other users to the program details screen.
 */
package vc.cn.activity;

import android.content.Intent;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.adapter.SearchStartupAdapter;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IFragStartupSearchPresenter;
import vc.cn.presenter.impl.FragStartupSearchPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.view.SearchView;

public class SearchStartupDetailActivity extends BaseActivity<IFragStartupSearchPresenter> {


    @Override
    protected IFragStartupSearchPresenter setIAmayaPresenter() {
        return new FragStartupSearchPresenter();
    }

    @Bind(R.id.pull_refresh_list)
    public PullToRefreshListView mPullRefreshListView;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    private SearchStartupAdapter adapter;
    String type = "";
    String keyword = "";
    /**
     * keywords only feeds the filter search. keyword, when it is non-empty, switches getData to
     * the keyword request instead.
     */
    String keywords = "";
    String industries = "";
    String locations = "";
    private String[] tokens;
    private String id;
    private int tokenIndex;
    private SearchView searchView;

    private int page = 1;
    private boolean headerRefresh = true;//下拉刷新
    private boolean first = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        ButterKnife.bind(this);
        // showTitleBar has to run before getData, because it is where this activity registers for
        // the reply events.
        showTitleBar();
        InitParams();
        getData();
        first = true;
    }


    private void showTitleBar() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        keyword = intent.getStringExtra("keyword");
        keywords = intent.getStringExtra("keywords");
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
                searchContent();
            }
        });
        llSearch.addView(searchView, title_layoutParams);
        // Registration happens here rather than in onCreate; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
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
        adapter = new SearchStartupAdapter(this);
        listView.setAdapter(adapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
                if (isTourist) {
                    // Tourists are routed through activityBridge toward LoginActivity instead of
                    // the details screen.
                    ActivitySkipHelper.getInstance().activityBridge(SearchStartupDetailActivity.this, SearchStartupDetailActivity.class, LoginActivity.class);
                } else {
                    // The click position is one ahead of the adapter index here, so position 1
                    // reads adapter item 0.
                    int program_id = adapter.getItem(position - 1).getId();
                    String avatar = adapter.getItem(position - 1).getAvatar();
                    Intent intent = new Intent(XApplication.getContext(), ProgramDetailsTestActivity.class);
                    intent.putExtra("program_id", program_id);
                    intent.putExtra("avatar", avatar);
                    // The unshifted list position and the "search" tag are passed on together with
                    // the program id and avatar.
                    intent.putExtra("position", position);
                    intent.putExtra("vc_type", "search");
                    startActivity(intent);
                }

            }
        });
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        headerRefresh = true;
                        // page is reset to 1 even when offline, so the next successful pull asks
                        // for the first page.
                        page = 1;
                        if (UIUtil.checkNetworkOrToast(mPullRefreshListView)) {
                            getData();
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        headerRefresh = false;
                        // page only advances when a request is sent, and a failed one is rolled
                        // back in the error handler.
                        if (UIUtil.checkNetworkOrToast(mPullRefreshListView)) {
                            page++;
                            getData();
                        }
                    }
                });
    }

    /**
     * An empty keyword sends keywords, industries and locations to searchStartupFilter; otherwise
     * the keyword goes to loadInvestorData. Both requests carry the current page.
     */
    private void getData() {
        if (StringUtils.isEmpty(keyword)) {
            amayaPresenter.searchStartupFilter(page, keywords, industries, locations);
        } else {
            amayaPresenter.loadInvestorData(page, keyword);
        }
    }

    public void onEventMainThread(AmayaEvent.StartUpSearchEvent event) {
        if (headerRefresh) {
            // event.data is handed to the adapter as it is, and headerRefresh tells the adapter
            // whether this is a first page or a later one.
            adapter.addAll(event.data, headerRefresh);
        } else {
            adapter.addAll(event.data, headerRefresh);
        }
        // Stops the pull indicator once the result is applied.
        mPullRefreshListView.onRefreshComplete();
    }

    public void onEventMainThread(AmayaEvent.StartUpSearchError event) {
        if (event != null) {
            // Only error code 925 shows the server's message; other codes pass silently.
            if (925 == event.code)
                ToastUtil.show(event.msg, true);
        }
        // Undoes the page++ of a failed pull-up. For example, if page 4 fails, page goes back to
        // 3, so the next pull-up requests 4 again.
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
        // Non-empty text becomes the keyword and restarts from page 1 as a first-page load. Empty
        // text changes no state and only shows a prompt.
        if (!StringUtils.isEmpty(content)) {
            keyword = content;
            headerRefresh = true;
            page = 1;
            getData();
        } else {
            ToastUtil.show("请输入搜索内容", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so events stop being delivered to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
