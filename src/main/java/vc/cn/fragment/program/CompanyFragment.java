/*
 * Shows a project's target market from the ProgramTopEvent posted while the fragment's view
 * exists. The fragment listens on the default EventBus from onCreateView to onDestroyView. It
 * hides the whole section when the market text is empty.
 */
package vc.cn.fragment.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.R;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;

/**
 * 面向市场：项目的目标市场（target_market），为空时隐藏。
 */
public class CompanyFragment extends BaseFragment {

    @Bind(R.id.ll_target_market)
    LinearLayout llTargetMarket;
    @Bind(R.id.tv_target_market)
    TextView tvTargetMarket;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_company, container, false);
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

    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        // Every registered fragment receives the event, including those of other
        // ProgramDetailsTestActivity instances. The host must be a ProgramDetailsTestActivity, or
        // the cast throws.
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        String target_market = event.data.getTarget_market();
        // The text is still set when the section is hidden, so the TextView always holds the
        // latest value.
        llTargetMarket.setVisibility(StringUtils.isEmpty(target_market) ? View.GONE : View.VISIBLE);
        tvTargetMarket.setText(target_market);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
