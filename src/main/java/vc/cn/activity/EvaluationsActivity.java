/*
 * Shows a paged, pull-to-refresh list of evaluations for one investor whose id comes from the
 * launching intent. onCreate binds views, registers with EventBus, then asks the presenter for
 * page 1. Results come back as LoadMoreEvalutionsEvent on the main thread, where the shared page
 * and headerRefresh fields decide how the rows are handled. Pulling down restarts at page 1 and
 * pulling up asks for the next page. The options menu reopens MainActivity with a popup name.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import vc.cn.R;
import vc.cn.adapter.EvaluationsAdapter;
import vc.cn.bean.EvaluationBean;
import vc.cn.bean.EvaluationsBean;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IEvaluationsPersenter;
import vc.cn.presenter.impl.EvaluationsPersenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;

public class EvaluationsActivity extends BaseActivity<IEvaluationsPersenter> {
    /**
     * 1-based number of the page requested next; reset to 1 on pull-down and incremented on
     * pull-up.
     */
    private int page = 1;
    /**
     * True for the first load and for pull-downs, so the event handler treats the reply as a first
     * page; false while a pull-up append is pending.
     */
    private boolean headerRefresh = true;
    @Bind(R.id.ll_loading)
    LinearLayout llLoad;
    @Bind(R.id.lv_evalutions)
    PullToRefreshListView lvEvalutions;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    private ListView actualListView;
    private EvaluationsAdapter adapter;
    /**
     * Read from the "investorID" extra; -1 when the extra is missing, and that value goes to the
     * presenter unchanged.
     */
    private int investorID;

    @Override
    protected IEvaluationsPersenter setIAmayaPresenter() {
        return new EvaluationsPersenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalutions);
        ButterKnife.bind(this);
        // Registered before getData issues the first request so the handlers below can receive its
        // response.
        EventBus.getDefault().register(this);
        investorID = getIntent().getIntExtra("investorID", -1);
        showTitleBar();
        initView();
        initListener();
        getData();
    }

    private void showTitleBar() {
        setTitleOverlay(true);
        hideTitleLayout();
        tvTitle.setText("创业者评价");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    private void initView() {
        showLoading();
        // BOTH enables pulling from either end, which the listener below maps to reload and next
        // page.
        lvEvalutions.setMode(PullToRefreshBase.Mode.BOTH);
        lvEvalutions.setScrollingWhileRefreshingEnabled(true);
        actualListView = lvEvalutions.getRefreshableView();
        adapter = new EvaluationsAdapter(this);
        actualListView.setAdapter(adapter);
    }

    private void showLoading() {
        llLoad.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        llLoad.setVisibility(View.GONE);
    }

    private void getData() {
        amayaPresenter.loadMoreEvaluations(investorID, page);
    }

    private void initListener() {
        lvEvalutions.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = true;
                page = 1;
                // A request is sent only when the network check passes.
                if (UIUtil.checkNetworkOrToast(lvEvalutions)) {
                    getData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh = false;
                // The page is advanced before the request so getData asks for the next one; if the
                // network check fails it is stepped back, e.g. 3 becomes 4 then returns to 3, so
                // the next pull-up asks for the same page again.
                page++;
                if (UIUtil.checkNetworkOrToast(lvEvalutions)){
                    getData();
                } else {
                    page--;
                }
            }
        });
    }

    public void onEventMainThread(AmayaEvent.LoadMoreEvalutionsEvent event) {
        hideLoading();
        // parseObject is the static JSON method reached through JSONArray; it maps the payload
        // onto EvaluationsBean.
        EvaluationsBean mEvaluationsBean = JSONArray.parseObject(event.data, EvaluationsBean.class);
        ArrayList<EvaluationBean> data = mEvaluationsBean.getEvaluations();
        // On a first-page reply, a null or empty list installs the empty_view layout instead of
        // adding rows; otherwise addAll receives headerRefresh as true.
        if (headerRefresh) {
            if (data != null && data.size() == 0 || data == null) {
                lvEvalutions.setEmptyView(View.inflate(this, R.layout.empty_view, null));
            } else {
                adapter.addAll(data, headerRefresh);
            }
        } else {
            // On a pull-up, an empty list only shows a "no more data" toast, and page keeps its
            // advanced value.
            if (data != null && data.size() == 0) {
                ToastUtil.show("没有更多数据");
            }else{
                adapter.addAll(data, headerRefresh);
            }
        }
        // Stops the refresh spinner for either pull direction, including when the reply was empty.
        lvEvalutions.onRefreshComplete();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    public void onEventMainThread(AmayaEvent.LoadMoreEvalutionsErrorEvent event) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_program_details_noshare, menu);
        return true;
    }

    /**
     * Each recognised item opens MainActivity with a "popupMore" extra naming the popup to show
     * and returns true; any other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_program) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "programPop");
            startActivity(intent);
        } else if (id == R.id.action_investors) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "investorsPop");
            startActivity(intent);
        } else if (id == R.id.action_opinion) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "opinionPop");
            startActivity(intent);
        } else if (id == R.id.action_mine) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "minePop");
            startActivity(intent);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
