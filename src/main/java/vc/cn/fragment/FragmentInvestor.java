/*
 * Shows a paged, pull-to-refresh list of investors and reloads it when a pull gesture or a filter
 * change asks for it. onViewCreated registers the fragment with EventBus, installs the pull
 * listeners and asks the presenter for page 1. Replies come back as AmayaEvent types handled in
 * the onEventMainThread methods, which fill the adapter, add or update a tip header, or roll back
 * the page number. The fields page, headerRefresh and isFilterRequest are shared between the
 * request side and those handlers, so they must be set before each loadInvestorData call. The
 * stored filter values go with every request, including pulls.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import vc.cn.activity.CommonInvestorsActivity;
import vc.cn.activity.PersonalInfoActivity;
import vc.cn.activity.SearchActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.InvestorsAdapter;
import vc.cn.bean.Investor;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IFragInvestorPresenter;
import vc.cn.presenter.impl.FragInvestorPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.view.InvestorFrameView;

public class FragmentInvestor extends BaseFragment<IFragInvestorPresenter> {


    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;

    private ListView actualListView;
    private InvestorsAdapter adapter;
    /**
     * The 1-based page sent to the presenter. It grows on pull-up, resets to 1 on pull-down or a
     * filter change, and drops back by one when a pull-up fails.
     */
    private int page = 1;
    InvestorFrameView headView;
    /**
     * True while the pending request is for page 1. The reply handler touches the tip header only
     * then, and passes the flag to adapter.addAll.
     */
    private boolean headerRefresh = true;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investor, container, false);
        ButterKnife.bind(this, view);
        tv_name.setText(R.string.investor);

        // BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);

        actualListView = mPullRefreshListView.getRefreshableView();
        adapter = new InvestorsAdapter(getActivity());
        // A transparent selector means tapped rows show no highlight.
        actualListView.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        actualListView.setAdapter(adapter);

        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            Intent intent;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from parent's adapter, not the field, because once a header is
                // added the ListView wraps the adapter and positions count header rows. A header
                // row reports id -1 and the null data it was added with, so the check below skips
                // it.
                Investor item = (Investor) parent.getAdapter().getItem(position);
                if (id != -1 && item != null) {
                    int investor_id = item.getId();
                    String ids = AmayaSPUtil.getString("id", "");
                    // A tourist always gets the common investor page. A signed-in user gets the
                    // personal info page only when the tapped id equals the stored "id".
                    if (ActivitySkipHelper.getInstance().isTourist()) {
                        goCommomInvestorsActivity(item, investor_id);

                    } else {
                        if (investor_id == Integer.parseInt(ids)) {
                            intent = new Intent(getActivity(), PersonalInfoActivity.class);
                            intent.putExtra("userId", investor_id);
                            getActivity().startActivity(intent);
                        } else {
                            goCommomInvestorsActivity(item, investor_id);
                        }
                    }
                }
            }

            // Opens the investor detail page with the identity and id as extras, then reports the
            // InvestorsCell click through UmengClick.
            private void goCommomInvestorsActivity(Investor item, int investor_id) {
                String identity = item.getIdentity();
                intent = new Intent(getActivity(), CommonInvestorsActivity.class);
                intent.putExtra("identify", identity);
                intent.putExtra("investor_id", investor_id);
                getActivity().startActivity(intent);
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorsCell");
            }
        });

        return view;
    }

    /**
     * Sends the current page together with the stored filter values, so a pull keeps the active
     * filter.
     */
    private void getData() {
        amayaPresenter.loadInvestorData(page,"investor",eventLocation,eventIndustry,eventRound);
    }


    @Override
    protected IFragInvestorPresenter initPresenter() {
        return new FragInvestorPresenter();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        XApplication.getInstance().setLoadLabel(mPullRefreshListView);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = true;
                // A pull is never a filter request, so its reply will not scroll the list back to
                // the top. The page resets to 1 even when the network check fails.
                isFilterRequest = false;
                page = 1;
                if (UIUtil.checkNetworkOrToast(mPullRefreshListView))
                    getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = false;
                isFilterRequest = false;
                // The page advances only after the network check passes, so an offline pull-up
                // skips no page.
                if (UIUtil.checkNetworkOrToast(mPullRefreshListView)) {
                    page = page + 1;
                    getData();
                }
            }
        });
        // The first load asks for page 1 with the filter fields still empty.
        amayaPresenter.loadInvestorData(page,"investor",eventLocation,eventIndustry,eventRound);
    }

    @Override
    protected void initView() {
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.project_search);
        // showFilter looks up the child fragment by its tag first, so running initView again does
        // not add a second filter fragment.
        showFilter();
    }

    private void showFilter() {
        if (getChildFragmentManager().findFragmentByTag("filter") == null) {
            getChildFragmentManager().beginTransaction().add(R.id.container_filter, FilterFragment.newInstance("Investor"), "filter").commit();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Only code 925 shows the toast. Every error still ends the pull animation below.
     */
    public void onEventMainThread(AmayaEvent.InvestorError event) {
        if (event != null) {
            if (925 == event.code) {
                ToastUtil.show("没有更多数据",true);
            }
        }
        // A failed pull-up gives back its page number, so the next pull-up asks for the same page.
        if (!headerRefresh && page > 1) {
            page = page - 1;
        }
        mPullRefreshListView.onRefreshComplete();
    }

    public void onEventMainThread(AmayaEvent.InvestorEvent event) {
        // A reply to a filter change scrolls the list to the top before the new rows arrive.
        if (isFilterRequest) {
            actualListView.smoothScrollToPositionFromTop(0, 0);
        }
        List<Investor> data = event.data;
        if (headerRefresh) {
            int headerViewsCount = actualListView.getHeaderViewsCount();
            Log.e("headerViewsCount",""+headerViewsCount);
            // The tip header is added only for the entrepreneur role and only while fewer than two
            // header views exist, so repeated page-1 reloads do not stack it. It is added as not
            // selectable. Its tip follows every page-1 reply, filtered or not.
            if ((actualListView.getHeaderViewsCount()<2)&&(CurrentUserRole.is_entre())){
                headView = new InvestorFrameView(getContext());
                actualListView.addHeaderView(headView, null, false);
            }
            if (headView != null) headView.setText(event.tip);
            adapter.addAll(data, headerRefresh);
        } else {
            // On a pull-up headerRefresh is false here, so the adapter gets false for the same
            // call.
            adapter.addAll(data, headerRefresh);
        }
        // Ends the pull animation started by the gesture or by the refresh.
        mPullRefreshListView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.rl_right)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_right:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("title","Investor");
                getActivity().startActivity(intent);
                break;

        }
    }
    /**
     * Removing the tip lowers the header count, so a later page-1 reply for the entrepreneur role
     * can add a fresh one.
     */
    public void onEventMainThread(AmayaEvent.DeleteFrameEvent event) {
        actualListView.removeHeaderView(headView);
    }

    /**
     * Set only by a filter event and cleared by either pull, so only a filter reply scrolls to the
     * top.
     */
    private boolean isFilterRequest = false;
    /**
     * The filter criteria start empty and are sent unchanged with every request until the next
     * filter event.
     */
    private String eventLocation = "";
    private String eventIndustry = "";
    private String eventRound = "";

    /**
     * A filter change stores the new criteria and restarts from page 1 as a header refresh. For
     * example, after three pull-ups the page goes from 4 back to 1.
     */
    public void onEventMainThread(AmayaEvent.InvestFilterEvent event) {
        eventLocation = event.location;
        eventIndustry = event.industry;
        eventRound = event.round;
        headerRefresh = true;
        page = 1;
        isFilterRequest = true;
        amayaPresenter.loadInvestorData(page,"investor",eventLocation,eventIndustry,eventRound);
    }
}
