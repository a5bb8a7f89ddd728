/*
 * Fills rows of a list of MineCommentItem records with an avatar, name, date, price line and a
 * coloured status label. getView inflates mine_comment_item only when no recycled row is passed
 * in, and caches that row's views in a ViewHolder kept as the row's tag. It then reads the current
 * user's role from CurrentUserRole to pick which side of the item to show and how to word the
 * status. Items come from the AmayaAdapter base class through getItem.
 */
package vc.cn.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.bean.MineCommentItem;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.UIUtil;

public class MineCommentAdapter extends AmayaAdapter<MineCommentItem> implements View.OnClickListener {

    /**
     * Created from the context given to the constructor and used for every row inflation.
     */
    private LayoutInflater inflater;
    public ListView listView;
    public LinearLayout no_data;


    public MineCommentAdapter(Context context) {
        inflater = LayoutInflater.from(context);

    }

    /**
     * Rows are recycled: a null view means a new row must be inflated and its child views looked
     * up once, while a non-null view already carries its ViewHolder as its tag.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Passing parent with attachToRoot false lets the row take the parent's layout params
            // without being added to it, which the list does itself.
            view = this.inflater.inflate(R.layout.mine_comment_item, parent, false);

            viewHolder.iv_avatar =(RoundedImageView) view.findViewById(R.id.iv_avatar);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            viewHolder.tv_pitch = (TextView) view.findViewById(R.id.tv_pitch);
            viewHolder.tv_money = (TextView) view.findViewById(R.id.tv_money);
            viewHolder.tv_state = (TextView) view.findViewById(R.id.tv_state);

            // Storing the holder on the view is what lets the else branch below skip findViewById
            // on reuse.
            view.setTag(viewHolder);
        } else{
            viewHolder= (ViewHolder) view.getTag();
        }
        final MineCommentItem item = getItem(position);
        // A null item skips all binding and returns the row as it was.
        if (item != null) {
            // For entre and lp users the row shows the invitee's avatar, name and the comment
            // text. For expert and auth_investor users it shows the startup's avatar, name and
            // pitch. The role is read again on each comparison.
            if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                AmayaImageLoader.getInstance().displayImage(item.getInvitee().getAvatar(),
                        viewHolder.iv_avatar, UIUtil.getDIO(R.drawable.avatar));
                viewHolder.tv_name.setText(item.getInvitee().getName());
                viewHolder.tv_pitch.setText(item.getComment_content());
            }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                AmayaImageLoader.getInstance().displayImage(item.getStartup().getAvatar(),
                        viewHolder.iv_avatar, UIUtil.getDIO(R.drawable.avatar));
                viewHolder.tv_name.setText(item.getStartup().getName());
                viewHolder.tv_pitch.setText(item.getStartup().getPitch());
            }
            // Keeps the first ten characters of created_at, so a timestamp shaped like
            // YYYY-MM-DDThh:mm:ss shows as YYYY-MM-DD. A string shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            viewHolder.tv_date.setText(item.getCreated_at().substring(0,10));
            // Joins the price, the yuan sign and the invite type title, so a price of 200 with
            // title T reads 200元T.
            viewHolder.tv_money.setText(item.getPrice() + "元" + item.getInvite_type_title());
            // Maps status codes 0 to 9 to a label and a colour of either #008ae6 or #aaaaaa.
            // Values outside that range match no case and leave tv_state untouched.
            switch (item.getStatus()){
                // Status 0 is the only case worded and coloured the same without checking the
                // role.
                case 0:
                    viewHolder.tv_state.setText("创业者邀请");
                    viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    break;
                // Statuses 1 and 7 also give both role groups the same text and colour, but only
                // when the role is one of the four checked.
                case 1:
                    if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                        viewHolder.tv_state.setText("等待点评");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                        viewHolder.tv_state.setText("等待点评");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    }
                    break;
                // Statuses 2 and 6 render identically: grey, with a different word for each role
                // group.
                case 2:
                    if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                        viewHolder.tv_state.setText("被拒绝");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                    }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                        viewHolder.tv_state.setText("已拒绝");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                    }
                    break;
                // Statuses 3, 8 and 9 render identically: blue for entre and lp, grey for expert
                // and auth_investor.
                case 3:
                    if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                        viewHolder.tv_state.setText("回评");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                        viewHolder.tv_state.setText("已完成");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                    }
                    break;
                // Status 4 is grey for both role groups, with a different label for each.
                case 4:
                    if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                        viewHolder.tv_state.setText("完成");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                    }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                        viewHolder.tv_state.setText("已完成");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                    }
                    break;
                // Status 5 stays blue for both role groups, with a different label for each.
                case 5:
                    if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                        viewHolder.tv_state.setText("等待接单");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                        viewHolder.tv_state.setText("待处理");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    }
                    break;
                case 6:
                    if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                        viewHolder.tv_state.setText("被拒绝");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                    }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                        viewHolder.tv_state.setText("已拒绝");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                    }
                    break;
                case 7:
                    if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                        viewHolder.tv_state.setText("待评价");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                        viewHolder.tv_state.setText("待评价");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    }
                    break;
                case 8:
                    if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                        viewHolder.tv_state.setText("回评");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                        viewHolder.tv_state.setText("已完成");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                    }
                    break;
                case 9:
                    if (CurrentUserRole.is_who().equals("entre")||CurrentUserRole.is_who().equals("lp")){
                        viewHolder.tv_state.setText("回评");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#008ae6"));
                    }else if (CurrentUserRole.is_who().equals("expert")||CurrentUserRole.is_who().equals("auth_investor")){
                        viewHolder.tv_state.setText("已完成");
                        viewHolder.tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                    }
                    break;
            }
        }

        // The returned row is either the fresh inflation or the recycled view passed in, now bound
        // to position.
        return view;

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the six child views looked up once per inflated row, so rebinding avoids repeated
     * findViewById calls.
     */
    static class ViewHolder {

        RoundedImageView iv_avatar;
        TextView tv_name;
        TextView tv_date;
        TextView tv_pitch;
        TextView tv_money;
        TextView tv_state;

    }
}
