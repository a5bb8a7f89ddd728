/*
 * List adapter for the comments in CommentMoreActivity. Each row shows the startup name, the
 * comment, its price, time and comment count, and, when there is one, the founder's reply with a
 * colored prefix. The startup name and the reply are clickable. getView stores the startup id and
 * founder id in their tags, and onClick picks the screen to open by view id and passes that tag's
 * id as an extra.
 */
package vc.cn.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.activity.CommentMoreActivity;
import vc.cn.activity.OriginActivity;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.bean.MoreCommentBean;
import vc.cn.util.StringUtils;

public class MoreCommmentAdapter extends AmayaAdapter<MoreCommentBean.DataEntity.TopCommentsEntity> implements View.OnClickListener {

    private LayoutInflater inflater;
    private CommentMoreActivity activity;

    public MoreCommmentAdapter(CommentMoreActivity context) {
        this.activity = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.new_comment_item, parent, false);
            holder.tv_program_name = (TextView) convertView.findViewById(R.id.tv_program_name);
            // Listeners are set once at inflation. getView refreshes the tags on each bind, so a
            // recycled row opens its current item.
            holder.tv_program_name.setOnClickListener(this);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_line = (TextView) convertView.findViewById(R.id.tv_line);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_comment_count = (TextView) convertView.findViewById(R.id.tv_comment_count);
            holder.tv_response = (TextView) convertView.findViewById(R.id.tv_response);
            holder.tv_response.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is hidden on every row.
        holder.tv_line.setVisibility(View.GONE);
        MoreCommentBean.DataEntity.TopCommentsEntity item = getItem(pos);
        if (item != null) {
            holder.tv_program_name.setTag(item.getStartup_id());
            String evaluate_desc = item.getEvaluate_desc();
            // With no reply text the reply view is hidden and its tag is left unchanged; only
            // visible views can be clicked.
            if(StringUtils.isEmpty(evaluate_desc)){
                holder.tv_response.setVisibility(View.GONE);
            }else{
                holder.tv_response.setTag(item.getFounder_id());
                holder.tv_response.setVisibility(View.VISIBLE);
                String s = item.getFounder_name()+"回评：";
                String text = s+item.getEvaluate_desc();
                SpannableString spannableString = new SpannableString(text);
                // Only the prefix is colored: for founder name "A" the prefix "A回评：" has length 4,
                // so characters 0 to 3 get the span.
                spannableString.setSpan(new ForegroundColorSpan(parent.getContext().getResources().getColor(R.color.active_colors)), 0,s.length(), 0);
                holder.tv_response.setText(spannableString);
            }
            holder.tv_program_name.setText(item.getStartup_name());
            holder.tv_content.setText(item.getComment());
            // The price is shown with the suffix "元".
            holder.tv_money.setText(String.valueOf(item.getPrice()+"元"));
            holder.tv_time.setText(item.getCreated_at_text());
            holder.tv_comment_count.setText(String.valueOf(item.getComments_count()));

        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView)v;
        // Both clickable views get their tag in getView before they can be clicked; the tag is
        // unboxed to the id passed on.
        int id = (int) textView.getTag();
        switch (v.getId()){

            // The startup id goes to ProgramDetailsTestActivity as "program_id".
            case R.id.tv_program_name:
                Intent data = new Intent(activity, ProgramDetailsTestActivity.class);
                data.putExtra("program_id",id);
                activity.startActivity(data);
                break;
            // The founder id goes to OriginActivity as "investor_id".
            case R.id.tv_response:
                Intent originIntent = new Intent(activity,OriginActivity.class);
                originIntent.putExtra("investor_id",id);
                activity.startActivity(originIntent);
                break;

        }


    }

    class ViewHolder {
        TextView tv_program_name;
        TextView tv_content;
        TextView tv_line;
        TextView tv_money;
        TextView tv_time;
        TextView tv_comment_count;
        TextView tv_response;//公布回复
    }
}
