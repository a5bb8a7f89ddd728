/*
 * Eagerly created singleton that fetches a startup's meeting list page by page. It parses the
 * reply into MeetBean and posts that bean's users list in MeetsEvent; request failures post
 * MeetsError with the code and message.
 */
package vc.cn.model;

import com.alibaba.fastjson.JSON;

import java.util.List;

import vc.cn.bean.MeetBean;

public class MeetingModel extends AmayaModel {
    private static MeetingModel meetingModel = new MeetingModel();

    private MeetingModel() {
    }

    public static MeetingModel getInstance() {
        return meetingModel;
    }

    public void search(int startup_id, int page) {
        VCAPI.MEETING_LISTS(startup_id, page, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                try {
                    MeetBean meetBean = JSON.parseObject(data, MeetBean.class);
                    // Only a non-null MeetBean leads to an event. A null parse result or a thrown
                    // exception only prints to the log, and the users list handed on may itself be
                    // null when the body has no users field.
                    if(meetBean != null){
                        List<MeetBean.UsersBean> users = meetBean.getUsers();
                        post(new AmayaEvent.MeetsEvent(users));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.MeetsError(code,msg));
            }
        });
    }
}
