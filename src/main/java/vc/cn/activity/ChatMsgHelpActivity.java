/*
 * One-to-one chat screen built on the Easemob chat SDK, with EventBus carrying taps from the list
 * adapter back to this activity. onCreate binds the views and calls initChatParams, which reads
 * the peer id, title, avatars and a to_msg_state from the Intent and restores a saved text draft.
 * It then either fetches the avatars in the background or goes straight to initUiWithAvatar, which
 * sets up the bottom bar, keyboard, recorder and list and loads the conversation. Outgoing text,
 * image, voice, meeting, BP and startup messages go through Easemob helpers, guarded by a network
 * check and a login check. The list is rebuilt from the local conversation on SentMsg and
 * NewMessageFrom events and on resume. Other event handlers answer taps on list items, such as
 * accepting or rejecting meeting and BP requests through VCAPI, opening the image gallery, a
 * profile or a startup page, and writing calendar entries.
 */
package vc.cn.activity;

import android.content.ContentValues;
import android.content.Context;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.adapter.ChatAdapter;
import vc.cn.adapter.ScaleAdpater;
import vc.cn.bean.ChatItem;
import vc.cn.bean.Draft;
import vc.cn.database.dao.DraftDao;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.Easemob;
import vc.cn.util.ImageUtil;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

/**
 * Implements TextWatcher so that afterTextChanged on input_et can save the draft and switch the
 * send button. The watcher is attached in initChatParams.
 */
public class ChatMsgHelpActivity extends BaseActivity implements TextWatcher {

