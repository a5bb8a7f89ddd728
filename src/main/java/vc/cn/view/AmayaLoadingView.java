/*
 * Horizontal, centred row holding a 15dp indeterminate ProgressBar and a TextView. It switches
 * between a spinning state and a text-only state for results, empty data or errors. showResultText
 * hides the spinner and shows text, while startLoading and hideLoading toggle the spinner and
 * optionally the text; isLoading reports the spinner's visibility.
 */
package vc.cn.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.util.UIUtil;

/**
 * 自定义loading动态状态view，当loading操作时候，会自动展示loading动画，失败和访问不网络们则是展示字
 */
public class AmayaLoadingView extends LinearLayout{

	/**
	 * 点击的时候回调类
	 */
	public interface OnLoadingViewClick{
		/**
		 * 当点击的时候
		 * @param amayaLoadingView 被点击的view
		 */
		public void onLoadingViewClick(AmayaLoadingView amayaLoadingView);

	}

	//loading动画
	private ProgressBar amayaBar;
	//文字view
	private TextView showText;

	public AmayaLoadingView(Context context) {
		super(context);
		initView(context);
		// showResultText hides the bar, so a view built in code shows the loading text without the
		// spinner until startLoading is called.
		this.showResultText(R.string.loading);
		int pxdip = UIUtil.dip2px(15);
		this.setPadding(pxdip,pxdip,pxdip,pxdip);
		this.showText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		this.showText.setTextColor(AmayaLoadingView.this.getResources().getColor(R.color.black));
	}
	
	public AmayaLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
        // initView must run first, because initAttrs writes to showText.
        initAttrs(context, attrs);
	}

    private void initAttrs(Context context, AttributeSet attrs){
        // Attributes are read by index in AmayaTextView: 0 text, 1 colour resource, 2 colour state
        // list, 3 size in sp, 4 and 5 padding values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.AmayaTextView);
        String textStr = typedArray.getString(0);
        int size = typedArray.getInt(3,16);
        this.showText.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        float paddingleft = typedArray.getDimension(4,8);
        float paddingright = typedArray.getDimension(5,8);
        // Index 4 becomes the top padding and index 5 the bottom, each defaulting to 8 px.
        this.showText.setPadding(0,(int)paddingleft,0,(int)paddingright);
        ColorStateList colorStateList = typedArray.getColorStateList(2);
        // A colour state list wins over the plain colour resource, which falls back to black.
        if (colorStateList!=null){
            this.showText.setTextColor(colorStateList);
        }else{
            int resourId = typedArray.getResourceId(1,R.color.black);
            this.showText.setTextColor( AmayaLoadingView.this.getResources().getColor(resourId));
        }
        if (TextUtils.isEmpty(textStr)){
            this.showResultText(R.string.loading);
		}else {
            this.showResultText(textStr);
        }
        // The TypedArray is recycled after its last read, as the framework requires.
        typedArray.recycle();
    }
	// 初始化
	private void initView(Context context){
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER);
		this.amayaBar = new ProgressBar(context);
		amayaBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.abs__progress_medium_holo));
		int pxdip = UIUtil.dip2px(15);
		// The spinner is a 15dp square laid out before the text.
		LinearLayout.LayoutParams layoutParams = new LayoutParams(pxdip,pxdip);
		this.addView(amayaBar,layoutParams);
		this.showText = new TextView(context);
		this.addView(showText);
	}

	/**
	 * 展示字符串
	 * @param msg 展示的文字
	 */
	public void showResultText(String msg){
		this.showText.setVisibility(VISIBLE);
		this.amayaBar.setVisibility(GONE);
		// An empty message goes through the int overload, which shows the amaya_loading_empty
		// resource.
		if (TextUtils.isEmpty(msg)){
			this.showResultText(R.string.amaya_loading_empty);
		}else {
			this.showText.setText(msg);
		}

	}
	/**
	 * 展示字符串
	 * @param msg 展示的文字
	 */
	public void showResultText(int msg){
		this.showText.setVisibility(VISIBLE);
		this.amayaBar.setVisibility(GONE);
		this.showText.setText(msg);
	}

	/**
	 * 是否处于loading中
	 * @return 是或否
	 */
	public boolean isLoading(){
		// Loading state is judged only by the spinner's visibility, not by the text.
		return this.amayaBar.getVisibility() == VISIBLE;
	}


	/**
	 * 展示loading 动画界面
	 */
	public void startLoading(){
		// Resets the text to the loading string but does not make it visible if it was hidden.
		this.amayaBar.setVisibility(VISIBLE);
		this.showText.setText(R.string.loading);
	}

	/**
	 * 开始loading ，是否需要隐藏文字
	 * @param hideText true为隐藏，false不隐藏
	 */
	public void startLoading(boolean hideText){
		this.amayaBar.setVisibility(VISIBLE);
		// With false the text keeps both its visibility and its current content.
		if (hideText){
			this.showText.setVisibility(GONE);
		}
	}

	/**
	 * 展示结束动画，是否需要展示文字
	 * @param showText 是否需要展示文字，true为需要，false为不需要
	 */
	public void hideLoading(boolean showText){
		this.amayaBar.setVisibility(GONE);
		// With false the text's visibility is left as it was.
		if (showText){
			this.showText.setVisibility(VISIBLE);
		}
	}
	/**
	 * 展示结束动画
	 */
	public void hideLoading(){
		this.amayaBar.setVisibility(GONE);
	}

	/**
	 * 设置文字颜色
	 * @param colorInt 文字颜色
	 */
	public void setTextColor(int colorInt){
		// The argument is a colour resource id, resolved through getResources, not a raw colour
		// value.
		this.showText.setTextColor(this.getResources().getColor(colorInt));
	}
}
