/*
 * Passes a startup id and page number unchanged to search on the instance from
 * MeetingModel.getInstance(), adding no logic of its own.
 */
package vc.cn.presenter.impl;

import vc.cn.model.MeetingModel;
import vc.cn.presenter.IMeetingPersenter;

public class MeetingPersenter extends AmayaPresenter implements IMeetingPersenter {
    @Override
    public void visitMeeting(int startup_id, int page_no) {
        MeetingModel meetingModel = MeetingModel.getInstance();
        meetingModel.search(startup_id, page_no);
    }
}
