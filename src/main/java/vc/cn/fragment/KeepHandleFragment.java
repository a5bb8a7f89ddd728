package vc.cn.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import vc.cn.adapter.KeepHandleAdapter;
import vc.cn.bean.MineCommentItem;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingInvestorsPresenter;
import vc.cn.presenter.MeetingInvestorsPresenter;
import vc.cn.util.ActivityUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.TimeUtil;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;

/**
 * Lists invitations still to handle (status "to_do") and counts down each item's expiry once per
 * second.
 */
public class KeepHandleFragment extends BaseFragment<IMeetingInvestorsPresenter> {
    @Bind(R.id.mine_invite)
    PullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    KeepHandleAdapter adapter;
    private boolean headerRefresh = true;
    private int page = 1;
    private static final String status = "to_do";
    private static final String user_type = "invitee";
    /**
     * Holds only the most recently received page. The countdown, refusal and update handlers all
     * work on this list.
     */
    private List<MineCommentItem> mineCommentItems;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    private ShopThread shopThread;
    private boolean isExit = false;
    /**
     * This Handler is built with the fragment, on that thread's looper. Ticks posted by ShopThread
     * therefore change the list and the adapter on that thread, not on the ticker thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    int flag = 0;
                    for (int i = 0; i < mineCommentItems.size(); i++) {
                        MineCommentItem shopItem = mineCommentItems.get(i);

                        // expire_at drops by one on every tick, so 3600 becomes 3599 and the
                        // stored value keeps the new count.
                        int time = shopItem.getExpire_at();
                        time = time - 1;
                        String remainTime = TimeUtil.getRemainTime(time);
                        // Once getRemainTime returns "0", the item is marked with
                        // setValidate(true) and shows the expired text instead of a countdown.
                        if (remainTime.equals("0")) {
                            flag = flag + 1;
                            remainTime = "您的订单已经失效";
                            shopItem.setValidate(true);
                        }
                        mineCommentItems.get(i).setRaminTime(remainTime);
                        mineCommentItems.get(i).setExpire_at(time);
                    }
                    // The ticker stops only after every item has expired. An empty list meets this
                    // on the first tick, since 0 equals 0.
                    if (flag == mineCommentItems.size()) {
                        isExit = true;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }

    };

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
        adapter = new KeepHandleAdapter(this);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        mListView = mPullRefreshListView.getRefreshableView();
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

    /**
     * Handles page responses for this list. Any exception is printed and dropped.
     */
    public void onEventMainThread(AmayaEvent.UnderWayEvent event) {
        try {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            llLoading.setVisibility(View.GONE);
            JSONObject jsonObject = (JSONObject) JSONObject.parse(event.data);
            String invite_comments = jsonObject.getString("invite_comments");
            mineCommentItems = JSON.parseArray(invite_comments, MineCommentItem.class);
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
            // Clearing isExit keeps an already running ticker going for the new items. flag
            // ensures at most one ShopThread is started per fragment instance.
            isExit = false;
            if (!flag) {
                this.flag = true;
                shopThread = new ShopThread();
                shopThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * 拒绝
     */
    public void onEventMainThread(AmayaEvent.EnsureRefusedEvent event) {
        try {
            // The loading indicator stays up until the RefusedEvent handler cancels it.
            UIUtil.showLoading(getActivity());
            int id = event.id;
            amayaPresenter.refuse(id, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the item whose id the response carries, then posts CurrentItemEvent(2) and
     * HasRefusedEvent; the second makes the finished list reload.
     */
    public void onEventMainThread(AmayaEvent.RefusedEvent event) {
        try {
            UIUtil.cancelLoading();
            JSONObject jsonObject = (JSONObject) JSONObject.parse(event.data);
            Integer id = jsonObject.getInteger("id");
            for (int i = 0; i < mineCommentItems.size(); i++) {
                MineCommentItem mineCommentItem = mineCommentItems.get(i);
                if (id == mineCommentItem.getId()) {
                    mineCommentItems.remove(mineCommentItem);
                    adapter.refreshList(mineCommentItems);
                }
            }
            EventBus.getDefault().post(new AmayaEvent.CurrentItemEvent(2));
            EventBus.getDefault().post(new AmayaEvent.HasRefusedEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the meeting type, time and address from the event onto the matching item in place. An
     * empty address keeps the item's existing one.
     */
    public void onEventMainThread(AmayaEvent.UpdateKeepHandleEvent event) {
        if (event != null) {
            Integer id = event.id;
            for (int i = 0; i < mineCommentItems.size(); i++) {
                MineCommentItem mineCommentItem = mineCommentItems.get(i);
                if (id == mineCommentItem.getId()) {
                    mineCommentItem.setStatus(1);
                    mineCommentItem.setMeet_type(event.meet_type);
                    mineCommentItem.setMeet_at(event.dateServe);
                    if (!StringUtils.isEmpty(event.address)) {
                        mineCommentItem.setMeet_address(event.address);
                    }
                    adapter.refreshList(mineCommentItems);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Setting isExit ends ShopThread's loop after its current sleep, so no more ticks reach
        // the handler once the view is gone.
        isExit = true;
    }

    /**
     * Sends one tick message per second until isExit is set. All list changes happen in mHandler,
     * never on this thread.
     */
    private class ShopThread extends Thread {
        @Override
        public void run() {
            while (!isExit) {
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();// 线程中断
                    shopThread.interrupt();
                }
            }
        }
    }

    private boolean flag = false;
}
