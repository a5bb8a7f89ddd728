/*
 * Screen where the user gives one to five stars, picks tags offered for that star count, and
 * writes a text that is submitted to the server. On create it reads the id and comment_id extras,
 * requests the tag lists and restores a saved draft of the text. handleJsonString receives both
 * the tag response and the submit response, told apart by the request id prefix. Star listeners
 * are attached only once the tag lists arrive, and each star click rebuilds the tag rows, dropping
 * earlier picks. The draft is saved on every text change and emptied after a successful submit.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class MineCommentReplayRemarkActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.iv_star1)
    ImageView ivStar1;
    @Bind(R.id.iv_star2)
    ImageView ivStar2;
    @Bind(R.id.iv_star3)
    ImageView ivStar3;
    @Bind(R.id.iv_star4)
    ImageView ivStar4;
    @Bind(R.id.iv_star5)
    ImageView ivStar5;
    @Bind(R.id.et_edit_mine_comment)
    EditText etEditMineComment;
    @Bind(R.id.tv_num_length)
    TextView tvNumLength;
    @Bind(R.id.tagContent)
    LinearLayout tagContent;
    /**
     * Not bound from the layout: tagSelect inflates it from tag_content on first use and reuses it
     * for every later star click, holding one row per line of tags.
     */
    LinearLayout content;
    @Bind(R.id.tv_reply_title)
    TextView tvReplyTitle;
    /**
     * MAXLENTH only feeds the remaining-characters counter; Rest_Length starts at the full 10000.
     */
    private int MAXLENTH = 10000;
    private int Rest_Length = MAXLENTH;
    /**
     * Tag strings currently picked for the selected star count; tagSelect empties it on each star
     * click and the tag click handlers add or remove entries.
     */
    List<String> listTags = new ArrayList<>();

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    /**
     * starListN holds the tags offered for an N-star rating, filled from key "N" of the tag
     * response.
     */
    List<String> starList1 = new ArrayList<>();
    List<String> starList2 = new ArrayList<>();
    List<String> starList3 = new ArrayList<>();
    List<String> starList4 = new ArrayList<>();
    List<String> starList5 = new ArrayList<>();
    String id, comment_id;
    /**
     * 0 means no star picked, which verify_input rejects; star clicks set 1 through 5. id is sent
     * with the evaluation, while comment_id only keys the draft.
     */
    int current_star = 0;
    String current_select = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView so the views exist, and showTitleBar must follow bind
        // because it uses etEditMineComment.
        setContentView(R.layout.activity_mine_comment_replay_remark);
        ButterKnife.bind(this);
        showTitleBar();
        // The stars stay inert until this request's response reaches handleJsonString and initTags
        // attaches their listeners.
        getData();
    }


    private void showTitleBar() {
        id = getIntent().getStringExtra("id");
        comment_id = getIntent().getStringExtra("comment_id");
        //返回按钮
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 设置title
        setTitle("评价投资人");
        // The watcher is attached before the draft is restored at the end of this method, so that
        // setText runs through onTextChanged and the counter reflects the draft, e.g. a
        // 40-character draft shows 9960.
        etEditMineComment.addTextChangedListener(this);
        TextView addRightView = addRightView(MineCommentReplayRemarkActivity.this, "提交");
        addItemText(false, true, addRightView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the picked tags with commas, e.g. ["a","b"] gives "a,b". current_select is
                // emptied and rebuilt from the picked tags on each submit; a star click also empties
                // it through clearStar.
                String r = "";
                current_select = "";
                if (listTags != null && listTags.size() > 0) {
                    for (int i = 0; i < listTags.size(); i++) {
                        r += listTags.get(i) + ",";
                    }
                    current_select = r.substring(0, r.length() - 1);
                }
                // verify_input runs after current_select is rebuilt, so the tag check sees the
                // current picks. The reply arrives in handleJsonString under INVITE_COMMENTS_POST,
                // which also cancels the loading indicator.
                if (verify_input()) {//验证正确
                    UIUtil.showLoading(MineCommentReplayRemarkActivity.this);
                    Log.e("current_select", current_select);
                    VCAPI.getInstance(getVcHttpInterface()).inviteeEvaluate(id, "" + current_star, current_select, "" + etEditMineComment.getText().toString());
                    Log.d("tin1请求参id", "" + id);
                    Log.d("tin1请求参score", "" + current_star);
                    Log.d("tin1请求参tags", "" + current_select);
                    Log.d("tin1请求参evaluate", "" + etEditMineComment.getText().toString());
                }

            }
        });
        etEditMineComment.setText(AmayaSPUtil.getString("replay_comment_words" + comment_id, ""));

    }


    private void getData() {
        UIUtil.showLoading(MineCommentReplayRemarkActivity.this);
        VCAPI.getInstance(getVcHttpInterface()).inviteCommentsTags();

    }

    /**
     * Checks star, then tags, then text, and toasts only the first failure; true only when all
     * three are set. Text of only spaces passes the last check.
     */
    private boolean verify_input() {
        boolean verify_result = false;
        if (current_star == 0) {
            ToastUtil.show("请选择星级", true);
        } else if (current_select.equals("")) {
            ToastUtil.show("请选择标签", true);
        } else if (etEditMineComment.getText().toString().equals("")) {
            ToastUtil.show("请输入内容", true);

        } else {
            verify_result = true;
        }
        return verify_result;
    }

    /**
     * Resets all five stars to the unselected image, so clicking a lower star turns off the higher
     * ones; each star listener calls this before lighting its own stars.
     */
    private void clearStar() {
        current_select = "";
        ivStar1.setImageResource(R.drawable.weidianji);
        ivStar2.setImageResource(R.drawable.weidianji);
        ivStar3.setImageResource(R.drawable.weidianji);
        ivStar4.setImageResource(R.drawable.weidianji);
        ivStar5.setImageResource(R.drawable.weidianji);

    }

    /**
     * Called only once all five lists are filled. Each listener reveals the tag area, records the
     * star count, clears all stars, lights stars 1 through N, then rebuilds the tag rows from
     * starListN, which drops tags picked for the previous count.
     */
    private void initTags() {
        ivStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTag();
                current_star = 1;
                clearStar();
                ivStar1.setImageResource(R.drawable.yidianji);
                tagSelect(starList1);

            }
        });
        ivStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTag();
                current_star = 2;
                clearStar();
                ivStar1.setImageResource(R.drawable.yidianji);
                ivStar2.setImageResource(R.drawable.yidianji);

                tagSelect(starList2);


            }
        });
        ivStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTag();
                current_star = 3;
                clearStar();
                ivStar1.setImageResource(R.drawable.yidianji);
                ivStar2.setImageResource(R.drawable.yidianji);
                ivStar3.setImageResource(R.drawable.yidianji);

                tagSelect(starList3);

            }
        });
        ivStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTag();
                current_star = 4;
                clearStar();
                ivStar1.setImageResource(R.drawable.yidianji);
                ivStar2.setImageResource(R.drawable.yidianji);
                ivStar3.setImageResource(R.drawable.yidianji);
                ivStar4.setImageResource(R.drawable.yidianji);


                tagSelect(starList4);


            }
        });
        ivStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTag();
                current_star = 5;
                clearStar();
                ivStar1.setImageResource(R.drawable.yidianji);
                ivStar2.setImageResource(R.drawable.yidianji);
                ivStar3.setImageResource(R.drawable.yidianji);
                ivStar4.setImageResource(R.drawable.yidianji);
                ivStar5.setImageResource(R.drawable.yidianji);

                tagSelect(starList5);

            }
        });

    }

    public void showTag() {
        tvReplyTitle.setVisibility(View.VISIBLE);
        tagContent.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the count from before this edit; afterTextChanged then replaces it with the value
     * onTextChanged computed.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        tvNumLength.setText(String.valueOf(Rest_Length));
    }

    /**
     * Derives the remaining count from the whole current text, e.g. 10000 minus a 12-character
     * text gives 9988. It also saves that text as the draft for this comment_id, so leaving the
     * screen keeps it.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Rest_Length is recomputed on every change.
        Rest_Length = MAXLENTH - etEditMineComment.getText().length();
        AmayaSPUtil.save("replay_comment_words" + comment_id, "" + etEditMineComment.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        tvNumLength.setText(String.valueOf(Rest_Length));
    }

    /**
     * Handles both responses of this screen by request id prefix and cancels the loading indicator
     * for either. It returns 1 on every path, including parse failures, which show the network
     * error toast and leave the screen open.
     */
    @Override
    public int handleJsonString(String id, String jsonString) {
        super.handleJsonString(id, jsonString);
        UIUtil.cancelLoading();
        if (id.startsWith(AmayaUrls.INVITE_COMMENTS_POST)) {
            Log.d("tin1result", jsonString);
            try {
                JSONObject jsobj = new JSONObject(jsonString);
                int code = jsobj.getInt("code");
                // On success it posts ReplayRemark on the default EventBus for any subscriber,
                // empties the draft so reopening starts blank, and closes. A non-success code
                // keeps the screen and its text.
                if (code == Constants.SUCCESS) {
                    Log.d("tin1回复评论成功", "true");
                    Toast.makeText(getApplicationContext(), "回复点评成功", 0).show();
                    EventBus.getDefault().post(new AmayaEvent.ReplayRemark());
                    AmayaSPUtil.save("replay_comment_words" + comment_id, "");
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "回复点评失败", 0).show();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "网络错误", 0).show();
            }
        } else if (id.startsWith(AmayaUrls.INVITE_COMMENTS_GET)) {
            UIUtil.cancelLoading();
            Log.d("tin1tags", jsonString);
            try {
                JSONObject resultJson = new JSONObject(jsonString);
                int code = resultJson.getInt("code");
                if (code == Constants.SUCCESS) {
                    // Expects data.tags to hold keys "1" through "5", each a JSON array; values go
                    // through String.valueOf, so numbers are stored as their text.
                    JSONObject jsobj = new JSONObject(resultJson.getString("data"));
                    JSONObject tags = new JSONObject(jsobj.getString("tags"));
                    Log.d("tin1tags", tags.toString());
                    // If any key is missing, getString throws, the lists keep what was already
                    // added, and initTags is never reached, so the stars stay inert.
                    JSONArray jarr1 = new JSONArray(tags.getString("1"));
                    for (int i1 = 0; i1 < jarr1.length(); i1++) {
                        starList1.add(String.valueOf(jarr1.get(i1)));
                    }
                    JSONArray jarr2 = new JSONArray(tags.getString("2"));
                    for (int i2 = 0; i2 < jarr2.length(); i2++) {
                        starList2.add(String.valueOf(jarr2.get(i2)));
                    }
                    JSONArray jarr3 = new JSONArray(tags.getString("3"));
                    for (int i3 = 0; i3 < jarr3.length(); i3++) {
                        starList3.add(String.valueOf(jarr3.get(i3)));
                    }
                    JSONArray jarr4 = new JSONArray(tags.getString("4"));
                    for (int i4 = 0; i4 < jarr4.length(); i4++) {
                        starList4.add(String.valueOf(jarr4.get(i4)));
                    }
                    JSONArray jarr5 = new JSONArray(tags.getString("5"));
                    for (int i5 = 0; i5 < jarr5.length(); i5++) {
                        starList5.add(String.valueOf(jarr5.get(i5)));
                    }
                    initTags();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "网络错误", 0).show();
            }
        }
        return 1;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private int tagIndex = 0;
    private boolean currentTag = false;

    //标签布局，tags为标签数据源
    private void tagSelect(List<String> tags) {
        if (listTags != null) {
            listTags.clear();
        }
        if (content == null)
            content = (LinearLayout) getLayoutInflater().inflate(R.layout.tag_content, null);
        LinearLayout.LayoutParams paramslayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(paramslayout);
        content.removeAllViews();

        // Lays tags into rows greedily. tansf is the running row width in pixels, starting at a
        // 5dp margin, and each tag adds its measured width plus 5dp. i advances inside the while
        // loop; the outer for only starts a new row. Example with a 1080px screen, 5dp = 15px and
        // four 300px tags: widths reach 330, 645 and 960, then 1275 overflows, so the fourth tag
        // opens a second row.
        for (int i = 0; i < tags.size(); i++) {
            LinearLayout layout = new LinearLayout(XApplication.getInstance());
            layout.removeAllViews();

            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    UIUtil.dip2px(30));
            params.rightMargin = UIUtil.dip2px(5);
            params.leftMargin = UIUtil.dip2px(5);
            params.topMargin = UIUtil.dip2px(5);

            layout.setLayoutParams(params);
            int tansf = UIUtil.dip2px(5);
            // Ends when i passes the last tag, after which the outer i++ also ends the for loop,
            // or when a tag overflows the row.
            while (tansf < XApplication.getScreenWidth() && i < tags.size()) {


                final LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.tag_text, null);
                final TextView text = (TextView) view.findViewById(R.id.ItemText);
                view.setTag(false);//标签被选中记录器 false为未被选中

                final LinearLayout.LayoutParams paramst = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        UIUtil.dip2px(30));
                paramst.rightMargin = UIUtil.dip2px(5);
                view.setBackgroundColor(getResources().getColor(R.color.white));
                view.setLayoutParams(paramst);
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tag view's tag object holds its picked state as a Boolean, starting
                        // false. A click flips it, adds or removes the tag string in listTags
                        // (remove drops the first equal string), and swaps the box and text
                        // colors.
                        currentTag = (boolean) v.getTag();//获取current Tag状态
                        TextView tv = (TextView) v.findViewById(R.id.ItemText);

                        if (currentTag) {//选中
                            currentTag = false;//改变状态
                            listTags.remove(tags.get(finalI));
                            tv.setBackgroundResource(R.drawable.box);
                            tv.setTextColor(getResources().getColor(R.color.ctcolor_black_c));
                        } else {
                            currentTag = true;
                            listTags.add(tags.get(finalI));
                            tv.setBackgroundResource(R.drawable.box_blue);
                            tv.setTextColor(getResources().getColor(R.color.white));
                        }
                        v.setTag(currentTag);//存储状态
                        Log.e("listTags", listTags.toString());

                    }
                });

                text.setText(tags.get(i));

                view.requestLayout();

                // UNSPECIFIED measuring gives the tag's natural width before it is attached, when
                // it has no laid-out width yet.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(w, h);//手动计算控件尺寸

                tansf += view.getMeasuredWidth() + UIUtil.dip2px(5);
                if (tansf > XApplication.getScreenWidth()) {
                    if (layout.getChildCount() == 0) {
                        // A tag wider than the screen takes an empty row alone; the outer i++
                        // then moves on to the next tag.
                        layout.addView(view);
                    } else {
                        // The overflowing tag is left for the next row: i-- cancels the outer
                        // for's i++, so the new row starts with this same tag.
                        i--;
                    }
                } else {
                    i++;
                    layout.addView(view);
                }
            }
            content.addView(layout);
        }
        // content has tagContent as its parent from an earlier call, and Android throws when a
        // view that already has a parent is added again, so it is detached first.
        tagContent.removeAllViews();
        tagContent.addView(content);
    }
}
