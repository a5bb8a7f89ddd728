/*
 * Shows a paged list of startups under three tabs (recommend, subscribe and email), with a banner
 * pager as a list header on the recommend tab. Tab taps and pull gestures set page, headerRefresh
 * and startUpType and then ask the presenter for data. Results come back on EventBus as
 * StartUpEvent or StartUpError, and their handlers read the same fields to decide whether to
 * replace or append rows, whether to keep the banner header, and whether to roll page back. The
 * fragment registers with EventBus in onViewCreated and unregisters in onDestroyView, so responses
 * are handled only while its view exists.
 */
package vc.cn.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.MainActivity;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.StartUpAdapter;
import vc.cn.bean.AllTags;
import vc.cn.bean.EventSubjects;
import vc.cn.bean.LoginResultBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IFragStartUpPresenter;
import vc.cn.presenter.impl.FragStartUpPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.AmayaLoadingView;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.autoscrollviewpager.ImagePagerAdapter;

@SuppressLint("ShowToast")
public class FragmentStartup extends BaseFragment<IFragStartUpPresenter> implements View.OnClickListener {
    @Bind(R.id.pull_refresh_list)
    public PullToRefreshListView mPullRefreshListView;
    @Bind(R.id.filter_index)
    View indexView;
    @Bind(R.id.filter_index_layout)
    View filterLayout;
    @Bind(R.id.filter_index_splt_2)
    View filter_index_splt_2;

    @Bind(R.id.filter_recommend)
    TextView recommendView;
    @Bind(R.id.filter_email)
    TextView filterEmail;

    /**
     * Tab label that is currently highlighted; it starts as recommendView so the first tab switch
     * can restore that label's color.
     */
    private TextView lastView;
    private View view2;
    /**
     * lastIndex starts at 0, which matches the recommend tab; indexWidth stays 0 until a layout
     * pass measures recommendView.
     */
    private int lastIndex, indexWidth;
    /**
     * page counts from 1; when headerRefresh is true the next response replaces the list, and when
     * it is false the response is appended after a pull-up.
     */
    private int page = 1;
    private boolean headerRefresh = true;
    private String id;
    private String[] tokens;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;
    public StartUpAdapter startUpAdapter;
    ImagePagerAdapter bannerAdapter;

