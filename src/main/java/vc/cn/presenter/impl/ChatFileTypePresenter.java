/*
 * Drives the action buttons on a chat screen tied to another user's startup profile. setData turns
 * the chat id into a user id and requests that user's info. handleJsonString reads that response
 * and, when the user has a startup, records startup_id and program_name and fills the view's
 * header. onClick routes button types: 4 fetches startup details to decide whether the business
 * plan dialog may open, and 3 asks the server whether a meeting can be created, then opens the
 * matching screen. Both paths depend on startup_id from the earlier user-info response.
 */
package vc.cn.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.activity.AgreementActivity;
import vc.cn.activity.BaseActivity;
import vc.cn.activity.SendMeetingModifyActivity;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.StartupDetails;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IChatFileTypePresenter;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.Easemob;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.ContactUtils;
import vc.cn.view.dialog.BpDialog;

public class ChatFileTypePresenter {
    private IChatFileTypePresenter detailView;
    private BaseActivity context;
    /**
     * Parsed from the chat id in setData; used to rebuild hx_id and passed to ContactUtils for
     * meeting messages.
     */
    private int user_id;
    /**
     * Stays 0 until handleJsonString finds a startup, and button 3 does nothing while it is 0.
     */
    private int startup_id;
    private String program_name;
    /**
     * The role is read once at construction, so a role change afterwards is not seen by this
     * presenter.
     */
    private String identify;
    private String hx_id;
    /**
     * Passed to ContactUtils. It becomes msg_meet when a meeting request starts and msg_meet_toast
     * when the server reports an existing meeting.
     */
    private String to_msg_state = "msg";

    public ChatFileTypePresenter(BaseActivity context, IChatFileTypePresenter detailView) {
        this.context = context;
        this.detailView = detailView;
        this.identify = CurrentUserRole.is_who();
    }

    public void setData(String hx_id) {
        // hx_id is rebuilt from the parsed user id rather than kept as passed, so it always has
        // the form transToHxid produces.
        this.user_id = Easemob.HxidtransToId(hx_id);
        this.hx_id = Easemob.transToHxid(user_id + "");
        // The response is parsed in handleJsonString, which must run before onClick can use
        // startup_id.
        VCAPI.getInstance(context.getVcHttpInterface()).getUserInfoNew(user_id + "");
    }

    public void onClick(int i) {
        // i is a button type as labelled by updateUI. Types 1 and 2 fall to default and do nothing
        // here.
        switch (i) {
            case 4:
                // Runs even while startup_id is still 0, in which case the request is sent with
                // "0".
                new getStartupInfo().execute(startup_id + "");
                break;
            case 3:/** 约会谈 **/
                // Only experts and authenticated investors may request a meeting, and only when
                // startup_id has been set from the profile.
                if ("expert".equals(identify) || "auth_investor".equals(identify)) {
                    if (startup_id > 0) {
                        to_msg_state = "msg_meet";
                        new getCanCreateMeet().execute(String.valueOf(startup_id));
                    }
                }
                break;
            default:
                break;
        }
    }

    private boolean isApplyLook = false; //是否需要先申请查看商业计划书
    private String email; //邮箱
    private int size; //商业计划书大小
    private String urlPPT; //商业计划书ppt下载地址

