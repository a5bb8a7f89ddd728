/*
 * Lists the meetings of one startup, whose id comes from the startup_id intent extra, in a
 * pull-to-refresh list that loads page by page. Each load runs PostListingAsyncTask. The task
 * calls VCAPI.STARTUP_MEET_LIST with startup_id and page off the main thread. Back on the main
 * thread, it replaces the list for page 1 or appends for later pages. Pull-down sets page to 1 and
 * pull-up raises it, and both load only when the network check passes. A tapped cell arrives as a
 * ClickCellSingleMeeting event and opens an agreement screen chosen by the current user's role.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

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
import vc.cn.adapter.MineSingleMeetingAdapter;
import vc.cn.bean.SingleMeet;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class MineSingleMeetingActivity extends BaseActivity {

    @Bind(R.id.mine_single_meeting)
    PullToRefreshListView mine_single_meeting_list;

    /**
     * The "-1" default is overwritten in showTitleBar by the intent extra before the first load.
     */
    String startup_id = "-1";

    int page = 1;

    MineSingleMeetingAdapter adapterMeet;

    boolean isInited = false;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // No presenter is supplied; this screen loads through its own AsyncTask.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_single_meeting);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        showTitleBar();
        // showTitleBar must run before getData: it reads startup_id and creates adapterMeet, which
        // the task's onPostExecute fills.
        getData();
    }

    private void showTitleBar() {
        startup_id = getIntent().getStringExtra("startup_id");
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        setTitle("会议列表");
        adapterMeet = new MineSingleMeetingAdapter(this);
        mine_single_meeting_list.setMode(PullToRefreshBase.Mode.BOTH);

        // 设置刷新时允许继续滑动
        mine_single_meeting_list.setScrollingWhileRefreshingEnabled(true);

        ListView actualListView = mine_single_meeting_list.getRefreshableView();
        actualListView.setAdapter(adapterMeet);
        XApplication.getInstance().setLoadLabel(mine_single_meeting_list);
        // 添加事件监听器
        mine_single_meeting_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // 下拉
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (UIUtil.checkNetworkOrToast(mine_single_meeting_list)) {
                    Log.d("tin1pulldown", "true");
                    page = 1;
                    getData();
                }
            }

            // 上拉
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.d("tin1pullup", "true");
                if (UIUtil.checkNetworkOrToast(mine_single_meeting_list)) {
                    // page is raised only after the network check passes, so an offline pull-up
                    // leaves it unchanged.
                    page++;
                    getData();
                }
            }


        });
    }

    private void getData(){
        new PostListingAsyncTask().execute(startup_id, page+"");
    }

    public void onEventMainThread(AmayaEvent.ClickCellSingleMeeting event) {
        Intent intent = null;
        // Roles "entre" and "lp" open AgreementEntreActivity, while "expert" and "auth_investor"
        // open AgreementInvestorActivity.
        if (CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")) {
            intent = new Intent(this, AgreementEntreActivity.class);
        } else if (CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor"))  {
            intent = new Intent(this, AgreementInvestorActivity.class);
        }
        // 其他角色没有对应的详情页
        if (intent == null) {
            return;
        }
        // The tapped meeting's id is passed under the key "meet_id".
        intent.putExtra("meet_id", event.item.getId());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so a destroyed activity no longer receives click
        // events.
        EventBus.getDefault().unregister(this);
    }


    class PostListingAsyncTask extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(MineSingleMeetingActivity.this,"");
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is startup_id and params[1] is the page as text, in the order getData
            // passes them.
            return VCAPI.STARTUP_MEET_LIST(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UIUtil.cancelLoading();
            Log.d("tin1MineSingleMeet", result);
            // The refresh indicator stops before parsing, so it ends even if parsing throws.
            mine_single_meeting_list.onRefreshComplete();
            isInited = true;
            try {
                JSONObject resultJson1 = new JSONObject(result);
                // A reply with any code other than SUCCESS leaves the list as it was.
                if (resultJson1.getInt("code") == Constants.SUCCESS) {
                    // 获取正常数据，展示正常列表
                    JSONArray meets = new JSONArray(resultJson1.getString("data"));
                    if (meets.length() > 0) {
                        // Restores both pull directions in case an earlier empty reply narrowed or
                        // disabled them.
                        mine_single_meeting_list.setMode(PullToRefreshBase.Mode.BOTH);
                        List<SingleMeet> listMeet = JSON.parseArray(meets.toString(), SingleMeet.class);
                        if (page == 1) {
                            adapterMeet.clear();
                            // On page 1 the list is cleared and only the first meeting is flagged
                            // with setIs_startup_title(true); meets is non-empty here, so get(0)
                            // exists.
                            listMeet.get(0).setIs_startup_title(true);
                        }
                        adapterMeet.addAll(listMeet);
                    } else {
                        // An empty first page turns off pulling; an empty later page keeps pull-down.
                        mine_single_meeting_list.setMode(page == 1 ? PullToRefreshBase.Mode.DISABLED
                                : PullToRefreshBase.Mode.PULL_FROM_START);
                        ToastUtil.show("没有更多数据！",true);
                    }
                }
            } catch (Exception e) {
                // A malformed reply or a missing "code" or "data" key ends up here and shows a
                // generic network-error toast.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
