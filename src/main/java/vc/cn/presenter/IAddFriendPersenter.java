/*
 * Add-friend presenter contract with only the base presenter methods.
 */
package vc.cn.presenter;

public interface IAddFriendPersenter extends IAmayaPresenter {

}
