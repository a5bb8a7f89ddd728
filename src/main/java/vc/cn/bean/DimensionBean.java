/*
 * Wraps a list of dimension strings, with an optional names map, and fills such wrappers from
 * JSON. The two static helpers read a "dimensions" string array, copy it into a fresh
 * DimensionBean's values and attach it to a MineCommentItem through setDimensions_1; names is
 * never filled there. A lazily created shared instance is also offered through getInstance.
 */
package vc.cn.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DimensionBean implements Serializable {
    
    private List<String> values;
    
    private HashMap<String,String> names;
    private static DimensionBean dimension;
    
    
    public List<String> getValues() {
        return values;
    }
    public void setValues(List<String> values) {
        this.values = values;
    }
    
    
    public HashMap<String, String> getNames() {
        return names;
    }
    public void setNames(HashMap<String, String> names) {
        this.names = names;
    }
    
    
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call; its values and names start null.
     */
    public static DimensionBean getInstance(){
        if(dimension==null){
            dimension = new DimensionBean();
        }
        return dimension;
    }
    
    
    /**
     * Matches JSON entries to list items by index i, so listMCPending needs at least
     * arrCommentMine.length() items; any exception (missing key, non-string entry, short list) is
     * printed and ends the loop, leaving earlier items filled and later ones untouched. The same
     * list object is returned.
     */
    public static List<MineCommentItem> fillDimentions(List<MineCommentItem> listMCPending,JSONArray arrCommentMine){
        try{
            for(int i = 0;i<arrCommentMine.length();i++){
                JSONArray arr = ((JSONObject)arrCommentMine.get(i)).getJSONArray("dimensions");
                List<String> ls = new ArrayList<String>();
                for(int j = 0;j<arr.length();j++){
                    // The cast throws for a non-string element, which the catch below handles by
                    // stopping the whole loop.
                    String ss = (String)arr.get(j);
                    ls.add(ss);
                }
                DimensionBean dimensionBean = new DimensionBean();
                dimensionBean.setValues(ls);
                listMCPending.get(i).setDimensions_1(dimensionBean);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return listMCPending;
    }
    public static MineCommentItem fillDimention(MineCommentItem Item,String invinvite_comment){
        try{
            // A string that isn't a JSON object with a dimensions array lands in the catch, and
            // Item is returned unchanged.
            JSONObject obj = new JSONObject(invinvite_comment);
            JSONArray arr = obj.getJSONArray("dimensions");
            List<String> ls = new ArrayList<String>();
            for(int j = 0;j<arr.length();j++){
                String ss = (String)arr.get(j);
                ls.add(ss);
            }
            DimensionBean dimensionBean = new DimensionBean();
            dimensionBean.setValues(ls);
            Item.setDimensions_1(dimensionBean);
        }catch(Exception e){
            e.printStackTrace();
        }
        return Item;
    }
}
