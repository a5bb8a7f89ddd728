/*
 * Shows a four-page welcome pager whose images depend on the app channel. The user moves on to the
 * pre-login screen either by tapping the button that appears on the last page or by dragging left
 * on that page. The page listener records currentPosition, which the touch listener checks.
 * isFlipp makes the swipe route fire at most once per activity instance.
 */
package vc.cn.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import vc.cn.R;
import vc.cn.adapter.ViewPaperAdapter;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ActivityUtils;

public class WelcomeActivity extends TouristBaseActivity implements View.OnTouchListener {
    @Bind(R.id.WelcomePage)
    ViewPager mViewPager;
    @Bind(R.id.iv_btn)
    ImageButton ivBtn;
    /**
     * X position of the latest ACTION_DOWN, truncated to a whole pixel by the int cast in onTouch.
     */
    float currentX;
    private ArrayList<View> views;
    private ViewPaperAdapter vpAdapter;
    private boolean isFlipp = false;
    /**
     * Stays -1 until the pager reports a selected page, so a swipe cannot navigate before then.
     */
    private int currentPosition = -1;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Translucent status and navigation bars are requested only on API 19 and above, where
        // these flags exist.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ButterKnife.bind(this);
        setTitleOverlay(true);
        hideTitleLayout();
        intiViews();
        initData();
    }

    private void intiViews() {
        View view1 = View.inflate(this, R.layout.guide_view, null);
        View view2 = View.inflate(this, R.layout.guide_view, null);
        View view3 = View.inflate(this, R.layout.guide_view, null);
        View view4 = View.inflate(this, R.layout.guide_view, null);
        // Channels other than xiaomi and huawei fall back to the default images.
        String channelName = ActivityUtils.getChannelName(this);
        int backgound1 = 0;
        int backgound2 = 0;
        int backgound3 = 0;
        int backgound4 = 0;
        if ("xiaomi".equals(channelName)) {
            backgound1 = R.drawable.bg_welcome_xiaomi1;
            backgound2 = R.drawable.bg_welcome_xiaomi2;
            backgound3 = R.drawable.bg_welcome_xiaomi3;
            backgound4 = R.drawable.bg_welcome_xiaomi4;

        } else if ("huawei".equals(channelName)) {
            backgound1 = R.drawable.bg_welcome_huawei1;
            backgound2 = R.drawable.bg_welcome_huawei2;
            backgound3 = R.drawable.bg_welcome_huawei3;
            backgound4 = R.drawable.bg_welcome_huawei4;

        } else {
            backgound1 = R.drawable.bg_welcome1;
            backgound2 = R.drawable.bg_welcome2;
            backgound3 = R.drawable.bg_welcome3;
            backgound4 = R.drawable.bg_welcome4;
        }
        ((ImageView) view1.findViewById(R.id.tv_pic)).setImageResource(backgound1);
        ((ImageView) view2.findViewById(R.id.tv_pic)).setImageResource(backgound2);
        ((ImageView) view3.findViewById(R.id.tv_pic)).setImageResource(backgound3);
        ((ImageView) view4.findViewById(R.id.tv_pic)).setImageResource(backgound4);
        views = new ArrayList<View>();
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        vpAdapter = new ViewPaperAdapter(views);
        // The limit equals the page count, so the pager keeps all four pages alive instead of
        // recreating them.
        mViewPager.setOffscreenPageLimit(views.size());
        mViewPager.setAdapter(vpAdapter);
    }

    protected void initData() {
        mViewPager.setOnTouchListener(this);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Index 3 is the last of the four pages, and the button shows only there.
                if (position == 3) {
                    ivBtn.setVisibility(View.VISIBLE);
                } else {
                    ivBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Returns false so the pager still receives every event and scrolls normally. A leftward drag
     * of more than 100 pixels from the touch-down point while on the last page opens pre-login.
     * For example, a down at x=500 and a move to x=380 gives 120, which is over 100 and triggers
     * it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    currentX = (int) event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (currentX - event.getX() > 100) {
                        if (currentPosition == views.size() - 1 && !isFlipp) {
                            // Set before navigating so that later move events in the same drag do
                            // not open the screen again.
                            isFlipp = true;
                            ActivityUtils.getInstance().enterPreLogin(this);

                        }
                    }
                    break;
                default:

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @OnClick(R.id.iv_btn)
    public void OnClick(View v) {
        // The button path neither checks nor sets isFlipp.
        ActivityUtils.getInstance().enterPreLogin(this);
    }

}
