/*
 * Shows a pull-to-refresh list of opinions loaded page by page through the presenter, and a bell
 * button that opens a popup with reply, praise and reward counts. Loading is asynchronous:
 * initView and the refresh listeners call loadOpinionData, and the result arrives as an
 * OpinionEvent on the main thread through EventBus. The subscription starts in onViewCreated and
 * ends in onDestroyView. page and headerRefresh are shared between the request and the handler,
 * which uses headerRefresh to decide how to treat the rows and the empty view. Tapping a row opens
 * a web page for that opinion, and the reply, praise and reward events zero the counts the popup
 * shows.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.LoginActivity;
import vc.cn.activity.PraisedActivity;
import vc.cn.activity.ReplyActivity;
import vc.cn.activity.RewardActivity;
import vc.cn.activity.BaseWebViewActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.OpinionAdapter;
import vc.cn.bean.OpinionBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.presenter.FragOpinionPresenter;
import vc.cn.presenter.IFragOpinionPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.ToastUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.WebViewManager;

public class FragmentOpinion extends BaseFragment<IFragOpinionPresenter> implements AdapterView.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.rl_topView)
    RelativeLayout rlTopView;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_right)
    ImageView ivRight;

    /**
     * The inner ListView of the pull-to-refresh widget, whose positions start with the header row.
     */
    private ListView actualListView;
    private OpinionAdapter adapter;
    /**
     * The 1-based number of the page last requested: pull-down resets it to 1 and pull-up
     * increments it.
     */
    private int page = 1;
    /**
     * True when the pending response is for page 1, and false when it is for a further page.
     */
    private boolean headerRefresh = true;

    private FrameLayout frameLayout;
    private LinearLayout ll_reply;
    private LinearLayout ll_zan;
    private TextView tv_zan_count;
    private TextView tv_relpy_count;
    private TextView tv_reward_count;
    private LinearLayout ll_reward;

    private PopupWindow pw;
    /**
     * The counts from the last OpinionEvent. The popup shows them as badges, and the reply, praise
     * and reward events set them back to 0.
     */
    private int repliesCount;
    private int praisedCount;
    private int rewardCount;
    private boolean need_notify;
    /**
     * Counts the popup entries opened since the last OpinionEvent; reaching 3 resets the bell
     * icon.
     */
    private int count = 0;
    /**
     * The popup content, inflated on the first show and reused afterwards. While it is null, the
     * popup's child views have not been looked up yet.
     */
    private View inflate;


    @Override
    protected IFragOpinionPresenter initPresenter() {
        return new FragOpinionPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_opinion, container, false);
        // The bound fields are only filled from here on, so initView and the event handlers depend
        // on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties the handlers, which all touch
        // bound views, to the lifetime of this view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        tv_name.setText(R.string.opinion_home);
        rlRight.setVisibility(View.VISIBLE);
        adapter = new OpinionAdapter(getActivity());
        // BOTH enables pull-down to reload the first page and pull-up to load the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        actualListView = mPullRefreshListView.getRefreshableView();
        actualListView.setAdapter(adapter);
        mPullRefreshListView.setOnItemClickListener(this);

        XApplication.getInstance().setLoadLabel(mPullRefreshListView);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = true;
                page = 1;
                amayaPresenter.loadOpinionData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                headerRefresh = false;
                // Increments before the request, so after page 1 a pull-up asks for page 2.
                page++;
                amayaPresenter.loadOpinionData(page);
            }
        });

        // The first load uses the current value of page, which is 1 on a newly created fragment.
        amayaPresenter.loadOpinionData(page);
    }

    @Override
    protected void initData() {
    }

    public void onEventMainThread(AmayaEvent.OpinionError error) {

    }

    public void onEventMainThread(AmayaEvent.OpinionEvent event) {
        try {
            // Each new response restarts the count of popup entries opened toward the bell reset.
            count = 0;
            OpinionBean.DataEntity opinion = event.opinion;
            praisedCount = opinion.getReceived_praised_count();
            repliesCount = opinion.getReceived_replies_count();
            rewardCount = opinion.getReceived_reward_count();
            need_notify = opinion.isNeed_notify();

            // need_notify chooses between the dian image and the plain bell image.
            if (need_notify) {
                ivRight.setImageResource(R.drawable.dian);
            } else {
                ivRight.setImageResource(R.drawable.viewpoint_icon_bell);
            }

            List<OpinionBean.DataEntity.OpinionsEntity> opinions = opinion.getOpinions();

            // For a first-page result, an empty list shows the empty view and disables pulling,
            // while a non-empty list hides it and restores BOTH. A null list leaves both
            // unchanged.
            if (headerRefresh) {
                if (null != opinions && opinions.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else if (null != opinions) {
                    rlEmpty.setVisibility(View.GONE);
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            } else {
                // For a further page, an empty list only shows a toast and keeps the existing
                // rows.
                if (null != opinions && opinions.size() == 0) {
                    ToastUtil.show("暂无更多数据", true);
                }
            }

            // Passes headerRefresh along with the rows so that the adapter knows whether this
            // response is for page 1.
            adapter.addAll(opinions, headerRefresh);

            mPullRefreshListView.onRefreshComplete();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // position 0 is the pull-to-refresh header
            OpinionBean.DataEntity.OpinionsEntity item = adapter.getItem(position - 1);
            int comment_id = item.getParent_comment_id();
            String url;
            boolean tourist = ActivitySkipHelper.getInstance().isTourist();
            // Guests get a URL with only the comment id. Signed-in users also get the web view
            // token, for example base + "mobile/opinions?comment_id=42&webview_token=" + token.
            if (tourist) {

                url = AmayaUrls.getBaseServerUrl() + "mobile/opinions?comment_id=" + comment_id;
            } else {
                url = AmayaUrls.getBaseServerUrl() + "mobile/opinions?comment_id=" + comment_id + "&webview_token=" + WebViewManager.getManager().getWebtoken();
            }
            Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
            intent.putExtra("from", "opinion");
            intent.putExtra("url", url);
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
            UmengClick.clickEvent(true, XApplication.getContext(), "OpinionsCell");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_right)
    public void onShow(View v) {
        // FragmentOpinion.class is the same value that the CompareClassEvent handler compares
        // against event.from; the popup opens only when the helper returns false.
        boolean flag = ActivitySkipHelper.getInstance().skipToLoginActivity(FragmentOpinion.class, LoginActivity.class);
        if (!flag) {
            showPopupWindow();
        }
    }

    private void showPopupWindow() {
        // The views are found once and cached in fields, and later shows reuse them.
        if (inflate == null) {
            inflate = View.inflate(XApplication.getContext(), R.layout.popu_item, null);
            frameLayout = (FrameLayout) inflate.findViewById(R.id.rl_popu);
            ll_reply = (LinearLayout) inflate.findViewById(R.id.ll_reply);
            ll_zan = (LinearLayout) inflate.findViewById(R.id.ll_zan);
            tv_zan_count = (TextView) inflate.findViewById(R.id.tv_zan_count);
            tv_relpy_count = (TextView) inflate.findViewById(R.id.tv_relpy_count);
            tv_reward_count = (TextView) inflate.findViewById(R.id.tv_reward_count);
            ll_reward = (LinearLayout) inflate.findViewById(R.id.ll_reward);
        }

        // A zero count hides its badge with INVISIBLE, which keeps the layout space; a non-zero
        // count shows the number.
        if (repliesCount == 0) {
            tv_relpy_count.setVisibility(View.INVISIBLE);
        } else {
            tv_relpy_count.setVisibility(View.VISIBLE);
            tv_relpy_count.setText(String.valueOf(repliesCount));
        }

        if (praisedCount == 0) {
            tv_zan_count.setVisibility(View.INVISIBLE);
        } else {
            tv_zan_count.setVisibility(View.VISIBLE);
            // Only the praise badge is capped: 999 shows "999", while 1000 shows "···".
            if (praisedCount > 999) {
                tv_zan_count.setText("···");
            } else {
                tv_zan_count.setText(String.valueOf(praisedCount));
            }
        }

        if (rewardCount == 0) {
            tv_reward_count.setVisibility(View.INVISIBLE);
        } else {
            tv_reward_count.setVisibility(View.VISIBLE);
            tv_reward_count.setText(String.valueOf(rewardCount));
        }

        // When all three counts are 0, every badge collapses with GONE and the bell icon returns
        // to the plain image.
        if (repliesCount == 0 && praisedCount == 0 && rewardCount == 0) {
            tv_relpy_count.setVisibility(View.GONE);
            tv_zan_count.setVisibility(View.GONE);
            tv_reward_count.setVisibility(View.GONE);
            ivRight.setImageResource(R.drawable.viewpoint_icon_bell);
        }

        // All three entries route to onClick, which dispatches on the view id.
        ll_reply.setOnClickListener(this);
        ll_zan.setOnClickListener(this);
        ll_reward.setOnClickListener(this);

        // A tap on the popup's background frame dismisses the current window.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != pw) {
                    pw.dismiss();
                }
            }
        });

        // Every show creates a new PopupWindow around the same content view and replaces the
        // previous pw reference.
        pw = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // focusable popup.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setAnimationStyle(R.anim.umeng_socialize_fade_in);
        pw.showAsDropDown(rlTopView, XApplication.getScreenWidth(), 0);

        UmengClick.clickEvent(true, XApplication.getContext(), "OpinionsBell");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reply:
                count++;
                Intent intent = new Intent(getActivity(), ReplyActivity.class);
                startActivity(intent);
                umengBellList();
                break;

            case R.id.ll_zan:
                count++;
                Intent intent1 = new Intent(getActivity(), PraisedActivity.class);
                startActivity(intent1);
                umengBellList();

                break;

            case R.id.ll_reward:
                // The reward entry counts toward the bell reset like the others, but unlike them
                // it records no analytics event.
                count++;
                Intent intent3 = new Intent(getActivity(), RewardActivity.class);
                startActivity(intent3);

                break;
        }
        // after three visits to the notification lists the bell is reset
        if (count == 3) {
            count = 0;
            ivRight.setImageResource(R.drawable.viewpoint_icon_bell);
        }

        // Whichever entry was tapped, the popup closes after its activity starts.
        if (null != pw) {
            pw.dismiss();
        }
    }

    private void umengBellList() {
        UmengClick.clickEvent(true, XApplication.getContext(), "OpinionsBellDetail");
    }

    public void onEventMainThread(AmayaEvent.ReplyEvent event) {
        boolean flag = event.flag;
        if (flag) {
            // With the list cleared, the reply badge stays hidden on the next popup until a new
            // OpinionEvent brings a fresh count.
            repliesCount = 0;
        }
    }

    public void onEventMainThread(AmayaEvent.PraiseEvent event) {
        boolean flag = event.flag;
        if (flag) {
            praisedCount = 0;
        }
    }

    public void onEventMainThread(AmayaEvent.RewardEvent event) {
        boolean flag = event.flag;
        if (flag) {
            rewardCount = 0;
        }
    }

    /**
     * Reloads the list from the first page after a login that started from this fragment. The
     * result replaces the current rows.
     */
    public void onEventMainThread(AmayaEvent.CompareClassEvent event) {

        if (event.from == FragmentOpinion.class) {
            headerRefresh = true;
            page = 1;
            amayaPresenter.loadOpinionData(page);
        }
    }

}
