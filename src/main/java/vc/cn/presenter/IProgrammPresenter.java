/*
 * Presenter contract for loading a discussion and paging its comments by offset.
 */
package vc.cn.presenter;

public interface IProgrammPresenter extends IAmayaPresenter {

	void visitProgramm(int discussion_id);

	void moreCommnet(int discussion_id, int visit_commnet_offset);
}
