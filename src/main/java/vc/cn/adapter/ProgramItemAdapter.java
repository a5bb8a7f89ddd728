/*
 * Lists the user's own startups, each row with an avatar and a name. Items can be appended one at
 * a time through add, which forwards to the inherited bulk add.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;

import vc.cn.R;
import vc.cn.bean.Mine;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

/**
 * 我的项目（投递、邀请点评时显示）：头像和名称。
 */
public class ProgramItemAdapter extends AmayaAdapter<Mine.DataEntity.StartupEntity> {

    /**
     * Created from the context given to the constructor, so this adapter works with any context,
     * not only one activity type.
     */
    private LayoutInflater inflater;

    public ProgramItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Wraps the one startup in a single-element list, so appending one item reuses the inherited
     * addAll path with false as its second argument.
     */
    public void add(Mine.DataEntity.StartupEntity startup) {
        addAll(Collections.singletonList(startup), false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.program_select_item, parent, false);
        }
        Mine.DataEntity.StartupEntity item = getItem(position);
        // The none_prm drawable is the placeholder for the project avatar, the same one used for
        // project images in HorizontalAdapter.
        AmayaImageLoader.getInstance().displayImage(item.getAvatar(), (ImageView) convertView.findViewById(R.id.iv_avatar), UIUtil.getDIO(R.drawable.none_prm));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        return convertView;
    }
}
