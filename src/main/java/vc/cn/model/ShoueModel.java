/*
 * Eagerly created singleton with no requests of its own; instance() returns the shared object.
 */
package vc.cn.model;

public class ShoueModel extends AmayaModel {
    private static ShoueModel userModel = new ShoueModel();
    private String TAG = ShoueModel.class.getSimpleName();

    public static ShoueModel instance() {
        return userModel;
    }


}
