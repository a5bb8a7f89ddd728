/*
 * Presenter contract for the main screen: access to three fragments, tab switching and unread
 * counts.
 */
package vc.cn.presenter;

import vc.cn.fragment.FragmentMine;
import vc.cn.fragment.FragmentOpinion;
import vc.cn.fragment.FragmentStartup;

public interface IMainPresenter extends IAmayaPresenter {

	FragmentMine getFragmentMineObject();

	FragmentStartup getFragmentObject();

	FragmentOpinion getFragmentOpinionObject();

	void setMyCurrentPage(int which_tab);

	void showDefaultFragment(boolean confer);

	/**
	 * The remaining methods drive evaluation checks, notifications and the praise and reply
	 * states.
	 */
	void checkEvaluate();

	void notify(boolean visitNotifacation);

	void praiseStatus();

	void replyStatus();

	/**
	 * Takes the unread count to display for replies; updatePraisedCount does the same for praises.
	 */
	void updateRepliesCount(int unReadCount);

	void updatePraisedCount(int unReadCount);

}
