/*
 * Lets the user write a one-to-one consultation request to an investor and forwards it, with the
 * investor details from the launching intent, to PayInvitedActivity. On create it fills the
 * project card from the login data and closes the screen if that fails. The send button accepts
 * only a note of 10 to 300 characters, and unlike the review invite it sends no dimension list.
 * Tapping the project card opens the project editor for result 333, after which the card is
 * refreshed from shared preferences.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import vc.cn.R;
import vc.cn.bean.LoginResultBean;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;

/**
 * 一对一咨询界面
 */
public class InviteOneToOneActivity extends BaseActivity {
    @Bind(R.id.et_editprofile)
    EditText etEditprofile;
    @Bind(R.id.iv_program)
    RoundedImageView ivProgram;
    @Bind(R.id.tv_app_name)
    TextView tvAppName;
    @Bind(R.id.tv_app_desc)
    TextView tvAppDesc;
    @Bind(R.id.tv_app_percent)
    TextView tvAppPercent;
    private int program_id;
    private String program_name;
    private String program_pitch;
    private String programUrl;
    private String investorsName;//投资人姓名
    private int investor_id;//投资人id
    private int consultingFee;//咨询费
    private String avatarUrl;//投资人头像
    private String consulting_desc;
    private String invite_type;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // Returns null, so this screen supplies no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_one);
        // Binding must follow setContentView, because the binder looks up ids in the inflated
        // layout, and must precede initData, which writes to the bound views.
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        initData();
    }

    /**
     * Left empty; this screen has no tag list or listeners to set up.
     */
    private void initView() {

    }

    private void initData() {
        try {
            LoginResultBean user = getLogin();
            String desc = "当前资料完善度" + user.getProfile_completion() + "%，资料越完善，投资人接受点评率会更高 去完善资料>>";
            SpannableString spannableString = new SpannableString(desc);
            // The span colors only the last seven characters, the trailing 去完善资料>> prompt; with a
            // completion of 80 the text starts 当前资料完善度80% and only that tail is highlighted.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.active_colors)), desc.length() - 7, desc.length(), 0);
            tvAppPercent.setText(spannableString);
            investorsName = getIntent().getStringExtra("name");
            invite_type = getIntent().getStringExtra("invite_type");
            avatarUrl = getIntent().getStringExtra("avaUrl");
            consulting_desc = getIntent().getStringExtra("consulting_desc");
            // investor_id and consultingFee fall back to -1 when the intent lacks them, and are
            // forwarded unchanged.
            investor_id = getIntent().getIntExtra("investor_id", -1);
            consultingFee = getIntent().getIntExtra("consultingFee", -1);
            // If getLogin() or getStartup() throws, the catch below ends setup early and closes the
            // screen.
            LoginResultBean.StartupEntity startup = user.getStartup();
            program_id = startup.getId();
            program_name = startup.getName();
            program_pitch = startup.getPitch();
            programUrl = startup.getAvatar();
            tvAppName.setText(program_name);
            tvAppDesc.setText(program_pitch);
            AmayaImageLoader.getInstance().displayImage(programUrl, ivProgram, UIUtil.getDIO(R.drawable.none_prm));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("项目信息获取失败", true);
            finish();
        }
    }


    @OnClick({R.id.ll_complete, R.id.tv_send_yaoqing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_complete:
                // Opens the project editor with request code 333; onActivityResult refreshes the
                // card only when 333 also comes back as the result code.
                Intent intent = new Intent(this, ProgramDetailsTestActivity.class);
                intent.putExtra("program_id", program_id);
                intent.putExtra("program", "invite");
                intent.putExtra("avatar", programUrl);
                startActivityForResult(intent, 333);
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePageFinish");
                break;
            case R.id.tv_send_yaoqing:
                //点击发送邀请
                String content = etEditprofile.getText().toString();
                // An empty note fails this first check, so only lengths 10 to 300 are sent; for
                // example 9 characters is rejected and 300 is accepted.
                if (content.length() < 10) {
                    ToastUtil.show("填写字数请大于10字", true);
                } else if (content.length() > 300) {
                    ToastUtil.show("填写字数请少于300字", true);
                } else {
                    Intent intent1 = new Intent(this, PayInvitedActivity.class);
                    // The incoming name and avaUrl extras are passed on here as investors_name and
                    // avatarUrl.
                    intent1.putExtra("content", content);
                    intent1.putExtra("investor_id", investor_id);
                    intent1.putExtra("program_id", program_id);
                    intent1.putExtra("consultingFee", consultingFee);
                    intent1.putExtra("investors_name", investorsName);
                    intent1.putExtra("consulting_desc", consulting_desc);
                    intent1.putExtra("avatarUrl", avatarUrl);
                    intent1.putExtra("invite_type", invite_type);
                    startActivity(intent1);
                }
                // This analytics event fires on every tap of the send button, whether or not
                // validation passed.
                MobclickAgent.onEvent(XApplication.getContext(), "InvestorInvitePageInvite");
                break;
        }
    }

    private void showTitleBar() {
        setTitle("一对一咨询");
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePageBack");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both codes must be 333; any other result skips the refresh but still reaches the super
        // call.
        if (requestCode == 333 && resultCode == 333) {
            programUrl = AmayaSPUtil.getString("program_url", "");
            DiskCache diskCache = AmayaImageLoader.getInstance().getDiskCache();
            File file = null;
            if (diskCache != null) {
                file = diskCache.get(programUrl);
                if (file != null) {
                    // Wrapping the cached file path in the file scheme makes the loader show the
                    // locally cached image; if the URL has no disk cache entry, the current image
                    // stays.
                    String path = ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath());
                    AmayaImageLoader.getInstance().displayImage(path, ivProgram, UIUtil.getDIO(R.drawable.none_prm));
                }

            }

            //更新修改后的项目称和描述
            String name = AmayaSPUtil.getString("nameProgram", "");
            // Name and pitch are replaced only when the stored value is non-empty, so an empty
            // preference keeps the current text.
            if (!StringUtils.isEmpty(name)) {
                tvAppName.setText(name);
            }
            String pitch = AmayaSPUtil.getString("profile_pro", "");
            if (!StringUtils.isEmpty(pitch)) {
                tvAppDesc.setText(pitch);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.et_editprofile)
    void et_editprofile() {
        // Only logs an analytics event; tapping the note field does nothing else here.
        UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePageOtherQuestion");
    }
}
