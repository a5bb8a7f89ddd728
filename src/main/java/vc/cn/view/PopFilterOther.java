/*
 * A full-screen popup, dropped below an anchor line, with two tag grids: one for locations and one
 * for rounds. Tags come from the "program" AllTags object in MainActivity's cache. Selections
 * arrive through updateMapsCity and updateMapsRound and are Base64-encoded into cityValue and
 * roundValue. Both values are then pushed together through FilterFragment.setOtherValues. showPop
 * brings in industryValues, so tv_finish can post all three filters in one InvestFilterEvent or
 * StartupFilterEvent. The LinearLayout only holds state; the user sees the PopupWindow built in
 * init.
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
import vc.cn.adapter.CityFilterAdapter;
import vc.cn.adapter.RoundFilterAdapter;
import vc.cn.bean.AllTags;
import vc.cn.fragment.FilterFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.util.EncryptUtil;

/**
 * 投资机构陪同话底部可以筛选的title
 */
public class PopFilterOther extends LinearLayout implements View.OnClickListener {
    private PopupWindow popupWindow;
    /**
     * view is the popup content, and viewLine is the anchor that showPop drops the popup under.
     */
    private View view, viewLine;
    private RoundFilterAdapter  roundAdapter;
    private CityFilterAdapter cityAdapter;
    private MyGridView gridviewCity, gridviewRound;

    /**
     * Set only by the three-argument constructor. When it is null, no tags load and value changes
     * reach no fragment.
     */
    private FilterFragment fragmentInvestor;
    /**
     * "Investor" or "Startup" chooses which event tv_finish posts. Any other value posts nothing,
     * but the popup still closes.
     */
    private String type;
    /**
     * Insertion-ordered maps, so the order of values in cityValue and roundValue follows the order
     * in which the entries were added.
     */
    private Map<Integer, String> cityMaps = new LinkedHashMap<>();
    private Map<Integer, String> roundMaps = new LinkedHashMap<>();
    /**
     * cityValue and roundValue are built in this class. industryValues is only carried for the
     * finish event.
     */
    private String  cityValue = "", roundValue = "", industryValues = "";

    /**
     * The two layout constructors leave fragmentInvestor, viewLine and type null, so both grids
     * stay empty and tv_finish posts no event.
     */
    public PopFilterOther(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public PopFilterOther(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public PopFilterOther(FilterFragment fragmentInvestor, View line, String type) {
        super(fragmentInvestor.getActivity());
        this.type = type;
        this.fragmentInvestor = fragmentInvestor;
        this.viewLine = line;
        init(fragmentInvestor.getActivity());
    }

    private void init(Context context) {
        // Inflated without a parent so that the PopupWindow can take it as content.
        view = View.inflate(getContext(), R.layout.investor_pop_other_content, null);

        gridviewCity = (MyGridView) view.findViewById(R.id.gridview_city);
        gridviewCity.setFocusable(false);
        gridviewRound = (MyGridView) view.findViewById(R.id.gridview_round);
        gridviewRound.setFocusable(false);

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
        // Full-screen and focusable. Closing it by a tap goes through view_out_bg.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        // Every dismissal, whether from tv_finish, view_out_bg or showPop, tells the fragment
        // through dismissOtherText.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (fragmentInvestor != null) {
                    fragmentInvestor.dismissOtherText();
                }
            }
        });
    }

    /**
     * Stores the industry string for the finish event, then toggles the popup. Returns true when
     * this call closed it and false when it opened it.
     */
    public boolean showPop(String industryValues) {
        boolean isShow = false;
        this.industryValues = industryValues;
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
        cityAdapter = new CityFilterAdapter(this, cityMaps);
        gridviewCity.setAdapter(cityAdapter);
        roundAdapter = new RoundFilterAdapter(this, roundMaps);
        gridviewRound.setAdapter(roundAdapter);
        if (fragmentInvestor != null && fragmentInvestor.getActivity() instanceof MainActivity) {
            // Both lists come from the cached "program" object, so tags load only when the host is
            // MainActivity.
            AllTags cacheProgram = (AllTags) ((MainActivity) fragmentInvestor.getActivity()).getCacheManager().getAsObject("program");
            AllTags.DataEntity dataEntity = cacheProgram.getData();

            List<String> city = dataEntity.getLocations();
            List<String> round = dataEntity.getRounds();
            if (city != null && city.size() > 0) {
                for (int i = 0; i < city.size(); i++) {
                    // Drops the "全部" (all) tag so that only specific locations are offered.
                    if ("全部".equals(city.get(i))) {
                        city.remove("全部");
                    }
                }
                cityAdapter.addAll(city, true);

            }
            if (round != null && round.size() > 0) {
                for (int i = 0; i < round.size(); i++) {
                    // Drops the "全部" (all) tag from the rounds as well.
                    if ("全部".equals(round.get(i))) {
                        round.remove("全部");
                    }
                }
                roundAdapter.addAll(round, true);
            }


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // Resets both adapters, then empties both strings and pushes them to the fragment
                // together. The popup stays open and no event is posted.
                cityAdapter.clear();
                roundAdapter.clear();
                cityValue = "";
                roundValue = "";
                if (fragmentInvestor != null) {
                    fragmentInvestor.setOtherValues(cityValue, roundValue);
                }
                break;
            case R.id.tv_finish:
                // The event pairs the current city and round strings with the industryValues
                // stored by the last showPop.
                if ("Investor".equals(type)){
                    EventBus.getDefault().post(new AmayaEvent.InvestFilterEvent(industryValues,cityValue, roundValue));
                }else if ("Startup".equals(type)){
                    EventBus.getDefault().post(new AmayaEvent.StartupFilterEvent(industryValues,cityValue, roundValue));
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
     * Replaces the city selection and rebuilds cityValue at once. The round value already held is
     * pushed along with it.
     */
    public void updateMapsCity(Map<Integer, String> cityMaps) {
        this.cityMaps = cityMaps;
        getValues(cityMaps, "city", true);

    }

    /**
     * Replaces the round selection and rebuilds roundValue at once. The city value already held is
     * pushed along with it.
     */
    public void updateMapsRound(Map<Integer, String> roundMaps) {
        this.roundMaps = roundMaps;
        getValues(roundMaps, "round", true);
    }

    /**
     * Puts a comma before every entry: entries X and Y give ",e(X),e(Y)", where e is
     * EncryptUtil.encryptBASE64. A null or empty map gives "".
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
        // type decides which of the two strings is overwritten. The other string keeps its value,
        // and both are then sent to the fragment.
        if ("city".equals(type)) {
            cityValue = builder.toString();
        } else if ("round".equals(type)) {
            roundValue = builder.toString();
        }
        if (fragmentInvestor != null) {
            fragmentInvestor.setOtherValues(cityValue, roundValue);
        }
    }

}
