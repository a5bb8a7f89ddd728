/*
 * Presenter contract for updating single profile fields: position, email, company, BP email.
 */
package vc.cn.presenter;

public interface IPersonalPresenter extends IAmayaPresenter {

	void updatePosition(String position);

	void updateEmail(String email);
	
	void updateCompany(String company);
	
	void updateBpEmail(String bpEmail);
}
