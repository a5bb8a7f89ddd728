/*
 * Runs a one-to-one chat screen, built on the Easemob chat SDK, with the peer named by the HX_ID
 * extra. Startup reads the intent, restores a draft and gets both avatars, either from extras or
 * from a background request. It then builds the list, the bottom input bar and the recorder, and
 * sends at once any meeting, BP or consult request passed in by the caller. Text, image, voice and
 * startup messages go out only with a network and a logged-in session. The list is rebuilt from
 * the stored conversation whenever EventBus brings a sent-message or new-message event, or the
 * screen resumes. A floating investor header is filled from a server lookup and shown or hidden by
 * vertical drags.
 */
package vc.cn.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;

import vc.cn.R;
import vc.cn.adapter.ChatMSGAdapter;
import vc.cn.adapter.ScaleAdpater;
import vc.cn.bean.ChatItem;
import vc.cn.bean.CommonInvestorsBean;
import vc.cn.bean.Draft;
import vc.cn.bean.Message;
import vc.cn.bean.MineCommentItem;
import vc.cn.database.dao.DraftDao;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.presenter.IChatFileTypePresenter;
import vc.cn.presenter.impl.ChatFileTypePresenter;
import vc.cn.presenter.impl.CommonInvestorsPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.Easemob;
import vc.cn.util.ImageUtil;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

/**
 * Implements TextWatcher so each edit of the input field saves a draft and toggles the send
 * button. The header callbacks setViewVisibility, setHeaderData and showListHeader come from the
 * chat file-type presenter.
 */
public class ChatMSGActivity extends BaseActivity implements TextWatcher, IChatFileTypePresenter {

    /**
     * Created in initViewAdapter and refilled by initChatingMessage. Nothing may touch it before
     * initUiWithAvatar has run.
     */
    private ChatMSGAdapter adapter;
    //提供双方的头像地址
    private String avatarYou = "";
    private String avatarMe = "";
    /**
     * Peer's chat id from the intent. It keys the conversation, the draft row and every outgoing
     * message, and userID is derived from it.
     */
    String HX_ID;
    /**
     * Local user's chat id from preferences. A message counts as ours, and is drawn on the right,
     * when its sender equals this. Together with HX_ID it forms the draft key.
     */
    String MY_HX_ID;
    /**
     * Set last in initUiWithAvatar. onResume reads it so it does not reload a list that does not
     * exist yet.
     */
    private boolean initFinish = false;
    /**
     * Target file returned by ImageUtil.getImageFromCamer. onActivityResult reads the photo from
     * it when the FROMCAMERA code comes back, and each camera launch replaces it.
     */
    private File imageFromCamer;
    private Uri uri;
    /**
     * Request codes given to the camera and gallery pickers and matched in onActivityResult. They
     * must differ so the two kinds of result can be told apart.
     */
    final int FROMCAMERA = 1;
    final int LOCAlIMAGE = 2;
    /**
     * Recording target. It is recreated at voicePath on every press of the talk button.
     */
    private File saveVoice;
    /**
     * 录音和放音播放器兼发送录音绑定接口
     */
    private MediaRecorder myRecorder;
    private MediaPlayer myPlayer;

    /**
     * 发送约见面和资料会的参数
     */
    String address = "";
    /**
     * Meeting parameters of the last meeting request or button tap. They are filled from the
     * intent or from ChatMeetItemClick, and read again by PostMeetYesNoAsyncTask once the server
     * answers.
     */
    String date_time = "";
    String meet_id = "";
    /**
     * Numeric id of the peer, converted from HX_ID, and used for the common-investor lookup.
     */
    private int userID;
    /**
     * These flags block a second accept/reject request while one is pending. A button tap clears
     * its flag before posting, and initChatingMessage sets both again on the next reload.
     */
    boolean canClickMeetBtn = true;
    boolean canClickBpBtn = true;
    /**
     * Holds one draft row per (HX_ID, MY_HX_ID) pair with the unsent input text.
     */
    DraftDao draftDao = new DraftDao(XApplication.getContext());
    private Message item;
    /**
     * Rewritten by the scroll listener each time scrolling comes to rest.
     */
    Boolean listViewAtBottom = true;
    private String meet_type;

    /**
     * 其他界面传来的消息状态
     */
    String to_msg_state = "msg";

    /**
     * Shown in the title bar, cut to ten characters by showTitle, and saved to preferences under
     * "your_title".
     */
    String Title = "";
    /**
     * Rebuilt on every image tap with the URL of each image in the chat, in list order, for the
     * full-screen viewer.
     */
    List<String> photos;

    /**
     * 头像事件点击
     */
    ChatItem itemYou;

    /**
     * 查看他人的project的参数
     */
    String startup_name = "";
    /**
     * Startup card data used in BP requests and replies. It is set from the intent or from
     * ChatBpItemClick. startup_id is also overwritten by every BP message that
     * chatItemParamsParams parses.
     */
    String startup_pitch = "";
    String startup_headURL = "";
    String startup_id = "";

    /**
     * ButterKnife fills these fields in onCreate. Every method that reads them must run after
     * ButterKnife.bind.
     */
    @Bind(R.id.bg) ImageView mBg;
    @Bind(R.id.chat_msg_listview) ListView chat_msg_listview;
    @Bind(R.id.scale_viewpager) ViewPager scale_viewpager;
    /**
     * Full-screen image viewer container. Its visibility decides whether the back key closes the
     * viewer or leaves the screen.
     */
    @Bind(R.id.parent) FrameLayout mParent;
    @Bind(R.id.right_blur) ImageView right_blur;
    @Bind(R.id.right_active) ImageView right_active;
    @Bind(R.id.right_send_btn) ImageView right_send_btn;
    @Bind(R.id.left_sound_blur) ImageView left_sound_blur;
    @Bind(R.id.left_sound_active) ImageView left_sound_active;
    @Bind(R.id.input_et) EditText input_et;
    @Bind(R.id.input_talking) Button inputTalking;
    @Bind(R.id.inner_bottom_wrap_block) RelativeLayout innerBottomWrapBlock;
    @Bind(R.id.my_startup_block) RelativeLayout my_startup_block;
    @Bind(R.id.record_cancel_notice) ImageView record_cancel_notice;
    @Bind(R.id.record_cancel_send) ImageView record_cancel_send;
    /**
     * Floating investor header, shown by showHeader only while the showHeader flag is true.
     */
    @Bind(R.id.fl_float) FrameLayout flFloatHeader;

