/*
 * Reads an investor's common data through CommonInvestorsModel. commonInvestors runs the first
 * search for an investor, and loadMoreOpinion fetches a given page of opinions.
 */
package vc.cn.presenter.impl;

import vc.cn.model.CommonInvestorsModel;
import vc.cn.presenter.ICommonInvestorsPersenter;

public class CommonInvestorsPresenter extends AmayaPresenter implements ICommonInvestorsPersenter {
    @Override
    public void commonInvestors(int investor_id) {
        CommonInvestorsModel.getInstance().search(investor_id);
    }

    @Override
    public void loadMoreOpinion(int investor_id, int page) {
        CommonInvestorsModel.getInstance().searchOpinion(investor_id, page);
    }
}
