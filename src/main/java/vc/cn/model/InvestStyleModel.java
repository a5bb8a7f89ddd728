/*
 * Lazily created singleton that sends an investment-style update (companies per year, funding per
 * company and unit, all as strings) for the given id to VCAPI. It posts InvestStyleEvent with the
 * reply text or InvestStyleError with the code and message.
 */
package vc.cn.model;

public class InvestStyleModel extends AmayaModel {
    /**
     * Null until instance() is first called.
     */
    private static InvestStyleModel investorModel;

    private InvestStyleModel() {
    }

    public static InvestStyleModel instance() {
        if (investorModel == null) {
            investorModel = new InvestStyleModel();
        }
        return investorModel;
    }

    public void updateInvestStyle(int id, String company_per_year, String fund_per_company, String unit) {
        VCAPI.getInstance().updateInvestStyle(id, company_per_year, fund_per_company, unit, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.InvestStyleEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.InvestStyleError(code, msg));
            }
        });
    }
}