    /**
     * Opens the business plan dialog only for experts and authenticated investors, and only once
     * getStartupInfo has set isApplyLook, size and urlPPT. A pending access request shows one
     * toast. A size of 0 means there is no plan and shows another.
     */
    private void getBusinessPlan() {
        /** 仅专家和认证投资人可查看 **/
        if ("expert".equals(identify) || "auth_investor".equals(identify)) {
            try {
                if (isApplyLook) {
                    ToastUtil.show("请先申请查看商业计划书");
                } else {
                    if (size == 0) {
                        ToastUtil.show("没有商业计划书");
                    } else {
                        // Without login data, email keeps whatever value an earlier call stored,
                        // which may still be null.
                        LoginResultBean loginResultBean = context.getLogin();
                        if (loginResultBean != null) {
                            email = loginResultBean.getEmail();
                        }
                        BpDialog bpDialog = new BpDialog();
                        bpDialog.setStyle(1, R.style.dialog);
                        Bundle bundle = new Bundle();
                        bundle.putInt("size", size);
                        bundle.putInt("startup_id", startup_id);
                        bundle.putString("urlPPT", urlPPT);
                        bundle.putString("email", email);
                        bpDialog.show(context.getSupportFragmentManager(), "bpDialog");
                        bpDialog.setArguments(bundle);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the type in the view's tag and sets its label: 1 consult, 2 submit project, 3 arrange
     * meeting, 4 business plan. Any other type gets an empty label.
     */
    public void updateUI(TextView tv, int type) {
        tv.setTag(type);
        String text = "";
        switch (type) {
            case 1:
                text = "咨询";
                break;
            case 2:
                text = "投递项目";
                break;
            case 3:
                text = "约会议";
                break;
            case 4:
                text = "商业计划书";
                break;
            default:
                break;
        }
        tv.setText(text);
    }


    public void getData() {

    }

    public int handleJsonString(int code, String url, String result) {
        // Only user-info responses, recognized by URL prefix, are parsed; other URLs pass through.
        // In every case the code is returned unchanged.
        if (url.startsWith(AmayaUrls.GETUSERINFO_WITH_GET)) {
            try {
                JSONObject o = new JSONObject(result);
                // Startup fields are read only on success and only when has_startup is 1.
                // Otherwise startup_id and program_name keep their old values.
                if (code == Constants.SUCCESS) {
                    // Each nested object is read as a string and then reparsed into its own
                    // JSONObject.
                    JSONObject data = new JSONObject(o.getString("data"));
                    JSONObject user = new JSONObject(data.getString("user"));
                    if (user.getInt("has_startup") == 1) {
                        JSONObject startup = new JSONObject(data.getString("startup"));
                        detailView.setHeaderData(startup);
                        // A missing id or name throws JSONException, which is caught. The header
                        // data is then already set, but showListHeader is not called.
                        startup_id = startup.getInt("id");
                        program_name = startup.getString("name");
                        detailView.showListHeader();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    class getStartupInfo extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            // Returns the raw response text; onPostExecute does all of the parsing.
            return VCAPI.GETENTRESTARTUP(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("他的项目信息", s);
            try {
                // Any parse failure or missing field is caught below, so neither a dialog nor a
                // toast appears.
                StartupDetails startupDetails = JSON.parseObject(s, StartupDetails.class);
                if (startupDetails.getCode() == Constants.SUCCESS) {
                    StartupDetails.DataEntity dataEntity = startupDetails.getData();
                    StartupDetails.DataEntity.ProposalEntity pr = dataEntity.getProposal();
                    /** 申请查看商业计划书 **/
                    boolean isPublic = dataEntity.getIs_public();
                    // An access request is needed only when the plan is not public and the user
                    // cannot see it. isApplyLook is reset on every response before being checked.
                    isApplyLook = false;
                    if (!isPublic) {
                        boolean can_see = dataEntity.getCan_see();
                        if (!can_see) {
                            isApplyLook = true;
                        }
                    }
                    // Without a proposal, size and urlPPT keep their values from an earlier
                    // response, or 0 and null the first time.
                    if (pr != null) {
                        size = pr.getSize();
                        Log.e("size", size + "");
                        urlPPT = pr.getUrl();
                    }
                    getBusinessPlan();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //判断是否可以创建约会
    class getCanCreateMeet extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ChatFileTypePresenter.this.context);
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.CANCREATEMEETS(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            Log.d("tin1CanCreateMeet", s);
            try {
                JSONObject o = new JSONObject(s);
                int code = o.getInt("code");
                if (code == Constants.SUCCESS) {
                    // data is an int status: 1 means a meeting already exists, 0 opens
                    // SendMeetingModifyActivity, and 2 opens AgreementActivity. Any other value
                    // does nothing.
                    int canMeet = o.getInt("data");
                    switch (canMeet) {
                        case 1:/** 已约会 **/
                            // The contact call receives msg_meet_toast instead of the msg_meet set
                            // in onClick.
                            to_msg_state = "msg_meet_toast";
                            ContactUtils.getInstance().contactMsg(ChatFileTypePresenter.this.context, to_msg_state, user_id);
                            break;
                        case 0:/** 没有约会  能约会 **/
                            if (startup_id != -1) {
                                Intent intent = new Intent(context, SendMeetingModifyActivity.class);
                                intent.putExtra("HX_ID", hx_id);
                                intent.putExtra("program_name", program_name);
                                intent.putExtra("startup_id", startup_id);
                                context.startActivity(intent);
                            }
                            break;
                        case 2:
                            if (startup_id != -1) {
                                Intent intent1 = new Intent(context, AgreementActivity.class);
                                context.startActivity(intent1);
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
