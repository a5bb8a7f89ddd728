/*
 * Opens a small dropdown menu next to a "more" icon as soon as it is constructed. A tap on any of
 * its four entries launches MainActivity with a "popupMore" extra that names the entry. The
 * LinearLayout only holds the window and the context used for the launch.
 */
package vc.cn.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.activity.MainActivity;
import vc.cn.activity.XApplication;

public class PopMore extends LinearLayout implements View.OnClickListener {
    private ImageView ivMore;
    private PopupWindow pw;
     Context context;

    public PopMore(Context context, ImageView more) {
        super(context);
        this.ivMore = more;
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with the application context, while the launch below uses the context passed to
        // the constructor.
        View rootView = View.inflate(XApplication.getContext(), R.layout.popu_more, null);
        TextView tv_program = (TextView) rootView.findViewById(R.id.tv_program);
        TextView tv_investors = (TextView) rootView.findViewById(R.id.tv_investors);
        TextView tv_opinion = (TextView) rootView.findViewById(R.id.tv_opinion);
        TextView tv_mine = (TextView) rootView.findViewById(R.id.tv_mine);
        tv_program.setOnClickListener(this);
        tv_investors.setOnClickListener(this);
        tv_opinion.setOnClickListener(this);
        tv_mine.setOnClickListener(this);

        pw = new PopupWindow(rootView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);
        // Focusable, touchable outside and given a background, so a tap outside the menu can close
        // it.
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setAnimationStyle(R.anim.umeng_socialize_fade_in);
        // Shown at once, with an x offset equal to the full screen width, which pushes the menu as
        // far right as the screen allows.
        pw.showAsDropDown(ivMore, XApplication.getInstance().getScreenWidth(), 0);

    }

    @Override
    public void onClick(View v) {
        // Only the four entries have this listener, so one of the cases always sets intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_investors:
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("popupMore","investorsPop");
                break;
            case R.id.tv_program:
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("popupMore","programPop");
                break;
            case R.id.tv_opinion:
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("popupMore","opinionPop");
                break;
            case R.id.tv_mine:
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("popupMore","minePop");
                break;
        }
        // The menu closes before the launch. The extra value ("investorsPop", "programPop",
        // "opinionPop" or "minePop") tells MainActivity which entry was picked.
        pw.dismiss();
        context.startActivity(intent);
    }
}
