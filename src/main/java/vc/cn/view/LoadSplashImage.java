/*
 * Refreshes the splash image cached on disk when a stored flag asks for it. splashForLoadingImg
 * checks the splashing preference and requests the splash URL for the screen width. The response
 * arrives through handleJsonString, which reads data.image on a success code. saveLoadAppImg
 * downloads the image only when its URL differs from the last saved one, and the task's
 * onPostExecute writes the bitmap to the activity's filePath, records the URL and clears the flag.
 */
package vc.cn.view;

import android.graphics.Bitmap;
import android.util.Log;

import org.json.JSONObject;

import vc.cn.activity.MainActivity;
import vc.cn.interfaces.VcHttpInterface;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.HttpRequest;
import vc.cn.util.ImageUtil;
import vc.cn.util.Tools;
import vc.cn.util.Constants;

public class LoadSplashImage implements VcHttpInterface {
    private MainActivity mainActivity;

    public LoadSplashImage(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void splashForLoadingImg() {
        // Nothing is requested unless splashing is true; it defaults to false and is set back to
        // false after a successful save.
        if (AmayaSPUtil.getBoolean("splashing", false)) {
            VCAPI.getInstance(this).getSplashURL(Tools.getScreenWidthForLoadAppImg());
        }
    }

    @Override
    public int handleJsonString(String url_id, String json) {

        // Responses for other URLs are ignored, and the method returns 0 in every case.
        if (url_id.startsWith(AmayaUrls.appLoadingImages)) {
            Log.e("tin1loadAppImgJson", json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                int returnCode = jsonObject.getInt("code");

                if (returnCode == Constants.SUCCESS) { // okay
                    // Reading data as a string and reparsing it works whether the server sends a
                    // nested object or a string of JSON.
                    JSONObject data = new JSONObject(jsonObject.getString("data"));
                    String imgUrl = data.getString("image");
                    Log.d("tin1loadAppImgURL", imgUrl);
                    if (!imgUrl.equals("")) {
                        saveLoadAppImg(imgUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


    private void saveLoadAppImg(String imgUrl) {
        String spUrl = AmayaSPUtil.getString("appImgUrl", "");
        // A URL equal to the saved one means the file on disk is already current, so no download
        // starts.
        if (!spUrl.equals(imgUrl)) {
            new loadImgFromServer().execute(imgUrl);
        }
    }

    class loadImgFromServer extends BaseAsyncTask<String, Integer, Bitmap> {

        String url = "";

        @Override
        protected Bitmap doInBackground(String... params) {
            url = params[0];
            return HttpRequest.getImgFromServer(url);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A failed download leaves the flag set, so the next splashForLoadingImg call tries
            // again.
            if (bitmap != null) {
                ImageUtil.saveBitmap(bitmap, LoadSplashImage.this.mainActivity.filePath);
                AmayaSPUtil.save("appImgUrl", url);
                AmayaSPUtil.save("splashing", false);
            }
        }
    }

}
