/*
 * Reuses the whole tab-pager screen of AppointInvestorsActivity and overrides only its two hooks,
 * so the title and pages differ while tabs, events and navigation are inherited.
 */
package vc.cn.activity;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import vc.cn.fragment.KeepCommentFragment;
import vc.cn.fragment.KeepFinishFragment;
import vc.cn.fragment.KeepHandleFragment;

/**
 * 投资人收到的点评邀请：待处理 / 待点评 / 已完成。
 */
public class AppointEntresActivity extends AppointInvestorsActivity {

    @Override
    protected String title() {
        return "约我的创业者";
    }

    @Override
    protected List<Fragment> fragments() {
        // List order is page order, and so the index that the tabs and CurrentItemEvent select.
        List<Fragment> list = new ArrayList<>();
        list.add(new KeepHandleFragment());
        list.add(new KeepCommentFragment());
        list.add(new KeepFinishFragment());
        return list;
    }
}
