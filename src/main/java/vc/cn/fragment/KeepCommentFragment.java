/*
 * Lists the current user's in-progress comment invitations, where the user is the invitee, one
 * page at a time. initData asks the presenter for page 1; the answer arrives on EventBus as
 * StayCommentEvent, and its invite_comments array is parsed and then either replaces the adapter's
 * rows or is appended to them, depending on headerRefresh. A CommentEvent removes the entry with a
 * matching id, and tapping a row opens it through ActivityUtils with the same status filter.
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
import vc.cn.adapter.KeepCommentAdapter;
import vc.cn.bean.MineCommentItem;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingInvestorsPresenter;
import vc.cn.presenter.MeetingInvestorsPresenter;
import vc.cn.util.ActivityUtils;
import vc.cn.util.ToastUtil;

/**
 * user_type指当前用户身份
 * status指事务状态
 */

public class KeepCommentFragment extends BaseFragment<IMeetingInvestorsPresenter> {
    /**
     * Fixed filters sent with every inviteComments request; status is also passed on when a row is
     * opened.
     */
    private static final String status = "in_progress";
    private static final String user_type = "invitee";
    @Bind(R.id.mine_invite)
    PullToRefreshListView mPullRefreshListView;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;


    KeepCommentAdapter adapter;
    private boolean headerRefresh = true;
    private int page = 1;

    private List<MineCommentItem> mineCommentItems;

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
        adapter = new KeepCommentAdapter(getActivity());
        // Pulling stays disabled until the first response turns on BOTH, so no pull gesture can
        // run before data has loaded.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        ListView refreshableView = mPullRefreshListView.getRefreshableView();
        refreshableView.setAdapter(adapter);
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
                // page moves forward before the request; nothing in this class lowers it again.
                page++;
                headerRefresh = false;
                getData(page);
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the list's own adapter at the clicked position and is cast
                // to MineCommentItem.
                MineCommentItem adapterItem = (MineCommentItem) parent.getAdapter().getItem(position);
                ActivityUtils.getInstance().ordingGuideInvestor(getActivity(), adapterItem, status);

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

    public void onEventMainThread(AmayaEvent.StayCommentEvent event) {
        try {
            // Each response turns on both pull directions and hides the loading layout before
            // parsing, so a parse failure still leaves the loading layout hidden.
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            llLoading.setVisibility(View.GONE);
            String o = ((JSONObject) JSONObject.parse(event.data)).getString("invite_comments");
            //请求下来的json解析出来
            mineCommentItems = JSON.parseArray(o, MineCommentItem.class);
            if (headerRefresh) {
                // An empty first page turns pulling off again and shows the empty view; a null
                // list skips this branch. On a pull-up, a null or empty page only shows a toast.
                if (mineCommentItems != null && mineCommentItems.size() == 0) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    mPullRefreshListView.setEmptyView(View.inflate(getActivity(), R.layout.empty_view, null));
                }
            } else if (mineCommentItems == null || mineCommentItems.size() == 0) {
                ToastUtil.show("没有更多数据");
            }
            adapter.addAll(mineCommentItems, headerRefresh);
            mPullRefreshListView.onRefreshComplete();
        } catch (Exception e) {
            // Any parse or cast failure is logged and only ends the refresh indicator; the adapter
            // keeps its earlier rows.
            e.printStackTrace();
            mPullRefreshListView.onRefreshComplete();
        }
    }


    /**
     * Removes items whose id equals event.id and refreshes the adapter. mineCommentItems is set
     * only by StayCommentEvent, so a CommentEvent has to arrive after at least one response.
     */
    public void onEventMainThread(AmayaEvent.CommentEvent event) {
        if (event != null) {
            Integer id = event.id;
            for (int i = 0; i < mineCommentItems.size(); i++) {
                MineCommentItem stayCommentItem = mineCommentItems.get(i);
                if (id == stayCommentItem.getId()) {
                    mineCommentItems.remove(stayCommentItem);
                    adapter.refreshList(mineCommentItems);
                }
            }
        }
    }
}
