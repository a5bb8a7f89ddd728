/*
 * Presenter contract for paged invited-comment search and a refuse action.
 */
package vc.cn.presenter;

public interface IMeetingInvestorsPresenter extends IAmayaPresenter {

	void inviteComments(String user_type, String m_type, int page);

	void refuse(int meeting_id, int type);

}
