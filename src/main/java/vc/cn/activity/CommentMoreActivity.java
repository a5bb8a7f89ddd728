/*
 * Shows an investor's comments in a pull-to-refresh list, loaded page by page from the server.
 * Pulling down reloads page 1, and pulling up asks for the next page. Replies for the comments URL
 * are parsed and handed to the adapter together with headerRefresh. Tapping a comment opens a web
 * page for it, built from the comment id and the webview_token taken from the latest successful
 * reply.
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
import vc.cn.adapter.MoreCommmentAdapter;
import vc.cn.bean.MoreCommentBean;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IActivePresenter;
import vc.cn.presenter.impl.ActivePresenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class CommentMoreActivity extends BaseActivity
{

    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView actualListView;
    private int page = 1;
    private MoreCommmentAdapter adapter;

    private int investor_id;
    /**
     * True for a page-1 reload and false for a load-more; it is set before every request and read
     * when the reply arrives.
     */
    private boolean headerRefresh = true;
    private String webview_token;

    @Override
    protected IActivePresenter setIAmayaPresenter()
    {
        return new ActivePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praised);
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        initData();
    }

    private void initView()
    {
        // A missing extra gives -1, which is still sent as the investor id.
        investor_id = getIntent().getIntExtra("investor_id", -1);
        // BOTH enables pull-down and pull-up; an empty first page switches this to DISABLED.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        actualListView = mPullRefreshListView.getRefreshableView();
        adapter = new MoreCommmentAdapter(this);
        actualListView.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        actualListView.setAdapter(adapter);
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                itemClick(parent, view, position, id);
            }
        });
        XApplication.getInstance().setLoadLabel(mPullRefreshListView);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                headerRefresh = true;
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                headerRefresh = false;
                page++;
                getData();
            }
        });
    }

    private void itemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Subtracts one so list position 1 maps to adapter item 0; the code relies on exactly one
        // row preceding the adapter's items in the list.
        MoreCommentBean.DataEntity.TopCommentsEntity topCommentsEntity = adapter.getItem(position - 1);
        int itemId = topCommentsEntity.getId();
        // The token is whatever the latest successful reply carried.
        final String URL = AmayaUrls.getBaseServerUrl() + "mobile/opinions/comment_details?comment_id=" +
                itemId + "&type=investor&webview_token=" + webview_token;
        Intent intent = new Intent(CommentMoreActivity.this, BaseWebViewActivity.class);
        intent.putExtra("from", "comment");
        intent.putExtra("url", URL);
        startActivity(intent);
    }


    private void initData()
    {
        // The indicator is cancelled at the start of handleJsonString.
        UIUtil.showLoading(this, "");
        getData();
    }

    private void getData()
    {
        VCAPI.getInstance(getVcHttpInterface()).commentMore(investor_id, page);
    }

    @Override
    public int handleJsonString(String urlId, String jsonString)
    {
        UIUtil.cancelLoading();
        int code = super.handleJsonString(urlId, jsonString);
        // Only replies whose url id starts with PAY_INVESTORS are treated as comment pages; other
        // replies get only the base class handling.
        if (urlId.startsWith(AmayaUrls.PAY_INVESTORS))
        {
            dealWithComment(code, jsonString);
        }
        return code;
    }

    private void dealWithComment(int code, String jsonString)
    {
        if (code == Constants.SUCCESS)
        {
            // Parsed with fastjson into MoreCommentBean; the token is refreshed on every
            // successful page.
            MoreCommentBean moreCommentBean = JSON.parseObject(jsonString, MoreCommentBean.class);
            webview_token = moreCommentBean.getWebview_token();
            List<MoreCommentBean.DataEntity.TopCommentsEntity> top_comments = moreCommentBean.getData()
                    .getTop_comments();
            if (headerRefresh)
            {
                // An empty first page shows the empty view and turns off pulling, so no further
                // loads start from the list.
                if (top_comments != null && top_comments.size() == 0)
                {
                    rlEmpty.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
            else
            {
                if (top_comments != null && top_comments.size() == 0)
                {
                    ToastUtil.show("暂无更多评论数据", true);
                }
            }
            adapter.addAll(top_comments, headerRefresh);
        }
        else if (!headerRefresh)
        {
            // Undoes the page++ from onPullUpToRefresh: a failed page 3 leaves page at 2, so the
            // next pull-up asks for 3 again. A failed reload leaves page at 1.
            page--;
        }
        // Runs on both success and failure, so the refresh indicator stops either way.
        mPullRefreshListView.onRefreshComplete();
    }

    private void showTitleBar()
    {
        setTitle("点评列表");
        addItemImage(true, true, R.drawable.back, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
