/*
 * Screen for writing and publishing a review of a startup project that the user was invited to
 * comment on. onCreate binds views, then fills a guide line, project name, pitch and avatar from
 * the MineCommentItem passed in the intent. OnClick opens the project details, dials the inviter,
 * requests the inviter's profile for chat, or posts the review text. Both network requests answer
 * through handleJsonString, which routes by URL prefix. A successful post broadcasts EventBus
 * events and closes the screen, while a profile reply opens a chat screen using the hx_id saved
 * when the message button was pressed.
 */
package vc.cn.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.MineCommentItem;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;

public class CommentProgramActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.tv_guide_content)
    TextView tvGuideContent;
    @Bind(R.id.et_edit_comment)
    EditText etEditComment;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.iv_program)
    RoundedImageView ivProgram;
    @Bind(R.id.tv_app_name)
    TextView tvAppName;
    @Bind(R.id.tv_app_desc)
    TextView tvAppDesc;
    @Bind(R.id.tv_push)
    TextView tvPush;

    private MineCommentItem comment_item;
    /**
     * Saved by the message click and read later in enterChatActivity, after the profile reply
     * arrives.
     */
    private String hx_id;
    /**
     * Filled with the inviter's name from the profile reply and passed on as the chat screen's
     * title.
     */
    private String title = "";

    private int MAXLENTH = 300;
    /**
     * Starts at MAXLENTH (300), but onTextChanged then overwrites it with the current text length,
     * so afterTextChanged displays characters typed, e.g. 12 after typing 12.
     */
    private int Rest_Length = MAXLENTH;

    /**
     * No presenter is supplied; requests go straight through VCAPI and their replies are handled
     * in handleJsonString.
     */
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_program);
        ButterKnife.bind(this);

        showTitleBar();
        initView();
    }

    private void initView() {

        etEditComment.addTextChangedListener(this);

        // initView dereferences this item at once, and every click branch reads it, so the
        // starting intent must carry a comment_item extra.
        comment_item = (MineCommentItem) getIntent().getSerializableExtra("comment_item");
        MineCommentItem.StartupEntity startup = comment_item.getStartup();
        String program_name = startup.getName();
        tvAppName.setText(startup.getName());
        tvAppDesc.setText(startup.getPitch());
        AmayaImageLoader.getInstance().displayImage(startup.getAvatar(), ivProgram, UIUtil.getDIO(R.drawable.none_prm));
        int price = comment_item.getPrice();
        // Name and price are wrapped in orange font tags and rendered by Html.fromHtml; e.g. a
        // price of 50 shows the sentence with 50 highlighted.
        String program_name_html = "<font color='#ffbe00'>" + program_name + "</font>";
        String price_html = "<font color='#ffbe00'>" + price + "</font>";
        String content = "点评项目" + program_name_html + ",你能获得" + price_html + "元红包,并提升行业影响力.";
        tvGuideContent.setText(Html.fromHtml(content));

    }

    /**
     * One handler for four ids; the binder attaches a debounced listener to each, so rapid repeat
     * taps are dropped.
     */
    @OnClick({R.id.rl_program, R.id.ll_phone, R.id.ll_message, R.id.tv_push})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.rl_program:
                Intent programDetailsActivity = new Intent(CommentProgramActivity.this, ProgramDetailsTestActivity.class);
                programDetailsActivity.putExtra("program_id", comment_item.getStartup().getId());
                startActivity(programDetailsActivity);
                break;

            case R.id.ll_phone:

                Uri uri = Uri.parse("tel:" + comment_item.getInviter().getPhone());
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupCommentDetailCallBtn");
                break;

            case R.id.ll_message:

                // The loading indicator stays up until handleJsonString cancels it when the
                // profile reply arrives.
                UIUtil.showLoading(CommentProgramActivity.this);
                /**进入IM聊天*/
                hx_id = Easemob.transToHxid(comment_item.getInviter().getId() + "");
                VCAPI.getInstance(getVcHttpInterface()).getuserinfo(
                        String.valueOf(Easemob.HxidtransToId(hx_id)));
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupCommentDetailMessageBtn");
                break;

            case R.id.tv_push:
                String s_msg = etEditComment.getText().toString();
                // Empty text only shows a prompt. Otherwise the publish button is disabled while
                // the request runs, and handleJsonString re-enables it only on failure, since
                // success closes the screen.
                if (StringUtils.isEmpty(s_msg)) {
                    ToastUtil.show("请输入您对项目的评价");
                } else {
                    tvPush.setClickable(false);
                    UIUtil.showLoading(CommentProgramActivity.this);
                    VCAPI.getInstance(getVcHttpInterface()).inviteCommentStartup(
                            String.valueOf(comment_item.getId()), s_msg);
                }
                // The analytics event fires whether or not text was entered.
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupCommentDetailPublish");
                break;

            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Shows the length before the edit; afterTextChanged overwrites it right after with
        // Rest_Length.
        tvContentCount.setText(String.valueOf(etEditComment.getText().toString().length()));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (Rest_Length >= 0) {
            this.Rest_Length = s.length();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        tvContentCount.setText(String.valueOf(Rest_Length));
    }

    private void showTitleBar() {
        setTitle("项目点评");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // Loading is cancelled for every reply, success or failure, before the base class works
        // out the status.
        UIUtil.cancelLoading();
        int status = super.handleJsonString(urlId, jsonString);
        // On success, the reply's data field is handed on according to which request URL the urlId
        // starts with; any other URL is ignored.
        if (Constants.SUCCESS == status) {
            JSONObject json = (JSONObject) JSON.parse(jsonString);
            if (urlId.startsWith(AmayaUrls.INVITE_COMMENTS_POST)) {
                dealWithComment(json.getString("data"));
            } else if (urlId.startsWith(AmayaUrls.GETUSERINFO_WITH_GET)) {
                dealWithContact(json.getString("data"));
            }
        } else {
            // Any non-success reply re-enables publish, including a failed profile request.
            tvPush.setClickable(true);
        }
        return status;
    }

    private void dealWithContact(String data) {

        try {
            // A malformed reply only prints the stack trace, and no chat screen opens.
            JSONObject json = (JSONObject) JSON.parse(data);
            title = json.getString("name");
            enterChatActivity(json.getString("avatar"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts three events: guide finished, CurrentItemEvent(2), and the new comment id taken from
     * the reply. It then closes the screen.
     */
    private void dealWithComment(String data) {
        ToastUtil.show("发布成功", true);
        JSONObject jb = (JSONObject) JSON.parse(data);
        int id = jb.getIntValue("id");

        EventBus.getDefault().post(new AmayaEvent.GuideFinishEvent());
        EventBus.getDefault().post(new AmayaEvent.CurrentItemEvent(2));
        EventBus.getDefault().post(new AmayaEvent.CommentEvent(id));

        finish();
    }

    private void enterChatActivity(String avatar_you) {

        Intent intent = new Intent(CommentProgramActivity.this, ChatMSGActivity.class);
        intent.putExtra("HX_ID", hx_id);
        intent.putExtra("Title", title);
        intent.putExtra("avatarYou", avatar_you);
        // The user's own avatar is read from AmayaSPUtil under myAvatar, defaulting to an empty
        // string.
        intent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        startActivity(intent);
    }
}
