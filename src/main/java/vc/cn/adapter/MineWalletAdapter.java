/*
 * List adapter for wallet entries, where each row shows either a balance header or one
 * transaction. An entry with a non-empty balance fills the header and hides the body. Any other
 * entry fills the body with name, status text, time and a signed, colored amount. Row views are
 * cached in a ViewHolder kept in the row's tag, so recycled rows skip the findViewById calls.
 */
package vc.cn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.bean.MineWalletItem;

public class MineWalletAdapter extends AmayaAdapter<MineWalletItem> implements View.OnClickListener{

    private LayoutInflater inflater;
    public ListView listView;
    public LinearLayout no_data;
    public MineWalletAdapter(Context context) {
        inflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and looks up views only for a new row; a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mine_wallet_item, parent, false);

            holder.tv_left_top = (TextView) convertView.findViewById(R.id.tv_left_top);
            holder.tv_left_bottom = (TextView) convertView.findViewById(R.id.tv_left_bottom);
            holder.tv_right_top = (TextView) convertView.findViewById(R.id.tv_right_top);
            holder.tv_right_bottom = (TextView) convertView.findViewById(R.id.tv_right_bottom);
            holder.rl_wallet_title = (RelativeLayout) convertView.findViewById(R.id.rl_wallet_title);
            holder.tv_balance = (TextView) convertView.findViewById(R.id.tv_balance);
            holder.rl_wallet_body = (LinearLayout) convertView.findViewById(R.id.rl_wallet_body);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MineWalletItem item = getItem(pos);
        if (item != null) {
            // getBalance must not be null. An empty string marks a transaction entry.
            if(!item.getBalance().equals("")){
                holder.rl_wallet_title.setVisibility(View.VISIBLE);
                holder.rl_wallet_body.setVisibility(View.GONE);
                holder.tv_balance.setText(item.getBalance());
            }else {
                holder.rl_wallet_title.setVisibility(View.GONE);
                holder.rl_wallet_body.setVisibility(View.VISIBLE);
                holder.tv_left_top.setText(item.getName());
                holder.tv_left_bottom.setText(item.getSuccess_text());
                // Keeps the first 19 characters of created_at; a shorter string makes substring
                // throw.
                holder.tv_right_top.setText(item.getCreated_at().substring(0,19));
                // flow 1 shows "+ " in orange and flow 0 shows "- " in green. Any other value
                // leaves the text and color a recycled row already had.
                if(item.getFlow()==1){
                    holder.tv_right_bottom.setText("+ " +item.getAmount());
                    holder.tv_right_bottom.setTextColor(Color.parseColor("#ff6000"));
                }else if(item.getFlow()==0){
                    holder.tv_right_bottom.setText("- "+item.getAmount());
                    holder.tv_right_bottom.setTextColor(Color.parseColor("#48b37d"));
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_left_top;
        TextView tv_left_bottom;
        TextView tv_right_top;
        TextView tv_right_bottom;
        TextView tv_balance;

        RelativeLayout rl_wallet_title;
        LinearLayout rl_wallet_body;
    }

    @Override
    public void onClick(View v) {

    }
}
