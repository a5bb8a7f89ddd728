/*
 * Shows a full-width bottom dialog with two ways to get an avatar: taking a photo or picking a
 * stored image. Each choice hands off to ImageUtil with its own request code, and the dialog then
 * dismisses itself. On the camera path the host activity must implement CameraListener, which
 * receives the file that ImageUtil returns.
 */
package vc.cn.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;

import vc.cn.R;
import vc.cn.util.ImageUtil;

public class AvatarDialog extends DialogFragment implements View.OnClickListener {

	/**
	 * Request codes handed to ImageUtil to tell the two image sources apart.
	 */
	private int CAMERA = 1;

	private int LOCAlIMAGE = 2;

	private File cameraFile;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.CustomSelectDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v = getActivity().getLayoutInflater().inflate(
				R.layout.avatar_layout, null);
		TextView fromCamera = (TextView) v.findViewById(R.id.from_camera);
		TextView fromPic = (TextView) v.findViewById(R.id.from_pic);
		fromPic.setOnClickListener(this);
		fromCamera.setOnClickListener(this);
		dialog.setContentView(v);
		dialog.setCanceledOnTouchOutside(true);

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		// Pins the window to the bottom edge and stretches it to full width, so it shows as a
		// bottom sheet.
		wl.gravity = Gravity.BOTTOM;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);
		return dialog;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.from_camera:
			// The cast throws if the hosting activity does not implement CameraListener.
			CameraListener listener = (CameraListener) getActivity();
			cameraFile = ImageUtil.getImageFromCamer(getActivity(), CAMERA);
			listener.getCameraFile(cameraFile);
			break;
		case R.id.from_pic:
			ImageUtil.getImageFromPhoto(getActivity(), LOCAlIMAGE);
			break;
		default:
			break;
		}
		// Runs after every branch, so a tap on either option closes the dialog.
		dismiss();
	}

	public interface CameraListener {
		public void getCameraFile(File file);
	}

}
