/*
 * Lists the praises the user has received, page by page, with pull-down refresh and pull-up
 * loading. Every load runs a PraisedAsyncTask for a page number. Its result handler parses a
 * PraisedBean, posts a PraiseEvent on success, and passes the items to the adapter together with
 * headerRefresh. The pull callbacks set page and headerRefresh before each request, and the result
 * handler reads them when the reply arrives.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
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
import vc.cn.adapter.PraisedAdapter;
import vc.cn.bean.PraisedBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class PraisedActivity extends BaseActivity {


	@Bind(R.id.pull_refresh_list)
	PullToRefreshListView mPullRefreshListView;


	@Bind(R.id.rl_empty)
	RelativeLayout rlEmpty;
	@Bind(R.id.tv_empty_content)
	TextView tvEmptyContent;

	/**
	 * Pages are 1-based. Pull down resets to 1; pull up increments before requesting, and a failed
	 * request steps it back.
	 */
	private int page = 1;
	private ListView actualListView;
	private PraisedAdapter praisedAdapter;
	/**
	 * True for the first load and for pull-down, false for pull-up. It selects the empty-state
	 * handling and is passed to the adapter.
	 */
	private boolean headerRefresh = true;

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
		// Only the first load shows this indicator, but every reply cancels it.
		UIUtil.showLoading(this, "");
		initData(page);
	}


	private void initData(int page) {
		PraisedAsyncTask praisedAsyncTask = new PraisedAsyncTask();
		praisedAsyncTask.execute(String.valueOf(page));
	}


	private void initView() {
		praisedAdapter = new PraisedAdapter(PraisedActivity.this);
		// BOTH enables pull-down and pull-up; an empty first page later switches the list to
		// DISABLED.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
		actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setAdapter(praisedAdapter);
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						headerRefresh = true;
						page = 1;
						initData(page);

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						headerRefresh = false;
						page++;
						initData(page);

					}
				});
	}

	private void showTitleBar() {
		setTitle("收到的赞");
		addItemImage2(true, true, new View.OnClickListener() {
			public void onClick(View v) {
				PraisedActivity.this.finish();
			}
		});
	}


	class PraisedAsyncTask extends BaseAsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// params[0] is the page number as a string, for example "2" on the first pull-up.
			return VCAPI.GETPRAISED(params[0]);
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			UIUtil.cancelLoading();
			try {
				PraisedBean praisedBean = JSONObject.parseObject(s, PraisedBean.class);
				int code = praisedBean.getCode();
				String message = praisedBean.getMessage();
				if (Constants.SUCCESS == code) {
					EventBus.getDefault().post(new AmayaEvent.PraiseEvent(true));
					PraisedBean.DataEntity data = praisedBean.getData();
					List<PraisedBean.DataEntity.ReceivedPraisedEntity> receivedPraisedEntities = data.getReceived_praised();
					if (headerRefresh) {
						// An empty first page shows the empty state and disables pulling, so the
						// screen cannot be refreshed again. A null list skips both empty checks.
						if (receivedPraisedEntities != null && receivedPraisedEntities.size() == 0) {
							rlEmpty.setVisibility(View.VISIBLE);
							tvEmptyContent.setText("还没有收到赞哦");
							mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
						}
					} else {
						// An empty later page only shows a toast and keeps page as it is, so the
						// next pull-up asks for the page after it.
						if (receivedPraisedEntities != null && receivedPraisedEntities.size() == 0) {
							ToastUtil.show("暂无更多数据", true);
						}
					}
					praisedAdapter.addAll(receivedPraisedEntities, headerRefresh);
				} else {
					ToastUtil.show(message, true);
					if (!headerRefresh) {
						page--;
					}
				}
				// Ends the pull animation after each handled reply; the catch does the same.
				mPullRefreshListView.onRefreshComplete();
			} catch (Exception e) {
				e.printStackTrace();
				if (!headerRefresh) {
					page--;
				}
				mPullRefreshListView.onRefreshComplete();
			}

		}
	}
}
