/*
 * Delegates to the instance from ProgramModel.getInstance(): visitProgramm passes program_id to
 * search, and moreCommnet passes program_id and a page number to more. No checks are made here.
 */
package vc.cn.presenter.impl;

import vc.cn.model.ProgramModel;
import vc.cn.presenter.IProgrammPresenter;

public class ProgrammPresenter extends AmayaPresenter implements IProgrammPresenter {

    @Override
    public void visitProgramm(int program_id) {
        ProgramModel programModel = ProgramModel.getInstance();
        programModel.search(program_id);
    }

    @Override
    public void moreCommnet(int program_id, int page_no) {
        ProgramModel programModel = ProgramModel.getInstance();
        programModel.more(program_id,page_no);
    }

}
