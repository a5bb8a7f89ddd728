/*
 * Shows a pull-to-refresh list of meeting requests for one startup, fetched page by page through
 * the presenter. onCreate reads the startup id and a self flag from the intent, wires the list to
 * its adapter and requests the first page. Each pull from the top resets to page 1 and requests
 * again. Results arrive asynchronously as an EventBus event handled on the main thread, which
 * fills the adapter and ends the refresh animation. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.MeetAdapter;
import vc.cn.bean.MeetBean;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingPersenter;
import vc.cn.presenter.impl.MeetingPersenter;
import vc.cn.util.UIUtil;

/**
 * 查看约谈列表
 */
public class MeetingListActivity extends BaseActivity<IMeetingPersenter> implements View.OnClickListener {
    /**
     * Page number sent to the presenter; reset to 1 on every pull-down.
     */
    private int page = 1;
    private ListView actualListView;
    private MeetAdapter adapter;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    /**
     * Handed to the adapter's addAll together with each result list.
     */
    private boolean headerRefresh = true;
    private int startup_id;
    boolean is_self = false;

    @Override
    protected IMeetingPersenter setIAmayaPresenter() {
        return new MeetingPersenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pull_refresh_list);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // A missing extra leaves startup_id at -1, and that value is still sent to the presenter.
        startup_id = getIntent().getIntExtra("startup_id", -1);
        is_self = getIntent().getBooleanExtra("is_self", false);
        showTitleBar();
        // Only pulling from the top is enabled, so there is no load-more gesture at the end of the
        // list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        actualListView = mPullRefreshListView.getRefreshableView();
        adapter = new MeetAdapter(this);
        actualListView.setAdapter(adapter);
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // the list's header row shifts the positions by one
                int investor_id = adapter.getItem(position - 1).getId();
                String identity = adapter.getItem(position - 1).getIdentity();
                enterDiffDetails(identity, investor_id);
            }
        });
        XApplication.getInstance().setLoadLabel(mPullRefreshListView);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                headerRefresh = true;
                page = 1;
                getData();
            }
        });
        // Initial load; shows a loading indicator that the event handler later cancels.
        getData();
    }

    private void showTitleBar() {
        if (is_self) {
            setTitle("已约谈");
        } else {
            setTitle("约谈Ta的");
        }
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        UIUtil.showLoading(this, "");
        amayaPresenter.visitMeeting(startup_id, page);
    }

    /**
     * EventBus calls this on the main thread for each meetings result. A null or empty list
     * switches pulling off and installs an empty view, so the user cannot refresh again from this
     * screen.
     */
    public void onEventMainThread(AmayaEvent.MeetsEvent event) {
        UIUtil.cancelLoading();
        List<MeetBean.UsersBean> users = event.users;
        if (users != null && users.size() == 0 || users == null) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            mPullRefreshListView.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        }
        adapter.addAll(users, headerRefresh);
        mPullRefreshListView.onRefreshComplete();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
