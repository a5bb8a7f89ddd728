/*
 * Passes a collection id to CollectionModel's search and holds no state beyond the base presenter.
 */
package vc.cn.presenter.impl;

import vc.cn.model.CollectionModel;
import vc.cn.presenter.ICollectionPresenter;

public class CollectionPresenter extends AmayaPresenter implements ICollectionPresenter {
    @Override
    public void visitCollection(int id) {
        CollectionModel.getInstance().search(id);
    }
}
