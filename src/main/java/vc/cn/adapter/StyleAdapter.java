/*
 * Shows invest cases as rows with a name and an avatar. addAll appends entries to the list kept
 * here and refreshes the view, and getView reuses rows through the holder kept in each view's tag.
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
import vc.cn.bean.Mine;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class StyleAdapter extends BaseAdapter {
        /**
         * This class only appends entries. Because it is a LinkedList, each position lookup walks
         * the list.
         */
        List<Mine.DataEntity.InvestCasesEntity> infos = new LinkedList<Mine.DataEntity.InvestCasesEntity>();

        public void addAll(List<Mine.DataEntity.InvestCasesEntity> users) {
            infos.addAll(users);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Mine.DataEntity.InvestCasesEntity getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids do not tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
               // The row is inflated with no parent, so the layout_* attributes on its root are
               // not applied.
               convertView = View.inflate(parent.getContext(), R.layout.flow_item, null);
                vh.tv_flow_name = (TextView) convertView.findViewById(R.id.tv_flow_name);
				vh.iv_flow = (RoundedImageView) convertView.findViewById(R.id.iv_flow);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
        	// Reads straight from infos, as getItem does; a null entry leaves the recycled row's
        	// old name and image in place.
        	Mine.DataEntity.InvestCasesEntity usersEntity = infos.get(position);
            if (usersEntity != null) {
            	vh.tv_flow_name.setText(usersEntity.getName());

            	AmayaImageLoader.getInstance().displayImage(usersEntity.getAvatar(), vh.iv_flow, UIUtil.getDIO(R.drawable.none_prm));
            }
            return convertView;
        }

        class ViewHolder {
            RoundedImageView iv_flow;
            TextView tv_flow_name;
        }
    }
