/*
 * Lets the user pick subscription tags in three categories (industry, financing round and region)
 * and save them to the server. Each category keeps its picks in its own map, restored through
 * SPUtils. It also keeps a comma-prefixed string of Base64 values, and that string is what Save
 * sends. Tapping a row opens a bottom dialog filled from the tag lists cached under "program";
 * CatchParamsAsync downloads those lists when the cache is empty. Confirming the dialog rebuilds
 * that category's string and summary label. PostAsyncTask posts the three strings and, on success,
 * persists the maps and closes the screen.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vc.cn.R;
import vc.cn.adapter.SubcribeAdapter;
import vc.cn.bean.AllTags;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.EncryptUtil;
import vc.cn.util.SPUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class SubscribeActivity extends BaseActivity {
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_district)
    TextView tvDistrict;
    /**
     * Replaced on each showDialog call, so it always refers to the adapter of the most recent
     * dialog.
     */
    private SubcribeAdapter adapter;
    /**
     * Selected tags per category: maps holds industry, maps1 holds round and maps2 holds district.
     * showText summarizes these maps, and PostAsyncTask saves them on success.
     */
    private Map<Integer, String> maps = new HashMap<Integer, String>();
    private Map<Integer, String> maps1 = new HashMap<Integer, String>();
    private Map<Integer, String> maps2 = new HashMap<Integer, String>();
    private boolean flag = false;
    private boolean flag1 = false;
    private boolean flag2 = false;
    /**
     * Encoded strings sent by Save. They are derived from the maps only by getValuesInit in
     * showTag and by getValues when a dialog is confirmed, so changing a map by itself does not
     * change what is posted.
     */
    private String industryValue = "";
    private String roundValue = "";
    private String districtValue = "";
    private List<String> industries;
    private List<String> rounds;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        ButterKnife.bind(this);
        showTitleBar();
        // showTag writes to the bound text views, so it must run after ButterKnife.bind.
        showTag();
        // The tag lists are downloaded only when nothing is cached under "program" and
        // UIUtil.checkNet passes. With no cache, showDialog later finds no tags to add.
        AllTags tagsBean = (AllTags) getCacheManager().getAsObject("program");
        if (tagsBean == null) {
            if (UIUtil.checkNet()) {
                new CatchParamsAsync().execute();
            }
        }

    }

    private void showTag() {
        // For each category this reloads the saved picks, computes the string Save would send and
        // refreshes the summary label.
        maps = SPUtils.getMaps(this, "industry");
        industryValue = getValuesInit(maps);
        showText(maps, tvIndustry);
        maps1 = SPUtils.getMaps(this, "round");
        roundValue = getValuesInit(maps1);
        showText(maps1, tvCount);
        maps2 = SPUtils.getMaps(this, "district");
        districtValue = getValuesInit(maps2);
        showText(maps2, tvDistrict);
    }

    private void showTitleBar() {
        setTitle("我的订阅");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false, true, addRightView(this, "保存"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array order (industry, round, district) matches params[0], params[1] and
                // params[2] in PostAsyncTask.doInBackground.
                new PostAsyncTask().execute(new String[]{industryValue, roundValue, districtValue});
            }
        });

    }

    @OnClick({R.id.rl_district, R.id.rl_count, R.id.rl_industry})
    public void onClick(View view) {
        // Maps each row to its category key and selection map. The key selects both the cached tag
        // list and the encoded field that getValues later updates.
        switch (view.getId()) {
            case R.id.rl_industry:
                showDialog("industry", maps);
                flag = true;
                break;
            case R.id.rl_count:
                showDialog("round", maps1);
                flag1 = true;
                break;
            case R.id.rl_district:
                showDialog("district", maps2);
                flag2 = true;
                break;
        }
    }

    /**
     * Builds the bottom picker for one category. The adapter receives the category's selection
     * map, and the tag list comes from the cached AllTags after every entry equal to 全部 is
     * removed. The cancel and confirm buttons get listeners only when the cache exists. When the
     * cache holds no DataEntity, the heading stays unset but both buttons still work.
     */
    private void showDialog(final String type, final Map<Integer, String> maps) {
        View view = View.inflate(this, R.layout.tag_flowlayout, null);
        customDialogBottom(view);
        GridView gridview = (GridView) view.findViewById(R.id.gridview);
        adapter = new SubcribeAdapter(this, type, maps);
        gridview.setAdapter(adapter);
        TextView tv_selected_name = (TextView) view.findViewById(R.id.tv_selected_name);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        AllTags tagsBean = (AllTags) getCacheManager().getAsObject("program");
        if (tagsBean != null) {
            AllTags.DataEntity dataEntity = tagsBean.getData();
            if (dataEntity != null) {
                if ("industry".equals(type)) {
                    tv_selected_name.setText("选择行业");
                    industries = dataEntity.getIndustries();
                    if (industries != null && industries.size() > 0) {
                        for (int i = 0; i < industries.size(); i++) {
                            if ("全部".equals(industries.get(i))) {
                                industries.remove("全部");
                            }
                        }
                    }
                    adapter.addAll(industries, true);
                } else if ("round".equals(type)) {
                    tv_selected_name.setText("融资阶段");
                    rounds = dataEntity.getRounds();
                    if (rounds != null && rounds.size() > 0) {
                        for (int i = 0; i < rounds.size(); i++) {
                            if ("全部".equals(rounds.get(i))) {
                                rounds.remove("全部");
                            }
                        }
                    }
                    adapter.addAll(rounds, true);

                } else if ("district".equals(type)) {
                    tv_selected_name.setText("选择地域");
                    List<String> locations = dataEntity.getLocations();
                    if (locations != null && locations.size() > 0) {
                        for (int i = 0; i < locations.size(); i++) {
                            if ("全部".equals(locations.get(i))) {
                                locations.remove("全部");
                            }
                        }
                    }
                    adapter.addAll(locations, true);

                }

            }
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialogBottom = getDialogBottom();
                    if (dialogBottom != null) {
                        dialogBottom.dismiss();
                    }
                }
            });
            // Confirming closes the dialog, then re-encodes the chosen category's map into its
            // value field and refreshes that category's summary label.
            rl_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialogBottom = getDialogBottom();
                    if (dialogBottom != null) {
                        dialogBottom.dismiss();
                    }
                    if ("industry".equals(type)) {
                        getValues(SubscribeActivity.this.maps, type);
                        showText(SubscribeActivity.this.maps, tvIndustry);
                    } else if ("round".equals(type)) {
                        getValues(maps1, type);
                        showText(maps1, tvCount);
                    } else if ("district".equals(type)) {
                        getValues(maps1, type);
                        getValues(maps2, type);
                        showText(maps2, tvDistrict);
                    }
                }
            });

        }

    }

    /**
     * Joins the map's values in its iteration order, Base64-encoding each one with EncryptUtil and
     * putting a comma before every item. The result goes into the value field named by type. Picks
     * A and B give ",enc(A),enc(B)". An empty or null map gives "", and an unknown type leaves
     * every field unchanged.
     */
    private void getValues(Map<Integer, String> map, String type) {
        StringBuilder sb = new StringBuilder();
        if (map != null && map.size() > 0) {
            for (Map.Entry<Integer, String> set : map.entrySet()) {
                String s = set.getValue();
                String s1 = EncryptUtil.encryptBASE64(s);
                sb.append(",").append(s1);
            }

        }
        if ("industry".equals(type)) {
            industryValue = sb.toString();
        } else if ("round".equals(type)) {
            roundValue = sb.toString();
        } else if ("district".equals(type)) {
            districtValue = sb.toString();
        }

    }

    /**
     * Uses the same encoding as getValues but returns the string instead of storing it.
     */
    private String getValuesInit(Map<Integer, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null && map.size() > 0) {
            for (Map.Entry<Integer, String> set : map.entrySet()) {
                String s = set.getValue();
                String s1 = EncryptUtil.encryptBASE64(s);
                sb.append(",").append(s1);
            }

        }
        return sb.toString();
    }

    /**
     * Summarizes a selection in one label. With several picks it shows the first value in
     * iteration order plus the count, so 医疗, 教育 and 金融 give 医疗等3个标签. A single pick shows its
     * value, an empty map clears the label, and a null map leaves the label as it was.
     */
    private void showText(Map<Integer, String> map, TextView tv) {
        if (map != null && map.size() > 1) {
            Set<Map.Entry<Integer, String>> set = map.entrySet();
            for (Iterator<Map.Entry<Integer, String>> it = set.iterator(); it.hasNext(); ) {
                Map.Entry<Integer, String> entry = it.next();
                String s = entry.getValue();
                tv.setText(s + "等" + String.valueOf(map.size()) + "个标签");
                break;
            }

        } else if (map != null && map.size() == 1) {
            for (Map.Entry<Integer, String> set : map.entrySet()) {
                String s = set.getValue();
                tv.setText(s);
            }
        } else if (map != null && map.size() == 0) {
            tv.setText("");
        }
    }

    /**
     * Replaces a category's selection map, which showText, showDialog and the save on success then
     * use. The encoded string is not rebuilt here.
     */
    public void updateMaps(Map<Integer, String> maps) {
        this.maps = maps;
    }

    public void updateMaps1(Map<Integer, String> maps1) {
        this.maps1 = maps1;
    }

    public void updateMaps2(Map<Integer, String> maps2) {
        this.maps2 = maps2;
    }

    /**
     * Sends the three encoded strings off the main thread, with a loading indicator shown around
     * the call.
     */
    class PostAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(SubscribeActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            String data = VCAPI.POST_SUBSCRIBE(params[0], params[1], params[2]);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            // Loading is dismissed before parsing, so it closes on every outcome. A reply that
            // does not parse to a JSON object is ignored and shows no message.
            Object parsed = JSON.parse(s);
            if (!(parsed instanceof JSONObject)) {
                return;
            }
            JSONObject jsonObject = (JSONObject) parsed;
            int code = jsonObject.getIntValue("code");
            // Only a success code persists the maps, posts AddSubcriptionEvent on EventBus and
            // finishes the screen. Any other code leaves the screen open and the picks unsaved
            // locally.
            if (Constants.SUCCESS == code) {
                ToastUtil.show("订阅成功", true);
                EventBus.getDefault().post(new AmayaEvent.AddSubcriptionEvent(true));
                SPUtils.saveMaps(SubscribeActivity.this, "industry", maps);
                SPUtils.saveMaps(SubscribeActivity.this, "round", maps1);
                SPUtils.saveMaps(SubscribeActivity.this, "district", maps2);
                finish();
            }
        }
    }

    /**
     * Downloads the tag lists with VCAPI.catchParams and caches the parsed AllTags under "program"
     * only when its code is success. After a failed reply the cache stays empty, so the next
     * onCreate tries again.
     */
    class CatchParamsAsync extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(SubscribeActivity.this,"");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                AllTags tagsBean = JSON.parseObject(s, AllTags.class);
                if (tagsBean != null) {
                    int code = tagsBean.getCode();
                    if (Constants.SUCCESS == code) {
                        getCacheManager().put("program", tagsBean);
                    }
                }
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            String s = VCAPI.catchParams();
            return s;
        }
    }
}
