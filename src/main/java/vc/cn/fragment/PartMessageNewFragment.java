/*
 * Fills the inherited profile and experience views from OriginFragmentEvent or
 * NewPartFragmentEvent. It uses the parent's showProfile and addRow, and also its layout, binding
 * and EventBus registration. Each handler clears both lists first, then adds rows for any non-null
 * work and education lists, so a later event replaces earlier content.
 */
package vc.cn.fragment;

import vc.cn.R;
import vc.cn.bean.CommonInvestorsBean;
import vc.cn.bean.InvestorDetails;
import vc.cn.model.AmayaEvent;

/**
 * 个人信息（OriginActivity / CommonInvestorsActivity）：同 PartMessageFragment，数据来自
 * OriginFragmentEvent 或 NewPartFragmentEvent。
 */
public class PartMessageNewFragment extends PartMessageFragment {

    /**
     * PartFragmentEvent belongs to NewPayInvestorsActivity's fragment, not to this one.
     */
    @Override
    public void onEventMainThread(AmayaEvent.PartFragmentEvent event) {
    }

    /**
     * InvestorDetails' work and education entries expose the same getters as the parent's types,
     * so the row arguments line up one-to-one.
     */
    public void onEventMainThread(AmayaEvent.OriginFragmentEvent event) {
        InvestorDetails.DataEntity.UserEntity data = event.data;
        showProfile(data.getPitch());
        if (data.getWork_experiences() != null) {
            for (InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity job : data.getWork_experiences()) {
                addRow(llWorkExp, R.layout.experiences_item, job.getCompany(), job.getFrom_date(), job.getTo_date(), job.getTitle(), job.getDesc());
            }
        }
        if (data.getEdu_experiences() != null) {
            for (InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity edu : data.getEdu_experiences()) {
                addRow(llEduExp, R.layout.experiences_edu_item, edu.getSchool(), edu.getFrom_date(), edu.getTo_date(), edu.getDegree(), edu.getDesc());
            }
        }
    }

    /**
     * CommonInvestorsBean is read directly, with no data wrapper; event.data must be non-null for
     * getPitch to succeed.
     */
    public void onEventMainThread(AmayaEvent.NewPartFragmentEvent event) {
        CommonInvestorsBean data = event.data;
        showProfile(data.getPitch());
        if (data.getWork_experiences() != null) {
            for (CommonInvestorsBean.WorkExperiencesBean job : data.getWork_experiences()) {
                addRow(llWorkExp, R.layout.experiences_item, job.getCompany(), job.getFrom_date(), job.getTo_date(), job.getTitle(), job.getDesc());
            }
        }
        if (data.getEdu_experiences() != null) {
            for (CommonInvestorsBean.EduExperiencesBean edu : data.getEdu_experiences()) {
                addRow(llEduExp, R.layout.experiences_edu_item, edu.getSchool(), edu.getFrom_date(), edu.getTo_date(), edu.getDegree(), edu.getDesc());
            }
        }
    }
}
