/*
 * Lets a project lead arrange a meeting: the user enters an address or switches to an online
 * meeting, picks a date, start time and duration from wheel dialogs, confirms, and the meeting is
 * submitted to the server. onCreate binds the views and calls showTitleBar, which reads the intent
 * extras and wires the click listeners before initDatas fills in today's date. The add-meeting
 * reply is handled in handleJsonString, which stores the new meeting id and starts getUserInfoYou
 * to fetch the other party's name and avatar. That task opens ChatMSGActivity with the meeting
 * details, including an end time computed by calcStartEndTime, and finishes this screen.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.WheelView;

/**
 * 创业项目负责人，安排会议 Activity
 */
public class SendMeetingActivity extends BaseActivity {

    @Bind(R.id.iv_switch_to_black)
    ImageView ivSwitchToBlack;
    @Bind(R.id.tv_meeting_address)
    EditText tvMeetingAddress;
    @Bind(R.id.rv_meeting_address_block)
    RelativeLayout rvMeetingAddressBlock;
    @Bind(R.id.tv_meeting_date)
    TextView tvMeetingDate;
    @Bind(R.id.rl_meeting_date_block)
    RelativeLayout rlMeetingDateBlock;
    @Bind(R.id.tv_meeting_start)
    TextView tvMeetingStart;
    @Bind(R.id.rl_meeting_start)
    RelativeLayout rlMeetingStart;
    @Bind(R.id.rl_meeting_long_time)
    TextView rlMeetingLongTime;
    @Bind(R.id.rl_meeting_long_time_block)
    RelativeLayout rlMeetingLongTimeBlock;

    /**
     * True when the meeting is held online or by phone. In that case the address block is hidden,
     * verify_input skips the address check, and sendMeeting replaces the address with a fixed
     * text.
     */
    boolean onlineMeet = false;

    /**
     * Snapshot taken when the activity object is created: month is zero-based and h is the 0–23
     * hour. These values set the default positions of the wheel dialogs.
     */
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    int h = c.get(Calendar.HOUR_OF_DAY);

