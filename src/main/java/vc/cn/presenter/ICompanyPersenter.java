/*
 * Company presenter contract with only the base presenter methods.
 */
package vc.cn.presenter;

public interface ICompanyPersenter extends IAmayaPresenter {

}
