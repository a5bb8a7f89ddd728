/*
 * Shows a paged list of replies the user has received, loaded through VCAPI.REPLY_MINE on a
 * background task and parsed with fastjson into ReplyBean. Pulling down reloads page 1, and
 * pulling up requests the next page. page and headerRefresh are shared between the refresh
 * listener and the task, so each result is handled either as a first page or as more data. Tapping
 * a reply opens its comment details in a web view, using the webview_token kept from the last
 * response.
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

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.ReplyAdapter;
import vc.cn.bean.ReplyBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class ReplyActivity extends BaseActivity {
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView actualListView;
    private ReplyAdapter replyAdapter;
    private String webview_token;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.tv_empty_content)
    TextView tvEmptyContent;
    /**
     * Page last requested; a pull-up increments it before loading, and a failed pull-up decrements
     * it again.
     */
    private int page=1;
    private boolean headerRefresh=true;
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praised);
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        // The loading indicator is shown only for this first load, while onPostExecute dismisses
        // it after every load.
        UIUtil.showLoading(this,"");
        initData(page);
    }

    private void initData(int page) {

        new ReplyAsyncTask().execute(String.valueOf(page));
    }

    private void initView() {
        replyAdapter=new ReplyAdapter(this);
        // BOTH mode turns on pull-down refresh and pull-up paging together.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        actualListView = mPullRefreshListView.getRefreshableView();
        actualListView.setAdapter(replyAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Click positions are taken to be one ahead of the adapter, so position 1 maps
                    // to the first reply. A bad index or a missing user lands in the catch, and
                    // the tap then does nothing.
                    ReplyBean.DataEntity.ReceivedRepliesEntity we_replies = replyAdapter.getItem(position - 1);

                    String url = AmayaUrls.getBaseServerUrl()+"mobile/opinions/comment_details?comment_id="+we_replies.getId()+"&type=reply&webview_token="+webview_token;
                    Intent intent = new Intent(ReplyActivity.this,BaseWebViewActivity.class);
                    intent.putExtra("from", "reply");
                    intent.putExtra("url",url);
                    intent.putExtra("title",we_replies.getUser().getName());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh=true;
                page=1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                headerRefresh=false;
                page++;
                initData(page);
            }
        });


    }
    private void showTitleBar(){
        setTitle("回复我的");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class ReplyAsyncTask extends BaseAsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread and returns the raw response text for the page passed as
            // the only parameter.
            return VCAPI.REPLY_MINE(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                ReplyBean replyBean= JSONObject.parseObject(s, ReplyBean.class);
                // The token is saved before the code is checked, and the item click listener
                // appends it to every detail URL.
                webview_token=replyBean.getWebview_token();
                int code=replyBean.getCode();
                String message=replyBean.getMessage();
                if (Constants.SUCCESS == code) {

                    EventBus.getDefault().post(new AmayaEvent.ReplyEvent(true));
                    ReplyBean.DataEntity dataEntity=replyBean.getData();
                    List<ReplyBean.DataEntity.ReceivedRepliesEntity> list=dataEntity.getReceived_replies();
                    // An empty first page shows the empty-state view and disables both pulls; an
                    // empty later page only reports that there is no more data.
                    if (headerRefresh){
                        if(list!=null&&list.size()==0){
                            rlEmpty.setVisibility(View.VISIBLE);
                            tvEmptyContent.setText("还没有回复我的哦");
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                    }else {
                        if(list!=null&&list.size()==0){
                            ToastUtil.show("暂无更多数据",true);
                        }
                    }
                    // The adapter receives the new list together with headerRefresh, which tells
                    // it whether this result came from a pull-down or a pull-up.
                    replyAdapter.addAll(list,headerRefresh);

                }else {
                    // Undoes the pull-up increment so the next pull-up retries the same page. For
                    // example, page 3 becomes 4 for the request and goes back to 3 on failure.
                    if (!headerRefresh) {
                        page--;
                    }
                    ToastUtil.show(message,true);
                }
                // onRefreshComplete is called here and again in the catch, so the pull indicator
                // stops after a success, an error code or an exception.
                mPullRefreshListView.onRefreshComplete();
            } catch (Exception e) {
                e.printStackTrace();
                if (!headerRefresh) {
                    page--;
                }
                mPullRefreshListView.onRefreshComplete();
                ToastUtil.show("加载失败",true);
            }
        }
    }
}
