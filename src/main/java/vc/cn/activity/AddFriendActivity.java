/*
 * Friend-request screen: the user edits an introduction prefilled with their stored name and sends
 * it to the receiver id from the intent, optionally with their own startup attached. Startup
 * details come from values saved in AmayaSPUtil; when none is stored, the startup block is hidden.
 * The checkbox state at send time becomes the last argument of Easemob.sendTxtEventMSG.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.presenter.IAddFriendPersenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.UIUtil;

public class AddFriendActivity extends BaseActivity<IAddFriendPersenter> {
    @Bind(R.id.tv_startup_notice)
    TextView tv_startup_notice;
    @Bind(R.id.startup_block)
    RelativeLayout startup_block;
    @Bind(R.id.startup_check_box)
    CheckBox startup_check_box;
    @Bind(R.id.iv_programm_icon)
    RoundedImageView iv_programm_icon;
    @Bind(R.id.tv_app_name)
    TextView tv_app_name;
    @Bind(R.id.tv_app_pitch)
    TextView tv_app_pitch;
    @Bind(R.id.tv_meeting_count)
    TextView tv_meeting_count;
    @Bind(R.id.tv_concern_count)
    TextView tv_concern_count;
    @Bind(R.id.tv_navigate_count)
    TextView tv_navigate_count;
    @Bind(R.id.et_introduce_word)
    EditText et_introduce_word;
    /**
     * Receiver id from the "HX_ID" extra, read in showTitleBar; null if the extra is absent.
     */
    String HX_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);
        showTitleBar();
        setSelfStartup();
    }

    @Override
    protected IAddFriendPersenter setIAmayaPresenter() {
        // No presenter is created; sending goes straight through Easemob.
        return null;

    }

    private void showTitleBar() {
        setTitle("加好友");
        addItemImage(true, true,
                R.drawable.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Sends the current text with the checkbox state as the flag, then closes the screen, even
        // when the text is empty.
        addItemText(false, true, addRightView(this, "发送"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AddFriendActivity.this.startup_check_box.isChecked()) {
                    Easemob.sendTxtEventMSG(HX_ID, et_introduce_word.getText().toString(), true);
                } else {
                    Easemob.sendTxtEventMSG(HX_ID, et_introduce_word.getText().toString(), false);
                }
                finish();
            }
        });
        HX_ID = getIntent().getStringExtra("HX_ID");
        // Prefills the introduction with the stored "name_tg" value, empty if none, then puts the
        // cursor after it so typing appends.
        et_introduce_word.setText("你好，我是" + AmayaSPUtil.getString("name_tg", ""));
        Editable etext = et_introduce_word.getText();
        et_introduce_word.setSelection(etext.length());
    }

    /**
     * Tapping anywhere on the block flips the checkbox, e.g. checked becomes unchecked.
     */
    @OnClick(R.id.startup_block)
    void startup_block() {
        if(startup_check_box.isChecked()){
            startup_check_box.setChecked(false);
        }else{
            startup_check_box.setChecked(true);
        }
    }

    /**
     * With a stored startup, fills the block from the saved values and pre-checks the box so the
     * startup is sent by default; otherwise hides the block, so its click toggle cannot be
     * reached.
     */
    private void setSelfStartup() {
        if (AmayaSPUtil.getBoolean("hasStartup", false)) {
            tv_startup_notice.setText(R.string.send_startup_notice);
            tv_app_name.setText(AmayaSPUtil.getString("myStartupName", ""));
            tv_app_pitch.setText(AmayaSPUtil.getString("myStartupPitch", ""));
            // Counts are stored as strings and shown as they are; a missing key shows empty text.
            tv_meeting_count.setText(AmayaSPUtil.getString("myStartuptMeets_count", ""));
            tv_concern_count.setText(AmayaSPUtil.getString("myStartupFollows_count", ""));
            tv_navigate_count.setText(AmayaSPUtil.getString("myStartupVisits_count", ""));
            AmayaImageLoader.getInstance().displayImage(AmayaSPUtil.getString("myStartupAvatar", ""), iv_programm_icon, UIUtil.getDIO(R.drawable.none_prm));


            startup_check_box.setChecked(true);

        } else {
            tv_startup_notice.setText(R.string.create_startup_notice);
            startup_block.setVisibility(View.GONE);
        }
    }
}
