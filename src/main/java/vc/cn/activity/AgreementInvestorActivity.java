/*
 * Shows one meeting's details from the investor side. onCreate binds the views, registers for
 * EventBus events and starts CatMeetingAsyncTask with the meet_id from the Intent; its result
 * fills the startup card, the meeting place and time, the industry tags, and the investor's note
 * with its three ratings. That load also stores program_id, meetId, HX_ID, Title and
 * investor_note_content, which the click handlers later read to open the program page, the chat or
 * the note editor. Sending a message first runs getUserInfoYou to fetch the contact's name and
 * avatar, and then opens the chat. A MeetContentEvent replaces the shown ratings and note while
 * the screen is registered.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import io.techery.properratingbar.ProperRatingBar;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.bean.MeetingBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class AgreementInvestorActivity extends BaseActivity {

    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_program_name)
    TextView tvProgramName;
    @Bind(R.id.tv_tag_one)
    TextView tvTagOne;
    @Bind(R.id.tv_tag_two)
    TextView tvTagTwo;
    @Bind(R.id.tv_program_profile)
    TextView tvProgramProfile;
    @Bind(R.id.rl_text)
    RelativeLayout rlText;
    @Bind(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @Bind(R.id.tv_meet_type)
    TextView tvMeetType;
    @Bind(R.id.tv_confirm_position)
    TextView tvConfirmPosition;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_rating_first)
    TextView tvRatingFirst;
    @Bind(R.id.rating_bar_product)
    ProperRatingBar ratingBarProduct;
    @Bind(R.id.tv_rating_second)
    TextView tvRatingSecond;
    @Bind(R.id.rating_bar_team)
    ProperRatingBar ratingBarTeam;
    @Bind(R.id.tv_rating_third)
    TextView tvRatingThird;
    @Bind(R.id.rating_bar_market)
    ProperRatingBar ratingBarMarket;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_rating)
    LinearLayout llRating;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.btn_send_message)
    Button btnSendMessage;
    @Bind(R.id.btn_edit)
    Button btnEdit;


    /**
     * Filled from the startup's id when the meeting loads and passed to
     * ProgramDetailsTestActivity; it stays 0 if the load fails or the meeting has no startup.
     */
    private int program_id;
    /**
     * The loaded meeting's id, handed to EditNoteActivity so the edited note is tied to this
     * meeting.
     */
    private int meetId;
    /**
     * The chat id derived from the startup founder's id; it stays empty until a meeting with a
     * startup has loaded, and that empty value is what the send-message branch checks.
     */
    String HX_ID = "";
    /**
     * Starts as the founder's name from the meeting and is overwritten by the name returned from
     * getUserInfoYou before the chat opens.
     */
    String Title = "";
    /**
     * The note text currently shown, taken from the server and then from any MeetContentEvent, and
     * sent to EditNoteActivity as its starting content.
     */
    private String investor_note_content;
    private String place;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
        // Binding must come before initView and initData, because both touch the bound views.
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy; while registered,
        // onEventMainThread receives note updates.
        EventBus.getDefault().register(this);
        showTitleBar();
        initView();
        initData();
    }



    private void initView() {
        rlText.setVisibility(View.VISIBLE);

    }

    private void initData() {
        // A missing extra yields -1, and the request is still sent as "-1".
        int meet_id = getIntent().getIntExtra("meet_id", -1);//传递过来
        new CatMeetingAsyncTask().execute(String.valueOf(meet_id));
    }

    @OnClick({R.id.rl_top, R.id.btn_send_message, R.id.btn_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top:
                Intent intent = new Intent(this, ProgramDetailsTestActivity.class);
                intent.putExtra("program_id", program_id);
                startActivity(intent);
                break;
            case R.id.btn_send_message:
                // The user lookup only runs once HX_ID has been filled by a loaded meeting; the
                // analytics event below is sent in either case.
                if (HX_ID != "") {
                    // HX_ID is turned back into a plain user id for the profile request, and that
                    // task's result opens the chat.
                    new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
                }
                UmengClick.clickEvent(true, XApplication.getContext(),
                        "StartupMeetDetailMessageBtn");
                break;
            case R.id.btn_edit:
                Intent intent1 = new Intent(this, EditNoteActivity.class);
                intent1.putExtra("meetId", meetId);
                // The ratings are read back from the bars, so they carry whatever the server or
                // the latest event last set.
                intent1.putExtra("product", ratingBarProduct.getRating());
                intent1.putExtra("team", ratingBarTeam.getRating());
                intent1.putExtra("market", ratingBarMarket.getRating());
                intent1.putExtra("content", investor_note_content);
                startActivity(intent1);
                UmengClick.clickEvent(true, XApplication.getContext(),
                        "StartupMeetDetailEditNoteBtn");
                break;
            default:
                break;
        }
    }

    // 点击发消息
    private void jumpToChatMSGActivity(String avatarYou) {
        Intent intent = new Intent(this, vc.cn.activity.ChatMSGActivity.class);
        intent.putExtra("Title", Title);//title
        intent.putExtra("HX_ID", HX_ID);// 你要和他聊天的人的HX_ID
        Log.d("tin1HX_ID", HX_ID);
        // An empty avatar means the profile lookup failed or returned nothing, so the extra is
        // left out instead of being sent empty.
        if (!avatarYou.equals("")) {
            intent.putExtra("avatarYou", avatarYou);
        }
        // The user's own avatar comes from shared preferences and defaults to an empty string.
        intent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread, so the views can be updated directly. The map must
     * hold integer strings under product, team and market, because each one is parsed with
     * parseInt.
     */
    public void onEventMainThread(AmayaEvent.MeetContentEvent info) {
        if (info != null) {
            llRating.setVisibility(View.VISIBLE);
            Map<String, String> mapContent = info.mapContent;
            ratingBarProduct.setRating(Integer.parseInt(mapContent.get("product")));
            ratingBarTeam.setRating(Integer.parseInt(mapContent.get("team")));
            ratingBarMarket.setRating(Integer.parseInt(mapContent.get("market")));
            String content = mapContent.get("content");
            // An empty note hides the text view and a non-empty one shows it; the text is set in
            // both cases.
            if (StringUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
            }
            tvContent.setText(content);
            investor_note_content = content;
        }
    }

    private void showTitleBar() {
        setTitle("会议详情");

        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back item in the title bar only closes this screen.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this step, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取会议详情
     */
    class CatMeetingAsyncTask extends BaseAsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog is shown before the request and cancelled first thing in
            // onPostExecute, so it is dismissed even when parsing fails.
            UIUtil.showLoading(AgreementInvestorActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // Returns the raw response string; all parsing happens on the main thread in
            // onPostExecute.
            return VCAPI.MEETINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UIUtil.cancelLoading();
            // Any exception while parsing or filling views, such as a null response, is only
            // printed, leaving the screen partly filled.
            try {
                MeetingBean meetingBean = com.alibaba.fastjson.JSONObject.parseObject(result, MeetingBean.class);
                // Only a successful code fills the screen; any other code leaves llContent and
                // every field as they were.
                if (Constants.SUCCESS == meetingBean.getCode()) {
                    llContent.setVisibility(View.VISIBLE);
                    MeetingBean.DataEntity data = meetingBean.getData();
                    // 1. 查询会议创建者是否一投资者身份已填写会议纪要
                    boolean is_investor_noted = data.isIs_investor_noted();
                    // The rating block is only ever shown here, never hidden, so a false value
                    // keeps its layout visibility.
                    if (is_investor_noted) {
                        llRating.setVisibility(View.VISIBLE);
                    }
                    meetId = data.getId();
                    // 2. startup信息
                    MeetingBean.DataEntity.StartupEntity startup = data.getStartup();
                    if (startup != null) {
                        program_id = startup.getId();
                        String avatar = startup.getAvatar();
                        String name = startup.getName();
                        String pitch = startup.getPitch();

                        AmayaImageLoader.getInstance().displayImage(avatar, ivAvatar,
                                UIUtil.getDIO(R.drawable.avatar));
                        tvProgramName.setText(name);
                        tvProgramProfile.setText(pitch);
                    }
                    String place = data.getPlace();
                    // An empty place hides the position row and labels the meeting as a phone
                    // call; otherwise the place is shown and the meeting is labelled face to face.
                    if (StringUtils.isEmpty(place)) {
                        tvConfirmPosition.setVisibility(View.GONE);
                        tvMeetType.setText("电话沟通");
                    } else {
                        tvConfirmPosition.setText(place);
                        tvMeetType.setText("面聊");
                    }

                    // The meeting's created_at value is what fills the confirm-time view.
                    tvConfirmTime.setText(data.getCreated_at());

                    // 处理tag
                    List<String> industry_list = startup != null ? startup.getIndustry_list() : null;
                    // The tags follow the list size: one shows only the first tag, two show both,
                    // and null or empty hides both. A list of three or more matches no branch, so
                    // both tags keep their layout state.
                    if (industry_list != null && industry_list.size() == 1) {
                        tvTagOne.setText(industry_list.get(0));
                        tvTagOne.setVisibility(View.VISIBLE);
                        tvTagTwo.setVisibility(View.GONE);
                    } else if (industry_list != null && industry_list.size() == 2) {
                        tvTagOne.setText(industry_list.get(0));
                        tvTagTwo.setText(industry_list.get(1));
                        tvTagTwo.setVisibility(View.VISIBLE);
                        tvTagOne.setVisibility(View.VISIBLE);
                    } else if (industry_list != null && industry_list.size() == 0 || industry_list ==
                            null) {
                        // Because && binds tighter than ||, this branch runs when the list is
                        // non-null and empty, or when it is null.
                        tvTagTwo.setVisibility(View.GONE);
                        tvTagOne.setVisibility(View.GONE);
                    }

                    investor_note_content = meetingBean.getData().getInvestor_note_content();
                    // An empty note hides the text view, but a non-empty one only sets the text
                    // and relies on the view being visible already.
                    if (StringUtils.isEmpty(investor_note_content)) {
                        tvContent.setVisibility(View.GONE);
                    }else{
                        tvContent.setText(investor_note_content);
                    }
                    ratingBarProduct.setRating(meetingBean.getData().getInvestor_note_product());
                    ratingBarTeam.setRating(meetingBean.getData().getInvestor_note_team());
                    ratingBarMarket.setRating(meetingBean.getData().getInvestor_note_market());
                    if (startup != null) {
                        // The founder id is turned into a string with + "" and converted to the
                        // chat id that the send-message button depends on.
                        HX_ID = Easemob.transToHxid(startup.getFounder_id() + "");
                        Title = startup.getFounder();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 获取用户信息（你）
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(AgreementInvestorActivity.this, "");
        }
        @Override
        protected String doInBackground(String... params) {
            return VCAPI.GETUSERINFO(params[0]);
        }
        @Override
        protected void onPostExecute(String str) {
            // Every path ends in jumpToChatMSGActivity, so the chat opens even when the lookup
            // fails; it then has no avatar for the other user and keeps the founder's name as its
            // title.
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            Log.d("tin1str", str);
            try {
                JSONObject o = new JSONObject(str);
                if (o.getInt("code") == Constants.SUCCESS) {
                    // The data field is read as a string and parsed again into its own JSONObject
                    // before name and avatar are taken from it.
                    JSONObject data = new JSONObject(o.getString("data"));
                    Title = data.getString("name");
                    jumpToChatMSGActivity(data.getString("avatar"));
                } else {
                    jumpToChatMSGActivity("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                jumpToChatMSGActivity("");
            }
        }
    }
}
