/*
 * Posts a text comment on a startup whose id arrives as the "startup_id" intent extra. The title
 * bar's post button copies the input into commnetContent and, when it is not empty, starts
 * PostCommentAsyncTask. That task sends the text with startup_id in the background. On a success
 * code the reply's "data" is parsed into a comment entity and posted as a CommentNewEvent on
 * EventBus, and the activity closes.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.StartupDetails;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class PostCommentActivity extends BaseActivity {
	@Bind(R.id.et_comment)
	EditText etComment;

	/**
	 * Assigned on the UI thread just before execute() and read in doInBackground, so the
	 * assignment must come first.
	 */
	private String commnetContent;
	private int startup_id;

	@Override
	protected IAmayaPresenter setIAmayaPresenter() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_comment);
		ButterKnife.bind(this);
		showTitleBar();
		initView();
	}

	private void initView() {
		// Holds -1 when the extra is missing, and is sent as is.
		startup_id = getIntent().getIntExtra("startup_id", -1);
	}

	private void showTitleBar() {
		setTitle("发布点评");
		addItemImage2(true, true, new View.OnClickListener() {
			public void onClick(View v) {
				PostCommentActivity.this.finish();
			}
		});
		addItemText(false, true, addRightView(this, getString(R.string.post_commnet)), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commnetContent = etComment.getText().toString();
				if (StringUtils.isEmpty(commnetContent)) {
					ToastUtil.show("请输入点评内容");
				} else {
					new PostCommentAsyncTask().execute();
				}
			}
		});
	}

	class PostCommentAsyncTask extends BaseAsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPostExecute cancels the indicator first thing, on both the success and the failure
			// path.
			UIUtil.showLoading(PostCommentActivity.this);
		}

		@Override
		protected String doInBackground(Void... params) {
			return VCAPI.POST_COMMNET(commnetContent, startup_id);
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			try {
				UIUtil.cancelLoading();
				// A null or non-object reply throws here or on the next line and ends in the
				// catch, which shows the same failure toast as a bad code.
				JSONObject jsonObject = (JSONObject) JSON.parse(s);
				int code = jsonObject.getIntValue("code");
				// Any other code shows a failure message and the screen stays open for another try.
				if (Constants.SUCCESS == code) {
					String data = jsonObject.getString("data");
					StartupDetails.DataEntity.CommentsEntity commentsEntity = JSONObject.parseObject(data,
							StartupDetails.DataEntity.CommentsEntity.class);
					EventBus.getDefault().post(new AmayaEvent.CommentNewEvent(commentsEntity));
					finish();
				} else {
					ToastUtil.show("点评发布失败");
				}

			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show("点评发布失败");
			}

		}
	}

}
