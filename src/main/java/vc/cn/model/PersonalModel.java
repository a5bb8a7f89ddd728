/*
 * Lazily created singleton that sends one-field profile updates (email, bp email, company and
 * position) through VCAPI. It posts the reply text on success or the code and message on failure.
 * Each method is asynchronous and returns before the server answers. Both email updates report
 * failures as EmailError, so a listener for that event must track which update it started; their
 * successes stay apart as EmailEvent and BpEmailEvent.
 */
package vc.cn.model;

public class PersonalModel extends AmayaModel {
    /**
     * Null until getInstance() first runs.
     */
    private static PersonalModel activeModel;

    private PersonalModel() {
    }

    public static PersonalModel getInstance() {
        if (activeModel == null) {
            activeModel = new PersonalModel();
        }
        return activeModel;
    }


    /**
     * Despite the get prefix, this sends the given email to VCAPI.updateEmail, and the result
     * arrives only as an event.
     */
    public void getEmail(String email) {
        VCAPI.getInstance().updateEmail(email,new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.EmailEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.EmailError(code, msg));
            }
        });
    }

    public void updateBpEmail(String email){
        VCAPI.getInstance().updateBpEmail(email,new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.BpEmailEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.EmailError(code, msg));
            }
        });
    }

    public void getCompany(String company) {
        VCAPI.getInstance().updateComapny(company,new ICallBackListener() {
            @Override public void callbackSuccess(String data) {
                post(new AmayaEvent.CompanyEvent(data));
            }

            @Override public void callbackError(int code, String msg) {
                post(new AmayaEvent.CompanyError(code, msg));
            }
        });
    }

    public void getPosition(String position) {
        VCAPI.getInstance().updatePosition(position,new ICallBackListener() {
            @Override public void callbackSuccess(String data) {
                post(new AmayaEvent.PositionEvent(data));
            }

            @Override public void callbackError(int code, String msg) {
                post(new AmayaEvent.PositionError(code, msg));
            }
        });
    }
}
