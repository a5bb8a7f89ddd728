/*
 * Updates the investment style with the given id, namely companies per year, fund per company and
 * unit, through InvestStyleModel with no checks.
 */
package vc.cn.presenter.impl;

import vc.cn.model.InvestStyleModel;
import vc.cn.presenter.IInvestStylePresenter;

public class InvestStylePresenter extends AmayaPresenter implements IInvestStylePresenter {
    @Override
    public void updateStyle(int id, String company_per_year, String fund_per_company, String unit) {
        InvestStyleModel.instance().updateInvestStyle(id, company_per_year, fund_per_company, unit);
    }
}
