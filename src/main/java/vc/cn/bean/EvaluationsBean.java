/*
 * Wraps the list of evaluations, typed as a concrete ArrayList of EvaluationBean.
 */
package vc.cn.bean;

import java.util.ArrayList;

/**
 * 投资人收到的评价列表，users/{id}/evaluations 返回的 data
 */
public class EvaluationsBean {

    /**
     * ArrayList rather than List, so callers can pass it where an ArrayList is required.
     */
    private ArrayList<EvaluationBean> evaluations;

    public void setEvaluations(ArrayList<EvaluationBean> evaluations) {
        this.evaluations = evaluations;
    }

    public ArrayList<EvaluationBean> getEvaluations() {
        return evaluations;
    }
}
