/*
 * Shows the recommended startup list as a paged pull-to-refresh ListView, with an auto-scrolling
 * banner header and a filter bar that fades in once the list is scrolled past the banner. Pull
 * gestures and filter events set page, headerRefresh and the three filter strings, then ask the
 * presenter to load. EventBus handlers take the results: they fill the adapter, show the empty
 * layout or roll page back. actualListView is assigned in initView and used by initViewPager, so
 * initView has to run first.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.ProgramAdapter;
import vc.cn.bean.EventSubjects;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IFragStartUpPresenter;
import vc.cn.presenter.impl.FragStartUpPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.view.autoscrollviewpager.ImagePagerAdapter;

/**
 * 推荐页面
 */
public class RecommentFragment extends BaseFragment<IFragStartUpPresenter> {

	@Bind(R.id.pull_refresh_list)
	public PullToRefreshListView mPullRefreshListView;

	public ProgramAdapter startUpAdapter;

	/**
	 * 1-based page sent with each load. Pull-down resets it to 1, pull-up adds one, and some
	 * errors on a later page take it back.
	 */
	private int page = 1;

	/**
	 * True for loads that restart the list (pull-down, filter) and false for pull-up. It goes to
	 * the adapter with each result and gates the page rollback on error.
	 */
	private boolean headerRefresh = true;

	private int heightBanner;

	private ListView actualListView;

	private View headerView;

	@Bind(R.id.rl_empty)
	RelativeLayout rl_empty;
	
	@Bind(R.id.container_filter) FrameLayout containerFilter;
	
	ImagePagerAdapter bannerAdapter;
	
	private List<EventSubjects> banners;
	
    private AutoScrollViewPager homePager;
	
	private int currentPosition;
	
	/**当前出现fliterbar的状态*/
	private boolean isFS = false;
	
	/**筛选之后的滑动*/
	private boolean isFilterRequest = false;
	
	private String eventLocation = "";
	private String eventIndustry = "";
	private String eventRound = "";
	
