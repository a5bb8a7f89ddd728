/*
 * Hosts a two-page ViewPager, with recommendations at index 0 and subscriptions at index 1, and
 * keeps it in step with a two-segment control. Swiping selects the matching segment, and tapping a
 * segment pages the pager. initView builds this arrangement from the already bound views. initData
 * fetches tag parameters in the background and, on success, caches them in the host MainActivity.
 * The right-hand header view opens the search screen.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.activity.MainActivity;
import vc.cn.activity.SearchActivity;
import vc.cn.adapter.FragmentPagerAdapter;
import vc.cn.bean.AllTags;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.MshSegment;

public class FragmentHome extends BaseFragment {
    private ViewPager viewPager;
    @Bind(R.id.fl_container)
    FrameLayout fl_container;
    MshSegment segment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(FragmentHome.this, view);
        return view;
    }

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rlRight.setVisibility(View.VISIBLE);
        flBack.setVisibility(View.GONE);
        segment = new MshSegment(getActivity());
        fl_container.addView(segment);
        // The pager is looked up in the activity's view hierarchy rather than this fragment's
        // layout, so the activity must contain R.id.viewpager or the setAdapter call below fails
        // on null.
        viewPager = (ViewPager) getActivity().findViewById(R.id.viewpager);
        List<Fragment> fragmentList = new ArrayList<>();
        RecommentFragment recommentFragment = new RecommentFragment();
        SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
        fragmentList.add(recommentFragment);
        fragmentList.add(subscriptionFragment);
        //为viewpager绑定适配器
        fragmentAdapter = new FragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 are ignored, and with two pages none occur.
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
                if (position == 0) {
                    viewPager.setCurrentItem(0, true);
                } else if (1 == position) {
                    viewPager.setCurrentItem(1, true);
                }

            }
        });
    }


    @Override
    protected void initData() {
        new CatchParamsAsync().execute();
    }

    class CatchParamsAsync extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            // Runs in the background, and the returned string is handed to onPostExecute.
            String string = VCAPI.catchParams();
            return string;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null or empty result, a null parse, a non-success code or a host that is not
            // MainActivity all drop the data silently. A detached fragment counts as no host,
            // since getActivity() is null and instanceof fails.
            if (!StringUtils.isEmpty(s)) {
                AllTags tagsBean = JSON.parseObject(s, AllTags.class);
                if (tagsBean != null) {
                    int code = tagsBean.getCode();
                    // On success the parsed tags are cached under the key "program".
                    if (Constants.SUCCESS == code && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).getCacheManager().put("program", tagsBean);
                    }
                }
            }
        }
    }

    @OnClick(R.id.rl_right)
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // SearchActivity receives the literal "Startup" as its title extra.
        intent.putExtra("title", "Startup");
        getActivity().startActivity(intent);
    }

    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.fl_back)
    FrameLayout flBack;


    private FragmentPagerAdapter fragmentAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
