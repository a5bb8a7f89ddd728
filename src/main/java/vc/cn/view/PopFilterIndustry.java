/*
 * A full-screen popup, dropped below an anchor line, that lists industry tags in a grid and turns
 * the selected ones into a filter string. Tags come from the "program" AllTags object in
 * MainActivity's cache. The selection arrives through updateMapsIndustry, is Base64-encoded into
 * industryValues and is pushed to the owning FilterFragment. City and round values come in through
 * showPop, so tv_finish can post one InvestFilterEvent or StartupFilterEvent carrying all three.
 * The LinearLayout only holds state; what the user sees is the PopupWindow built in init.
 */
package vc.cn.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vc.cn.R;
import vc.cn.activity.MainActivity;
import vc.cn.adapter.IndustryFilterAdapter;
import vc.cn.bean.AllTags;
import vc.cn.fragment.FilterFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.util.EncryptUtil;

/**
 * 投资机构陪同话底部可以筛选的title
 */
public class PopFilterIndustry extends LinearLayout implements View.OnClickListener {
    private PopupWindow popupWindow;
    /**
     * view is the popup content, and viewLine is the anchor that showPop drops the popup under.
     */
    private View view, viewLine;
    private IndustryFilterAdapter industryAdapter;
    private MyGridView gridviewIndustry;
    /**
     * Set only by the three-argument constructor. When it is null, no tags load and value changes
     * are not pushed anywhere.
     */
    private FilterFragment fragmentInvestor;
    /**
     * "Investor" or "Startup" chooses which event tv_finish posts. Any other value posts nothing,
     * though the popup still closes.
     */
    private String type;

    /**
     * LinkedHashMap keeps insertion order, and that order decides the order of the values in
     * industryValues.
     */
    private Map<Integer, String> industryMaps = new LinkedHashMap<>();
    /**
     * industryValues is built in this class. cityValue and roundValue are only carried for the
     * finish event.
     */
    private String industryValues = "", cityValue = "", roundValue = "";

    /**
     * The two layout constructors leave fragmentInvestor, viewLine and type null. As a result no
     * tags load and tv_finish posts no event.
     */
    public PopFilterIndustry(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PopFilterIndustry(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopFilterIndustry(FilterFragment fragmentInvestor, View line, String type) {
        super(fragmentInvestor.getActivity());
        this.type = type;
        this.fragmentInvestor = fragmentInvestor;
        this.viewLine = line;
        init(fragmentInvestor.getActivity());
    }

    private void init(Context context) {
        // Inflated without a parent so that the PopupWindow can take it as content.
        view = View.inflate(getContext(), R.layout.investor_pop_industry_content, null);

        gridviewIndustry = (MyGridView) view.findViewById(R.id.gridview_industry);
        gridviewIndustry.setFocusable(false);

        TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        TextView tv_finish = (TextView) view.findViewById(R.id.tv_finish);
        View view_out_bg = view.findViewById(R.id.view_out_bg);
        view_out_bg.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_finish.setOnClickListener(this);

        initPopupWindow();
        initData();

    }

    public void initPopupWindow() {
        if (view != null) {
            // A view that already sits in a parent cannot become popup content, so the parent's
            // children are removed first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
        }
        // The fourth argument makes the window focusable. The window covers the whole screen, so
        // closing it by a tap goes through view_out_bg.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        // Every dismissal, whether from tv_finish, view_out_bg or showPop, tells the fragment
        // through dismissIndustryText.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (fragmentInvestor != null) {
                    fragmentInvestor.dismissIndustryText();
                }
            }
        });
    }

    /**
     * Toggles the popup and returns true when this call closed it, false when it opened it. For
     * example, if it was showing, it is dismissed, isShowing is then false, and the method returns
     * true.
     */
    public boolean showPop(String cityValue, String roundValue) {
        this.cityValue = cityValue;
        this.roundValue = roundValue;
        boolean isShow = false;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {

            popupWindow.showAsDropDown(viewLine, 0, 0);
        }
        isShow = popupWindow.isShowing() ? false : true;
        return isShow;
    }


    /***
     * 向gridview中添加数据
     */
    private void initData() {
        industryAdapter = new IndustryFilterAdapter(this, industryMaps);
        gridviewIndustry.setAdapter(industryAdapter);
        if (fragmentInvestor != null && fragmentInvestor.getActivity() instanceof MainActivity) {
            // The tag list comes from the cached "program" object, so tags are offered only when
            // the host is MainActivity.
            AllTags cacheProgram = (AllTags) ((MainActivity) fragmentInvestor.getActivity()).getCacheManager().getAsObject("program");
            AllTags.DataEntity dataEntity = cacheProgram.getData();
            List<String> industries = dataEntity.getIndustries();
            if (industries != null && industries.size() > 0) {
                for (int i = 0;i<industries.size();i++){
                    // Drops the "全部" (all) tag so that only specific industries are offered.
                    if ("全部".equals(industries.get(i))){
                        industries.remove("全部");
                    }
                }

                industryAdapter.addAll(industries, true);

            }


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:

                // Resets the adapter, then empties industryValues and pushes it to the fragment.
                // The popup stays open and no event is posted.
                industryAdapter.clear();

                industryValues = "";
                if (fragmentInvestor != null) {
                    fragmentInvestor.setIndustryValues(industryValues);
                }
                break;
            case R.id.tv_finish:
                // The event carries the latest industryValues together with the city and round
                // strings stored by the last showPop.
                if ("Investor".equals(type)) {
                    EventBus.getDefault().post(new AmayaEvent.InvestFilterEvent(industryValues, cityValue, roundValue));
                } else if ("Startup".equals(type)) {
                    EventBus.getDefault().post(new AmayaEvent.StartupFilterEvent(industryValues, cityValue, roundValue));
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.view_out_bg:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
    }


    /**
     * Replaces the selection map with the one given and rebuilds industryValues from it at once.
     */
    public void updateMapsIndustry(Map<Integer, String> industryMaps) {
        this.industryMaps = industryMaps;
        getValues(industryMaps, "industry", true);

    }

    /**
     * Puts a comma before every entry: entries X and Y give ",e(X),e(Y)", where e is
     * EncryptUtil.encryptBASE64. A null or empty map gives "". Only type "industry" stores the
     * result, but the fragment is updated in every case.
     */
    private void getValues(Map<Integer, String> valueMaps, String type, boolean isEncrypted) {
        StringBuilder builder = new StringBuilder();
        if (valueMaps != null && valueMaps.size() > 0) {
            for (Map.Entry<Integer, String> entry : valueMaps.entrySet()) {
                String value = entry.getValue();
                if (isEncrypted) {
                    String s = EncryptUtil.encryptBASE64(value);
                    builder.append(",").append(s);
                } else {
                    builder.append(",").append(value);
                }
            }
        }
        if ("industry".equals(type)) {
            industryValues = builder.toString();
        }
        if (fragmentInvestor != null) {
            fragmentInvestor.setIndustryValues(industryValues);
        }
    }

}
