/*
 * Shows a coupon picker anchored to the bottom of the screen. Its arguments supply a JSON coupon
 * list, the consulting fee and a selection bean; initData prepends a header row, restores the
 * checked row and fills the list. Tapping a row posts a CouponAmountEvent on EventBus (with empty
 * values for the header), updates the bean's position and dismisses. Typing a code and pressing
 * confirm posts a CouponCodeEvent instead. The text watcher only recolours the confirm button.
 */
package vc.cn.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.CouponAdapter;
import vc.cn.bean.CouponBean;
import vc.cn.bean.CouponSelectBean;
import vc.cn.model.AmayaEvent;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;

/**
 * Description ：优惠券dialog
 */

public class CouponDialog extends DialogFragment implements AdapterView.OnItemClickListener,TextWatcher{

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.et_coupon)
    EditText etCoupon;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    /**
     * Its position indexes list rows including the header at 0; initData reads it and onItemClick
     * writes it.
     */
    private CouponSelectBean coupon_select;
    private CouponAdapter adapter;
    /**
     * Compared with each tapped coupon's minimum spend to decide whether its row position is
     * remembered.
     */
    private int consultingFee;
    /**
     * After initData, index 0 is the injected header bean, so list indexes match row positions.
     */
    private List<CouponBean> couponBeen;


    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // onResume runs after onCreateView, so the count already includes the header. For example,
        // 3 coupons plus the header make 4, which is more than 3, so the window takes half the
        // display height and the list scrolls.
        if (couponBeen!=null&&couponBeen.size()>3){
            wlp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight()/2;
        }else if (couponBeen!=null&&couponBeen.size()<=3){
            wlp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(wlp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before content is added, so it comes before
        // inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.coupon_dialog, container);
        // Binding must come first because initView and initData use the bound views.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        etCoupon.addTextChangedListener(this);
        String coupon = getArguments().getString("coupon");
        String couponCode = getArguments().getString("couponCode");
        consultingFee = getArguments().getInt("consultingFee");
        coupon_select = (CouponSelectBean) getArguments().getSerializable("coupon_select");
        // A non-empty couponCode argument takes precedence; the coupon argument is parsed only
        // when it is empty.
        if (StringUtils.isEmpty(couponCode)){
            couponBeen = JSONArray.parseArray(coupon, CouponBean.class);
        }else{
            couponBeen = JSONArray.parseArray(couponCode, CouponBean.class);
        }

    }

    private void initData() {
        //inject header
        CouponBean headerBean = new CouponBean();
        headerBean.setHeader(true);
        // Row 0 is this header; tapping it posts an empty amount event.
        couponBeen.add(0,headerBean);

        adapter = new CouponAdapter(getActivity(),couponBeen);
        listview.setAdapter(adapter);

        //restore the previously selected position
        int position = coupon_select.getPosition();
        // The stored position must be below the list size including the header, or get throws.
        listview.setSelection(position);
        couponBeen.get(position).setCheck(true);

        // Leaves exactly the restored row checked. For example, position 2 clears rows 0, 1, 3 and
        // onward.
        for (int i =0;i<adapter.getCount();i++){
            CouponBean couponBean = couponBeen.get(i);
            if (i!=position){
                couponBean.setCheck(false);
            }
        }

        adapter.addAll(couponBeen);
        listview.setOnItemClickListener(this);

    }
    @OnClick(R.id.tv_sure)
    public void onclick(View v){
        String code = etCoupon.getText().toString();
        // An empty code shows a prompt toast and leaves the dialog open.
        if (StringUtils.isEmpty(code)){
            ToastUtil.show("请输入优惠券码");
        }else {
            String couponCode = etCoupon.getText().toString();
            EventBus.getDefault().post(new AmayaEvent.CouponCodeEvent(couponCode));
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the header records position 0 and posts empty strings with id 0.
        if (position==0){
            coupon_select.setPosition(position);
            EventBus.getDefault().post(new AmayaEvent.CouponAmountEvent("", "", "", "",0));
        }else{
            CouponBean item = (CouponBean) parent.getAdapter().getItem(position);
            String face_price = item.getFace_price();
            String face_price_text = item.getFace_price_text();
            String activity_type = item.getActivity_type();
            int coupon_id = item.getId();
            String min_cost_price = item.getMin_cost_price();
            // Parsing throws if the minimum spend is null or not numeric.
            double min_cost_price_int = Double.parseDouble(min_cost_price);

            //只有最低消费小于咨询费时，才记录选中位置
            if (min_cost_price_int<consultingFee){
                coupon_select.setPosition(position);
            }
            // Posted whether or not the position was saved. For example, with a fee of 200 and a
            // minimum spend of 300, the event is still sent and the row is checked, but the stored
            // position is unchanged.
            EventBus.getDefault().post(new AmayaEvent.CouponAmountEvent(face_price, face_price_text, activity_type, min_cost_price,coupon_id));

            item.setCheck(true);
            // Matches by id, so every coupon sharing the tapped id stays checked.
            for (CouponBean bean :couponBeen){
                int item_id = bean.getId();
                if (item_id!=coupon_id){
                    bean.setCheck(false);
                }
            }

            adapter.notifyDataSetChanged();

        }

        // Both branches close the dialog.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the look changes; onclick still checks for an empty code itself.
        int length = s.length();
        if (length==0){
            tvSure.setBackgroundResource(R.drawable.shape_gray_solid);
        }else{
            tvSure.setBackgroundResource(R.drawable.shape_blue_solid);
        }

    }

}
