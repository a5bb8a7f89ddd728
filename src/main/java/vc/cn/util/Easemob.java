/*
 * Builds and sends one-to-one chat messages through the Easemob chat SDK, and answers small
 * questions about conversations, chat IDs and a pinned list kept in preferences. Each send method
 * follows the same path. It fetches the conversation for the receiver's chat ID, creates a
 * message, attaches a body plus custom attributes that tell the receiving side how to render it,
 * adds the message to the local conversation, then sends it asynchronously. Outcomes go out over
 * the default EventBus: a success posts an event, and a send error posts a re-login request. The
 * pinned list is a single comma-separated string of chat IDs stored in preferences.
 */
package vc.cn.util;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vc.cn.activity.BaseActivity;
import vc.cn.activity.ChatMSGActivity;
import vc.cn.activity.SettingActivity;
import vc.cn.activity.XApplication;
import vc.cn.model.AmayaEvent;

/**
 * Has only static methods and no fields, so all shared state lives in the chat SDK singletons and
 * in the preference store read through AmayaSPUtil.
 */
public class Easemob {


    /**
     * 约见消息
     *
     * @param date_time
     * @param address
     * @param HX_ID
     * @param meet_type
     * @param meet_id
     * @param startup_id
     */
    public static void sendMeetYouMsg(final String date_time,
                                      final String address,
                                      String HX_ID,
                                      final String meet_type,
                                      final String meet_id,
                                      final String startup_id,
                                      final String calendar_jg_name) {
        // The conversation is fetched first so the outgoing message can be added to it before the
        // asynchronous send starts.
        final EMConversation conversation = EMChatManager
                .getInstance().getConversation(HX_ID);
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.Chat);
        // Any meet_type other than "reject" keeps the generic label. The meeting details travel in
        // the attributes set below, not in the text.
        TextMessageBody txtBody = new TextMessageBody("约会议");
        if ("reject".equals(meet_type)) {
            txtBody = new TextMessageBody("感谢您的约见，我时间安排不开无法与你见面");
        }

        message.addBody(txtBody);
        message.setAttribute("isShowTime", false);
        // isMeet is also the flag msgTypeReturn checks, so the notification shows a meeting label
        // instead of the body text.
        message.setAttribute("isMeet", true);
        message.setAttribute("meet_type", meet_type);
        message.setAttribute("meet_date_time", date_time);
        message.setAttribute("meet_address", address);
        // The button state starts as "yes_or_no" whatever meet_type is, including "reject".
        message.setAttribute("meet_btn_state", "yes_or_no");
        message.setAttribute("meet_id", meet_id);
        message.setAttribute("startup_id", startup_id);

        // Names the receiver by the same chat ID that was used above to look up the conversation.
        message.setReceipt(HX_ID);
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("发送消息MeetYouMsgonSuccess", "true");
                // Listeners receive the sent message itself, tagged "send". Other send methods use
                // tags such as "txt", "img", "voice" and "startup", so listeners can tell the
                // kinds apart.
                EventBus.getDefault().post(new AmayaEvent.SentMsg("send", message));
                // Only an accepted meeting is copied to the calendar, and only after the send
                // succeeded, so a failed send writes nothing. meet_type must be non-null, since
                // equals is called on it.
                if (meet_type.equals("accept"))
                {
                    //同步到当前手机的日历
                    Log.e("date_time", date_time + "==" + calendar_jg_name + "==" + address);
                    // No calendar is touched here; sendToCalendarEvent only posts an event for a
                    // subscriber to act on.
                    sendToCalendarEvent(date_time, address, calendar_jg_name);

                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("发送消息sendMeetYouMsg", "true");

                // Every error is handled the same way, whatever its code or message.
                NoticeAndReLoginEasemod();
            }

