/*
 * Shows either the startups the user has contacted or the ones they follow, chosen by the boolean
 * "meeting" intent extra, in one pull-to-refresh list that loads page by page. getData sets the
 * title and starts getMeetingStartupTask or getFavritStartupTask with the stored user id and page.
 * Both tasks pass their reply to dealFavritStartupToUI, which replaces the list on page 1, appends
 * on later pages and rolls page back when a later page fails. Tapping a row opens that startup's
 * details, and a CancelFollowed event removes a row from the followed list.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.adapter.ProgramAdapter;
import vc.cn.bean.Startup;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IMeetingPersenter;
import vc.cn.presenter.impl.MeetingPersenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class MineStartupListActivity extends BaseActivity {

    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;

    /**
     * Read once in showTitleBar, defaulting to false. When true, the contacted list is loaded and
     * CancelFollowed no longer removes rows.
     */
    private boolean meeting = false;

    private ProgramAdapter adapter;

    private int page = 1;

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
        showTitleBar();
        // showTitleBar must run first: it reads meeting, which getData branches on, and creates
        // the adapter that the reply fills.
        getData();
    }

    private void showTitleBar() {
        meeting = getIntent().getBooleanExtra("meeting", false);
        addItemImage2(true, true, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        adapter = new ProgramAdapter(this);
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);

        // 设置刷新时允许继续滑动
        pullRefreshList.setScrollingWhileRefreshingEnabled(true);

        ListView actualListView = pullRefreshList.getRefreshableView();
        actualListView.setAdapter(adapter);
        XApplication.getInstance().setLoadLabel(pullRefreshList);
        // 添加事件监听器
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // 下拉
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (UIUtil.checkNetworkOrToast(pullRefreshList)) {
                    Log.d("tin1pulldown", "true");
                    page = 1;
                    getData();
                }
            }

            // 上拉
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.d("tin1pullup", "true");
                // Pull-up raises page without a network check; if the load then fails,
                // dealFavritStartupToUI lowers it again.
                page++;
                getData();
            }


        });

        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // 列表头部占一个位置
                Startup item = adapter.getItem(position - 1);
                Log.d("tin1click", "true");
                if (item != null) {
                    Intent intent = new Intent(MineStartupListActivity.this, ProgramDetailsTestActivity.class);
                    intent.putExtra("program_id",item.getId());
                    intent.putExtra("vc_type", "search");
                    startActivity(intent);
                }
            }
        });
    }

    private void getData(){
        if (meeting) {
            setTitle("已约谈");
            // Both tasks get the user id stored under "id" (an empty string if none) and the page
            // as text, read as params[0] and params[1].
            new getMeetingStartupTask().execute(AmayaSPUtil.getString("id",""), String.valueOf(page));
        } else {
            setTitle("已收藏");
            new getFavritStartupTask().execute(AmayaSPUtil.getString("id", ""), String.valueOf(page));
        }
    }

    private void dealFavritStartupToUI(String result) {
        // loaded turns true only after a SUCCESS reply has been parsed and added, and it decides
        // the rollback below.
        boolean loaded = false;
        try {
            JSONObject resultJson = new JSONObject(result);
            if (resultJson.getInt("code") == Constants.SUCCESS) {
                // 获取正常数据，展示正常列表
                JSONObject data = new JSONObject(resultJson.getString("data"));
                JSONArray startups = new JSONArray(data.getString("startups"));
                List<Startup> st = JSON.parseArray(startups.toString(), Startup.class);
                Log.d("tin1tmp", st.toString());
                Log.d("tin1startupSize", st.size() + "");
                // Clearing on page 1 makes a pull-down replace the list instead of appending to
                // it.
                if (page == 1) {
                    adapter.clear();
                }
                adapter.addAll(st);
                loaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed later page is given back. If a pull-up to page 3 gets a non-SUCCESS code or bad
        // JSON, page returns to 2 and the next pull-up requests 3 again. The page > 1 guard keeps
        // page from dropping below 1.
        if (!loaded && page > 1) {
            page--;
        }
        // Runs on every path, success or not, so the pull indicator always stops.
        pullRefreshList.onRefreshComplete();
    }

    /**
     * Loads the followed startups through STARTUP_FOLLOWED, showing a loading dialog before the
     * request and closing it once the reply arrives.
     */
    class getFavritStartupTask extends BaseAsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(MineStartupListActivity.this,"");
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.STARTUP_FOLLOWED(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            Log.d("tin1FavritStartup", s);
            dealFavritStartupToUI(s);
        }
    }

    /**
     * Loads the contacted startups through CONTACTED_STARTUPS. It shares dealFavritStartupToUI
     * with the followed list, so both replies are read with the same data.startups shape.
     */
    class getMeetingStartupTask extends BaseAsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(MineStartupListActivity.this,"");
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.CONTACTED_STARTUPS(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            Log.d("tin1MeetingStartup", s);
            dealFavritStartupToUI(s);
        }
    }


    public void onEventMainThread(AmayaEvent.CancelFollowed event) {
        if (!meeting) {
            // Only the followed list reacts: the adapter drops the row at event.position.
            adapter.remove(event.position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so CancelFollowed events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
