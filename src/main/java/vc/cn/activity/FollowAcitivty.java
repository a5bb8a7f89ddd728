/*
 * Lists the users the account follows, sorted by the pinyin of their names, with a letter side bar
 * for jumping and a search box for filtering. onCreate binds the views, registers with EventBus,
 * sets up the title bar and listeners, then starts ConcernAsyncTask. That task fetches the list in
 * the background and, on success, fills users, builds sourceDateList and creates the SortAdapter.
 * Follow events from EventBus later change users in place and call updateFollow, which rebuilds
 * and re-sorts the rows. The side bar and filter do nothing until the adapter exists.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vc.cn.R;
import vc.cn.bean.FollowBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.sort.CharacterParser;
import vc.cn.view.sort.ClearEditText;
import vc.cn.view.sort.PinyinComparator;
import vc.cn.view.sort.SideBar;
import vc.cn.view.sort.SortAdapter;
import vc.cn.view.sort.SortModel;

public class FollowAcitivty extends BaseActivity {
    private String TAG = "FollowAcitivty";
    @Bind(R.id.filter_edit)ClearEditText mClearEditText;
    @Bind(R.id.sortListView) ListView sortListView;
    /**
     * Holds the raw follow entries from the server; the event handlers change this list and
     * filledData converts it. It is null until a fetch succeeds and again after onDestroy, and the
     * handlers skip their work while it is null.
     */
    private List<FollowBean.DataEntity.UsersEntity> users;
    @Bind(R.id.dialog) TextView dialog;
    @Bind(R.id.sidebar) SideBar sideBar;
    @Bind(R.id.tv_concern_count) TextView tv_concern_count;
    @Bind(R.id.rl_empty) RelativeLayout rl_empty;
    @Bind(R.id.fl_content) FrameLayout fl_content;
    private SortAdapter adapter;//排序适配器
    @Bind(R.id.tv_empty_content) TextView tv_empty_content;
    private CharacterParser characterParser;
    /**
     * Holds the full, sorted list of display rows. filterData always filters from this list, so
     * clearing the search brings back every row.
     */
    private List<SortModel> sourceDateList;
    private PinyinComparator pinyinComparator;
    @Bind(R.id.ll_search_view) LinearLayout llSearchView;
    //输入法管理器
    private InputMethodManager inputMethodManager;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concern_acitivty);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy bound the period in which the
        // onEventMainThread handlers can run.
        EventBus.getDefault().register(this);
        showTitleBar();
        initView();
        initData();
    }
    private void initView () {
        //获取输入法管理器
        inputMethodManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();
        //设置SideBar的TextView
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter == null) return;
                // The letter's char is used to find the first row in that section. A result of -1
                // is treated as no row for that letter, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    sortListView.setSelection(position);
                }
            }
        });
        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //点击关注的人进入详情
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current rows, which may be a filtered subset of
                // sourceDateList.
                String userName = ((SortModel) adapter.getItem(position)).getName();
                int investor_id = ((SortModel) adapter.getItem(position)).getId();
                String imageUrl = ((SortModel) adapter.getItem(position)).getAvatar();
                String identify = ((SortModel) adapter.getItem(position)).getIdentify();
                enterDiffDetails(identify, investor_id);

            }
        });
    }
        //初始化关注数据
     private void initData() {
         // An AsyncTask instance can execute only once, so each load creates a new one.
         ConcernAsyncTask concernAsyncTask = new ConcernAsyncTask();
         concernAsyncTask.execute();
    }
    class ConcernAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(FollowAcitivty.this, "");
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs on a background thread; the raw response string is handed to onPostExecute.
            return VCAPI.CONCERN_LIST();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // The loading indicator is dismissed and the content shown before parsing, so both
                // happen even when the code is not SUCCESS. Any exception in this block is
                // printed, and no adapter is set.
                UIUtil.cancelLoading();
                fl_content.setVisibility(View.VISIBLE);
                FollowBean concernBean = JSONObject.parseObject(s, FollowBean.class);
                if (Constants.SUCCESS == concernBean.getCode()) {
                    int new_followers_count = concernBean.getData().getNew_followers_count();
                    // The badge is written only for a positive count, so zero leaves the text it
                    // already has.
                    if (new_followers_count > 0) {
                        tv_concern_count.setText(String.valueOf(new_followers_count));
                    }
                    users = concernBean.getData().getUsers();
                    // An empty list shows the empty-state message and a non-empty one hides it; a
                    // null list changes neither.
                    if (users != null && users.size() == 0) {
                        rl_empty.setVisibility(View.VISIBLE);
                        tv_empty_content.setText("您暂无关注的人");
                    } else if (users != null && users.size() > 0) {
                        rl_empty.setVisibility(View.GONE);
                    }
                    sourceDateList = filledData(users);
                    //排序
                    Collections.sort(sourceDateList, pinyinComparator);
                    // The adapter is created only here. The side-bar listener, filterData and
                    // updateFollow all rely on it existing.
                    adapter = new SortAdapter(FollowAcitivty.this, sourceDateList);
                    sortListView.setAdapter(adapter);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.ll_search_view)
    public void onClick () {
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which the title-bar
        // back action does.
        inputMethodManager.showSoftInput(mClearEditText,InputMethodManager.SHOW_FORCED);
    }
    //填充数据
    private List<SortModel> filledData(List<FollowBean.DataEntity.UsersEntity> users){
        // Copies each entry into a SortModel and gives it a section letter: the first pinyin
        // character, upper-cased, if it falls in A–Z, and "#" otherwise. For example, pinyin
        // starting with "z" gets "Z", and pinyin starting with a digit gets "#".
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for(int i=0; i<users.size(); i++){
            SortModel sortModel = new SortModel();
            sortModel.setName(users.get(i).getName());
            sortModel.setAvatar(users.get(i).getAvatar());
            sortModel.setFollowing(users.get(i).isFollowing());
            sortModel.setIdentify(users.get(i).getIdentity());
            sortModel.setId(users.get(i).getId());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(users.get(i).getName());
            // This needs getSelling to return at least one character; otherwise substring throws
            // StringIndexOutOfBoundsException.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches("[A-Z]")){
                sortModel.setSortLetters(sortString.toUpperCase());
            }else{
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }
    //根据输入框中的值来过滤数据并更新ListView
    private void filterData(String filterStr){
        // Returns early until the first fetch has built the list and adapter, so typing before
        // then changes nothing.
        if (sourceDateList == null || adapter == null) return;
        List<SortModel> filterDateList = new ArrayList<SortModel>();
        // Empty text reuses the full list itself instead of a copy.
        if(TextUtils.isEmpty(filterStr)){
            filterDateList = sourceDateList;
        }else{
            filterDateList.clear();
            for(SortModel sortModel : sourceDateList){
                String name = sortModel.getName();
                // A row matches if the raw name contains the text anywhere or its pinyin starts
                // with it. Both are case-sensitive String checks.
                if(name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.getSelling(name).startsWith(filterStr.toString())){
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Only the adapter's rows are replaced. sourceDateList stays whole, so the next filter
        // starts from every row again.
        adapter.updateListView(filterDateList);
    }
    @OnClick({R.id.rl_news_concern})
    public void onClick (View view) {
        // Only rl_news_concern is routed here, so any other id does nothing.
        switch(view.getId()){
            case R.id.rl_news_concern:
                Intent intent = new Intent(this,NewFollowActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showTitleBar () {
        setTitle("关注的人");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before leaving so it does not stay open after the screen
                // closes.
                inputMethodManager.hideSoftInputFromWindow(mClearEditText.getWindowToken(), 0);
                onBackPressed();
            }
        });
    }
    public void onEventMainThread(AmayaEvent.FollowEvent event) {
        if (event != null && users != null) {
              // Appends the newly followed user without checking its id, so an event sent twice
              // for the same user adds two rows.
              FollowBean.DataEntity.UsersEntity usersEntity = new FollowBean.DataEntity.UsersEntity();
              usersEntity.setAvatar(event.dataEntity.getAvatar());
              usersEntity.setName(event.dataEntity.getName());
              usersEntity.setFollowing(event.dataEntity.isFollowing());
              usersEntity.setId(event.dataEntity.getId());
              usersEntity.setIdentity(event.dataEntity.getIdentity());
              users.add(usersEntity);
              updateFollow();
        }
    }
    public void onEventMainThread(AmayaEvent.FollowAddEvent event) {
        if (event != null && users != null) {
         List<Integer> idLists = event.idLists;
         for(int i = 0; i < users.size(); i++){
            int id = users.get(i).getId();
            for(int j = 0; j < idLists.size(); j++){
                Integer idEatchFollow = idLists.get(j);
                // Comparing an Integer with an int unboxes the Integer, so the ids are compared by
                // value.
                if(idEatchFollow == id){
                    users.get(i).setFollowing(true);
                }
            }
         }
            updateFollow();
        }
    }
    public void onEventMainThread(AmayaEvent.CancelFollowEvent event) {
        if (event != null && users != null) {
                // The loop walks backwards so that removing index i does not shift the indices
                // still to be visited. Every entry with the id is removed, not just the first.
                for(int i = users.size() - 1; i >= 0; i--){
                    int id=users.get(i).getId();
                    if(id == event.user_id){
                        users.remove(i);
                    }
                }
            updateFollow();
        }
    }
    /**
     * 新关注多少人提示信息
     */
    public void onEventMainThread(AmayaEvent.FollowCountsEvent event){
      if(event != null){
          // A FollowCountsEvent clears the new-follower badge text.
          tv_concern_count.setText("");
      }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // users is cleared after unregistering, and the handlers check it for null.
        users = null;
    }
    public void updateFollow () {
           try {
               // Rebuilds every row from users. Any current search text is not reapplied, so the
               // full list shows until the text changes again. Exceptions are printed and leave
               // the list as it was.
               sourceDateList = filledData(users);
               // 根据a-z进行排序
               Collections.sort(sourceDateList, pinyinComparator);
               adapter.updateListView(sourceDateList);
               if (users.size() > 0) rl_empty.setVisibility(View.GONE);
               else {
                   rl_empty.setVisibility(View.VISIBLE);
                   tv_empty_content.setText("您暂无关注的人");
               }
           }catch(Exception e){
               e.printStackTrace();
           }

    }
}
