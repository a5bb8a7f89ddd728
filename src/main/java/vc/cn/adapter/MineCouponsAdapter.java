/*
 * Shows a user's coupons in an AmayaAdapter-backed list. Each row is styled from its CouponBean by
 * status. Active and inactive coupons get coloured styling and a row that expands on tap to list
 * extra description lines. Any other status gets grey styling, no expansion and, for expired or
 * used coupons, a marker image. getView reuses recycled rows through a ViewHolder, so every bind
 * must reset all state that an earlier item may have left on the row.
 */
package vc.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.MainActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.CouponBean;
import vc.cn.util.GLogger;

public class MineCouponsAdapter extends AmayaAdapter<CouponBean> {

    private LayoutInflater inflater;
    public MineCouponsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends the new coupons to mItems, clearing it first when isRefresh is true, and then
     * redraws the list. Passing false adds a further page after the coupons already shown.
     */
    public void refreshDatas(List<CouponBean> mDatas, boolean isRefresh) {
        if (isRefresh) {
            this.mItems.clear();
        }
        this.mItems.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder is stored in the tag. A recycled row gets its
        // holder back from the tag, so the views are looked up only once per row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.coupon_manage_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //item: data init
        CouponBean item = getItem(position);
        initView(position, parent, holder, item);
        return convertView;
    }

    /**
     * Fills the text shared by all states, then hands off to usableState or unUsableState
     * according to the status.
     */
    private void initView(int position, ViewGroup parent, final ViewHolder holder, CouponBean item) {
        holder.tvTitle.setText(item.getTitle().trim());
        GLogger.gLog().e(item.getBody_array().toString());
        GLogger.gLog().e(item.getTitle().trim());
        GLogger.gLog().e(item.getUse_condition().trim());
        GLogger.gLog().e(item.getFace_price().trim());
        // The comparison ignores case and is null-tolerant, because the literal is the receiver.
        // Only "coupon" shows the amount block; every other activity type shows the discount
        // block, with face_price written untrimmed into tvSale.
        if ("coupon".equalsIgnoreCase(item.getActivity_type())) {
            holder.llCoupon.setVisibility(View.VISIBLE);
            holder.llDiscount.setVisibility(View.GONE);
            holder.tvMoney.setText(item.getFace_price().trim());
        } else {
            holder.llCoupon.setVisibility(View.GONE);
            holder.llDiscount.setVisibility(View.VISIBLE);
            holder.tvSale.setText(item.getFace_price());
        }
        holder.tvCondition.setText("使用条件："+item.getUse_condition().trim());
        // Both dates have every "-" turned into "."; for example a start of 1-2 and an end of 3-4
        // give "1.2-3.4" after the label.
        String usableDate = " 有效期："+ item.getStart_at().replace("-", ".")+ "-" + item.getEnd_at().replaceAll("-", ".");
        holder.tvUsableTime.setText(usableDate);

        // Status must not be null here, because equals is called on it.
        if (item.getStatus().equals("active") || item.getStatus().equals("inactive")) {
            usableState(position, parent, holder, item);
            parent.invalidate();
        } else {
            unUsableState(holder, item);
            parent.invalidate();
        }
    }

