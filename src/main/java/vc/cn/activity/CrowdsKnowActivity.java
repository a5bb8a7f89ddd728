/*
 * Builds the same tab-pager screen as the appointment lists, but by hand with findViewById and
 * with plain views instead of fragments: each BasePager makes its view through initView, and
 * ViewPaperAdapter shows them in order. The radio buttons get their labels here, in the same order
 * as the pagers array, and the radio group and pager keep each other in step through two
 * listeners.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

import vc.cn.R;
import vc.cn.adapter.ViewPaperAdapter;
import vc.cn.pager.BasePager;
import vc.cn.pager.CrowdsNeed;
import vc.cn.pager.CrowdsProgress;
import vc.cn.pager.GetCrowds;
import vc.cn.presenter.IAmayaPresenter;

/**
 * 合投须知：合投须知 / 投资须知 / 合投流程 三个网页（vc.cn.pager 的三个页面）。
 */
public class CrowdsKnowActivity extends BaseActivity {

    private RadioGroup rgTab;
    private ViewPager vpTab;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        setTitle("合投须知");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Looked up by hand, as this activity has no ButterKnife binding.
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        vpTab = (ViewPager) findViewById(R.id.vp_tab);
        ((RadioButton) findViewById(R.id.rb_tab_one)).setText("合投须知");
        ((RadioButton) findViewById(R.id.rb_tab_two)).setText("投资须知");
        ((RadioButton) findViewById(R.id.rb_tab_three)).setText("合投流程");
        // Array order is page order and must match the order of the buttons labelled above.
        BasePager[] pagers = {new GetCrowds(this), new CrowdsNeed(this), new CrowdsProgress(this)};
        ArrayList<View> views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (BasePager pager : pagers) {
            // Each pager inflates its view once, here, before the adapter exists.
            views.add(pager.initView(inflater));
        }
        vpTab.setAdapter(new ViewPaperAdapter(views));
        // A limit equal to the page count (3) keeps every page attached, so swiping never drops a
        // loaded page.
        vpTab.setOffscreenPageLimit(views.size());
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button child index to page index, e.g. the second button shows CrowdsNeed's
                // view.
                vpTab.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Checking the button for the shown page fires onCheckedChanged, which asks for the page
        // already shown and so changes nothing.
        vpTab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgTab.getChildAt(position)).setChecked(true);
            }
        });
    }
}
