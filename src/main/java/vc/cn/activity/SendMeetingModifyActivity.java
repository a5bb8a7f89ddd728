/*
 * Books a meeting with a startup: the user picks face-to-face or phone, a date and, for
 * face-to-face, an address, then confirms and is taken to the chat. The date and address come back
 * as EventBus events from the picker screens and are stored in dateServe and address. Confirm
 * checks that these are filled and opens MeetingDialog. The request is sent on
 * RequestMeetingEvent, and handleJsonString reads the meets-add reply and stores meet_id.
 * getUserInfoYou then fetches the other party's name and avatar, and jumpToChatMSGActivity opens
 * the chat and closes this screen. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.dialog.MeetingDialog;

public class SendMeetingModifyActivity extends BaseActivity {

    @Bind(R.id.iv_face)
    ImageView ivFace;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_meeting_address)
    RelativeLayout rlMeetingAddress;
    /**
     * Only ever "meet" or "phone". It chooses the validation, the dialog arguments, the address
     * sent with the request and the address text passed to the chat.
     */
    private String meet_type = "meet";
    /**
     * The server-format start time, parsed by endTime as "yyyy-MM-dd HH:mm". It stays empty until
     * a DateEvent arrives, and confirm refuses to go on while it is empty.
     */
    private String dateServe = "";
    /**
     * Replaced from the intent. It is passed to the chat and turned into a numeric id by
     * Easemob.HxidtransToId for the profile lookup.
     */
    private String HX_ID = "";
    private String meet_id = "";
    private int startup_id = -1;
    private String Title = "";
    private String address = "";
    /**
     * The length in minutes, fixed at 90. It is sent with the request and added to the start time
     * by endTime.
     */
    private int duration = 90;
    private String program_name;
    private final int noAddressId = -100;
    /**
     * Keeps the -100 sentinel until an address event arrives. It is handed to the address picker
     * as the preselected id.
     */
    private int meet_address_id = noAddressId;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appoint_meeting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        showTitleBar();
    }

    private void initView() {
        HX_ID = getIntent().getStringExtra("HX_ID");
        // Stays -1 when the intent lacks the extra.
        startup_id = getIntent().getIntExtra("startup_id", -1);
        program_name = getIntent().getStringExtra("program_name");
    }

    private void showTitleBar() {
        this.setTitle("约见" + program_name + "项目");
        this.addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupStartMeetBackBtn");
            }
        });
    }

    /**
     * An empty avatarYou leaves out the avatar extra. finish() makes Back from the chat skip this
     * form.
     */
    private void jumpToChatMSGActivity(String avatarYou) {
        Intent intent1 = new Intent(this, ChatMSGActivity.class);
        intent1.putExtra("HX_ID", HX_ID);
        intent1.putExtra("Title", Title);
        if (!avatarYou.equals("")) {
            intent1.putExtra("avatarYou", avatarYou);
        }
        intent1.putExtra("to_msg_state", "msg_meet");
        intent1.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        intent1.putExtra("meet_you", true);
        intent1.putExtra("meet_id", meet_id);
        // The int id is sent as a String here, unlike the int extra read in initView.
        intent1.putExtra("startup_id", "" + startup_id);
        // A phone meeting's card and calendar entry read the fixed phrase, as SendMeetingActivity sends it.
        intent1.putExtra("tvMeetingAddress", "phone".equals(meet_type) ? "线上或电话沟通" : address);
        // The meeting card's time is read (also for the calendar entry) as "start-end", as SendMeetingActivity hands it on.
        intent1.putExtra("tvMeetingDate", dateServe + endTime());
        startActivity(intent1);
        finish();
    }

    /** "-HH:mm", duration minutes after dateServe; "-次日 HH:mm" when that is the next day. */
    private String endTime() {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The multiplication is done in long: 90 × 60000L = 5,400,000 ms added to the parsed
            // start time.
            String end = f.format(new java.util.Date(f.parse(dateServe).getTime() + duration * 60000L));
            // Characters 0–9 are the date and 11 onward are the HH:mm. A 14:00 start gives
            // "-15:30", and a 23:00 start ends at 00:30 on a different date, so it gives "-次日
            // 00:30".
            return (end.startsWith(dateServe.substring(0, 10)) ? "-" : "-次日 ") + end.substring(11);
        } catch (java.text.ParseException e) {
            // An unparseable dateServe yields "", so tvMeetingDate carries only the start time.
            return "";
        }
    }

    @OnClick({R.id.iv_face, R.id.rl_meeting_data, R.id.tv_meeting_ensure, R.id.iv_phone, R.id.rl_meeting_address})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_face:
                meet_type = "meet";
                rlMeetingAddress.setVisibility(View.VISIBLE);
                ivFace.setImageResource(R.drawable.meeting_talking_slink);
                ivPhone.setImageResource(R.drawable.meeting_call_noslink);
                break;
            case R.id.iv_phone:
                meet_type = "phone";
                // Phone mode hides the address row. A stored address is kept, but it is no longer
                // checked or sent.
                rlMeetingAddress.setVisibility(View.GONE);
                ivFace.setImageResource(R.drawable.meeting_talking_noslink);
                ivPhone.setImageResource(R.drawable.meeting_call_slink);
                break;
            case R.id.rl_meeting_data:
                // The chosen date comes back as a DateEvent, not as an activity result.
                intent = new Intent(SendMeetingModifyActivity.this, MeetingDateActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_meeting_address:
                intent = new Intent(SendMeetingModifyActivity.this, AppointAddressActivity.class);
                // Sends the last chosen id, or -100 when none has been picked yet.
                intent.putExtra("defaultAdressId", meet_address_id);
                startActivity(intent);
                break;
            case R.id.tv_meeting_ensure:
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupStartMeetCommitYesBtn");
                // Face-to-face needs both date and address, and phone needs only the date. Only a
                // valid form reaches showDilaog.
                if ("meet".equals(meet_type)) {
                    if (StringUtils.isEmpty(dateServe)) {
                        ToastUtil.show("请选择会议时间", true);
                    } else if (StringUtils.isEmpty(address)) {
                        ToastUtil.show("请选择会议地址", true);
                    } else {
                        showDilaog();
                    }
                } else if ("phone".equals(meet_type)) {
                    if (StringUtils.isEmpty(dateServe)) {
                        ToastUtil.show("请选择会议时间", true);
                    } else {
                        showDilaog();
                    }
                }
                break;
        }
    }

    @Override
    public int handleJsonString(final String urlId, final String jsonString) {
        super.handleJsonString(urlId, jsonString);
        // The check uses a prefix, so request ids that carry more after the MEET_ADD base still
        // match.
        if (urlId.startsWith(AmayaUrls.MEET_ADD)) {
            Log.d("tin1addMeetResult", jsonString);
            try {
                JSONObject resultJson1 = new JSONObject(jsonString);
                // "data" is parsed before the code is checked, so a failure reply without a
                // parsable "data" field goes to the catch and shows the same notice.
                JSONObject datas = new JSONObject(resultJson1.getString("data"));
                // 10000 is the success code here and in getUserInfoYou. Any other code or parsing
                // failure cancels loading and shows a notice, and no navigation follows.
                if (resultJson1.getInt("code") == Constants.SUCCESS) {
                    meet_id = "" + datas.getInt("id");

                    // Loading stays visible until getUserInfoYou.onPostExecute cancels it.
                    new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
                } else {
                    UIUtil.cancelLoading();
                    ToastUtil.show("预约失败，请重试", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UIUtil.cancelLoading();
                ToastUtil.show("预约失败，请重试", true);
            }

        }
        // Always returns 1, whichever branch ran.
        return 1;
    }

    public void onEventMainThread(AmayaEvent.AddressIdAndAddressEvent addressEvent) {
        if (addressEvent != null) {
            // City and street are joined with a space, and this combined string is what meetsAdd
            // sends.
            address = addressEvent.meet_city + " " + addressEvent.meet_address;
            tvAddress.setText(address);
            tvAddress.setTextColor(getResources().getColor(R.color.active_colors));
            // Remembered so that reopening the picker preselects this address.
            meet_address_id = addressEvent.id;
        }
    }

    public void onEventMainThread(AmayaEvent.DateEvent dateEvent) {
        if (dateEvent != null) {
            tvDate.setText(dateEvent.date);
            tvDate.setTextColor(getResources().getColor(R.color.active_colors));
            // The display text goes to tvDate, while the separate server-format value is stored
            // for the request and endTime.
            dateServe = dateEvent.dateServe;
        }
    }

    /**
     * Posted when the user confirms in MeetingDialog. The loading indicator shown here is
     * cancelled in getUserInfoYou.onPostExecute, or in handleJsonString when the request fails.
     */
    public void onEventMainThread(AmayaEvent.RequestMeetingEvent requestMeetingEvent) {
        //请求预约
        UIUtil.showLoading(this);
        if ("meet".equals(meet_type)) {
            VCAPI.getInstance(getVcHttpInterface()).meetsAdd("" + startup_id, address, dateServe, String.valueOf(duration));
        } else if ("phone".equals(meet_type)) {
            // A phone meeting sends an empty address.
            VCAPI.getInstance(getVcHttpInterface()).meetsAdd("" + startup_id, "", dateServe, String.valueOf(duration));
        }
    }

    /**
     * The bundle always holds dateServe and holds the address only for a face-to-face meeting.
     */
    public void showDilaog() {
        MeetingDialog meetingDialog = new MeetingDialog();
        meetingDialog.setStyle(MeetingDialog.STYLE_NO_TITLE, R.style.dialog);
        Bundle bundle = new Bundle();
        if ("meet".equals(meet_type)) {
            bundle.putString("address", address);
        }
        bundle.putString("dateServe", dateServe);
        meetingDialog.show(getSupportFragmentManager(), "meeting");
        meetingDialog.setArguments(bundle);
    }

    /**
     * Runs the profile lookup on a worker thread. Success, error code and parse failure all end in
     * jumpToChatMSGActivity, so the chat opens even without a name or avatar, and Title then stays
     * "".
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // A blocking call, which is why it runs in doInBackground.
            return VCAPI.GETUSERINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String jsonString) {
            super.onPostExecute(jsonString);
            try {
                // Loading is cancelled first so that it is dismissed on every path below.
                UIUtil.cancelLoading();
                JSONObject o = new JSONObject(jsonString);
                if (o.getInt("code") == Constants.SUCCESS) {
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

    @Override
    public void onDestroy() {
        // Unbinds and unregisters, pairing what onCreate set up so no event reaches a destroyed
        // screen.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }
}
