/*
 * Presenter contract for comment and refuse actions on a user program id.
 */
package vc.cn.presenter;

public interface IInvitedCommnetsPresenter extends IAmayaPresenter {

	void comment(int user_program_id);

	void refused(int user_program_id, int type);

}
