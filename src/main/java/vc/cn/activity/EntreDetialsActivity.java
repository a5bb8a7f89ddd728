/*
 * Shows an entrepreneur's profile and, if they have one, their startup. initData requests the user
 * by the "entre_id" extra through VCAPI. The reply arrives in handleJsonString, which routes it by
 * URL prefix to dealWithUser or dealWithUserStartup and then dismisses the loading dialog.
 * dealWithUser fills the personal fields and, when has_startup is 1, the startup fields from the
 * same response. dealWithUserStartup fills the startup fields from a response whose data is the
 * startup itself.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IInvestorPersenter;
import vc.cn.presenter.impl.InvestorPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

/**
 * 创业者
 */
public class EntreDetialsActivity extends BaseActivity {
	@Bind(R.id.tv_entre_name)
	TextView tv_entre_name;
	@Bind(R.id.tv_entre_title)
	TextView tv_entre_title;
	@Bind(R.id.tv_my_introduce)
	TextView tv_my_introduce;

	@Bind(R.id.tv_app_name)
	TextView tv_app_name;
	@Bind(R.id.tv_app_pitch)
	TextView tv_app_pitch;

	@Bind(R.id.tv_meeting_count)
	TextView tv_meeting_count;
	@Bind(R.id.tv_concern_count)
	TextView tv_concern_count;
	@Bind(R.id.tv_navigate_count)
	TextView tv_navigate_count;
	@Bind(R.id.created_at)
	TextView created_at;
	@Bind(R.id.iv_avatar)
	RoundedImageView iv_avatar;
	@Bind(R.id.iv_startup_avatar)
	RoundedImageView iv_startup_avatar;

	private String entre_id = "";
	private String startup_id = "";

	@Override
	protected IInvestorPersenter setIAmayaPresenter() {
		return new InvestorPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entre_detials);
		ButterKnife.bind(this);
		showTitleBar();
		initData();
	}

	private void showTitleBar() {
		addItemImage(true, true, R.drawable.back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		entre_id = getIntent().getStringExtra("entre_id");
		startup_id = getIntent().getStringExtra("startup_id");
		VCAPI.getInstance(getVcHttpInterface()).getUserInfoNew(entre_id);
	}

	@Override
	public int handleJsonString(String urlId, String jsonString) {
		// The base class computes the status code first. The prefixes are then checked in order,
		// and the loading dialog is dismissed for any URL, matched or not.
		int code = super.handleJsonString(urlId, jsonString);
		if (urlId.startsWith(AmayaUrls.GETUSERINFO_WITH_GET)) {
			dealWithUser(code, jsonString);
		} else if (urlId.startsWith(AmayaUrls.GETENTRESTARTUP)) {
			dealWithUserStartup(code, jsonString);
		}
		UIUtil.cancelLoading();
		return code;
	}

	private void dealWithUser(int code, String jsonString) {
		try {
			JSONObject o = new JSONObject(jsonString);
			if (code == Constants.SUCCESS) {
				// "data" and "user" are nested objects re-parsed from their string form.
				// org.json's getString throws when a key is missing, which the outer catch turns
				// into a printed trace, leaving the later fields unset.
				JSONObject data = new JSONObject(o.getString("data"));
				JSONObject user = new JSONObject(data.getString("user"));
				// 个人
				try {
					// Avatar loading has its own try, so an image failure does not stop the text
					// fields below.
					AmayaImageLoader.getInstance().displayImage(
							user.getString("avatar"), iv_avatar,
							UIUtil.getDIO(R.drawable.avatar));
				} catch (Exception e) {
					e.printStackTrace();
				}
				tv_entre_name.setText(user.getString("name"));
				tv_entre_title.setText(user.getString("title"));
				tv_my_introduce.setText(user.getString("pitch"));
				// Any value other than 1 leaves the startup views as the layout defines them.
				if (user.getInt("has_startup") == 1) {
					JSONObject startup = new JSONObject(data
							.getString("startup"));
					try {
						AmayaImageLoader.getInstance().displayImage(
								startup.getString("avatar"),
								iv_startup_avatar,
								UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));

					} catch (Exception e) {
						e.printStackTrace();
					}
					tv_app_name.setText(startup.getString("name"));
					tv_app_pitch.setText(startup.getString("pitch"));
					created_at.setText(startup.getString("created_at"));
					// Counts are read with getInt and shown as decimal text, so a meets_count of
					// 12 shows "12". A non-numeric value throws and skips the rest.
					tv_meeting_count.setText(String.valueOf(startup
							.getInt("meets_count")));
					tv_concern_count.setText(String.valueOf(startup
							.getInt("follows_count")));
					tv_navigate_count.setText(String.valueOf(startup
							.getInt("visits_count")));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void dealWithUserStartup(int code, String jsonString) {
		try {
			JSONObject o = new JSONObject(jsonString);
			if (code == Constants.SUCCESS) {
				// Here data is itself the startup object, with the same keys that dealWithUser
				// reads from data.startup.
				JSONObject data = new JSONObject(o.getString("data"));
				try {
					AmayaImageLoader.getInstance().displayImage(
							data.getString("avatar"), iv_startup_avatar,
							UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));

				} catch (Exception e) {
					e.printStackTrace();
				}
				tv_app_name.setText(data.getString("name"));
				tv_app_pitch.setText(data.getString("pitch"));
				created_at.setText(data.getString("created_at"));
				tv_meeting_count.setText(String.valueOf(data
						.getInt("meets_count")));
				tv_concern_count.setText(String.valueOf(data
						.getInt("follows_count")));
				tv_navigate_count.setText(String.valueOf(data
						.getInt("visits_count")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
