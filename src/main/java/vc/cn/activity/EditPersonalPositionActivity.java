/*
 * Screen for editing the user's job position, following the same flow as the company editor.
 * onCreate binds views, registers on EventBus, prefills the field from the "position" extra and
 * adds back and save actions. Save validates the text and calls the presenter's updatePosition. A
 * PositionEvent or PositionError then arrives on the main thread and closes the loading dialog.
 * Success broadcasts the new position and finishes; an error shows the server's message.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IPersonalPresenter;
import vc.cn.presenter.impl.PersonalPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;

public class EditPersonalPositionActivity extends BaseActivity<IPersonalPresenter>{

    @Bind(R.id.et_editname)
    EditText etEditePosition;
    @Bind(R.id.tv_text)
    TextView tvText;
    /**
     * Holds the text last submitted by save. The success handler posts this value, so it must be
     * set before updatePosition is called.
     */
    private String position;
    @Override
    protected IPersonalPresenter setIAmayaPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        // Registration lets the onEventMainThread handlers receive the presenter's results;
        // onDestroy removes it.
        EventBus.getDefault().register(this);
        initView();
        showTitleBar();
    }

    private void initView() {
        tvText.setText(R.string.personal_position);
        String position = getIntent().getStringExtra("position");
        if(!StringUtils.isEmpty(position)){
            etEditePosition.setText(position);
            Editable etext = etEditePosition.getText();
            // Places the cursor after the prefilled text, e.g. at 7 for a seven-character
            // position.
            etEditePosition.setSelection(etext.length());
        }
    }

    private void showTitleBar() {
        setTitle(getString(R.string.position_title));
        addItemImage2(true,true,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false,true,addRightView(this,getString(R.string.save_text)),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = etEditePosition.getText().toString();
                if(StringUtils.isEmpty(position)){
                    ToastUtil.show(getString(R.string.position_not_empty),false);
                }else if(position.length()>20){
                    ToastUtil.show("职位不能超过20字",false);
                }else{
                    UIUtil.showLoading(EditPersonalPositionActivity.this,"");
                    amayaPresenter.updatePosition(position);
                }
            }
        });
    }
    public void onEventMainThread(AmayaEvent.PositionEvent event) {
        UIUtil.cancelLoading();
        if (event != null) {
            // Subscribers get the submitted position through PositionNameEvent and can update
            // their display from it.
            EventBus.getDefault().post(new AmayaEvent.PositionNameEvent(position));
            ToastUtil.show(getString(R.string.save_successful),true);
            finish();
        }
    }

    public void onEventMainThread(AmayaEvent.PositionError event) {
        UIUtil.cancelLoading();
        if (event != null) {
            ToastUtil.show(event.msg, false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
