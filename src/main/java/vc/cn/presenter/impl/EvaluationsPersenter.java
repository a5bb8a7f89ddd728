/*
 * Loads one page of evaluations by passing investor_id and page unchanged to EvaluationsModel.
 */
package vc.cn.presenter.impl;

import vc.cn.model.EvaluationsModel;
import vc.cn.presenter.IEvaluationsPersenter;

public class EvaluationsPersenter extends AmayaPresenter implements IEvaluationsPersenter {
    @Override
    public void loadMoreEvaluations(int investor_id, int page) {
        EvaluationsModel.getInstance().loadEvalutions(investor_id, page);
    }
}
