/*
 * Lets a user rate a meeting on three star bars and write a note, then saves both to the server.
 * onCreate sets the layout, binds views, builds the title bar and fills the bars and note from the
 * launching intent. The save button checks that every bar is set and starts
 * ModifyMeetingAsyncTask. That task shows a loading dialog and sends meetId, the three ratings and
 * the note text held in the content field. On success it posts the new values over EventBus and
 * closes the screen.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import io.techery.properratingbar.ProperRatingBar;

import java.util.HashMap;
import java.util.Map;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class EditCommentActivity extends BaseActivity {

    @Bind(R.id.et_note)
    EditText etNote;
    @Bind(R.id.rating_bar_product)
    ProperRatingBar ratingBarProfressional;//专业
    @Bind(R.id.rating_bar_team)
    ProperRatingBar ratingBarHelp;//对我有所帮助
    @Bind(R.id.rating_bar_market)
    ProperRatingBar ratingBarEfficiency;//效率
    @Bind(R.id.tv_rating_first)
    TextView tv_rating_first;
    @Bind(R.id.tv_rating_second)
    TextView tv_rating_second;
    @Bind(R.id.tv_rating_third)
    TextView tv_rating_third;

    /**
     * Note text read from etNote when save is pressed; the task reads it while building the
     * request and again when posting the saved values, so it must be set before the task starts.
     */
    private String content;
    /**
     * Meeting id from the meetId extra, or -1 when the extra is absent; it is sent as the first
     * task parameter.
     */
    private int meetId;

    /**
     * No presenter is used; this screen calls VCAPI directly from its task.
     */
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_edit);
        // Binding must follow setContentView, because the binder looks up views by id in the
        // inflated layout, and must come before initView, which uses those fields.
        ButterKnife.bind(this);
        showTitleBar();
        initView();
    }

    private void initView() {
        initRatingText();
        Intent intent = getIntent();
        // Each missing extra falls back to -1, and that value is handed to its rating bar
        // unchanged.
        meetId = intent.getIntExtra("meetId", -1);
        int profressional = intent.getIntExtra("profressional", -1);
        ratingBarProfressional.setRating(profressional);
        int help = intent.getIntExtra("help", -1);
        ratingBarHelp.setRating(help);
        int efficiency = intent.getIntExtra("efficiency", -1);
        ratingBarEfficiency.setRating(efficiency);
        // This local shadows the content field, so a prefilled note reaches the field only when
        // save is pressed and the text is read back from etNote.
        String content = intent.getStringExtra("content");
        if (!StringUtils.isEmpty(content)) {
            etNote.setText(content);
            Editable text = etNote.getText();
            // Moves the cursor after the prefilled text so typing continues at its end.
            etNote.setSelection(text.length());
        }
    }

    private void initRatingText() {
        tv_rating_first.setText(R.string.text_professional);
        tv_rating_second.setText(R.string.text_help);
        tv_rating_third.setText(R.string.meet_efficient);
    }


    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                content = etNote.getText().toString();
                // A rating of 0 means the bar was left unset; any one unset bar blocks the save
                // with a toast and sends no request.
                if (ratingBarProfressional.getRating() == 0
                        || ratingBarHelp.getRating() == 0
                        || ratingBarEfficiency.getRating() == 0) {
                    ToastUtil.show("星级评分不能为空", true);
                } else {
                    // Parameter order is meetId, professional, help, efficiency; doInBackground
                    // reads them by these positions.
                    new ModifyMeetingAsyncTask().execute(meetId, ratingBarProfressional.getRating(), ratingBarHelp.getRating(), ratingBarEfficiency.getRating());
                }
                break;
        }
    }


    private void showTitleBar() {
        setTitle("评论会议");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditCommentActivity.this.finish();
            }
        });
    }

    class ModifyMeetingAsyncTask extends BaseAsyncTask<Integer, Void, String> {

        /**
         * Copies of the sent ratings, filled in doInBackground so onPostExecute can report the
         * values that went out.
         */
        Integer profressional;
        Integer help;
        Integer efficiency;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog shown here is cancelled first thing in onPostExecute, before the response
            // is parsed.
            UIUtil.showLoading(EditCommentActivity.this, "");
        }

        @Override
        protected String doInBackground(Integer... params) {
            profressional = params[1];
            help = params[2];
            efficiency = params[3];
            // Runs off the main thread and returns the raw response text. Arguments go as meetId,
            // the entre_evaluate key, params[2], params[1], params[3] and the note, and this order
            // must match what MODIFY_ENTRE expects.
            return VCAPI.MODIFY_ENTRE(params[0], "entre_evaluate", params[2], params[1], params[3], content);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                // A null or unparsable response is caught below and reported with a toast, and the
                // screen stays open with the loading dialog already dismissed.
                JSONObject result = (JSONObject) JSON.parse(s);
                int code = result.getIntValue("code");
                // Only code 10000 counts as success. Any other code closes the loading dialog
                // and shows a failure message.
                if (Constants.SUCCESS == code) {
                    //传出修改后的字段
                    Map<String, String> mapContent = new HashMap<>();
                    // Keys match the intent extras read in initView, and each rating is sent as
                    // its string form, for example 4 becomes "4".
                    mapContent.put("profressional", String.valueOf(profressional));
                    mapContent.put("help", String.valueOf(help));
                    mapContent.put("efficiency", String.valueOf(efficiency));
                    mapContent.put("content", String.valueOf(content));
                    // Posted before finish, so subscribers receive the new ratings and note while
                    // this screen closes.
                    EventBus.getDefault().post(new AmayaEvent.MeetContentEvent(mapContent));
                    ToastUtil.show("保存成功", true);
                    EditCommentActivity.this.finish();
                } else {
                    ToastUtil.show("保存失败", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("保存失败", true);
            }
        }

    }


}
