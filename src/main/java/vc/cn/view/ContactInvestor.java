/*
 * A singleton that opens a chat with a user: contact() stores the activity, converts the numeric
 * id to a chat id, shows a loading indicator and requests that user's info with itself as the
 * handler. handleJsonString() closes the indicator and, for a successful user-info response, takes
 * the name and avatar from "data" and starts ChatMSGActivity with the chat id, the name and both
 * avatars. The shared fields hold the values of the latest call.
 */
package vc.cn.view;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import vc.cn.activity.ChatMSGActivity;
import vc.cn.interfaces.VcHttpInterface;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

@SuppressWarnings("all")
public class ContactInvestor implements VcHttpInterface {

    private static ContactInvestor investor;
    private String hx_id;
    private String title;
    private FragmentActivity context;

    private ContactInvestor() {
    }

    public static synchronized ContactInvestor getInstance() {
        if (investor == null) {
            investor = new ContactInvestor();
        }
        return investor;
    }

    public void contact(FragmentActivity context, int id) {
        this.context = context;
        UIUtil.showLoading(context);
        hx_id = Easemob.transToHxid(String.valueOf(id));
        // The id goes to a chat id and back, so the request uses the value HxidtransToId returns.
        VCAPI.getInstance(this).getuserinfo(String.valueOf(Easemob.HxidtransToId(hx_id)));
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        UIUtil.cancelLoading();
        JSONObject object = (JSONObject) JSON.parse(jsonString);
        // Stays 0 when the response does not parse to an object.
        int code = 0;
        if (object != null) {
            code = object.getIntValue("code");
            if (Constants.SUCCESS == code) {
                if (urlId.startsWith(AmayaUrls.GETUSERINFO_WITH_GET)) {
                    dealWithContact(object.getString("data"));
                }
            }
        }
        return code;
    }

    private void dealWithContact(String data) {
        // A parse failure or missing data is caught and printed, so no chat opens.
        try {
            JSONObject object = (JSONObject) JSON.parse(data);
            title = object.getString("name");
            String avatarYou = object.getString("avatar");
            enterChatActivity(avatarYou);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void enterChatActivity(String avatarYou) {
        Intent intent = new Intent(context, ChatMSGActivity.class);
        intent.putExtra("HX_ID", hx_id);
        intent.putExtra("Title", title);
        intent.putExtra("avatarYou", avatarYou);
        // The own avatar comes from shared preferences under "myAvatar", empty when unset.
        intent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        context.startActivity(intent);
    }

}
