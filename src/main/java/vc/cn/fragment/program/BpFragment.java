/*
 * Shows the business-plan entry on the project details screen and, when it is tapped, sends a
 * request to the server. Project data arrives by EventBus as a ProgramTopEvent and is cached in
 * fields. The tap handler reads those fields and checks a stored per-project flag. It then either
 * opens the message screen directly or runs LookAsyncTask, whose result decides which contact
 * screen opens. to_msg_state is set before the task starts and read when it finishes. The fragment
 * receives events only between onCreateView and onDestroyView.
 */
package vc.cn.fragment.program;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.R;
import vc.cn.activity.XApplication;
import vc.cn.bean.StartupDetails;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.ContactUtils;

public class BpFragment extends BaseFragment {
    @Bind(R.id.tv_apply_look)
    TextView tvApplyLook;
    @Bind(R.id.ll_buiness)
    LinearLayout llBuiness;
    private int user_id;
    private int startup_id;
    /**
     * Passed to ContactUtils to choose how the message screen opens; each handled tap overwrites
     * it before use, and a 10017 reply overwrites it again.
     */
    private String to_msg_state = "msg";
    private String programName;
    private String programPitch;
    private String programAvatar;
    private Integer size;
    private String urlPPT;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bp_fragment, container, false);
        ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView means events reach the handlers only
        // while the bound views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
        tvApplyLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initData() {

    }

    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        // Assumes the host activity is ProgramDetailsTestActivity; any other host would make this
        // cast throw.
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        StartupDetails.DataEntity dataEntity = event.data;
        user_id = dataEntity.getUser_id();
        startup_id = dataEntity.getId();
        programName = dataEntity.getName();
        programPitch = dataEntity.getPitch();
        programAvatar = dataEntity.getAvatar();
        StartupDetails.DataEntity.ProposalEntity proposal = dataEntity.getProposal();
        // Without a proposal, size and urlPPT keep whatever an earlier event stored.
        if (proposal != null) {
            size = proposal.getSize();
            urlPPT = proposal.getUrl();
        }
    }

    @OnClick(R.id.ll_buiness)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_buiness:
                if (startup_id != -1) {

                    // The key is per project, so project 42 reads already_sent_bp42; with no
                    // stored value the default false leads to the request branch.
                    Boolean toast_for_bp = AmayaSPUtil.getBoolean("already_sent_bp" + startup_id, false);

                    // BP already sent: only open the message screen with a hint
                    if (toast_for_bp) {

                        to_msg_state = "msg_bp_toast";

                        ContactUtils.getInstance().contactMsg(getActivity(), to_msg_state, user_id);

                    } else {
                        to_msg_state = "msg_bp";

                        new LookAsyncTask().execute();
                    }
                    // Logged in both branches, after the message screen or the request has been
                    // started.
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupDetailViewBPBtn");
                }
                break;
            default:
                break;
        }
    }

    //起看响应
    public void onEventMainThread(AmayaEvent.ApplyLookEvent event) {
        llBuiness.setVisibility(View.VISIBLE);
    }

    //发送BP后取消起看
    public void onEventMainThread(AmayaEvent.ApplyLookBPAccept event) {
        llBuiness.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs the apply request off the main thread, with a loading indicator shown before it and
     * dismissed after it. An empty or unparsable reply, or a code other than SUCCESS or 10017,
     * only dismisses the loading.
     */
    class LookAsyncTask extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(getActivity());
        }

        @Override
        protected String doInBackground(Void... params) {
            return VCAPI.APPLY_BP(String.valueOf(startup_id));
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    int code = jsonObject.getIntValue("code");
                    if (Constants.SUCCESS == code) {
                        // Passes the project fields cached by the last ProgramTopEvent to open the
                        // plan-sending contact screen.
                        ContactUtils.getInstance().contactBp(getActivity(), user_id, to_msg_state, startup_id, programName, programPitch, programAvatar);
                    } else if (code == 10017) {
                        to_msg_state = "msg_bp_toast";
                        ContactUtils.getInstance().contactMsg(getActivity(), to_msg_state, user_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
