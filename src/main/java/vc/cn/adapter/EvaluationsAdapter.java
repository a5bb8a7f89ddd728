/*
 * Shows evaluations as list rows, each with the inviter's avatar and name plus the evaluation time
 * and text. getView inflates evaluate_item only when no recycled row is offered and keeps the
 * holder in the row's tag. initView then copies the item's fields into that holder on every call,
 * so reused rows are always overwritten.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.bean.EvaluationBean;
import vc.cn.bean.OrdingInvestorBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class EvaluationsAdapter extends AmayaAdapter<EvaluationBean> {
    private final LayoutInflater inflater;
    public EvaluationsAdapter(Context ctx){
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.evaluate_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // initView dereferences bean and its inviter with no null check, so every position needs
        // both present.
        EvaluationBean bean = getItem(position);
        initView(position,parent,holder,bean);
        return convertView;
    }

    private void initView(int position,ViewGroup parent,ViewHolder holder,EvaluationBean bean){
        // The name and avatar come from the nested inviter object, while the time and text come
        // from the evaluation itself.
        OrdingInvestorBean.InviteCommentBean.InviterBean inviter = bean.getInviter();
        //评价entrepreneur
        holder.tvNameEntrepreneur.setText(inviter.getName());
        //评价时间
        holder.tvTimeEntrepreneur.setText(bean.getCreated_at_text());
        //评价文字
        holder.tvEvaluateDesc.setText(bean.getEvaluate_desc());
        //entrepreneur头像
        String avatarUrl = inviter.getAvatar();
        // The avatar is loaded through AmayaImageLoader's shared instance, with options from
        // UIUtil.getDIO for R.drawable.avatar.
        AmayaImageLoader.getInstance().displayImage(avatarUrl, holder.ivAvatarEntrepreneur, UIUtil.getDIO(R.drawable.avatar));
    }

    /**
     * A non-static inner class. Its constructor binds all four fields before getView stores the
     * holder as the tag.
     */
    class ViewHolder {
        @Bind(R.id.iv_avatar_entrepreneur)
        RoundedImageView ivAvatarEntrepreneur;
        @Bind(R.id.tv_name_entrepreneur)
        TextView tvNameEntrepreneur;
        @Bind(R.id.tv_time_entrepreneur)
        TextView tvTimeEntrepreneur;
        @Bind(R.id.tv_evaluate_desc)
        TextView tvEvaluateDesc;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
