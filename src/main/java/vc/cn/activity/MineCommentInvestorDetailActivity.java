/*
 * Shows one invitation to comment on a startup and lays out the screen according to the item's
 * numeric status. onCreate registers with EventBus and binds views, then initView and initData
 * fill the screen, and each status method hides the switchable sections through clearUI before
 * showing its own. Replies for the remark fetch, the comment post and the inviter's profile come
 * back through handleJsonString, matched by request-code prefix. Accepting or rejecting runs in
 * AsyncTask subclasses. On resume the draft saved by the separate editor is reloaded, and a Remark
 * event or a successful post closes the screen.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.bean.MineCommentItem;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

/**
 * Every visible state comes from ic. The other fields cache values taken from it, such as the chat
 * id and the phone number, or record whether the draft must be reloaded.
 */
public class MineCommentInvestorDetailActivity extends BaseActivity {

    @Bind(R.id.iv_startup_avatar)
    RoundedImageView ivStartupAvatar;
    @Bind(R.id.tv_startup_name)
    TextView tvStartupName;
    @Bind(R.id.tv_startup_pitch)
    TextView tvStartupPitch;
    @Bind(R.id.iv_right_img)
    ImageView ivRightImg;
    @Bind(R.id.ll_comment_edit_body)
    RelativeLayout llCommentEditBody;
    @Bind(R.id.tv_other_question)
    TextView tvOtherQuestion;
    @Bind(R.id.rl_comment_investor_startup)
    RelativeLayout rlCommentInvestorStartup;
    @Bind(R.id.ll_comment_investor_contact)
    LinearLayout llCommentInvestorContact;
    @Bind(R.id.ll_comment_investor_comment_edit)
    LinearLayout llCommentInvestorCommentEdit;
    @Bind(R.id.ll_comment_investor_other_question)
    LinearLayout llCommentInvestorOtherQuestion;
    @Bind(R.id.ll_comment_investor_replay_remark)
    LinearLayout llCommentInvestorReplayRemark;
    @Bind(R.id.ll_comment_investor_red_bag)
    LinearLayout llCommentInvestorRedBag;
    @Bind(R.id.tv_other_reject_notice_new)
    TextView tvOtherRejectNoticeNew;
    @Bind(R.id.tv_no_interest)
    TextView tvNoInterest;
    @Bind(R.id.tv_yes_interest)
    TextView tvYesInterest;
    @Bind(R.id.ll_deal_withing_btn)
    LinearLayout llDealWithingBtn;
    @Bind(R.id.ll_reedit_remark)
    LinearLayout llReeditRemark;
    @Bind(R.id.ll_public_remark)
    LinearLayout llPublicRemark;
    @Bind(R.id.tv_red_bag_money)
    TextView tvRedBagMoney;
    @Bind(R.id.rl_red_bag)
    RelativeLayout rlRedBag;
    @Bind(R.id.tv_red_bag_notice)
    TextView tvRedBagNotice;
    @Bind(R.id.tv_other_question_name)
    TextView questionName;
    @Bind(R.id.iv_replay_remark_star1)
    ImageView ivReplayRemarkStar1;
    @Bind(R.id.iv_replay_remark_star2)
    ImageView ivReplayRemarkStar2;
    @Bind(R.id.iv_replay_remark_star3)
    ImageView ivReplayRemarkStar3;
    @Bind(R.id.iv_replay_remark_star4)
    ImageView ivReplayRemarkStar4;
    @Bind(R.id.iv_replay_remark_star5)
    ImageView ivReplayRemarkStar5;
    @Bind(R.id.tv_replay_remark)
    TextView tvReplayRemark;
    @Bind(R.id.ftf_comment_replay_remark)
    TagFlowLayout ftfCommentReplayRemark;
    @Bind(R.id.tv_edit_mine_comment)
    TextView tvEditMineComment;
    @Bind(R.id.ll_comment_investor_type)
    LinearLayout llCommentInvestorType;
    @Bind(R.id.tv_type_title)
    TextView tvTypeTITLE;
    @Bind(R.id.tv_type_content)
    TextView tvTypeContent;
    @Bind(R.id.invite_state5)
    ImageView inviteState5;

