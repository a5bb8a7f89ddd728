/*
 * Shows a confirmed face-to-face meeting. newInstance packs the meeting time, invitee id and
 * address into the fragment arguments. onCreateView inflates the layout, binds the views and
 * registers for EventBus events, and initData copies the arguments into the text views. Tapping
 * the message icon contacts the invitee by the stored id, and each posted event appends a new
 * CommnetLayout to the frame. onDestroyView undoes both the binding and the registration.
 */
package vc.cn.fragment.ording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.view.CommnetLayout;
import vc.cn.view.ContactInvestor;

public class FaceMeetFragment extends BaseFragment {
    @Bind(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @Bind(R.id.tv_confirm_position)
    TextView tvConfirmPosition;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.fl_common)
    FrameLayout flCommon;
    /**
     * Filled from the arguments in initData so that OnClick can use it; it stays 0 until then.
     */
    private int invitee_id;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    public static FaceMeetFragment newInstance(String meet_at, int invitee_id, String meet_address) {
        FaceMeetFragment fragment = new FaceMeetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meet_at", meet_at);
        bundle.putInt("invitee_id", invitee_id);
        bundle.putString("meet_address", meet_address);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.face_meet_fragment, container, false);
        // This registration is paired with the unregister in onDestroyView; without that, the bus
        // keeps a reference to this fragment and can call it after its views are cleared.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Reads only the keys that newInstance writes, and fills views, so the fragment must come
        // from newInstance and onCreateView must already have bound the views.
        String meet_at = getArguments().getString("meet_at");
        String meet_address = getArguments().getString("meet_address");
        invitee_id = getArguments().getInt("invitee_id");
        tvConfirmTime.setText(meet_at);
        tvConfirmPosition.setText(meet_address);


    }

    @OnClick(R.id.iv_message)
    public void OnClick(View view) {
        ContactInvestor.getInstance().contact(getActivity(), invitee_id);
    }



    @SuppressWarnings("all")
    public void onEventMainThread(AmayaEvent.IHandleFragmentvent event) {
        String inviteCommentContent = event.inviteCommentContent;
        String commentContent = event.commentContent;
        String evaluateDesc = event.evaluateDesc;

        CommnetLayout commnetLayout = new CommnetLayout(getActivity(), inviteCommentContent, commentContent, evaluateDesc);
        flCommon.addView(commnetLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields before the bus registration is dropped.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
