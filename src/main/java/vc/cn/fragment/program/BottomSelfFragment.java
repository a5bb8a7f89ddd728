/*
 * Fills a bottom bar of the startup detail screen from ProgramTopEvent. It keeps the project's
 * name, pitch, industry, location, round, id, avatar and public flag for later button taps. The
 * edit button sends those values to NewsPragramActivity and expects a result, and the discussion
 * button opens AgreementActivity. ToogleEvent keeps the public flag current between detail loads.
 */
package vc.cn.fragment.program;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.R;
import vc.cn.activity.AgreementActivity;
import vc.cn.activity.NewsPragramActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.StartupDetails;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.UmengClick;

public class BottomSelfFragment extends BaseFragment {
    @Bind(R.id.tv_appoint)
    TextView tvAppoint;
    @Bind(R.id.rl_Ta)
    RelativeLayout rlTa;
    @Bind(R.id.tv_talk_self)
    TextView tvTalkSelf;
    @Bind(R.id.ll_bottom_self)
    LinearLayout llBottomSelf;

    /**
     * Set only by ProgramTopEvent, so these are null or 0 until it arrives, and they are passed
     * unchanged to the edit screen.
     */
    String name;
    String pitch;
    String industry;
    String location;
    String round;
    int startup_id;
    String avatar;
    /**
     * Holds the value from whichever of ProgramTopEvent or ToogleEvent came last; the edit screen
     * receives that value.
     */
    private boolean is_public;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_self, container, false);
        ButterKnife.bind(this, view);
        // Registered after binding so the handlers find the views set; onDestroyView undoes both
        // steps.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    //不论是否公开 全员可见！
    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        llBottomSelf.setVisibility(View.VISIBLE);


        StartupDetails.DataEntity dataEntity = event.data;
        is_public = dataEntity.getIs_public();
        name = dataEntity.getName();
        pitch = dataEntity.getPitch();
        industry = dataEntity.getIndustry();
        location = dataEntity.getLocation();
        round = dataEntity.getRound();
        startup_id = dataEntity.getId();
        avatar = dataEntity.getAvatar();

    }

    @OnClick({R.id.ll_edit_self, R.id.iv_delete, R.id.tv_look, R.id.tv_talk_self})
    public void OnClick(View v) {
        Intent intent = null;
        // Only ll_edit_self and tv_talk_self have an action in this switch.
        switch (v.getId()) {
            case R.id.ll_edit_self:
                // The extras carry the values from the last ProgramTopEvent, plus is_public as
                // last updated by ToogleEvent.
                intent = new Intent(getActivity(), NewsPragramActivity.class);
                intent.putExtra("edit", "edit");
                intent.putExtra("name", name);
                intent.putExtra("pitch", pitch);
                intent.putExtra("industry", industry);
                intent.putExtra("location", location);
                intent.putExtra("round", round);
                intent.putExtra("program_id", startup_id);
                intent.putExtra("programUrl", avatar);
                intent.putExtra("is_public",is_public);
                // The edit ends with result 333, which the detail activity reads in onActivityResult.
                getActivity().startActivityForResult(intent, 333);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineStartupEditBtn");
                break;
            case R.id.tv_talk_self://与我讨论
                // A plain start with no extras and no result expected.
                intent = new Intent(getActivity(), AgreementActivity.class);
                startActivity(intent);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineStartupMeetsBtn");
                break;
        }


    }


    /**
     * 项目公开状态
     */
    public void onEventMainThread(AmayaEvent.ToogleEvent event) {
        // A null event leaves is_public unchanged.
        if(event!=null)
       is_public = event.is_public;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and stops events together, so a ProgramTopEvent cannot reach
        // llBottomSelf after it has been nulled.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