    /**
     * The invitation being shown. It stays null until initData reads it from the intent, and every
     * handler that touches it relies on that having happened.
     */
    MineCommentItem ic = null;

    /**
     * Read from the intent in initView. The values consulting and bp change the question header
     * and decide whether status1 shows the contact row or the title-bar icons.
     */
    String invite_type;

    /**
     * The inviter's chat id, built in initData from the inviter's numeric id. It is converted back
     * to that id whenever the profile is requested.
     */
    String HX_ID = "";
    /**
     * Set from the profile reply just before the chat opens, and passed to the chat as its title.
     */
    String Title = "";
    String phoneNum = "";

    /**
     * Becomes true once status1 has run. onResume then reloads the cached draft, so text saved by
     * the editing screen appears on return.
     */
    boolean isEditForPublishComment = false;

    /**
     * No presenter is used here. Network calls go through VCAPI, and their replies arrive in
     * handleJsonString.
     */
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_comment_investor_detail_new);
        // Registered before anything else so that a Remark event posted while this screen is open
        // reaches onEventMainThread. onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        // Views must be bound before initView and initData, because both methods write to them.
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        initData();
    }

    private void initView() {
        invite_type = getIntent().getStringExtra("invite_type");
        getIntent().getStringExtra("invite_type_title");
        // Only the consulting type relabels the question header. Other types keep the layout's
        // text.
        if ("consulting".equals(invite_type)) {
            questionName.setText("咨询需求");
        }
    }

    private void showTitleBar() {
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        try {
            // A missing extra, or an item without an inviter or a startup, throws here. The catch
            // below then leaves the layout as inflated, with no status applied.
            ic = (MineCommentItem) getIntent().getSerializableExtra("invite_comment");
            HX_ID = Easemob.transToHxid("" + ic.getInviter().getId());
            phoneNum = ic.getInviter().getPhone();

            // 初始化
            String other_question = ic.getComment_content();
            // An empty comment shows a fixed placeholder instead of a blank line.
            if (other_question.equals("")) {
                tvOtherQuestion.setText("暂无");
            } else {
                tvOtherQuestion.setText(other_question);
            }

            // 评论框的hint值
            tvEditMineComment.setHint("");

            // 项目头像和信息
            AmayaImageLoader.getInstance().displayImage(ic.getStartup().getAvatar(), ivStartupAvatar, UIUtil.getDIO(R.drawable.avatar));
            rlCommentInvestorStartup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToProgram();
                }
            });
            tvStartupName.setText(ic.getStartup().getName());
            tvStartupPitch.setText(ic.getStartup().getPitch());
            tvRedBagMoney.setText(ic.getPrice() + " 元");
            tvRedBagNotice.setText("接受邀请并点评项目，您将获得" + ic.getPrice() + "元红包您得影响力将随接受邀请数及或赞数不断上升");
            tvTypeTITLE.setText(ic.getInvite_type_title());
            // Fills the type line with the confirmed wording first. Status 5 overwrites it below
            // with the wording that opens with the inviter's name.
            setCommentType(true);

            // 切换不同的界面UI
            switch (ic.getStatus()) {
                // Statuses 6, 7, 8 and 9 reuse the layouts of 2, 1, 3 and 4. Status 0 and any
                // unlisted value get the error title.
                case 0:
                    statusDefault();
                    break;
                case 1:
                    status1();
                    break;
                case 2: // 拒绝
                    status2();
                    break;
                case 3:
                    status3();
                    break;
                case 4: // 已点评完
                    status4();
                    break;
                case 5: // 未接单
                    status5();
                    setCommentType(false);
                    break;
                case 6:
                    status6();
                    break;
                case 7:
                    status7();
                    break;
                case 8:
                    status8();
                    break;
                case 9:
                    status9();
                    break;
                default:
                    statusDefault();
            }

        } catch (Exception e) {
            // Any failure while the screen is being filled is only logged, so the screen stays
            // partly filled.
            e.printStackTrace();
        }
    }

    //项目点评
    private void status1() {
        // The editable state: accepted but not yet published. The contact row shows for
        // consulting; for bp it stays hidden and icons go into the title bar instead; for any
        // other type clearUI leaves it hidden.
        setTitle("项目点评");
        clearUI();
        if ("consulting".equals(invite_type)) {
            llCommentInvestorContact.setVisibility(View.VISIBLE);
        } else if ("bp".equals(invite_type)) {
            rightTitle();
            llCommentInvestorContact.setVisibility(View.GONE);
        }
        rlCommentInvestorStartup.setVisibility(View.VISIBLE);
        llCommentInvestorCommentEdit.setVisibility(View.VISIBLE);
        ivRightImg.setVisibility(View.VISIBLE);
        llPublicRemark.setVisibility(View.VISIBLE);
        inviteState5.setVisibility(View.GONE);

        // From here on, every resume reloads the draft.
        isEditForPublishComment = true;

        getCommentRemarkWords(); // 读取缓存的草稿

        // Tapping the comment body opens the separate editor instead of editing in place.
        setJumpToCommentRemarkActivity();
        // The hint shows only while the box is empty, that is, when no draft was found.
        tvEditMineComment.setHint("点击此处进入编辑页面");
    }

    // 已拒绝
    private void status2() {
        setTitle("已拒绝");
        clearUI();
        // clearUI never resets the type line, so once this state hides it, it stays hidden.
        llCommentInvestorType.setVisibility(View.GONE);
        rlCommentInvestorStartup.setVisibility(View.VISIBLE);
        llCommentInvestorOtherQuestion.setVisibility(View.VISIBLE);
        tvOtherRejectNoticeNew.setVisibility(View.VISIBLE);
        inviteState5.setVisibility(View.VISIBLE);
    }

    // 可重新编辑的点评，加载双方的点评
    private void status3() {
        setTitle("项目点评");
        clearUI();
        rlCommentInvestorStartup.setVisibility(View.VISIBLE);
        llCommentInvestorContact.setVisibility(View.VISIBLE);
        llCommentInvestorCommentEdit.setVisibility(View.VISIBLE);
        llReeditRemark.setVisibility(View.VISIBLE);

        // The remark fetch replies through handleJsonString, which closes this loading indicator
        // and fills the comment box and the startup's rating.
        UIUtil.showLoading(this);
        VCAPI.getInstance(getVcHttpInterface()).replayRemark(ic.getId() + "");
    }

    // 已点评完
    private void status4() {
        setTitle("已完成");
        clearUI();
        rlCommentInvestorStartup.setVisibility(View.VISIBLE);
        llCommentInvestorContact.setVisibility(View.VISIBLE);
        llCommentInvestorCommentEdit.setVisibility(View.VISIBLE);
        llCommentInvestorReplayRemark.setVisibility(View.VISIBLE);
        llReeditRemark.setVisibility(View.VISIBLE);

        UIUtil.showLoading(this);
        // Differs from status3 only in also showing the startup's rating section.
        VCAPI.getInstance(getVcHttpInterface()).replayRemark(ic.getId() + "");
    }

    // 未接单
    private void status5() {
        setTitle("待处理");
        clearUI();
        rlCommentInvestorStartup.setVisibility(View.VISIBLE);
        llCommentInvestorOtherQuestion.setVisibility(View.VISIBLE);
        llCommentInvestorRedBag.setVisibility(View.VISIBLE);
        llDealWithingBtn.setVisibility(View.VISIBLE);
        inviteState5.setVisibility(View.VISIBLE);

        // Only this state wires the red bag and the accept and reject buttons.
        redBtnNoBtnYesBtnOnClick();

    }

    private void status6() {
        status2();
    }

    private void status7() {
        status1();
    }

    private void status8() {
        status3();
    }

    //     点评完成
    private void status9() {
        status4();
    }

    private void statusDefault() {
        clearUI();
        // The title is set after clearUI, so the screen shows only the error title and the
        // sections clearUI does not touch.
        setTitle("状态错误,请返回再试.");
    }

    // 根据不同的情况添加不同UI的点评类型
    private void setCommentType(boolean isConfirm) {
        // With true, the text reads as a comment request on the named startup. With false, it
        // opens with the inviter's name, and tapping that name leads to a chat.
        if (isConfirm) {
            String startup_name = ic.getStartup().getName();
            SpannableString span2 = new SpannableString(startup_name);
            ClickableSpan click_startup_name = new CopyOfShuoMClickableSpan(startup_name, this);
            // The span covers the whole name, from 0 to its length; a five-character name gives 0
            // to 5. INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not
            // at its end.
            span2.setSpan(click_startup_name, 0, startup_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTypeContent.setText("点评项目");
            tvTypeContent.append(span2);
            tvTypeContent.append("，你能获得" + ic.getPrice() + "元红包，并提升行业影响力。");
            // Without LinkMovementMethod the TextView would draw the spans but ignore taps on
            // them.
            tvTypeContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            String startup_owner = ic.getInviter().getName();
            String startup_name = ic.getStartup().getName();
            SpannableString span1 = new SpannableString(startup_owner);
            SpannableString span2 = new SpannableString(startup_name);
            ClickableSpan click_startup_owner = new ShuoMClickableSpan(startup_owner, this);
            ClickableSpan click_startup_name = new CopyOfShuoMClickableSpan(startup_name, this);
            span1.setSpan(click_startup_owner, 0, startup_owner.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span2.setSpan(click_startup_name, 0, startup_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Cleared first because append keeps whatever text is already there.
            tvTypeContent.setText("");
            tvTypeContent.append(span1);
            tvTypeContent.append("想和你一起聊一聊他的项目");
            tvTypeContent.append(span2);
            tvTypeContent.append("，接单并点评项目，你能获得" + ic.getPrice() + "元红包，并提升行业影响力。");
            tvTypeContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    // 清除UI，隐藏各状态下可切换的区域
    private void clearUI() {
        // Rows not listed here, such as the type line, the badge and the publish and re-edit rows,
        // keep whatever visibility they had before.
        rlCommentInvestorStartup.setVisibility(View.GONE);
        llCommentInvestorContact.setVisibility(View.GONE);
        llCommentInvestorCommentEdit.setVisibility(View.GONE);
        ivRightImg.setVisibility(View.GONE);
        llCommentInvestorOtherQuestion.setVisibility(View.GONE);
        llCommentInvestorReplayRemark.setVisibility(View.GONE);
        llCommentInvestorRedBag.setVisibility(View.GONE);
        llDealWithingBtn.setVisibility(View.GONE);
        tvOtherRejectNoticeNew.setVisibility(View.GONE);
    }

    // 显示评论：自己的点评填入编辑框，其他人的点评显示星级和标签
    private void showReplyRemark(JSONObject data) {
        try {
            // Read as a string and parsed again, which accepts the array whether it arrives as a
            // nested value or as text.
            JSONArray cc_arr = new JSONArray(data.getString("comments"));
            for (int i = 0; i < cc_arr.length(); i++) {
                JSONObject c = new JSONObject(String.valueOf(cc_arr.get(i)));
                JSONObject u = new JSONObject(c.getString("user"));
                // The stored user id is text, so the numeric id is turned into a string before the
                // comparison. A comment by this user goes into the edit box; any other fills the
                // stars and tags.
                if (("" + u.getInt("id")).equals(AmayaSPUtil.getString("id", ""))) {   // owner是自己
                    tvEditMineComment.setText(c.getString("comment"));
                    tvEditMineComment.setTextColor(getResources().getColor(R.color.ctcolor_black_c));
                } else {                                                                  // owner 是创业者
                    Log.d("tin1ReplayRemarkUser", u.toString());
                    // The first missing key throws out of the loop, so the comments after it are
                    // not shown.
                    fillBtnToReplyFLow(c.getJSONArray("tag_list"), c.getInt("evaluate_score"), c.getString("evaluate_desc"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创业者点评类
    private void fillBtnToReplyFLow(JSONArray tag_list, int evaluate_score, String evaluate_desc) {
        // The score fills that many stars from the left. For example, 3 sets stars 1 to 3 to the
        // filled image and leaves 4 and 5 as laid out; a score outside 1 to 5 fills none.
        switch (evaluate_score) {
            case 1:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                break;
            case 2:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar2.setImageResource(R.drawable.yidianji);
                break;
            case 3:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar2.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar3.setImageResource(R.drawable.yidianji);
                break;
            case 4:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar2.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar3.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar4.setImageResource(R.drawable.yidianji);
                break;
            case 5:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar2.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar3.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar4.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar5.setImageResource(R.drawable.yidianji);
                break;
            default:
                break;
        }
        List<String> mVals = new ArrayList<String>();
        // Each tag is turned into text. A failing entry is logged and skipped while the others are
        // still added.
        for (int i = 0; i < tag_list.length(); i++) {
            try {
                mVals.add(String.valueOf(tag_list.get(i)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Each tag becomes a TextView inflated from the small tag layout.
        ftfCommentReplayRemark.setAdapter(new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false so that the flow layout, not inflate, adds the view.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv2_blue, ftfCommentReplayRemark, false);
                tv.setText(s);
                return tv;
            }

        });
        // An empty description hides the text line instead of showing a blank one.
        if (!evaluate_desc.equals("")) {
            tvReplayRemark.setText(evaluate_desc);
        } else {
            tvReplayRemark.setVisibility(View.GONE);
        }
    }

    // 红包事件
    private void redBtnNoBtnYesBtnOnClick() {

        // 红包点击方法
        rlRedBag.setOnClickListener(new View.OnClickListener() {
            // Tapping the red bag explains the reward. Its confirm button leads into the same
            // accept confirmation that the accept button opens.
            @Override
            public void onClick(View view) {
                View view2 = View.inflate(MineCommentInvestorDetailActivity.this, R.layout.red_bag_dialog, null);
                TextView tv_noticeview = (TextView) view2.findViewById(R.id.tv_red_notice);
                tv_noticeview.setText("接单并点评项目，就能获得创业者附赠" + ic.getPrice() + "元红包!");
                // Every dialog here follows one pattern: fill view2, pass it to customDialog, then
                // wire its two buttons. Each button closes the dialog from getDialog when that is
                // not null.
                customDialog(view2);
                TextView cancel = (TextView) view2.findViewById(R.id.cancel);
                TextView ensure = (TextView) view2.findViewById(R.id.ensure);
                ensure.setText("我要红包");

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog1 = getDialog();
                        if (dialog1 != null) dialog1.dismiss();
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog1 = getDialog();
                        if (dialog1 != null) dialog1.dismiss();
                        to_remarking();
                        UmengClick.clickEvent(true, XApplication.getContext(),"InviteCommentRedPacketYes");
                    }
                });
                UmengClick.clickEvent(true, XApplication.getContext(),"InviteCommentRedPacket");
            }
        });


        // 拒绝接收邀请
        tvNoInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here cancel is the rejecting button and ensure only closes the dialog, the
                // opposite of the other dialogs.
                View view2 = View.inflate(MineCommentInvestorDetailActivity.this, R.layout.red_bag_dialog, null);
                ((TextView) view2.findViewById(R.id.tv_red_notice)).setText("就这样拒绝邀请，创业者可能会很失望噢~");
                customDialog(view2);
                TextView cancel = (TextView) view2.findViewById(R.id.cancel);
                cancel.setText("残忍拒绝");
                TextView ensure = (TextView) view2.findViewById(R.id.ensure);
                ensure.setText("考虑一下");

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog1 = getDialog();
                        if (dialog1 != null) dialog1.dismiss();
                        // Sends 2, the same value that initData maps to the rejected layout.
                        new PostJuDanAsyncTask().execute(ic.getId(), 2);
                        UmengClick.clickEvent(true, XApplication.getContext(),"InviteCommentRedPacketNo");

                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog1 = getDialog();
                        if (dialog1 != null) dialog1.dismiss();
                    }
                });


                UmengClick.clickEvent(true, XApplication.getContext(),"RejectInviteCommentBtn");

            }
        });


        // 接受点评
        tvYesInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                to_remarking();
                UmengClick.clickEvent(true, XApplication.getContext(),"AcceptInviteCommentBtn");

            }
        });


    }

    // 通过一个dialog 调OrderAsyncTask
    private void to_remarking() {
        // A confirmation before accepting. Confirming posts 1, the value that initData maps to the
        // editable layout.
        View view2 = View.inflate(MineCommentInvestorDetailActivity.this, R.layout.red_bag_dialog, null);
        ((TextView) view2.findViewById(R.id.tv_red_notice)).setText("确认接单，开始了解并点评项目吗?");
        customDialog(view2);
        TextView cancel = (TextView) view2.findViewById(R.id.cancel);
        TextView ensure = (TextView) view2.findViewById(R.id.ensure);
        ensure.setText("接单");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog1 = getDialog();
                if (dialog1 != null) dialog1.dismiss();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog1 = getDialog();
                if (dialog1 != null) dialog1.dismiss();
                new PostOrderAsyncTask().execute(ic.getId(), 1);
            }
        });
    }

    // 拒绝订单的异步任务
    class PostJuDanAsyncTask extends BaseAsyncTask<Integer, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(MineCommentInvestorDetailActivity.this, "");
        }

        @Override
        protected String doInBackground(Integer... params) {
            // params[0] is the item id and params[1] the status, so execute must pass both, in
            // that order.
            return VCAPI.UPDATE_STATUS(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                JSONObject res = new JSONObject(s);
                // On success, EventBus subscribers are told the comment state changed and the
                // screen closes. Any other code only removes the loading indicator.
                if (res.getInt("code") == Constants.SUCCESS) {
                    EventBus.getDefault().post(new AmayaEvent.InvestCommentEvent(true));
                    ToastUtil.show("拒绝成功!", true);
                    finish();
                }
            } catch (Exception e) {
                // A reply that cannot be parsed as JSON with a code is reported as a network
                // error.
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 接受点评 订单的异步任务
    class PostOrderAsyncTask extends BaseAsyncTask<Integer, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(MineCommentInvestorDetailActivity.this, "");
        }

        @Override
        protected String doInBackground(Integer... params) {
            return VCAPI.UPDATE_STATUS(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                JSONObject res = new JSONObject(s);
                if (res.getInt("code") == Constants.SUCCESS) {
                    // On success the screen changes in place to the editable layout instead of
                    // closing. The type line is then rewritten in the confirmed wording, replacing
                    // the text that status5 put there.
                    status1();
                    String startup_name = ic.getStartup().getName();
                    SpannableString span2 = new SpannableString(startup_name);
                    ClickableSpan click_startup_name = new CopyOfShuoMClickableSpan(startup_name, MineCommentInvestorDetailActivity.this);
                    span2.setSpan(click_startup_name, 0, startup_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTypeContent.setText("点评项目");
                    tvTypeContent.append(span2);
                    tvTypeContent.append("，你能获得" + ic.getPrice() + "元红包，并提升行业影响力。");
                    tvTypeContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // 验证输入的是否符合条件
    private boolean verify_input() {
        boolean isValid = false;
        // An empty comment box stops publishing and shows a toast.
        if (tvEditMineComment.getText().length() < 1) {
            ToastUtil.show("请输入评论", true);
        } else if (String.valueOf(ic.getId()).equals("")) {
            ToastUtil.show("暂时无法评论", true);
        } else {
            isValid = true;
        }
        return isValid;
    }

    // 发布点评
    @OnClick(R.id.ll_public_remark)
    void ll_public_remark() {
        // 验证输入
        if (verify_input()) {

            // The post is sent only after the user confirms. Its reply arrives in handleJsonString
            // under the post request code.
            View view2 = View.inflate(MineCommentInvestorDetailActivity.this, R.layout.red_bag_dialog, null);
            ((TextView) view2.findViewById(R.id.tv_red_notice)).setText("请确认发布你的点评");
            customDialog(view2);
            TextView cancel = (TextView) view2.findViewById(R.id.cancel);
            TextView ensure = (TextView) view2.findViewById(R.id.ensure);
            cancel.setText("再看看");
            ensure.setText("发布");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog1 = getDialog();
                    if (dialog1 != null) dialog1.dismiss();
                }
            });

            ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog1 = getDialog();
                    if (dialog1 != null) dialog1.dismiss();


                    Log.d("1111EMC", tvEditMineComment.getText().toString());
                    new JSONObject();
                    // Sends the text currently shown in the box, which holds the draft loaded from
                    // the editor's cache.
                    VCAPI.getInstance(getVcHttpInterface()).inviteCommentStartup((ic.getId()) + "", tvEditMineComment.getText().toString());
                    UmengClick.clickEvent(true, XApplication.getContext(),"StartupCommentDetailPublish");


                }
            });

        }
    }

    // 去私信
    @OnClick(R.id.ll_contact_send_msg)
    void ll_contact_send_msg() {
        // The chat needs the other user's name and avatar, so the profile is fetched first.
        // handleJsonString opens the chat when the profile arrives.
        UIUtil.showLoading(this);
        // HX_ID is turned back into the numeric id it was built from in initData.
        VCAPI.getInstance(getVcHttpInterface()).getuserinfo(Easemob.HxidtransToId(HX_ID) + "");
        UmengClick.clickEvent(true, XApplication.getContext(),"StartupCommentDetailMessageBtn");

    }

    // 打电话
    @OnClick(R.id.ll_contact_phone)
    void ll_contact_phone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Uri uri = Uri.parse("tel:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
        UmengClick.clickEvent(true, XApplication.getContext(),"StartupCommentDetailCallBtn");

    }

    // 去聊天
    private void jumpToChatMSGActivity(String avatarYou) {
        // Title must already hold the profile name. handleJsonString sets it just before calling
        // this method.
        Intent i = new Intent(this, ChatMSGActivity.class);
        i.putExtra("HX_ID", HX_ID);
        i.putExtra("Title", Title);
        i.putExtra("avatarYou", avatarYou);
        i.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        startActivity(i);
    }


    // 去项目
    private void jumpToProgram() {
        // Opens the startup detail page for this item's startup, passing search as the mode.
        Intent i = new Intent(XApplication.getContext(), ProgramDetailsTestActivity.class);
        i.putExtra("program_id", ic.getStartup().getId());
        i.putExtra("vc_type", "search");
        startActivity(i);
    }


    // 读取本地缓存的点评草稿
    private void getCommentRemarkWords() {
        // The key joins the item id and the comment id as text; id 12 with comment_id 7 gives
        // EditMineComment127. The editing screen must save under the same key for the draft to
        // appear.
        String cacheEditMineComment = AmayaSPUtil.getString("EditMineComment" + ic.getId() + ic.getComment_id(), "");
        // An empty cache leaves the current text as it is, including a comment already filled from
        // the server.
        if (cacheEditMineComment.length() > 0) {
            tvEditMineComment.setText(cacheEditMineComment);
        }
    }

    // 重新编辑
    @OnClick(R.id.ll_reedit_remark)
    void ll_reedit_remark() {
        // Re-editing switches to the editable layout, which reloads the draft and shows the
        // publish row.
        status1();
    }

    private void setJumpToCommentRemarkActivity() {
        // The editor gets the current text as a CharSequence, along with the ids it needs to build
        // the draft key and the invite type.
        llCommentEditBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineCommentInvestorDetailActivity.this, MineCommentRemarkActivity.class);
                intent.putExtra("id", ic.getId() + "");
                intent.putExtra("comment_id", ic.getComment_id() + "");
                intent.putExtra("edit_word", tvEditMineComment.getText());
                intent.putExtra("invite_type", invite_type);
                String hint_words = "";
                intent.putExtra("hint_word", hint_words);
                startActivity(intent);
                UmengClick.clickEvent(true, XApplication.getContext(),"StartupCommentDetailEdit");

            }
        });
    }

    // 收到点评事件后关闭页面
    public void onEventMainThread(AmayaEvent.Remark event) {
        // EventBus finds this method by its name and calls it on the main thread. Renaming it
        // would stop the screen closing after a Remark event.
        finish();
    }

    /**
     * Each branch compares the request code against the start of an endpoint constant. The method
     * returns 1 whatever happens.
     */
    @Override
    public int handleJsonString(String requestCode, String jsonString) {
        super.handleJsonString(requestCode, jsonString);
        // Runs for every reply, so the loading indicator from any request started with showLoading
        // closes here whatever the outcome.
        UIUtil.cancelLoading();

        // 获取点评
        if (requestCode.startsWith(AmayaUrls.INVITE_COMMENTS_GET)) {
            Log.d("tin1remarks", jsonString);
            try {
                JSONObject resultJson = new JSONObject(jsonString);
                if (resultJson.getInt("code") == Constants.SUCCESS) {
                    // data is read as a string and parsed again, the same way comments is handled.
                    showReplyRemark(new JSONObject(resultJson.getString("data")));
                }
            } catch (Exception e) {
                ToastUtil.show("网络错误", true);
            }
        }
        // 评论发布
        else if (requestCode.startsWith(AmayaUrls.INVITE_COMMENTS_POST)) {
            Log.d("tin1RemarkStartup....", jsonString);
            try {
                JSONObject resultJson = new JSONObject(jsonString);
                if (resultJson.getInt("code") == Constants.SUCCESS) {
                    Log.d("tin1评论成功", "true");
                    ToastUtil.show("点评成功", true);
                    // Subscribers are notified before finish closes this screen.
                    EventBus.getDefault().post(new AmayaEvent.InvestCommentEvent(true));
                    finish();
                } else {
                    ToastUtil.show("点评失败", true);
                }
            } catch (Exception e) {
                ToastUtil.show("网络错误", true);
            }
        }

        // 获取对方用户基本信息
        else if (requestCode.startsWith(AmayaUrls.GETUSERINFO_WITH_GET)) {
            Log.d("tin1userInfoYou", jsonString);
            UIUtil.cancelLoading();
            try {
                JSONObject o = new JSONObject(jsonString);
                if (o.getInt("code") == Constants.SUCCESS) {
                    JSONObject data = new JSONObject(o.getString("data"));
                    // Set before the jump, because jumpToChatMSGActivity passes Title on to the
                    // chat.
                    Title = data.getString("name");
                    jumpToChatMSGActivity(data.getString("avatar"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    //右侧的title
    public void rightTitle() {
        // For the bp type, adds message and phone icons to the title bar. They do the same as
        // tapping the contact rows.
        View viewContact = View.inflate(this, R.layout.right_title, null);
        addRightGroupView(this, viewContact, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both icons and tells them apart by view id; any other id
                // does nothing.
                switch (v.getId()) {
                    case R.id.iv_message:
                        UIUtil.showLoading(MineCommentInvestorDetailActivity.this);
                        VCAPI.getInstance(getVcHttpInterface()).getuserinfo(Easemob.HxidtransToId(HX_ID) + "");
                        UmengClick.clickEvent(true, XApplication.getContext(),"StartupCommentDetailMessageBtn");
                        break;
                    case R.id.iv_phone:
                        Uri uri = Uri.parse("tel:" + phoneNum);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                        UmengClick.clickEvent(true, XApplication.getContext(),"StartupCommentDetailCallBtn");
                        break;
                }

            }
        });
    }

    /**
     * The link on the inviter's name. A tap fetches the inviter's profile, and the reply then
     * opens the chat.
     */
    public class ShuoMClickableSpan extends ClickableSpan {
        String string;
        Context context;

        public ShuoMClickableSpan(String string, Context context) {
            this.string = string;
            this.context = context;
        }

        //点击事件
        @Override
        public void onClick(View widget) {

            // Uses the outer activity both for the loading indicator and for the request.
            UIUtil.showLoading(MineCommentInvestorDetailActivity.this);
            VCAPI.getInstance(getVcHttpInterface()).getuserinfo(Easemob.HxidtransToId(HX_ID) + "");
        }

        //对Text文字进行操作的方法
        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set. super is not called, so the default underline is not drawn.
            ds.setColor(Color.parseColor("#008ae6"));   //设置文本颜色
        }

    }

    /**
     * The link on the startup's name. A tap opens the startup detail page.
     */
    public class CopyOfShuoMClickableSpan extends ClickableSpan {
        String string;
        Context context;

        public CopyOfShuoMClickableSpan(String string, Context context) {
            this.string = string;
            this.context = context;
        }

        //点击事件
        @Override
        public void onClick(View widget) {

            jumpToProgram();
        }

        //对Text文字进行操作的方法
        @Override
        public void updateDrawState(TextPaint ds) {
            // The same fixed colour as the inviter link, also without an underline.
            ds.setColor(Color.parseColor("#008ae6"));

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after status1 has run, so states that show the server's comment are not
        // overwritten by a cached draft.
        if (isEditForPublishComment) {
            getCommentRemarkWords(); // 刷新草稿
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
