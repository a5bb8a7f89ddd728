/*
 * Eagerly created singleton that forwards an industry-investor request for a startup id and page
 * to VCAPI, then relays the reply through the inherited post method as an IndustryInvestorEvent or
 * IndustryInvestorError.
 */
package vc.cn.model;

public class IndustryModel extends AmayaModel {
    private static IndustryModel instance = new IndustryModel();

    private IndustryModel() {}

    public static IndustryModel getInstance() {
        return instance;
    }

    public void loadIndustry(String startup_id, int page) {
        VCAPI.getInstance().industryInvestors(startup_id, page, new ICallBackListener() {
            @Override public void callbackSuccess(String data) {
                // The response text is passed on unparsed, so listeners must parse it themselves.
                post(new AmayaEvent.IndustryInvestorEvent(data));
            }

            @Override public void callbackError(int code, String msg) {
                post(new AmayaEvent.IndustryInvestorError(code, msg));
            }
        });
    }
}
