/*
 * Shows a review text and its tags. newInstance stores both in the arguments, initData draws them
 * once, and a later EvaluateContentByEvent from EventBus redraws them. Drawing goes through show,
 * which replaces the text and rebuilds the tag views from an empty container each time.
 */
package vc.cn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.view.FlowLayout;

/**
 * 对投资人的评价：评价文字和所选标签。EvaluateContentByEvent（评价修改后）刷新内容。
 */
public class CommentContentFragment extends BaseFragment {

    @Bind(R.id.tv_evaluate_desc)
    TextView tvEvaluateDesc;
    @Bind(R.id.fl_tags)
    FlowLayout flTags;

    public static CommentContentFragment newInstance(String evaluateDesc, ArrayList<String> listTags) {
        CommentContentFragment fragment = new CommentContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("evaluateDesc", evaluateDesc);
        bundle.putStringArrayList("listTags", listTags);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_content_fragment, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its views are bound.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Needs arguments from newInstance; without them getArguments() is null.
        show(getArguments().getString("evaluateDesc"), getArguments().getStringArrayList("listTags"));
    }

    private void show(String evaluateDesc, ArrayList<String> listTags) {
        tvEvaluateDesc.setText(evaluateDesc);
        // Clearing first keeps tags from an earlier call from piling up.
        flTags.removeAllViews();
        // A null tag list leaves the container empty; only the text is shown.
        if (listTags != null) {
            for (String tag : listTags) {
                View view = View.inflate(getActivity(), R.layout.tag_text, null);
                ((TextView) view.findViewById(R.id.ItemText)).setText(tag);
                flTags.addView(view);
            }
        }
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread, so updating views here runs
     * on the UI thread.
     */
    public void onEventMainThread(AmayaEvent.EvaluateContentByEvent event) {
        show(event.evaluateDesc, event.listTags);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
