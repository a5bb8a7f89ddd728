/*
 * Drives the bottom action bar of a startup detail screen: meeting request, collecting,
 * commenting, chatting and viewing the business plan. Its state comes from EventBus events
 * delivered on the main thread. ProgramTopEvent loads the project details and the viewer's
 * identify value, and later events update the collected star, the BP permission and the comment
 * bar's visibility. OnClick reads that state. The meeting, chat and BP buttons act only for
 * identify "expert" or "auth_investor" and otherwise open an identity-choice dialog. A meeting
 * request runs getCanCreateMeet, which calls VCAPI.CANCREATEMEETS in the background and branches
 * on the returned data value.
 */
package vc.cn.fragment.program;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.activity.AgreementActivity;
import vc.cn.activity.ApplyIndustryActivity;
import vc.cn.activity.ApplyInvestorActivity;
import vc.cn.activity.PostCommentActivity;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.activity.SendMeetingModifyActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.StartupDetails;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.Easemob;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.CollectionProgram;
import vc.cn.view.ContactUtils;
import vc.cn.view.dialog.BpDialog;

public class BottomInvestorFragment extends BaseFragment {
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.ll_chat)
    LinearLayout llChat;
    @Bind(R.id.ll_hongbao)
    LinearLayout llHongbao;
    @Bind(R.id.ll_bottom_investor)
    LinearLayout llBottomInvestor;
    @Bind(R.id.rl_commnet_container)
    RelativeLayout rlCommnetContainer;
    /**
     * Chat id made from the project's user_id by Easemob.transToHxid; handed to
     * SendMeetingModifyActivity as HX_ID.
     */
    private String hx_id;
    private int startup_id;
    private String program_name;
    private int user_id;
    /**
     * The chat button passes whatever value is current, so after one meeting tap later chats carry
     * "msg_meet", and after a data value of 1 they carry "msg_meet_toast".
     */
    private String to_msg_state = "msg";//默认为发消息     有过路演就是msg_meet  路演跳过来就是msg_meet_toast，
    /**
     * Collected flag: 1 shows already_collect, 0 shows project_collection, and any other value
     * leaves the icon as it was.
     */
    private Integer star;
    private int followsCount;
    /**
     * Type string passed with every collection call from the ll_collections button.
     */
    private static final String type = "Startup";

    /**
     * Business plan size from the proposal; 0, which is also the value before any event, makes the
     * BP button report that there is no plan.
     */
    private int size;
    private String urlPPT;
    private String email;
    private String Title = "";
    private String identify;
    /**
     * Set to true only by ProgramTopEvent and back to false only by ApplyLookBPAccept, so a later
     * ProgramTopEvent with can_see true does not clear it.
     */
    private boolean isApplyLook=false;//是否申请查看

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before registering with EventBus, so the main-thread handlers find their
        // fields set.
        View view = inflater.inflate(R.layout.bottom_investor, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    /**
     * Fills the fields the click handlers read and reveals the bar; EventBus calls it on the main
     * thread because of the onEventMainThread name.
     */
    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        llBottomInvestor.setVisibility(View.VISIBLE);
        identify = event.identify;
        StartupDetails.DataEntity dataEntity = event.data;
        program_name = dataEntity.getName();
        user_id = dataEntity.getUser_id();
        hx_id = Easemob.transToHxid(String.valueOf(user_id));
        StartupDetails.DataEntity.FounderEntity founder = dataEntity.getFounder();
        // Without a founder, Title keeps its previous value, which is the empty string at first.
        if (founder != null) {
            Title = dataEntity.getFounder().getName();
        }
        followsCount = dataEntity.getFollows_count();
        startup_id = dataEntity.getId();
        followsCount = dataEntity.getFollows_count();
        star = dataEntity.getStar();

        if (star == 1) {
            ivCollection.setImageResource(R.drawable.already_collect);
        } else if (star == 0) {
            ivCollection.setImageResource(R.drawable.project_collection);
        }
        StartupDetails.DataEntity.ProposalEntity proposal = dataEntity.getProposal();
        boolean is_public = dataEntity.getIs_public();
        // Example: is_public false with can_see false sets isApplyLook, so the BP button shows a
        // toast until ApplyLookBPAccept arrives; a public project never sets it here.
        if(!is_public){//只有不公开
            boolean can_see = dataEntity.getCan_see();
            if(!can_see){//并且没有同意 申请查看BP，会显示申请查看
                isApplyLook=true;
            }
        }
        // Without a proposal, size and urlPPT keep their earlier values, which are 0 and null at
        // first.
        if (proposal != null) {
            size = proposal.getSize();
            Log.e("size",size+"");
            urlPPT = proposal.getUrl();
        }


    }

    /**
     * collection
     */
    public void onEventMainThread(AmayaEvent.HasCollectionEvent event) {
        // The count and the star are refreshed so the next collection click passes the current ones.
        followsCount = event.count;
        star = event.star;
        if (star == 0) {
            ivCollection.setImageResource(R.drawable.project_collection);
        } else if (1 == star) {
            ivCollection.setImageResource(R.drawable.already_collect);
        }
    }

    /**
     * One handler serves all five clickable ids. identify stays null until ProgramTopEvent
     * arrives, so before then the meeting, chat and BP buttons open the identity dialog.
     */
    @OnClick({R.id.tv_meeting, R.id.ll_collections, R.id.rl_commnet_container, R.id.ll_chat, R.id.tv_bp})
    public void OnClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_meeting://路演按钮
                if("expert".equals(identify)||"auth_investor".equals(identify)){
                    // to_msg_state becomes "msg_meet" before the task starts, so it stays set even
                    // if the request fails or returns an unhandled value; the startup id is the
                    // task's only parameter, passed as a string.
                    if (startup_id != -1) {
                        to_msg_state = "msg_meet";
                        new getCanCreateMeet().execute(new String[]{String.valueOf(startup_id)});
                    }
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupDetailStartMeetBtn");
                }else{
                    showDialogInvestors("您是?");
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailApplyForInvestor");
                }
                break;
            case R.id.ll_collections://收藏
                // Passes the star and count last set by ProgramTopEvent or HasCollectionEvent.
                CollectionProgram.getInstance().collection(getActivity(), type, startup_id, star, followsCount);
                break;
            case R.id.rl_commnet_container:
                // The comment screen receives only the startup id.
                intent = new Intent(getActivity(), PostCommentActivity.class);
                intent.putExtra("startup_id", startup_id);
                getActivity().startActivity(intent);
                break;

            case R.id.ll_chat://直接聊天
                if("expert".equals(identify)||"auth_investor".equals(identify)){
                    ContactUtils.getInstance().contactMsg(getActivity(), to_msg_state, user_id);
                }else{
                    showDialogInvestors("您未关注这个，现在是选择身份");
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailApplyForInvestor");
                }
                break;
            case R.id.tv_bp://看BP
                if("expert".equals(identify)||"auth_investor".equals(identify)){
                    // Checks run in order: a pending view request wins over a missing plan, so a
                    // private, unapproved project with size 0 shows the apply toast, not the
                    // no-plan toast.
                    try {
                        if (isApplyLook){//需要发起申请查看
                            ToastUtil.show("请先申请查看商业计划书");
                            return;
                        }
                        if (size == 0) {//没有商业计划书
                            ToastUtil.show("没有商业计划书");
                            return;
                        }
                        // email keeps its previous value when the host is another activity or the
                        // login is null.
                        if(getActivity()instanceof ProgramDetailsTestActivity){
                        LoginResultBean login = ((ProgramDetailsTestActivity) getActivity()).getLogin();
                            if(login!=null){
                                email=login.getEmail();
                            }
                        }
                        // Style 1 is DialogFragment.STYLE_NO_TITLE; the Bundle carries size,
                        // startup_id, urlPPT and email to the dialog.
                        BpDialog bpDialog = new BpDialog();
                        bpDialog.setStyle(1, R.style.dialog);//无标题
                        Bundle bundle = new Bundle();
                        bundle.putInt("size", size);
                        bundle.putInt("startup_id", startup_id);
                        bundle.putString("urlPPT", urlPPT);
                        bundle.putString("email", email);
                        bpDialog.show(getFragmentManager(), "bpDialog");
                        bpDialog.setArguments(bundle);
                    } catch (Exception e) {
                        // Any exception while preparing or showing the dialog is only printed, and
                        // the tap has no visible effect.
                        e.printStackTrace();
                    }
                }else{
                    showDialogInvestors("您是?");
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailApplyForInvestor");
                }

                break;
        }

    }

    /**
     * 选择身份的对话框
     */
    private void showDialogInvestors(String identity) {
        // The host ProgramDetailsTestActivity wraps this view in its own dialog through
        // customDialog, and the option buttons close that dialog through getDialog.
        View view = View.inflate(getActivity(), R.layout.choose_item, null);

        if (getActivity() instanceof ProgramDetailsTestActivity) {
            ((ProgramDetailsTestActivity) getActivity()).customDialog(view);
        }

        TextView personalInvestor = (TextView) view.findViewById(R.id.personal_investor);
        TextView organizationInvestor = (TextView) view.findViewById(R.id.organization_investor);
        TextView tv_choose = (TextView) view.findViewById(R.id.tv_choose);
        // The caller's prompt goes into tv_choose; the meeting and BP buttons pass one prompt and
        // the chat button another.
        tv_choose.setText(identity);

        personalInvestor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity's dialog before starting ApplyInvestorActivity; the other
                // option does the same before ApplyIndustryActivity.
                Dialog dialog = ((ProgramDetailsTestActivity) getActivity()).getDialog();
                if (dialog != null)
                    dialog.dismiss();
                Intent intent = new Intent(getActivity(), ApplyInvestorActivity.class);
                startActivity(intent);
            }
        });

        organizationInvestor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = ((ProgramDetailsTestActivity) getActivity()).getDialog();
                if (dialog != null)
                    dialog.dismiss();
                Intent intent = new Intent(getActivity(), ApplyIndustryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 申请查看BP已被同意
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.ApplyLookBPAccept event) {

        // Lets the next BP tap pass the apply check; size is still checked after it.
        isApplyLook=false;
    }

    public void onEventMainThread(AmayaEvent.VisibleCommentEvent event) {
        // Visibility changes only for expert or auth_investor viewers; for anyone else, and before
        // ProgramTopEvent sets identify, the event is ignored.
        if("expert".equals(identify)||"auth_investor".equals(identify)){
            if (event.isShow) {
                rlCommnetContainer.setVisibility(View.VISIBLE);
            } else {
                rlCommnetContainer.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Meeting-request task: it shows a loading indicator, calls VCAPI.CANCREATEMEETS with the
     * startup id off the main thread, then routes by the JSON it gets back.
     */
    class getCanCreateMeet extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(getActivity());
        }

        @Override
        protected String doInBackground(String... strings) {
            String str = VCAPI.CANCREATEMEETS(strings[0]);
            return str;
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            Log.d("tin1CanCreateMeet", str);
            try {
                JSONObject json = new JSONObject(str);
                int code = json.getInt("code");
                // Only a code equal to Constants.SUCCESS is acted on; other codes, and data values
                // other than 0, 1 and 2, do nothing beyond closing the loading indicator.
                if (code == Constants.SUCCESS) {
                    int levCanMeEn = json.getInt("data");
                    switch (levCanMeEn) {
                        case 0://可用正常流程到后台发起路演
                            if (startup_id != -1) {
                                Intent intent = new Intent(getActivity(), SendMeetingModifyActivity.class);
                                intent.putExtra("HX_ID", hx_id);
                                intent.putExtra("program_name", program_name);
                                intent.putExtra("startup_id", startup_id);
                                startActivity(intent);
                            }
                            break;
                        case 1://跳聊天页面 提示已经收到你的路演请求（正在约定档期）
                            // Stored in the field, so later chat taps also carry "msg_meet_toast".
                            to_msg_state = "msg_meet_toast";
                            ContactUtils.getInstance().contactMsg(getActivity(), to_msg_state, user_id);
                            break;
                        case 2://跳约见协议
                            if (startup_id != -1) {
                                Intent intentT = new Intent(getActivity(), AgreementActivity.class);
                                startActivity(intentT);
                            }
                            break;
                    }
                }
            } catch (Exception j) {
                // Malformed JSON or missing keys are only printed; the loading indicator was
                // already closed above.
                j.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and unregistering stops event delivery, so no handler
        // touches a destroyed view, and the next onCreateView can register again without EventBus
        // rejecting a duplicate subscriber.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
