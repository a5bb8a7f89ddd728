/*
 * Collects free-text feedback and submits it. The title-bar submit action reads the text box and
 * rejects empty input with a toast. Otherwise it runs PostFeedBackAsyncTask, which shows a loading
 * indicator, posts the text in doInBackground and acts on the reply's "code". No presenter is
 * used.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import vc.cn.R;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.et_feedback)
    EditText etFeedback;
    /**
     * Captured by the submit click before the task starts, then read from doInBackground.
     */
    private String content;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        showTitleBar();
    }

    private void showTitleBar() {
        setTitle("用户反馈");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addItemText(false, true, addRightView(FeedBackActivity.this, "提交"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = etFeedback.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    Toast.makeText(FeedBackActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    new PostFeedBackAsyncTask().execute();
                }
            }
        });
    }

    /**
     * Its callbacks run in order: show loading, post the captured text, then cancel loading and
     * handle the reply.
     */
    class PostFeedBackAsyncTask extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(FeedBackActivity.this, "");
        }

        @Override
        protected String doInBackground(Void... params) {
            String data = VCAPI.postFeedBack(content);
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UIUtil.cancelLoading();
            // An empty result leaves the screen open with no message. Constants.SUCCESS shows
            // thanks and closes the screen, 10002 reports illegal content, and any other code
            // shows nothing.
            if (!StringUtils.isEmpty(result)) {
                // getIntValue yields 0 when "code" is missing.
                int code = JSONObject.parseObject(result).getIntValue("code");
                if (Constants.SUCCESS == code) {
                    Toast.makeText(FeedBackActivity.this, "感谢您提出宝贵的意见", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (10002 == code) {
                    Toast.makeText(FeedBackActivity.this, "含有非法内容", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
