/*
 * Pager showing a server web page in the shared crowds_web layout, loaded while the view is built.
 */
package vc.cn.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import vc.cn.R;
import vc.cn.model.AmayaUrls;

public class CrowdsProgress extends BasePager {
	private WebView webview;

	public CrowdsProgress(Context context) {
		super(context);
	}

	@Override
	public View initView(LayoutInflater inflate) {
		view = inflate.inflate(R.layout.crowds_web, null);
		webview = (WebView) view.findViewById(R.id.agree_vc_webview);
		initData2();
		return view;
	}

	@Override
	public void initData() {
	}

	private void initData2() {
		// Full URL is the server base plus "crowds/processes_for_app", loaded through the
		// BasePager helper.
		showWevView(AmayaUrls.getBaseServerUrl() + "crowds/processes_for_app",webview);
	}
}
