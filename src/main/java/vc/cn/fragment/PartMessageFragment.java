/*
 * Shows a person's profile text plus work and education rows. They are filled only when a
 * PartFragmentEvent arrives over EventBus; initData does nothing. The handler calls showProfile
 * first, which also clears both lists, then adds one inflated row per entry through addRow.
 * PartMessageNewFragment calls the same two protected methods for its own events, so this
 * clear-then-add order holds for all of them.
 */
package vc.cn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.NewInvestorsBean;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;

/**
 * 个人信息：简介、工作经历、教育经历。数据由宿主页（NewPayInvestorsActivity）加载后通过
 * PartFragmentEvent 发来。
 */
public class PartMessageFragment extends BaseFragment {

    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.ll_work_exp)
    LinearLayout llWorkExp;
    @Bind(R.id.ll_edu_exp)
    LinearLayout llEduExp;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_part_message, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView. onCreateView can run again for the same
        // fragment, and registering only here keeps one registration per view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    public void onEventMainThread(AmayaEvent.PartFragmentEvent event) {
        NewInvestorsBean.DataEntity.InnerDataEntity data = event.data;
        // showProfile must run before the loops. It empties both lists, so a second event replaces
        // rows rather than adding to them.
        showProfile(data.getPitch());
        // Null lists are skipped, so that section stays empty after showProfile cleared it.
        if (data.getWork_experiences() != null) {
            for (NewInvestorsBean.DataEntity.InnerDataEntity.WorkExperiencesEntity job : data.getWork_experiences()) {
                addRow(llWorkExp, R.layout.experiences_item, job.getCompany(), job.getFrom_date(), job.getTo_date(), job.getTitle(), job.getDesc());
            }
        }
        if (data.getEdu_experiences() != null) {
            for (NewInvestorsBean.DataEntity.InnerDataEntity.EduExperiencesEntity edu : data.getEdu_experiences()) {
                addRow(llEduExp, R.layout.experiences_edu_item, edu.getSchool(), edu.getFrom_date(), edu.getTo_date(), edu.getDegree(), edu.getDesc());
            }
        }
    }

    /**
     * Sets the profile text and empties both experience lists before they are filled again.
     */
    protected void showProfile(String pitch) {
        tvProfile.setText(StringUtils.isEmpty(pitch) ? "未填写" : pitch);
        llWorkExp.removeAllViews();
        llEduExp.removeAllViews();
    }

    /**
     * 一条经历，to_date 为 "9999" 时显示"至今"
     */
    protected void addRow(LinearLayout parent, int layout, String name, String from, String to, String title, String desc) {
        // Both layouts passed in must contain all four ids. For example, from "2015" and to "9999"
        // shows "2015-至今", and to "2018" shows "2015-2018". A null to is concatenated as the text
        // null.
        View view = View.inflate(getActivity(), layout, null);
        ((TextView) view.findViewById(R.id.tv_company_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_company_date)).setText(from + "-" + ("9999".equals(to) ? "至今" : to));
        ((TextView) view.findViewById(R.id.tv_originer)).setText(title);
        ((TextView) view.findViewById(R.id.tv_desc_job)).setText(desc);
        parent.addView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
