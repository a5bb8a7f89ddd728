/*
 * Builds a colored title bar as a horizontal row of three containers. The left and right
 * containers hold action buttons. The center column holds a single-line title above an optional
 * subtitle. Every constructor runs initView, so the public methods can rely on these fields being
 * set. Callers fill the bar by setting title text and adding image or text buttons to either side:
 * one boolean picks the side (true for left) and another clears that side first. Either side
 * container can also be slid out or in through AnimUtil while the title stays put.
 */
package vc.cn.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.util.AnimUtil;
import vc.cn.util.UIUtil;

/**
 * 界面标题的View
 */
public class AmayaTitleLayout extends LinearLayout{
    /**
     * Side containers for added buttons; both get the same weighted LayoutParams, so they take
     * equal shares of the width the center column leaves.
     */
    private LinearLayout leftLayout,rightLayout;
    private TextView     titleView,subTitleView;

    public AmayaTitleLayout(Context context) {
        super(context);
        initView(context);
    }

    public AmayaTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AmayaTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public AmayaTitleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 初始化布局，分三部分，左中右，左右是图片、文字内容，采用LinearLayout加载
     */
    @SuppressWarnings("deprecation")
    private void initView(Context context){

	    // Shared by the left and right containers: equal weight 1 on each keeps the center column
	    // between two sides of equal width. The 8dp right margin applies to both sides.
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
			    LayoutParams.MATCH_PARENT);
		params.weight = 1;
		params.rightMargin = UIUtil.dip2px(8);
		//左边的布局
		leftLayout = new LinearLayout(context);
		leftLayout.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		leftLayout.setPadding(15, 0, 0, 0);
		leftLayout.setOrientation(LinearLayout.HORIZONTAL);
	    addView(leftLayout,params);
	    //中间的布局
		LinearLayout centerLayout = new LinearLayout(context);
		centerLayout.setOrientation(LinearLayout.VERTICAL);
		centerLayout.setGravity(Gravity.CENTER);
		//标题
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		titleView.setMaxLines(1);
		// Setting min and max width to the same 160dp fixes the title width. Long titles are cut
		// to one line ending in an ellipsis instead of pushing into the side areas.
		titleView.setMinWidth(UIUtil.dip2px(160));
		titleView.setMaxWidth(UIUtil.dip2px(160));
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setTextColor(getResources().getColor(R.color.white));
		centerLayout.addView(titleView);
		//子标题
		subTitleView = new TextView(context);
		subTitleView.setGravity(Gravity.CENTER);
		subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		subTitleView.setTextColor(getResources().getColor(R.color.white_little));
		centerLayout.addView(subTitleView);
		addView(centerLayout, new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		// The subtitle starts hidden. Only setSubTitle with non-empty text shows it, so by default
		// the title alone sits in the center column.
		subTitleView.setVisibility(GONE);
		//右边的布局
		rightLayout = new LinearLayout(context);
		rightLayout.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		rightLayout.setOrientation(LinearLayout.HORIZONTAL);
		rightLayout.setPadding(0, 0, 15, 0);
		addView(rightLayout,params);
		//背景颜色
		setBackgroundColor(getResources().getColor(R.color.active_colors));
    }

    /**
     * 设置标题内容
     */
    public void setTitle(int title){
	// Resolves the string resource and delegates, so both overloads end in the same TextView
	// update.
	setTitle(getResources().getString(title));
    }

    public void setTitle(String title){
	titleView.setText(title);
    }

    /**
     * 设置子标题
     */
    public void setSubTitle(int subTitle) {
	setSubTitle(getResources().getString(subTitle));
    }

    /**
     * 设置子标题内容 无内容隐藏控件，有内容则显示控件
     */
    public void setSubTitle(String subTitle) {
	// Null or empty text hides the view instead of leaving a blank line under the title. The
	// earlier text stays in the hidden view.
	if (TextUtils.isEmpty(subTitle)) {
		subTitleView.setVisibility(GONE);
	} else {
		subTitleView.setVisibility(VISIBLE);
		subTitleView.setText(subTitle);
	}
    }

    /**
     * 添加一个图片的按钮，natural:是否是标题的左边
     * clear:是否将之前加入的按钮全部删掉 res:图片资源 listener:点击监听事件
     */
    public ImageView addItemImage(boolean natural,boolean clear,int res,View.OnClickListener listener) {
		// Builds a padded, wrap-content ImageView from the drawable id, then follows the same
		// placement rules as the ImageView overload.
		ImageView imgView = generateImageView(res);
		return addItemImage(natural,clear,imgView,listener);
    }