            @Override
            public void onProgress(int i, String s) {
                // Progress is only logged; nothing else reacts to it.
                Log.e("发送消息MeetYouMsgProgress", "p");
            }
        });
    }

    /**
     * 咨询结果状态
     *
     * @param date_time
     * @param address
     * @param HX_ID
     * @param meet_type
     * @param meet_id
     * @param startup_id
     */
    public static void sendSoultMsg(final String date_time,
                                    final String address,
                                    String HX_ID,
                                    final String meet_type,
                                    final String meet_id,
                                    final String startup_id) {
        final EMConversation conversation = EMChatManager
                .getInstance().getConversation(HX_ID);
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.Chat);
        String body;
        // With an empty address the sentence names only the time. For example, date_time "Friday
        // 14:00" gives "...与Friday 14:00见面聊聊". A non-empty address is inserted after "在".
        if (StringUtils.isEmpty(address)) {
            body = "咨询安排（如时间/地点不合适,请私信协商)\n" +
                    "您的咨询我收到了,我希望和您与" + date_time + "见面聊聊";

        } else {
            body = "咨询安排（如时间/地点不合适,请私信协商)\n" +
                    "您的咨询我收到了,我希望和您与" + date_time + "在" + address + "见面聊聊";
        }
        TextMessageBody txtBody = new TextMessageBody(body);
        message.addBody(txtBody);
        message.setAttribute("meet_date_time", date_time);
        // ui_type "consult" marks this message as a consultation reply. msgTypeReturn does not
        // check it, so the notification shows this text in full.
        message.setAttribute("ui_type", "consult");
        message.setAttribute("meet_address", address);


        // The sender's app version name is read from the application's package info at send time
        // and sent with the message.
        message.setAttribute("support_version", SettingActivity.getPackageInfo(XApplication.getInstance().getBaseContext()).versionName);

        // meet_type is only stored here. Unlike sendMeetYouMsg, a successful send makes no
        // calendar entry.
        message.setAttribute("meet_type", meet_type);
        message.setReceipt(HX_ID);
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("sendmessage", "true");
                EventBus.getDefault().post(new AmayaEvent.SentMsg("send", message));
            }

            @Override
            public void onError(int i, String s) {
                Log.e("sendmessage", "true");
                NoticeAndReLoginEasemod();
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("sendmessage", "p");
            }
        });
    }

    /**
     * 发送日历事件记录
     *
     * @param date_str
     * @param address
     * @param calendar_jg_name
     */
    public static void sendToCalendarEvent(final String date_str,
                                           final String address,
                                           final String calendar_jg_name) {
        String title;
        // An address equal to the fixed online-or-phone phrase gets a title with no place part.
        // Any other address is bracketed, e.g. name "X" and address "A" give "和[X]在[A]聊项目".
        // address must be non-null, since equals is called on it.
        if (address.equals("线上或电话沟通")) {
            title = "和[" + calendar_jg_name + "]线上或电话聊项目";
        } else {
            title = "和[" + calendar_jg_name + "]在[" + address + "]聊项目";
        }
        //发送通知,由监听者写入日历
        EventBus.getDefault().post(new AmayaEvent.WriteToCalendar(date_str, title, address));


    }

    /**
     * 发送查看bp消息
     *
     * @param look_bp_type
     * @param HX_ID
     * @param startup_id
     */
    public static void sendLookYourBPMsg(final String look_bp_type, String HX_ID, String startup_id, String startup_name, String startup_pitch, String startup_headURL) {
        EMConversation conversation = EMChatManager
                .getInstance().getConversation(HX_ID);
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.Chat);
        TextMessageBody txtBody = new TextMessageBody("查看bp");

        message.addBody(txtBody);
        message.setAttribute("isShowTime", false);
        // msgTypeReturn checks isApplyLookBP only when isBP and isMeet are both absent; it then
        // labels the notification "[查看BP]".
        message.setAttribute("isApplyLookBP", true);
        message.setAttribute("look_bp_btn_state", "yes_or_no");
        message.setAttribute("look_bp_type", look_bp_type);
        //json传递 startup_name,startup_id,pitch
        JSONObject mParams = new JSONObject();
        // A JSONException is only printed. The message is still sent, carrying whatever keys were
        // put before the failure.
        try {
            mParams.put("name", startup_name);
            mParams.put("id", startup_id);
            mParams.put("pitch", startup_pitch);
            mParams.put("headURL", startup_headURL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same four keys as the BPData attribute in sendStartupMSG, but under the
        // attribute name "bp_data".
        message.setAttribute("bp_data", mParams);
        message.setReceipt(HX_ID);
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("发送消息sendLookBPSuccess", "true");
                EventBus.getDefault().post(new AmayaEvent.SentMsg("send", message));
            }

            @Override
            public void onError(int i, String s) {
                Log.e("发送消息sendLookBPMsg", "true");
                NoticeAndReLoginEasemod();
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("发送消息sendLookBPProgress", "p");
            }
        });
    }

    /**
     * 发送文字消息
     *
     * @param HX_ID
     * @param words
     */
    public static void sendTxtMSG(final String HX_ID, final String words) {
        EMConversation conversation = EMChatManager
                .getInstance().getConversation(HX_ID);//获取单聊消息
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.Chat);//设置为单聊消息
        TextMessageBody txtBody = new TextMessageBody(words);//创建消息
        //发送文字
        message.addBody(txtBody);//添加body
        // Every send method here sets isShowTime to false on its outgoing message.
        message.setAttribute("isShowTime", false);
        message.setReceipt(HX_ID);
        //添加消息
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("发送消息TXT onSuccess", "true");
                Log.e("发送内容", words);
                // Listeners receive this message tagged "txt".
                EventBus.getDefault().post(new AmayaEvent.SentMsg("txt", message));
            }

            @Override
            public void onError(int i, String s) {
                Log.e("发送消息TXTonError", "true");

                NoticeAndReLoginEasemod();
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("发送消息TXTonProgress", "p");

            }
        });

    }

    /**
     * 发送图片
     */
    public static void sendImgMSG(final String HX_ID, final String path) {
        EMConversation conversation = EMChatManager
                .getInstance().getConversation(HX_ID);//获取单聊消息
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setChatType(EMMessage.ChatType.Chat);//设置为单聊消息
        ImageMessageBody body = new ImageMessageBody(new File(path));
        //设置消息body
        message.addBody(body);//添加body
        message.setAttribute("isShowTime", false);
        message.setReceipt(HX_ID);
        //添加消息
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("发送消息IMG onSuccess", "true");
                // Listeners receive this message tagged "img".
                EventBus.getDefault().post(new AmayaEvent.SentMsg("img", message));
            }

            @Override
            public void onError(int i, String s) {
                Log.e("发送消息IMG onError", "true");
                //重新连接
                NoticeAndReLoginEasemod();
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("发送消息IMG onProgress", "true");
            }
        });


    }

    /**
     * 发送语音
     */
    public static void sendVoiceMSG(final String HX_ID, final String path) {
        // The recording is opened with MediaPlayer only to read its length in milliseconds. The
        // player is released straight away.
        MediaPlayer ms = MediaPlayer.create(XApplication.getContext(), Uri.parse(path));
        int duration = ms.getDuration();
        ms.release();
        // Milliseconds become whole seconds by rounding. For example, 1499 ms gives 1.499 and
        // rounds to 1, 1500 ms rounds to 2, and anything under 500 ms rounds to 0.
        float time = (float) duration / 1000;
        int len = Math.round(time);
        // A length that rounds to 0 seconds is refused with a toast. Nothing is then added to the
        // conversation or sent.
        if (len < 1) {
            ToastUtil.show("录音太短不能发送", true);
        } else {
            EMConversation conversation = EMChatManager
                    .getInstance().getConversation(HX_ID);//获取单聊消息
            final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
            message.setChatType(EMMessage.ChatType.Chat);//设置为单聊消息
            // The rounded seconds are the length stored in the voice body.
            VoiceMessageBody body = new VoiceMessageBody(new File(path), len);
            // isPlayed starts out false on each voice message sent.
            message.setAttribute("isPlayed", false);
            //设置消息body
            message.addBody(body);//添加body
            message.setAttribute("isShowTime", false);
            message.setReceipt(HX_ID);
            //添加消息
            conversation.addMessage(message);
            EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.e("发送消息Voice onSuccess", "true");
                    EventBus.getDefault().post(new AmayaEvent.SentMsg("voice", message));
                }

                @Override
                public void onError(int i, String s) {
                    Log.e("发送消息Voice onError", "true");
                    NoticeAndReLoginEasemod();
                }

                @Override
                public void onProgress(int i, String s) {
                    Log.e("发送消息Voice onProgress", "true");
                }
            });
        }
    }

    /**
     * 发送项目信息
     *
     * @param HX_ID
     */
    public static void sendStartupMSG(final String HX_ID) {
        // Sends only when preferences mark that the user has a project; otherwise a toast is shown
        // and nothing is sent.
        if (AmayaSPUtil.getBoolean("hasStartup", false)) {
            EMConversation conversation = EMChatManager
                    .getInstance().getConversation(HX_ID);//获取单聊消息
            final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setChatType(EMMessage.ChatType.Chat);//设置为单聊消息
            TextMessageBody txtBody = new TextMessageBody("我的项目信息");

            message.addBody(txtBody);
            message.setAttribute("isShowTime", false);
            // isBP is the first flag msgTypeReturn tests, so this message is always labelled
            // "[项目信息]" in notifications.
            message.setAttribute("isBP", true);
            //json传递 startup_name,startup_id
            JSONObject mParams = new JSONObject();
            try {
                // Unset preference values become empty strings, so each of the four keys is
                // present even when no value is stored.
                mParams.put("name", AmayaSPUtil.getString("myStartupName", ""));
                mParams.put("id", AmayaSPUtil.getString("myStartupId", ""));
                mParams.put("pitch", AmayaSPUtil.getString("myStartupPitch", ""));
                mParams.put("headURL", AmayaSPUtil.getString("myStartupAvatar", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Note the attribute name "BPData", which differs from "bp_data" in sendLookYourBPMsg.
            message.setAttribute("BPData", mParams);
            message.setReceipt(HX_ID);
            //添加消息
            conversation.addMessage(message);
            EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.e("发送消息Startup onSuccess", "true");
                    EventBus.getDefault().post(new AmayaEvent.SentMsg("startup", message));
                }

                @Override
                public void onError(int i, String s) {
                    Log.e("发送消息TXTonError", "true");
                    NoticeAndReLoginEasemod();
                }

                @Override
                public void onProgress(int i, String s) {
                    Log.e("发送消息TXTonProgress", "p");
                }
            });
        } else {
            ToastUtil.show("没有项目信息", true);
        }
    }

    /**
     * 发送关注项目信息
     *
     * @param HX_ID
     * @param words
     */
    public static void sendTxtEventMSG(final String HX_ID, final String words, boolean sendStartup) {
        EMConversation conversation = EMChatManager
                .getInstance().getConversation(HX_ID);//获取单聊消息
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.Chat);//设置为单聊消息
        TextMessageBody txtBody = new TextMessageBody(words);//创建消息
        //发送文字
        message.addBody(txtBody);//添加body
        message.setAttribute("isShowTime", false);
        // Both branches store the text as addFriend, along with the sender's id, avatar and name.
        // When sendStartup is true, the project's id, name, avatar and pitch are added too, with
        // its meet, follow and visit counts. All of these are read from preferences at send time.
        if (sendStartup) {
            message.setAttribute("addFriend", words);
            message.setAttribute("userID", AmayaSPUtil.getString("id", ""));
            message.setAttribute("headUrl", AmayaSPUtil.getString("myAvatar", ""));
            Log.e("myAvatar8881", AmayaSPUtil.getString("myAvatar", ""));
            message.setAttribute("userName", AmayaSPUtil.getString("name_tg", ""));
            message.setAttribute("startUpID", AmayaSPUtil.getString("myStartupId", ""));
            message.setAttribute("startName", AmayaSPUtil.getString("myStartupName", ""));
            Log.e("myAvatar8882", AmayaSPUtil.getString("myStartupAvatar", ""));
            message.setAttribute("startUrl", AmayaSPUtil.getString("myStartupAvatar", ""));
            message.setAttribute("startPitch", AmayaSPUtil.getString("myStartupPitch", ""));
            message.setAttribute("startMeet", AmayaSPUtil.getString("myStartuptMeets_count", ""));
            message.setAttribute("startFollow", AmayaSPUtil.getString("myStartupFollows_count", ""));
            message.setAttribute("startRead", AmayaSPUtil.getString("myStartupVisits_count", ""));

        } else {
            message.setAttribute("addFriend", words);
            message.setAttribute("userID", AmayaSPUtil.getString("id", ""));
            message.setAttribute("headUrl", AmayaSPUtil.getString("myAvatar", ""));
            message.setAttribute("userName", AmayaSPUtil.getString("name_tg", ""));
        }
        message.setReceipt(HX_ID);
        //添加消息
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("发送消息TXTEvent onSuccess", "true");
                // On success this posts AlreadSentStartup instead of SentMsg, whatever sendStartup
                // is. The event carries no message.
                EventBus.getDefault().post(new AmayaEvent.AlreadSentStartup());
            }

            @Override
            public void onError(int i, String s) {
                Log.e("发送消息TXTonError", "true");

                NoticeAndReLoginEasemod();
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("发送消息TXTonProgress", "p");
            }
        });
    }

    /**
     * Every send method's error callback routes here. It only posts a ReLoginEasemod event, so any
     * reconnecting is left to the subscribers of that event.
     */
    private static void NoticeAndReLoginEasemod() {

        EventBus.getDefault().post(new AmayaEvent.ReLoginEasemod());
    }

    /**
     * 是否是事件信息
     *
     * @param conversation
     * @return
     */
    public static boolean isEventMsg(EMConversation conversation) {
        // A conversation counts as an event conversation when its last message has a non-empty
        // userName attribute, which sendTxtEventMSG sets in both branches. Any exception while
        // reading the last message is printed and yields false.
        boolean yn = false;
        try {
            if (!conversation.getLastMessage().getStringAttribute("userName", "").equals(""))
                yn = true;
            else {
                yn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return yn;
    }

    /**
     * 是否是姐妹助手的消息
     *
     * @param conversation
     * @return
     */
    public static boolean isSisterMSG(EMConversation conversation) {
        boolean yn;

        // Compares the conversation's chat ID exactly, case included, with the helper ID stored in
        // preferences.
        if (conversation.getUserName().equals(AmayaSPUtil.getString("sisterHXID", "")))
            yn = true;
        else {

            yn = false;
        }
        return yn;
    }

    /**
     * 是否是红包助手的消息
     *
     * @param conversation
     * @return
     */
    public static boolean isHongbaoMSG(EMConversation conversation) {
        // Uses the same exact comparison as isSisterMSG, against a different stored helper ID.
        return conversation.getUserName().equals(AmayaSPUtil.getString("hongbaoHelperHXID", ""));
    }
    /**
     * 是否是活动助手的消息
     *
     * @param conversation
     * @return
     */
    public static boolean isActiveMSG(EMConversation conversation) {
        // Uses the same exact comparison, against the stored activity helper ID.
        return conversation.getUserName().equals(AmayaSPUtil.getString("activeHelperHXID", ""));
    }

    /**
     * 获取进程的名称
     *
     * @param mainActivity
     * @param pID
     * @return
     */
    public static String getAppName(BaseActivity mainActivity, int pID, String activityService) {
        String processName = null;
        // The caller passes in the service name instead of it being fixed here.
        ActivityManager am = (ActivityManager) mainActivity
                .getSystemService(activityService);
        // Walks the running processes in search of the one whose pid equals pID.
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = mainActivity.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
                    .next());
            try {
                if (info.pid == pID) {
                    // The label is discarded; the lookup only acts as a check. getApplicationInfo
                    // throws when processName is not an installed package name, and the catch
                    // below then skips that process.
                    pm.getApplicationLabel(pm.getApplicationInfo(
                            info.processName, PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                // 无法解析的进程跳过,继续查找
            }
        }
        // Returns null when no process with pID passed the check.
        return processName;

    }

    /**
     * 设置推送消息推送
     */
    public static void setPushContent() {
        // 获取到配置options对象
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        // 设置自定义的通知提示
        options.setNotifyText(new OnMessageNotifyListener() {
            // 设置自定义的文字提示
            @Override
            public String onNewMessageNotify(EMMessage message) {

                // A single new message gets text built from that message alone.
                return msgTypeReturn(message);
            }

            // 设置自定义的文字提示
            @Override
            public String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum) {
                // The summary notification also uses only the latest message; fromUsersNum and
                // messageNum are ignored.
                return msgTypeReturn(message);
            }

            @Override
            public String onSetNotificationTitle(EMMessage emMessage) {
                //自定义标题,比如"XXX发来了一条消息"
                return null;
            }

            @Override
            public int onSetSmallIcon(EMMessage emMessage) {
                return 0;
            }

        });

    }

    /**
     * Text messages are checked in a fixed order: isBP, then isMeet, then isApplyLookBP. A message
     * carrying several flags gets the first matching label. Only a text message with none of these
     * flags shows its own text, e.g. "新消息:hello". Images and voice get fixed labels, and every
     * other type gets a generic prompt.
     */
    private static String msgTypeReturn(EMMessage message) {
        String s = "";
        Log.d("tin1mmmsg", message.toString());
        switch (message.getType()) {
            case TXT:
                if (message.getBooleanAttribute("isBP", false)) {
                    s = "新消息:[项目信息]";
                } else if (message.getBooleanAttribute("isMeet", false)) {
                    s = "新消息:[约见]";
                } else if (message.getBooleanAttribute("isApplyLookBP", false)) {
                    s = "新消息:[查看BP]";
                } else {
                    TextMessageBody body = (TextMessageBody) message.getBody();
                    // The cast assumes a TXT message's body is a TextMessageBody, which is what
                    // every text sender in this class creates.
                    s = "新消息:" + ((TextMessageBody) message.getBody()).getMessage();
                }
                break;
            case IMAGE:

                s = "新消息:[图片信息]";
                break;
            case VOICE:
                s = "新消息:[语音]";
                break;

            default:
                s = "新消息:请查收";
                break;
        }
        return s;
    }


    /**
     * 将用户ID转换为环信ID
     *
     * @param id
     * @return
     */
    public static String transToHxid(String id) {

        // Prefixes the user ID, so "42" becomes "vc_cn_42". HxidtransToId reverses this.
        return "vc_cn_" + id;
    }

    /**
     * 从环信ID中取出用户ID
     *
     * @param hxid
     * @return
     */
    public static int HxidtransToId(String hxid) {
        // Drops the first 6 characters, the length of "vc_cn_", then parses the rest, so
        // "vc_cn_42" gives 42. A string shorter than 6 characters throws
        // StringIndexOutOfBoundsException, and a non-numeric rest throws NumberFormatException.
        return Integer.valueOf(hxid.substring(6, hxid.length()));
    }



    /**
     * 保存某一个TopList记录
     */
    public static void saveToTopListRecord(String hxid) {
        // The record is a comma-joined list of chat IDs, such as "vc_cn_1,vc_cn_2".
        String tmp = AmayaSPUtil.getString("topListRecord", "");
        // An empty record is replaced by the ID alone, so the string never starts with a comma.
        // Otherwise the ID is appended only when it is absent, which keeps out duplicates.
        if (tmp.equals("")) {
            AmayaSPUtil.save("topListRecord", hxid);
        } else if (haventExist(tmp, hxid)) {
            AmayaSPUtil.save("topListRecord", tmp + "," + hxid);
        }
    }

    /**
     * 删除某一个TopList记录
     */
    public static void deleteFromTopListRecord(String hxid) {
        String tmp = AmayaSPUtil.getString("topListRecord", "");
        // Does nothing when the ID is not in the record.
        if (!haventExist(tmp, hxid)) {//已经存在了
            String[] mf = tmp.split(",");
            // A record holding only this ID is cleared to an empty string.
            if (mf.length == 1 && mf[0].equals(hxid)) {
                Log.e("＝1bing保存", "true");
                AmayaSPUtil.save("topListRecord", "");
            } else {
                Log.e("!=1111111", "true");
                // Keeps every entry that differs from hxid, each followed by a comma, then cuts
                // the trailing comma. For example, removing vc_cn_2 from "vc_cn_1,vc_cn_2,vc_cn_3"
                // builds "vc_cn_1,vc_cn_3," and saves "vc_cn_1,vc_cn_3".
                String m = "";
                for (String h : mf) {
                    if (!h.equals(hxid)) {
                        m = m + h + ",";
                    }
                }
                //去掉最后一个逗号
                AmayaSPUtil.save("topListRecord", m.substring(0, m.length() - 1));
            }
        }
    }

    //是否不在TopList记录中_true代表不存在,false代表已经存在
    public static boolean haventExist(String tmp, String hxid) {
        // An empty record means the ID is absent. Otherwise entries are compared whole, so
        // "vc_cn_1" does not match "vc_cn_12".
        boolean z = true;
        if (!tmp.equals("")) {
            String[] group = tmp.split(",");
            for (String k : group) {
                if (k.equals(hxid)) {
                    z = false;
                    break;
                }
            }
        }
        return z;
    }

    public static boolean isInBlackList(String hxid) {
        // The blacklist is fetched twice, once here for the log line and once for the check.
        Log.d("tin1bbbbbblack", EMContactManager.getInstance().getBlackListUsernames().toString());
        // Matches hxid exactly against the entries of the list.
        return EMContactManager.getInstance().getBlackListUsernames().contains(hxid);
    }

    /**
     * @param avatarYou
     * @param HX_ID
     * @param Title
     */
    public static void jumpToChatMSGActivity(String avatarYou, String HX_ID, String Title) {
        Intent intent1 = new Intent(XApplication.getContext(),
                ChatMSGActivity.class);
        intent1.putExtra("HX_ID", HX_ID);
        intent1.putExtra("Title", Title);
        // avatarYou is added only when it is non-empty; otherwise the chat screen gets no such
        // extra at all. avatarYou must not be null.
        if (!avatarYou.equals("")) {
            intent1.putExtra("avatarYou", avatarYou);
        }
        // The user's own avatar is always read from preferences, and is an empty string when none
        // is stored.
        intent1.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        // Started from the application context, which needs a new task.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        XApplication.getContext().startActivity(intent1);
    }




}
