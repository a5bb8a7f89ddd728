/*
 * Shows an order that has ended. initData picks the tip text from the status and auto_rejected
 * values passed to newInstance. onEventMainThread appends a comment block to flCommon when a
 * matching EventBus event arrives. Events are only received between onCreateView and
 * onDestroyView, which bind and unbind the views and register and unregister the subscription.
 */
package vc.cn.fragment.ording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.view.CommnetLayout;

/**
 * 结束
 */
public class OverFragment extends BaseFragment {

    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.fl_common)
    FrameLayout flCommon;

    /**
     * Both values go into the arguments, so initData can read them back after re-creation.
     */
    public static OverFragment newInstance(boolean auto_rejected, int status) {
        OverFragment fragment = new OverFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("auto_rejected", auto_rejected);
        bundle.putInt("status", status);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.over_fragment, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        boolean auto_rejected = getArguments().getBoolean("auto_rejected");
        int status = getArguments().getInt("status");
        // Status 4 hides the tip, and status 2 picks one of two messages by auto_rejected. Any
        // other status leaves the tip as the layout defines it, including the default 0 when the
        // argument is missing.
        if (4 == status) {
            tvTip.setVisibility(View.GONE);
        } else if (2 == status) {
            //被终止
            if (auto_rejected) {
                tvTip.setText("已经超过了预约的时间,本次预约已结束.");
            } else {
                tvTip.setText("由于投资人没有接单,您的预约已自动结束");
            }
        }
    }

    /**
     * Each event adds a further CommnetLayout rather than replacing an earlier one.
     */
    public void onEventMainThread(AmayaEvent.IHandleFragmentvent event) {
        String inviteCommentContent = event.inviteCommentContent;
        String commentContent = event.commentContent;
        String evaluateDesc = event.evaluateDesc;
        CommnetLayout commnetLayout = new CommnetLayout(getActivity(),
                inviteCommentContent, commentContent, evaluateDesc);
        flCommon.addView(commnetLayout);
    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here mirror onCreateView, so no event reaches flCommon after
        // it has been nulled.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }
}
