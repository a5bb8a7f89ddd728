/*
 * Lets the user edit a program name. The screen shows the name passed in the name extra, and its
 * save item posts the edited text as a ProgramNameEvent over EventBus and closes the screen.
 * Nothing is sent to a server from this screen.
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

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;

/**
 * 修改项目名称的界面
 */
public class EditNameActivity extends BaseActivity {

    @Bind(R.id.et_editname)
    EditText etEditeName;
    @Bind(R.id.tv_text)
    TextView tvText;
    /**
     * Name from the intent, used only to prefill the input; the save handler reads the text field
     * again.
     */
    private String name;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        showTitleBar();
        initView();
    }

    private void initView() {
        tvText.setText(getString(R.string.input_program_name));
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        if (!StringUtils.isEmpty(name)) {
            etEditeName.setText(name);
            Editable editable = etEditeName.getText();
            // Puts the cursor at the end of the prefilled name.
            etEditeName.setSelection(editable.length());
        }
    }

    private void showTitleBar() {
        setTitle(getString(R.string.program_name));
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditNameActivity.this.finish();
            }
        });
        addItemText(false, true, addRightView(this, getString(R.string.save_text)), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etEditeName.getText().toString();
                // Empty input shows a toast and keeps the screen open; StringUtils.isEmpty decides
                // what counts as empty.
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.show(getString(R.string.name_not_empty), false);
                } else {
                    // Posted before finish, so subscribers get the new name as the screen closes.
                    EventBus.getDefault().post(new AmayaEvent.ProgramNameEvent(name));
                    EditNameActivity.this.finish();
                }
            }
        });

    }

}
