/*
 * Opinion-list presenter that passes each page request straight to the OpinionModel singleton.
 */
package vc.cn.presenter;

import vc.cn.model.OpinionModel;
import vc.cn.presenter.impl.AmayaPresenter;

public class FragOpinionPresenter extends AmayaPresenter implements
		IFragOpinionPresenter {

	@Override
	public void loadOpinionData(int page) {
		OpinionModel.instance().opinion(page);
	}

}
