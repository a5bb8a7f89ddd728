package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.adapter.FragmentPagerAdapter;
import vc.cn.fragment.CrowdsStatusFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.view.MshSegment;

/**
 * Shows two pages built from the same fragment type. The segment control and the ViewPager each
 * move the other, so a tap and a swipe end on the same page.
 */
public class PayMineActivity extends BaseActivity {

    @Bind(R.id.fl_container)
    FrameLayout fl_container;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Not bound by ButterKnife. It is created in initData and added to fl_container, so unbind
     * never clears it.
     */
    MshSegment segment;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    private FragmentPagerAdapter fragmentAdapter;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_mine);
        // Paired with the unregister in onDestroy. CrowdsListEvent is delivered only while the
        // activity is registered.
        EventBus.getDefault().register(this);
        // Must run before initData, which uses the bound toolbar, fl_container and viewPager.
        ButterKnife.bind(this);
        setTitleOverlay(true);
        hideTitleLayout();
        initData();
    }


    private void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        segment = new MshSegment(PayMineActivity.this);
        segment.setSegmentText2("未付款", "已付款");
        fl_container.addView(segment);
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        CrowdsStatusFragment recommentFragment = new CrowdsStatusFragment();
        CrowdsStatusFragment subscriptionFragment = new CrowdsStatusFragment();
        // each page reads its tab from the "position" argument: 0 unpaid, 1 paid
        Bundle unpaid = new Bundle(), paid = new Bundle();
        unpaid.putInt("position", 0);
        paid.putInt("position", 1);
        recommentFragment.setArguments(unpaid);
        subscriptionFragment.setArguments(paid);
        // List order sets page order. Page 0 goes with the first segment text and page 1 with the
        // second.
        fragmentList.add(recommentFragment);
        fragmentList.add(subscriptionFragment);
        fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 exist. Any other position leaves the segment unchanged.
                if (position == 0) {
                    segment.setCurrentSegment(0);
                } else if (position == 1) {
                    segment.setCurrentSegment(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        segment.setOnSegmentViewClickListener(new MshSegment.onSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View view, int position) {
                // Taps on the segment move the pager with an animated scroll.
                if (position == 0) {
                    viewPager.setCurrentItem(0, true);
                } else if (1 == position) {
                    viewPager.setCurrentItem(1, true);
                }
            }
        });
    }
    /**
     * Every CrowdsListEvent moves to the second page, whatever page is showing.
     */
    public void onEventMainThread(AmayaEvent.CrowdsListEvent event) {
        viewPager.setCurrentItem(1,true);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pay_mine, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each of the four menu items opens MainActivity with a "popupMore" extra that names a
        // popup. Any other id goes to the superclass.
        Intent intent;

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_program) {
            intent = new Intent(PayMineActivity.this, MainActivity.class);
            intent.putExtra("popupMore", "programPop");
            startActivity(intent);
            return true;

        } else if (id == R.id.action_investors) {
            intent = new Intent(PayMineActivity.this, MainActivity.class);
            intent.putExtra("popupMore", "investorsPop");
            startActivity(intent);
            return true;

        } else if (id == R.id.action_opinion) {
            intent = new Intent(PayMineActivity.this, MainActivity.class);
            intent.putExtra("popupMore", "opinionPop");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_mine) {
            intent = new Intent(PayMineActivity.this, MainActivity.class);
            intent.putExtra("popupMore", "minePop");
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The back icon only closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
