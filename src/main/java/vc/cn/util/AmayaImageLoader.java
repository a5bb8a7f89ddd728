/*
 * Keeps one shared image loader, set up on first use, and cleans up every image URI before the
 * base library loads it. The private constructor builds the loader's configuration and calls init,
 * so getInstance only ever hands out a loader that is ready to use. Each displayImage overload and
 * display(int, ...) pass their URI through checkUri, so callers may pass a plain path, a resource
 * id or nothing at all.
 */
package vc.cn.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import vc.cn.activity.XApplication;

/**
 * @相关说明  ImageLoader 单例
 */
public class AmayaImageLoader extends ImageLoader{

	public static final String PREFIXES_DRAWABLE = "drawable://";	// 本地图片前缀
	public static final String PREFIXES_FILE = "file://";	// 本地文件前缀
	public static final String PREFIXES_HTTP = "http";	// 远程文件前缀

	/**
	 * Volatile is needed for the double-checked locking in getInstance, so another thread never
	 * sees a half-built loader.
	 */
	private static volatile AmayaImageLoader instance;

	private AmayaImageLoader() {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(XApplication.getContext());
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 5 * 1024 * 1024 * 10 = 52,428,800 bytes, which is the 50 MB the note gives.
		config.diskCacheSize(5 * 1024 * 1024*10); // 50 Mb
		// LIFO makes the most recently requested image load first, ahead of older queued requests.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		// Initialize ImageLoader with configuration.
		config.writeDebugLogs();
		// Init runs inside the constructor, so no display call can reach the base class before it
		// is configured.
		super.init(config.build());
	}

	/**
	 * Double-checked locking: the null test outside the lock keeps later calls lock-free, and the
	 * test inside the lock stops two threads from both creating a loader.
	 */
	public static AmayaImageLoader getInstance() {
		if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new AmayaImageLoader();
                }
            }
        }
		return instance;
	}

	@Override
	public void displayImage(String uri, ImageView imageView) {
		// Every overload rewrites the URI the same way before handing it to the base class.
		super.displayImage(checkUri(uri), imageView);
	}

	@Override
	public void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {
		super.displayImage(checkUri(uri), imageView, listener);
	}

	@Override
	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
		super.displayImage(checkUri(uri), imageView, options);
	}

	@Override
	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
		super.displayImage(checkUri(uri), imageView, options, listener);
	}

	@Override
	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
		super.displayImage(checkUri(uri), imageView, options, listener, progressListener);
	}

	public void display(int resourse ,ImageView imgView){
		displayImage(PREFIXES_DRAWABLE + resourse ,imgView);
	}

	protected String checkUri(String uri) {
		if (TextUtils.isEmpty(uri)) {
			// 默认图片资源
			uri = PREFIXES_DRAWABLE + 2130838266;
		} else if(!uri.startsWith(PREFIXES_HTTP) && !uri.startsWith(PREFIXES_FILE)&& !uri.startsWith(PREFIXES_DRAWABLE)) {
			uri = PREFIXES_FILE + uri;
		}
		return uri;
	}
}
