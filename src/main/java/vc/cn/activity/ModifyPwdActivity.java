/*
 * Shows the change-password screen: it sets the layout and a title bar whose back image closes the
 * activity and whose right side carries a text item made by addRightView.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;

public class ModifyPwdActivity extends BaseActivity {

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        showTitleBar();
    }

    private void showTitleBar(){
        setTitle("修改密码");
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false, true, addRightView(this, "完成"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
