/*
 * Presenter contract to create, update and delete cases described by string fields.
 */
package vc.cn.presenter;

public interface IInvestCasePresenter extends IAmayaPresenter {

	void createCase(String projectDescription, String projectName, String projectScale,
			String projectTargets, String investmentLogic, String projectCooperation, String projectSuggest,
			String investmentLink);

	/**
	 * Takes the same fields as createCase, with the target case id in front.
	 */
	void updateCase(String id, String projectDescription, String projectName, String projectScale,
			String projectTargets, String investmentLogic, String projectCooperation, String projectSuggest,
			String investmentLink);

	/**
	 * Identifies the case to remove by its string id only.
	 */
	void deleteCase(String id);
}
