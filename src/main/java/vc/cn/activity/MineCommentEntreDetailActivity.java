/*
 * Shows the detail of one paid comment invitation, passed in the Intent as a MineCommentItem, and
 * lays out the screen for its status code. onCreate binds views, then initView reads invite_type.
 * initData then fills price, names and question text and picks a page_step method by status. Each
 * page calls clearUI, paints the progress chain and shows its own sections. Remark and user info
 * requests return through handleJsonString, which fills the remark section or opens the chat.
 * EventBus events redraw the page as finished or close it.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class MineCommentEntreDetailActivity extends BaseActivity {
    @Bind(R.id.iv_appoint)
    ImageView ivAppoint;
    @Bind(R.id.appoint_line)
    TextView appointLine;
    @Bind(R.id.iv_pay)
    ImageView ivPay;
    @Bind(R.id.pay_line)
    TextView payLine;
    @Bind(R.id.iv_receive)
    ImageView ivReceive;
    @Bind(R.id.receive_line)
    TextView receiveLine;
    @Bind(R.id.iv_comment)
    ImageView ivComment;
    @Bind(R.id.comment_line)
    TextView commentLine;
    @Bind(R.id.iv_comment_back)
    ImageView ivCommentBack;
    @Bind(R.id.pay_status)
    TextView payStatus;
    @Bind(R.id.recevie_status)
    TextView recevieStatus;
    @Bind(R.id.comment_status)
    TextView commentStatus;
    @Bind(R.id.comment_back_status)
    TextView commentBackStatus;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_app_name)
    TextView tvAppName;
    @Bind(R.id.tv_other_question_name)
    TextView questionName;
    @Bind(R.id.ll_comment_entre_pay_info)
    LinearLayout llCommentEntrePayInfo;
    @Bind(R.id.tv_other_question)
    TextView tvOtherQuestion;
    @Bind(R.id.ll_comment_investor_other_question)
    LinearLayout llCommentInvestorOtherQuestion;
    @Bind(R.id.iv_right_img)
    ImageView ivRightImg;
    @Bind(R.id.tv_edit_mine_comment)
    TextView tvEditMineComment;
    @Bind(R.id.iv_startup_comment_shadow)
    ImageView ivStartupCommentShadow;
    @Bind(R.id.ll_comment_investor_comment_edit)
    LinearLayout llCommentInvestorCommentEdit;
    @Bind(R.id.tv_replay_remark_name)
    TextView tvReplayRemarkName;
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
    @Bind(R.id.ftf_comment_replay_remark)
    TagFlowLayout ftfCommentReplayRemark;
    @Bind(R.id.tv_replay_remark)
    TextView tvReplayRemark;
    @Bind(R.id.ll_comment_investor_replay_remark)
    LinearLayout llCommentInvestorReplayRemark;
    @Bind(R.id.ll_send_msg)
    LinearLayout llSendMsg;
    @Bind(R.id.ll_send_comment_startup_msg)
    LinearLayout llSendCommentStartupMsg;
    @Bind(R.id.ll_send_comment_complain_msg)
    LinearLayout llSendCommentComplainMsg;
    @Bind(R.id.ll_resend_invite)
    LinearLayout llResendInvite;
    @Bind(R.id.ll_invited)
    LinearLayout llInvited;
    @Bind(R.id.ll_refused)
    LinearLayout llRefused;
    /**
     * Read in initData and null until then. The page steps and every click handler dereference it,
     * so all of them depend on initData having found the extra.
     */
    MineCommentItem ic = null;
    /**
     * Chat id built from the invitee's numeric id in initData. ll_send_msg turns it back into the
     * numeric id for the user info request, and the chat screen receives it as is.
     */
    String HX_ID = "";
    /**
     * Chat partner's name. It stays empty until a successful user info response sets it, just
     * before the chat screen opens.
     */
    String Title = "";
    /**
     * Set in initView before initData runs, because clearUI and page_step4 branch on it. The
     * values checked are consulting and bp.
     */
    String invite_type;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // view in it.
        setContentView(R.layout.activity_mine_comment_entre_detail_new);
        // Registered here and unregistered in onDestroy, so the two onEventMainThread handlers
        // only fire while this screen exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        showTitleBar();
        // initView must run before initData, since it sets invite_type, which the page_step
        // methods read.
        initView();
        initData();
    }

    private void initView() {
        invite_type = getIntent().getStringExtra("invite_type");
        getIntent().getStringExtra("invite_type_title");
        // Consulting invitations relabel the question heading; other types keep the layout's text.
        if ("consulting".equals(invite_type)) {
            questionName.setText("咨询需求");
        } else if ("bp".equals(invite_type)) {
        }
    }

    private void showTitleBar() {
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("红包点评");
    }

    private void initData() {
        try {
            // Any exception in this block is caught below, including a missing extra that leaves
            // ic null. In that case the screen keeps whatever was filled before the failure, and
            // no page_step runs.
            ic = (MineCommentItem) getIntent().getSerializableExtra("invite_comment");
            HX_ID = Easemob.transToHxid("" + ic.getInvitee().getId());
            // The price gets a yuan suffix, e.g. a price of 50 shows 50元.
            tvMoney.setText(ic.getPrice() + "元");
            tvName.setText(ic.getInvitee().getName());
            tvAppName.setText(ic.getStartup().getName());
            String otherQuestion = ic.getComment_content();
            // The comment content has to be non-null here. An empty string shows the placeholder
            // 暂无 instead.
            if (otherQuestion.equals("")) {
                tvOtherQuestion.setText("暂无");
            } else {
                tvOtherQuestion.setText(otherQuestion);
            }
            tvEditMineComment.setHint("");
            // Several status codes share a page. 1 and 7 show the waiting page, 2 and 6 the
            // refused page, 3, 8 and 9 the reply page, 4 the finished page and 5 the
            // waiting-for-acceptance page. 0 leaves the layout untouched, and any other value
            // shows an error title.
            switch (ic.getStatus()) {
                case 0:
                    page_step0();
                    break;
                case 1:
                    page_step1();
                    break;
                case 2:
                    page_step2();
                    break;
                case 3:
                    page_step3();
                    break;
                case 4:
                    page_step4();
                    break;
                case 5:
                    page_step5();
                    break;
                case 6:
                    page_step6();
                    break;
                case 7:
                    page_step7();
                    break;
                case 8:
                    page_step8();
                    break;
                case 9:
                    page_step9();
                    break;
                default:
                    page_stepDefault();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void page_step0() {
    }

    /**
     * Every page calls clearUI before showing its own sections, so the sections that clearUI covers
     * are hidden first.
     */
    private void page_step1() {
        setTitle("等待点评");
        clearUI();
        receive();
        llCommentEntrePayInfo.setVisibility(View.VISIBLE);
        llCommentInvestorOtherQuestion.setVisibility(View.VISIBLE);
        llSendMsg.setVisibility(View.VISIBLE);
    }

    private void page_step2() {
        setTitle("被拒绝");
        clearUI();
        refused();
        llCommentEntrePayInfo.setVisibility(View.VISIBLE);
        llCommentInvestorOtherQuestion.setVisibility(View.VISIBLE);
        llResendInvite.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the comment section and the reply button and requests this invitation's remarks. The
     * loading indicator started here is cancelled by the next response that reaches
     * handleJsonString.
     */
    private void page_step3() {
        setTitle("回评");
        clearUI();
        investorComment();
        llCommentInvestorCommentEdit.setVisibility(View.VISIBLE);
        llSendCommentStartupMsg.setVisibility(View.VISIBLE);
        UIUtil.showLoading(this);
        VCAPI.getInstance(getVcHttpInterface()).replayRemark(ic.getId() + "");
    }

    /**
     * Also reached from the ReplayRemark event, so it must redraw from an earlier page. clearUI
     * hides the reply button that step 3 showed, and the remarks are fetched again to show the new
     * reply. For invite types other than consulting and bp, the shadow image keeps its visibility.
     */
    private void page_step4() {
        setTitle("完成");
        clearUI();
        if ("consulting".equals(invite_type)) {
            ivStartupCommentShadow.setVisibility(View.GONE);
        } else if ("bp".equals(invite_type)) {
            ivStartupCommentShadow.setVisibility(View.VISIBLE);
        }
        finishCommentBack();
        llCommentInvestorCommentEdit.setVisibility(View.VISIBLE);
        llCommentInvestorReplayRemark.setVisibility(View.VISIBLE);
        llSendCommentComplainMsg.setVisibility(View.VISIBLE);
        UIUtil.showLoading(this);
        VCAPI.getInstance(getVcHttpInterface()).replayRemark(ic.getId() + "");
    }

    /**
     * Paints only the first two progress steps and shows no action button.
     */
    private void page_step5() {
        setTitle("等待接单");
        clearUI();
        laterReceive();
        llCommentEntrePayInfo.setVisibility(View.VISIBLE);
        llCommentInvestorOtherQuestion.setVisibility(View.VISIBLE);
    }

    private void page_step6() {
        page_step2();
    }

    private void page_step7() {
        page_step1();
    }

    private void page_step8() {
        page_step3();
    }

    private void page_step9() {
        page_step3();
    }

    private void page_stepDefault() {
        clearUI();
        setTitle("状态错误,请返回再试.");
    }

    /**
     * Hides only the pay info, other question, comment edit, right image, reply remark and send
     * remark sections. The send message, resend invite, complaint and invited/refused views
     * keep whatever visibility was set before.
     */
    private void clearUI() {
        llCommentEntrePayInfo.setVisibility(View.GONE);
        llCommentInvestorOtherQuestion.setVisibility(View.GONE);
        llCommentInvestorCommentEdit.setVisibility(View.GONE);
        ivRightImg.setVisibility(View.GONE);
        llCommentInvestorReplayRemark.setVisibility(View.GONE);
        llSendCommentStartupMsg.setVisibility(View.GONE);
        if ("consulting".equals(invite_type)) {
            questionName.setText("咨询需求");
        }
        tvReplayRemarkName.setText("我的回评");
    }

    /**
     * Walks each entry under data.comments and compares its user id with the id stored in shared
     * preferences. A match is the current user's own reply and fills stars, tags and description.
     * Another user's text goes into tvEditMineComment, where the last such entry wins. For
     * example, stored id 42 matches user id 42 because the int becomes the string 42 before
     * comparing. A parse error stops the loop, and entries already applied stay.
     */
    private void showReplyRemark(JSONObject data) {
        try {
            JSONArray cc_arr = new JSONArray(data.getString("comments"));
            for (int i = 0; i < cc_arr.length(); i++) {
                JSONObject c = new JSONObject(String.valueOf(cc_arr.get(i)));
                JSONObject u = new JSONObject(c.getString("user"));
                if (("" + u.getInt("id")).equals(AmayaSPUtil.getString("id", ""))) {
                    Log.d("tin1ReplayRemarkUser", u.toString());
                    fillBtnToReplyFLow(c.getJSONArray("tag_list"), c.getInt("evaluate_score"), c.getString("evaluate_desc"));
                } else {
                    tvEditMineComment.setText(c.getString("comment"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each case lists its own stars, so the score lights the first N. A score of 3 lights stars 1
     * to 3 and leaves 4 and 5 with the layout's image; a score outside 1 to 5 lights none.
     */
    private void fillBtnToReplyFLow(JSONArray tag_list, int evaluate_score, String evaluate_desc) {
        switch (evaluate_score) {
            case 5:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar2.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar3.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar4.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar5.setImageResource(R.drawable.yidianji);
                break;
            case 4:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar2.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar3.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar4.setImageResource(R.drawable.yidianji);
                break;
            case 3:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar2.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar3.setImageResource(R.drawable.yidianji);
                break;
            case 2:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                ivReplayRemarkStar2.setImageResource(R.drawable.yidianji);
                break;
            case 1:
                ivReplayRemarkStar1.setImageResource(R.drawable.yidianji);
                break;
            default:
                break;
        }
        List<String> mVals = new ArrayList<>();
        // Each tag is stored in its string form. An element that cannot be read is skipped, and
        // the rest are still shown.
        for (int i = 0; i < tag_list.length(); i++) {
            try {
                mVals.add(String.valueOf(tag_list.get(i)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        ftfCommentReplayRemark.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the adapter returns the view and the flow
                // layout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv2_blue, ftfCommentReplayRemark, false);
                tv.setText(s);
                return tv;
            }
        });
        // An empty description hides the text view rather than leaving a blank line.
        if (!evaluate_desc.equals(""))
            tvReplayRemark.setText(evaluate_desc);
        else
            tvReplayRemark.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_resend_invite)
    void ll_resend_invite() {
        // 重新邀请
        Intent intent1 = new Intent(this, NewPayInvestorsActivity.class);
        // Passes the invitee's id and the marker value refused to the invite screen.
        intent1.putExtra("investor_id", ic.getInvitee().getId());
        intent1.putExtra("refused", "refused");
        startActivity(intent1);
    }

    @OnClick(R.id.ll_send_msg)
    void ll_send_msg() {
        // The chat screen needs the partner's name and avatar, so this only fetches user info. The
        // jump happens in handleJsonString once that response arrives.
        UIUtil.showLoading(this);
        VCAPI.getInstance(getVcHttpInterface()).getuserinfo(String.valueOf(Easemob.HxidtransToId(HX_ID)));
    }

    private void jumpToChatMSGActivity(String avatarYou) {
        Intent intent1 = new Intent(this, ChatMSGActivity.class);
        intent1.putExtra("HX_ID", HX_ID);
        // Title was set from the same user info response just before this call.
        intent1.putExtra("Title", Title);
        intent1.putExtra("avatarYou", avatarYou);
        intent1.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        startActivity(intent1);
    }

    /**
     * 恢复缓存的点评内容
     */
    private void getCommentRemarkWords() {
        // The key joins the prefix, invitation id and comment id without a separator, e.g. id 12
        // and comment id 3 read EditMineComment123.
        String cacheEditMineComment = AmayaSPUtil.getString("EditMineComment" + ic.getId() + ic.getComment_id(), "");
        if (cacheEditMineComment.length() > 0) {
            tvEditMineComment.setText(cacheEditMineComment);
        }
    }

    @OnClick({R.id.tv_comment_investor, R.id.ll_send_comment_startup_msg, R.id.tv_send_comment_complain_msg})
    public void OnClick(View v) {
        // Ids other than the three listed fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.tv_comment_investor:
            case R.id.ll_send_comment_startup_msg:
                jumpToMineCommentReplayRemarkActivity();
                break;
            case R.id.tv_send_comment_complain_msg:
                jumpToMineCommentComplainMsgActivity();
                break;
        }
    }

    private void jumpToMineCommentReplayRemarkActivity() {
        // 回评
        Intent intent1 = new Intent(this, MineCommentReplayRemarkActivity.class);
        // Both ids are sent as strings, built by appending to an empty string.
        intent1.putExtra("id", ic.getId() + "");
        intent1.putExtra("comment_id", ic.getComment_id() + "");
        startActivity(intent1);
    }

    private void jumpToMineCommentComplainMsgActivity() {
        // 投诉
        Intent intent1 = new Intent(this, ComplaintActivity.class);
        intent1.putExtra("id", ic.getId() + "");
        intent1.putExtra("comment_id", ic.getComment_id() + "");
        startActivity(intent1);
    }

    /**
     * Redraws the page as finished, which also fetches the remarks again.
     */
    public void onEventMainThread(AmayaEvent.ReplayRemark event) {
        page_step4();
    }
    /**
     * A successful complaint closes this screen.
     */
    public void onEventMainThread(AmayaEvent.ComplainSuccess event) {
        finish();
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        super.handleJsonString(urlId, jsonString);
        // Loading is cancelled for every response, matched or not, so any reply hides the
        // indicator started by page_step3, page_step4 or ll_send_msg.
        UIUtil.cancelLoading();

        if (urlId.startsWith(AmayaUrls.INVITE_COMMENTS_GET)) {
            Log.d("tin1remarks", jsonString);
            try {
                JSONObject resultJson = new JSONObject(jsonString);
                // Only a code equal to Constants.SUCCESS is handled, and other codes are ignored.
                // A parse failure shows a network error toast.
                if (resultJson.getInt("code") == Constants.SUCCESS) {
                    JSONObject data = new JSONObject(resultJson.getString("data"));
                    showReplyRemark(data);
                }
            } catch (Exception e) {
                ToastUtil.show("网络错误", true);
            }
        } else if (urlId.startsWith(AmayaUrls.GETUSERINFO_WITH_GET)) {
            Log.d("tin1userInfoYou", jsonString);
            UIUtil.cancelLoading();
            try {
                JSONObject o = new JSONObject(jsonString);
                if (o.getInt("code") == Constants.SUCCESS) {
                    JSONObject data = new JSONObject(o.getString("data"));
                    // Title must be stored before the jump, because jumpToChatMSGActivity reads
                    // the field and does not take the name as an argument.
                    Title = data.getString("name");
                    jumpToChatMSGActivity(data.getString("avatar"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Returns 1 for every urlId.
        return 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus keeps a reference to each registered subscriber, so without this call events
        // would still reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The progress chain is cumulative. laterReceive paints steps 1 and 2, receive adds step 3,
     * investorComment step 4 and finishCommentBack step 5, and each calls the previous one first.
     * Neither clearUI nor any page resets these colors, so redraws only add finished steps.
     */
    public void laterReceive() {
        ivAppoint.setImageResource(R.drawable.wancheng);
        appointLine.setBackgroundResource(R.color.skyblove);
        ivPay.setImageResource(R.drawable.wancheng);
        payLine.setBackgroundResource(R.color.skyblove);
        payStatus.setTextColor(getResources().getColor(R.color.skyblove));
    }

    public void receive() {
        laterReceive();
        ivReceive.setImageResource(R.drawable.wancheng);
        receiveLine.setBackgroundResource(R.color.skyblove);
        recevieStatus.setTextColor(getResources().getColor(R.color.skyblove));
    }

    public void investorComment() {
        receive();
        ivComment.setImageResource(R.drawable.wancheng);
        commentLine.setBackgroundResource(R.color.skyblove);
        commentStatus.setTextColor(getResources().getColor(R.color.skyblove));
    }

    public void finishCommentBack() {
        investorComment();
        ivCommentBack.setImageResource(R.drawable.wancheng);
        commentBackStatus.setTextColor(getResources().getColor(R.color.skyblove));
    }

    /**
     * Swaps the invited banner for the refused one. clearUI touches neither, so the refused state
     * stays once set.
     */
    public void refused() {
        llRefused.setVisibility(View.VISIBLE);
        llInvited.setVisibility(View.GONE);
    }
}
