/*
 * Supplies the rows for a list of an investor's investment cases; each row shows a case name and
 * image from the flow_item layout. addAll replaces the whole list and sets whether it is expanded.
 * getCount uses that flag to cap how many rows the view asks getView for.
 */
package vc.cn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.LinkedList;
import java.util.List;

import vc.cn.R;
import vc.cn.bean.InvestorDetails;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

/**
 * 投资案例 Adapter
 */
public class CaseAdapter extends BaseAdapter {
    /**
     * The adapter owns this list; addAll copies entries into it rather than keeping the caller's
     * list.
     */
    List<InvestorDetails.DataEntity.UserEntity.InvestCasesEntity> infos = new LinkedList<>();
    /**
     * This is false until addAll is called, so counting starts collapsed.
     */
    boolean expanded;


    /**
     * Clearing before adding means each call replaces the list instead of appending to it.
     * notifyDataSetChanged makes the view count again with the new expanded flag.
     */
    public void addAll(List<InvestorDetails.DataEntity.UserEntity.InvestCasesEntity> infos1, boolean isExpanded) {
        expanded = isExpanded;
        infos.clear();
        infos.addAll(infos1);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // When collapsed, lists of six or more show five rows: seven cases give 5, six give 5,
        // five give 5 and three give 3. When expanded, every case is shown.
        return expanded ? infos.size() : infos.size() >= 6 ? 5 : infos.size();
    }

    @Override
    public InvestorDetails.DataEntity.UserEntity.InvestCasesEntity getItem(int i) {
        return infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The layout is inflated without a parent, so the root's layout attributes from the
            // xml are not applied and the list supplies the layout params.
            view = View.inflate(viewGroup.getContext(), R.layout.flow_item, null);
            holder.tv_flow_name = (TextView) view.findViewById(R.id.tv_flow_name);
            holder.iv_flow = (RoundedImageView) view.findViewById(R.id.iv_flow);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        InvestorDetails.DataEntity.UserEntity.InvestCasesEntity investCasesBean=infos.get(i);

        // A null case skips filling and leaves the recycled row's previous name and image.
        if(investCasesBean!=null){
            holder.tv_flow_name.setText(investCasesBean.getName());
            AmayaImageLoader.getInstance().displayImage(investCasesBean.getAvatar(), holder.iv_flow, UIUtil.getDIO(R.drawable.none_prm));
        }

        return view;
    }

    class ViewHolder {
        TextView tv_flow_name;
        RoundedImageView iv_flow;
    }
}
