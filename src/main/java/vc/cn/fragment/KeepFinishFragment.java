/*
 * Shows the invitee's finished invitation comments (status "over") as a paged pull-to-refresh
 * list. Requests go out through the presenter's inviteComments. Replies come back as a
 * HasFinishEvent that EventBus delivers on the main thread, so the handler reads the page and
 * headerRefresh values set before the request to make sense of the reply. initData asks for page
 * 1, pulling down restarts at page 1, and pulling up asks for the next page. CommentEvent and
 * HasRefusedEvent pass the list to XApplication.delayedLoad.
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
import vc.cn.adapter.KeepFinishAdapter;
import vc.cn.bean.MineCommentItem;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingInvestorsPresenter;
import vc.cn.presenter.MeetingInvestorsPresenter;
import vc.cn.util.ActivityUtils;
import vc.cn.util.ToastUtil;

public class KeepFinishFragment extends BaseFragment<IMeetingInvestorsPresenter> {
    @Bind(R.id.mine_invite)
    PullToRefreshListView mPullRefreshListView;
    KeepFinishAdapter adapter;
    /**
     * True while the pending request is for page 1 and false for a later page. The event handler
     * uses it to choose the empty-list behaviour and passes it to the adapter with the items.
     */
    private boolean headerRefresh = true;
    /**
     * The 1-based page of the next request. Pulling down resets it to 1 and each pull-up adds 1.
     */
    private int page = 1;
    private static final String status = "over";
    private static final String user_type = "invitee";
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView() {
        adapter = new KeepFinishAdapter(getActivity());
        // Pulling stays off until the first reply arrives, when the event handler switches the
        // mode to BOTH.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        ListView mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(adapter);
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
                page += 1;
                headerRefresh = false;
                getData(page);
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the adapter the list view actually holds, using the
                // clicked position, then passes it with status to ActivityUtils.
                MineCommentItem item = (MineCommentItem) parent.getAdapter().getItem(position);
                ActivityUtils.getInstance().ordingGuideInvestor(getActivity(), item, status);
            }
        });
    }

    @Override
    protected void initData() {
        getData(page);
    }

    private void getData(int page) {
        amayaPresenter.inviteComments(user_type, status, page);
    }

    public void onEventMainThread(AmayaEvent.HasFinishEvent event) {
        try {
            // Pulling is enabled and the loading layout hidden before parsing, so even a malformed
            // reply leaves a list the user can pull to retry.
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            llLoading.setVisibility(View.GONE);
            JSONObject jsonObject = (JSONObject) JSONObject.parse(event.data);
            String invite_comments = jsonObject.getString("invite_comments");
            // If the invite_comments key is missing, getString returns null and this list may also
            // be null, which the checks below allow for.
            List<MineCommentItem> mineCommentItems = JSON.parseArray(invite_comments, MineCommentItem.class);
            // For example, a pull-down reply with zero items turns pulling off again and shows the
            // empty view. A pull-up reply with zero or null items only shows a "no more data"
            // toast.
            if (headerRefresh) {
                if (mineCommentItems != null) {
                    if (mineCommentItems.size() == 0) {
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        mPullRefreshListView.setEmptyView(View.inflate(getActivity(), R.layout.empty_view, null));
                    }
                }
            } else if (mineCommentItems == null || mineCommentItems.size() == 0) {
                ToastUtil.show("没有更多数据");
            }
            adapter.addAll(mineCommentItems, headerRefresh);
            mPullRefreshListView.onRefreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * Passes the list to XApplication.delayedLoad when a CommentEvent arrives.
     */
    public void onEventMainThread(AmayaEvent.CommentEvent event) {
        XApplication.getInstance().delayedLoad(mPullRefreshListView);
    }

    /**
     * Passes the list to XApplication.delayedLoad when a HasRefusedEvent arrives.
     */
    public void onEventMainThread(AmayaEvent.HasRefusedEvent event) {
        XApplication.getInstance().delayedLoad(mPullRefreshListView);

    }
}
