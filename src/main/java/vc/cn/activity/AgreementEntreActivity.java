/*
 * Shows the details and ratings of one meeting, and routes from them to editing, to chat, or to
 * the other user's view. onCreate binds views, registers with EventBus, sets the title bar and
 * rating labels, then starts CatMeetingAsyncTask with the meet_id extra. That task's onPostExecute
 * fills the views and stores user_id, meetId, entre_note and HX_ID, which the click handlers read
 * later. A MeetContentEvent refreshes the ratings and note in place. The send-message button runs
 * getUserInfoYou to fetch the peer's name and avatar before it opens ChatMSGActivity.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import io.techery.properratingbar.ProperRatingBar;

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
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

/**已完成会议纪要
 */
public class AgreementEntreActivity extends BaseActivity {

    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_iv)
    LinearLayout llIv;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_type_profile)
    TextView tvTypeProfile;
    @Bind(R.id.ll_center)
    LinearLayout llCenter;
    @Bind(R.id.rl_investor)
    RelativeLayout rlInvestor;
    @Bind(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @Bind(R.id.tv_meet_type)
    TextView tvMeetType;
    @Bind(R.id.tv_confirm_position)
    TextView tvConfirmPosition;
    @Bind(R.id.ll_receive)
    LinearLayout llReceive;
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
     * The other party's id from the meeting data. It stays 0 until the load task succeeds and is
     * passed to toDiffUserView on rl_investor clicks.
     */
    private int user_id;
    /**
     * The current note text, set by the load task and replaced by each MeetContentEvent, so the
     * edit screen opens with the most recent value.
     */
    private String entre_note;
    private int meetId;
    /**
     * The chat peer's name, filled by getUserInfoYou just before jumpToChatMSGActivity reads it.
     * It stays as before if the user-info call fails.
     */
    String Title = "";
    /**
     * The chat id, derived from user_id once the meeting loads and empty until then.
     */
    String HX_ID = "";
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entre_meeting);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy limits MeetContentEvent delivery to this
        // activity's lifetime.
        EventBus.getDefault().register(this);
        showTitleBar();
        initView();
        initData();
    }

    private void initView() {
        tvRatingFirst.setText(R.string.text_professional);
        tvRatingSecond.setText(R.string.text_help);
        tvRatingThird.setText(R.string.meet_efficient);
    }

    private void initData() {
        // A missing extra gives -1, which is still sent as "-1" to the meeting-info request.
        int meet_id = getIntent().getIntExtra("meet_id", -1);
        new CatMeetingAsyncTask().execute(String.valueOf(meet_id));
    }

    @OnClick({R.id.btn_send_message, R.id.btn_edit, R.id.rl_investor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_message:
                //进入聊天
                if (HX_ID != "") {
                        // HxidtransToId turns the chat id back into the id that the user-info
                        // request needs.
                        new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
                }

                break;
            case R.id.btn_edit:
                Intent intent = new Intent(this, EditCommentActivity.class);

                // These extras carry the current bar ratings and note under the same keys that
                // onEventMainThread later reads from MeetContentEvent: profressional, help,
                // efficiency and content.
                intent.putExtra("meetId", meetId);
                intent.putExtra("profressional", ratingBarProduct.getRating());
                intent.putExtra("help", ratingBarTeam.getRating());
                intent.putExtra("efficiency", ratingBarMarket.getRating());
                intent.putExtra("content", entre_note);
                startActivity(intent);
                break;
            case R.id.rl_investor:
                toDiffUserView(user_id);
                break;
        }
    }

    private void jumpToChatMSGActivity(String avatarYou) {
        Intent intent = new Intent(AgreementEntreActivity.this, ChatMSGActivity.class);
        intent.putExtra("Title", Title);
        intent.putExtra("HX_ID", HX_ID);
        Log.d("tin1HX_ID",HX_ID);
        // An empty avatarYou leaves that extra out. avatarMe comes from shared preferences and
        // defaults to empty.
        if (!avatarYou.equals("")) {
            intent.putExtra("avatarYou", avatarYou);
        }
        intent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar",""));

        startActivity(intent);
    }

    /**
     * EventBus calls a method with this name on the main thread, so views can be touched directly.
     * Integer.parseInt throws on a missing or non-numeric rating value, and nothing here catches
     * it.
     */
    public void onEventMainThread(AmayaEvent.MeetContentEvent event) {
        if (event != null) {
            llRating.setVisibility(View.VISIBLE);
            Map<String, String> mapContent = event.mapContent;
            ratingBarProduct.setRating(Integer.parseInt(mapContent.get("profressional")));
            ratingBarTeam.setRating(Integer.parseInt(mapContent.get("help")));
            ratingBarMarket.setRating(Integer.parseInt(mapContent.get("efficiency")));
            String content = mapContent.get("content");
            if (StringUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
            }
            // The text is set even when the view is hidden, keeping tvContent and entre_note in
            // step.
            tvContent.setText(content);
            entre_note = content;
        }
    }
    /**
     * 标题栏
     */
    private void showTitleBar() {
        setTitle("评论会议");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate. Without it, EventBus would keep
        // a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 获取会议详细信息AsycnTask
     */
    class CatMeetingAsyncTask extends BaseAsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading indicator opens before the request and is cancelled first thing in
            // onPostExecute, so it closes on success, on an error code and on an exception alike.
            UIUtil.showLoading(AgreementEntreActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.MEETINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                // A null or malformed response throws inside the try and ends in the failure
                // toast. A parsed response with a non-success code changes nothing on screen.
                MeetingBean meetingBean = com.alibaba.fastjson.JSONObject.parseObject(s, MeetingBean.class);
                if (Constants.SUCCESS == meetingBean.getCode()) {
                    llContent.setVisibility(View.VISIBLE);
                    MeetingBean.DataEntity data = meetingBean.getData();
                    user_id = data.getUser_id();
                    // The rating block is revealed only when appraised is 1. The bars below are
                    // filled either way.
                    if (data.getAppraised() == 1) {
                        llRating.setVisibility(View.VISIBLE);
                    }
                    meetId = data.getId();
                    AmayaImageLoader.getInstance().displayImage(data.getAvatar(),ivAvatar,UIUtil.getDIO(R.drawable.none_prm));
                    tvName.setText(data.getName());
                    String program_name = data.getStartup().getName();
                    String place = data.getPlace();
                    // An empty place means a phone meeting. The span colours only the project
                    // name: the prefix has 4 characters, so for a 6-character name the span covers
                    // indexes 4 to 10.
                    if (StringUtils.isEmpty(place)) {
                        tvMeetType.setText("电话沟通");
                        String sPhone = "电话沟通" + program_name + "项目商业计划书";
                        SpannableString spannablePhone = new SpannableString(sPhone);
                        spannablePhone.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.active_colors)),
                                4, program_name.length() + 4, 0);
                        tvTypeProfile.setText(spannablePhone);
                        // Position is hidden for phone meetings, since there is no place to show.
                        tvConfirmPosition.setVisibility(View.GONE);
                    } else {
                        tvMeetType.setText("面聊");
                        // The face-to-face prefix has 5 characters, so the span starts at 5. For
                        // example, a 3-character name spans indexes 5 to 8.
                        String str = "1对1面聊" + data.getStartup().getName() + "项目商业计划书";
                        SpannableString spannableString = new SpannableString(str);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.active_colors)),
                                5, program_name.length() + 5, 0);
                        tvTypeProfile.setText(spannableString);
                        tvConfirmPosition.setText(place);
                    }
                    tvConfirmTime.setText(data.getCreated_at());
                    // HX_ID is built from the same user id, which gives the send-message branch
                    // something to work with.
                    HX_ID = Easemob.transToHxid(""+meetingBean.getData().getUser_id());
                    entre_note = data.getEntre_note();
                    // When the note is empty, tvContent is hidden and its text is left unchanged.
                    if (StringUtils.isEmpty(entre_note)) {
                        tvContent.setVisibility(View.GONE);
                    } else {
                        tvContent.setText(entre_note);
                    }
                    ratingBarProduct.setRating(data.getProfessional());
                    ratingBarTeam.setRating(data.getHelp());
                    ratingBarMarket.setRating(data.getEfficiency());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(AgreementEntreActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * 获取IM用户模型
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(AgreementEntreActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.GETUSERINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Every outcome opens the chat. On success Title is set and the fetched avatar is
            // passed. A non-success code or any exception passes an empty avatar, so that extra is
            // omitted.
            super.onPostExecute(result);
            UIUtil.cancelLoading();
            Log.d("tin1str",result);
            try {
                JSONObject o = new JSONObject(result);
                if (o.getInt("code") == Constants.SUCCESS) {
                    // The data value is read as text and parsed as a JSON object of its own.
                    JSONObject data = new JSONObject(o.getString("data"));
                    Title = data.getString("name");

                    jumpToChatMSGActivity(data.getString("avatar"));
                }else{
                    jumpToChatMSGActivity("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                jumpToChatMSGActivity("");
            }

        }
    }
}
