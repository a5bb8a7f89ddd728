/*
 * Shows two filter headers, one for industry and one for the other filters (city and round); each
 * opens its own popup on click and shows the current selection as its label. The popups are
 * created on first click and reused. Each popup is handed the other filter's selection, held in
 * the value fields, when it opens. The setters store a new selection and rewrite the matching
 * label from the second comma-separated field of the value, Base64-decoded. The view fields are
 * set by ButterKnife.bind and cleared by unbind, so every label method needs the view to be bound.
 */
package vc.cn.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.EncryptUtil;
import vc.cn.util.StringUtils;
import vc.cn.view.PopFilterIndustry;
import vc.cn.view.PopFilterOther;

public class FilterFragment extends BaseFragment {
    /**
     * Filter type read from the arguments in initView and passed to both popups.
     */
    private String type;
    private String industryValues = "";
    private String cityValue = "";
    private String roundValue = "";
    @Bind(R.id.tv_all_industry)
    TextView tvAllIndustry;
    @Bind(R.id.iv_industry)
    ImageView ivIndustry;
    @Bind(R.id.tv_other_filter)
    TextView tvOtherFilter;
    @Bind(R.id.iv_filter)
    ImageView ivFilter;
    @Bind(R.id.view_line)
    View viewLine;
    private PopFilterIndustry popFilterIndustry;
    private PopFilterOther popFilterOther;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    public FilterFragment() {
    }

    /**
     * Use this factory rather than the bare constructor: initView reads the type back from these
     * arguments, and getArguments() would return null otherwise.
     */
    public static FilterFragment newInstance(String data) {
        FilterFragment fragment = new FilterFragment();
        Bundle b = new Bundle();
        b.putString("type", data);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investor_filter_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
    }

    @Override
    protected void initData() {


    }


    @OnClick({R.id.ll_all_industry, R.id.ll_other_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_industry:
                // Built once with this fragment, the divider view and the type, then reused on
                // every later click.
                if (popFilterIndustry == null) {
                    popFilterIndustry = new PopFilterIndustry(this, viewLine, type);
                }
                // The popup gets the current city and round selections; the header look below
                // follows the boolean it returns, not the stored selection.
                boolean isShowing = popFilterIndustry.showPop(cityValue, roundValue);
                Log.e("kelan", "onClickIndustry--" + isShowing);
                if (isShowing) {
                    tvAllIndustry.setTextColor(getResources().getColor(R.color.ctcolor_black_g));
                    ivIndustry.setImageResource(R.drawable.choice);
                } else {

                    tvAllIndustry.setTextColor(getResources().getColor(R.color.active_colors));
                    ivIndustry.setImageResource(R.drawable.choice_top);
                }
                break;
            case R.id.ll_other_filter:
                if (popFilterOther == null) {
                    popFilterOther = new PopFilterOther(this, viewLine, type);
                }
                // The other-filter popup receives the current industry selection, mirroring the
                // industry branch.
                boolean oIsShowing = popFilterOther.showPop(industryValues);
                if (oIsShowing) {
                    tvOtherFilter.setTextColor(getResources().getColor(R.color.ctcolor_black_g));
                    ivFilter.setImageResource(R.drawable.choice);
                } else {
                    tvOtherFilter.setTextColor(getResources().getColor(R.color.active_colors));
                    ivFilter.setImageResource(R.drawable.choice_top);
                }
                break;
        }
    }


    /**
     * Stores the raw comma-separated value so the next opening of the other-filter popup receives
     * it, then refreshes the industry label.
     */
    public void setIndustryValues(String values) {
        industryValues = values;
        setTextIndustry(values);
    }

    public void setOtherValues(String city, String round) {
        cityValue = city;
        roundValue = round;
        setTextOther(city, round);
    }

    /**
     * 行 业
     */
    public void setTextIndustry(String txt) {
        // An empty selection restores the default label and the inactive colour and icon.
        if (StringUtils.isEmpty(txt)) {
            tvAllIndustry.setTextColor(getResources().getColor(R.color.ctcolor_black_g));
            ivIndustry.setImageResource(R.drawable.choice);
            tvAllIndustry.setText("全部行业");
        } else {
            String[] splits = txt.split(",");
            // Only the second field is shown, with an ellipsis when there are more than two
            // fields: for p0,p1,p2 the label is decode(p1) followed by ..., while p0,p1 gives
            // decode(p1) alone. A non-empty value therefore needs at least two fields.
            if (splits.length > 2) {
                String latestStr = EncryptUtil.decryptBASE64(splits[1]) + "...";
                tvAllIndustry.setText(latestStr);
            } else {
                tvAllIndustry.setText(EncryptUtil.decryptBASE64(splits[1]));
            }
            tvAllIndustry.setTextColor(getResources().getColor(R.color.active_colors));
            ivIndustry.setImageResource(R.drawable.choice_top);
        }
    }

    /**
     * 地区和融资轮
     */
    public void setTextOther(String city, String round) {
        // When both city and round are non-empty, the label is built from the city value.
        if (StringUtils.isEmpty(city) && StringUtils.isEmpty(round)) {
            tvOtherFilter.setTextColor(getResources().getColor(R.color.ctcolor_black_g));
            ivFilter.setImageResource(R.drawable.choice);
            tvOtherFilter.setText("其他筛选");
        } else {
            tvOtherFilter.setTextColor(getResources().getColor(R.color.active_colors));
            ivFilter.setImageResource(R.drawable.choice_top);
            if (StringUtils.isEmpty(city)) {
                setSplit(round);

            } else {
                setSplit(city);

            }
        }
    }

    /**
     * Same rule as the industry label, but writes the other-filter label: the second
     * comma-separated field is Base64-decoded, with ... appended when there are more than two
     * fields.
     */
    public void setSplit(String values) {
        String[] splits = values.split(",");
        if (splits.length > 2) {
            String latestStr = EncryptUtil.decryptBASE64(splits[1]) + "...";
            tvOtherFilter.setText(latestStr);
        } else {
            tvOtherFilter.setText(EncryptUtil.decryptBASE64(splits[1]));
        }
    }

    /**
     * Resets only colour and icon; the label text keeps the last selection.
     */
    public void dismissIndustryText() {
        tvAllIndustry.setTextColor(getResources().getColor(R.color.ctcolor_black_g));
        ivIndustry.setImageResource(R.drawable.choice);
    }

    public void dismissOtherText() {
        tvOtherFilter.setTextColor(getResources().getColor(R.color.ctcolor_black_g));
        ivFilter.setImageResource(R.drawable.choice);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the label and click methods above must not run again
        // until the view is bound anew.
        ButterKnife.unbind(this);
    }
}