    public ImageView addItemImage(boolean natural, boolean clear, ImageView imageView, View.OnClickListener listener){
	    // On the left side the listener goes on the whole left container, so a tap anywhere in it
	    // fires and the image itself gets none; each left call replaces that container's listener.
	    // On the right side only the image gets the listener.
	    if (natural){
		    leftLayout.setOnClickListener(listener);
	    }else {
		    imageView.setOnClickListener(listener);
	    }
        if (natural){
	    // With clear set, every earlier view on that side is removed first, so two calls with
	    // clear true leave one button. With clear false, buttons stack in call order.
	    if (clear){
		leftLayout.removeAllViews();
	    }
	    leftLayout.addView(imageView);
        }else {
	    if (clear){
		rightLayout.removeAllViews();
	    }
	    rightLayout.addView(imageView);
        }
	    return imageView;
    }

    /**
     * 创建一个图片按钮，res：是图片的资源id
     */
    private ImageView generateImageView(int res){
	    ImageView imgView = new ImageView(getContext());
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
			    LayoutParams.WRAP_CONTENT);
	    imgView.setLayoutParams(lp);
	    // Left padding only, in raw pixels, so consecutive images are spaced apart.
	    imgView.setPadding(20, 0, 0, 0);
	    imgView.setImageResource(res);
	    return imgView;
    }

    public TextView addItemText(boolean natural, boolean clear, TextView textView, View.OnClickListener listener) {
	    // Unlike the image variant, the listener always goes on the text view itself on both
	    // sides.
	    textView.setOnClickListener(listener);
	    if (natural) {
		    if (clear) {
			    leftLayout.removeAllViews();
		    }
		    leftLayout.addView(textView);
	    } else {
		    if (clear) {
			    rightLayout.removeAllViews();
		    }
		    rightLayout.addView(textView);
	    }
	    return textView;
    }

    /**
     * 添加一个文字按钮，natural:是否是标题的左边
     * clear:是否将之前加入的按钮全部删掉 text:文字资源 listener:点击监听事件
     */
    public TextView addItemText( boolean natural,boolean clear,int text, View.OnClickListener listener) {
	    TextView textView = generateTextView(text);
	    return addItemText(natural, clear, textView,listener);
    }
    /**
     * Replaces the whole right side with a caller-inflated group. The view must contain iv_phone
     * and iv_message image views, which both get the same listener, because each is looked up and
     * cast before use.
     */
    public View addRightGroupView(Context context, View view, View.OnClickListener listener) {
	    ImageView iv_phone = (ImageView) view.findViewById(R.id.iv_phone);
	    iv_phone.setOnClickListener(listener);
	    ImageView iv_message = (ImageView) view.findViewById(R.id.iv_message);
	    iv_message.setOnClickListener(listener);
	    rightLayout.removeAllViews();
	    rightLayout.addView(view);
	    return view;
    }

    /**
     * 创建一个居中的文本按钮
     */
    private TextView generateTextView(int text){
	    TextView textView = new TextView(getContext());
	    textView.setGravity(Gravity.CENTER);
	    return textView;
    }

    /**
     * 隐藏标题view,默认用有左右移动消失,natural 是否是左边，true 为左边，false为右边。
     */
    public void hideTitleView(boolean natural){
	    if(natural){
		    // Skips the animation when the side is already INVISIBLE, so repeated calls don't
		    // replay the slide-out.
		    if (leftLayout.getVisibility() != View.INVISIBLE)
			    AnimUtil.hideView(leftLayout,View.INVISIBLE,R.anim.slide_out_left,false,null);
	    } else {
		    if (rightLayout.getVisibility() != View.INVISIBLE)
			    AnimUtil.hideView(rightLayout,View.INVISIBLE,R.anim.slide_out_right,false,null);
	    }
    }

    /**
     * 显示标题view，默认向左右移动出现,natural 是否是左边，true 为左边，false为右边。
     */
    public void showTitleView(boolean natural){
	    if(natural){
		    // Animates only when the side is not already VISIBLE, so a side that is already shown
		    // doesn't slide in again.
		    if (leftLayout.getVisibility() != View.VISIBLE)
			    AnimUtil.showView(leftLayout,View.INVISIBLE,R.anim.slide_in_left,null);
	    }else {
		    if (rightLayout.getVisibility() != View.VISIBLE)
			    AnimUtil.showView(rightLayout,View.INVISIBLE,R.anim.slide_in_right,null);
	    }
    }
}
