/*
 * Hosts every subclass's layout inside a shared base layout that stacks an AmayaTitleLayout over a
 * FrameLayout content host. Both setContentView overloads inflate that base layout, put the
 * caller's view into the host, raise the title bar above it and pad the content's top by the title
 * height so content starts below the bar; setTitleOverlay later toggles that padding. The
 * remaining methods forward to the title bar found during setContentView, so they need
 * setContentView to have run first, since titleLayout is null until then.
 */
package vc.cn.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.util.UIUtil;
import vc.cn.view.AmayaTitleLayout;

public abstract class BaseTitleActivity extends AppCompatActivity {
    /**
     * 标题导航栏（top）
     */
    private AmayaTitleLayout titleLayout;
    public TextView toolTitle;
    private View content;
    private int dp48;

    /**
     * 默认padding top 为标题栏高度 需要内容绘制在标题栏下方时 将padding top 设为0
     */
    @Override
    public void setContentView(int layoutResID) {
        //这里加载一个 放置自定义content的资源文件
        super.setContentView(R.layout.activity_base_layout);
        //自定义content
        content = LayoutInflater.from(this).inflate(layoutResID, null);
        // Inflated with a null parent, so the root's layout_ attributes are dropped and the
        // FrameLayout's default params apply once it is added below.
        content.setId(R.id.base_content_id);

        // Title height in pixels from the dimension resource; it is the top padding used whenever
        // content must sit below the bar.
        dp48 = getResources().getDimensionPixelOffset(R.dimen.amaya_base_title_height);

        titleLayout = (AmayaTitleLayout) findViewById(R.id.base_main_title);
        FrameLayout tv = (FrameLayout) findViewById(R.id.base_main_content);
        tv.addView(content);

        // Raising the title bar within the shared parent makes it draw over the content, which is
        // what lets overlay mode place content beneath the bar.
        tv.getParent().bringChildToFront(titleLayout);
        // Defaults every screen to content below the bar; subclasses call setTitleOverlay(true)
        // afterwards to opt out.
        setTitleOverlay(false);
    }

    /**
     * 默认padding top 为标题栏高度 需要内容绘制在标题栏下方时 将padding top 设为0
     * 此时padding设置在放置自定义content的容器上
     */
    @Override
    public void setContentView(View view) {
        //这里加载一个 放置自定义content的资源文件
        super.setContentView(R.layout.activity_base_layout);
        view.setId(R.id.base_content_id);
        dp48 = getResources().getDimensionPixelOffset(R.dimen.amaya_base_title_height);
        titleLayout = (AmayaTitleLayout) findViewById(R.id.base_main_title);
        // Unlike the layout-id overload, content here is the host container, so the padding
        // applies to the container and the caller's own view padding stays untouched.
        content = (FrameLayout) findViewById(R.id.base_main_content);
        ((FrameLayout) content).addView(view);

        content.getParent().bringChildToFront(titleLayout);
        setTitleOverlay(false);
    }

    /**
     * @param overlay 是否在ToolBar下方绘制
     */
    public void setTitleOverlay(boolean overlay) {
        // Left, right and bottom are forced to 0, replacing any padding the view had. With a title
        // height of 144 px, overlay false gives top padding 144 and overlay true gives 0.
        content.setPadding(0, overlay ? 0 : dp48, 0, 0);
    }

    public void hideToolBar() {
    }

    public void setCenterTitle(String title) {
    }

    public void setTitle(String title) {
        titleLayout.setTitle(title);
    }

    @Override
    public void setTitle(int title) {
        titleLayout.setTitle(title);
    }

    public void settTitleBackgroundColor(int color){
        titleLayout.setBackgroundColor(color);
    }

    public ImageView addItemImage(boolean left, boolean isAdd, int drawableId, View.OnClickListener onClickListener) {
        return titleLayout.addItemImage(left, isAdd, drawableId, onClickListener);
    }
    /**
     * Same as addItemImage but always uses the icon_return drawable.
     */
    public ImageView addItemImage2(boolean left, boolean isAdd, View.OnClickListener onClickListener) {
        return titleLayout.addItemImage(left, isAdd, R.drawable.icon_return, onClickListener);
    }

    public ImageView addItemImage(boolean left, boolean isAdd, ImageView imageView, View.OnClickListener onClickListener) {
        return titleLayout.addItemImage(left, isAdd, imageView, onClickListener);
    }

    public TextView addItemText(boolean left, boolean isAdd, int resId, View.OnClickListener onClickListener) {
        return titleLayout.addItemText(left, isAdd, resId, onClickListener);
    }

    public TextView addItemText(boolean left, boolean isAdd, TextView textView, View.OnClickListener onClickListener) {
        return titleLayout.addItemText(left, isAdd, textView, onClickListener);
    }

    /**
     * 显示左侧或右侧标题视图
     */
    public void showTitleView(boolean left) {
        titleLayout.showTitleView(left);
    }

    public void hideTitleView(boolean left) {
        titleLayout.hideTitleView(left);
    }

    public void setSubTitle(int resId) {
        titleLayout.setSubTitle(resId);
    }

    public void setSubTitle(String subTitle) {
        titleLayout.setSubTitle(subTitle);
    }

    /**
     * Sets both sides at once; in the title layout calls, true addresses the left side and false
     * the right.
     */
    public void showTitleView(boolean left, boolean right) {
        if (left) {
            titleLayout.showTitleView(true);
        } else {
            titleLayout.hideTitleView(true);
        }
        if (right) {
            titleLayout.showTitleView(false);
        } else {
            titleLayout.hideTitleView(false);
        }
    }

    /**
     * 隐藏、显示TitleLayout
     */
    public void showTitleLayout() {
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * GONE frees the bar's space, but the content's top padding stays until setTitleOverlay(true)
     * is called.
     */
    public void hideTitleLayout() {
        titleLayout.setVisibility(View.GONE);
    }

    public AmayaTitleLayout getTitleLayout() {
        return titleLayout;
    }

    /**
     * 创建右侧文字视图
     */
    public TextView addRightView(Context context, String message) {
        // Builds the view but attaches it nowhere; the caller must add it, for example through
        // addItemText or addRightGroupView.
        TextView title = new TextView(context);
        title.setTextSize(UIUtil.dip2sp(16));
        title.setTextColor(context.getResources().getColor(R.color.white));
        title.setText(message);
        return title;
    }

    public View addRightGroupView(Context context, View view, View.OnClickListener onClickListener){
        return titleLayout.addRightGroupView(context, view, onClickListener);
    }
}
