/*
 * Shows new followers in a paged pull-to-refresh list. The first load and each pull-down fetch
 * page 1 and replace the rows, while a pull-up fetches the next page and appends it.
 * AddConcernAsyncTask makes the request off the main thread, parses the reply with fastjson and
 * fills the adapter. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, and follow and unfollow events change the status of matching rows. Tapping a row
 * opens the detail screen chosen by enterDiffDetails from the row's identity and id.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.adapter.FollowAddAdapter;
import vc.cn.bean.FollowAddBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class NewFollowActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView actualListView;
    private FollowAddAdapter addAdapter;

    /**
     * Holds only the rows of the most recent reply, not the whole list.
     */
    private List<FollowAddBean.DataEntity.UsersEntity> users;

    /**
     * True for the first load and for pull-down. It picks replace or append in the adapter and
     * decides whether a failed load rolls page back.
     */
    private boolean headerRefresh = true;

    /** 第几页 */
    private int page = 1;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }
    /**
     * Posted to other subscribers through FollowAddEvent after each successful load.
     */
    List<Integer>idLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pull_refresh_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        showTitleBar();
        intiView();
        initData();
    }

    private void intiView() {
        // Mode.BOTH allows pull-down and pull-up; an empty first page later switches it to
        // DISABLED.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        mPullRefreshListView.setOnItemClickListener(this);

        actualListView = mPullRefreshListView.getRefreshableView();
        addAdapter = new FollowAddAdapter(this);
        actualListView.setAdapter(addAdapter);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = true;
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = false;
                page++;
                initData();
            }
        });
    }


    private void initData() {
        new AddConcernAsyncTask().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter index is position - 1, matching a header row ahead of the adapter's items,
        // so position 1 maps to item 0.
        int investor_id = addAdapter.getItem(position - 1).getId();
        String identity = addAdapter.getItem(position - 1).getIdentity();
        enterDiffDetails(identity, investor_id);
    }


    /**
     * Marks every row whose id matches the event's user_id as not followed. Every row in the
     * adapter is checked.
     */
    public void onEventMainThread(AmayaEvent.CancelFollowEvent event) {
        if (event != null) {
            for (int i = 0; i < addAdapter.getCount(); i++) {
                int id = addAdapter.getItem(i).getId();
                if (id == event.user_id) {
                    addAdapter.updateStatus(i, false);
                }
            }
        }
    }

    /**
     * Sets the followed status on every row whose id equals the event's user_id.
     */
    public void onEventMainThread(AmayaEvent.ReFollowEvent event) {
        if (event != null) {
            for (int i = 0; i < addAdapter.getCount(); i++) {
                int id = addAdapter.getItem(i).getId();
                if (id == event.user_id) {

                    addAdapter.updateStatus(i, true);
                }
            }
        }
    }



    class AddConcernAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(NewFollowActivity.this, "");
        }

        @Override
        protected String doInBackground(Void... objects) {

            // page is read when the task runs, after the refresh listener has already set it.
            return VCAPI.NEW_FOLLOWERS(page);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            try {
                UIUtil.cancelLoading();

                // A null or malformed reply throws here and is handled by the catch block.
                FollowAddBean concernBean = JSONObject.parseObject(str, FollowAddBean.class);

                if (Constants.SUCCESS == concernBean.getCode()) {

                    // Each successful load posts a follow count of 0.
                    EventBus.getDefault().post(new AmayaEvent.FollowCountsEvent(0));
                    users = concernBean.getData().getUsers();

                    if (headerRefresh) {
                        // An empty first page shows empty_view and disables pulling, so no further
                        // pages can be requested from this list.
                        if (users != null && users.size() == 0) {
                            mPullRefreshListView.setEmptyView(View.inflate(NewFollowActivity.this, R.layout.empty_view, null));
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                    } else {
                        if (users != null && users.size() == 0) {
                            // An empty appended page only shows a toast; page keeps its
                            // incremented value.
                            ToastUtil.show("暂无更多数据", true);
                        }
                    }
                    if (headerRefresh) {
                        idLists = new ArrayList<>();
                    }
                    for (FollowAddBean.DataEntity.UsersEntity user:users){
                        // idLists grows across appended pages and restarts on a header refresh.
                        // The whole accumulated list is posted in FollowAddEvent each time.
                        idLists.add(user.getId());
                    }

                    EventBus.getDefault().post(new AmayaEvent.FollowAddEvent(idLists));

                    // headerRefresh tells the adapter whether this page starts the list or follows
                    // earlier ones.
                    addAdapter.addAll(users,headerRefresh);

                } else if (!headerRefresh) {
                    // A failed pull-up undoes its page++, so the next pull-up asks for the same
                    // page. For example, a failed page 3 drops page back to 2, and the retry
                    // requests 3.
                    page--;
                }
                // Runs for non-success codes too. If parsing throws first, the catch block runs it.
                mPullRefreshListView.onRefreshComplete();
            } catch (Exception e) {
                e.printStackTrace();
                // The same rollback applies when parsing or handling throws.
                if (!headerRefresh) {
                    page--;
                }
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }



    private void showTitleBar() {
        setTitle("新增关注");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