    private int tokenIndex;
    private ListView actualListView;
    private AutoScrollViewPager homePager;
    private AmayaLoadingView footerView;
    private List<EventSubjects> banners;
    /**
     * Chooses which presenter call loadCurrentTab makes and whether StartUpEvent keeps the banner
     * header; only "subcribe" and "email" are tested, and any other value is treated as recommend.
     */
    private String startUpType = "recommend";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_startup, null);
        // The banner header is inflated on its own so it can be added to the list as a header and
        // removed again.
        view2 = inflater.inflate(R.layout.layout_indicator, null);
        ButterKnife.bind(this, view);
        lastView = recommendView;
        startUpAdapter = new StartUpAdapter(getActivity());
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        actualListView = mPullRefreshListView.getRefreshableView();
        //已认证用户显示电子报选项
        getRole();
        return view;
    }

    /**
     * The email tab and its separator become visible only when the saved login has
     * is_authenticated == 1 inside MainActivity. Otherwise nothing changes.
     */
    public void getRole() {
        if (getActivity() instanceof MainActivity) {
            LoginResultBean user = ((MainActivity) getActivity()).getLogin();
            if (user != null && user.getIs_authenticated() == 1) {
                filterEmail.setVisibility(View.VISIBLE);
                filter_index_splt_2.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.filter_email, R.id.filter_subcribe, R.id.filter_recommend, R.id.id_empty_view})
    @Override
    public void onClick(View v) {
        // Every tap restarts at page 1 in replace mode and shows the loading dialog; the matching
        // StartUpEvent or StartUpError hides it.
        headerRefresh = true;
        page = 1;
        UIUtil.showLoading(getActivity(), "");
        switch (v.getId()) {
            case R.id.filter_recommend:
                //推荐，首页的接口
                startUpType = "recommend";
                animIndexView(0, v);
                amayaPresenter.loadData(page, "startup", "", "", "");
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupsRecommendTab");
                break;
            case R.id.filter_subcribe:
                //订阅
                startUpType = "subcribe";
                animIndexView(1, v);
                amayaPresenter.loadSubcribe(page);
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupsSubscribeTab");
                break;
            case R.id.filter_email:
                //电子报
                startUpType = "email";
                animIndexView(2, v);
                amayaPresenter.loadEmail(page);
                break;
            // A tap on the empty view reloads page 1 of the current tab and leaves the tab and the
            // indicator as they are.
            case R.id.id_empty_view:
                loadCurrentTab();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for this page of whichever tab is current: subscriptions, email or the recommend feed.
     */
    private void loadCurrentTab() {
        if ("subcribe".equals(startUpType)) {
            amayaPresenter.loadSubcribe(page);
        } else if ("email".equals(startUpType)) {
            amayaPresenter.loadEmail(page);
        } else {
            amayaPresenter.loadData(page, "startup", "", "", "");
        }
    }

    @Override
    protected IFragStartUpPresenter initPresenter() {
        return new FragStartUpPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        homePager = (AutoScrollViewPager) view2.findViewById(R.id.home_viewpager);
        homePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (null != banners && banners.size() > 0) {
                    // Maps the pager position to a banner index: with 3 banners, position 7 gives
                    // 7 % 3 = 1. The step is skipped when there are no banners, which also avoids
                    // a modulo by zero.
                    currentPosition = position % banners.size();
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initConflict();
        // The header height is 5/12 of UIUtil.amayaWidth; a width of 720 gives 300.
        view2.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.amayaWidth * 5 / 12));
        actualListView.addHeaderView(view2);
        // Color 0 is fully transparent, so tapped rows show no selector highlight.
        actualListView.setSelector(new ColorDrawable(0));

        recommendView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // This listener runs on every layout pass; the zero check copies the tab size
                // once, on the first pass in which recommendView has a nonzero width.
                if (indexWidth == 0) {
                    indexWidth = recommendView.getWidth();
                    int height = recommendView.getHeight();
                    Log.e("amaya", "onGlobalLayout()...filterLayout.getWidth()=" + filterLayout.getWidth() + "--height=" + filterLayout.getHeight() + "--indexWidth=" + indexWidth);

                    // Sizes the sliding indicator to one tab, and the tab bar to the tab height,
                    // so the indicator covers exactly one label.
                    ViewGroup.LayoutParams lp = indexView.getLayoutParams();
                    lp.width = indexWidth;
                    lp.height = height;
                    ViewGroup.LayoutParams lp1 = filterLayout.getLayoutParams();
                    lp1.height = height;
                }
            }
        });
        EventBus.getDefault().register(this);
        getActivity().getIntent();
        id = AmayaSPUtil.getString("id", "");
        tokens = AmayaSPUtil.getString("token", "").split(",");
        XApplication.getInstance().setLoadLabel(mPullRefreshListView);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int program_id;
            String avatar;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows have no adapter item, so taps on them are ignored.
                if (position < actualListView.getHeaderViewsCount()) {
                    return;
                }
                // On the recommend tab the list has two headers (the banner and one other), so the
                // adapter index is position - 2, for example position 2 gives item 0; the other
                // tabs have removed the banner and use position - 1.
                if ("recommend".equals(startUpType)) {
                    program_id = startUpAdapter.getItem(position - 2).getId();
                } else {
                    program_id = startUpAdapter.getItem(position - 1).getId();
                    //分享图示传值到活动详情
                    avatar = startUpAdapter.getItem(position - 1).getAvatar();
                }
                //activity详情
                Intent intent = new Intent(getActivity(), ProgramDetailsTestActivity.class);
                intent.putExtra("program_id", program_id);
                //当前点击的条位置
                if ("recommend".equals(startUpType)) {
                    intent.putExtra("position", position - 2);
                } else {
                    intent.putExtra("position", position - 1);
                    intent.putExtra("avatar", avatar);
                }
                // Request code 100; the activity starts the detail screen, so the activity
                // receives the result.
                getActivity().startActivityForResult(intent, 100);
            }
        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = true;
                page = 1;
                if (UIUtil.checkNetworkOrToast(mPullRefreshListView)) {
					loadCurrentTab();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = false;
                // page moves forward before the request; with no network it is stepped back so the
                // next pull asks for the same page again. A load that fails is rolled back in the
                // StartUpError handler instead.
                page++;
                if (UIUtil.checkNetworkOrToast(mPullRefreshListView)) {
					loadCurrentTab();
				} else {
					page--;
				}
            }

        });
        // The first load is always the recommend feed, which matches the default startUpType.
        if (UIUtil.checkNet()) {
            UIUtil.showLoading(getActivity(), "");
            amayaPresenter.loadData(page, "startup", "", "", "");
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Touch point of the latest ACTION_DOWN, which initConflict uses to judge the drag direction.
     */
    private float mLastMotionX, mLastMotionY;

    /**
     * Lets the banner pager keep horizontal swipes while the list keeps vertical ones, through a
     * hook that MainActivity calls with touch events; nothing is installed when the host is
     * another activity.
     */
    private void initConflict() {

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).solveEvent(new MainActivity.IFixEvent() {

                @Override
                public void fixEvent(MotionEvent ev) {

                    final float x = ev.getX();
                    final float y = ev.getY();
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
							/* 按下时先禁止父view拦截事件 */
                            homePager.getParent().requestDisallowInterceptTouchEvent(true);
                            mLastMotionX = x;
                            mLastMotionY = y;
                            break;

                        case MotionEvent.ACTION_MOVE:
							/* 纵向滑动大于横向时交给父view处理，否则留给轮播图 */
                            if (Math.abs(x - mLastMotionX) < Math.abs(y - mLastMotionY)) {
                                homePager.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                homePager.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            // 抬起或取消时恢复父view拦截
                            homePager.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop reaching this fragment
        // after its views are gone.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Acts only when the index changes: it sets the old label back to active_colors, makes the new
     * one white (-1 is 0xFFFFFFFF), and slides the indicator to the tab's x. Index 2 keeps the
     * indicator background it already had.
     */
    private void animIndexView(int index, View view) {
        if (lastIndex != index) {
            switch (index) {
                case 0:
                    indexView.setBackgroundResource(R.drawable.filter_index_bg_1);
                    break;
                case 1:
                    indexView.setBackgroundResource(R.drawable.filter_index_bg_2);
                    break;
                default:
                    break;

            }
            lastView.setTextColor(getResources().getColor(R.color.active_colors));
            lastView = (TextView) view;
            lastView.setTextColor(-1);
            lastIndex = index;
            indexView.animate().translationX(view.getX()).start();

        }
    }


    /**
     * With code 925, page 1 replaces the list with rl_empty and later pages only show event.msg as
     * a toast; any other code just rolls page back and ends the refresh.
     */
    public void onEventMainThread(AmayaEvent.StartUpError event) {
        if (event != null && 925 == event.code) {
            if (page > 1) {
                ToastUtil.show(event.msg, true);
            } else if (page == 1) {
                mPullRefreshListView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        // Undoes the increment from a failed pull-up: if page 3 fails, page goes back to 2 so the
        // next pull asks for 3 again.
        if (!headerRefresh && page > 1) {
            page--;
        }
        UIUtil.cancelLoading();
        mPullRefreshListView.onRefreshComplete();
    }


    public void onEventMainThread(AmayaEvent.BackToStartup event) {
        XApplication.getInstance().delayedLoad(mPullRefreshListView);
    }

    public void onEventMainThread(AmayaEvent.StartUpEvent event) {
        // Undoes any empty state left by an earlier error before the data is shown.
        mPullRefreshListView.setVisibility(View.VISIBLE);
        rl_empty.setVisibility(View.GONE);
        UIUtil.cancelLoading();
        // A reload replaces the adapter contents and fits the banner header to the tab; a pull-up
        // only appends rows.
        if (headerRefresh) {
            startUpAdapter.addAll(event.data, headerRefresh);
            if ("subcribe".equals(startUpType)) {//进订阅页面
                actualListView.removeHeaderView(view2);
            } else if ("email".equals(startUpType)) {//电子邮件
                actualListView.removeHeaderView(view2);
            } else {//首页,轮播图头部被移除过时重新加上
                // A count of 1 means another tab removed the banner and only the other header is
                // left, so the banner is added back.
                if (actualListView.getHeaderViewsCount() == 1) {
                    actualListView.addHeaderView(view2);
                }

                banners = event.banners;
                if (banners != null && banners.size() > 0) {
                }
                // The first load attaches the adapter here, because onViewCreated only added the
                // header; setting it again after a header change makes the list use the current
                // headers.
                actualListView.setAdapter(startUpAdapter);
            }
        } else {
            startUpAdapter.addAll(event.data, headerRefresh);
        }
        mPullRefreshListView.onRefreshComplete();
        // A new background fetch of tag data starts after every successful load, on page 1 or on
        // later pages.
        new CatchParamsAsync().execute();
    }

    int currentPosition;

    /**
     * Banner index from the last page selection; it stays 0 until the pager reports a selected
     * page.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    List<Integer> listsIngeter;

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEventMainThread(AmayaEvent.ProgramEvent event) {
        // Position -1 means there is no row to update; otherwise event.star and the position go to
        // the adapter together with "1".
        if (event != null && event.position.intValue() != -1 && startUpAdapter != null) {
            startUpAdapter.setParams(event.star, event.position, "1");
        }
    }


    /**
     * Calls VCAPI.catchParams off the main thread; onPostExecute parses the result as AllTags and
     * caches it under "program" in MainActivity's cache manager, but only when the code equals
     * Constants.SUCCESS. Empty results, null parses and other host activities leave the cache
     * unchanged.
     */
    class CatchParamsAsync extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (!StringUtils.isEmpty(s)) {
                AllTags tagsBean = JSON.parseObject(s, AllTags.class);
                if (null != tagsBean) {
                    int code = tagsBean.getCode();
                    if (Constants.SUCCESS == code) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).getCacheManager().put("program", tagsBean);
                        }
                    }
                }
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            String catchParams = VCAPI.catchParams();
            return catchParams;
        }
    }
}
