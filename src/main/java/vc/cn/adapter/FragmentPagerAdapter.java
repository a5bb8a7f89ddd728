/*
 * Feeds a ViewPager from a caller-supplied list of fragments: getItem returns the fragment at a
 * position and getCount the list size. The list is held by reference, so add, setFragmentsList and
 * the clear methods change what the pager reads. None of them notifies the pager, so callers must
 * call notifyDataSetChanged themselves.
 */
package vc.cn.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 自定义FragmentPagerAdapter作为ViewPager也适配器
 *
 */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Fragment页面列表
     */
    private List<Fragment> fragmentsList;

    /**
     * This constructor leaves the list null, so setFragmentsList must be called before the pager
     * asks for a count or an item.
     */
    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 构造函数
     * @param fm FragmentManager
     * @param fragments 页面列表
     */
    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentsList = fragments;
    }

    /**
     * 获取页面列表
     * @return 页面列表
     */
    public List<Fragment> getFragmentsList() {
        return fragmentsList;
    }

    /**
     * 设置页面列表
     * @param fragmentsList 页面列表
     */
    public void setFragmentsList(List<Fragment> fragmentsList) {
        this.fragmentsList = fragmentsList;
    }

    /**
     * 获取页面个数
     */
    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    /**
     * 增加页面
     * @param fragment 页面
     */
    public void add(Fragment fragment) {
        fragmentsList.add(fragment);
    }

    /**
     * 在指定位置增加页面
     * @param positon 位置
     * @param fragment 页面
     */
    public void add(int positon, Fragment fragment) {
        fragmentsList.add(positon, fragment);
    }

    /**
     * 获取指定位置的页面
     */
    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // The base class reports every page as unchanged, so existing pages keep their positions
        // after notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    public void onDesctroy() {
        // The null check lets this run even when no list was ever set.
        if (fragmentsList != null) {
            fragmentsList.clear();
        }
    }

    public void onDestory() {
        // Clears the same shared list but without a null check, so a list must have been set
        // first.
        fragmentsList.clear();
    }
}
