/*
 * Lists the comment rewards the user has received, one page at a time, in a pull-to-refresh list.
 * Pulling down reloads from page 1, and pulling up asks for the next page. Each request goes out
 * through VCAPI, and handleJsonString sends replies whose urlId starts with REWARD_RECEIVE to
 * dealWithReward. The refresh listener and dealWithReward share the page counter and the
 * headerRefresh flag, so the flag set when a request starts decides how its reply is shown.
 * Tapping a row opens RewardDetailsActivity for that reward.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.RewardAdapter;
import vc.cn.bean.RewardBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class RewardActivity extends BaseActivity {

    @Bind(R.id.pull_refresh_list)
    public PullToRefreshListView mPullRefreshListView;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.tv_empty_content)
    TextView tvEmptyContent;
    private RewardAdapter rewardAdapter;
    private ListView actualListView;
    /**
     * page is the last page requested, and headerRefresh records whether that request was a reload
     * from the top (true) or an append (false); the first load uses the defaults, page 1 as a
     * reload.
     */
    private int page = 1;
    private boolean headerRefresh = true;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        initData();
    }

    private void initView() {
        rewardAdapter = new RewardAdapter(this);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        actualListView = mPullRefreshListView.getRefreshableView();
        actualListView.setAdapter(rewardAdapter);
        XApplication.getInstance().setLoadLabel(mPullRefreshListView);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = true;
                page = 1;
                getData(page);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = false;
                // The counter is raised before the request is sent; dealWithReward steps it back
                // if the request fails.
                page++;
                getData(page);
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is reduced by one before the adapter is indexed, so a tap reported
                // at position 1 reads item 0.
                int reward_id = rewardAdapter.getItem(position - 1).getId();
                int user_id = rewardAdapter.getItem(position - 1).getUser().getId();
                Intent intent = new Intent(RewardActivity.this, RewardDetailsActivity.class);
                intent.putExtra("reward_id", reward_id);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        UIUtil.showLoading(this, "");
        getData(page);
    }

    private void showTitleBar() {
        setTitle("收到打赏");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getData(int page) {
        VCAPI.getInstance(getVcHttpInterface()).rewardList(page);
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // The loading dialog is dismissed for every reply, including replies to pull refreshes,
        // which never showed it.
        UIUtil.cancelLoading();
        int code = super.handleJsonString(urlId, jsonString);
        if (urlId.startsWith(AmayaUrls.REWARD_RECEIVE)) {
            dealWithReward(code, jsonString);
        }
        return code;
    }

    private void dealWithReward(int code, String jsonString) {
        if (code == Constants.SUCCESS) {
            EventBus.getDefault().post(new AmayaEvent.RewardEvent(true));
            RewardBean rewardBean = JSON.parseObject(jsonString, RewardBean.class);
            List<RewardBean.DataEntity.CommentRewardsEntity> comment_rewards = rewardBean.getData().getComment_rewards();
            // An empty first page shows the empty-state view and turns pulling off, and nothing in
            // this class turns pulling back on or hides that view. An empty later page only shows
            // a toast. A null list skips both checks.
            if (headerRefresh) {
                if (comment_rewards != null && comment_rewards.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    tvEmptyContent.setText("还没有收到打赏哦");
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                if (comment_rewards != null && comment_rewards.size() == 0) {
                    ToastUtil.show("暂无更多数据", true);
                }
            }
            rewardAdapter.addAll(comment_rewards, headerRefresh);
        } else if (!headerRefresh) {
            // A failed pull-up undoes its increment so the next pull-up asks for the same page: if
            // page 3 fails, page goes back to 2 and the next pull-up requests 3 again.
            page--;
        }
        // Called for every reply, success or not, to end the pull animation.
        mPullRefreshListView.onRefreshComplete();
    }
}
