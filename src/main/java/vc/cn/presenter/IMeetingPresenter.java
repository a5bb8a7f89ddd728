/*
 * Presenter contract for face-to-face and phone meeting requests with user, startup and payment
 * type.
 */
package vc.cn.presenter;

public interface IMeetingPresenter extends IAmayaPresenter {

	public void faceMeeting(int loadMoreItem,String userId,String startUpId, int pros, int payType);

	void phoneMeeting(int pros, String userId, String startUpId, int payType);

}
