/*
 * Loads invitation comments page by page through the presenter, always sending user_type inviter
 * and status in_progress, and takes the parsed results from EventBus events. Pulling stays off
 * until the first response, which turns on both directions unless page 1 is empty.
 * mineCommentItems collects every loaded page, so a complaint event can remove the matching item
 * and give the adapter a fresh copy.
 */
package vc.cn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.activity.XApplication;
import vc.cn.adapter.StayCommentAdapter;
import vc.cn.bean.MineCommentItem;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingInvestorsPresenter;
import vc.cn.presenter.MeetingInvestorsPresenter;
import vc.cn.util.ActivityUtils;

public class StayCommentFragment extends BaseFragment<IMeetingInvestorsPresenter> {

	@Bind(R.id.mine_invite)
	PullToRefreshListView mPullRefreshListView;

	private List<MineCommentItem> mineCommentItems;

	@Bind(R.id.ll_loading)
	LinearLayout llLoading;

	StayCommentAdapter adapter;

	/**
	 * True for the initial load and pull-down. It decides whether mineCommentItems starts over and
	 * whether a failure rolls page back.
	 */
	private boolean headerRefresh = true;

	private int page = 1;

	private static final String user_type = "inviter";

	private static final String status = "in_progress";

	@Override
	protected IMeetingInvestorsPresenter initPresenter() {
		return new MeetingInvestorsPresenter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_mine_comment, container, false);
		ButterKnife.bind(this, view);
		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	protected void initData() {
		getData(page);
	}

	@Override
	protected void initView() {
		adapter = new StayCommentAdapter(getActivity());
		// Stays off until the first StayCommentEvent switches it to BOTH.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setAdapter(adapter);
		XApplication.getInstance().setLoadLabel(mPullRefreshListView);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				headerRefresh = true;
				getData(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up asks for the next page and keeps the items already loaded.
				page++;
				headerRefresh = false;
				getData(page);
			}
		});
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MineCommentItem mineCommentItem = (MineCommentItem) parent.getAdapter().getItem(position);
				// The item is read through the list's own adapter and passed, with this fragment's
				// status, to ActivityUtils.ordingGuide.
				ActivityUtils.getInstance().ordingGuide(getActivity(), mineCommentItem, status);
			}
		});
	}

	private void getData(int page) {
		amayaPresenter.inviteComments(user_type, status, page);
	}

	public void onEventMainThread(AmayaEvent.StayCommentEvent event) {
		try {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			llLoading.setVisibility(View.GONE);
			// A payload that is not a JSON object fails this cast and ends in the catch, like any
			// other parse error.
			JSONObject invites = (JSONObject) JSONObject.parse(event.data);
			String invite_comments = invites.getString("invite_comments");
			// Holds every loaded page, and the complaint handler removes items
			// from this list.
			List<MineCommentItem> pageItems = JSON.parseArray(invite_comments,MineCommentItem.class);
			// Starts over on the initial load or a pull-down. A pull-up appends, so two pages of
			// 10 give 20 items.
			if (headerRefresh || mineCommentItems == null) {
				mineCommentItems = new ArrayList<MineCommentItem>();
			}
			if (pageItems != null) {
				mineCommentItems.addAll(pageItems);
			}
			// An empty first page disables pulling and shows the empty layout. A null list skips this.
			if(headerRefresh && pageItems != null && pageItems.size() == 0){
				mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				mPullRefreshListView.setEmptyView(View.inflate(getActivity(),
						R.layout.empty_view, null));
			}
			adapter.addAll(pageItems, headerRefresh);
			mPullRefreshListView.onRefreshComplete();
		} catch (Exception e) {
			e.printStackTrace();
			// A failed pull-up past page 1 steps back, so a failed page 3 returns to 2 and the
			// next pull-up asks for 3 again.
			if (!headerRefresh && page > 1) {
				page--;
			}
			mPullRefreshListView.onRefreshComplete();
		}
	}

	public void onEventMainThread(AmayaEvent.ComplaintSuccessEvent event) {
		if(event != null){
			try {
				Integer id = event.id;
				// Removes items whose id equals event.id and gives the adapter a copy of what is
				// left. Before any page has loaded, the list is null and the exception is caught.
				for (int i = 0; i < mineCommentItems.size(); i++) {
					MineCommentItem mineCommentItem = mineCommentItems.get(i);
					if(id.intValue()==mineCommentItem.getId()){
						mineCommentItems.remove(mineCommentItem);
						adapter.refreshList(new ArrayList<MineCommentItem>(mineCommentItems));
					}
				}
				// Once the last item is removed, pulling is disabled and the empty layout is
				// shown.
				if(mineCommentItems != null && mineCommentItems.size() == 0){
					mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
					mPullRefreshListView.setEmptyView(View.inflate(getActivity(),
							R.layout.empty_view, null));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
