/*
 * A singleton that opens a chat screen with another user, optionally carrying a startup's details.
 * contactMsg() and contactBp() store the activity and message state (contactBp also the startup
 * id, name, pitch and avatar) in shared fields, convert the id to a chat id, start a
 * getUserInfoYou task and log a click event. The task shows a loader, fetches the user info, and
 * on success calls jumpToChatMSGActivity(), which builds the intent from the stored fields.
 * Because the fields are shared, a second call before a task finishes changes what that task's
 * intent carries.
 */
package vc.cn.view;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;

import vc.cn.activity.ChatMSGActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.RequestChatBean;
import vc.cn.model.VCAPI;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;

public class ContactUtils {
    private static ContactUtils contact;
    private String to_msg_state;
    private String hx_id;
    private String Title;
    private FragmentActivity context;

    private int startup_id;
    private String program_avatar;
    private String program_name;
    private String program_pitch;

    private ContactUtils() {
    }

    public static synchronized ContactUtils getInstance() {
        if (contact == null) {
            contact = new ContactUtils();
        }
        return contact;
    }

    /**
     * Leaves the startup fields from any earlier contactBp() untouched; they reach the intent only
     * when to_msg_state is "msg_bp".
     */
    public void contactMsg(FragmentActivity context, String to_msg_state, int id) {
        this.context = context;
        this.to_msg_state = to_msg_state;
        hx_id = Easemob.transToHxid(String.valueOf(id));
        if (hx_id != "") {
            new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(hx_id)));//根据环信id查询用户头像url  然后跳转聊天
        }
        // Logged whether or not a request was started.
        UmengClick.clickEvent(true, XApplication.getContext(), "StartupDetailSendMessageBtn");
    }

    public void contactBp(FragmentActivity context, int id, String to_msg_state, int startup_id, String program_name, String program_pitch, String program_avatar) {
        this.context = context;
        this.to_msg_state = to_msg_state;
        this.startup_id = startup_id;
        this.program_avatar = program_avatar;
        this.program_name = program_name;
        this.program_pitch = program_pitch;
        hx_id = Easemob.transToHxid(String.valueOf(id));
        if (hx_id != "") {
            new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(hx_id)));//根据环信id查询用户头像url  然后跳转聊天
        }
        UmengClick.clickEvent(true,XApplication.getContext(),"StartupDetailSendMessageBtn");
    }

    /**
     * 1.根据id，查询用户头像url
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(context, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // Returns the raw response text, parsed later in onPostExecute.
            return VCAPI.GETUSERINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            // A null, unparseable or failed response is caught or skipped, so no chat opens; the
            // first two also show a toast.
            try {
                RequestChatBean chatBean = JSONObject.parseObject(s, RequestChatBean.class); //你的头像信息  名字
                int code = chatBean.getCode();
                if (Constants.SUCCESS == code) {
                    jumpToChatMSGActivity(chatBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("获取用户信息失败.", true);
            }
        }
    }

    /**
     * 2.跳转聊天
     *
     * @param chatBean
     */
    private void jumpToChatMSGActivity(RequestChatBean chatBean) {
        // Runs inside onPostExecute's try, so missing data or a null to_msg_state is caught there
        // and shows the failure toast.
        RequestChatBean.DataBean data = chatBean.getData();
        String avatarYou = data.getAvatar();//对方的头像
        Intent intent = new Intent(context, ChatMSGActivity.class);
        intent.putExtra("Title", data.getName());
        intent.putExtra("HX_ID", hx_id);
        // An empty avatar is left out, so the chat screen gets no "avatarYou" extra at all.
        if (!StringUtils.isEmpty(avatarYou)) {
            intent.putExtra("avatarYou", avatarYou);
        }
        intent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        intent.putExtra("to_msg_state", to_msg_state);
        // Only "msg_bp" adds the startup extras; the id goes as a string, e.g. 12 becomes "12".
        if (to_msg_state.equals("msg_bp")) {  //send bp
            intent.putExtra("startup_id", String.valueOf(startup_id));
            intent.putExtra("startup_name", program_name);
            intent.putExtra("startup_pitch", program_pitch);
            intent.putExtra("startup_headURL", program_avatar);
        }
        context.startActivity(intent);
    }

}
