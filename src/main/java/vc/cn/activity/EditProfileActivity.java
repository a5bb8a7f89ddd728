/*
 * Screen for editing a company profile text, with a live count of characters left out of 300. Save
 * does not call a server; it posts the nonblank text as a ProgramProfileEvent on EventBus and
 * finishes, so subscribers to that event receive the new profile. The activity is its own
 * TextWatcher: onTextChanged recomputes Rest_Length and afterTextChanged displays it.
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

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;

public class EditProfileActivity extends BaseActivity implements TextWatcher {


    @Bind(R.id.et_editprofile)
    EditText etEditprofile;
    @Bind(R.id.et_profile_length)
    TextView etProfileLength;
    private String profile;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }
    /**
     * Base for the remaining count; e.g. 120 typed characters leave 300 - 120 = 180 shown.
     */
    private int MAXLENTH = 300;
    private int Rest_Length = MAXLENTH;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        showTitleBar();
        initView();
    }

    private void initView() {
        // The watcher is attached before setText, so prefilling also runs it and updates
        // Rest_Length.
        etEditprofile.addTextChangedListener(this);
        profile = getIntent().getStringExtra("profile");
        if(!StringUtils.isEmpty(profile)){
            etEditprofile.setText(profile);
            Editable etext = etEditprofile.getText();
            etEditprofile.setSelection(etext.length());
            // Sets the counter directly too; a 42-character profile shows 258.
            etProfileLength.setText(String.valueOf(MAXLENTH - etext.length()));
        }
    }

    private void showTitleBar() {
        setTitle(getString(R.string.company_profile));
        addItemImage2(true,true,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false,true,addRightView(this,getString(R.string.save_text)),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String profile = etEditprofile.getText().toString();
                if (StringUtils.isEmpty(profile)) {
                    ToastUtil.show(getString(R.string.profile_not_empty), false);
                } else {
                    EventBus.getDefault().post(new AmayaEvent.ProgramProfileEvent(profile));
                    finish();
                }
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Shows the count from the previous edit, which afterTextChanged then replaces with the
        // new one.
        etProfileLength.setText(String.valueOf(Rest_Length));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (Rest_Length >= 0) {
            // Reads the field's full length rather than s, so after the 301st character
            // Rest_Length becomes -1.
            Rest_Length = MAXLENTH - etEditprofile.getText().length();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        etProfileLength.setText(String.valueOf(Rest_Length));
    }
}
