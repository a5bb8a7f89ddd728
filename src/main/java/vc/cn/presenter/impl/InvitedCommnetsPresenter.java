/*
 * Acts on an invited comment by id through InvitedCommnetsModel: comment runs its search, and
 * refused sends the id together with a status value.
 */
package vc.cn.presenter.impl;

import vc.cn.model.InvitedCommnetsModel;
import vc.cn.presenter.IInvitedCommnetsPresenter;

public class InvitedCommnetsPresenter extends AmayaPresenter implements IInvitedCommnetsPresenter {
    @Override
    public void comment(int id) {
        InvitedCommnetsModel.getInstance().search(id);
    }

    @Override
    public void refused(int id, int status) {
        InvitedCommnetsModel.getInstance().refused(id, status);
    }
}