    /**
     * Raw touch coordinates used by dispatchTouchEvent. The start values come from ACTION_DOWN,
     * and the end values and deltas from each ACTION_MOVE.
     */
    int sartY, endY, dY, sartX, endX, dX;
    @Bind(R.id.riv_avatar) RoundedImageView rivAvatar;
    @Bind(R.id.tv_meet_consult) TextView tvMeetConsult;
    @Bind(R.id.tv_plan_deliver) TextView tvPlanDeliver;
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_desc_or_location) TextView tvDescOrLocation;
    @Bind(R.id.iv_location) ImageView ivLocation;
    String identity = CurrentUserRole.is_who();
    /**
     * Assigned only in the CommonInvestorsEvent handler, for a local investor or authenticated
     * user whose peer is not an investor. handleJsonString and both header buttons call into it.
     */
    private ChatFileTypePresenter mChatFileTypePresenter;
    /**
     * Last common-investor reply. reFreshConsultState and the delivery button read its statuses
     * from here.
     */
    private CommonInvestorsBean bean;
    /**
     * Investor details copied from bean. They are passed on to DeliveryProgramActivity and
     * InvitedCommentActivity.
     */
    String inVesoravatar;
    String investorName;
    int investor_id;
    int consulting_fee;
    String consulting_desc;
    String invite_comment_status;
    int dynamic_count;
    int visitors_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_msg);
        // Registering comes before initHeadView starts its request, so the reply's
        // onEventMainThread handler is in place. Binding must come before initChatParams, which
        // writes to the input field and may build the whole UI at once.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initChatParams();
        initHeadView();
        initListener();
    }

    /**
     * Decides whether this conversation gets the investor header. Three helper account ids are
     * saved in preferences, and a chat with any of them keeps the header off. Any other peer
     * starts a common-investor lookup by userID, and the reply is handled in
     * onEventMainThread(CommonInvestorsEvent).
     */
    private void initHeadView() {
        String hongbaoHelperHXID = AmayaSPUtil.getString("hongbaoHelperHXID", "");
        String sisterHXID = AmayaSPUtil.getString("sisterHXID", "");
        String activeHelperHXID = AmayaSPUtil.getString("activeHelperHXID", "");
        if (TextUtils.equals(HX_ID, hongbaoHelperHXID)
                || TextUtils.equals(HX_ID, sisterHXID)
                || TextUtils.equals(HX_ID, activeHelperHXID)) {
            hideHeader();
            // With the flag false, showHeader does nothing, so downward drags do not reveal the
            // header in helper chats.
            showHeader = false;
        } else {
            // The header stays hidden until the investor reply has filled it.
            hideHeader();
            CommonInvestorsPresenter mCommonInvestorsPresenter = new CommonInvestorsPresenter();
            mCommonInvestorsPresenter.commonInvestors(userID);
        }
    }


    /**
     * Builds the header from the lookup reply. If both sides are investors, nothing is filled and
     * the header stays hidden. Otherwise the investor fields are copied, the avatar, name and
     * location are shown, the consult label is refreshed and the header appears.
     */
    public void onEventMainThread(AmayaEvent.CommonInvestorsEvent event) {
        bean = JSONObject.parseObject(event.data, CommonInvestorsBean.class);
        String identity = bean.getIdentity();
        boolean isRemoteInvestor;
        // "expert" and "auth_investor" are the two identities that count as a remote investor.
        if (TextUtils.equals("expert", identity)
                || TextUtils.equals("auth_investor", identity)) {
            isRemoteInvestor = true;
        } else {
            isRemoteInvestor = false;
        }
        // A local investor or authenticated user with a non-investor peer gets the
        // presenter-driven buttons. With an investor peer the handler returns and no header is
        // built.
        if (CurrentUserRole.is_investor() || CurrentUserRole.is_authenticated()) {
            if (isRemoteInvestor) {
                return;
            } else {
                mChatFileTypePresenter = new ChatFileTypePresenter(this, this);
                mChatFileTypePresenter.setData(HX_ID);
                ivLocation.setVisibility(View.VISIBLE);
                mChatFileTypePresenter.updateUI(tvMeetConsult, 3);
                mChatFileTypePresenter.updateUI(tvPlanDeliver, 4);
            }
        } else {
            // Any other local role gets a header only for an "expert" peer, with consult and
            // deliver labels. An auth_investor or other peer returns early.
            if (TextUtils.equals("expert", identity)) {
                ivLocation.setVisibility(View.VISIBLE);
                tvMeetConsult.setText("咨询");
                tvPlanDeliver.setText("投递项目");
            } else {
                return;
            }
        }
        investor_id = bean.getId();
        investorName = bean.getName();
        inVesoravatar = bean.getAvatar();
        investor_id = bean.getId();
        consulting_fee = bean.getConsulting_fee();
        consulting_desc = bean.getConsulting_desc();
        invite_comment_status = bean.getInvite_comment_status();
        dynamic_count = bean.getDynamic_count();
        visitors_count = bean.getVisitors_count();
        AmayaImageLoader.getInstance().displayImage(bean.getAvatar(), rivAvatar, UIUtil.getDIO(R.drawable.avatar));
        // Company and title are joined with "&". Company "A" and title "B" give "A&B", and a title
        // alone gives "&B". With neither, the name is empty.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getCompany())) {
            sb.append(bean.getCompany());
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            sb.append("&" + bean.getTitle());
        }
        tvName.setText(sb.toString());
        // Without a location, the field keeps whatever text it had.
        if (!TextUtils.isEmpty(bean.getLocation())) {
            tvDescOrLocation.setText(bean.getLocation());
        }
        reFreshConsultState();
        // The flag is set before the call so the header appears now and later downward drags can
        // bring it back.
        showHeader = true;
        showHeader();
    }

    /**
     * For an expert peer, maps the detailed consult status to the consult button's label. It also
     * copies that status into invite_comment_status, which the consult click checks for "other".
     * An unknown status leaves the label as it was.
     */
    private void reFreshConsultState() {
        if ("expert".equals(bean.getIdentity())) {
            invite_comment_status = bean.getInvite_comment_detail_status();
            if ("unaccepted".equals(invite_comment_status)) {
                tvMeetConsult.setText("投资人未接单");
            } else if ("accepted".equals(invite_comment_status)) {
                tvMeetConsult.setText("投资人已接单");
            } else if ("uncommented".equals(invite_comment_status)) {
                tvMeetConsult.setText("投资人未点评");
            } else if ("commented".equals(invite_comment_status)) {
                tvMeetConsult.setText("您还没回评");
            } else if ("other".equals(invite_comment_status)) {
                tvMeetConsult.setText("咨询");
            }
        }
    }

    /**
     * Header button handlers. A local entrepreneur leaves for the delivery or consult screens. A
     * local investor or authenticated user passes the tap to mChatFileTypePresenter. Any other
     * role gets no response.
     */
    private void initListener() {
        tvPlanDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CurrentUserRole.is_entre()) {
                    // Refreshes the status from the latest bean before it goes out as an extra, so
                    // the next screen sees the detailed value.
                    invite_comment_status = bean.getInvite_comment_detail_status();
                    Intent intent = new Intent(ChatMSGActivity.this, DeliveryProgramActivity.class);
                    intent.putExtra("name", investorName);
                    intent.putExtra("avaUrl", inVesoravatar);
                    intent.putExtra("investor_id", investor_id);
                    intent.putExtra("consultingFee", consulting_fee);
                    intent.putExtra("consulting_desc", consulting_desc);
                    intent.putExtra("invite_comment_status", invite_comment_status);
                    intent.putExtra("dynamic_count", dynamic_count);
                    intent.putExtra("visitors_count", visitors_count);
                    startActivity(intent);
                } else {
                    if (CurrentUserRole.is_authenticated()
                            || CurrentUserRole.is_investor()) {
                        // The presenter gets the view's tag as the action. The tag must be an
                        // Integer or the cast fails.
                        mChatFileTypePresenter.onClick((Integer) v.getTag());
                    }
                }
            }
        });
        tvMeetConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CurrentUserRole.is_entre()) {
                    // "other" means there is no consult in progress, so the invite screen opens
                    // directly. Any other status first asks the server for the current order
                    // through checkEnter.
                    if ("other".equals(invite_comment_status)) {
                        startInvitedCommentActivity();
                    } else {
                        checkEnter();
                    }
                } else {
                    if (CurrentUserRole.is_authenticated()
                            || CurrentUserRole.is_investor()) {
                        mChatFileTypePresenter.onClick((Integer) v.getTag());
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the consult order between this investor and the local user's program. A
     * loading dialog stays up until the reply reaches ordingStatus through handleJsonString.
     */
    private void checkEnter() {
        int program_id = CurrentUserRole.getProgramId();
        UIUtil.showLoading(this, "");
        VCAPI.getInstance(getVcHttpInterface()).invitedOrding(String.valueOf(investor_id), String.valueOf(program_id));
    }

    /**
     * Handles the invitedOrding reply. It relabels the consult button and opens the matching
     * screen. A non-success code only closes the loading dialog.
     */
    private void ordingStatus(int code, String jsonString) {
        try {
            UIUtil.cancelLoading();
            JSONObject parse = (JSONObject) JSON.parse(jsonString);
            if (Constants.SUCCESS == code) {
                String data = parse.getString("data");
                // The data field is read as text and parsed again. Its invite_comment field is
                // read as text and mapped onto MineCommentItem.
                String invite_comment = ((JSONObject) JSON.parse(data)).getString("invite_comment");
                MineCommentItem mineCommentItem = JSON.parseObject(invite_comment, MineCommentItem.class);
                int status = mineCommentItem.getStatus();
                String invite_comment_detail_status = mineCommentItem.getInvite_comment_detail_status();
                Log.e("status", status + "");
                // The statuses unaccepted, accepted and uncommented open the order guide in
                // "to_do" mode, and commented opens it in "in_progress" mode. Any other value is
                // treated as no order, and the invite screen opens.
                if ("unaccepted".equals(invite_comment_detail_status)) {
                    tvMeetConsult.setText("投资人未接单");
                    enterOrding(mineCommentItem, "to_do");
                } else if ("accepted".equals(invite_comment_detail_status)) {
                    tvMeetConsult.setText("投资人已接单");
                    enterOrding(mineCommentItem, "to_do");
                } else if ("uncommented".equals(invite_comment_detail_status)) {
                    tvMeetConsult.setText("投资人未点评");
                    enterOrding(mineCommentItem, "to_do");
                } else if ("commented".equals(invite_comment_detail_status)) {
                    tvMeetConsult.setText("您还没回评");
                    enterOrding(mineCommentItem, "in_progress");
                } else {//other
                    tvMeetConsult.setText("咨询");
                    startInvitedCommentActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the consult invitation for this investor with name, avatar, id and fee. The fields are
     * filled by the CommonInvestorsEvent handler.
     */
    private void startInvitedCommentActivity() {
        Intent intent = new Intent(ChatMSGActivity.this, InvitedCommentActivity.class);
        intent.putExtra("name", investorName);
        intent.putExtra("avaUrl", inVesoravatar);
        intent.putExtra("investor_id", investor_id);
        intent.putExtra("consultingFee", consulting_fee);
        startActivity(intent);
    }

    /**
     * The second argument goes out as the "status" extra, which is "to_do" or "in_progress" as
     * chosen by ordingStatus.
     */
    public void enterOrding(MineCommentItem mineCommentItem, String invite_comment) {
        Intent intent = new Intent(ChatMSGActivity.this, OrdingGuideActivity.class);
        intent.putExtra("comment_item", mineCommentItem);
        intent.putExtra("status", invite_comment);
        startActivity(intent);
    }

    /**
     * Watches every touch before the views see it. A vertical drag shows the header when it moves
     * down and hides it when it moves up. For example, a press at y 500 that moves to y 540 with x
     * changing by 10 gives dY 40, which is larger than dX, so the header shows. Horizontal drags
     * change nothing. The super call still passes the event on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sartX = (int) ev.getRawX();
                sartY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                endX = (int) ev.getRawX();
                endY = (int) ev.getRawY();
                dX = endX - sartX;
                dY = endY - sartY;
                if (Math.abs(dX) < Math.abs(dY)) {
                    if (dY > 0) {
                        showHeader();
                    } else {
                        hideHeader();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * False until an investor header is filled or the presenter calls showListHeader. initHeadView
     * sets it false for helper accounts.
     */
    boolean showHeader = false;

    /**
     * Shows the header only when the flag allows it. hideHeader, in contrast, always hides.
     */
    private void showHeader() {
        if (showHeader)
            flFloatHeader.setVisibility(View.VISIBLE);
    }

    private void hideHeader() {
        flFloatHeader.setVisibility(View.GONE);
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @OnClick(R.id.right_blur)
    void right_blur() {
        pressBtnImg("right_blur");
    }

    @OnClick(R.id.right_active)
    void right_active() {
        pressBtnImg("right_active");
    }

    /**
     * sendEnterMsg empties the field, and the text watcher then swaps the send button back for the
     * panel toggle.
     */
    @OnClick(R.id.right_send_btn)
    void right_send_btn() {
        sendEnterMsg();
        right_send_btn.setVisibility(View.GONE);
    }

    @OnClick(R.id.left_sound_blur)
    void left_sound_blur() {
        pressBtnImg("left_sound_blur");
    }

    @OnClick(R.id.left_sound_active)
    void left_sound_active() {
        pressBtnImg("left_sound_active");
    }

    @OnClick(R.id.from_local_words)
    void from_local_words() {
        click_local();
    }

    @OnClick(R.id.from_local)
    void from_local() {
        click_local();
    }

    @OnClick(R.id.from_camera_words)
    void from_camera_words() {
        click_camera();
    }

    @OnClick(R.id.from_camera)
    void from_camera() {
        click_camera();
    }

    /**
     * The "hasStartup" preference gates the startup card. Without it, only a toast appears.
     */
    @OnClick(R.id.my_startup_block)
    void my_startup() {
        if (AmayaSPUtil.getBoolean("hasStartup", false)) {
            sendStartupMSG();
        } else {
            ToastUtil.show("你目前没有创建项目", true);
        }

    }

    /**
     * 相册按钮
     */
    private void click_local() {
        ImageUtil.getImageFromPhoto(ChatMSGActivity.this, LOCAlIMAGE);
    }

    /**
     * Swaps whichever right-hand toggle is showing for the send button.
     */
    private void displaySendBtn() {
        if (right_blur.getVisibility() == View.VISIBLE) {
            right_blur.setVisibility(View.GONE);
        }
        if (right_active.getVisibility() == View.VISIBLE) {
            right_active.setVisibility(View.GONE);
        }
        right_send_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Brings back the inactive toggle only, so the bar returns to its plain look even if the
     * active toggle had been showing.
     */
    private void disappearSendBtn() {
        right_send_btn.setVisibility(View.GONE);
        right_blur.setVisibility(View.VISIBLE);
    }

    /**
     * 相机按钮
     */
    private void click_camera() {
        // The file is kept so onActivityResult can read the photo. A second camera launch replaces
        // it.
        imageFromCamer = ImageUtil.getImageFromCamer(this, FROMCAMERA);
    }

    /**
     * 初始化显示的底部ui为原始状态
     */
    private void initBottomBlockToOrigin() {
        left_sound_blur.setVisibility(View.VISIBLE);
        left_sound_active.setVisibility(View.GONE);
        right_blur.setVisibility(View.VISIBLE);
        right_active.setVisibility(View.GONE);
        inputTalking.setVisibility(View.GONE);
        input_et.setVisibility(View.VISIBLE);
        innerBottomWrapBlock.setVisibility(View.GONE);
        // Clearing focus makes the focus listener from input_keyboard hide the keyboard. This runs
        // when the list is touched and after every non-voice send.
        input_et.clearFocus();
        disappearSendBtn();
    }

    /**
     * 显示为打字输入状态
     */
    private void displayInputStatus() {
        left_sound_blur.setVisibility(View.VISIBLE);
        left_sound_active.setVisibility(View.GONE);
        right_blur.setVisibility(View.VISIBLE);
        right_active.setVisibility(View.GONE);
        inputTalking.setVisibility(View.GONE);
        input_et.setVisibility(View.VISIBLE);
        innerBottomWrapBlock.setVisibility(View.GONE);
        // Focusability is restored before requestFocus. The focus listener answers by showing the
        // keyboard and hiding the extra panel.
        input_et.setFocusable(true);
        input_et.setFocusableInTouchMode(true);
        input_et.requestFocus();
        input_et.findFocus();
    }

    /**
     * 点击了其他3号按钮
     */
    private void displaySendOtherStatus() {
        right_blur.setVisibility(View.GONE);
        right_active.setVisibility(View.VISIBLE);
        input_et.clearFocus();
        // Clearing focus hides the keyboard so it and the extra panel are not open at the same
        // time.
        innerBottomWrapBlock.setVisibility(View.VISIBLE);
    }

    /**
     * 点击了语音录入按钮
     */
    private void displaySendVoiceStatus() {
        left_sound_blur.setVisibility(View.GONE);
        left_sound_active.setVisibility(View.VISIBLE);
        inputTalking.setVisibility(View.VISIBLE);
        input_et.clearFocus();
        // The talk button takes the input field's place. Typed text stays in the hidden field and
        // comes back with displayInputStatus.
        input_et.setVisibility(View.GONE);
        innerBottomWrapBlock.setVisibility(View.GONE);
    }

    /**
     * Small state machine for the bottom bar. The inactive right toggle opens the extra panel when
     * the text field shows and returns to typing otherwise. Both active toggles go back to typing,
     * and the inactive sound toggle enters voice mode. For example, a tap on right_blur while
     * typing shows the panel, and a tap on right_active returns to the keyboard.
     */
    private void pressBtnImg(String btn) {
        if (btn.equals("right_blur")) {
            if (input_et.getVisibility() == View.VISIBLE) {
                displaySendOtherStatus();
            } else {
                displayInputStatus();
            }
        }
        if (btn.equals("right_active")) {
            displayInputStatus();
        }
        if (btn.equals("left_sound_blur")) {
            displaySendVoiceStatus();
        }
        if (btn.equals("left_sound_active")) {
            displayInputStatus();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        Bitmap bm = null;
        try {
            switch (requestCode) {
                case FROMCAMERA:
                    Log.e("CAMERA", "true");
                    if (imageFromCamer != null) {
                        uri = Uri.fromFile(imageFromCamer);
                        bm = ImageUtil.getBitmapFromUri(uri, ChatMSGActivity.this);
                        // Both sources write to the same fixed imgPath. Each image overwrites the
                        // last one, and then sendImgMsg sends that file.
                        ImageUtil.saveBitmap(bm, imgPath);
                        sendImgMsg();
                    }
                    break;
                case LOCAlIMAGE:
                    Log.e("LOCAlIMAGE", "true");
                    if (data != null) {
                        try {
                            // The gallery returns a content Uri in data instead of a file this
                            // screen chose, so without data there is no picture to read.
                            uri = data.getData();
                            bm = ImageUtil.getBitmapFromUri(uri, ChatMSGActivity.this);
                        } catch (Exception e) {
                            Log.e("转换本地图片", "失败");
                        }
                    }
                    ImageUtil.saveBitmap(bm, imgPath);
                    sendImgMsg();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("没有选去图片", "true");
        }
        // The super call runs whether or not the image step failed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 向系统日历中写入事件,并设定提醒
     *
     * @param str_data
     * @param title
     * @param addr
     */
    private void initSysCalenderWrite(String str_data, String title, String addr) {
        // Turns a meeting's date text into start and end instants and writes a calendar event with
        // a reminder. A calendar account is inserted on every call before the event is added, and
        // addEvent then takes the last calendar listed.
        addCalendarUser(); // 添加账户
        redCalendarUser(); // 读取账户查看结果
        /**
         * 转换字符串为years,months,days,hours,mins
         */

        String[] left_right = str_data.split("-");

        // str_data comes as "Y-M-D hh:mm-end" and is split on "-" into four parts. For "Y-M-D
        // 14:00-15:30" the parts are Y, M, "D 14:00" and "15:30". Day and start time come from
        // splitting the third part on the space, and hours and minutes from splitting on ":".
        String startYear = left_right[0];
        String startMonth = left_right[1];
        String startDay = left_right[2].split(" ")[0];
        String startTime = left_right[2].split(" ")[1];
        String startHour = startTime.split(":")[0];
        String startMin = startTime.split(":")[1];

        Calendar startCalendar = Calendar.getInstance();
        // Calendar months count from 0, hence the minus 1. This calendar only serves to work out
        // the end date.
        startCalendar.set(Integer.valueOf(startYear), Integer.valueOf(startMonth) - 1, Integer.valueOf(startDay));

        String endDateStr = left_right[3];
        String endHour = "";
        String endMin = "";
        // An end such as "次日 01:30" starts with the two-character next-day marker, and its time
        // follows the space. A plain "15:30" ends on the start day.
        boolean isNextDay = endDateStr.substring(0, 2).equals("次日");//两个字

        if (isNextDay) {
            //结束时间在次日
            startCalendar.add(Calendar.DATE, 1);
            String endTimeStr = endDateStr.split(" ")[1]; //"11:30"
            endHour = endTimeStr.split(":")[0];
            endMin = endTimeStr.split(":")[1];
        } else {
            //结束时间不是次日,和开始时间同一天
            endHour = endDateStr.split(":")[0];
            endMin = endDateStr.split(":")[1];
        }
        // endMonth is turned back to 1-based for the log line and made 0-based again when
        // mCalendarEnd is set.
        int endYear = startCalendar.get(Calendar.YEAR);
        int endMonth = startCalendar.get(Calendar.MONTH) + 1;
        int endDay = startCalendar.get(Calendar.DATE);

        Calendar mCalendarStart = Calendar.getInstance();
        mCalendarStart.set(Integer.valueOf(startYear), Integer.valueOf(startMonth) - 1, Integer.valueOf(startDay),
                Integer.valueOf(startHour), Integer.valueOf(startMin)); //起始时间
        Calendar mCalendarEnd = Calendar.getInstance();
        mCalendarEnd.set(endYear, endMonth - 1, endDay, Integer.valueOf(endHour), Integer.valueOf(endMin)); //结束时间

        Log.d("*****startDate:", startYear + "-" + startMonth + "-" + startDay + " " + startHour + ":" + startMin);
        Log.d("*****endDate:", endYear + "-" + endMonth + "-" + endDay + " " + endHour + ":" + endMin);

        /**
         * execute add event
         */
        long start = mCalendarStart.getTime().getTime();
        long end = mCalendarEnd.getTime().getTime();
        addEvent(title, addr, start, end);

    }

    /**
     * 日历app 事件插入的常量
     */
    private static String calanderURL = "content://com.android.calendar/calendars";
    private static String calanderEventURL = "content://com.android.calendar/events";
    private static String calanderRemiderURL = "content://com.android.calendar/reminders";

    /**
     * 事件add
     */
    private void addEvent(String title, String addr, long start, long end) {
        // Uses only the _ID of the last calendar row. With no calendars at all, a toast asks the
        // user to add an account and nothing is written.
        Cursor userCursor = getContentResolver().query(Uri.parse(calanderURL), null, null, null, null);
        if (userCursor.getCount() > 0) {
            userCursor.moveToLast();
            String calId = userCursor.getString(userCursor.getColumnIndex(CalendarContract.Calendars._ID));

            ContentValues event = new ContentValues();
            event.put("title", title);
            event.put("description", title);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            System.out.println("calId: " + calId);

            event.put(CalendarContract.Events.EVENT_LOCATION, addr);
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
            event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

            Uri newEvent = getContentResolver().insert(Uri.parse(calanderEventURL), event);
            // The new event's id is the last path segment of the returned Uri. The reminder row is
            // linked to the event through it.
            long id = Long.parseLong(newEvent.getLastPathSegment());
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            //提前10分钟有提醒
            values.put(CalendarContract.Reminders.MINUTES, 10);
            getContentResolver().insert(Uri.parse(calanderRemiderURL), values);
        } else {
            ToastUtil.show("没有日历账户，请先添加账户", true);
        }

    }

    /**
     * 添加日历账户
     */
    private void addCalendarUser() {
        // Inserts a local calendar owned by this app. The calendar provider accepts inserts into
        // Calendars only from a sync adapter, which is why CALLER_IS_SYNCADAPTER and the account
        // name and type are added to the Uri. Each call inserts one more row.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "demo");
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "calendar.example");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "demo");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -9206951);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "calendar.example");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "calendar.example")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange")
                .build();
        getContentResolver().insert(calendarUri, value);
    }

    /**
     * 读取账户信息
     */
    private void redCalendarUser() {
        Cursor userCursor = getContentResolver().query(Uri.parse(calanderURL), null, null, null, null);
        for (userCursor.moveToFirst();
             !userCursor.isAfterLast();
             userCursor.moveToNext()) {

            userCursor.getString(userCursor.getColumnIndex(CalendarContract.Calendars.NAME));
            userCursor.getString(userCursor.getColumnIndex("ACCOUNT_NAME"));
        }

    }


    /**
     * The order matters: initViewAdapter creates the adapter that initChatingMessage fills, and
     * the recorder and listeners must exist before the user can act. initFinish is set last so
     * onResume reloads only once all of this is in place.
     */
    private void initUiWithAvatar() {
        initViewAdapter();
        input_keyboard();
        InitRecordAndBtn();
        InitListListener();
        initChatingMessage();
        enterSendTxtMsg();
        initFinish = true;
        Log.d("tin1HXStatus3:", EMChatManager.getInstance().isConnected() + "");
    }

    /**
     * Reads the intent, restores the draft, then either fetches the missing avatars or builds the
     * UI at once. Last, it acts on to_msg_state to send the request the calling screen asked for.
     */
    private void initChatParams() {
        Intent intent = getIntent();
        HX_ID = intent.getStringExtra("HX_ID");
        userID = Easemob.HxidtransToId(HX_ID);
        Title = intent.getStringExtra("Title");
        AmayaSPUtil.save("your_title", Title);

        avatarYou = intent.getStringExtra("avatarYou");
        avatarMe = intent.getStringExtra("avatarMe");
        MY_HX_ID = AmayaSPUtil.getString("MY_HX_ID", null);
        to_msg_state = intent.getStringExtra("to_msg_state");
        item = (Message) intent.getSerializableExtra("item");
        // The draft is restored before the text watcher is attached, so filling the field does not
        // rewrite the draft or toggle the send button.
        initDraft();
        input_et.addTextChangedListener(ChatMSGActivity.this);
        // Both avatars missing means the caller passed none, and the UI is built only after
        // otherActivityLoadAvatarTask returns them. If either one is present, the UI is built at
        // once.
        if (TextUtils.isEmpty(avatarYou) && TextUtils.isEmpty(avatarMe)) {
            new otherActivityLoadAvatarTask().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)), String.valueOf(Easemob.HxidtransToId(MY_HX_ID)));
        } else {
            initUiWithAvatar();
        }
        // If to_msg_state is absent, the first equals call throws, the catch below absorbs it and
        // no request message is sent.
        try {
            if (to_msg_state.equals("msg_meet")) {
                address = intent.getStringExtra("tvMeetingAddress");
                date_time = intent.getStringExtra("tvMeetingDate");
                meet_id = intent.getStringExtra("meet_id");
                startup_id = intent.getStringExtra("startup_id");
                sendMeetYouMsg(date_time, address, HX_ID, "send", meet_id, startup_id, "");
                //发送我对你的约见面通知
            } else if (to_msg_state.equals("msg_bp")) {
                startup_id = intent.getStringExtra("startup_id");
                startup_name = intent.getStringExtra("startup_name");
                startup_pitch = intent.getStringExtra("startup_pitch");
                startup_headURL = intent.getStringExtra("startup_headURL");
                sendLookYourBPMsg("send", HX_ID, startup_id, startup_name, startup_pitch, startup_headURL);
                //发送我对你的项目请求通知
                AmayaSPUtil.save("already_sent_bp" + startup_id, true);//记录该startup已经发送过bp申请
            } else if (to_msg_state.equals("msg_meet_toast")) {
                ToastUtil.show("您上一次会议邀请尚未被处理，请发消息提醒对方通过邀请", true);
            } else if (to_msg_state.equals("msg_bp_toast")) {
                ToastUtil.show("您上一次申请尚未被处理，请发消息提醒对方通过申请", true);
            } else if (to_msg_state.equals("msg_consult")) {
                Log.d("sendmessage", "come in");
                address = intent.getStringExtra("consult_address");
                date_time = intent.getStringExtra("consult_date");
                meet_id = intent.getStringExtra("meet_id");
                startup_id = intent.getStringExtra("startup_id");
                meet_type = intent.getStringExtra("meet_type");
                Log.d("sendmessage", "come in info:" + address + "===" + date_time + "====");
                sendSoultMsg(date_time, address, HX_ID, meet_type, meet_id, startup_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the "more" button that opens the conversation options. It is left out when
     * Easemob.isSisterMSG reports this conversation.
     */
    private void clickRightToOperation() {
        if (!Easemob.isSisterMSG(EMChatManager.getInstance().getConversation(HX_ID))) {
            ImageView operation = new ImageView(this);
            operation.setImageResource(R.drawable.icon_more_message);
            operation.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addItemImage(false, true, operation, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatMSGActivity.this, ChatMSGOperationActivity.class);
                    intent.putExtra("HX_ID", HX_ID);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Titles longer than ten characters are cut. A 12-character title shows its first 10
     * characters followed by "...".
     */
    private void showTitle() {
        setTitleOverlay(false);
        showTitleLayout();
        if (Title.length() > 10) {
            setTitle(Title.substring(0, 10) + "...");
        } else {
            setTitle(Title);
        }
    }

    /**
     * Used while the full-screen image viewer is open. showTitle restores the bar when the viewer
     * closes.
     */
    private void hideTitle() {
        setTitleOverlay(true);
        hideTitleLayout();
    }

    /**
     * Sets up the title bar, the startup-card block and the list adapter with a scroll listener.
     */
    private void initViewAdapter() {
        showTitle();
        in.setDuration(300);
        out.setDuration(300);
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMSGActivity.this.finish();
            }
        });
        clickRightToOperation();
        // Entrepreneurs and "lp" users see the startup-card block, and experts and auth_investor
        // users do not. Any other role keeps the layout's default.
        if (CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")) {
            my_startup_block.setVisibility(View.VISIBLE);
        } else if (CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor")) {
            my_startup_block.setVisibility(View.GONE);
        }
        adapter = new ChatMSGAdapter(this);
        chat_msg_listview.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        chat_msg_listview.setAdapter(adapter);
        /**
         * 监听listview的滚动，记录是否滚到底部
         */

        chat_msg_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // At rest, the list counts as at the bottom when one of its last three
                        // rows is visible. With 20 rows the bound is 16, so a last visible
                        // position of 17 gives true and 16 gives false.
                        if (chat_msg_listview.getLastVisiblePosition() > (chat_msg_listview.getCount() - 4)) {
                            Log.e("到底啦", "true" + chat_msg_listview.getLastVisiblePosition() + "--" + (chat_msg_listview.getCount() - 4));
                            listViewAtBottom = true;
                        } else {
                            Log.e("mei到底啦", "true" + chat_msg_listview.getLastVisiblePosition() + "--" + (chat_msg_listview.getCount() - 4));
                            listViewAtBottom = false;
                        }
                        if (chat_msg_listview.getFirstVisiblePosition() == 0) {
                            Log.e("到顶啦", "true" + chat_msg_listview.getLastVisiblePosition() + "--" + (chat_msg_listview.getCount() - 4));
                        }
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:// 触摸滚动过程
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * 输入框中敲击【回车】时插入换行
     */
    private void enterSendTxtMsg() {
        // Enter is consumed (true is returned) and a newline is appended at the end of the text,
        // and the cursor is moved after it. Text is therefore sent only with the send button.
        input_et.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.e("KEYCODE_DEL", "true");
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    Log.e("KEYCODE_ENTER", "true");
                    flag = true;
                    input_et.setText(input_et.getText().toString() + "\n");
                    Selection.setSelection(input_et.getText(), input_et.getText().length());
                }
                return flag;
            }
        });
    }

    /**
     * Empty input is not sent, but the field, its height and the draft are reset either way.
     */
    private void sendEnterMsg() {
        String tmp = String.valueOf(input_et.getText());
        if (!tmp.equals("")) {
            sendTxtMsg(tmp.trim(), HX_ID);
        }
        input_et.setText("");
        // setHeight(30) shrinks a field that grew with multi-line input, and clearDraft then
        // empties the stored draft.
        input_et.setHeight(30);
        input_et.clearFocus();
        clearDraft();
    }

    //加载已经存在的聊天数据
    private void initChatingMessage() {
        // Rebuilds the whole list from the stored conversation on each call, dropping hidden
        // messages, and scrolls to the newest one. It runs after every send, every new message,
        // every resume and every clear. Any exception leaves the list as it was.
        try {
            EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
            List<EMMessage> messages = conversation.getAllMessages();
            list = new ArrayList<>();

            for (EMMessage message : messages) {
                if (!EmptyMsg(message)) {
                    list.add(chatItemParamsParams(message));
                }
            }

            adapter.clear();
            adapter.addAll(list);
            to_bottom_display_msg();
            // Marks the conversation as read and posts ClearMSGUnread so other screens can update
            // their counters.
            conversation.resetUnreadMsgCount();//清空未读消息
            EventBus.getDefault().post(new AmayaEvent.ClearMSGUnread());
            // A reload ends any pending accept/reject guard, so the buttons can be used again.
            canClickMeetBtn = true;
            canClickBpBtn = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether a message is left out of the list. A message flagged forClear is always
     * hidden. A text message with an empty body is hidden unless it is a BP card. Because the TXT
     * case falls into default, every other message, non-empty text included, is shown.
     */
    private boolean EmptyMsg(EMMessage message) {
        boolean flag = false;
        if (!message.getBooleanAttribute("forClear", false)) {
            switch (message.getType()) {
                case TXT:
                    if (!message.getBooleanAttribute("isBP", false)) {
                        TextMessageBody txtBody = (TextMessageBody) message.getBody();
                        if (txtBody.getMessage().length() < 1) {
                            return true;
                        }
                    }
                default:
                    flag = false;
            }
        } else {
            flag = true;
        }
        return flag;
    }

    List<ChatItem> list;

    /**
     * Maps one stored message to a list row. The side (left or right) comes from the sender, and
     * the row type from the message attributes, checked in order: isBP, isMeet, isApplyLookBP,
     * then ui_type "common", "investor" and "consult", and last plain text. Image and voice take
     * their remote URL, and voice also takes its length.
     */
    private ChatItem chatItemParamsParams(EMMessage message) {
        //每一次进入聊天界面，初始化加载聊天记录时来实例化聊天栏目
        ChatItem ci = new ChatItem();
        String from = message.getFrom();
        Log.e("frommsh", from);
        ci.setRight(message.getFrom().equals(MY_HX_ID));
        ci.setAvatarMe(avatarMe);
        ci.setAvatarYou(avatarYou);
        ci.setHxid(HX_ID);
        ci.setMsg_id(message.getMsgId());
        Log.d("tin1meetingmessage", message.toString());
        switch (message.getType()) {
            case TXT:
                if (message.getBooleanAttribute("isBP", false)) {
                    ci.setType("STARTUP");
                    try {
                        org.json.JSONObject BPData = message.getJSONObjectAttribute("BPData");
                        ci.setStartupId(BPData.getString("id"));
                        // Each parsed BP message overwrites the activity's startup_id, so after a
                        // reload it holds the id from the last BP card in the conversation.
                        startup_id = BPData.getString("id");
                        ci.setStartupName(BPData.getString("name"));
                        ci.setStartupHeadURL(BPData.getString("headURL"));
                        ci.setStartupPitch(BPData.getString("pitch"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("解析项目出错误", "true");
                    }
                    // BP and meeting rows break out early. If an attribute cannot be read, the row
                    // keeps its type but lacks the missing fields.
                    break;
                }
                if (message.getBooleanAttribute("isMeet", false)) {
                    ci.setType("MEET");
                    try {
                        ci.setMeet_type(message.getStringAttribute("meet_type"));
                        ci.setMeet_date_time(message.getStringAttribute("meet_date_time"));
                        ci.setMeet_address(message.getStringAttribute("meet_address"));
                        ci.setMeet_btn_state(message.getStringAttribute("meet_btn_state"));
                        ci.setMeet_id(message.getStringAttribute("meet_id"));
                        ci.setStartupId(message.getStringAttribute("startup_id"));
                    } catch (EaseMobException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                if (message.getBooleanAttribute("isApplyLookBP", false)) {
                    ci.setType("LOOKBP");
                    try {
                        ci.setLook_bp_btn_state(message.getStringAttribute("look_bp_btn_state"));
                        ci.setLook_bp_type(message.getStringAttribute("look_bp_type"));
                        org.json.JSONObject LookBPData = message.getJSONObjectAttribute("bp_data");
                        ci.setStartupId(LookBPData.getString("id"));
                        ci.setStartupName(LookBPData.getString("name"));
                        ci.setStartupHeadURL(LookBPData.getString("headURL"));
                        ci.setStartupPitch(LookBPData.getString("pitch"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("解析项目出错误", "true");
                    }
                } else if (message.getStringAttribute("ui_type", "").equalsIgnoreCase("common")) {
                    ci.setType("COMMON");
                    try {
                        ci.setHelper_cover(message.getStringAttribute("cover"));
                        ci.setHelper_title(message.getStringAttribute("title"));
                        ci.setHelper_description(message.getStringAttribute("description"));
                        ci.setHelper_figure(message.getStringAttribute("figure"));
                        ci.setHelper_caption(message.getStringAttribute("caption"));
                        ci.setHelper_url(message.getStringAttribute("url"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("解析项目出错误", "true");
                    }
                } else if ("investor".equals(message.getStringAttribute("ui_type", ""))) {
                    try {
                        Log.e("mshinvestor", message.toString());
                        ci.setType("investor");
                        ChatItem.Ext ext1 = new ChatItem.Ext();
                        ext1.setIsShowTime(message.getIntAttribute("isShowTime"));
                        ext1.setSupport_version(message.getStringAttribute("support_version"));
                        ext1.setUi_type(message.getStringAttribute("ui_type"));
                        ext1.setUrl(message.getStringAttribute("url"));
                        ext1.setAction(message.getStringAttribute("action"));
                        ext1.setStartup_name(message.getStringAttribute("startup_name"));
                        ext1.setName(message.getStringAttribute("name"));
                        ext1.setLocation(message.getStringAttribute("location"));
                        ext1.setPreferred_title(message.getStringAttribute("preferred_title"));
                        ext1.setAvatar(message.getStringAttribute("avatar"));
                        ext1.setTip(message.getStringAttribute("tip"));
                        ext1.setTimestamp(message.getMsgTime());
                        ci.setExt(ext1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("consult".equals(message.getStringAttribute("ui_type", ""))) {
                    ci.setType("CONSULT");
                    try {

                        ci.setMeet_type(message.getStringAttribute("meet_type"));
                        ci.setMeet_date_time(message.getStringAttribute("meet_date_time"));
                        ci.setMeet_address(message.getStringAttribute("meet_address"));
                        ci.setMeet_id(message.getStringAttribute("meet_id"));
                        ci.setStartupId(message.getStringAttribute("startup_id"));
                        ChatItem.Ext mExit = new ChatItem.Ext();
                        mExit.setSupport_version(message.getStringAttribute("support_version"));
                        ci.setExt(mExit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any text message with none of the card markers is shown as plain words.
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    ci.setType("TXT");
                    ci.setWords(txtBody.getMessage());
                }
                break;
            case IMAGE:
                ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
                ci.setType("IMG");
                Log.d("mshimage", message.toString());
                Log.e("imgfirst", imgBody.getRemoteUrl());
                ci.setBmUri(imgBody.getRemoteUrl());
                break;
            case VOICE:
                VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
                ci.setType("VOICE");
                ci.setVoiceLen("" + voiceBody.getLength());
                ci.setVoiceRemoteUrl(voiceBody.getRemoteUrl());

                // isPlayed comes from a custom attribute that the VoiceClick handler writes back.
                // A message without it shows as unplayed.
                ci.setIsPlayed(message.getBooleanAttribute("isPlayed", false));
                break;
        }
        return ci;
    }

    /**
     * Scrolls to the last row. The exception guard covers failures of setSelection, such as an
     * empty adapter, where the position is -1.
     */
    private void to_bottom_display_msg() {
        try {
            chat_msg_listview.setSelection(adapter.getCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输入框获得焦点时弹出键盘，失去焦点时隐藏键盘
     */
    private void input_keyboard() {
        // Links focus to the keyboard. Gaining focus closes the extra panel, opens the keyboard
        // and shows the send button if text is waiting. Losing focus hides the keyboard.
        final InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        input_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                if (arg0.isFocused()) {
                    innerBottomWrapBlock.setVisibility(View.GONE);
                    mInputMethodManager.showSoftInput(arg0, 0);//显示软键盘
                    if (input_et.getText().length() > 0) {
                        displaySendBtn();
                    }
                } else {
                    mInputMethodManager.hideSoftInputFromWindow(arg0.getWindowToken(), 0);//隐藏软键盘
                }
            }
        });
    }

    /**
     * True only when the chat SDK reports a logged-in session. An exception counts as not logged
     * in.
     */
    private boolean isCanSend() {
        boolean flag = false;
        try {
            Log.d("tin1login", EMChat.getInstance().isLoggedIn() + "");
            if (EMChat.getInstance().isLoggedIn()) {
                flag = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    private void sendMeetYouMsg(String date_time, String address, String HX_ID, String meet_type, String meet_id, String startup_id, String calendar_jg_name) {
        try {
            // Without a network or a session, nothing is sent and no message is shown. The list is
            // refreshed when an AmayaEvent.SentMsg arrives.
            if (UIUtil.checkNet() && isCanSend()) {
                Easemob.sendMeetYouMsg(date_time, address, HX_ID, meet_type, meet_id, startup_id, calendar_jg_name);
            }
        } catch (Exception e) {
            Log.e("发送sendMeetYouMsg时异常情况", "true");
        }
    }

    private void sendSoultMsg(String date_time, String address, String HX_ID, String meet_type, String meet_id, String startup_id) {
        // This wrapper has no local try block. When it is called from initChatParams, that
        // method's catch absorbs any exception.
        if (UIUtil.checkNet() && isCanSend()) {
            Easemob.sendSoultMsg(date_time, address, HX_ID, meet_type, meet_id, startup_id);
        }


    }

    /**
     * 发送要求看bp的message
     * look_bp_type="send"/"accept"/"reject"
     */
    private void sendLookYourBPMsg(final String look_bp_type, final String HX_ID, final String startup_id,
                                   final String startup_name, String startup_pitch, String startup_headURL) {
        try {
            if (UIUtil.checkNet() && isCanSend()) {
                Easemob.sendLookYourBPMsg(look_bp_type, HX_ID, startup_id, startup_name, startup_pitch, startup_headURL);
            }
        } catch (Exception e) {
            Log.e("发送sendMeetYouMsg时异常情况", "true");
        }
    }

    private void sendTxtMsg(final String words, final String HX_ID) {
        try {
            // The text is passed as given. sendEnterMsg trims it first.
            if (UIUtil.checkNet() && isCanSend()) {
                Easemob.sendTxtMSG(HX_ID, words);
            }
        } catch (Exception e) {
            Log.e("发送sendTxtMsg时异常情况", "true");
        }
    }

    /**
     * One fixed file each for images and recordings on external storage. Every send reuses and
     * overwrites the same path.
     */
    String imgPath = Environment.getExternalStorageDirectory() + "/img.png";
    String voicePath = Environment.getExternalStorageDirectory() + "/voice.amr";

    /**
     * 一般图片消息
     */
    private void sendImgMsg() {
        try {
            if (UIUtil.checkNet() && isCanSend()) {
                Easemob.sendImgMSG(HX_ID, imgPath);
            }
        } catch (Exception e) {
            Log.e("发送sendImgMsg时异常情况", "true");
        }
    }

    /**
     * 语音消息
     */
    private void sendVoiceMsg() {
        try {
            if (UIUtil.checkNet() && isCanSend()) {
                Easemob.sendVoiceMSG(HX_ID, voicePath);
            }
        } catch (Exception e) {
            Log.e("发送sendVoiceMsg时异常情况", "true");
        }
    }

    /**
     * 发送startup
     */
    private void sendStartupMSG() {
        try {
            if (UIUtil.checkNet() && isCanSend()) {
                Easemob.sendStartupMSG(HX_ID);
            }
        } catch (Exception e) {
            Log.e("发送sendStartupMSG时异常情况", "true");
        }
    }

    /**
     * 初始化录音和录音触摸引擎
     */
    private void InitRecordAndBtn() {
        // Builds a fresh player and recorder and attaches both touch listeners. MediaRecorder
        // needs the source, then the output format, then the encoder, in that order. The output
        // file is set later in startRecordVoice, between the format and prepare. The recorder is
        // 8000 Hz mono AMR narrow-band.
        try {
            myPlayer = new MediaPlayer();
            myRecorder = new MediaRecorder();
            myRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            myRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            myRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            myRecorder.setAudioChannels(1);// 设置录制的声音通道数，1：单声道 2：双声道
            myRecorder.setAudioSamplingRate(8000);// 设置声音的采样率
            myRecorder.setAudioEncodingBitRate(64);// 设置编码时的比特率为64
            VoiceBtnListener sndrec = new VoiceBtnListener();
            inputTalking.setOnTouchListener(sndrec);
            ListListener ll = new ListListener();
            chat_msg_listview.setOnTouchListener(ll);
        } catch (Exception e) {
            Log.e("recordInit error", "true");
        }
    }

    private void InitListListener() {
        try {
            ListListener ll = new ListListener();
            chat_msg_listview.setOnTouchListener(ll);
        } catch (Exception e) {
            Log.e("recordInit error", "true");
        }
    }


    /**
     * 触摸聊天列表时把底部栏还原为原始状态
     */
    class ListListener implements View.OnTouchListener {
        /**
         * Returns false so the list still gets the touch for scrolling and item clicks.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                if (v.getId() == R.id.chat_msg_listview && event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("tin1是listview的点击", "true");
                    initBottomBlockToOrigin();
                }
            } catch (Exception e) {
                Log.e("ButtonListener error", "true");
            }

            return false;
        }
    }

    /**
     * 做出录音出现状态以及相关按钮触碰反应的触屏引擎
     */
    class VoiceBtnListener implements View.OnTouchListener {
        /**
         * Handles the press-and-hold talk button. Pressing starts recording. Moving shows either
         * the cancel hint or the release-to-cancel sign. Releasing stops the recording and sends
         * it unless the finger ended too far up. A cancelled gesture stops without sending.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                if (v.getId() == R.id.input_talking) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        startRecordVoice();
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // The y value is relative to the button, so -80 means the finger is more
                        // than 80 pixels above the button's top edge, which is the cancel zone.
                        if (event.getY() < -80) {
                            record_cancel_notice.setVisibility(View.GONE);
                            record_cancel_send.setVisibility(View.VISIBLE);
                        } else {
                            record_cancel_notice.setVisibility(View.VISIBLE);
                            record_cancel_send.setVisibility(View.GONE);
                        }
                    }
                    // The system cancels a gesture when another view takes it over, so the
                    // recorder is stopped but nothing is sent.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        stopRecordAndRelease();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        stopRecordAndRelease();
                        if (event.getY() < -80) {
                            Log.e("ACTION_UP", "取消发送");
                        } else {
                            Log.e("ACTION_UP", "发送");
                            sendVoiceMsg();
                        }
                    }
                }
                if (v.getId() == R.id.chat_msg_listview) {
                    Log.d("tin1是的点击", "true");
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        initBottomBlockToOrigin();
                    }
                }
            } catch (Exception e) {
                Log.e("ButtonListener error", "true");
            }

            return false;
        }
    }

    /**
     * 开始讲话
     */
    private void startRecordVoice() {
        // A released recorder cannot be used again, so every press builds a new one first. The old
        // file is deleted and recreated before prepare. If any step fails, the button and hints
        // are reset and nothing records.
        try {
            InitRecordAndBtn();
            inputTalking.setBackgroundResource(R.drawable.talking_border_press);
            record_cancel_notice.setVisibility(View.VISIBLE);
            saveVoice = new File(voicePath);
            if (saveVoice.exists()) {
                saveVoice.delete();
            }
            myRecorder.setOutputFile(saveVoice.getAbsolutePath());
            saveVoice.createNewFile();
            myRecorder.prepare();
            myRecorder.start();
        } catch (Exception e) {
            inputTalking.setBackgroundResource(R.drawable.talking_border);
            record_cancel_notice.setVisibility(View.GONE);
            record_cancel_send.setVisibility(View.GONE);
        }
        Log.e("正在录制", "true");
    }

    /**
     * 录制结束
     */
    private void stopRecordAndRelease() {

        // stop can throw when no valid audio was captured, for example after a very short press.
        // The catch absorbs it, and the hints are already reset above.
        try {
            inputTalking.setBackgroundResource(R.drawable.talking_border);
            record_cancel_notice.setVisibility(View.GONE);
            record_cancel_send.setVisibility(View.GONE);
            Log.e("停止录制释放文件", "true");
            myRecorder.stop();
            myRecorder.release();
        } catch (Exception e) {
            Log.e("释放失败", "true");
        }
    }


    /**
     * 消息发送后的回调
     */

    public void onEventMainThread(AmayaEvent.SentMsg event) {
        // Reloads the list after any send. The bar returns to its plain state except after a voice
        // message, so the user stays in voice mode.
        try {
            initChatingMessage();
            if (!event.type.equals("voice")) {
                initBottomBlockToOrigin();
            }
            if (!event.type.equals("accept")) {
            }
            UIUtil.cancelLoading();
        } catch (Exception e) {
            Log.e("发送信息回调Event的错误", "true");
        }
    }

    /**
     * 写入日历event事件
     * date_str, title, addr
     */
    public void onEventMainThread(AmayaEvent.WriteToCalendar event) {
        // The event's date text must follow the format initSysCalenderWrite splits, or parsing
        // throws in the handler.
        initSysCalenderWrite(event.date_str, event.title, event.addr);
    }

    /**
     * 来新的消息
     */
    public void onEventMainThread(AmayaEvent.NewMessageFrom event) {
        initChatingMessage();
    }

    /**
     * Avatar头像事件点击
     */
    public void onEventMainThread(AmayaEvent.AvatarClick event) {
        // A tap on the peer's avatar looks up that user by the id derived from the item's chat id
        // and then opens their page. A tap on one's own avatar opens the personal info screen with
        // the saved "id".
        if (event.avatarType.equals("avatarYou")) {
            itemYou = event.item;
            new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(event.item.getHxid())));
        }
        if (event.avatarType.equals("avatarMe")) {
            new getUserInfoMe().execute(AmayaSPUtil.getString("id", ""));
        }
    }

    /**
     * Startup文字事件点击
     */
    public void onEventMainThread(AmayaEvent.StartupClick event) {
        // Both sides open the startup's details. Our own card adds "programmine" as the program
        // extra.
        if (event.item.getRight()) {
            Intent intent = new Intent(XApplication.getContext(), ProgramDetailsTestActivity.class);
            intent.putExtra("program_id", Integer.parseInt(event.item.getStartupId()));
            intent.putExtra("program", "programmine");
            intent.putExtra("vc_type", "search");

            startActivity(intent);
        } else {
            Intent intent = new Intent(XApplication.getContext(), ProgramDetailsTestActivity.class);
            intent.putExtra("program_id", Integer.parseInt(event.item.getStartupId()));
            intent.putExtra("vc_type", "search");
            startActivity(intent);
        }
    }

    /**
     * 语音点击后把该消息标记为已播放
     */
    public void onEventMainThread(AmayaEvent.VoiceClick event) {
        // Re-importing the edited message stores the isPlayed flag, so the next reload draws the
        // voice row as played.
        event.item.getMsg_id();
        try {
            EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
            EMMessage m = conversation.getMessage(event.item.getMsg_id());
            m.setAttribute("isPlayed", true);
            EMChatManager.getInstance().importMessage(m, false);
        } catch (Exception e) {
            Log.e("点击声音事件error", "true");
        }
    }

    /**
     * 清空消息记录
     */
    public void onEventMainThread(AmayaEvent.ClearMSG event) {
        // Clears the history but keeps the last message, flagged forClear, which EmptyMsg hides.
        // With 5 messages, indexes 0 to 3 are removed and index 4 is flagged and re-imported, and
        // then the list reloads. An empty conversation does nothing.
        EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
        List<EMMessage> CAllMSG = new ArrayList<EMMessage>();
        // Copies the messages first so removing them does not change the list being walked.
        for (EMMessage cm : conversation.getAllMessages()) {
            CAllMSG.add(cm);
        }
        for (int i = 0; i < CAllMSG.size(); i++) {
            Log.d("tin1MSGsize=", CAllMSG.size() + " i=" + i);
            if (i == CAllMSG.size() - 1) {
                Log.d("tin1clearMSG1保留", CAllMSG.get(i).getMsgId() + " " + CAllMSG.get(i).getType());
                EMMessage m = CAllMSG.get(i);
                m.setAttribute("forClear", true);
                EMChatManager.getInstance().importMessage(m, false);
                initChatingMessage();
            } else {
                Log.d("tin1clearMSG1删除", CAllMSG.get(i).getMsgId() + " " + CAllMSG.get(i).getType());
                conversation.removeMessage(CAllMSG.get(i).getMsgId());
            }
        }
    }

    /**
     * 图片缩小事件
     */
    public void onEventMainThread(AmayaEvent.QuitImgScale event) {
        showTitle();
    }

    /**
     * 聊天对话框里约会面事件按钮的click 点击事件
     */
    public void onEventMainThread(AmayaEvent.ChatMeetItemClick event) {
        // Stores the tapped button state on the stored meeting message and keeps the meeting
        // fields for the reply handler. It then posts the accept/reject request only if no other
        // meeting request is pending.
        try {
            EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
            conversation.getAllMessages();
            EMMessage m = conversation.getMessage(event.item.getMsg_id());
            Log.d("tin1meet msg", m.toString());
            m.setAttribute("meet_btn_state", event.btn_state);//因为是找到的，所以直接修改即可
            EMChatManager.getInstance().importMessage(m, false);
            address = event.address;
            date_time = event.date_time;
            meet_id = event.meet_id;
            startup_id = event.startup_id;
            if (canClickMeetBtn) {
                canClickMeetBtn = false;
                new PostMeetYesNoAsyncTask().execute(event.btn_state, event.meet_id);
            }
        } catch (Exception e) {
            Log.e("点击约会议事件error", "true");
        }
    }

    /**
     * 查看BP申请的同意/拒绝按钮点击
     */
    public void onEventMainThread(AmayaEvent.ChatBpItemClick event) {
        // Same pattern for a BP request card: the yes/no state is written to the message, the
        // startup fields are kept, and one request is posted at a time.
        try {
            EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
            conversation.getAllMessages();
            EMMessage m = conversation.getMessage(event.item.getMsg_id());
            Log.d("tin1bp msg", m.toString());
            m.setAttribute("look_bp_btn_state", event.yes_or_no);//因为是找到的，所以直接修改即可
            EMChatManager.getInstance().importMessage(m, false);
            startup_id = event.startupId;
            startup_name = event.startupName;
            startup_pitch = event.startupPitch;
            startup_headURL = event.startupHeadURL;
            if (canClickBpBtn) {
                canClickBpBtn = false;
                // Parameters are, in order: yes/no, startup id and the peer's numeric id.
                new PostLookBPYesNoAsyncTask().execute(event.yes_or_no, event.startupId, "" + Easemob.HxidtransToId(HX_ID));
            }

        } catch (Exception e) {
            Log.e("点击约会议事件error", "true");
        }
    }

    /**
     * 查看startup项目详情
     */
    public void onEventMainThread(AmayaEvent.StartupLook event) {
        // The loading dialog shown here is removed by onResume when the user comes back.
        UIUtil.showLoading(ChatMSGActivity.this, "");
        try {
            Intent intent = new Intent(this, ProgramDetailsTestActivity.class);
            intent.putExtra("program_id", Integer.valueOf(event.item.getStartupId()));
            startActivity(intent);
        } catch (Exception e) {
            Log.e("点击约会议事件error", "true");
        }
    }

    /**
     * 重新约见
     */
    public void onEventMainThread(AmayaEvent.ReMeet event) {
        Log.d("tin1remeet1", "true");
        // Starts a new meeting request for the same peer and startup, and closes this chat.
        Intent intent = new Intent(this, SendMeetingActivity.class);
        intent.putExtra("HX_ID", HX_ID);
        intent.putExtra("startup_id", Integer.valueOf(event.startup_id));
        startActivity(intent);
        finish();
        Log.d("tin1remeet2", "true");
    }

    /**
     * 进入到投资人主页
     */
    public void onEventMainThread(AmayaEvent.EnterInvestorsEvent event) {
        toDiffUserView(event.investor_id);
    }

    /**
     * 图片的点击事件全局显示
     * 首先获取所有的图片的url
     * 找到被点击的并判断在哪一个位置，然后组合加载新UI
     */
    public void onEventMainThread(AmayaEvent.ChatItemClick event) {
        // Opens the full-screen viewer on the tapped image. It collects the URL of each list item
        // longer than 5 characters and records where the tapped URL falls. For rows text, image A,
        // text, image B, a tap on B gives photos [A, B] and select_img 1. If the same URL appears
        // twice, the later position wins.
        hideTitle();
        photos = new ArrayList<String>();
        int select_img = 0;
        for (ChatItem ci : list) {
            if (ci.getBmUri().length() > 5) {
                String bmUri = adapter.getItem(event.item_positon).getBmUri();
                if (ci.getBmUri().equals(bmUri)) {
                    select_img = photos.size();//准备放置到photos中
                }
                photos.add(ci.getBmUri());
            }
        }
        mParent.setVisibility(View.VISIBLE);
        mParent.startAnimation(in);
        ScaleAdpater scaleAdpater = new ScaleAdpater(this, photos, mBg, mParent, select_img);
        scale_viewpager.setAdapter(scaleAdpater);
        scale_viewpager.setCurrentItem(select_img);
    }

    /**
     * Shared fade-in and fade-out for the image viewer. initViewAdapter sets both to 300 ms.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including setText calls from this class, rewrites the draft row. An empty
        // field brings back the panel toggle instead of the send button.
        recordDraft();
        if (s.length() > 0) {
            displaySendBtn();
        } else {
            disappearSendBtn();
        }
    }

    /**
     * Restores the text only when exactly one draft row matches this pair and it is not empty.
     * Duplicate or missing rows leave the field blank.
     */
    private void initDraft() {
        try {
            Draft d = new Draft();
            d.setHxid_you(HX_ID);
            d.setHxid_me(MY_HX_ID);
            List<Draft> ld = draftDao.queryMatch(d);
            if (ld.size() == 1) {//唯一的一个或不存在草稿即可
                if (ld.get(0).getStr().length() > 0) {
                    input_et.setText(ld.get(0).getStr());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With exactly one matching row, its text is emptied. Otherwise a new row with no text is
     * added.
     */
    private void clearDraft() {
        try {
            Draft d = new Draft();
            d.setHxid_you(HX_ID);
            d.setHxid_me(MY_HX_ID);
            List<Draft> ld = draftDao.queryMatch(d);
            if (ld.size() == 1) {//唯一的一个或不存在草稿即可
                ld.get(0).setStr("");
                draftDao.update(ld.get(0));
            } else {
                draftDao.add(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the current field text in the single row for this pair. If the lookup does not return
     * exactly one row, a new row is added with the text.
     */
    private void recordDraft() {
        try {
            String tmp = String.valueOf(input_et.getText());
            Draft d = new Draft();
            d.setHxid_you(HX_ID);
            d.setHxid_me(MY_HX_ID);
            List<Draft> ld = draftDao.queryMatch(d);
            if (ld.size() == 1) {//唯一的一个或不存在草稿即可
                ld.get(0).setStr(tmp);
                draftDao.update(ld.get(0));
            } else {
                d.setStr(tmp);
                draftDao.add(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息处理的接口
     *
     * @param urlId
     * @param jsonString
     * @return
     */
    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // Lets the base class read the status code. invitedOrding replies go to ordingStatus, and
        // all other replies go to mChatFileTypePresenter.
        int code = super.handleJsonString(urlId, jsonString);
        try {
            if (urlId.startsWith(AmayaUrls.INVITED_ORDING)) {
                ordingStatus(code, jsonString);
                return code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every reply other than invitedOrding is handed to the presenter created in the
        // CommonInvestorsEvent handler.
        code = mChatFileTypePresenter.handleJsonString(code, urlId, jsonString);
        return code;
    }

    /**
     * 提交查看BP申请的同意/拒绝
     */
    class PostLookBPYesNoAsyncTask extends BaseAsyncTask<String, Integer, String> {

        /**
         * Remembers the requested answer so onPostExecute knows which reply message to send.
         */
        String bp_btn_state = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ChatMSGActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            Log.d("tin1lookbp_yes_no", params[0]);
            // AsyncTask makes writes in doInBackground visible to onPostExecute, so the field can
            // pass the value between them.
            bp_btn_state = params[0];
            return VCAPI.LOOKBP_ACCEPT_REJECT(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UIUtil.cancelLoading();
            Log.d("tin1addLookBPYesNo", result);
            try {
                org.json.JSONObject resultJson = new org.json.JSONObject(result);
                if (resultJson.getInt("code") == Constants.SUCCESS) {
                    // After the server accepts the answer, a matching "accept" or "reject" card
                    // goes to the peer with the startup fields stored by ChatBpItemClick. Any
                    // other state sends nothing.
                    if (bp_btn_state.equals("yes")) {
                        sendLookYourBPMsg("accept", HX_ID, startup_id, startup_name, startup_pitch, startup_headURL);
                    } else if (bp_btn_state.equals("no")) {
                        sendLookYourBPMsg("reject", HX_ID, startup_id, startup_name, startup_pitch, startup_headURL);
                    }

                }
            } catch (Exception e) {
                // A reply that is not valid JSON, or has no code, shows a network-error toast.
                e.printStackTrace();
                Toast.makeText(ChatMSGActivity.this.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 提交会面邀请的同意/拒绝
     */

    class PostMeetYesNoAsyncTask extends BaseAsyncTask<String, Integer, String> {

        String meet_btn_state = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ChatMSGActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            Log.d("tin1meet_yes_no", params[0]);
            // The answer is stored so onPostExecute can choose between accept and reject.
            meet_btn_state = params[0];
            return VCAPI.MEETS_ACCEPT_REJECT(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UIUtil.cancelLoading();
            Log.d("tin1MeetYesNoResult", result);
            try {
                org.json.JSONObject resultJson1 = new org.json.JSONObject(result);
                if (resultJson1.getInt("code") == Constants.SUCCESS) {
                    if (meet_btn_state.equals("yes")) {
                        // An accepted meeting carries "organization-name " as the calendar name
                        // argument, built from the reply data. A rejection sends an empty one.
                        org.json.JSONObject data = new org.json.JSONObject(resultJson1.getString("data"));
                        String investor_name = data.getString("investor_name");
                        String investor_organization = data.getString("investor_organization");
                        sendMeetYouMsg(date_time, address, HX_ID, "accept", meet_id, startup_id, investor_organization + "-" + investor_name + " ");
                    } else if (meet_btn_state.equals("no")) {
                        sendMeetYouMsg(date_time, address, HX_ID, "reject", meet_id, startup_id, "");

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取他人的项目详细情况
     * startup_id
     */
    class getStartupInfo extends BaseAsyncTask<String, Integer, String> {

        /**
         * Fetches a startup by id. On success its avatar, name and pitch are saved to preferences,
         * and the list redraws either way.
         */
        @Override
        protected String doInBackground(String... params) {
            return VCAPI.GETENTRESTARTUP(params[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            Log.e("他的项目信息", str);
            try {
                org.json.JSONObject o = new org.json.JSONObject(str);
                if (o.getInt("code") == Constants.SUCCESS) {
                    org.json.JSONObject data = new org.json.JSONObject(o.getString("data"));
                    AmayaSPUtil.save("youStartupAvatar", data.getString("avatar"));
                    AmayaSPUtil.save("youStartupName", data.getString("name"));
                    AmayaSPUtil.save("youStartupPitch", data.getString("pitch"));
                    // The same three values are saved under both the youStartup and myStartup
                    // keys.
                    AmayaSPUtil.save("myStartupAvatar", data.getString("avatar"));
                    AmayaSPUtil.save("myStartupName", data.getString("name"));
                    AmayaSPUtil.save("myStartupPitch", data.getString("pitch"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取自己的个人信息 MINE
     */
    class getUserInfoMe extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ChatMSGActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // Fetches the local user's profile and, on success, opens the personal info screen
            // with it, marked as coming from chat.
            return VCAPI.GETUSERINFOME(params[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            Log.d("tin1userInfoMe", str);
            UIUtil.cancelLoading();
            try {
                org.json.JSONObject o = new org.json.JSONObject(str);
                if (o.getInt("code") == Constants.SUCCESS) {
                    org.json.JSONObject data = new org.json.JSONObject(o.getString("data"));
                    Intent intent = new Intent(ChatMSGActivity.this, PersonalInfoActivity.class);
                    intent.putExtra("name", data.getString("name"));
                    intent.putExtra("gender", data.getInt("gender"));
                    intent.putExtra("location", data.getString("location"));
                    intent.putExtra("pitch", data.getString("pitch"));
                    intent.putExtra("avatarMineUrl", data.getString("avatar"));
                    intent.putExtra("fromChat", "true");
                    intent.putExtra("userId", data.getInt("id"));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取用户的个人信息
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ChatMSGActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // Fetches a user by id. On success it opens that user's page through toDiffUserView
            // with the id from the reply.
            return VCAPI.GETUSERINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            Log.d("tin1userInfoYou", str);
            UIUtil.cancelLoading();
            try {
                org.json.JSONObject o = new org.json.JSONObject(str);
                if (o.getInt("code") == Constants.SUCCESS) {
                    org.json.JSONObject data = new org.json.JSONObject(o.getString("data"));
                    toDiffUserView(data.getInt("id"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 页面初始化前加载双方的头像
     */
    class otherActivityLoadAvatarTask extends BaseAsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            // Both lookups run one after the other on the background thread. A failure in the
            // first parse skips the second, so both avatars stay empty.
            String you_data = VCAPI.GETUSERINFO(params[0]);
            String me_data = VCAPI.GETUSERINFOME(params[1]);
            String you_avatar = "", me_avatar = "";
            try {
                org.json.JSONObject oy = new org.json.JSONObject(you_data);
                if (oy.getInt("code") == Constants.SUCCESS) {
                    you_avatar = new org.json.JSONObject(oy.getString("data")).getString("avatar");
                }
                org.json.JSONObject om = new org.json.JSONObject(me_data);
                if (om.getInt("code") == Constants.SUCCESS) {
                    me_avatar = new org.json.JSONObject(om.getString("data")).getString("avatar");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both results travel as one "you,me" string that onPostExecute splits, so an avatar
            // URL must contain no comma. When a reply code is not 10000, that avatar stays empty.
            return you_avatar + "," + me_avatar;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The -1 limit keeps a trailing empty part. "a," gives ["a", ""], so index 1 exists
            // even when the second avatar is missing.
            avatarYou = s.split(",", -1)[0];
            avatarMe = s.split(",", -1)[1];

            initUiWithAvatar();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after initUiWithAvatar has run, because the adapter does not exist before
        // that. A loading dialog shown as the chat was left (查看 on a startup card) goes on return.
        if (initFinish) {
            UIUtil.cancelLoading();
            initChatingMessage();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the image viewer and restores the title, and only a second press
        // leaves the screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mParent.setVisibility(View.GONE);
            mParent.startAnimation(out);
            showTitle();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setViewVisibility(View view, Boolean enable) {
        // Presenter callback: true shows the view and false removes it from the layout.
        view.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHeaderData(org.json.JSONObject object) {
        // Presenter callback. For a local user who is not an entrepreneur, it fills the header
        // with the avatar, name and pitch from the object and hides the location icon. A missing
        // key stops filling at that field.
        if (!CurrentUserRole.is_entre()) {
            ivLocation.setVisibility(View.GONE);
            try {
                AmayaImageLoader.getInstance().displayImage(object.getString("avatar"), rivAvatar, UIUtil.getDIO(R.drawable.none_prm));
                tvName.setText(object.getString("name"));
                tvDescOrLocation.setText(object.getString("pitch"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showListHeader() {
        // Presenter callback that allows the header and shows it at once.
        showHeader = true;
        showHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop reaching a closed screen.
        EventBus.getDefault().unregister(this);
    }

}
