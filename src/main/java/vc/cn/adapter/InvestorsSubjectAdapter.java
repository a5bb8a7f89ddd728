/*
 * Fills the rows of a subject's investor list from InvestorsEntity items, finding views by hand
 * with findViewById rather than through ButterKnife. getView reuses a holder stored in the tag,
 * joins the industry list into one profile line, and sets the name, preferred title and avatar.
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

public class InvestorsSubjectAdapter extends AmayaAdapter<InvestorSubjectBean.DataEntity.InvestorsEntity> {
    private LayoutInflater inflater;

    public InvestorsSubjectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On first inflation the holder is filled once by findViewById and stored as the tag;
        // recycled views reuse it without further lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.investor_item, parent, false);
            holder.iv_avatar = (RoundedImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tv_investor_name = (TextView) convertView.findViewById(R.id.tv_investor_name);
            holder.tv_investor_title = (TextView) convertView.findViewById(R.id.tv_investor_title);
            holder.tv_investor_profile = (TextView) convertView.findViewById(R.id.tv_investor_profile);
            holder.tv_money_count = (TextView) convertView.findViewById(R.id.tv_money_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InvestorSubjectBean.DataEntity.InvestorsEntity dataEntity = getItem(position);
        if (dataEntity != null) {
            // Joins industries with " · " between items and nothing after the last one: ["AI",
            // "Health"] gives "AI · Health", and an empty list gives an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            List<String> industry_list = dataEntity.getIndustry_list();
            // If the list is null, size() throws; the exception is printed and the builder stays
            // empty, so the profile line is cleared instead of the row failing.
            try {
                for (int j = 0; j < industry_list.size(); j++) {
                    String s = industry_list.get(j);
                    if (j == industry_list.size() - 1) {
                        stringBuilder.append(s);
                    } else{
                        stringBuilder.append(s).append(" · ");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_investor_profile.setText(stringBuilder.toString());
            holder.tv_investor_name.setText(dataEntity.getName());
            holder.tv_investor_title.setText(dataEntity.getPreferred_title());

            AmayaImageLoader.getInstance().displayImage(dataEntity.getAvatar(), holder.iv_avatar, UIUtil.getDIO(R.drawable.avatar));

        }


        return convertView;
    }

    /**
     * Plain holder whose fields getView fills by hand, so their names are not tied to any binder.
     */
    class ViewHolder {
        RoundedImageView iv_avatar;
        TextView tv_investor_name, tv_investor_title, tv_investor_profile, tv_money_count;

    }


}
