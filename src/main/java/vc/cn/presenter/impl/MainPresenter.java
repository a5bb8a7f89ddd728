/*
 * Drives the main screen: a ViewPager of five fragments kept in step with five tab views in
 * tabParent, plus a title bar whose text and right-hand image change per page. onCreate must run
 * first to bind the views and build the title-bar items; showDefaultFragment(true) then creates
 * the fragments, adapter and page listener. Tab clicks and page swipes both end in onTabClick,
 * which moves the highlight, switches the pager and calls updateTitleView. onPageSelected maps a
 * page to tabParent's child at the same index, so the tab children must be in page order. onClick
 * handles the subscribe toggle and the buttons that open ReplyActivity, PraisedActivity and
 * AppointInvestorsActivity.
 */
package vc.cn.presenter.impl;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import vc.cn.R;
import vc.cn.activity.AppointInvestorsActivity;
import vc.cn.activity.BaseActivity;
import vc.cn.activity.PraisedActivity;
import vc.cn.activity.ReplyActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.FragmentPagerAdapter;
import vc.cn.fragment.FragmentHome;
import vc.cn.fragment.FragmentInvestor;
import vc.cn.fragment.FragmentMessage;
import vc.cn.fragment.FragmentMine;
import vc.cn.fragment.FragmentOpinion;
import vc.cn.fragment.FragmentStartup;
import vc.cn.model.MainModel;
import vc.cn.presenter.IMainPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.UmengClick;