    /**
     * Created anew by each initChatingMessage and null until the first load. ChatItemClick and
     * to_bottom_display_msg read it.
     */
    private ChatAdapter adapter;
    /**
     * Chat items built from the local conversation, with hidden messages left out. ChatItemClick
     * scans it to build the image gallery.
     */
    List<ChatItem> list;
    /**
     * HX_ID is the peer id from the Intent and keys the conversation and the draft rows. MY_HX_ID
     * comes from preferences and decides which messages are drawn on the right side.
     */
    String HX_ID, MY_HX_ID, Title;
    ChatItem itemYou;
    private String avatarYou = "", avatarMe = "";
    /**
     * Set at the end of initUiWithAvatar. onResume reloads messages only after it is set, which on
     * the avatar-fetch path happens once the background task has returned.
     */
    private boolean initFinish = false;
    /**
     * Request codes handed to ImageUtil and matched in onActivityResult. The two values must
     * differ so that the switch can tell the camera from the gallery.
     */
    final int FROMCAMERA = 1;
    final int LOCAlIMAGE = 2;
    /**
     * One-shot guards against a second accept or reject request while one is in flight. A tap
     * clears the guard, and initChatingMessage sets both back to true. That reload runs, for
     * example, when the SentMsg event arrives after the reply message.
     */
    boolean canClickMeetBtn = true;
    boolean canClickBpBtn = true;
    /**
     * Draft rows are looked up by the pair (HX_ID, MY_HX_ID), so each conversation keeps its own
     * unsent text.
     */
    DraftDao draftDao = new DraftDao(XApplication.getContext());
    Boolean listViewAtBottom = true;
    /**
     * Fade-in and fade-out for the image viewer overlay. initViewAdapter gives both a duration of
     * 300 ms before either is used.
     */
    AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);

    /**
     * The layout must be set before ButterKnife.bind, because the generated binder looks views up
     * by id. Binding must happen before initChatParams, which uses input_et. The EventBus
     * registration here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_msg);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initChatParams();
    }

    /**
     * This screen has no presenter, so BaseActivity gets null.
     */
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    /**
     * Filled by the generated ViewBinder during onCreate. The fields must stay non-private so that
     * the binder, which is in the same package, can assign them.
     */
    @Bind(R.id.input_talking)
    Button inputTalking;
    @Bind(R.id.input_et)
    EditText input_et;
    @Bind(R.id.left_sound_blur)
    ImageView left_sound_blur;
    @Bind(R.id.left_sound_active)
    ImageView left_sound_active;
    @Bind(R.id.right_blur)
    ImageView right_blur;
    @Bind(R.id.right_active)
    ImageView right_active;
    @Bind(R.id.right_send_btn)
    ImageView right_send_btn;
    @Bind(R.id.record_cancel_notice)
    ImageView record_cancel_notice;
    @Bind(R.id.record_cancel_send)
    ImageView record_cancel_send;
    @Bind(R.id.inner_bottom_wrap_block)
    RelativeLayout innerBottomWrapBlock;
    @Bind(R.id.chat_msg_listview)
    ListView chat_msg_listview;
    @Bind(R.id.my_startup_block)
    RelativeLayout my_startup_block;
    @Bind(R.id.parent)
    FrameLayout mParent;
    @Bind(R.id.scale_viewpager)
    ViewPager scale_viewpager;
    @Bind(R.id.bg)
    ImageView mBg;

    /**
     * The four toggle icons go through pressBtnImg with a string key. Each literal here must match
     * the one pressBtnImg compares against, or the tap does nothing.
     */
    @OnClick(R.id.right_blur)
    void right_blur() {
        pressBtnImg("right_blur");
    }

    @OnClick(R.id.right_active)
    void right_active() {
        pressBtnImg("right_active");
    }

    /**
     * sendEnterMsg empties the text box, which also fires afterTextChanged. Hiding the button
     * again here covers the case where the text was already empty.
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

    /**
     * The icon and its label lead to the same action, so both ids call click_local. The camera
     * pair below works the same way.
     */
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
     * The "hasStartup" preference decides whether a startup card is sent. Without it the user sees
     * a toast and nothing is sent.
     */
    @OnClick(R.id.my_startup)
    void my_startup() {
        if (AmayaSPUtil.getBoolean("hasStartup", false)) {
            sendStartupMSG();
        } else {
            ToastUtil.show("你目前没有创建项目", true);
        }
    }

    /**
     * Starts the image picker with LOCAlIMAGE. The chosen image arrives in onActivityResult.
     */
    private void click_local() {
        ImageUtil.getImageFromPhoto(this, LOCAlIMAGE);
    }

    /**
     * The send button takes the slot of the right-hand icons, so both are hidden whichever one is
     * showing.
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
     * Puts back right_blur whichever right icon was showing before the send button appeared.
     */
    private void disappearSendBtn() {
        right_send_btn.setVisibility(View.GONE);
        right_blur.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the File returned by ImageUtil because the camera path in onActivityResult reads the
     * photo from this file, not from the result Intent.
     */
    private void click_camera() {
        imageFromCamer = ImageUtil.getImageFromCamer(this, FROMCAMERA);
    }


    /**
     * Returns the bar to text mode with the attachment panel closed. Clearing focus triggers the
     * focus listener from input_keyboard, which hides the soft keyboard.
     */
    private void initBottomBlockToOrigin() {
        left_sound_blur.setVisibility(View.VISIBLE);
        left_sound_active.setVisibility(View.GONE);
        right_blur.setVisibility(View.VISIBLE);
        right_active.setVisibility(View.GONE);
        inputTalking.setVisibility(View.GONE);
        input_et.setVisibility(View.VISIBLE);
        innerBottomWrapBlock.setVisibility(View.GONE);
        input_et.clearFocus();
        disappearSendBtn();
    }

    /**
     * Text mode like initBottomBlockToOrigin, except that it requests focus. The focus listener
     * then shows the keyboard and keeps the attachment panel closed.
     */
    private void displayInputStatus() {
        left_sound_blur.setVisibility(View.VISIBLE);
        left_sound_active.setVisibility(View.GONE);
        right_blur.setVisibility(View.VISIBLE);
        right_active.setVisibility(View.GONE);
        inputTalking.setVisibility(View.GONE);
        input_et.setVisibility(View.VISIBLE);
        innerBottomWrapBlock.setVisibility(View.GONE);
        input_et.setFocusable(true);
        input_et.setFocusableInTouchMode(true);
        input_et.requestFocus();
        input_et.findFocus();
    }

    /**
     * Opens the attachment panel. Focus is cleared first so that the keyboard goes away and does
     * not cover the panel.
     */
    private void displaySendOtherStatus() {
        right_blur.setVisibility(View.GONE);
        right_active.setVisibility(View.VISIBLE);
        input_et.clearFocus();
        innerBottomWrapBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Voice mode: the text box is replaced by the hold-to-talk button, whose touch listener comes
     * from InitRecordAndBtn.
     */
    private void displaySendVoiceStatus() {
        left_sound_blur.setVisibility(View.GONE);
        left_sound_active.setVisibility(View.VISIBLE);
        inputTalking.setVisibility(View.VISIBLE);
        input_et.clearFocus();
        input_et.setVisibility(View.GONE);
        innerBottomWrapBlock.setVisibility(View.GONE);
    }

    /**
     * Maps a tapped icon to a bar state. The keys are distinct, so at most one branch runs.
     * right_blur opens the attachment panel while the text box is visible. In voice mode the text
     * box is gone, so the same icon returns to text input. Both left icons toggle between voice
     * mode and text mode.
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

    /**
     * uri holds the last image source read in onActivityResult. imageFromCamer is the capture file
     * set by click_camera.
     */
    private Uri uri;
    private File imageFromCamer;

    /**
     * Both cases decode the chosen image into a Bitmap, rewrite the file at imgPath and call
     * sendImgMsg, which uploads that file. Any exception is logged and the image is not sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bm = null;
        switch (requestCode) {
            // The camera result is read from the file prepared by click_camera. If that file is
            // null, nothing is decoded or sent.
            case FROMCAMERA: {
                try {
                    Log.e("CAMERA", "true");
                    if (imageFromCamer != null) {
                        uri = Uri.fromFile(imageFromCamer);
                        bm = ImageUtil.getBitmapFromUri(uri, this);
                        ImageUtil.saveBitmap(bm, imgPath);
                        sendImgMsg();
                    }
                } catch (Exception e) {
                    Log.e("没有选去图片", "true");
                }
                break;
            }

            // The gallery result carries the picked image as the Intent's data URI. A failure to
            // decode it is caught by the inner try.
            case LOCAlIMAGE: {
                try {
                    Log.e("LOCAlIMAGE", "true");
                    if (data != null) {
                        try {
                            uri = data.getData();
                            bm = ImageUtil.getBitmapFromUri(uri, this);
                        } catch (Exception ex) {
                            Log.e("转换本地图片", "失败");
                        }
                    }
                    ImageUtil.saveBitmap(bm, imgPath);
                    sendImgMsg();
                } catch (Exception e) {
                    Log.e("没有选去图片", "true");
                }
                break;
            }
        }
        // super runs after this activity's handling, so the image has been processed before
        // BaseActivity sees the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calendar provider URIs written as strings. addEvent uses them for the calendar query and for
     * the event and reminder inserts.
     */
    private static String calanderURL = "content://com.android.calendar/calendars";
    private static String calanderEventURL = "content://com.android.calendar/events";
    private static String calanderRemiderURL = "content://com.android.calendar/reminders";

    /**
     * The recorder and player are released and recreated by InitRecordAndBtn and released again in
     * stopRecordAndRelease and onDestroy.
     */
    private File saveVoice;
    private MediaRecorder myRecorder;
    private MediaPlayer myPlayer;
    /**
     * Replaced in initChatParams by the Intent extra. If that extra is absent, the field becomes
     * null and the equals calls there throw, and the surrounding catch absorbs it.
     */
    String to_msg_state = "msg";
    String startup_name = "", startup_pitch = "", startup_headURL = "", startup_id = "";
    /**
     * Fixed files on external storage. Each new image or recording overwrites the previous one
     * before it is sent.
     */
    String imgPath = Environment.getExternalStorageDirectory() + "/img.png";
    String voicePath = Environment.getExternalStorageDirectory() + "/voice.amr";
    /**
     * Meeting details taken from the Intent or from ChatMeetItemClick. PostMeetYesNoAsyncTask
     * reads them when it builds the reply message.
     */
    String meet_id = "", date_time = "", address = "";

    /**
     * Expects date_str shaped like "Y-M-D h:m-END", where END is either "h:m" or the next-day
     * prefix followed by a space and "h:m". Splitting on '-' gives year, month, "D h:m" and END.
     * The start day then comes before the space in the third part and the start time after it.
     */
    private void initSysCalenderWrite(String date_str, String title, String addr) {
        // This runs on every write. addCalendarUser inserts the calendar row only when none for its
        // account is present.
        addCalendarUser();
        redCalendarUser();
        String left_right[] = date_str.split("-");
        String startYear = left_right[0];
        String startMonth = left_right[1];
        String startDay = left_right[2].split(" ")[0];
        String startTime = left_right[2].split(" ")[1];
        String startHour = startTime.split(":")[0];
        String startMin = startTime.split(":")[1];
        Calendar startCalendar = Calendar.getInstance();
        // startCalendar exists only to derive the end date. Its year, month and day are read back
        // after the optional one-day shift.
        startCalendar.set(Integer.valueOf(startYear).intValue(), Integer.valueOf(startMonth).intValue() - 1, Integer.valueOf(startDay).intValue());
        String endYear;
        String endMonth;
        String endDay;
        String endHour;
        String endMin;
        String endDateStr = left_right[3];
        // For a next-day end, adding one day through Calendar rolls the month and the year over.
        // For example, a start on the last day of a month gives an end on the first day of the
        // next month.
        boolean isNextDay = endDateStr.substring(0, 2).equals("次日");
        if (isNextDay) {
            startCalendar.add(Calendar.DAY_OF_MONTH, 1);
            String endTimeStr = endDateStr.split(" ")[1];
            endHour = endTimeStr.split(":")[0];
            endMin = endTimeStr.split(":")[1];
        } else {
            String endTimeStr = endDateStr;
            endHour = endTimeStr.split(":")[0];
            endMin = endTimeStr.split(":")[1];
        }
        endYear = startCalendar.get(Calendar.YEAR) + "";
        // Calendar months count from zero, so one is added here for display and subtracted again
        // when mCalendarEnd is set.
        endMonth = (startCalendar.get(Calendar.MONTH) + 1) + "";
        endDay = startCalendar.get(Calendar.DAY_OF_MONTH) + "";
        Calendar mCalendarStart = Calendar.getInstance();
        mCalendarStart.set(Integer.valueOf(startYear).intValue(), Integer.valueOf(startMonth).intValue() - 1, Integer.valueOf(startDay).intValue(), Integer.valueOf(startHour).intValue(), Integer.valueOf(startMin).intValue());
        Calendar mCalendarEnd = Calendar.getInstance();
        mCalendarEnd.set(Integer.valueOf(endYear).intValue(), Integer.valueOf(endMonth).intValue() - 1, Integer.valueOf(endDay).intValue(), Integer.valueOf(endHour).intValue(), Integer.valueOf(endMin).intValue());
        Log.d("*****startDate:", startYear + "-" + startMonth + "-" + startDay + " " + startHour + ":" + startMin);
        Log.d("*****endDate:", endYear + "-" + endMonth + "-" + endDay + " " + endHour + ":" + endMin);
        // Both instants are milliseconds since the epoch, built from the device's default time
        // zone through Calendar.getInstance.
        long start = mCalendarStart.getTime().getTime();
        long end = mCalendarEnd.getTime().getTime();
        addEvent(title, addr, start, end);
    }

    /**
     * Uses the last row of the calendars query as the target calendar. It inserts the event there,
     * then attaches a reminder to the new event's id. With no calendar rows, it shows a toast and
     * writes nothing.
     */
    private void addEvent(String title, String addr, long start, long end) {
        Cursor userCursor = getContentResolver().query(Uri.parse(calanderURL), null,
                null, null, null);
        if (userCursor.getCount() > 0) {
            userCursor.moveToLast();
            String calId = userCursor.getString(userCursor.getColumnIndex("_id"));
            userCursor.close();
            ContentValues event = new ContentValues();
            event.put("title", title);
            event.put("description", title);
            event.put("calendar_id", calId);
            System.out.println("calId: " + calId);
            event.put("eventLocation", addr);
            event.put("dtstart", start);
            event.put("dtend", end);
            event.put("hasAlarm", 1);
            event.put("eventTimezone", "Asia/Shanghai");
            Uri newEvent = getContentResolver().insert(Uri.parse(calanderEventURL), event);
            // The provider returns the URI of the new row, and its last path segment is that row's
            // numeric id. The reminder insert needs this id.
            long id = Long.parseLong(newEvent.getLastPathSegment());
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            // The reminder fires 10 minutes before dtstart.
            values.put(CalendarContract.Reminders.MINUTES, 10);
            getContentResolver().insert(Uri.parse(calanderRemiderURL), values);
        } else {
            userCursor.close();
            ToastUtil.show("没有日历账户，请先添加账户", true);
        }
    }


    /**
     * Creates a local calendar for this app's account when none exists yet. The calendar provider
     * accepts inserts into Calendars only from a sync adapter, so the URI carries
     * CALLER_IS_SYNCADAPTER together with the same account name and type as the values.
     */
    private void addCalendarUser() {
        Cursor existing = getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null,
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{"www.chatapp.example", "com.android.exchange"}, null);
        if (existing != null) {
            boolean found = existing.getCount() > 0;
            existing.close();
            if (found) {
                return;
            }
        }
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "vc");
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "www.chatapp.example");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "vc");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -9206951);
        // Owner access lets the app write events and reminders into this calendar.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "www.chatapp.example");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "www.chatapp.example")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange")
                .build();
        getContentResolver().insert(calendarUri, value);
    }

    private void redCalendarUser() {
        Cursor userCursor = getContentResolver().query(Uri.parse(calanderURL), null, null, null, null);
        userCursor.moveToFirst();
        while (!userCursor.isAfterLast()) {
            userCursor.getString(userCursor
                    .getColumnIndex(CalendarContract.Calendars.NAME));
            userCursor.getString(userCursor.getColumnIndex("ACCOUNT_NAME"));
            userCursor.moveToNext();
        }
        userCursor.close();
    }

    /**
     * Reads the chat parameters from the Intent and saves the title to the "your_title"
     * preference. The draft is restored before the TextWatcher is added, so putting it back does
     * not trigger a recordDraft write. The avatars are fetched only when both extras are empty.
     * Otherwise the UI is built at once, even if one avatar is missing.
     */
    private void initChatParams() {
        Intent intent = getIntent();
        HX_ID = intent.getStringExtra("HX_ID");
        Title = intent.getStringExtra("Title");
        AmayaSPUtil.save("your_title", Title);
        avatarYou = intent.getStringExtra("avatarYou");
        avatarMe = intent.getStringExtra("avatarMe");
        MY_HX_ID = AmayaSPUtil.getString("MY_HX_ID", null);
        to_msg_state = intent.getStringExtra("to_msg_state");
        initDraft();
        input_et.addTextChangedListener(this);
        if (TextUtils.isEmpty(avatarYou) && TextUtils.isEmpty(avatarMe)) {
            new otherActivityLoadAvatarTask().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)), String.valueOf(Easemob.HxidtransToId(MY_HX_ID)));
        } else {
            initUiWithAvatar();
        }
        // to_msg_state decides what happens on entry. "msg_meet" sends a meeting invitation of
        // type "send". "msg_bp" sends a BP request and records the "already_sent_bp" flag with
        // startup_id appended. The two toast states remind the user that an earlier request is
        // still pending. Any other value does nothing.
        try {
            if (to_msg_state.equals("msg_meet")) {
                address = intent.getStringExtra("tvMeetingAddress");
                date_time = intent.getStringExtra("tvMeetingDate");
                meet_id = intent.getStringExtra("meet_id");
                startup_id = intent.getStringExtra("startup_id");
                sendMeetYouMsg(date_time, address, HX_ID, "send", meet_id, startup_id, "");
            } else if (to_msg_state.equals("msg_bp")) {
                startup_id = intent.getStringExtra("startup_id");
                startup_name = intent.getStringExtra("startup_name");
                startup_pitch = intent.getStringExtra("startup_pitch");
                startup_headURL = intent.getStringExtra("startup_headURL");
                sendLookYourBPMsg("send", HX_ID, startup_id, startup_name, startup_pitch, startup_headURL);
                AmayaSPUtil.save("already_sent_bp" + startup_id, true);
            } else if (to_msg_state.equals("msg_meet_toast")) {
                ToastUtil.show("您上一次会议邀请尚未被处理，请发消息提醒对方通过邀请", true);
            } else if (to_msg_state.equals("msg_bp_toast")) {
                ToastUtil.show("您上一次申请尚未被处理，请发消息提醒对方通过申请", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a title-bar icon that opens ChatMSGOperationActivity for this peer, unless
     * Easemob.isSisterMSG reports true for the conversation.
     */
    private void clickRightToOperation() {
        EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
        boolean isSisterMSG = Easemob.isSisterMSG(conversation);
        if (!isSisterMSG) {
            ImageView operation = new ImageView(this);
            operation.setImageResource(R.drawable.operation);
            operation.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addItemImage(false, true, operation, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatMsgHelpActivity.this, ChatMSGOperationActivity.class);
                    intent.putExtra("HX_ID", HX_ID);
                    ChatMsgHelpActivity.this.startActivity(intent);
                }
            });
        }
    }

    /**
     * Titles longer than 10 characters are cut. A 12-character title shows its first 10 characters
     * followed by "...".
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
     * Called while the image viewer is open, with the title layout set to overlay so the viewer
     * can use the full screen.
     */
    private void hideTitle() {
        setTitleOverlay(true);
        hideTitleLayout();
    }

    /**
     * Builds the title bar with a back button and the operation icon. The startup block is shown
     * for the "entre" and "lp" roles and hidden for "expert" and "auth_investor". Other roles keep
     * the visibility from the layout.
     */
    private void initViewAdapter() {
        showTitle();
        in.setDuration(300);
        out.setDuration(300);
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        clickRightToOperation();

        if (CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")) {
            my_startup_block.setVisibility(View.VISIBLE);
        } else if (CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor")) {
            my_startup_block.setVisibility(View.GONE);
        }

        // A transparent selector stops the list from highlighting tapped rows.
        chat_msg_listview.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        chat_msg_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE: {
                        // The list counts as being at the bottom when the last visible row is
                        // within the final three rows. With 20 rows, a last visible position of 17
                        // is greater than 16, so listViewAtBottom becomes true.
                        if (chat_msg_listview.getLastVisiblePosition() > chat_msg_listview.getCount() - 4) {
                            Log.e("到底啦", "true" + chat_msg_listview.getLastVisiblePosition() + "--" + (chat_msg_listview.getCount() - 4));
                            listViewAtBottom = true;
                        } else {
                            Log.e("mei到底啦", "true" + chat_msg_listview.getLastVisiblePosition() + "--" + (chat_msg_listview.getCount() - 4));
                            listViewAtBottom = false;
                        }
                        if (chat_msg_listview.getFirstVisiblePosition() == 0) {
                            Log.e("到顶啦", "true" + chat_msg_listview.getLastVisiblePosition() + "--" + (chat_msg_listview.getCount() - 4));
                        }
                    }
                    break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
    }


    /**
     * Returns true for Enter, which consumes the key, so no line break is inserted. It does not
     * send the text. Sending happens through right_send_btn.
     */
    private void enterSendTxtMsg() {
        input_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.e("KEYCODE_DEL", "true");
                }
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    Log.e("KEYCODE_ENTER", "true");
                    result = true;
                }
                return result;
            }
        });
    }

    /**
     * Clearing the text fires afterTextChanged, which saves an empty draft and hides the send
     * button. clearDraft then resets the stored row too. clearFocus hides the keyboard through the
     * focus listener.
     */
    private void sendEnterMsg() {
        String tmp = String.valueOf(input_et.getText());
        if (!tmp.equals("")) {
            sendTxtMsg(tmp.trim(), HX_ID);
        }
        input_et.setText("");
        input_et.setHeight(30);
        input_et.clearFocus();
        clearDraft();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit writes the whole current text to the draft table, so the draft follows the box
     * after every keystroke.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        recordDraft();
        if (editable.length() > 0) {
            displaySendBtn();
        } else {
            disappearSendBtn();
        }
    }

    /**
     * The draft is restored when exactly one row matches the pair and its text is not empty.
     * Errors are logged, and the box stays as it was.
     */
    private void initDraft() {
        try {
            Draft d = new Draft();
            d.setHxid_you(HX_ID);
            d.setHxid_me(MY_HX_ID);
            List<Draft> ld = draftDao.queryMatch(d);
            if (ld.size() == 1 && ld.get(0).getStr().length() > 0) {
                input_et.setText(ld.get(0).getStr());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the stored text when exactly one row matches. Otherwise it adds a new row for the
     * pair without setting any text.
     */
    private void clearDraft() {
        try {
            Draft d = new Draft();
            d.setHxid_you(HX_ID);
            d.setHxid_me(MY_HX_ID);
            List<Draft> ld = draftDao.queryMatch(d);
            if (ld.size() == 1) {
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
     * Upsert keyed on the (HX_ID, MY_HX_ID) pair. A single match is updated in place. With zero
     * matches, a new row is added with the current text.
     */
    private void recordDraft() {
        try {
            String tmp = String.valueOf(input_et.getText());
            Draft d = new Draft();
            d.setHxid_you(HX_ID);
            d.setHxid_me(MY_HX_ID);
            List<Draft> ld = draftDao.queryMatch(d);
            if (ld.size() == 1) {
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
     * Rebuilds the whole list from every message in the local conversation, skips hidden ones,
     * sets a new adapter and scrolls to the end. It then resets the unread count, posts
     * ClearMSGUnread and re-arms both button guards. Any error is logged and leaves the previous
     * list on screen.
     */
    private void initChatingMessage() {
        try {
            EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
            List<EMMessage> EMMSGlist = conversation.getAllMessages();
            list = new ArrayList<ChatItem>();
            for (EMMessage msg : EMMSGlist) {
                if (!EmptyMsg(msg)) {
                    list.add(chatItemParamsParams(msg));
                }
            }
            adapter = new ChatAdapter(this, list);
            chat_msg_listview.setAdapter(adapter);
            adapter.clear();
            adapter.addAll(list);
            to_bottom_display_msg();
            conversation.resetUnreadMsgCount();
            EventBus.getDefault().post(new AmayaEvent.ClearMSGUnread());
            canClickMeetBtn = true;
            canClickBpBtn = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A message is hidden when it carries forClear=true, as the one left by the ClearMSG handler
     * does. A plain text message that is not a BP card and has an empty body is hidden as well.
     * Other message types are hidden only through forClear.
     */
    private boolean EmptyMsg(EMMessage msg) {
        boolean result = false;
        boolean isClear = msg.getBooleanAttribute("forClear", false);
        if (!isClear) {
            switch (msg.getType()) {
                case TXT:
                    boolean isBP = msg.getBooleanAttribute("isBP", false);
                    if (!isBP) {
                        TextMessageBody txtBody = (TextMessageBody) msg.getBody();
                        if (txtBody.getMessage().length() < 1) {
                            result = true;
                        }
                    }
                    break;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Turns one message into a ChatItem. A message from MY_HX_ID is placed on the right. Text
     * messages are tested in this order: BP card, meeting, BP view request, "common" ui_type,
     * "investor" ui_type, and plain text last. The first match wins through its break.
     */
    private ChatItem chatItemParamsParams(EMMessage msg) {
        ChatItem ci = new ChatItem();
        ci.setRight(msg.getFrom().equals(MY_HX_ID));
        ci.setAvatarMe(avatarMe);
        ci.setAvatarYou(avatarYou);
        ci.setHxid(HX_ID);
        ci.setMsg_id(msg.getMsgId());
        Log.d("tin1meetingmessage", msg.toString());
        switch (msg.getType()) {
            case TXT:
                boolean isBP = msg.getBooleanAttribute("isBP", false);
                if (isBP) {
                    ci.setType("STARTUP");
                    try {
                        JSONObject BPData = msg.getJSONObjectAttribute("BPData");
                        ci.setStartupId(BPData.getString("id"));
                        // This also writes the activity's startup_id field, so after a load it
                        // holds the id of the last BP card in the conversation.
                        startup_id = BPData.getString("id");
                        ci.setStartupName(BPData.getString("name"));
                        ci.setStartupHeadURL(BPData.getString("headURL"));
                        ci.setStartupPitch(BPData.getString("pitch"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("解析项目出错误", "true");
                    }
                    break;
                }
                boolean isMeet = msg.getBooleanAttribute("isMeet", false);
                if (isMeet) {
                    ci.setType("MEET");
                    try {
                        ci.setMeet_type(msg.getStringAttribute("meet_type"));
                        ci.setMeet_date_time(msg.getStringAttribute("meet_date_time"));
                        ci.setMeet_address(msg.getStringAttribute("meet_address"));
                        ci.setMeet_btn_state(msg.getStringAttribute("meet_btn_state"));
                        ci.setMeet_id(msg.getStringAttribute("meet_id"));
                        // The single-argument attribute getters throw EaseMobException when an
                        // attribute is missing. The item then keeps the fields set before the
                        // failure.
                        ci.setStartupId(msg.getStringAttribute("startup_id"));
                    } catch (EaseMobException e) {
                        e.printStackTrace();
                    }
                    break;
                }

                boolean isApplyLookBP = msg.getBooleanAttribute("isApplyLookBP", false);
                if (isApplyLookBP) {
                    ci.setType("LOOKBP");
                    try {
                        ci.setLook_bp_btn_state(msg.getStringAttribute("look_bp_btn_state"));
                        ci.setLook_bp_type(msg.getStringAttribute("look_bp_type"));
                        JSONObject LookBPData = msg.getJSONObjectAttribute("bp_data");
                        ci.setStartupId(LookBPData.getString("id"));
                        ci.setStartupName(LookBPData.getString("name"));
                        ci.setStartupHeadURL(LookBPData.getString("headURL"));
                        ci.setStartupPitch(LookBPData.getString("pitch"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("解析项目出错误", "true");
                    }
                    break;
                }

                // "common" is matched without regard to case, while "investor" below has to match
                // exactly.
                boolean isCommonType = msg.getStringAttribute("ui_type", "").equalsIgnoreCase("common");
                if (isCommonType) {
                    ci.setType("COMMON");
                    try {
                        ci.setHelper_cover(msg.getStringAttribute("cover"));
                        ci.setHelper_title(msg.getStringAttribute("title"));
                        ci.setHelper_description(msg.getStringAttribute("description"));
                        ci.setHelper_figure(msg.getStringAttribute("figure"));
                        ci.setHelper_caption(msg.getStringAttribute("caption"));
                        ci.setHelper_url(msg.getStringAttribute("url"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("解析项目出错误", "true");
                    }
                    break;
                }

                boolean isInvestor = "investor".equals(msg.getStringAttribute("ui_type", ""));
                if (isInvestor) {
                    try {
                        ci.setType("investor");
                        ChatItem.Ext ext = new ChatItem.Ext();
                        ext.setIsShowTime(msg.getIntAttribute("isShowTime"));
                        ext.setSupport_version(msg.getStringAttribute("support_version"));
                        ext.setUi_type(msg.getStringAttribute("ui_type"));
                        ext.setUrl(msg.getStringAttribute("url"));
                        ext.setAction(msg.getStringAttribute("action"));
                        ext.setStartup_name(msg.getStringAttribute("startup_name"));
                        ext.setName(msg.getStringAttribute("name"));
                        ext.setLocation(msg.getStringAttribute("location"));
                        ext.setPreferred_title(msg.getStringAttribute("preferred_title"));
                        ext.setAvatar(msg.getStringAttribute("avatar"));
                        ext.setTip(msg.getStringAttribute("tip"));
                        ext.setTimestamp(msg.getMsgTime());
                        ci.setExt(ext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                TextMessageBody txtBody = (TextMessageBody) msg.getBody();
                ci.setType("TXT");
                ci.setWords(txtBody.getMessage());
                break;
            // Image items keep the remote URL. ChatItemClick uses it to build the gallery.
            case IMAGE: {
                ImageMessageBody imgBody = (ImageMessageBody) msg.getBody();
                ci.setType("IMG");
                ci.setBmUri(imgBody.getRemoteUrl());
            }
            break;
            case VOICE: {
                VoiceMessageBody voiceBody = (VoiceMessageBody) msg.getBody();
                ci.setType("VOICE");
                ci.setVoiceLen(voiceBody.getLength() + "");
                ci.setVoiceRemoteUrl(voiceBody.getRemoteUrl());
                // isPlayed is false for a message without the attribute. The VoiceClick handler
                // sets it to true.
                boolean isPlayed = msg.getBooleanAttribute("isPlayed", false);
                ci.setIsPlayed(isPlayed);
            }
            break;
        }
        return ci;
    }

    /**
     * Selects the last row so that the newest message is in view. An exception here, for example
     * with a null adapter, is only logged.
     */
    private void to_bottom_display_msg() {
        try {
            chat_msg_listview.setSelection(adapter.getItems().size() - 1);
        } catch (Exception e) {
            Log.e("无法滑动到底部!!!", "true");
        }
    }

    /**
     * Ties the soft keyboard to the focus of input_et. Gaining focus closes the attachment panel,
     * shows the keyboard and shows the send button if text is present. Losing focus hides the
     * keyboard.
     */
    private void input_keyboard() {
        final InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        input_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (view.isFocused()) {
                    innerBottomWrapBlock.setVisibility(View.GONE);
                    mInputMethodManager.showSoftInput(view, 0);
                    if (input_et.getText().length() > 0) {
                        displaySendBtn();
                    }
                } else {
                    mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Reports whether the SDK says the user is logged in. If the check throws, the result is
     * false.
     */
    private boolean isCanSend() {
        boolean result = false;
        try {
            Log.d("tin1login", "" + EMChat.getInstance().isLoggedIn());
            if (EMChat.getInstance().isLoggedIn()) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * meet_type is "send", "accept" or "reject" in the shown callers. investor_msg is empty except
     * for an accepted meeting. Without a network or a login, nothing is sent and the caller gets
     * no sign of it.
     */
    private void sendMeetYouMsg(String date_time, String address, String HX_ID, String meet_type, String meet_id, String startup_id, String investor_msg) {
        try {
            if (UIUtil.checkNet() && isCanSend()) {
                Easemob.sendMeetYouMsg(date_time, address, HX_ID, meet_type, meet_id, startup_id, investor_msg);
            }
        } catch (Exception e) {
            Log.e("发送sendMeetYouMsg时异常情况", "true");
        }
    }

    /**
     * look_bp_type is "send", "accept" or "reject" in the shown callers. The guard and the silent
     * skip work as in sendMeetYouMsg.
     */
    private void sendLookYourBPMsg(String look_bp_type, String HX_ID, String startup_id, String startup_name, String startup_pitch, String startup_headURL) {
        try {
            if (UIUtil.checkNet() && isCanSend()) {
                Easemob.sendLookYourBPMsg(look_bp_type, HX_ID, startup_id, startup_name, startup_pitch, startup_headURL);
            }
        } catch (Exception e) {
            Log.e("发送sendMeetYouMsg时异常情况", "true");
        }
    }

    private void sendTxtMsg(String words, String HX_ID) {
        try {
            if (UIUtil.checkNet() && isCanSend()) {
                Easemob.sendTxtMSG(HX_ID, words);
            }

        } catch (Exception e) {
            Log.e("发送sendTxtMsg时异常情况", "true");
        }
    }

    /**
     * Uploads whatever image onActivityResult last wrote to imgPath.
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
     * Uploads the recording at voicePath, which startRecordVoice wrote.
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
     * Sends a startup message to the peer under the same network and login guard.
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
     * Replaces any earlier player and recorder with new ones and configures the recorder for mono
     * AMR-NB audio at 8000 Hz. MediaRecorder needs this order: audio source, then output format,
     * then encoder. stopRecordAndRelease releases the recorder, so startRecordVoice calls this
     * before each recording.
     */
    private void InitRecordAndBtn() {
        try {
            if (myPlayer != null) {
                myPlayer.release();
            }
            if (myRecorder != null) {
                myRecorder.release();
            }
            myPlayer = new MediaPlayer();
            myRecorder = new MediaRecorder();
            myRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            myRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            myRecorder.setAudioEncoder(1);
            myRecorder.setAudioChannels(1);
            myRecorder.setAudioSamplingRate(8000);
            myRecorder.setAudioEncodingBitRate(64);
            VoiceBtnListener sndrec = new VoiceBtnListener();
            // Attaches the hold-to-talk listener and the list touch listener. InitListListener
            // attaches a ListListener to the list as well.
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
     * Handles hold-to-talk. Pressing starts recording. Moving the finger more than 80 px above the
     * button's top switches the hint to "release to cancel". Lifting the finger stops the recorder
     * and sends, unless the finger is still above that line. For example, lifting at y = -100
     * discards the recording, and lifting at y = -20 sends it. A cancelled gesture stops without
     * sending.
     */
    class VoiceBtnListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                if (v.getId() == R.id.input_talking) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        startRecordVoice();
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (event.getY() < -80) {
                            record_cancel_notice.setVisibility(View.GONE);
                            record_cancel_send.setVisibility(View.VISIBLE);
                        } else {
                            record_cancel_notice.setVisibility(View.VISIBLE);
                            record_cancel_send.setVisibility(View.GONE);
                        }
                    }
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
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false;
        }
    }

    /**
     * A touch on the list resets the bottom bar and hides the keyboard. Returning false lets the
     * list scroll and handle clicks as usual.
     */
    class ListListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                if (v.getId() == R.id.chat_msg_listview) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("tin1是listview的点击", "true");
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
     * The old file is deleted before the output path is set. The MediaRecorder needs setOutputFile
     * before prepare, and prepare before start. On failure the button and the hints are reset, and
     * no recording is made.
     */
    private void startRecordVoice() {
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
     * Restores the talk button and hides both hints before the recorder is stopped.
     */
    private void stopRecordAndRelease() {
        try {
            inputTalking.setBackgroundResource(R.drawable.talking_border);
            record_cancel_notice.setVisibility(View.GONE);
            record_cancel_send.setVisibility(View.GONE);
            Log.e("停止录制释放文件", "true");
            // stop throws when no audio was captured, for instance after a very short press. The
            // recorder is released in either case.
            try {
                myRecorder.stop();
            } finally {
                myRecorder.release();
            }
        } catch (Exception e) {
            Log.e("释放失败", "true");
        }
    }

    /**
     * Runs after both avatars are known, because initChatingMessage copies them into every
     * ChatItem. initFinish is set last so that onResume reloads only a fully built screen.
     */
    private void initUiWithAvatar() {
        initViewAdapter();
        input_keyboard();
        InitRecordAndBtn();
        InitListListener();
        initChatingMessage();
        enterSendTxtMsg();
        initFinish = true;
        Log.d("tin1HXStatus3:", "" + EMChatManager.getInstance().isConnected());
    }

    /**
     * Reloads the list after a send. After a voice send the bar stays in voice mode. Any other
     * send returns it to text mode. It also closes a loading dialog, such as the one opened by an
     * accept or reject tap.
     */
    public void onEventMainThread(AmayaEvent.SentMsg event) {
        try {
            initChatingMessage();
            if (!event.type.equals("voice")) {
                initBottomBlockToOrigin();
            }
            if (event.type.equals("accept")) {
            } else {
            }
            UIUtil.cancelLoading();
        } catch (Exception e) {
            Log.e("发送信息回调Event的错误", "true");
        }
    }

    /**
     * Adds a calendar entry with the date string, title and address that the event carries.
     */
    public void onEventMainThread(AmayaEvent.WriteToCalendar event) {
        initSysCalenderWrite(event.date_str, event.title, event.addr);
    }

    /**
     * Reloads from the current peer's conversation, whatever conversation the new message belongs
     * to.
     */
    public void onEventMainThread(AmayaEvent.NewMessageFrom event) {
        initChatingMessage();
    }

    /**
     * A tap on the peer's avatar loads that user by the id converted from the item's hx id. A tap
     * on the user's own avatar loads the profile stored under the "id" preference.
     */
    public void onEventMainThread(AmayaEvent.AvatarClick event) {

        if (event.avatarType.equals("avatarYou")) {
            itemYou = event.item;
            new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(event.item.getHxid())));
        }
        if (event.avatarType.equals("avatarMe")) {
            new getUserInfoMe().execute(AmayaSPUtil.getString("id", ""));
        }
    }

    /**
     * Shows a loading dialog, fetches the user, and on a success code hands the user's numeric id
     * to toDiffUserView. Any other code or a parse error closes the dialog and does nothing more.
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ChatMsgHelpActivity.this, "");
        }

        @Override
        protected String doInBackground(String... args) {
            return VCAPI.GETUSERINFO(args[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            Log.d("tin1userInfoYou", str);
            UIUtil.cancelLoading();
            try {
                JSONObject o = new JSONObject(str);
                if (o.getInt("code") == Constants.SUCCESS) {
                    JSONObject data = new JSONObject(o.getString("data"));
                    toDiffUserView(data.getInt("id"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On a success code it opens PersonalInfoActivity with the user's profile fields, with
     * fromChat set to "true". A missing field throws inside the try, and the screen is not opened.
     */
    class getUserInfoMe extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ChatMsgHelpActivity.this, "");
        }

        @Override
        protected String doInBackground(String... args) {
            return VCAPI.GETUSERINFOME(args[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            Log.d("tin1userInfoMe", str);
            UIUtil.cancelLoading();
            try {
                JSONObject o = new JSONObject(str);
                if (o.getInt("code") == Constants.SUCCESS) {
                    JSONObject data = new JSONObject(o.getString("data"));
                    Intent intent = new Intent(ChatMsgHelpActivity.this, PersonalInfoActivity.class);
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

    class getStartupInfo extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... args) {
            return VCAPI.GETENTRESTARTUP(args[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            Log.e("他的项目信息", str);
            try {
                JSONObject o = new JSONObject(str);
                if (o.getInt("code") == Constants.SUCCESS) {
                    JSONObject data = new JSONObject(o.getString("data"));
                    AmayaSPUtil.save("youStartupAvatar", data.getString("avatar"));
                    AmayaSPUtil.save("youStartupName", data.getString("name"));
                    AmayaSPUtil.save("youStartupPitch", data.getString("pitch"));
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
     * Opens the startup's detail page. The user's own cards also pass program "programmine". The
     * startup id must parse as an int.
     */
    public void onEventMainThread(AmayaEvent.StartupClick event) {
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
     * Marks the voice message as played and writes it back through importMessage, so the flag
     * survives the next reload. The list itself is not redrawn here.
     */
    public void onEventMainThread(AmayaEvent.VoiceClick event) {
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
     * The messages are copied into a new list first, so removing them does not change the list
     * being walked. All messages but the last are removed. The last one is marked forClear, so
     * EmptyMsg hides it, and the list is then reloaded. With three messages, the first two are
     * removed and the third is kept and marked. An empty conversation does nothing.
     */
    public void onEventMainThread(AmayaEvent.ClearMSG event) {
        EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
        List<EMMessage> CAllMSG = new ArrayList<EMMessage>();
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
     * Collects the URIs of the items whose BmUri is longer than 5 characters, in list order. It
     * opens the gallery at the index of the tapped image's URI. If images sit at list positions 2,
     * 5 and 9 and position 5 is tapped, the gallery starts at index 1. When two items share a URI,
     * the later one gives the index.
     */
    public void onEventMainThread(AmayaEvent.ChatItemClick event) {
        hideTitle();
        photos = new ArrayList<String>();
        int select_img = 0;
        for (ChatItem ci : list) {
            if (ci.getBmUri().length() > 5) {
                if (ci.getBmUri().equals(adapter.getItem(event.item_positon).getBmUri())) {
                    select_img = photos.size();
                }
                photos.add(ci.getBmUri());
            }
        }
        mParent.setVisibility(View.VISIBLE);
        mParent.startAnimation(in);
        ScaleAdpater scaleAdpater = new ScaleAdpater(ChatMsgHelpActivity.this, photos, mBg, mParent, select_img);
        scale_viewpager.setAdapter(scaleAdpater);
        scale_viewpager.setCurrentItem(select_img);
    }

    /**
     * The gallery posts this when it closes, so the title that was hidden on open comes back.
     */
    public void onEventMainThread(AmayaEvent.QuitImgScale event) {
        showTitle();
    }

    List<String> photos;

    /**
     * The new button state is written to the local message first, so a reload shows it. The
     * meeting fields are kept for PostMeetYesNoAsyncTask to use in its reply. canClickMeetBtn lets
     * one request through until initChatingMessage re-arms it.
     */
    public void onEventMainThread(AmayaEvent.ChatMeetItemClick event) {
        try {
            EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
            conversation.getAllMessages();
            EMMessage m = conversation.getMessage(event.item.getMsg_id());
            Log.d("tin1meet msg", m.toString());
            m.setAttribute("meet_btn_state", event.btn_state);
            EMChatManager.getInstance().importMessage(m, false);
            address = event.address;
            date_time = event.date_time;
            meet_id = event.meet_id;
            startup_id = event.startup_id;
            if (canClickMeetBtn) {
                canClickMeetBtn = false;
                UIUtil.showLoading(this, "");
                new PostMeetYesNoAsyncTask().execute(event.btn_state, event.meet_id);
            }
        } catch (Exception e) {
            Log.e("点击约会议事件error", "true");
        }

    }

    /**
     * Works like the meeting handler. The startup fields are kept for the reply message, and the
     * third request argument is the peer's numeric id.
     */
    public void onEventMainThread(AmayaEvent.ChatBpItemClick event) {

        try {
            EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
            conversation.getAllMessages();
            EMMessage m = conversation.getMessage(event.item.getMsg_id());
            Log.d("tin1bp msg", m.toString());
            m.setAttribute("look_bp_btn_state", event.yes_or_no);
            EMChatManager.getInstance().importMessage(m, false);

            startup_id = event.startupId;
            startup_name = event.startupName;
            startup_pitch = event.startupPitch;
            startup_headURL = event.startupHeadURL;
            if (canClickBpBtn) {
                canClickBpBtn = false;
                UIUtil.showLoading(this, "");
                new PostLookBPYesNoAsyncTask().execute(event.yes_or_no, event.startupId, Easemob.HxidtransToId(HX_ID) + "");
            }
        } catch (Exception e) {
            Log.e("点击约会议事件error", "true");
        }
    }


    /**
     * Records the chosen answer in doInBackground so that onPostExecute can choose the reply type.
     * AsyncTask makes that write visible on the main thread. On a success code, "yes" sends an
     * "accept" message and "no" sends a "reject" message. A parse error shows a network-error
     * toast.
     */
    class PostLookBPYesNoAsyncTask extends BaseAsyncTask<String, Integer, String> {
        String bp_btn_state = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ChatMsgHelpActivity.this, "");
        }

        @Override
        protected String doInBackground(String... args) {
            Log.d("tin1lookbp_yes_no", args[0]);
            bp_btn_state = args[0];
            return VCAPI.LOOKBP_ACCEPT_REJECT(args[0], args[1], args[2]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            Log.d("tin1addLookBPYesNo", str);
            try {
                JSONObject data = new JSONObject(str);
                int code = data.getInt("code");
                if (code == Constants.SUCCESS) {
                    if (bp_btn_state.equals("yes")) {
                        sendLookYourBPMsg("accept", HX_ID, startup_id, startup_name, startup_pitch, startup_headURL);
                    } else if (bp_btn_state.equals("no")) {
                        sendLookYourBPMsg("reject", HX_ID, startup_id, startup_name, startup_pitch, startup_headURL);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the startup's detail page. The id must parse as an integer, or the exception is only
     * logged.
     */
    public void onEventMainThread(AmayaEvent.StartupLook event) {
        UIUtil.showLoading(ChatMsgHelpActivity.this, "");
        try {
            Intent i = new Intent(ChatMsgHelpActivity.this, ProgramDetailsTestActivity.class);
            i.putExtra("program_id", Integer.valueOf(event.item.getStartupId()));
            startActivity(i);
        } catch (Exception e) {
            Log.e("点击约会议事件error", "true");
        }
    }


    /**
     * On a success code, "yes" builds investor_msg as organization, "-", name and a trailing
     * space. For an organization "A" and a name "B" this gives "A-B ". "no" sends a reject with an
     * empty message.
     */
    class PostMeetYesNoAsyncTask extends BaseAsyncTask<String, Integer, String> {
        String meet_btn_state = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ChatMsgHelpActivity.this, "");
        }

        @Override
        protected String doInBackground(String... args) {
            Log.d("tin1meet_yes_no", args[0]);
            meet_btn_state = args[0];
            return VCAPI.MEETS_ACCEPT_REJECT(args[0], args[1]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            Log.d("tin1MeetYesNoResult", str);
            try {
                JSONObject data1 = new JSONObject(str);
                int code = data1.getInt("code");
                if (code == Constants.SUCCESS) {
                    if (meet_btn_state.equals("yes")) {
                        JSONObject data = new JSONObject(data1.getString("data"));
                        String investor_name = data.getString("investor_name");
                        String investor_organization = data.getString("investor_organization");
                        sendMeetYouMsg(date_time, address, HX_ID, "accept", meet_id, startup_id, investor_organization + "-" + investor_name + " ");
                    } else if (meet_btn_state.equals("no")) {
                        sendMeetYouMsg(date_time, address, HX_ID, "reject", meet_id, startup_id, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens SendMeetingActivity for this peer and startup, then closes this chat so that it is not
     * left on the back stack.
     */
    public void onEventMainThread(AmayaEvent.ReMeet event) {
        Log.d("tin1remeet1", "true");
        Intent intent = new Intent(ChatMsgHelpActivity.this, SendMeetingActivity.class);
        intent.putExtra("HX_ID", HX_ID);
        intent.putExtra("startup_id", Integer.valueOf(event.startup_id));
        startActivity(intent);
        finish();
        Log.d("tin1remeet2", "true");
    }

    /**
     * Opens the investor's page through toDiffUserView, using the id that the event carries.
     */
    public void onEventMainThread(AmayaEvent.EnterInvestorsEvent event) {
        toDiffUserView(event.investor_id);
    }

    /**
     * Reloads on return from other screens, such as a profile or the image picker, so that
     * messages that arrived in the meantime appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (initFinish) {
            initChatingMessage();
        }
    }

    /**
     * Back first closes the image viewer and brings the title back. Only when the viewer is hidden
     * does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (mParent.getVisibility() == View.VISIBLE) {
            mParent.setVisibility(View.GONE);
            mParent.startAnimation(out);
            showTitle();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unregisters from EventBus so that no handler runs on the destroyed activity, then frees the
     * media objects.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myPlayer != null) {
            myPlayer.release();
        }
        if (myRecorder != null) {
            myRecorder.release();
        }
    }

    /**
     * Fetches both profiles in the background and passes the two avatar URLs joined by a comma to
     * onPostExecute. There they are split apart before the UI is built. A failed request or parse
     * leaves that avatar empty, and the screen is built all the same.
     */
    class otherActivityLoadAvatarTask extends BaseAsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... args) {
            String you_data = VCAPI.GETUSERINFO(args[0]);
            String me_data = VCAPI.GETUSERINFOME(args[1]);
            String you_avatar = "", me_avatar = "";
            try {
                JSONObject oy = new JSONObject(you_data);
                if (oy.getInt("code") == Constants.SUCCESS) {
                    JSONObject data = new JSONObject(oy.getString("data"));
                    you_avatar = data.getString("avatar");
                }
                JSONObject om = new JSONObject(me_data);
                if (om.getInt("code") == Constants.SUCCESS) {
                    JSONObject data = new JSONObject(om.getString("data"));
                    me_avatar = data.getString("avatar");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both parts must be free of commas. split with limit -1 keeps a trailing empty string,
            // so "url," yields two elements. When a code is not 10000, that avatar stays empty.
            return you_avatar + "," + me_avatar;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            avatarYou = s.split(",", -1)[0];
            avatarMe = s.split(",", -1)[1];
            initUiWithAvatar();
        }
    }
}
