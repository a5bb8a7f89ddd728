/*
 * Meeting-investors presenter that delegates both calls to the MeetingInvestorsModel singleton
 * without changing any argument.
 */
package vc.cn.presenter;

import vc.cn.model.MeetingInvestorsModel;
import vc.cn.presenter.impl.AmayaPresenter;

public class MeetingInvestorsPresenter extends AmayaPresenter implements IMeetingInvestorsPresenter {

	@Override
	public void inviteComments(String user_type, String status, int page) {
		MeetingInvestorsModel model = MeetingInvestorsModel.getInstance();
		model.search(user_type, status, page);
	}

	@Override
	public void refuse(int user_program_id, int type) {
		MeetingInvestorsModel model = MeetingInvestorsModel.getInstance();
		model.refused(user_program_id, type);
	}
}
