/*
 * A horizontal settings row built in code: a leading image, a weighted title and an optional
 * trailing icon. The constructors read four styleable attributes with defaults, build the child
 * views, then call updateAll to push the stored resource ids into them. Whether the icon view
 * exists is decided once, inside init, from showIcon. The attribute-taking constructors read
 * attributes before init for this reason. The one-argument constructor calls init first while
 * showIcon is still false, so it never creates an icon view.
 */
package vc.cn.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.util.UIUtil;

public class SettingTitleView extends LinearLayout {
	private int imageRes;
	private int nameRes;
	private int iconRes;
	/**
	 * Read in init only to decide whether iconView is created; afterwards setShowIcon can only
	 * change that view's visibility.
	 */
	private boolean showIcon;
	private ImageView imgView;
	private TextView textView;
	private ImageView iconView;

	public SettingTitleView(Context context) {
		super(context);
		init(context);
		// init runs before initAttrs here, so showIcon is false during init and iconView stays
		// null for this constructor.
		initAttrs(context, null);
		updateAll();
	}

	public SettingTitleView(Context context, AttributeSet attrs) {

		super(context, attrs);
		// Attributes come first so that showIcon is known when init decides whether to create the
		// icon.
		initAttrs(context, attrs);
		init(context);
		updateAll();
	}

	public SettingTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
		init(context);
		updateAll();
	}

	@TargetApi(21)
	public SettingTitleView(Context context, AttributeSet attrs, int defStyle,
			int defStyle2) {
		super(context, attrs, defStyle, defStyle2);
		initAttrs(context, attrs);
		init(context);
		updateAll();
	}

	public void updateAll() {
		updateImage(imageRes);
		updateText(nameRes);
		updateIcon(iconRes);
		setShowIcon(showIcon);
	}

	private void initAttrs(Context context, AttributeSet attributeSet) {
		try {
			// Indices 0 to 3 are read as image, title, icon and show-flag, with defaults
			// ic_launcher, app_name, ic_right and false. On an exception, the fields keep their
			// initial 0/false values.
			TypedArray localTypedArray = context.obtainStyledAttributes(
					attributeSet, R.styleable.SettingTitleView);

			this.imageRes = localTypedArray.getResourceId(0,
					R.drawable.ic_launcher);
			this.iconRes = localTypedArray.getResourceId(2,
					R.drawable.ic_right);
			this.showIcon = localTypedArray.getBoolean(3, false);
			this.nameRes = localTypedArray.getResourceId(1, R.string.app_name);
			localTypedArray.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int l_p10 = UIUtil.dip2px(10);
		imgView = new ImageView(context);
		UIUtil.dip2px(25);
		LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		imgParams.leftMargin = UIUtil.dip2px(25);
		imgParams.rightMargin = UIUtil.dip2px(25);
		addView(imgView, imgParams);

		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(0, l_p10, l_p10, l_p10);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The negative margin pulls the text back into the image's 25dp right margin, leaving a
		// visible gap of 25 − 17 = 8dp.
		textParams.leftMargin = UIUtil.dip2px(-17);
		// Weight 1 lets the title take whatever width remains between the image and the trailing
		// icon.
		textParams.weight = 1;
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		textView.setTextColor(context.getResources().getColor(R.color.inves_color));
		addView(textView, textParams);


		if (showIcon) {
			iconView = new ImageView(context);
			// The icon reuses imgParams, so it gets the same 25dp left and right margins as the
			// leading image.
			addView(iconView, imgParams);
		}
	}

	public void updateImage(int imageResID) {
		imageRes = imageResID;
		imgView.setImageResource(imageRes);
	}

	public void updateText(int text) {
		nameRes = text;
		textView.setText(nameRes);
	}

	/**
	 * Sets the text directly without touching nameRes, so a later updateAll or updateText restores
	 * the resource title.
	 */
	public void setTitle(String text) {
		textView.setText(text);
	}
	
	public void setShowIcon(boolean showIcon) {
		this.showIcon = showIcon;
		// iconView is non-null only if showIcon was true when init ran.
		if (iconView != null) {
			iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
		}
	}
	
	
	public void updateIcon(int iconResId) {
		iconRes = iconResId;
		if (iconView != null) {
			iconView.setImageResource(iconRes);
		}
	}
}
