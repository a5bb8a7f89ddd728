/*
 * Feeds a RecyclerView with investment cases from a list supplied at construction and shows each
 * case's avatar and name. onCreateViewHolder inflates a row and binds its views through
 * ButterKnife, and onBindViewHolder fills it from the list. An optional listener receives taps
 * together with the bound position.
 */
package vc.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vc.cn.R;
import vc.cn.bean.CommonInvestorsBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class InvestCaseAdapter extends RecyclerView.Adapter<InvestCaseAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held as passed, not copied; getItemCount and onBindViewHolder read it directly, so it must
     * not be null and changes to it are seen on the next read.
     */
    private List<CommonInvestorsBean.InvestCasesBean> invest_cases;
    public InvestCaseAdapter(Context context,List<CommonInvestorsBean.InvestCasesBean> invest_cases){
        this.mInflater=LayoutInflater.from(context);
        this.invest_cases=invest_cases;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder vh=new ViewHolder(mInflater.inflate(R.layout.common_case_item,viewGroup,false));
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final CommonInvestorsBean.InvestCasesBean investCasesBean = invest_cases.get(i);
        AmayaImageLoader.getInstance().displayImage(investCasesBean.getAvatar(),viewHolder.ivFlow, UIUtil.getDIO(R.drawable.none_prm));
        viewHolder.tvFlowName.setText(investCasesBean.getName());
        // The listener is attached only during binding, so it must be set with
        // setOnItemClickLitener before rows are bound; rows bound earlier get no click handler.
        if(mOnItemClickListener!=null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // i is the position captured at bind time, passed along with the row's root
                    // view.
                    mOnItemClickListener.onItemClick(viewHolder.itemView,i);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return invest_cases.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_flow) RoundedImageView ivFlow;
        @Bind(R.id.tv_flow_name)TextView tvFlowName;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    private OnItemClickListener mOnItemClickListener;//声明自定义的接口

        //定义方法并传给外面的使用者
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //自定义的借口,我们用它来定义点击事件
    public interface OnItemClickListener {
        void onItemClick(View view,int i);
    }

}
