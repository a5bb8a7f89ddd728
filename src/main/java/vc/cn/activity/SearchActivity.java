/*
 * Runs one search screen in either startup or investor mode, picked from the "title" intent extra
 * that showTitleBar copies into type before initView and initData run, since both branch on it.
 * The screen keeps a history list backed by a DAO, a panel of suggestions, and filter grids for
 * hot keywords, industry and location whose tags come from a cached or freshly fetched AllTags
 * payload. Picking or clearing a filter updates industryStr, locationStr or hotValue, sets its
 * slide flag, and in startup mode asks the presenter for matching tags. The presenter's answers
 * and the search box's actions arrive as EventBus events on the main thread. Confirm then either
 * searches the typed text or opens a detail screen with the current filters as extras.
 */
package vc.cn.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import vc.cn.R;
import vc.cn.adapter.HotRecommentAdapter;
import vc.cn.adapter.IndustryAdapter;
import vc.cn.adapter.LocationAdapter;
import vc.cn.adapter.RelativeRecommentAdapter;
import vc.cn.adapter.SearchAssociateAdapter;
import vc.cn.adapter.SearchHistoryAdapter;
import vc.cn.adapter.SearchHistoryInvestorAdapter;
import vc.cn.bean.AllTags;
import vc.cn.bean.AssociateBean;
import vc.cn.bean.HistoryRecordBean;
import vc.cn.bean.HistoryRecordInvestroBean;
import vc.cn.database.dao.HistoryDao;
import vc.cn.database.dao.HistoryInvestorDao;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.ISearchTagPresenter;
import vc.cn.presenter.impl.SearchTagPresenter;
import vc.cn.util.AnimUtil;
import vc.cn.util.EncryptUtil;
import vc.cn.util.HistoryUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.MyGridView;
import vc.cn.view.MyListView;
import vc.cn.view.SearchView;