    /**
     * HX_ID and startup_id come from the intent, meet_id from the server reply, Title from the
     * user lookup, and addr and duration from sendMeeting. All of them are later forwarded to the
     * chat screen.
     */
    String HX_ID = "";
    String meet_id = "";
    int startup_id = -1;
    String Title = "";
    String addr = "";
    int duration = 0;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_arrange);
        // Binding must happen before showTitleBar, because the listeners it installs and initDatas
        // both use the bound view fields.
        ButterKnife.bind(this);

        showTitleBar();
    }

    private void showTitleBar() {
        // startup_id falls back to -1 when the extra is absent, and that value is still sent as
        // the project id.
        Intent p = getIntent();
        HX_ID = p.getStringExtra("HX_ID");
        startup_id = p.getIntExtra("startup_id", -1);

        addItemImage(true,true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                UmengClick.clickEvent(true, XApplication.getContext(),"StartupStartMeetBackBtn");
            }
        });
        setTitle("安排会议");
        // The submit button runs verify_input first. Only when it passes does a confirmation
        // dialog appear, and only that dialog's ensure button calls sendMeeting. The UmengClick
        // event for the submit button is sent whether or not validation passes.
        addItemText(false,true, addRightView(this, "发起"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(verify_input()){
                    View view = View.inflate(SendMeetingActivity.this,
                            R.layout.red_bag_dialog, null);
                    TextView tv_red_notice = (TextView) view.findViewById(R.id.tv_red_notice);
                    tv_red_notice.setText("确认发起会议邀请？");
                    customDialog(view);
                    TextView cancel = (TextView) view.findViewById(R.id.cancel);
                    TextView ensure = (TextView) view.findViewById(R.id.ensure);
                    ensure.setText("发起");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            UmengClick.clickEvent(true, XApplication.getContext(),"StartupStartMeetCommitNoBtn");
                        }
                    });
                    ensure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            sendMeeting();
                            UmengClick.clickEvent(true, XApplication.getContext(),"StartupStartMeetCommitYesBtn");
                        }
                    });
                }
                UmengClick.clickEvent(true, XApplication.getContext(),"StartupStartMeetBackCommitBtn");
            }
        });

        // Toggles between in-person and online. Turning online on hides the address block so its
        // text is ignored; turning it off shows the block again.
        ivSwitchToBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onlineMeet) {
                    ivSwitchToBlack.setBackgroundResource(R.drawable.switch_close);
                    rvMeetingAddressBlock.setVisibility(View.GONE);
                    onlineMeet = true;
                }else{
                    ivSwitchToBlack.setBackgroundResource(R.drawable.switch_open);
                    rvMeetingAddressBlock.setVisibility(View.VISIBLE);
                    onlineMeet = false;
                }
                UmengClick.clickEvent(true, XApplication.getContext(),"StartupStartMeetMethodBtn");
            }
        });

        initDatas();
    }

    private void sendMeeting() {
        // When the meeting is online, the typed address is discarded in favour of a fixed text.
        // addr keeps the value so it can be passed on to the chat screen.
        addr = tvMeetingAddress.getText().toString();
        if(onlineMeet){
            addr = "线上或电话沟通";
        }
        // The hour suffix is stripped from the label and the number is converted to minutes, e.g.
        // "1.5小时" gives 1.5 × 60 = 90.
        duration = (int)(Float.parseFloat(rlMeetingLongTime.getText().toString().replace("小时","")) * 60);
        Log.d("tin1duration",duration+"");
        UIUtil.showLoading(this);
        // The start is sent as the date text, a space, then the start text. The loading indicator
        // shown above is cancelled in handleJsonString.
        VCAPI.getInstance(getVcHttpInterface())
                .meetsAdd(startup_id + "",
                        addr, tvMeetingDate.getText().toString() + " " + tvMeetingStart.getText().toString(), duration + "");
    }

    /**
     * Checks run in order and only the first failure is reported by toast: an address of at least
     * two characters unless the meeting is online, then a non-empty start time, then a non-empty
     * duration. Returns true only when all three pass.
     */
    private boolean verify_input() {
        boolean msg = false;
        if(!onlineMeet && tvMeetingAddress.getText().length() < 2){
            ToastUtil.show("请认真填写地址!", true);
        }else if(tvMeetingStart.getText().length() < 1){
            ToastUtil.show("选择开始时间!", true);
        }else if(rlMeetingLongTime.getText().length() < 1){
            ToastUtil.show("选择约见时长!", true);
        }else{
            msg = true;
        }
        return msg;
    }

    private void initDatas() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, and this text is
        // sent as the date part of the meeting start.
        String c_day = year + "-" + (month+1) + "-" + day;
        tvMeetingDate.setText(c_day);
        rlMeetingDateBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show3WDialog("ymd");
            }
        });
        rlMeetingStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("start_time");
            }
        });
        rlMeetingLongTimeBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("long_time");
            }
        });
    }

    /**
     * Builds a single-wheel bottom dialog. Type "start_time" fills start times and "long_time"
     * fills durations; the confirm button writes the selected text into the matching label.
     */
    private void showDialog(final String type) {
        View view = View.inflate(XApplication.getContext(), R.layout.wheelview, null);
        final WheelView mWheelView = (WheelView) view.findViewById(R.id.wheelView);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        List<String> start_time = new ArrayList<>();
        List<String> long_time = new ArrayList<>();
        if (type.equals("start_time")) {
            // Produces 96 quarter-hour entries from "0:15" to "24:00". Group g occupies indexes 4g
            // to 4g+3 as g:15, g:30, g:45, (g+1):00, with hours and minutes unpadded.
            for(int i = 1;i <= 24;i++){
                start_time.add((i-1) + ":15");
                start_time.add((i-1) + ":30");
                start_time.add((i-1) + ":45");
                start_time.add(i + ":00");
            }
            mWheelView.resetData(start_time);
            // Index h*4 + 1 lands on h:30; for example, at hour 9 the index is 37, which is
            // "9:30".
            mWheelView.setDefault(h*4 + 1);
        }else if(type.equals("long_time")){
            // Six durations in half-hour steps, from "0.5小时" to "3小时". After the suffix is
            // removed, calcStartEndTime recognises exactly these six values.
            for(int i = 1;i < 4;i++){
                long_time.add((i-1) + ".5小时");
                long_time.add(i + "小时");
            }
            mWheelView.resetData(long_time);
            mWheelView.setDefault(0);
        }
        customDialogBottom(view);
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialogBottom();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        rl_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = mWheelView.getSelectedText();
                if (type.equals("start_time")) {
                    tvMeetingStart.setText(data);
                } else if (type.equals("long_time")) {
                    rlMeetingLongTime.setText(data);
                }
                Dialog dialog = getDialogBottom();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Three-wheel date picker for year, month and day. Only type "ymd" fills the wheels and writes
     * the result back to tvMeetingDate.
     */
    private void show3WDialog(final String type) {
        View view = View.inflate(XApplication.getContext(), R.layout.threewheelview, null);
        final WheelView mWheelView1 = (WheelView) view.findViewById(R.id.wheelView1);
        final WheelView mWheelView2 = (WheelView) view.findViewById(R.id.wheelView2);
        final WheelView mWheelView3 = (WheelView) view.findViewById(R.id.wheelView3);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        List<String> meet_data_y = new ArrayList<>();
        List<String> meet_data_m = new ArrayList<>();
        List<String> meet_data_d = new ArrayList<>();
        if (type.equals("ymd")) {
            // Offers the current year and the next one.
            for(int i = 0;i <= 1;i++){
                meet_data_y.add((year + i) + "");
            }
            for(int i = 1;i <= 12;i++){
                meet_data_m.add(i+"");
            }
            // The day list length follows the creation-time month, not the month the user later
            // selects: 31 for long months, 29 for February, 30 otherwise. Impossible combinations
            // are caught when the user confirms.
            int bsi = 30;
            if(isBigMonth(month+1)){
                bsi = 31;
            }else{
                if((month+1) == 2){
                    bsi = 29;
                }
            }
            for(int i = 1;i <= bsi;i++){
                meet_data_d.add(i+"");
            }
            mWheelView1.resetData(meet_data_y);
            mWheelView2.resetData(meet_data_m);
            mWheelView3.resetData(meet_data_d);
        }
        // The defaults point at the creation-time date. Index 0 is the current year; month is
        // already zero-based, so it matches its position in the list 1..12; and day - 1 turns the
        // day into an index.
        mWheelView1.setDefault(0);
        mWheelView2.setDefault(month);
        mWheelView3.setDefault(day - 1);
        customDialogBottom(view);
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialogBottom();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        rl_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the chosen day against the real length of the chosen month. For example,
                // day 29 in a year whose February has 28 days exceeds getActualMaximum, so a toast
                // is shown and the dialog stays open.
                Calendar sel = Calendar.getInstance();
                sel.clear();
                sel.set(Integer.parseInt(mWheelView1.getSelectedText()), Integer.parseInt(mWheelView2.getSelectedText()) - 1, 1);
                if (Integer.parseInt(mWheelView3.getSelectedText()) > sel.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    ToastUtil.show("请选择正确日期!", true);
                    return;
                }
                // Written as year-month-day without padding, the same shape initDatas uses.
                String meet_date = mWheelView1.getSelectedText() + "-" + mWheelView2.getSelectedText() + "-" + mWheelView3.getSelectedText();
                if (type.equals("ymd")) {
                    tvMeetingDate.setText(meet_date);
                }
                Dialog dialog = getDialogBottom();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * True for the 1-based months that have 31 days.
     */
    private boolean isBigMonth(int num){
        boolean msg = false;
        if(num == 1 || num == 3 || num == 5 || num == 7 || num == 8 || num == 10 || num == 12){
            msg = true;
        }
        return msg;
    }

    /**
     * Opens the chat with the other party and passes the meeting details. The avatar extra is
     * added only when it is non-empty, and this screen finishes so the user does not return to the
     * form.
     */
    private void jumpToChatMSGActivity(String avatarYou) {
        Intent intent = new Intent(SendMeetingActivity.this, ChatMSGActivity.class);
        intent.putExtra("HX_ID", HX_ID);
        intent.putExtra("Title", Title);
        if (!avatarYou.equals("")) {
            intent.putExtra("avatarYou", avatarYou);
        }
        intent.putExtra("to_msg_state", "msg_meet");
        intent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar",""));
        intent.putExtra("meet_you", true);
        intent.putExtra("meet_id", meet_id);
        intent.putExtra("startup_id", startup_id+"");
        intent.putExtra("tvMeetingAddress", addr);
        // Combines date, start and the end suffix, e.g. a start of "9:30" with two hours gives "…
        // 9:30-11:30".
        intent.putExtra("tvMeetingDate", tvMeetingDate.getText().toString() + " " + tvMeetingStart.getText().toString() + calcStartEndTime());
        startActivity(intent);
        finish();
    }

    /**
     * Builds the end-time suffix by adding the chosen duration to the start. Whole hours go to the
     * hour; a half hour adds 30 minutes and carries into the hour when the minutes pass 59. A
     * duration outside the six known values leaves the end equal to the start.
     */
    private String calcStartEndTime() {
        String msg = "";
        String[] sl = tvMeetingStart.getText().toString().split(":");
        int start_left = Integer.valueOf(sl[0]);
        int start_right = Integer.valueOf(sl[1]);
        String dd = rlMeetingLongTime.getText().toString().replace("小时", "");
        if (dd.equals("0.5")) {
            int srp = start_right + 30;
            if (srp > 59) {
                start_left = start_left + 1;
                start_right = srp - 60;
            } else {
                start_right = start_right + 30;
            }
        } else if (dd.equals("1")) {
            start_left = start_left+1;
        } else if (dd.equals("1.5")) {
            start_left = start_left+1;
            int srp = start_right + 30;
            if (srp > 59) {
                start_left = start_left + 1;
                start_right = srp - 60;
            } else {
                start_right = start_right + 30;
            }
        } else if (dd.equals("2")) {
            start_left = start_left+2;
        } else if (dd.equals("2.5")) {
            start_left = start_left+2;
            int srp = start_right + 30;
            if (srp > 59) {
                start_left = start_left + 1;
                start_right = srp - 60;
            } else {
                start_right = start_right + 30;
            }
        } else if (dd.equals("3")) {
            start_left = start_left+3;
        }
        Log.d("tin1start_left",start_left+"");
        Log.d("tin1start_right",start_right+"");
        // An end hour of 24 or more is shown as the next day. For example, 23:45 plus 0.5 hours
        // gives hour 24, minute 15, so the suffix is "-次日 00:15". Both parts are zero-padded to
        // two digits.
        if(start_left >= 24){
            int lt = start_left - 24;
            int rt = start_right;
            String endl = lt+"";
            String endr = rt+"";
            if(lt < 10){
                endl = "0"+lt;
            }
            if(rt < 10){
                endr = "0"+rt;
            }
            msg = "-次日 " + endl + ":" + endr;
        }else{
            // Same-day end, e.g. 9:30 plus 2 hours gives "-11:30".
            int lt = start_left;
            int rt = start_right;
            String endl = lt+"";
            String endr = rt+"";
            if(lt < 10){
                endl = "0"+lt;
            }
            if(rt < 10){
                endr = "0"+rt;
            }
            msg = "-" + endl + ":" + endr;
        }
        Log.d("tin1endstr",msg);
        return msg;
    }

    /**
     * Handles the add-meeting reply and cancels the loading indicator. The data field is parsed
     * before the code is checked, so a reply without data lands in the catch and shows a
     * network-error toast. On success the new id becomes meet_id and the user lookup starts with
     * the id converted from HX_ID; any other code ends processing here. Always returns 1.
     */
    @Override
    public int handleJsonString(String urlId, String jsonString) {
        super.handleJsonString(urlId, jsonString);
        UIUtil.cancelLoading();
        if (urlId.startsWith(AmayaUrls.MEET_ADD)) {
            Log.d("tin1addMeetResult", jsonString);
            try {
                JSONObject json = new JSONObject(jsonString);
                JSONObject jsonObject = new JSONObject(json.getString("data"));
                if (json.getInt("code") == Constants.SUCCESS) {
                    meet_id = jsonObject.getInt("id")+"";
                    new getUserInfoYou().execute(new String[] {Easemob.HxidtransToId(HX_ID)+""});
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        }
        return 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the other party's profile off the main thread and keeps a loading indicator shown
     * meanwhile. In every outcome, including parse failures, it ends in jumpToChatMSGActivity.
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(SendMeetingActivity.this,"");
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the user id that handleJsonString derived from HX_ID.
            return VCAPI.GETUSERINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            try {
                JSONObject o = new JSONObject(str);
                // On a non-success code the chat still opens, but without an avatar and with Title
                // left empty. A parse error prints the stack trace and opens the chat without an avatar.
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
}
