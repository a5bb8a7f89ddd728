/*
 * Loads one investor's details by passing investor_id to InvestorDetailsModel's search.
 */
package vc.cn.presenter.impl;

import vc.cn.model.InvestorDetailsModel;
import vc.cn.presenter.IInvestorPersenter;

public class InvestorPresenter extends AmayaPresenter implements IInvestorPersenter {
    @Override
    public void visitInvestor(int investor_id) {
        InvestorDetailsModel.getInstance().search(investor_id);
    }
}