public class SearchActivity extends BaseActivity<ISearchTagPresenter> {
    /**
     * Overwritten in showTitleBar from the "title" extra; if that extra is absent, type becomes
     * null, no "Startup" or "Investor" branch runs, and searchStartups starts nothing.
     */
    private String type = "Startup";
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.gridview_hot)
    MyGridView gridviewHot;
    @Bind(R.id.gridview_relative)
    MyGridView gridviewRelative;
    @Bind(R.id.gridview_industry)
    MyGridView gridviewIndustry;
    @Bind(R.id.gridview_area)
    MyGridView gridviewLocation;
    @Bind(R.id.listview_record)
    MyListView historyListview;
    @Bind(R.id.associate_listview)
    MyListView associateListview;

    @Bind(R.id.rl_associate)
    FrameLayout rlAssociate;
    @Bind(R.id.tv_location_selected)
    TextView tvLocationSelected;
    @Bind(R.id.tv_industry_selected)
    TextView tvIndustrySelected;
    @Bind(R.id.fl_industry)
    FrameLayout flIndustry;
    @Bind(R.id.fl_location)
    FrameLayout flLocation;
    @Bind(R.id.ll_history_record)
    LinearLayout llHistoryRecord;
    private SearchHistoryAdapter historyAdapter;
    private SearchHistoryInvestorAdapter searchHistoryInvestorAdapter;
    private IndustryAdapter industryAdapter;
    private LocationAdapter locationAdapter;
    private RelativeRecommentAdapter relativeRecommentAdapter;
    private HotRecommentAdapter hotRecommentAdapter;
    /**
     * Startup hot keywords, first set by fillData and later cleared and refilled from each
     * SearchTagEvent.
     */
    private List<String> keywords;
    private List<String> industries;
    private List<String> locations;
    /**
     * The selected location and industry filter values; they are null until first touched and ""
     * once cleared.
     */
    private String locationStr;
    private String industryStr;
    private List<String> relativeLists = new ArrayList<>();
    /**
     * The selected hot tags, each Base64 encoded and put after a comma, as built by getValues.
     */
    private String hotValue;
    /**
     * Each of these three flags is true while its filter has a selection; animationActionY slides
     * the panel back only when all three are false.
     */
    private boolean isIndustryTranslationY = false;
    private boolean isLocationTranslationY = false;
    private boolean isHotTranslationY = false;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    private ObjectAnimator objectAnimator;
    /**
     * Whether scrollView currently sits 128 pixels up; animationActionY uses it to pick between
     * sliding up and sliding back.
     */
    private boolean isMove = false;
    private HistoryDao historyDao;
    private HistoryInvestorDao historyInvestorDao;
    /**
     * These two flags toggle on each tap of the matching stretch button and pick which addAll flag
     * the grid gets next.
     */
    private boolean flag_industry = false;
    private boolean flag_location = false;
    @Bind(R.id.iv_strech)
    ImageView ivStrech;
    @Bind(R.id.iv_strech_location)
    ImageView ivStrechLocation;

    private SearchAssociateAdapter associateAdapter;
    /**
     * Key of the last hot-map entry removed by a DeleteTagEvent; if no entry matches, it keeps its
     * earlier value and that value goes to refreshMaps.
     */
    private int key;
    /**
     * Maps a position to a hot tag and starts out shared with HotRecommentAdapter; the concurrent
     * map lets DeleteTagEvent remove entries while it iterates, but updateHot replaces it with
     * whatever map its caller passes.
     */
    private Map<Integer, String> hotMaps = new ConcurrentHashMap<Integer, String>();
    @Bind(R.id.ll_hot)
    LinearLayout llHot;

    @Override
    protected ISearchTagPresenter setIAmayaPresenter() {
        return new SearchTagPresenter();
    }

    /**
     * The order matters here: views must be bound before showTitleBar adds the search view to
     * llSearch, and the EventBus handlers must be registered before any event can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        showTitleBar();
        initView();
        initData();
    }

    /**
     * The relative and hot adapters are made only in startup mode and stay null for investors; the
     * industry and location grids exist in both modes.
     */
    private void initView() {
        searchHistory();
        if ("Startup".equals(type)) {
            relativeRecommentAdapter = new RelativeRecommentAdapter(this);
            gridviewRelative.setAdapter(relativeRecommentAdapter);
            hotRecommentAdapter = new HotRecommentAdapter(this, hotMaps);
            gridviewHot.setAdapter(hotRecommentAdapter);
        }
        industryAdapter = new IndustryAdapter(this);
        gridviewIndustry.setAdapter(industryAdapter);
        gridviewIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A true result is handled as a deselect, which clears the filter and hides its
                // chip; a false result makes the tapped item's text the filter.
                boolean industry_boolean = industryAdapter.updateIndustryPosition(position);
                if (industry_boolean) {
                    industryStr = "";
                    flIndustry.setVisibility(View.GONE);
                    isIndustryTranslationY = false;
                } else {
                    industryStr = (String) parent.getAdapter().getItem(position);
                    flIndustry.setVisibility(View.VISIBLE);
                    isIndustryTranslationY = true;
                }
                // Runs after the flag is set so the slide decision sees the new state; on the
                // first selection isMove is false, so the panel slides up.
                animationActionY();
                tvIndustrySelected.setText(industryStr);
                if ("Startup".equals(type)) {
                    // Queries again with both current filters; locationStr can still be null here
                    // if no location was ever chosen.
                    amayaPresenter.searchTags("startup", locationStr, industryStr, "");
                }
            }
        });

        locationAdapter = new LocationAdapter(this);
        gridviewLocation.setAdapter(locationAdapter);
        gridviewLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean location_boolean = locationAdapter.updateLocationPosition(position);
                if (location_boolean) {
                    locationStr = "";
                    flLocation.setVisibility(View.GONE);
                    isLocationTranslationY = false;
                } else {
                    isLocationTranslationY = true;
                    locationStr = (String) parent.getAdapter().getItem(position);
                    flLocation.setVisibility(View.VISIBLE);
                }
                animationActionY();
                tvLocationSelected.setText(locationStr);
                if ("Startup".equals(type)) {
                    amayaPresenter.searchTags("startup", locationStr, industryStr, "");
                }
            }
        });
    }

    /**
     * Both DAOs are created in either mode, because searchStartups and onResume pick one of them
     * by type.
     */
    private void searchHistory() {
        historyDao = new HistoryDao(this);
        historyInvestorDao = new HistoryInvestorDao(this);
        if ("Startup".equals(type)) {
            historyAdapter = new SearchHistoryAdapter(this);
            historyListview.setAdapter(historyAdapter);
        } else if ("Investor".equals(type)) {
            searchHistoryInvestorAdapter = new SearchHistoryInvestorAdapter(this);
            historyListview.setAdapter(searchHistoryInvestorAdapter);
        }

        historyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // name is stored on the listener, so if type matches neither branch the last name
            // found, or null, is searched.
            private String name;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("Startup".equals(type)) {
                    HistoryRecordBean item = (HistoryRecordBean) parent.getAdapter().getItem(position);
                    name = item.getName();
                } else if ("Investor".equals(type)) {
                    HistoryRecordInvestroBean itemInvestor = (HistoryRecordInvestroBean) parent.getAdapter().getItem(position);
                    name = itemInvestor.getName();
                }
                searchStartups(name);
            }
        });

        associateAdapter = new SearchAssociateAdapter(this);
        associateListview.setAdapter(associateAdapter);
        associateListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each suggestion row is a list of strings, and only its first entry is searched.
                List<String> item = (List<String>) parent.getAdapter().getItem(position);
                searchStartups(item.get(0));
            }
        });
    }

    private void initData() {
        // The tags are cached under the "program" key; a cache miss fetches them in the
        // background, and that task fills the grids later.
        AllTags allTags = (AllTags) getCacheManager().getAsObject("program");
        if (allTags != null) {
            AllTags.DataEntity data = allTags.getData();
            fillData(data);
        } else {
            new CatchParamsAsync().execute();
        }
    }

    /**
     * The addAll flag is false for more than 8 industries or more than 4 locations and true
     * otherwise, which is the same flag the stretch buttons later toggle. For example, 12
     * industries start with false, and the first tap on iv_strech reloads them with true.
     */
    private void fillData(AllTags.DataEntity data) {
        if (data != null) {
            if ("Startup".equals(type)) {
                keywords = data.getKeywords();
                hotRecommentAdapter.addAll(keywords, true);
            }
            industries = data.getIndustries();
            if (industries != null && industries.size() > 8) {
                industryAdapter.addAll(industries, false);
            } else {
                // A null industry or location list also reaches the true branch and is passed to
                // the adapter as null.
                industryAdapter.addAll(industries, true);
            }

            locations = data.getLocations();
            if (locations != null && locations.size() > 4) {
                locationAdapter.addAll(locations, false);
            } else {
                locationAdapter.addAll(locations, true);
            }
        } else {
            // A null payload starts a fetch; that task calls fillData only with non-null data, so
            // the two cannot loop.
            new CatchParamsAsync().execute();
        }
    }

    private void showTitleBar() {
        // Must run before initView and initData, because they read type to choose adapters and
        // handlers.
        type = getIntent().getStringExtra("title");
        showTitleLayout();
        if ("Startup".equals(type)) {
            setTitle("项目");
        } else if ("Investor".equals(type)) {
            llHot.setVisibility(View.GONE);
            setTitle("投资人");
        }
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The search view gets the type and fills the whole llSearch container.
        searchView = new SearchView(this, type);
        llSearch.addView(searchView, params);
    }


    @OnClick({R.id.iv_back, R.id.confirm, R.id.iv_industry_delete, R.id.iv_strech,
            R.id.iv_location_delete, R.id.iv_strech_location, R.id.tv_reset, R.id.tv_clear})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_industry_delete:
                flIndustry.setVisibility(View.GONE);
                industryAdapter.reset();
                industryStr = "";
                isIndustryTranslationY = false;
                animationActionY();
                if ("Startup".equals(type)) {
                    amayaPresenter.searchTags("startup", locationStr, industryStr, "");
                }
                break;
            case R.id.iv_strech:
                // rotateAnim runs on every tap, and the collapse branch also runs rotateAnim1; the
                // flag then flips and the grid reloads with the new addAll flag.
                AnimUtil.rotateAnim(ivStrech);
                if (!flag_industry) {
                    flag_industry = true;
                    industryAdapter.addAll(industries, true);
                } else {
                    AnimUtil.rotateAnim1(ivStrech);
                    flag_industry = false;
                    industryAdapter.addAll(industries, false);
                }
                break;
            case R.id.iv_location_delete:
                flLocation.setVisibility(View.GONE);
                locationAdapter.reset();
                locationStr = "";
                isLocationTranslationY = false;
                animationActionY();
                if ("Startup".equals(type)) {
                    amayaPresenter.searchTags("startup", locationStr, industryStr, "");
                }
                break;
            case R.id.iv_strech_location:
                AnimUtil.rotateAnim(ivStrechLocation);
                if (!flag_location) {
                    flag_location = true;
                    locationAdapter.addAll(locations, true);
                } else {
                    AnimUtil.rotateAnim1(ivStrechLocation);
                    flag_location = false;
                    locationAdapter.addAll(locations, false);
                }
                break;
            case R.id.tv_reset:
                // Reset clears the adapters, chips, filter values and slide flags.
                if ("Startup".equals(type)) {
                    relativeRecommentAdapter.clear();
                    hotRecommentAdapter.clear();
                }
                flIndustry.setVisibility(View.GONE);
                industryAdapter.reset();
                flLocation.setVisibility(View.GONE);
                locationAdapter.reset();
                industryStr = "";
                locationStr = "";
                hotValue = "";
                isIndustryTranslationY = false;
                isLocationTranslationY = false;
                isHotTranslationY = false;
                // All three flags are now false, so animationActionY would slide the panel down;
                // the guard skips the call when the panel was never moved, since with isMove false
                // that call would slide it up.
                if (isMove) {
                    animationActionY();
                }
                break;
            // Only startup history is deleted from the database, and historyAdapter is null in
            // investor mode, hence the null check.
            case R.id.tv_clear:
                if ("Startup".equals(type)) {
                    historyDao.deleteAll();
                } else if ("Investor".equals(type)) {

                }
                if (historyAdapter != null) {
                    historyAdapter.clear();
                }
                break;
            case R.id.confirm:
                // isSearch is true from a SearchClickEvent until a CancelSearchEvent resets it, so
                // confirm searches the typed text while the box is active and the filters
                // otherwise.
                if(isSearch){
                    searchStartups(searchView.getSearchContent());
                }else{
                    searchFilterContent();
                }
                break;
        }
    }

    /**
     * Passes all three filters under plural extra keys; a value never touched is sent as null and
     * a cleared one as "".
     */
    private void searchFilterContent() {
        Intent intent = new Intent();
        if ("Startup".equals(type)) {
            intent.setClass(SearchActivity.this, SearchStartupDetailActivity.class);
        } else if ("Investor".equals(type)) {
            intent.setClass(SearchActivity.this, SearchInvestorDetailActivity.class);
        }
        intent.putExtra("type", type);
        intent.putExtra("keywords", hotValue);
        intent.putExtra("industries", industryStr);
        intent.putExtra("locations", locationStr);
        startActivity(intent);
    }

    /**
     * doInBackground fetches the raw tag JSON off the main thread and onPostExecute parses it on
     * the main thread. The grids are filled from any non-null data, but the payload is cached only
     * when its code equals Constants.SUCCESS, so a failed reply is fetched again on the next
     * visit.
     */
    class CatchParamsAsync extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (!StringUtils.isEmpty(s)) {
                AllTags tagsBean = JSON.parseObject(s, AllTags.class);
                if (tagsBean != null) {
                    AllTags.DataEntity data = tagsBean.getData();
                    if (data != null) {
                        fillData(data);
                    }
                    int code = tagsBean.getCode();
                    if (Constants.SUCCESS == code) {
                        getCacheManager().put("program", tagsBean);
                    }
                }
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            String catchParams = VCAPI.catchParams();
            return catchParams;
        }
    }

    /**
     * Records the term in the history table for the current mode before opening the detail screen
     * under the singular "keyword" extra; a type that is neither value records and opens nothing.
     */
    public void searchStartups(String s) {
        Intent intent = null;
        if ("Startup".equals(type)) {
            intent = new Intent(SearchActivity.this, SearchStartupDetailActivity.class);
            HistoryUtils.dbAdd(s, historyDao);
        } else if ("Investor".equals(type)) {
            intent = new Intent(SearchActivity.this, SearchInvestorDetailActivity.class);
            HistoryUtils.dbAddInvestor(s, historyInvestorDao);
        }
        if (intent != null) {
            intent.putExtra("type", type);
            intent.putExtra("keyword", s);
            startActivity(intent);
        }
    }

    public void onEventMainThread(AmayaEvent.SearchEvent event) {
        searchStartups(event.content);
    }

    /**
     * Returns to the filter view: hides the suggestion and history panels, empties the search box
     * and ends text-search mode for confirm.
     */
    public void onEventMainThread(AmayaEvent.CancelSearchEvent event) {
        rlAssociate.setVisibility(View.GONE);
        llHistoryRecord.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        searchView.cancelFocus(this);
        searchView.setContent("");
        isSearch = false;
    }

    /**
     * Reads the total count into the title and replaces keywords with the recommendation array, so
     * keywords must already have been set by fillData.
     */
    public void onEventMainThread(AmayaEvent.SearchTagEvent event) {
        JSONObject parse = (JSONObject) JSON.parse(event.data);
        String total = parse.getString("total");
        setTitle("共有" + total + "个项目");
        String recommendation = parse.getString("recommendation");
        JSONArray arrays = JSONArray.parseArray(recommendation);
        keywords.clear();
        for (int i = 0; i < arrays.size(); i++) {
            String o = (String) arrays.get(i);
            keywords.add(o);
        }
        hotRecommentAdapter.addAll(keywords, true);
    }

    /**
     * Takes the caller's map in place of hotMaps, rebuilds hotValue and the relative list from it,
     * and then rechecks the slide.
     */
    public void updateHot(Map<Integer, String> maps, boolean status) {
        hotMaps = maps;
        getValues(maps, status);
        animationActionY();
    }

    /**
     * For example, a map with two tags A and B gives hotValue ",enc(A),enc(B)" in the map's order
     * and relativeLists [A, B]. An empty or null map gives "" and clears the hot flag, and
     * investor mode keeps the flag false even with tags selected.
     */
    private void getValues(Map<Integer, String> maps, boolean status) {
        relativeLists.clear();
        StringBuilder builder = new StringBuilder();
        if (maps != null && maps.size() > 0) {
            if ("Startup".equals(type)) {
                isHotTranslationY = true;
            } else if ("Investor".equals(type)) {
                isHotTranslationY = false;
            }
            Set<Map.Entry<Integer, String>> entries1 = maps.entrySet();
            for (Map.Entry<Integer, String> entry1 : entries1) {
                String s = entry1.getValue();
                String s1 = EncryptUtil.encryptBASE64(s);
                builder.append(",").append(s1);
                relativeLists.add(s);
            }
        } else {
            isHotTranslationY = false;
        }
        hotValue = builder.toString();
        relativeRecommentAdapter.refreshList(relativeLists);
    }

    /**
     * Removes the first matching tag from the relative list, then every hot-map entry holding that
     * tag; key records the last one removed for refreshMaps.
     */
    public void onEventMainThread(AmayaEvent.DeleteTagEvent event) {
        if (relativeLists != null && relativeLists.size() > 0) {
            relativeLists.remove(event.tag);
            relativeRecommentAdapter.refreshList(relativeLists);
        }
        try {
            Set<Map.Entry<Integer, String>> entries = hotMaps.entrySet();
            for (Map.Entry<Integer, String> entry : entries) {
                String s = entry.getValue();
                Integer key = entry.getKey();
                if (s.equals(event.tag)) {
                    this.key = key;
                    hotMaps.remove(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hotRecommentAdapter.refreshMaps(hotMaps, key);
    }

    // Slides the filter area up on the first selection and back down once no filter is left.
    public void animationActionY() {
        // The first call slides the panel up whatever the flags are; a later call slides it back
        // only when all three flags are false. Each slide runs over 400 ms.
        if (!isMove) {
            objectAnimator = ObjectAnimator.ofFloat(scrollView, "translationY", 0, -128);
            objectAnimator.setDuration(400);
            objectAnimator.start();
            isMove = true;
        } else if (!isIndustryTranslationY && !isHotTranslationY && !isLocationTranslationY) {
            objectAnimator = ObjectAnimator.ofFloat(scrollView, "translationY", -128, 0);
            objectAnimator.setDuration(400);
            objectAnimator.start();
            isMove = false;
        }
    }

    private boolean isSearch = false;
    private SearchView searchView;

    /**
     * Starting a text search shows the history list and hides the filter panel; from then on
     * confirm searches the typed text.
     */
    public void onEventMainThread(AmayaEvent.SearchClickEvent event) {
        isSearch = true;
        llHistoryRecord.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Only startup mode has suggestions: non-empty text shows the suggestion panel and asks the
     * presenter, and empty text shows history again.
     */
    public void onEventMainThread(AmayaEvent.SearchContentAssocaiteEvent event) {
        if ("Startup".equals(type)) {
            if (!StringUtils.isEmpty(event.content)) {
                rlAssociate.setVisibility(View.VISIBLE);
                llHistoryRecord.setVisibility(View.GONE);
                amayaPresenter.associateSearch(event.content);
            } else {
                rlAssociate.setVisibility(View.GONE);
                llHistoryRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEventMainThread(AmayaEvent.SearchtAssocaiteEvent event) {
        AssociateBean associateBean = JSONObject.parseObject(event.data, AssociateBean.class);
        List<List<String>> tags = associateBean.getTags();
        associateAdapter.addAll(tags, true);
    }

    /**
     * queryAll's list is reversed in place and its first entry taken, which is the last row in
     * query order; for example, a, b, c gives "c". An empty or null result, or a null entry, gives
     * "".
     */
    public String latestRecord() {
        List<HistoryRecordBean> historyRecordBeen = historyDao.queryAll();
        if (historyRecordBeen != null && historyRecordBeen.size() > 0) {
            Collections.reverse(historyRecordBeen);
            HistoryRecordBean bean = historyRecordBeen.get(0);
            if (bean != null) {
                return bean.getName();
            }
        }
        return "";
    }

    @Override
    protected void onResume() {
        // Reloads history on every return to the screen, so terms searched before opening a detail
        // screen appear here.
        if ("Startup".equals(type)) {
            HistoryUtils.dbQuery(historyAdapter, historyDao);
        } else if ("Investor".equals(type)) {
            HistoryUtils.dbQueryInvestor(searchHistoryInvestorAdapter, historyInvestorDao);
        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