public class MainPresenter extends AmayaPresenter implements IMainPresenter, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Pager positions. initFragments adds the fragments in this order and onPageSelected uses the
     * same number as the child index in tabParent, so tab 0 is page 0 through tab 4 is page 4.
     */
    private static final int FRAGMENT_INDEX_1 = 0;
    private static final int FRAGMENT_INDEX_2 = 1;
    private static final int FRAGMENT_INDEX_3 = 2;
    private static final int FRAGMENT_INDEX_4 = 3;
    private static final int FRAGMENT_INDEX_5 = 4;
    private int currentPageIndex = 0;
    /**
     * The tab view that is currently highlighted; onTabClick compares against it by identity to
     * ignore a repeat click.
     */
    private View lastView;
    private FragmentPagerAdapter adapter;
    private Fragment opinion, mine, startUp;
    private ImageView searchView, lingView;
    /**
     * Records which background the subscribe view shows, because onClick decides the direction of
     * the toggle from this value rather than from the view.
     */
    private int subcribBgRes;
    int title;
    private TextView subcribeView;
    private ColorStateList subcribTxtColorNormal, subcribTxtColorFocus;
    /**
     * Set through notify and read only when the title for page 2 is built, to choose lingdang2 or
     * lingdang3.
     */
    private boolean flags;
    /**
     * Page chosen by the last onTabClick. It persists between calls, so a click that sets no new
     * index reuses the previous one.
     */
    private int pageIndex;
    private PopupWindow pw;
    private View inflate;
    private int repliesCount, praisedCount;
    private LinearLayout ll_commnet, ll_zan, ll_reply;
    private TextView tv_relpy_count, tv_zan_count;
    private FrameLayout frameLayout;

    public MainPresenter() {
        subcribBgRes = R.drawable.tab_subcribe_normal_selector;
        flags = false;
        pageIndex = 0;
    }

    @Bind(R.id.amaya_main_pager)
    ViewPager mViewPager;

    @Bind(R.id.amaya_tab_parent)
    LinearLayout tabParent;

    @Override
    public void onCreate(BaseActivity context) {
        super.onCreate(context);
        // Fills mViewPager and tabParent and attaches the tab click listeners; it must run before
        // showDefaultFragment, which reads both fields.
        ButterKnife.bind(this, context);
        mActivity.setTitle(R.string.startup);
        // Both views are built before the addItem calls below, which take them as arguments; the
        // subscribe view starts hidden with GONE.
        initSearchView();
        initSubcribeView();
        mActivity.addItemText(true, true, subcribeView, this);
        mActivity.addItemImage(false, true, searchView, this);
        mActivity.setTitleOverlay(true);
        mActivity.hideTitleLayout();
    }

    @Override
    public void onDestroy() {
        // Drops the activity, adapter and bound views; any later call that reaches them, such as
        // setCurrentPage or onPageSelected, throws NullPointerException.
        mActivity = null;
        adapter = null;
        tabParent = null;
        mViewPager = null;
    }

    /**
     * Example: pageIndex 2 with flags true gives title R.string.opinion, image lingdang2 and id
     * id_tab_main_ling. Pages 3 and 4 change only the image, so searchView keeps whatever id the
     * page before them set.
     */
    private void updateTitleView(int pageIndex) {
        switch (pageIndex) {
            case FRAGMENT_INDEX_1:
                title = R.string.startup;
                mActivity.showTitleView(true, true);
                searchView.setImageResource(R.drawable.search_home);
                searchView.setId(R.id.id_tab_main_search);
                break;
            case FRAGMENT_INDEX_2:
                title = R.string.investor;
                mActivity.showTitleView(true, true);
                searchView.setImageResource(R.drawable.search_home);
                searchView.setId(R.id.id_tab_main_search);
                mActivity.setSubTitle(null);
                break;
            case FRAGMENT_INDEX_3:
                title = R.string.opinion;
                mActivity.showTitleView(true, true);
                if (flags) {
                    searchView.setImageResource(R.drawable.lingdang2);
                } else {
                    searchView.setImageResource(R.drawable.lingdang3);
                }
                searchView.setId(R.id.id_tab_main_ling);
                mActivity.setSubTitle(null);
                break;
            case FRAGMENT_INDEX_4:
                title = R.string.message;
                mActivity.showTitleView(true, true);
                searchView.setImageResource(R.drawable.translate);
                mActivity.setSubTitle(null);
                break;
            case FRAGMENT_INDEX_5:
                title = R.string.mine;
                searchView.setImageResource(R.drawable.translate);
                mActivity.showTitleView(true, true);
                mActivity.setSubTitle(null);
                // Only the last page repeats the overlay-and-hide calls made in onCreate.
                mActivity.setTitleOverlay(true);
                mActivity.hideTitleLayout();
                break;
            default:
                title = R.string.startup;
                mActivity.showTitleView(true, true);
                searchView.setImageResource(R.drawable.search_home);
                searchView.setId(R.id.id_tab_main_search);
                break;

        }
        mActivity.setTitle(title);
    }

    @Override
    public void replyStatus() {
    }

    @Override
    public void praiseStatus() {
    }

    @Override
    public void checkEvaluate() {
        // Delegates entirely to the MainModel instance; nothing comes back through this method.
        MainModel mainModel = MainModel.getInstance();
        mainModel.checkEvaluate();
    }

    private void initSubcribeView() {
        subcribeView = new TextView(mActivity);
        subcribeView.setVisibility(View.GONE);
        subcribeView.setGravity(Gravity.CENTER);
        subcribeView.setText(R.string.subcribe);
        subcribeView.setId(R.id.id_tab_main_subcribe);
        // Matches the starting value of subcribBgRes, so the first click in onClick switches to
        // the focus look.
        subcribeView.setBackgroundResource(R.drawable.tab_subcribe_normal_selector);
        subcribeView.setPadding(10, 10, 10, 10);
        subcribeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        subcribTxtColorFocus = mActivity.getResources().getColorStateList(R.color.subcribe_txt_focus_selector);
        subcribTxtColorNormal = mActivity.getResources().getColorStateList(R.color.subcribe_txt_normal_selector);
        subcribeView.setTextColor(subcribTxtColorNormal);
    }

    private void initSearchView() {
        searchView = new ImageView(mActivity);
        searchView.setImageResource(R.drawable.search_home);
        searchView.setPadding(60, 8, 10, 8);
        searchView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        searchView.setId(R.id.id_tab_main_search);
        searchView.setOnClickListener(this);
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tab_main_subcribe:
                // Example: from the starting normal state, the first click switches to the focus
                // background and text colours with subtitle subcribe_from; a second click returns
                // to normal with subtitle subcribed.
                if (subcribBgRes == R.drawable.tab_subcribe_normal_selector) {
                    subcribBgRes = R.drawable.tab_subcribe_focus_selector;
                    subcribeView.setTextColor(subcribTxtColorFocus);
                    mActivity.setSubTitle(R.string.subcribe_from);
                } else {
                    subcribBgRes = R.drawable.tab_subcribe_normal_selector;
                    subcribeView.setTextColor(subcribTxtColorNormal);
                    mActivity.setSubTitle(R.string.subcribed);
                }
                subcribeView.setBackgroundResource(subcribBgRes);
                break;
            case R.id.ll_commnet://跳转到有意向创投
                // Each of these three branches closes the popup, if one exists, before starting
                // its activity.
                if (pw != null) {
                    pw.dismiss();
                }
                Intent intent = new Intent(mActivity, AppointInvestorsActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.ll_reply://跳转到被回复页面
                if (pw != null) {
                    pw.dismiss();
                }
                Intent intent1 = new Intent(mActivity, ReplyActivity.class);
                mActivity.startActivity(intent1);
                break;
            case R.id.ll_zan://跳转到被赞页面
                if (pw != null) {
                    pw.dismiss();
                }
                Intent intent11 = new Intent(mActivity, PraisedActivity.class);
                mActivity.startActivity(intent11);
                break;
            default:
                break;
        }

    }


    @Override
    public void showDefaultFragment(boolean isInitialize) {
        if (isInitialize) {
            // lastView is set to tab 0 before anything else, so the first onTabClick has a current
            // tab to clear; tab 0 is then highlighted directly instead of through onTabClick.
            lastView = tabParent.getChildAt(0);
            initFragments();
            setCurrentPage(FRAGMENT_INDEX_1);
            updateTitleView(FRAGMENT_INDEX_1);
            lastView.setSelected(true);
        } else {
            // Later calls only move the pager. If it was on another page, onPageSelected fires and
            // onTabClick updates the highlight and title.
            setCurrentPage(FRAGMENT_INDEX_1);
        }

    }

    public void setCurrentPage(int index) {
        // Setting the item that is already shown does not fire onPageSelected, which keeps the
        // chain from onPageSelected to onTabClick to setCurrentPage from looping.
        mViewPager.setCurrentItem(index);
        currentPageIndex = index;
    }

    /**
     * 添加Fragment到ViewPager
     */
    private void initFragments() {
        // The list grows to five entries despite the starting capacity of four; position 1 holds
        // FragmentInvestor and position 3 holds FragmentMessage.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>(4);
        startUp = Fragment.instantiate(mActivity, FragmentHome.class.getName());
        Fragment msg = Fragment.instantiate(mActivity, FragmentInvestor.class.getName());
        opinion = Fragment.instantiate(mActivity, FragmentOpinion.class.getName());
        Fragment street = Fragment.instantiate(mActivity, FragmentMessage.class.getName());
        mine = Fragment.instantiate(mActivity, FragmentMine.class.getName());
        fragments.add(startUp);
        fragments.add(msg);
        fragments.add(opinion);
        fragments.add(street);
        fragments.add(mine);
        // Only startUp, opinion and mine are kept in fields, so the getters below can return them.
        adapter = new FragmentPagerAdapter(mActivity.getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With four offscreen pages and five pages in total, every fragment stays alive while the
        // user switches pages.
        mViewPager.setOffscreenPageLimit(4);
        // Registered after the adapter is set; from here on, swipes reach onPageSelected.
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Returns null until showDefaultFragment(true) has run; the cast is applied to the
     * FragmentHome instance at page 0.
     */
    public FragmentStartup getFragmentObject() {
        return (FragmentStartup) startUp;
    }

    public FragmentMine getFragmentMineObject() {
        return (FragmentMine) mine;
    }

    public FragmentOpinion getFragmentOpinionObject() {
        return (FragmentOpinion) opinion;
    }

    @Override
    public void notify(boolean flag) {
        // The new value shows only the next time updateTitleView runs for page 2.
        flags = flag;
    }

    @Override
    public void updatePraisedCount(int praisedCount) {
        this.praisedCount = praisedCount;
    }

    @Override
    public void updateRepliesCount(int repliesCount) {
        this.repliesCount = repliesCount;

    }

    @Override
    public void setMyCurrentPage(int index) {
        // Only moves the pager; the tab highlight and title follow through onPageSelected when the
        // page changes.
        setCurrentPage(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: a swipe to page 1 passes tabParent's child 1 to onTabClick, which highlights it
        // and updates the title; if that child is already lastView, onTabClick returns early.
        currentPageIndex = position;
        View currentView = tabParent.getChildAt(position);
        onTabClick(currentView);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.amaya_tab_hots, R.id.amaya_tab_msgs,
            R.id.amaya_tab_opinion, R.id.amaya_tab_streets, R.id.amaya_tab_mine})
    public void onTabClick(View view) {
        boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
        // tourists don't get the messages tab selected, they may be sent to login below
        if (!isTourist || view.getId() != R.id.amaya_tab_streets) {
            // A repeat click on the highlighted tab stops here, without reloading the page or the
            // title.
            if (lastView == view) {
                return;
            }
            if (lastView != null) {
                lastView.setSelected(false);
            }
            view.setSelected(true);
            lastView = view;
        }

        // Each case picks its page and logs a click event for it.
        switch (view.getId()) {
            case R.id.amaya_tab_hots:
                pageIndex = FRAGMENT_INDEX_1;
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupsTab");
                break;

            case R.id.amaya_tab_msgs:
                pageIndex = FRAGMENT_INDEX_2;
                mActivity.setSubTitle(null);
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorsTab");
                break;
            case R.id.amaya_tab_opinion:
                pageIndex = FRAGMENT_INDEX_3;
                mActivity.setSubTitle(null);
                UmengClick.clickEvent(true, XApplication.getContext(), "OpinionsTab");
                break;
            case R.id.amaya_tab_streets:
                // Example: a tourist on page 2 taps this tab and skipToLoginActivity returns true;
                // pageIndex stays 2, so the pager stays on page 2 and its title is rebuilt.
                // setSelected(false) clears a highlight that a non-tourist's tap gave this tab
                // above.
                if (ActivitySkipHelper.getInstance().skipToLoginActivity()) {
                    view.setSelected(false);
                } else {
                    pageIndex = FRAGMENT_INDEX_4;
                    mActivity.setSubTitle(null);
                    UmengClick.clickEvent(true, XApplication.getContext(), "MessagesTab");
                }
                break;
            case R.id.amaya_tab_mine:
                pageIndex = FRAGMENT_INDEX_5;
                UmengClick.clickEvent(true, XApplication.getContext(), "MineTab");
                title = R.string.mine;
                break;
        }
        // Both calls use pageIndex even when no case matched, and then reuse the previous value.
        setCurrentPage(pageIndex);
        updateTitleView(pageIndex);

    }
}
