/*
 * Shows an investor's review of one item. The item's ids and creation time are carried in the
 * fragment arguments set by newInstance. The fragment is registered on the default EventBus while
 * its view exists; each AmayaEvent.IHandleFragmentvent replaces the comment block and stores the
 * texts the return-comment screen needs. Clicks either contact the invitee or open
 * ReturnCommentActivity with the stored arguments and texts.
 */
package vc.cn.fragment.ording;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.activity.ReturnCommentActivity;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.view.CommnetLayout;
import vc.cn.view.ContactInvestor;

/**
 * 已点评：显示投资人的点评，可给投资人发消息，或进入回评（ReturnCommentActivity）。
 */
public class ReviewFragment extends BaseFragment {

    @Bind(R.id.tv_create_at)
    TextView tvCreateAt;
    @Bind(R.id.fl_common)
    FrameLayout flCommon;

    private String commentContent;
    private String evaluateDesc;

    /**
     * Arguments must be set this way, because initData and OnClick read "created_at",
     * "invitee_id", "id" and "comment_id" back from getArguments().
     */
    public static ReviewFragment newInstance(int id, int comment_id, int invitee_id, String created_at) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("comment_id", comment_id);
        bundle.putInt("invitee_id", invitee_id);
        bundle.putString("created_at", created_at);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.review_fragment, container, false);
        ButterKnife.bind(this, view);
        // Registration is paired with unregister in onDestroyView; greenrobot EventBus refuses to
        // register a subscriber that is already registered, so a recreated view depends on that
        // pairing.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        tvCreateAt.setText(getArguments().getString("created_at"));
    }

    @OnClick({R.id.iv_message, R.id.tv_return_comment})
    public void OnClick(View view) {
        // Any view other than iv_message is taken as tv_return_comment, since only these two ids
        // are bound to this method.
        Bundle args = getArguments();
        if (view.getId() == R.id.iv_message) {
            ContactInvestor.getInstance().contact(getActivity(), args.getInt("invitee_id"));
        } else {
            Intent intent = new Intent(getActivity(), ReturnCommentActivity.class);
            intent.putExtra("cell_id", args.getInt("id"));
            intent.putExtra("comment_id", args.getInt("comment_id"));
            intent.putExtra("created_at", args.getString("created_at"));
            // commentContent and evaluateDesc stay null until the first event has arrived, so an
            // early click passes null extras.
            intent.putExtra("comment_content", commentContent);
            intent.putExtra("evaluateDesc", evaluateDesc);
            startActivity(intent);
        }
    }

    /**
     * Called by EventBus on the main thread for each posted event of this type. flCommon is
     * cleared first so that the block shows a single CommnetLayout built from the latest texts.
     */
    public void onEventMainThread(AmayaEvent.IHandleFragmentvent event) {
        commentContent = event.commentContent;
        evaluateDesc = event.evaluateDesc;
        flCommon.removeAllViews();
        flCommon.addView(new CommnetLayout(getActivity(), event.inviteCommentContent, commentContent, evaluateDesc));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
