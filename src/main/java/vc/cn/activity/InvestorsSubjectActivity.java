/*
 * Shows a paged list of investors belonging to one investor subject. The subject id comes from the
 * launching scheme or from an int extra. initData shows a loading dialog and requests page 1.
 * Pull-down resets page to 1 and pull-up advances it, both through getData. Replies return through
 * handleJsonString, which hands investors-subject replies to dealWithReward. page and
 * headerRefresh are set before each request and read when its reply arrives, telling
 * dealWithReward which kind of load it is handling.
 */
package vc.cn.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.InvestorsSubjectAdapter;
import vc.cn.bean.InvestorSubjectBean;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IActivePresenter;
import vc.cn.presenter.impl.ActivePresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.scheme.SchemeService;
import vc.cn.util.Constants;

/**
 * 投资人专题
 */
public class InvestorsSubjectActivity extends BaseActivity {

    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private ListView actualListView;
    private InvestorsSubjectAdapter adapter;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * True for the first load and pull-downs; false for pull-ups. It is passed to the adapter with
     * each result.
     */
    private boolean headerRefresh = true;
    /**
     * Stays -1 when neither the scheme nor the Intent supplies an id.
     */
    private int investor_subject_id;

    @Override
    protected IActivePresenter setIAmayaPresenter() {
        return new ActivePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praised);
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        initData();
    }

    private void initView() {
        //获取id值
        investor_subject_id = SchemeService.getParamFromScheme(getIntent(), "id");
        // A -1 from the scheme lookup falls back to the Intent extra, whose own default is also
        // -1.
        if (investor_subject_id == -1)
            investor_subject_id = getIntent().getIntExtra("investor_subject_id", -1);

        // BOTH allows pull-down and pull-up; dealWithReward may later switch this to DISABLED.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        actualListView = mPullRefreshListView.getRefreshableView();
        adapter = new InvestorsSubjectAdapter(this);
        // A transparent selector hides the pressed-row highlight.
        actualListView.setSelector(new ColorDrawable(getResources()
                .getColor(R.color.transparent)));
        actualListView.setAdapter(adapter);
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!ActivitySkipHelper.getInstance().skipToLoginActivity())
                    itemClick(parent, view, position, id);
            }
        });
        XApplication.getInstance().setLoadLabel(mPullRefreshListView);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Both values are set before getData, because the reply is handled using
                        // them.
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
    }

    private void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before reading the adapter, so position 1 reads
        // item 0.
        InvestorSubjectBean.DataEntity.InvestorsEntity item = adapter.getItem(position - 1);
        if (item != null) {
            int investor_id = item.getId();
            String ids = AmayaSPUtil.getString("id", "");
            // The stored user id is parsed and compared with the tapped investor's id. A match
            // opens the user's own PersonalInfoActivity; any other id opens
            // CommonInvestorsActivity.
            if (investor_id == Integer.parseInt(ids)) {
                Intent intent = new Intent(this, PersonalInfoActivity.class);
                intent.putExtra("userId", investor_id);
                startActivity(intent);
            } else {
                String identity = item.getIdentity();
                Intent intent = new Intent(this, CommonInvestorsActivity.class);
                intent.putExtra("identify", identity);
                intent.putExtra("investor_id", investor_id);
                startActivity(intent);
            }
        }
    }

    private void initData() {
        // The dialog is closed in handleJsonString when a reply arrives.
        UIUtil.showLoading(this, "");
        getData();
    }

    private void getData() {
        // Sends the subject id and current page; the reply is expected back through
        // handleJsonString.
        VCAPI.getInstance(getVcHttpInterface()).investorsList(investor_subject_id, page);
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // Loading is cancelled for every reply, before the parent class handles it.
        UIUtil.cancelLoading();
        int code = super.handleJsonString(urlId, jsonString);
        // Only replies whose url id starts with INVESTORS_SUBJECT are handled here; the parent's
        // code is returned unchanged either way.
        if (urlId.startsWith(AmayaUrls.INVESTORS_SUBJECT)) {
            dealWithReward(code, jsonString);
        }
        return code;
    }

    private void dealWithReward(int code, String jsonString) {
        // Only code 10000 is parsed; other codes stop the refresh indicator and undo a pull-up's
        // page advance.
        if (code == Constants.SUCCESS) {
            InvestorSubjectBean investorSubjectBean = JSON.parseObject(jsonString, InvestorSubjectBean.class);
            List<InvestorSubjectBean.DataEntity.InvestorsEntity> investors = investorSubjectBean.getData().getInvestors();
            if (headerRefresh) {
                // An empty first page shows the empty layout and turns off pulling both ways, so
                // the screen loads nothing further. A null list skips both checks but is still
                // passed to addAll.
                if (investors != null && investors.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                if (investors != null && investors.size() == 0) {
                    // An empty later page only shows a toast and page stays advanced. For example,
                    // if page 3 is empty, the next pull-up asks for page 4.
                    ToastUtil.show("暂无更多数据", true);
                }
            }
            adapter.addAll(investors, headerRefresh);
        } else if (!headerRefresh) {
            // The same page is asked for again on the next pull-up.
            page--;
        }
        // Runs on success and failure alike, so the refresh indicator always stops.
        mPullRefreshListView.onRefreshComplete();
    }

    private void showTitleBar() {
        setTitle("投资人专题");
        // The back button closes this screen.
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
