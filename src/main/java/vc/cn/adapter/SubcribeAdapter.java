/*
 * Shows a list of text labels that the user can tap to select or deselect, with the selected
 * labels kept in a position-to-label map owned by the caller. The constructor's type string
 * ("industry", "round" or "district") decides which of three map fields holds that map and which
 * cap applies: 5 for industry, 3 for the other two. Each label's tag holds its selected flag, and
 * getView rebuilds the highlight from the map, so the map rather than the view is the lasting
 * record. After each tap the current map is handed back to the SubscribeActivity through the
 * matching update method.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import vc.cn.R;
import vc.cn.activity.SubscribeActivity;
import vc.cn.util.ToastUtil;

public class SubcribeAdapter extends BaseAdapter {

    /**
     * Receives the selection map after every tap.
     */
    private SubscribeActivity activity;
    private LayoutInflater inflater;
    /**
     * Row labels in display order; a row's position is also its key in the selection map.
     */
    private LinkedList<String> infos;
    /**
     * Compared by equals on each tap and in getView to pick the map, the cap and the update
     * method.
     */
    private String type="";
    private String strStatus="";
    /**
     * Only one of the three map fields is assigned, by the constructor; the other two stay null
     * for the adapter's lifetime.
     */
    private Map<Integer,String> maps;
    private Map<Integer,String> maps1;
    private Map<Integer,String> maps2;
    /**
     * Keeps a reference to the caller's map, so selections made here appear in it directly. str
     * must not be null, since equals is called on it; a value other than the three known types
     * leaves every map null.
     */
    public SubcribeAdapter(SubscribeActivity activity, String str, Map<Integer, String> map) {
        this.activity = activity;
        this.type = str;
        inflater = LayoutInflater.from(activity);
        infos = new LinkedList<>();
        if(str.equals("industry")){
            maps = map ;
        }else if(str.equals("round")){
            maps1 = map ;
        }else if(str.equals("district")){
            maps2 = map;
        }
    }

    /**
     * With isRefresh true the rows are replaced, otherwise appended: existing [a, b] plus [c]
     * gives [c] on refresh or [a, b, c] otherwise.
     */
    public void addAll(List<String> infos, boolean isRefresh) {
        if (isRefresh) {
            this.infos.clear();
        }
        this.infos.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Set to true on a select tap and false on a deselect tap.
     */
    private boolean status = false;

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public String getItem(int position) {
        return infos.get(position);
    }


    /**
     * Returns 0 for every row, so rows cannot be told apart by id.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row starts
        // from the layout's default look.
        View view = inflater.inflate(R.layout.tv, parent, false);
        final TextView tv_name = ((TextView) view.findViewById(R.id.tv_name));
        // Starts unselected; the loop at the end marks it selected if its position is in the map.
        tv_name.setTag(false);
        String name = getItem(position);
        tv_name.setText(name);
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                // The tag, not the text color, decides whether this tap selects or deselects.
                boolean itemTag = (boolean) textView.getTag();
                if(itemTag == false){
                    status = true ;
                    textView.setTag(true);
                    if(type.equals("industry")){
                        // Size above 4 means 5 are already chosen, so the tap is refused and the
                        // tag reset; at size 4 the put makes 5, the last one allowed.
                        if(maps != null && maps.size() > 4){
                            ToastUtil.show("最多选择5个行业",false);
                            textView.setTag(false);
                        }else if(maps != null && maps.size() <= 5){
                            maps.put(position, textView.getText().toString());
                            textView.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                            textView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.active_colors));
                        }

                    }else if(type.equals("round")){
                        // Same rule with a cap of 3: size 3 refuses, size 2 allows the third.
                        if(maps1 != null && maps1.size() > 2){
                            ToastUtil.show("最多选择3个轮次",false);
                            textView.setTag(false);
                        }else if(maps1 != null && maps1.size() <= 3){
                            maps1.put(position, textView.getText().toString());
                            textView.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                            textView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.active_colors));
                        }
                    }else if(type.equals("district")){
                        if(maps2 != null && maps2.size() > 2){
                            ToastUtil.show("最多选择3个地区",false);
                            textView.setTag(false);
                        }else if(maps2 != null && maps2.size() <= 3){
                            maps2.put(position, textView.getText().toString());
                            textView.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                            textView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.active_colors));
                        }
                    }
                }else{
                    // Deselecting removes the row's position key and restores the normal colors.
                    status = false ;
                    textView.setTag(false);
                    if(type.equals("industry")){
                        maps.remove(position);
                    }else if(type.equals("round")){
                        maps1.remove(position);
                    }else if(type.equals("district")){
                        maps2.remove(position);
                    }
                    textView.setTextColor(parent.getContext().getResources().getColor(R.color.inves_color_title));
                    textView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
                }

                // The map is sent back after every tap, including refused ones, so the activity
                // always sees the current contents.
                if(type.equals("industry")){
                    activity.updateMaps(maps);
                }else if(type.equals("round")){
                    activity.updateMaps1(maps1);
                }else if(type.equals("district")){
                    activity.updateMaps2(maps2);
                }
            }
        });

         // Restores the selected look for a row whose position is a key in the map, so highlights
         // survive scrolling and notifyDataSetChanged.
         if(type.equals("industry")){
             if(maps != null && maps.size() > 0){
                 for(Map.Entry<Integer, String> map : maps.entrySet()){
                     int position1 = map.getKey();
                     if (position1 == position) {
                         tv_name.setTag(true);
                         tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                         tv_name.setBackgroundColor(parent.getContext().getResources().getColor(R.color.active_colors));
                     }
                 }
             }
         }else if(type.equals("round")){
             if(maps1 != null && maps1.size() > 0){
                 for(Map.Entry<Integer, String> map : maps1.entrySet()){
                     int position1 = map.getKey();
                     if (position1 == position) {
                         tv_name.setTag(true);
                         tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                         tv_name.setBackgroundColor(parent.getContext().getResources().getColor(R.color.active_colors));
                     }
                 }
             }
         }else if(type.equals("district")){
             if(maps2 != null && maps2.size() > 0){
                 for(Map.Entry<Integer, String> map : maps2.entrySet()){
                     int position1 = map.getKey();
                     if (position1 == position) {
                         tv_name.setTag(true);
                         tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                         tv_name.setBackgroundColor(parent.getContext().getResources().getColor(R.color.active_colors));
                     }
                 }
             }
         }
        return view;
    }

    /**
     * Stores the given string, empties the industry map and redraws, so every industry row comes
     * back unselected.
     */
    public void cancelStatus(String cancel) {
        this.strStatus = cancel ;
        maps.clear();
        notifyDataSetChanged();
    }
}
