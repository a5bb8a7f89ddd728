/*
 * Edits an investor note on a meeting: three star bars for product, team and market plus a
 * free-text note, all filled from the launching intent. Save checks that every bar is set and
 * starts ModifyMeetingAsyncTask. The task sends meetId, the ratings and the note text kept in the
 * content field. On a success code it posts the new values over EventBus and closes. The flow
 * matches EditCommentActivity except for the extra keys, the request key investor_note and the API
 * call used.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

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

public class EditNoteActivity extends BaseActivity {

    @Bind(R.id.et_note)
    EditText etNote;
    @Bind(R.id.rating_bar_product)
    ProperRatingBar ratingBarProduct;
    @Bind(R.id.rating_bar_team)
    ProperRatingBar ratingBarTeam;
    @Bind(R.id.rating_bar_market)
    ProperRatingBar ratingBarMarket;

    /**
     * Set from etNote on save; the task reads it on the background thread and again after the
     * response.
     */
    private String content;
    /**
     * Meeting id from the meetId extra, or -1 when it is absent.
     */
    private int meetId;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_edit);
        // Must come after setContentView and before initView, which reads the bound fields.
        ButterKnife.bind(this);
        showTitleBar();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Each missing extra becomes -1 and is passed to its bar unchanged.
        meetId = intent.getIntExtra("meetId", -1);
        int product = intent.getIntExtra("product", -1);
        ratingBarProduct.setRating(product);
        int team = intent.getIntExtra("team", -1);
        ratingBarTeam.setRating(team);
        int market = intent.getIntExtra("market", -1);
        ratingBarMarket.setRating(market);
        // This local shadows the content field, which is only filled when save is pressed.
        String content = intent.getStringExtra("content");
        if (!StringUtils.isEmpty(content)) {
            etNote.setText(content);
            Editable text = etNote.getText();
            etNote.setSelection(text.length());
        }
    }

    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                content = etNote.getText().toString();
                // A rating of 0 means the bar is unset; any unset bar stops the save with a toast.
                if (ratingBarProduct.getRating() == 0
                        || ratingBarTeam.getRating() == 0
                        || ratingBarMarket.getRating() == 0) {
                    ToastUtil.show("星级评分不能为空", true);
                } else {
                    // Parameter order is meetId, product, team, market, matching the indexes read
                    // in doInBackground.
                    new ModifyMeetingAsyncTask().execute(meetId, ratingBarProduct.getRating(), ratingBarTeam.getRating(), ratingBarMarket.getRating());
                }
                break;
        }
    }


    private void showTitleBar() {
        setTitle("项目笔记");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditNoteActivity.this.finish();
            }
        });
    }

    class ModifyMeetingAsyncTask extends BaseAsyncTask<Integer, Void, String> {

        /**
         * Copies of the sent ratings, filled in doInBackground for the event built in
         * onPostExecute.
         */
        Integer product;
        Integer team;
        Integer market;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(EditNoteActivity.this, "");
        }

        @Override
        protected String doInBackground(Integer... params) {
            product = params[1];
            team = params[2];
            market = params[3];
            // Blocking network call on the background thread; arguments follow the task parameter
            // order, with investor_note as the request key and the note text last.
            return VCAPI.MODIFY(params[0], "investor_note", params[1], params[2], params[3], content);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                // A null or unparsable response ends in the catch, leaving the screen open with an
                // error message.
                JSONObject result = (JSONObject) JSON.parse(s);
                int code = result.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    //传出修改后的字段
                    Map<String, String> mapContent = new HashMap<>();
                    // Keys match the extras read in initView; each value is the string form of the
                    // sent rating.
                    mapContent.put("product", String.valueOf(product));
                    mapContent.put("team", String.valueOf(team));
                    mapContent.put("market", String.valueOf(market));
                    mapContent.put("content", String.valueOf(content));
                    // Posted before finish, so subscribers receive the values as the screen
                    // closes.
                    EventBus.getDefault().post(new AmayaEvent.MeetContentEvent(mapContent));
                    ToastUtil.show("保存成功", true);
                    EditNoteActivity.this.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("保存失败", true);
            }
        }

    }


}
