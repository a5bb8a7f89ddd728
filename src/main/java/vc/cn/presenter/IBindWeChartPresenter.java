/*
 * Contract that binds a name to a text view and updates it.
 */
package vc.cn.presenter;

import android.widget.TextView;

public interface IBindWeChartPresenter {
	
	void setTextView(TextView tv_drs_unionid, String wxName);

	void update();

	void setWxName(String wxName);
}
