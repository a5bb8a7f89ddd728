/*
 * Presenter contract for loading meeting data by program id and type.
 */
package vc.cn.presenter;

public interface IMeetingPersenter extends IAmayaPresenter {

	void visitMeeting(int program_id, int type);

}
