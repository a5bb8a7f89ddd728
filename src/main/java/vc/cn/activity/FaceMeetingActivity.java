/*
 * Lets the user request a meeting about a project, either face to face or by phone. The choice is
 * kept in meet_type, and the chosen date and address arrive as EventBus events from separate
 * picker screens. Confirming checks that the needed values are set, then shows MeetingDialog. A
 * RequestMeetingEvent sends the request through the presenter, and the MeetingEvent reply opens
 * chat, adds a calendar entry and closes the screen. EventBus registration runs from onCreate to
 * onDestroy.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingPresenter;
import vc.cn.presenter.impl.MeetingPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.StringUtils;
import vc.cn.util.SyncCalendarUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.view.dialog.MeetingDialog;

/**
 * 面谈约见
 */

public class FaceMeetingActivity extends BaseActivity<IMeetingPresenter> {

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_face)
    ImageView ivFace;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    @Bind(R.id.rl_meeting_address)
    RelativeLayout rlMeetingAddress;

    /**
     * Either "meet" or "phone"; it decides which values are required, which dialog arguments are
     * set and which presenter call is made.
     */
    private String meet_type = "meet";  //会面类型
    /**
     * Set from DateEvent.dateServe; while empty, confirmation is refused for both meeting types.
     */
    private String dateServe = ""; //用服务器接收的时候
    private int item_id;
    private String program_name;
    /**
     * Set from AddressIdAndAddressEvent as city and address joined by a space; only required for
     * "meet".
     */
    private String address = "";
    private int userid;
    private String startup_id;
    private String avatarYou;
    /**
     * Address id sent with a face meeting; stays 0 until an address event arrives.
     */
    private int meet_address_id;
    private String Title = "";

    @Override
    protected IMeetingPresenter setIAmayaPresenter() {
        return new MeetingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appoint_meeting);
        ButterKnife.bind(this);
        initView();
        showTitleBar();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // item_id and userid fall back to -1 when their extras are missing.
        item_id = getIntent().getIntExtra("item_id", -1);
        program_name = getIntent().getStringExtra("program_name");
        userid = getIntent().getIntExtra("userid", -1);
        startup_id = getIntent().getStringExtra("startupid");
        avatarYou = getIntent().getStringExtra("avatarYou");
        Title = getIntent().getStringExtra("title");
    }

    @OnClick({R.id.iv_face, R.id.rl_meeting_data, R.id.rl_meeting_address, R.id.tv_meeting_ensure, R.id.iv_phone})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_face:
                // Face mode shows the address row and swaps both icons so face appears selected.
                meet_type = "meet";
                rlMeetingAddress.setVisibility(View.VISIBLE);
                ivFace.setImageResource(R.drawable.meeting_talking_slink);
                ivPhone.setImageResource(R.drawable.meeting_call_noslink);
                break;
            case R.id.iv_phone:
                meet_type = "phone";
                // Hiding the row leaves address and meet_address_id untouched; the phone path
                // simply does not use them.
                rlMeetingAddress.setVisibility(View.GONE);
                ivFace.setImageResource(R.drawable.meeting_talking_noslink);
                ivPhone.setImageResource(R.drawable.meeting_call_slink);
                break;
            case R.id.rl_meeting_data:
                //日历触发
                intent = new Intent(FaceMeetingActivity.this, MeetingDateActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_meeting_address:
                //地址选择触发
                intent = new Intent(FaceMeetingActivity.this, AppointAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_meeting_ensure:
                // For "meet" both date and address must be non-empty; e.g. a date with no address
                // shows the address prompt and returns before the dialog.
                if ("meet".equals(meet_type)) { //见面
                    if (StringUtils.isEmpty(dateServe)){
                        ToastUtil.show("请选择会议时间",true);
                        return;
                    }
                    if(StringUtils.isEmpty(address)){
                        ToastUtil.show("请选择会议地址",true);
                        return;
                    }
                    showDilaog();
                } else if ("phone".equals(meet_type)) { //电话,不选择地址
                    if (StringUtils.isEmpty(dateServe)){
                        ToastUtil.show("请选择会议时间",true);
                        return;
                    }
                    showDilaog();
                }
                break;
        }
    }

    /*注册Event*/
    public void onEventMainThread(AmayaEvent.MeetingEvent event) {
        //接收返回的id,用于唯一
        try {
            // On success the returned id is forwarded with type, date and address, then chat
            // opens, a calendar entry is added and the screen closes. Any exception is printed,
            // the user is told the request was sent, and the screen closes.
            UIUtil.cancelLoading();
            // The reply must parse to a JSON object; a parse failure or a failed cast goes to the
            // catch below.
            JSONObject jsonObject = (JSONObject) JSON.parse(event.data);
            // getIntValue yields 0 when "id" is absent.
            int id = jsonObject.getIntValue("id");
            EventBus.getDefault().post(new AmayaEvent.GuideFinishEvent());
            //更新我的约见
            EventBus.getDefault().post(new AmayaEvent.UpdateKeepHandleEvent(id,meet_type,dateServe,address));
            jumpToChatMSGActivity(avatarYou);
            //发送本地日历
            SyncCalendarUtils.sendToCalendarEvent(this,dateServe,address,program_name);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("约见请求已发送",true);
            finish();
        }
    }

    /* 地址信息返回event */
    public void onEventMainThread(AmayaEvent.AddressIdAndAddressEvent event) {
        //地址会基于event绑定
        if (event != null) {
            // The combined string is shown here and later passed to the dialog, the update event,
            // the chat screen and the calendar entry.
            address = event.meet_city + " " + event.meet_address;
            tvAddress.setText(address);
            tvAddress.setTextColor(getResources().getColor(R.color.active_colors));
            meet_address_id = event.id;
        }
    }

    /* 日期选择返回event */
    public void onEventMainThread(AmayaEvent.DateEvent event) {
        if (event != null) {
            tvDate.setText(event.date);
            tvDate.setTextColor(getResources().getColor(R.color.active_colors));
            dateServe = event.dateServe;
        }
    }

    /**
     * Sends the request for the current meet_type with the stored date and item_id; only a face
     * meeting includes meet_address_id. The loading indicator shown here is cancelled in the
     * MeetingEvent handler.
     */
    public void onEventMainThread(AmayaEvent.RequestMeetingEvent event) {
        UIUtil.showLoading(this);
        if ("meet".equals(meet_type)) {
            amayaPresenter.faceMeeting(1,"meet",dateServe,meet_address_id, item_id);
        } else if ("phone".equals(meet_type)) {
            amayaPresenter.phoneMeeting(1,"phone",dateServe, item_id);
        }
    }


    //你的头像地址
    private void jumpToChatMSGActivity(String avatarYou) {
        Intent intent1 = new Intent(FaceMeetingActivity.this, ChatMSGActivity.class);
        intent1.putExtra("Title", Title);
        if (!avatarYou.equals(""))
            intent1.putExtra("avatarYou", avatarYou);
        intent1.putExtra("to_msg_state", "msg_consult");
        // The peer's chat id comes from userid through Easemob.transToHxid, so a missing extra
        // gives the id built from "-1".
        intent1.putExtra("HX_ID", Easemob.transToHxid("" + userid));
        // The user's own avatar is read from saved preferences, with an empty string as the
        // fallback.
        intent1.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        intent1.putExtra("consult_address", address);
        intent1.putExtra("consult_date", dateServe);
        intent1.putExtra("meet_type", meet_type);
        startActivity(intent1);
    }

    private void showTitleBar() {
        // program_name is read from the intent in initView, which onCreate calls before this
        // method.
        setTitle("约见" + program_name + "项目");
        addItemImage2(true, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    public void showDilaog() {
        MeetingDialog dialog = new MeetingDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
        Bundle bundle = new Bundle();
        // The address is passed only for face meetings; the date is always passed.
        if ("meet".equals(meet_type)){
            bundle.putString("address", address);
        }
        bundle.putString("dateServe", dateServe);
        dialog.show(getSupportFragmentManager(), "meeting");
        dialog.setArguments(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
