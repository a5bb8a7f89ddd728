/*
 * Screen for editing an email address in one of two modes, chosen by the "bp" intent extra. Save
 * sends the nonblank text through updateBpEmail when the extra is "bp", and through updateEmail
 * otherwise. Results arrive on the main thread through EventBus. EmailEvent shows a verification
 * toast and finishes, and EmailError shows the server message. BpEmailEvent broadcasts the
 * address, writes it into the stored login record and finishes.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vc.cn.R;
import vc.cn.bean.LoginResultBean;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IPersonalPresenter;
import vc.cn.presenter.impl.PersonalPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;

public class EditPersonalEmailActivity extends BaseActivity<IPersonalPresenter> {

    @Bind(R.id.et_editname)
    EditText etEditemail;
    @Bind(R.id.tv_text)
    TextView tvText;
    /**
     * Starts as the "email" extra and is replaced with the field text on each save, so the
     * BpEmailEvent handler posts and stores the address that was submitted.
     */
    private String mEmail;
    /**
     * Only the exact string "bp" selects the bp update path; null or any other value uses the
     * plain email update.
     */
    private String bp;

    @Override
    protected IPersonalPresenter setIAmayaPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        showTitleBar();
    }

    private void initView() {
        bp = getIntent().getStringExtra("bp");
        mEmail = getIntent().getStringExtra("email");
        tvText.setText(R.string.email_not_empty);
    }

    private void showTitleBar() {
        setTitle(getString(R.string.email_title));
        String email = getIntent().getStringExtra("email");
        if(!StringUtils.isEmpty(email)){
            etEditemail.setText(email);
            Editable etext = etEditemail.getText();
            etEditemail.setSelection(etext.length());
        }
        addItemImage2(true,true,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false,true,addRightView(this,getString(R.string.save_text)),new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mEmail = etEditemail.getText().toString();
                if(StringUtils.isEmpty(mEmail)){
                    ToastUtil.show(getString(R.string.email_not_empty), false);
                }else{
                    UIUtil.showLoading(EditPersonalEmailActivity.this,"");
                    if ("bp".equals(bp)) {
                        amayaPresenter.updateBpEmail(mEmail);
                    } else {
                        amayaPresenter.updateEmail(mEmail);
                    }
                }
            }
        });
    }

    public void onEventMainThread(AmayaEvent.EmailEvent event) {
        UIUtil.cancelLoading();
        if (event != null) {
            ToastUtil.show(getString(R.string.to_verification),true);
            finish();
        }
    }

    public void onEventMainThread(AmayaEvent.BpEmailEvent event) {
        EventBus.getDefault().post(new AmayaEvent.BpSuccessEvent(mEmail));
        UIUtil.cancelLoading();
        if (event != null) {
            // A failure while reading or saving the login record is caught here; finish is then
            // skipped, so the screen stays open.
            try {
                LoginResultBean loginBean = getLogin();
                if (null != loginBean) {
                    loginBean.setEmail(mEmail);
                    updateLogin(loginBean);
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread(AmayaEvent.EmailError event) {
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

    /**
     * 判断是不是一个合法的电子邮件地址
     */
    public boolean isEmail(String email) {
        String str = "^[a-zA-Z][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

}