	/**
	 * Set by a filter event and cleared after the first no-match toast, so that toast shows once
	 * per filter.
	 */
	boolean firstFilter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_list, container, false);
		headerView = inflater.inflate(R.layout.layout_indicator, null);
		ButterKnife.bind(this, view);
		// EventBus throws when a subscriber registers twice, so a view recreated while the
		// fragment is still registered must not register again.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViewPager();
	}

	private void initViewPager() {
		homePager = (AutoScrollViewPager) headerView.findViewById(R.id.home_viewpager);
		homePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The looping adapter reports ever-growing positions, and the modulo maps them
				// back to a banner: position 7 with 3 banners gives index 1. With no banners, the
				// index stays as it was.
				if(banners != null && banners.size() > 0) currentPosition = position % (banners.size());
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// 初始化高度 宽:高（12:5）的比例
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				UIUtil.amayaWidth * 5 / 12));
		// Needs actualListView from initView. Banners that arrive later only change the pager's
		// adapter, not this header row.
		actualListView.addHeaderView(headerView);
	}

	@Override
	protected IFragStartUpPresenter initPresenter() {
		return new FragStartUpPresenter();
	}

	@Override
	protected void initView() {
		showFilter();

		startUpAdapter = new ProgramAdapter(getActivity());
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
		actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setAdapter(startUpAdapter);
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// Halves the estimated scroll and compares it with heightBanner. With amayaWidth
				// 1080 the threshold is 450, so the bar appears once getScrollY() reaches 902 and
				// hides between 2 and 901. At 0 or 1 nothing changes.
				int dy = getScrollY() / 2;
				
				if(dy > heightBanner){
					// isFS holds the state last shown, so an animation starts only when the
					// threshold is crossed, not on every scroll callback.
					if(!isFS){
						isFS = true;
						Animation slideIn =   
					            AnimationUtils.loadAnimation(getActivity(), 
					            		R.anim.fade_in);
						
						slideIn.setFillAfter(true);
						containerFilter.startAnimation(slideIn);
						slideIn.setAnimationListener(new Animation.AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								containerFilter.setVisibility(View.VISIBLE);
							}
						});
					}
				}else if(dy > 0 && dy <= heightBanner){
					if(isFS){
						isFS = false;
						Animation slideOut =   
					            AnimationUtils.loadAnimation(getActivity(), 
					            		R.anim.fade_out);
						slideOut.setFillAfter(true);
						containerFilter.startAnimation(slideOut);
						slideOut.setAnimationListener(new Animation.AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								containerFilter.setVisibility(View.GONE);
							}
						});
					}
				}
			}
		});
		XApplication.getInstance().setLoadLabel(mPullRefreshListView);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down and pull-up clear isFilterRequest, so only a filter load scrolls the
				// list back to the top.
				headerRefresh = true;
				isFilterRequest = false;
				page = 1;
				getData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				headerRefresh = false;
				isFilterRequest = false;
				page += 1;
				getData();
			}
		});

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			int program_id;

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Two header rows come before the adapter items, one being the banner header. A
				// tap on a header row is ignored.
				if (position < actualListView.getHeaderViewsCount()) {
					return;
				}
				program_id = startUpAdapter.getItem(position - 2).getId();
				// Only when the login helper returns false does the details screen open, with the
				// program_id extra and request code 100, and the click get logged.
				if (!ActivitySkipHelper.getInstance().skipToLoginActivity(RecommentFragment.class, ProgramDetailsTestActivity.class)) {
					Intent intent = new Intent(getActivity(), ProgramDetailsTestActivity.class);
					intent.putExtra("program_id", program_id);
					getActivity().startActivityForResult(intent, 100);
					UmengClick.clickEvent(true, XApplication.getContext(), "StartupsRecommendCell");
				}
			}
		});
	}
	/**
	 * ListView当前位置
	 * 
	 * @return
	 */
	public int getScrollY() {
		int position, top;

		View c = actualListView.getChildAt(0); // 取第一个显示Item

		if (c == null) {
			return 0;
		}
		position = actualListView.getFirstVisiblePosition();
		top = c.getTop();
		// Assumes every row is as tall as the first visible child, header rows included. For
		// example, position 3, height 200 and top -50 give 50 + 600 = 650. An empty list gives 0.
		return -top + position * c.getHeight();
	}

	@Override
	protected void initData() {
		// Without network, nothing is requested and no loading dialog appears. Otherwise the
		// dialog stays up until a success or error event cancels it.
		if (UIUtil.checkNet()) {
			UIUtil.showLoading(getActivity(), "");
			getData();
		}
	}

	public void getData() {
		amayaPresenter.loadData(page, "startup", eventLocation, eventIndustry, eventRound);
	}


	@SuppressWarnings("rawtypes")
	public void onEventMainThread(AmayaEvent.CompareClassEvent event) {
		if (event.from == RecommentFragment.class) {
			getData();
		}
	}

	public void onEventMainThread(AmayaEvent.StartUpError event) {
		if (event != null) {
			// On a later page, 925 only shows the no-more-data toast. On page 1, it hides the list
			// and shows the empty layout.
			if (925 == event.code) {
				if (page > 1) {
					ToastUtil.show("没有更多数据", true);
				} else if (page == 1){
					mPullRefreshListView.setVisibility(View.GONE);
					rl_empty.setVisibility(View.VISIBLE);
				}
			} else if (924 == event.code && page == 1 && firstFilter) {
				ToastUtil.show("暂没有符合筛选条件的数据", true);
				firstFilter = false;
			}
			// Any code but 925 on a pull-up past page 1 steps page back, so a failed page 3
			// returns to 2 and the next pull-up asks for 3 again.
			if (925 != event.code && !headerRefresh && page > 1) {
				page -= 1;
			}
		}
		UIUtil.cancelLoading();
		mPullRefreshListView.onRefreshComplete();
	}

	public void onEventMainThread(AmayaEvent.StartUpEvent event) {
		UIUtil.cancelLoading();
		if(isFilterRequest)
			actualListView.smoothScrollToPositionFromTop(0, 0);
		mPullRefreshListView.setVisibility(View.VISIBLE);
		rl_empty.setVisibility(View.GONE);
		startUpAdapter.addAll(event.data, headerRefresh);

		// banners is replaced on every result. When the new list is null or empty, the old pager
		// adapter stays, but onPageSelected stops updating currentPosition.
		banners = event.banners;
		if(banners != null && banners.size() > 0) {
			addHeader(event.banners);
		}
		mPullRefreshListView.onRefreshComplete();
	}

	private void addHeader(List<EventSubjects> banners) {
		// Each call builds a new looping adapter over the given banners and pages it every 3000
		// ms.
		homePager.startAutoScroll();
		bannerAdapter = new ImagePagerAdapter(getActivity(), this, banners).setInfiniteLoop(true);
		homePager.setAdapter(bannerAdapter);
		homePager.setInterval(3000);
	}
	public int getCurrentPosition() {
		return currentPosition;
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
		EventBus.getDefault().unregister(this);
    }

	@Override
	public void onResume() {
		super.onResume();
		heightBanner = UIUtil.amayaWidth * 5 / 12;
	}
	
	private void showFilter() {
		getChildFragmentManager().beginTransaction()
				.add(R.id.container_filter, FilterFragment
						.newInstance("Startup"),
						"filter").commit();
	}
	
	public void onEventMainThread(AmayaEvent.StartupFilterEvent event) {
		// Restarts at page 1 and stores the filters so later pulls reuse them. isFilterRequest
		// makes the result scroll to the top, and firstFilter arms the one-time no-match toast.
		headerRefresh = true;
		firstFilter = true;
		page = 1;
		eventLocation = event.location;
		eventIndustry = event.industry;
		eventRound = event.round;
		isFilterRequest = true;
		amayaPresenter.loadData(page, "startup", event.location,event.industry,event.round);
	}

}
