/*
 * Lets the user build a review invitation for an investor: it shows the user's own project, lets
 * them pick review dimensions as tags and type an optional note, then forwards everything to
 * PayInvitedActivity. On create it starts a background request for the dimension list, reads the
 * investor details from the launching intent and fills the project card from the login data. The
 * request's result is split into two parallel lists, labels for the tag layout and keys that the
 * selection listener copies into the chosen-keys list. Tapping the project card opens the project
 * editor for result 333, and the card is then refreshed from shared preferences.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import vc.cn.R;
import vc.cn.bean.DimensionUpdateBean;
import vc.cn.bean.LoginResultBean;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

/**
 * 红包点评邀请界面
 */
public class InviteActivity extends BaseActivity {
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
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    /**
     * Tag labels shown in mFlowLayout; entry i pairs with cacheKeyLists entry i because flowView
     * appends to both lists in the same loop.
     */
    private List<String> dimensionLists;
    /**
     * Keys of the currently selected tags, rebuilt on every selection change and sent as the
     * dimens extra; an empty list blocks sending.
     */
    private ArrayList<String> cachedimensionLists;
    private int program_id;
    private String program_name;
    private String program_pitch;
    private String programUrl;
    private String investorsName;//投资人姓名
    private int investor_id;//投资人id
    private int consultingFee;//咨询费
    private String avatarUrl;//投资人头像
    private String consulting_desc;
    private List<String> cacheKeyLists;
    private String invite_type;
    private HashMap<String, String> tagNames;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // Returns null, so this screen supplies no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Binding must follow setContentView, since the binder looks up each id in the inflated
        // layout, and must precede initView and initData, which use the bound fields.
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        initData();
    }

    private void initView() {
        dimensionLists = new ArrayList<>();
        cachedimensionLists = new ArrayList<String>();
        cacheKeyLists = new ArrayList<String>();
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The listener receives the whole set of selected positions each time, so the list
                // is cleared and rebuilt; selecting positions 0 and 2, for example, yields the
                // keys at indexes 0 and 2 of cacheKeyLists.
                cachedimensionLists.clear();
                for (Integer index : selectPosSet) {
                    cachedimensionLists.add(cacheKeyLists.get(index));
                }
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePageDimensionClick");
            }
        });
    }

    private void initData() {
        // The dimension request starts first; its result is handled later in
        // CommnetAsyncTask.onPostExecute, which fills the tag layout through flowView.
        new CommnetAsyncTask().execute();
        investorsName = getIntent().getStringExtra("name");
        invite_type = getIntent().getStringExtra("invite_type");
        avatarUrl = getIntent().getStringExtra("avaUrl");
        consulting_desc = getIntent().getStringExtra("consulting_desc");
        // investor_id and consultingFee fall back to -1 when the launching intent lacks them, and
        // are forwarded unchanged to PayInvitedActivity.
        investor_id = getIntent().getIntExtra("investor_id", -1);
        consultingFee = getIntent().getIntExtra("consultingFee", -1);
        try {
            LoginResultBean user = getLogin();
            String desc = "当前资料完善度" + user.getProfile_completion() + "%，资料越完善，投资人接受点评率会更高 去完善资料>>";
            SpannableString spannableString = new SpannableString(desc);
            // The span colors only the last seven characters, the trailing 去完善资料>> prompt; with a
            // completion of 60 the text starts 当前资料完善度60% and only that tail is highlighted.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.active_colors)), desc.length() - 7, desc.length(), 0);
            tvAppPercent.setText(spannableString);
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
                // Checks run in order and only the first failing one is shown: missing project, no
                // dimension selected, more than 50 characters, then 1 to 9 characters. An empty
                // note passes, so lengths 0 and 10 to 50 are sent; for example 5 characters is
                // rejected and 30 is accepted.
                if (program_id == 0) {
                    ToastUtil.show("项目信息获取失败，请稍后重试", true);
                } else if (cachedimensionLists != null && cachedimensionLists.size() == 0) {
                    ToastUtil.show("点评维度至少选择一个", true);
                } else if (content.length() > 50) {
                    ToastUtil.show("填写字数请少于50字", true);
                } else if ((content.length() < 10) && (content.length() > 0)) {
                    ToastUtil.show("填写字数请多于10字", true);
                } else {
                    Intent intent1 = new Intent(this, PayInvitedActivity.class);
                    // The selected keys travel as a string list; the incoming name and avaUrl
                    // extras are passed on here as investors_name and avatarUrl.
                    intent1.putStringArrayListExtra("dimens", cachedimensionLists);
                    intent1.putExtra("content", content);
                    intent1.putExtra("investor_id", investor_id);
                    intent1.putExtra("program_id", program_id);
                    intent1.putExtra("invite_type", invite_type);
                    intent1.putExtra("consultingFee", consultingFee);
                    intent1.putExtra("investors_name", investorsName);
                    intent1.putExtra("consulting_desc", consulting_desc);
                    intent1.putExtra("avatarUrl", avatarUrl);
                    startActivity(intent1);
                }
                // This analytics event fires on every tap of the send button, whether or not
                // validation passed.
                MobclickAgent.onEvent(XApplication.getContext(), "InvestorInvitePageInvite");
                break;
        }
    }

    private void showTitleBar() {
        setTitle("红包点评");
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
            // programUrl is replaced even when the preference is empty, and a later tap on the
            // card passes that value as the avatar extra.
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


    class CommnetAsyncTask extends BaseAsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Returns the raw response text, which onPostExecute parses.
            return VCAPI.COMMENT_LATITUDE();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Parse errors and malformed entries met inside flowView land in this catch and
                // are only logged, leaving the tag area without an adapter.
                DimensionUpdateBean dimensionUpdateBean = JSONObject.parseObject(s, DimensionUpdateBean.class);
                // Tags are built only when the code equals Constants.SUCCESS; any other code
                // leaves the layout unfilled.
                if (Constants.SUCCESS == dimensionUpdateBean.getCode()) {
                    List<String> data = dimensionUpdateBean.getData();
                    flowView(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void flowView(List<String> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Each entry is comma-separated with the key first and the label second, so an
                // entry "a,b" adds "b" to the shown tags and "a" to the keys; an entry without a
                // comma makes s[1] out of range, and the exception reaches onPostExecute's catch.
                String[] s = data.get(i).split(",");
                // These null checks skip the lists once onDestroy has cleared them.
                if (dimensionLists != null) {
                    dimensionLists.add(s[1]);
                }
                if (cacheKeyLists != null) {
                    cacheKeyLists.add(s[0]);
                }
            }

            if (mFlowLayout != null) {
                final LayoutInflater mInflater = LayoutInflater.from(this);
                // The adapter wraps dimensionLists, so the positions the select listener reports
                // line up with indexes in cacheKeyLists.
                mFlowLayout.setAdapter(new TagAdapter<String>(dimensionLists) {
                    @Override
                    public View getView(FlowLayout parent, int position, String ustring) {

                        // Each tag is inflated from flow_layout_item with the tag layout as parent
                        // but not attached, leaving attachment to the tag layout itself.
                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_layout_item,
                                mFlowLayout, false);
                        tv.setText(ustring);
                        return tv;
                    }
                });

            }
        }

    }

    @OnClick(R.id.et_editprofile)
    void et_editprofile() {
        // Only logs an analytics event; tapping the note field does nothing else here.
        UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePageOtherQuestion");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the lists when the screen ends; if the dimension result arrives afterwards,
        // flowView's null checks skip them.
        if (dimensionLists != null)
            dimensionLists = null;
        if (cachedimensionLists != null)
            cachedimensionLists = null;
        if (cacheKeyLists != null)
            cacheKeyLists = null;
    }
}
