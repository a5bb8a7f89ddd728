/*
 * Shows subscribed programs in a paged pull-to-refresh list. getData asks the presenter for the
 * current page. Replies arrive on the main thread as a SubscriptionEvent carrying rows, or a
 * SubscriptionError. Resume, pull-down, a subscription change and a CompareClassEvent aimed at
 * this class each reset to page 1 with headerRefresh set; pull-up advances the page. The handlers
 * read these two fields when a reply arrives. Tapping a row opens the program's details, and the
 * tag link opens the subscription screen unless a login redirect happens.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.activity.SubscribeActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.ProgramAdapter;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IFragStartUpPresenter;
import vc.cn.presenter.impl.FragStartUpPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;

public class SubscriptionFragment extends BaseFragment<IFragStartUpPresenter> {


    @Bind(R.id.pull_refresh_list)
    public PullToRefreshListView mPullRefreshListView;
    public ProgramAdapter startUpAdapter;
    private ListView actualListView;
    /**
     * One-based page sent to loadSubcribe. The error handler uses it to tell a failed first page
     * from a failed later page.
     */
    private int page = 1;
    /**
     * Passed to the adapter with each reply to mark a first page, as opposed to a page appended by
     * pull-up.
     */
    private boolean headerRefresh = true;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;

    @Bind(R.id.rl_subscription_tag)
    RelativeLayout rlSubscriptionTag;
    @Bind(R.id.tv_subscrip_tag)
    TextView tvSubscripTag;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, replacing the rows already shown.
        headerRefresh = true;
        page = 1;
        // initData sends the request only when UIUtil.checkNet passes; the pull listeners call
        // getData without that check.
        initData();

    }

    @Override
    protected IFragStartUpPresenter initPresenter() {
        return new FragStartUpPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        // The fragment stays registered until onDestroy, while onCreateView can run again for the
        // same instance, so a repeat registration is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        rlSubscriptionTag.setVisibility(View.VISIBLE);

        tvSubscripTag.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        startUpAdapter = new ProgramAdapter(getActivity());

        // Unlike the view's first state elsewhere, both pull directions are on from the start.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);

        actualListView = mPullRefreshListView.getRefreshableView();

        actualListView.setAdapter(startUpAdapter);
        XApplication.getInstance().setLoadLabel(mPullRefreshListView);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = true;
                page = 1;
                getData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = false;
                page++;
                getData();

            }

        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Listener fields, overwritten on every click.
            int program_id;
            String avatar;

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Positions are treated as one ahead of adapter indexes. For example, the first
                // data row arrives as position 1 and reads item 0; the same shifted index goes out
                // as "position".
                program_id = startUpAdapter.getItem(position - 1).getId();
                avatar = startUpAdapter.getItem(position - 1).getAvatar();
                Intent intent = new Intent(getActivity(), ProgramDetailsTestActivity.class);
                intent.putExtra("program_id", program_id);
                intent.putExtra("position", position - 1);
                intent.putExtra("avatar", avatar);
                // Started from the host activity with request code 100, so the result goes to the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 100);
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupsSubscribeCell");
            }

        });

    }

    @Override
    protected void initData() {
        if (UIUtil.checkNet()) {
            getData();
        }
    }

    public void getData() {
        amayaPresenter.loadSubcribe(page);

    }

    /**
     * 接收订阅界面错误信息
     */
    public void onEventMainThread(AmayaEvent.SubscriptionError event) {

        // Only code 925 changes the screen. On page 1 the list is swapped for the empty layout; on
        // page 2 or later the message is toasted. Any other code only ends the refresh.
        if (null != event && 925 == event.code) {
            if (page > 1) {
                ToastUtil.show(event.msg, true);
            } else if (page == 1) {
                //隐藏自定义下拉刷新
                mPullRefreshListView.setVisibility(View.GONE);
                //显示空白布局
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every error event, so the pull indicator never stays spinning.
        mPullRefreshListView.onRefreshComplete();
    }

    /**
     * 接收订阅界面消息
     */
    public void onEventMainThread(AmayaEvent.SubscriptionEvent event) {
        //显示自定义刷新 隐藏空白布局
        mPullRefreshListView.setVisibility(View.VISIBLE);
        rl_empty.setVisibility(View.GONE);

        // event.data goes straight to the adapter with headerRefresh deciding how it joins the
        // current rows.
        startUpAdapter.addAll(event.data, headerRefresh);

        mPullRefreshListView.onRefreshComplete();
    }

    /*
   订阅的标签 或订阅更改时需要刷新列表
    */
    public void onEventMainThread(AmayaEvent.AddSubcriptionEvent event) {
        // A change event with isSubcription false is ignored.
        if (null != event && event.isSubcription) {
            headerRefresh = true;
            page = 1;
            getData();
        }
    }

    /*
    事件指向本页面时刷新列表
    */
    public void onEventMainThread(AmayaEvent.CompareClassEvent event) {
        // Reacts only when the event names this exact class.
        if (null != event && event.from == SubscriptionFragment.class) {
            headerRefresh = true;
            page = 1;
            getData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so events stop only when the fragment
        // is destroyed, not when its view is.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_subscrip_tag)
    public void onClick(View v) {
            // SubscribeActivity is opened directly, and the click logged, only when
            // skipToLoginActivity returns false.
            if(!ActivitySkipHelper.getInstance().skipToLoginActivity(SubscriptionFragment.class,SubscribeActivity.class)){
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                startActivity(intent);
                UmengClick.clickEvent(true,XApplication.getContext(),"StartupsChangeSubscribeTagsBtn");
            }
    }

}
