/*
 * Checks the server for a newer app version and, through a confirmation dialog, downloads and
 * installs the update APK. checkUpgrade reads the installed versionName and sends it
 * Base64-encoded to the upgrade-check URL through VCAPI, with this object as the callback.
 * createCommonDialog builds the prompt, and its upgrade button calls downloadApk. downloadApk
 * writes to a per-version temp file in the app's external Downloads directory, resumes from that
 * file's current length and pushes progress into the dialog. On completion, installApk opens the
 * system installer only when the file's package name and signer set match the running app;
 * otherwise it deletes the file.
 */
package vc.cn.model.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import vc.cn.activity.BaseActivity;
import vc.cn.interfaces.VcHttpInterface;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.util.EncryptUtil;
import vc.cn.util.UIUtil;
import vc.cn.view.CommonDialog;

public class UpgradeService implements VcHttpInterface {

	private BaseActivity mContext;
	private boolean forceUpgrade;
	private String lastestVersion;
	private CommonDialog commonDialog;
	private ThinDownloadManager downloadManager;
	private DownloadRequest request;
	/**
	 * Private "upgrade" preferences holding the last reported total size under the key
	 * "totalBytes".
	 */
	private SharedPreferences sp;
	/**
	 * Loaded from preferences in the constructor, so it persists across instances; it is 0 when
	 * nothing was stored.
	 */
	private long totalSize;

	public UpgradeService(BaseActivity context) {
		this.mContext = context;
		this.sp = context.getSharedPreferences("upgrade", Context.MODE_PRIVATE);
		this.totalSize = sp.getLong("totalBytes", 0);
	}

	/**
	 * Returns "" instead of null when the package lookup fails, so the Base64 encoding below
	 * always gets a string.
	 */
	private String getLocalVersion() {
		PackageManager packageManager = mContext.getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(mContext.getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packInfo == null ? "" : packInfo.versionName;
	}

	public void checkUpgrade() {
		String currentVersion = getLocalVersion();
		versionCheck(currentVersion);
	}

	/**
	 * Sends the request only when UIUtil reports a network; with no network, nothing is sent and
	 * null is returned.
	 */
	private String versionCheck(String currentVersion) {
		String response = null;
		if (UIUtil.checkNet()) {
			String params = "?version=" + EncryptUtil.encryptBASE64(currentVersion);
			String url = AmayaUrls.UPGRAD_CHECK + params;
			response = VCAPI.getInstance(this).getDataFromApi(url);
		}
		return response;
	}

	private void downloadApk(final String lastestVersion,
			final String downloadUrl, final boolean forceUpgrade) {
		if (downloadManager == null) {
			downloadManager = new ThinDownloadManager(5);
		}
		// A download still queued or running is not started again.
		if (request != null && downloadManager.query(request.downloadId)
				!= ThinDownloadManager.STATUS_NOT_FOUND) {
			return;
		}
		request = new DownloadRequest(Uri.parse(downloadUrl));
		// Id 0 lets the manager assign a fresh id.
		int downloadId = 0;
		request.setDownloadId(downloadId);
		request.setPriority(DownloadRequest.Priority.IMMEDIATE);
		// One file per version: for version "2.1", the file is temp2.1.apk, so a retry of the same
		// version reuses its partial file.
		final String fileSavePath = getLocalFilePath("temp" + lastestVersion
				+ ".apk");
		request.setDestinationURI(Uri.parse(fileSavePath));
		long totalBytes = 0;
		File file = new File(fileSavePath);
		if (file.isFile() && file.exists()) {
			totalBytes = file.length();
		}
		// resume a partially downloaded file
		if (totalBytes > 0) {
			// For example, a 1048576-byte partial file sends "bytes=1048576-", asking the server
			// for the rest only.
			request.addCustomHeader("RANGE", "bytes=" + totalBytes + "-");
		}
		request.setDownloadListener(new DownloadStatusListener() {
			@Override
			public void onDownloadComplete(int id) {
				// Dismisses the progress dialog before handing off to the installer.
				if (commonDialog != null) {
					commonDialog.dismiss();
				}
				installApk(fileSavePath);
			}

			@Override
			public void onDownloadFailed(int id, int errorCode, String errorMessage) {
			}

			@Override
			public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
				// Writes to preferences only when the total changes; commit writes synchronously,
				// so a changed total is stored before the dialog updates.
				if (UpgradeService.this.totalSize != totalBytes) {
					sp.edit().putLong("totalBytes", totalBytes).commit();
					UpgradeService.this.totalSize = totalBytes;
				}

				if (commonDialog != null) {
					commonDialog.setProgressBar(progress);
				}
			}
		});
		downloadManager.add(request);
	}

	/**
	 * The dialog cannot be dismissed by back or outside taps, so the user must choose one of its
	 * two buttons.
	 */
	public void createCommonDialog(final String lastestVersion,
			final boolean forceUpgrade, final String downloadUrl,
			String title, String content) {

		commonDialog = new CommonDialog(mContext).createDialog();
		commonDialog.cancelable(false);
		commonDialog.setTitle(title).setContent(content);
		String cancelStr = "", oKStr = "";
		// In a forced upgrade, the left button leaves the activity instead of just closing the
		// prompt.
		if (forceUpgrade) {
			cancelStr = "退出";
		} else {
			cancelStr = "取消";
		}
		oKStr = "升级";
		commonDialog.setLeftButton(cancelStr, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancels any running download so that no install starts after the user declines.
				commonDialog.dismiss();
				if (request != null)
					request.cancel();
				if (forceUpgrade) {
					mContext.finish();
				}
			}
		});
		commonDialog.setRightButton(oKStr, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays open so it can show progress; a second tap during a download is
				// ignored by the check in downloadApk.
				downloadApk(lastestVersion, downloadUrl, forceUpgrade);
			}
		});
		commonDialog.show();
	}

	private String getLocalFilePath(String fileName) {
		File dir = mContext
				.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		File file = new File(dir.getAbsolutePath() + File.separator + fileName);
		return file.getAbsolutePath();
	}

	/**
	 * Accepts the APK only if its package name equals this app's and its signer set equals the
	 * installed one. Comparing sets ignores order and duplicates.
	 */
	private boolean hasSameSigner(String apkPath) {
		PackageManager pm = mContext.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkPath,
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| !mContext.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(
					mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(installed.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void installApk(String fileSavePath) {
		File file = new File(fileSavePath);
		// A package that fails the signer check is deleted and never offered to the installer.
		if (!hasSameSigner(fileSavePath)) {
			file.delete();
			return;
		}
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		Uri data = Uri.fromFile(file);
		// This MIME type routes the intent to the system package installer.
		intent.setDataAndType(data, "application/vnd.android.package-archive");
		mContext.startActivity(intent);

	}

	@Override
	public int handleJsonString(String urlId, String response) {
		return 0;
	}
}
