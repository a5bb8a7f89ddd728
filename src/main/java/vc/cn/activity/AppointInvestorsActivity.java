/*
 * Builds a three-page tab screen: onCreate inflates activity_tab_pager, binds rgTab and vpTab
 * through ButterKnife, then fills the pager from the fragments() hook under the title() hook, both
 * of which a subclass may override. The radio group and the pager follow each other: checking a
 * button selects the page at that button's child index, and selecting a page checks the button at
 * that index. The activity registers with EventBus before building the pager.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.adapter.FragmentPagerAdapter;
import vc.cn.fragment.StayCommentFragment;
import vc.cn.fragment.StayFinishFragment;
import vc.cn.fragment.StayUnderWayFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;

/**
 * 创业者约投资人的订单：待处理 / 待点评 / 已完成 三个标签页。
 * CurrentItemEvent (posted after a comment is sent) switches the page; opening it posts NotificationEvent(false).
 */
public class AppointInvestorsActivity extends BaseActivity {

    @Bind(R.id.rg_tab)
    RadioGroup rgTab;
    @Bind(R.id.vp_tab)
    ViewPager vpTab;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    /**
     * Hook read once in onCreate; subclasses return their own title.
     */
    protected String title() {
        return "约投资人";
    }

    /**
     * Each page position needs a RadioButton at the same child index of rgTab, since
     * onPageSelected checks that child.
     */
    protected List<Fragment> fragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new StayUnderWayFragment());
        list.add(new StayCommentFragment());
        list.add(new StayFinishFragment());
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The orders hold the new comment an invite_comment push told of: MainActivity's mark goes.
        EventBus.getDefault().post(new AmayaEvent.NotificationEvent(false));
        setTitle(title());
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vpTab.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments()));
        // A limit of 2 with three pages keeps every fragment alive, so switching tabs never
        // recreates a page.
        vpTab.setOffscreenPageLimit(2);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked id into its child position; e.g. the third button (index 2)
                // shows the third fragment.
                vpTab.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Checking the button fires onCheckedChanged, which asks for the page already shown;
        // ViewPager ignores that, so the two listeners do not loop.
        vpTab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgTab.getChildAt(position)).setChecked(true);
            }
        });
    }

    /**
     * Runs on the main thread; ViewPager clamps a position outside the page range, and the page
     * listener then moves the tab.
     */
    public void onEventMainThread(AmayaEvent.CurrentItemEvent event) {
        vpTab.setCurrentItem(event.position);
    }
}
