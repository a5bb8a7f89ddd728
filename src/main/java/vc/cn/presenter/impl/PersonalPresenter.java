/*
 * Forwards each of four string values to the instance from PersonalModel.getInstance(), one
 * presenter method per value. updateEmail, updateCompany and updatePosition call the model's
 * getEmail, getCompany and getPosition with the new value, while updateBpEmail calls
 * updateBpEmail. Nothing is validated or changed along the way.
 */
package vc.cn.presenter.impl;

import vc.cn.model.PersonalModel;
import vc.cn.presenter.IPersonalPresenter;

public class PersonalPresenter extends AmayaPresenter implements IPersonalPresenter {
    @Override
    public void updateEmail(String email) {
        PersonalModel personalModel = PersonalModel.getInstance();
        personalModel.getEmail(email);
    }

    @Override
    public void updateBpEmail(String bp_email) {
        PersonalModel personalModel = PersonalModel.getInstance();
        personalModel.updateBpEmail(bp_email);
    }

    @Override
    public void updateCompany(String company_name) {
        PersonalModel personalModel = PersonalModel.getInstance();
        personalModel.getCompany(company_name);
    }

    @Override
    public void updatePosition(String position) {
        PersonalModel personalModel = PersonalModel.getInstance();
        personalModel.getPosition(position);
    }
}
