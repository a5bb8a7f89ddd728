/*
 * Lazily created singleton that wraps three VCAPI case calls (update, create and delete), each
 * with its own success and error event pair. Every call is asynchronous: the method returns at
 * once and the outcome arrives later through post. A success carries the server's reply text
 * unparsed, and a failure carries the error code and message. A caller that needs to tell an
 * update from a create must listen for the distinct event types, because the callbacks share no
 * state.
 */
package vc.cn.model;

public class InvestCaseModel extends AmayaModel {
    /**
     * Stays null until instance() first runs, and from then on that one object is returned.
     */
    private static InvestCaseModel investorModel;

    private InvestCaseModel() {
    }

    public static InvestCaseModel instance() {
        if (investorModel == null) {
            investorModel = new InvestCaseModel();
        }
        return investorModel;
    }

    /**
     * Amount, year and month travel as strings and are handed to VCAPI as given, with no
     * validation or conversion here; the same holds for the unit and file arguments.
     */
    public void update(String id, String file, String name, String profile,
                       String round, String amount, String year, String month, String unit) {
        VCAPI.getInstance().updateCase(id, file, name, profile, round, amount, year, month, unit, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.InvestCaseEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.InvestCaseError(code, msg));
            }
        });
    }

    public void create(String file, String name, String profile, String round, String amount, String
            year, String month, String unit) {
        VCAPI.getInstance().createCase(file, name, profile, round, amount, year, month, unit, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.InvestCreateCaseEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.InvestCreateCaseError(code, msg));
            }
        });
    }

    public void delete(String id) {
        VCAPI.getInstance().deleteCase(id, new ICallBackListener() {
            @Override public void callbackSuccess(String data) {
                post(new AmayaEvent.DeleteCaseEvent(data));
            }

            @Override public void callbackError(int code, String msg) {
                post(new AmayaEvent.DeleteCaseError(code, msg));
            }
        });
    }
}
