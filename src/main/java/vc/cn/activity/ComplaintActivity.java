/*
 * Screen for writing a complaint about an item whose id arrives as the cell_id extra. The text
 * watcher keeps a character counter updated. The submit button checks the 300-character limit and
 * sends the text and id through VCAPI.feedbacks. handleJsonString closes the screen once a success
 * reply for that URL arrives.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vc.cn.R;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class ComplaintActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.et_edit_comlaint)
    EditText etEditComlaint;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;

    private int maxLenth = 300;
    private int restLength = maxLenth;
    private int id;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);

        ButterKnife.bind(this);

        showTitleBar();
        initView();
    }

    private void initView() {
        etEditComlaint.addTextChangedListener(this);
        // Becomes -1 when the extra is missing, and is then sent as the string "-1".
        id = getIntent().getIntExtra("cell_id", -1);
    }

    private void showTitleBar() {
        setTitle("投诉");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_comment_investor)
    public void OnClick(View v) {

        // Only the upper bound is checked: exactly 300 characters passes, and empty text is sent
        // as it is.
        if (etEditComlaint.getText().toString().length() > 300) {
            ToastUtil.show("您的投诉内容不能超过300字哦", true);
        } else {
            UIUtil.showLoading(ComplaintActivity.this);

            VCAPI.getInstance(getVcHttpInterface()).
                    feedbacks(etEditComlaint.getText().toString(), String.valueOf(id));
        }

    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // Loading is cancelled on every reply; on failure the screen stays open so the user can
        // submit again.
        UIUtil.cancelLoading();
        int status = super.handleJsonString(urlId, jsonString);

        if (Constants.SUCCESS == status) {
            if (urlId.startsWith(AmayaUrls.FEEDBACKS)) {
                ToastUtil.show("您的投诉已经成功", true);
                finish();
            }
        }
        return status;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        tvContentCount.setText(String.valueOf(etEditComlaint.getText().toString().length()));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (restLength >= 0) {
            // Set to the current text length, so afterTextChanged shows the number of characters
            // typed.
            this.restLength = s.length();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        tvContentCount.setText(String.valueOf(restLength));
    }
}
