/*
 * Shows to-do comments, queried as the inviter, in a paged pull-to-refresh list. initData and the
 * pull listeners ask the presenter for one page. The reply comes back on the main thread as an
 * UnderWayEvent. Its invite_comments JSON array is parsed into MineCommentItem rows for the
 * adapter. The page and headerRefresh fields are shared: the listeners set them before each
 * request, and the handler reads them when the reply arrives.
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
import vc.cn.adapter.UnderWayAdapter;
import vc.cn.bean.MineCommentItem;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingInvestorsPresenter;
import vc.cn.presenter.MeetingInvestorsPresenter;
import vc.cn.util.ActivityUtils;
import vc.cn.util.ToastUtil;

public class StayUnderWayFragment extends BaseFragment<IMeetingInvestorsPresenter> {


    UnderWayAdapter adapter;

    boolean isInited = false;

    @Bind(R.id.ll_loading)
    LinearLayout llLoading;


    private static final String user_type = "inviter";// 以邀请者身份查询
    private static final String status = "to_do";// 待办状态的评论
    /**
     * True while the pending request is a first page (initial load or pull-down). The handler uses
     * it to choose between empty-view handling and the no-more-data toast, and passes it on to the
     * adapter.
     */
    private boolean headerRefresh = true;
    /**
     * One-based page number sent to the presenter. Pull-down resets it to 1, and pull-up advances
     * it before requesting.
     */
    private int page = 1;

    @Bind(R.id.mine_invite)
    PullToRefreshListView mPullRefreshListView;

    @Override
    protected IMeetingInvestorsPresenter initPresenter() {
        return new MeetingInvestorsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine_comment, container, false);
        ButterKnife.bind(this, view);
        // Registration lets onEventMainThread receive the UnderWayEvent replies to this fragment's
        // requests.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initView() {

        adapter = new UnderWayAdapter(getActivity());


        // Pulling stays off until a reply arrives; the event handler then switches the mode to
        // BOTH.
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
                // The page is advanced before the request, so the handler can step it back if
                // parsing the reply fails.
                page++;
                headerRefresh = false;
                getData(page);
            }
        });


        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row is read through the parent's adapter and cast to
                // MineCommentItem, then passed with the to_do status to ordingGuide.
                MineCommentItem item = (MineCommentItem) parent.getAdapter().getItem(position);
                ActivityUtils.getInstance().ordingGuide(getActivity(), item, "to_do");
            }
        });

    }

    @Override
    protected void initData() {
        // Uses the page field, which is still 1 unless a pull-up has advanced it.
        getData(page);

    }

    /**
     * The parameter shadows the field; callers always pass the field's current value.
     */
    private void getData(int page) {
        amayaPresenter.inviteComments(user_type, status, page);

    }







    /**
     * 接收到我的邀请事件
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.UnderWayEvent event) {
        try {
            // Re-enables both pull directions as soon as any reply arrives, before parsing.
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

            llLoading.setVisibility(View.GONE);

            JSONObject parseObject = (JSONObject) JSONObject.parse(event.data);
            String invite_comments = parseObject.getString("invite_comments");
            List<MineCommentItem> mineCommentItems = JSON.parseArray(invite_comments, MineCommentItem.class);
            if (headerRefresh) {
                // Only an empty, non-null first page turns pulling off again and installs
                // empty_view. A null first-page list does neither.
                if (null != mineCommentItems && mineCommentItems.size() == 0){
                    //空数据时禁用刷新并显示空白布局
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    mPullRefreshListView.setEmptyView(View.inflate(getActivity(),R.layout.empty_view,null));

                }
            } else if (null == mineCommentItems || mineCommentItems.size() == 0) {
                // Reached on a pull-up reply whose list is null or empty; page keeps the value it
                // was advanced to.
                ToastUtil.show("没有更多数据");
            }
            // headerRefresh tells the adapter whether this list is a first page or a further one.
            adapter.addAll(mineCommentItems,headerRefresh);
            mPullRefreshListView.onRefreshComplete();

        } catch (Exception e) {
            // Any parse failure ends here, after the loading view was hidden; the refresh is
            // still completed and a pull-up keeps its previous page.
            e.printStackTrace();
            // For example, if a pull-up from page 2 asked for page 3 and its reply fails to parse,
            // page returns to 2, so the next pull-up asks for 3 again.
            if (!headerRefresh && page > 1) {
                page--;
            }
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
