/*
 * Renders investor rows for a list and reuses each row's looked-up views through a ViewHolder
 * stored in the view's tag. For each item it shows the name and preferred title and joins the
 * industry list into one profile line. It hands the avatar, the image view and
 * UIUtil.getDIO(R.drawable.avatar) to AmayaImageLoader.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vc.cn.R;
import vc.cn.bean.InvestorSubjectBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class IndustryInvestorsAdapter extends AmayaAdapter<InvestorSubjectBean.DataEntity.InvestorsEntity> {
    private LayoutInflater inflater;
    public IndustryInvestorsAdapter(Context context){
        this.inflater=LayoutInflater.from(context);
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh=null;
        // findViewById runs only when a row is first inflated; recycled rows get the same holder
        // back from getTag.
        if(view==null){
            vh=new ViewHolder();
            view=inflater.inflate(R.layout.investor_item,viewGroup,false);
            vh.iv_avatar= (RoundedImageView) view.findViewById(R.id.iv_avatar);
            vh.tv_investor_name= (TextView) view.findViewById(R.id.tv_investor_name);
            vh.tv_investor_title= (TextView) view.findViewById(R.id.tv_investor_title);
            vh.tv_investor_profile= (TextView) view.findViewById(R.id.tv_investor_profile);
            vh.tv_money_count= (TextView) view.findViewById(R.id.tv_money_count);
            view.setTag(vh);
        }else{
            vh=(ViewHolder)view.getTag();
        }
        InvestorSubjectBean.DataEntity.InvestorsEntity data=getItem(i);
        if(data!=null){
            // Puts " · " between names and nothing after the last one, e.g. ["AI", "Health"]
            // becomes "AI · Health"; an empty list gives an empty string.
            StringBuilder builder=new StringBuilder();
            List<String> data_list = data.getIndustry_list();
            // If getIndustry_list returns null, the exception is caught and printed, and the
            // profile line gets whatever was built so far, here an empty string.
            try{
                for(int j=0;j<data_list.size();j++){
                    String item=data_list.get(j);
                    if(j==data_list.size()-1){
                        builder.append(item);
                    }else {
                        builder.append(item).append(" · ");
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            vh.tv_investor_profile.setText(builder.toString());

            vh.tv_investor_name.setText(data.getName());
            vh.tv_investor_title.setText(data.getPreferred_title());

            AmayaImageLoader.getInstance().displayImage(data.getAvatar(),vh.iv_avatar, UIUtil.getDIO(R.drawable.avatar));

        }
        return view;
    }
    class ViewHolder{
        RoundedImageView iv_avatar;
        TextView tv_investor_name;
        TextView tv_investor_title;
        TextView tv_investor_profile;
        TextView tv_money_count;
    }
}
