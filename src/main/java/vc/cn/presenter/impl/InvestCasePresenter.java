/*
 * Creates, updates and deletes investment cases, forwarding each call unchanged to
 * InvestCaseModel. Update takes the case id plus the same fields as create: file, name, profile,
 * round, amount, year, month and unit. Delete needs only the id, and every value is a string.
 */
package vc.cn.presenter.impl;

import vc.cn.model.InvestCaseModel;
import vc.cn.presenter.IInvestCasePresenter;

public class InvestCasePresenter extends AmayaPresenter implements IInvestCasePresenter {
    @Override
    public void updateCase(String id, String file, String name, String profile, String round, String amount, String year, String month, String unit) {
        InvestCaseModel.instance().update(id, file, name, profile, round, amount, year, month, unit);
    }

    @Override
    public void createCase(String file, String name, String profile, String round, String amount, String year, String month, String unit) {
        InvestCaseModel.instance().create(file, name, profile, round, amount, year, month, unit);
    }

    @Override
    public void deleteCase(String id) {
        InvestCaseModel.instance().delete(id);
    }
}
