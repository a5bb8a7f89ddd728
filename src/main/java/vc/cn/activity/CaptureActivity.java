/*
 * Decoding runs on the UI thread: scan reads the frame file into a Bitmap, shows it, and looks for
 * a QR code with ZXing; only a found text goes to ScannerAsyncTask, which posts it with startupId
 * and the login phone. On success the screen closes; every failure path ends with a message in
 * tvCaptureTip, so the user taps the picture to retry. startupId is read in onCreate before the
 * first scan.
 */
package vc.cn.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import vc.cn.R;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

/**
 * 扫一扫：扫描电脑网页上的二维码，把其中的 token 连同项目 id（extra "StartupId"）和手机号发给
 * VCAPI.SCANNER，在电脑上继续完善项目。
 * The camera is a device: its frame is read from a picture file instead, the path in extra "frame"
 * or else FRAME (capture.png on external storage). Tapping the picture scans again.
 */
public class CaptureActivity extends BaseActivity {

    /**
     * Built once when the class loads, from the external storage root; used when no "frame" extra
     * is given.
     */
    public static final String FRAME = Environment.getExternalStorageDirectory() + "/capture.png";

    @Bind(R.id.iv_capture)
    ImageView ivCapture;
    @Bind(R.id.tv_capture_tip)
    TextView tvCaptureTip;

    private int startupId;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        setTitle("扫一扫");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // -1 when the extra is absent; the value is sent as a string, e.g. "-1".
        startupId = getIntent().getIntExtra("StartupId", -1);
        // First scan runs after binding, so the tip view exists for any message.
        scan();
    }

    @OnClick(R.id.iv_capture)
    public void scan() {
        String path = getIntent().getStringExtra("frame");
        // decodeFile returns null for a missing or unreadable file, handled next.
        Bitmap bitmap = BitmapFactory.decodeFile(path == null ? FRAME : path);
        // No frame: show the hint and leave the picture as it was.
        if (bitmap == null) {
            tvCaptureTip.setText("将二维码放入框内，即可自动扫描");
            return;
        }
        ivCapture.setImageBitmap(bitmap);
        String token = decode(bitmap);
        if (token == null) {
            tvCaptureTip.setText("未识别到二维码，点击图片重试");
        } else {
            // A new task per decoded code; the network call and JSON parsing are done by the task.
            new ScannerAsyncTask().execute(token);
        }
    }

    /**
     * Returns the QR text, or null when ZXing finds no code or fails in any way.
     */
    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, row by row: a 640x480 frame needs 307200 ints, about 1.2 MB.
        int[] pixels = new int[width * height];
        // A stride equal to the width packs the rows with no gaps, as RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns luminance into black and white before QRCodeReader searches;
            // any exception, including no code found, becomes null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    class ScannerAsyncTask extends BaseAsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(CaptureActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            // Without a login an empty phone is sent.
            String phone = getLogin() == null ? "" : getLogin().getPhone();
            return VCAPI.SCANNER(params[0], String.valueOf(startupId), phone);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                // A null or non-object reply throws here or at getIntValue and ends in the catch
                // as a scan failure.
                JSONObject object = (JSONObject) JSON.parse(s);
                // Only a code equal to Constants.SUCCESS closes the screen; any other code shows
                // the server's message.
                if (Constants.SUCCESS == object.getIntValue("code")) {
                    ToastUtil.show("扫描成功，请在电脑上继续完善项目", true);
                    finish();
                } else {
                    tvCaptureTip.setText(object.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvCaptureTip.setText("扫描失败，点击图片重试");
            }
        }
    }
}
