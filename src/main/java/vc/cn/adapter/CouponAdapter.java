/*
 * Lists coupons, drawing each CouponBean as either a header row with only a checkbox or a common
 * row with amount, spending threshold, validity and checkbox. The row type comes from the
 * couponBeen list given to the constructor, while the content comes from getItem, so both must
 * hold the same items in the same order. getView inflates the layout for the type, stores a
 * ButterKnife-bound holder in the view tag and passes it to header or common, which set the texts
 * and the checked state.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import vc.cn.R;
import vc.cn.bean.CouponBean;

public class CouponAdapter extends AmayaAdapter<CouponBean> {

    private LayoutInflater inflater;
    private List<CouponBean> couponBeen;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_COMMON = 2;

    public CouponAdapter(Context context, List<CouponBean> couponBeen) {
        inflater = LayoutInflater.from(context);
        this.couponBeen = couponBeen;
    }

    @Override
    public int getItemViewType(int position) {
        CouponBean couponBean = couponBeen.get(position);
        return couponBean.isHeader() ? TYPE_HEADER : TYPE_COMMON;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // ListView only passes back a convertView of the same type, which is why the tag can be
        // cast to the holder chosen by type below.
        int type = getItemViewType(position);
        ViewHolder holder = null;
        HeadViewHolder holderHead = null;
        if (view == null) {
            switch (type) {
                case TYPE_HEADER:
                    view = inflater.inflate(R.layout.header_coupon_item, parent, false);
                    holderHead = new HeadViewHolder(view);
                    view.setTag(holderHead);
                    break;
                case TYPE_COMMON:
                    view = inflater.inflate(R.layout.coupon_item, parent, false);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                    break;

            }

        } else {
            switch (type) {
                case TYPE_HEADER:
                    holderHead = (HeadViewHolder) view.getTag();
                    break;
                case TYPE_COMMON:
                    holder = (ViewHolder) view.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_HEADER:
                header(holderHead, position);
                break;
            case TYPE_COMMON:
                common(holder, position);
                break;
        }
        return view;
    }

    private void header(HeadViewHolder holderHead, int position) {
        CouponBean item = getItem(position);
        // The state is set in both branches because a recycled row keeps the checked state of the
        // item it showed before.
        if(item.isCheck())
            holderHead.rbCoupon.setChecked(true);
        else  holderHead.rbCoupon.setChecked(false);

    }

    private void common(ViewHolder holder, int position) {
        CouponBean item = getItem(position);
        if (item != null) {

            // Any exception from the getters is printed, and the row may then be only partly
            // updated.
            try {
                holder.tvCouponAmount.setText(item.getFace_price_text());
                // For example, a minimum cost of 100 shows "满100元可用".
                holder.tvCanUseLimit.setText("满"+item.getMin_cost_price()+"元可用");
                holder.tvCouponValidity.setText(
                        item.getStart_at_text() + "-" + item.getEnd_at_text() + "有效"
                );
                if(item.isCheck())
                    holder.rbCoupon.setChecked(true);
                else  holder.rbCoupon.setChecked(false);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }

    /**
     * The constructor binds rbCoupon through ButterKnife, which uses the matching HeadViewHolder
     * view binder.
     */
    static class HeadViewHolder {
        @Bind(R.id.rb_coupon)
        CheckBox rbCoupon;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The constructor binds all four fields by their ids in one call, before common sets any of
     * them.
     */
    static class ViewHolder {
        @Bind(R.id.tv_coupon_amount)
        TextView tvCouponAmount;
        @Bind(R.id.tv_can_use_limit)
        TextView tvCanUseLimit;
        @Bind(R.id.tv_coupon_validity)
        TextView tvCouponValidity;
        @Bind(R.id.rb_coupon)
        CheckBox rbCoupon;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
