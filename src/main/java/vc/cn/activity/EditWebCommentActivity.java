/*
 * Lets the user edit an existing comment whose id and text come from the intent. Confirming with
 * non-empty text sends both to the server through CommnetAsyncTask. On a success code it posts a
 * CommentWebEvent with "nativeWeb" on the default EventBus and closes the screen; on any other
 * code the screen stays open.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class EditWebCommentActivity extends BaseActivity {
	@Bind(R.id.et_content)
	EditText etContent;
	/**
	 * This is -1 when the intent has no "comment_id"; confirming then does nothing.
	 */
	private int comment_id;

	@Override
	protected IAmayaPresenter setIAmayaPresenter() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_web_comment);
		ButterKnife.bind(this);
		showTitleBar();
		initView();
		initData();
	}

	private void showTitleBar() {
		setTitle("编辑");
		addItemImage2(true, true, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		addItemText(false, true, addRightView(this, "确定"),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (etContent != null && comment_id != -1) {
							String content = etContent.getText().toString();
							if (!StringUtils.isEmpty(content)) {
								// Parameters are passed in order: the comment id as a string, then
								// the text, matching params[0] and params[1] in doInBackground.
								new CommnetAsyncTask().execute(
										String.valueOf(comment_id), content);

							} else {
								ToastUtil.show("评论内容不能为空", true);
							}
						}
					}
				});
	}

	private void initView() {
		String content = getIntent().getStringExtra("content");
		comment_id = getIntent().getIntExtra("comment_id", -1);
		etContent.setText(content);
		Editable text = etContent.getText();
		// Moves the cursor to the end of the prefilled text; with no "content" extra the field
		// starts empty.
		etContent.setSelection(text.length());
	}

	protected void initData() {

	}

	class CommnetAsyncTask extends BaseAsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			UIUtil.showLoading(EditWebCommentActivity.this, "");
		}

		@Override
		protected String doInBackground(String... params) {
			return VCAPI.MODIFY_COMMENT(params[0], params[1]);
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			try {
				// The dialog is dismissed first so it closes whatever the outcome. A failed parse
				// is caught and printed, and the screen stays open.
				UIUtil.cancelLoading();
				JSONObject json = (JSONObject) JSON.parse(s);
				int code = json.getIntValue("code");
				if (Constants.SUCCESS == code) {
					EventBus.getDefault().post(
							new AmayaEvent.CommentWebEvent("nativeWeb"));
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
