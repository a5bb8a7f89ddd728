/*
 * Each resume clears the SHOULDALERT preference and calls HxUtils.setHxInit before the base class
 * runs. Each pause calls setHxUnInit first.
 */
package vc.cn.activity;

import vc.cn.util.AmayaSPUtil;
import vc.cn.util.HxUtils;

public abstract class TouristBaseActivity extends BaseActivity {
    @Override
    protected void onResume() {
        AmayaSPUtil.save("SHOULDALERT", false);
        HxUtils.setHxInit();
        super.onResume();
    }

    @Override
    protected void onPause() {
        HxUtils.setHxUnInit();

        super.onPause();
    }
}