    /**
     * Resets every view that unUsableState may have greyed or hidden on a recycled row, then wires
     * up the tap-to-expand behaviour.
     */
    private void usableState(int position, ViewGroup parent, final ViewHolder holder, CouponBean item) {
        holder.llParent.setClickable(true);
        // The row's tag holds the expanded flag, with false meaning collapsed. Together with
        // clearing llDesc, this makes each newly bound row start collapsed, even if the recycled
        // row was left expanded.
        holder.llParent.setTag(false);
        holder.llDesc.removeAllViews();
        holder.llDesc.setVisibility(View.VISIBLE);
        // An active coupon gets orange text on the normal background, and an inactive one gets
        // grey text on the grey background.
        holder.tvFlageUse.setTextColor(item.getStatus().equals("active")?0xffff6000:0xffcccccc);
        holder.tvFlageUse.setBackgroundResource(item.getStatus().equals("active")? R.drawable.coupon_text_shape_bg:R.drawable.coupon_text_shape_bg_grey);
        holder.ivLine.setSelected(true);

        holder.tvTitle.setTextColor(0xff666666);
        // Restores the layout's original colours, which the holder captured before any greying.
        holder.tvCondition.setTextColor(holder.conditionColors);
        holder.tvMoney.setTextColor(0xffff6000);
        holder.tvSale.setTextColor(0xffff6000);
        holder.tvZhe.setTextColor(0xffff6000);
        holder.tvUsableTime.setTextColor(0xff999999);
        holder.ivLine.setBackgroundResource(R.drawable.line_red);
        holder.ivMoney.setImageResource(R.drawable.yhq_money);
        holder.tvFlageUse.setVisibility(View.VISIBLE);

        holder.ivFlageGq.setVisibility(View.GONE);
        holder.ivFlageSy.setVisibility(View.GONE);
        holder.ivArrow.setImageResource(R.drawable.yhq_down);
        // Expanding shows entries from index 1 onward. With zero or one entry there is nothing to
        // show, so the arrow is hidden but still keeps its space.
        if(item.getBody_array().size()<2) {
            holder.ivArrow.setVisibility(View.INVISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
        }
        // A tap starts MainActivity with the extra popupMore set to "investorsPop".
        holder.tvFlageUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(XApplication.getContext(), MainActivity.class);
                intent.putExtra("popupMore", "investorsPop");
                parent.getContext().startActivity(intent);
            }
        });
        // This line must stay after setOnClickListener, because setting a listener makes the view
        // clickable again. Only here does an inactive coupon's button become unclickable.
        holder.tvFlageUse.setClickable(item.getStatus().equals("active"));

        final List<String> body_array = item.getBody_array();

        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current state: true means expanded. The arrow and the contents are
                // then switched to the other state, and the tag is flipped at the end.
                boolean flage = (boolean)holder.llParent.getTag();

                holder.ivArrow.setImageResource(flage ? R.drawable.yhq_down:R.drawable.yhq_top);

                if(!flage){
                    // Index 0 is skipped. For example, a body_array of three strings adds rows for
                    // entries 1 and 2 only, each prefixed with a space.
                    for(int i=1; i<body_array.size(); i++) {
                        LinearLayout llitem = (LinearLayout) View.inflate(parent.getContext(), R.layout.coupon_desc_item, null);
                        TextView tv = (TextView) llitem.findViewById(R.id.tv_item);
                        tv.setText(" "+body_array.get(i));
                        holder.llDesc.addView(llitem);
                        holder.llDesc.setOrientation(LinearLayout.VERTICAL);
                        holder.llDesc.requestLayout();
                    }
                } else {
                    holder.llDesc.removeAllViews();
                }
                holder.llParent.setTag(!flage);
            }
        });
    }

    /**
     * Greys every text and image, hides the arrow and the use button, and collapses and hides the
     * description area.
     */
    private void unUsableState(ViewHolder holder, CouponBean item) {
        holder.llDesc.setClickable(false);
        holder.tvTitle.setTextColor(0xffCCCCCC);
        holder.tvCondition.setTextColor(0xffcccccc);
        holder.tvMoney.setTextColor(0xffcccccc);
        holder.tvSale.setTextColor(0xffcccccc);
        holder.tvZhe.setTextColor(0xffcccccc);
        holder.tvUsableTime.setTextColor(0xffcccccc);
        holder.tvUsableTime.setTextColor(0xffcccccc);
        holder.ivMoney.setImageResource(R.drawable.money_hui);
        holder.ivLine.setBackgroundResource(R.drawable.line_hui);
        holder.ivArrow.setVisibility(View.GONE);
        holder.tvFlageUse.setVisibility(View.GONE);
        // An expired coupon shows ivFlageGq, and a used coupon shows ivFlageSy.
        if(item.getStatus().equals("expired")) {
            holder.ivFlageGq.setVisibility(View.VISIBLE);
            holder.ivFlageSy.setVisibility(View.GONE);
        } else if(item.getStatus().equals("used")) {
            holder.ivFlageGq.setVisibility(View.GONE);
            holder.ivFlageSy.setVisibility(View.VISIBLE);
        }
        holder.llDesc.removeAllViews();
        holder.llDesc.setVisibility(View.GONE);
    }


    /**
     * Its fields are filled by the generated ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.iv_line)
        ImageView ivLine;
        @Bind(R.id.iv_money)
        ImageView ivMoney;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_condition)
        TextView tvCondition;
        @Bind(R.id.tv_flage_use)
        TextView tvFlageUse;
        @Bind(R.id.iv_flage_sy)
        ImageView ivFlageSy;
        @Bind(R.id.iv_flage_gq)
        ImageView ivFlageGq;
        @Bind(R.id.ll_desc)
        LinearLayout llDesc;
        @Bind(R.id.ll_parent)
        LinearLayout llParent;
        @Bind(R.id.tv_usable_time)
        TextView tvUsableTime;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.ll_coupon)
        LinearLayout llCoupon;
        @Bind(R.id.tv_sale)
        TextView tvSale;
        @Bind(R.id.tv_zhe)
        TextView tvZhe;
        @Bind(R.id.ll_discount)
        LinearLayout llDiscount;
        /**
         * Holds the condition text colours exactly as inflated, so usableState can undo the grey
         * that unUsableState sets on a reused row.
         */
        ColorStateList conditionColors;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must follow the bind call, since tvCondition is null until then.
            conditionColors = tvCondition.getTextColors();
        }

    }

}
