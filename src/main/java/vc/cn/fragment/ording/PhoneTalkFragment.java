/*
 * Shows a scheduled phone talk. The meeting time text fills tvCreateAt, a tap on the message icon
 * contacts the invitee through ContactInvestor, and comment layouts from EventBus events are added
 * to flCommon. newInstance packs meet_at, invitee_id and investor_name into the arguments.
 * initData reads them back and keeps invitee_id in a field for the click handler. onCreateView
 * binds and registers; onDestroyView unbinds and unregisters.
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

public class PhoneTalkFragment extends BaseFragment {

    @Bind(R.id.tv_create_at)
    TextView tvCreateAt;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.fl_common)
    FrameLayout flCommon;
    /**
     * Set by initData. It holds 0 until then, and OnClick passes whatever value it holds at the
     * time of the tap.
     */
    private int invitee_id;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.phone_talk_fragment, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String investor_name = getArguments().getString("investor_name");
        // getInt returns 0 if the key is missing, so a fragment built without newInstance contacts
        // id 0.
        invitee_id = getArguments().getInt("invitee_id");
        String meet_at = getArguments().getString("meet_at");
        tvCreateAt.setText(meet_at);
    }

    /**
     * The generated binder attaches the debounced listener that calls this method; the annotation
     * itself wires nothing at runtime.
     */
    @OnClick(R.id.iv_message)
    public void OnClick(View view) {
        ContactInvestor.getInstance().contact(getActivity(), invitee_id);
    }

    /**
     * Each event adds one more CommnetLayout to flCommon without removing earlier ones.
     */
    public void onEventMainThread(AmayaEvent.IHandleFragmentvent event) {
        String inviteCommentContent = event.inviteCommentContent;
        String commentContent = event.commentContent;
        String evaluateDesc = event.evaluateDesc;
        CommnetLayout commnetLayout = new CommnetLayout(getActivity(), inviteCommentContent, commentContent, evaluateDesc);
        flCommon.addView(commnetLayout);
    }

    /**
     * The keys "investor_name", "invitee_id" and "meet_at" must match the keys initData reads.
     */
    public static PhoneTalkFragment newInstance(String meet_at, int invitee_id, String investor_name) {
        PhoneTalkFragment fragment = new PhoneTalkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("investor_name", investor_name);
        bundle.putInt("invitee_id", invitee_id);
        bundle.putString("meet_at", meet_at);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The view fields are cleared before events stop, and both happen on the main thread.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
