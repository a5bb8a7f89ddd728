/*
 * Loads invitation comments page by page through the presenter, always sending user_type inviter
 * and status over, and fills the adapter from HasFinishEvent payloads. Pulling is off until the
 * first response sets both directions. An empty page then narrows or disables pulling and shows
 * the empty layout. No items are kept in the fragment: each parsed page goes straight to the
 * adapter, and a complaint event is handed to XApplication.delayedLoad.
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

import java.util.List;

import vc.cn.R;
import vc.cn.activity.XApplication;
import vc.cn.adapter.FinishStatusAdapter;
import vc.cn.bean.MineCommentItem;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingInvestorsPresenter;
import vc.cn.presenter.MeetingInvestorsPresenter;
import vc.cn.util.ActivityUtils;

public class StayFinishFragment extends BaseFragment<IMeetingInvestorsPresenter> {

	@Bind(R.id.mine_invite)
	PullToRefreshListView mPullRefreshListView;

	@Bind(R.id.ll_loading)
	LinearLayout llLoading;

	FinishStatusAdapter adapter;

	boolean isInited = false;

	/**
	 * True for the initial load and pull-down. It is passed to the adapter and picks the pull mode
	 * when a page comes back empty.
	 */
	private boolean headerRefresh = true;

	private int page = 1;

	private static final String user_type = "inviter";

	private static final String status = "over";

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
		adapter = new FinishStatusAdapter(getActivity());
		// Stays off until the first HasFinishEvent.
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
				page++;
				headerRefresh = false;
				getData(page);
			}
		});
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read through the list's own adapter and passed, with status over, to
				// ActivityUtils.ordingGuide.
				MineCommentItem mineCommentItem = (MineCommentItem) parent.getAdapter().getItem(position);
				ActivityUtils.getInstance().ordingGuide(getActivity(), mineCommentItem, status);
			}
		});
	}

	private void getData(int page) {
		amayaPresenter.inviteComments(user_type, status, page);
	}

	public void onEventMainThread(AmayaEvent.HasFinishEvent event) {
		try {
			// Set before parsing, so a response that fails to parse still leaves both directions
			// on.
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			llLoading.setVisibility(View.GONE);
			// The payload has to be a JSON object holding an invite_comments array. Anything else
			// ends in the catch.
			JSONObject invites = (JSONObject) JSONObject.parse(event.data);
			String invite_comments = invites.getString("invite_comments");
			List<MineCommentItem> mineCommentItems = JSON.parseArray(invite_comments, MineCommentItem.class);
			// An empty first page disables pulling and shows the empty layout; an empty later page
			// keeps pull-down only. A null list skips this.
			if(mineCommentItems != null && mineCommentItems.size() == 0){
				mPullRefreshListView.setMode(headerRefresh ? PullToRefreshBase.Mode.DISABLED
						: PullToRefreshBase.Mode.PULL_FROM_START);
				mPullRefreshListView.setEmptyView(View.inflate(getActivity(),
						R.layout.empty_view, null));
			}
			adapter.addAll(mineCommentItems, headerRefresh);
			mPullRefreshListView.onRefreshComplete();
		} catch (Exception e) {
			e.printStackTrace();
			// Every failed pull-up steps page back, so a failed page 3 returns to 2 and the next
			// pull-up asks for 3 again.
			if (!headerRefresh) {
				page--;
			}
			mPullRefreshListView.onRefreshComplete();
		}
	}

	public void onEventMainThread(AmayaEvent.ComplaintSuccessEvent event) {
		// Nothing is removed here. The list view is passed to XApplication.delayedLoad.
		XApplication.getInstance().delayedLoad(mPullRefreshListView);
	}

}
