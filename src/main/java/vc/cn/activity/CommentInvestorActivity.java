/*
 * Lets the user rate an investor with one to five stars, pick impression tags and write a comment,
 * then submits all three. onCreate reads the intent extras, hooks up the rating bar and text
 * watcher, and asks the server for tags. handleJsonString receives each reply: the tags reply
 * fills five per-star tag lists and draws the five-star list first. Picking a rating rebuilds the
 * tag rows from that star's list and clears the selection held in listTags. OnClick joins the
 * selected tags, checks the input and posts the review; on success it broadcasts events through
 * EventBus and opens the finish screen.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import io.techery.properratingbar.ProperRatingBar;
import io.techery.properratingbar.RatingListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

/**
 *  投资人点评页面
 */
public class CommentInvestorActivity extends BaseActivity implements TextWatcher
{

    @Bind(R.id.tagContent)
    LinearLayout tagContent;
    @Bind(R.id.et_edit_comment)
    EditText etEditComment;//带有输入的文本框
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;//文字输入个数
    @Bind(R.id.rating_bar)
    ProperRatingBar ratingBar;//星星
    /**
     * Single container of tag rows, inflated on the first tagSelect call, then reused and emptied
     * on each later call.
     */
    private LinearLayout content;
    private int MAXLENTH = 300;//可输入最大长度
    /**
     * Holds the edit text's current length as set in onTextChanged, not a remaining count;
     * afterTextChanged displays it.
     */
    private int Rest_Length = MAXLENTH;
    /**
     * Scratch value for the tag click handler; each tag view's own selected state is stored as a
     * Boolean in its view tag.
     */
    private boolean currentTag = false;
    /**
     * Starts at 5 to match the five-star tag list drawn after tags load; a rating of 0 leaves it
     * unchanged.
     */
    private int current_star = 5;//当前的星级
    /**
     * Investor cell id from the cell_id extra, or -1 when absent; -1 suppresses the EventBus posts
     * after a successful submit.
     */
    private int id;
    private int comment_id;
    private String comment_content;
    private String created_at;
    private String current_select = "";
    /**
     * Tags the user has selected, in click order; cleared whenever tagSelect redraws the rows, and
     * sent comma-joined on submit.
     */
    ArrayList<String> listTags = new ArrayList<>();//标签
    /**
     * Tag choices for one to five stars, filled from the tags reply keys "1" to "5"; each parse
     * appends to them.
     */
    ArrayList<String> starList1 = new ArrayList<>();
    ArrayList<String> starList2 = new ArrayList<>();
    ArrayList<String> starList3 = new ArrayList<>();
    ArrayList<String> starList4 = new ArrayList<>();
    ArrayList<String> starList5 = new ArrayList<>();

    /**
     * Supplies no presenter; requests go straight through VCAPI and replies are read in
     * handleJsonString by url id.
     */
    @Override
    protected IAmayaPresenter setIAmayaPresenter()
    {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commnet_inviestor);
        // Binding must come before initView, which uses the bound edit text and rating bar.
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        initData();
    }

    private void showTitleBar()
    {
        setTitle("回评");
        addItemImage2(true, true, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * HTTP请求，拿标签
     */
    private void initData()
    {
        // The loading indicator is dismissed at the start of handleJsonString when a reply comes
        // back.
        UIUtil.showLoading(this);
        VCAPI.getInstance(getVcHttpInterface()).inviteCommentsTags();
    }

    private void initView()
    {
        Intent intent = getIntent();
        id = intent.getIntExtra("cell_id", -1);
        comment_id = getIntent().getIntExtra("comment_id", -1);
        comment_content = getIntent().getStringExtra("comment_content");
        created_at = getIntent().getStringExtra("created_at");
        etEditComment.addTextChangedListener(this);
        ratingBar.setListener(new RatingListener()
        {
            @Override
            public void onRatePicked(ProperRatingBar ratingBar)
            {
                int rating = ratingBar.getRating();
                // Ratings 1 to 5 set the star and redraw that star's tags, discarding any selected
                // tags; 0 changes nothing, so the previous star and tags stay.
                switch (rating)
                {
                    case 0:
                        break;
                    case 1:
                        current_star = 1;
                        tagSelect(starList1);
                        break;
                    case 2:
                        current_star = 2;
                        tagSelect(starList2);
                        break;
                    case 3:
                        current_star = 3;
                        tagSelect(starList3);
                        break;
                    case 4:
                        current_star = 4;
                        tagSelect(starList4);
                        break;
                    case 5:
                        current_star = 5;
                        tagSelect(starList5);
                        break;
                }
            }
        });

    }

    /**
     * 给投资人点评，提交的参数：
     * 选择的标签：current_select
     * 选择的星级：current_star
     * 评价的文字：etEditComment.getText()
     */
    @OnClick(R.id.post_comment)
    public void OnClick(View view)
    {
        // Joins listTags with commas: ["A", "B"] builds "A,B," and the substring drops the final
        // comma to give "A,B". With no tags selected, current_select stays empty and verifyInput
        // rejects the submit.
        String r = "";
        current_select = "";
        if (listTags != null && listTags.size() > 0)
        {
            for (int i = 0; i < listTags.size(); i++)
            {
                r = r + listTags.get(i) + ",";
            }

            //拿到选中标签，以逗号为分隔符拼接
            current_select = r.substring(0, r.length() - 1);
        }
        // The request carries the cell id, the star count, the joined tags and the raw comment
        // text; the loading indicator stays until the reply reaches handleJsonString.
        if (verifyInput())
        {
            UIUtil.showLoading(this);
            VCAPI.getInstance(getVcHttpInterface()).inviteeEvaluate(String.valueOf(id), String.valueOf(current_star),
                    current_select, etEditComment.getText().toString());
        }
    }

    /**
     * Checks the star, then the tags, then the comment text, and shows a toast only for the first
     * missing item; returns true only when all three are present.
     */
    private boolean verifyInput()
    {
        boolean isGood = false;
        if (current_star == 0)
        {
            ToastUtil.show("请选择星级", true);
        }
        else if (StringUtils.isEmpty(current_select))
        {
            ToastUtil.show("请选择您对投资人的印象", true);
        }
        else if (StringUtils.isEmpty(etEditComment.getText().toString()))
        {
            ToastUtil.show("请输入评价内容", true);
        }
        else
        {
            isGood = true;
        }
        return isGood;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Shows the length before the edit; afterTextChanged then overwrites it with the new
        // length.
        tvContentCount.setText(String.valueOf(etEditComment.getText().toString().length()));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (Rest_Length >= 0)
        {
            // Records the new total length of the text; for example, typing a fifth character sets
            // it to 5.
            Rest_Length = s.length();
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        tvContentCount.setText(String.valueOf(Rest_Length));
    }

    @Override
    public int handleJsonString(String urlId, String jsonString)
    {
        UIUtil.cancelLoading();
        // The base class returns the reply's status code; this screen acts only when it equals
        // Constants.SUCCESS.
        int code = super.handleJsonString(urlId, jsonString);
        if (Constants.SUCCESS == code)
        {
            if (urlId.startsWith(AmayaUrls.INVITE_COMMENTS_POST))
            {
                // Events are posted only when a cell id was passed in. They carry the id, a
                // CurrentItemEvent of 2, and the comment text with the selected tags.
                if (id != -1)
                {
                    EventBus.getDefault().post(new AmayaEvent.ComplaintSuccessEvent(id));
                    EventBus.getDefault().post(new AmayaEvent.CurrentItemEvent(2));
                    EventBus.getDefault().post(new AmayaEvent.EvaluateContentEvent(etEditComment
                            .getText().toString(), listTags));
                }
                // The finish screen opens whether or not a cell id was passed.
                dealWithComment(jsonString);
            }
            else if (urlId.startsWith(AmayaUrls.INVITE_COMMENTS_GET))
            {
                dealWithTags(jsonString);
            }
        }
        return code;
    }

    /**
     * 拿到所有标签
     */
    private void dealWithTags(String jsonString)
    {
        try
        {
            // Expects {code, data: {tags: {"1": [...], ..., "5": [...]}}}. A missing key or bad
            // JSON throws and is caught below, leaving the lists filled only up to that point and
            // no tags drawn.
            JSONObject resultJson = new JSONObject(jsonString);
            int code = resultJson.getInt("code");
            if (code == Constants.SUCCESS)
            {
                // Reading with getString and reparsing accepts data whether it arrives as a nested
                // object or as a JSON string.
                JSONObject data = new JSONObject(resultJson.getString("data"));
                JSONObject tags = new JSONObject(data.getString("tags"));

                JSONArray jarr1 = new JSONArray(tags.getString("1"));
                for (int i = 0; i < jarr1.length(); i++)
                {
                    // String.valueOf turns non-string array entries, such as numbers, into their
                    // text.
                    starList1.add(String.valueOf(jarr1.get(i)));
                }
                JSONArray jarr2 = new JSONArray(tags.getString("2"));
                for (int i = 0; i < jarr2.length(); i++)
                {
                    starList2.add(String.valueOf(jarr2.get(i)));
                }
                JSONArray jarr3 = new JSONArray(tags.getString("3"));
                for (int i = 0; i < jarr3.length(); i++)
                {
                    starList3.add(String.valueOf(jarr3.get(i)));
                }
                JSONArray jarr4 = new JSONArray(tags.getString("4"));
                for (int i = 0; i < jarr4.length(); i++)
                {
                    starList4.add(String.valueOf(jarr4.get(i)));
                }
                JSONArray jarr5 = new JSONArray(tags.getString("5"));
                for (int i = 0; i < jarr5.length(); i++)
                {
                    starList5.add(String.valueOf(jarr5.get(i)));
                }

                //初始设置为5星
                tagSelect(starList5);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 点评投资人成功，跳转到点评完成页面
     */
    private void dealWithComment(String jsonString)
    {
        try
        {
            // Passes the original comment, its date, the cell id, the chosen tags and the new
            // comment text to the finish screen.
            Intent intent = new Intent(this, CommentFinishActivity.class);
            intent.putExtra("comment_content", comment_content);
            intent.putExtra("created_at", created_at);
            intent.putExtra("cell_id", id);
            intent.putStringArrayListExtra("listTags", listTags);
            intent.putExtra("entre_add_commnet", etEditComment.getText().toString());
            startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Rebuilds the tag area as rows of tag views that wrap at the screen width, and resets the
     * selection. Each row starts j at 5dp and adds each tag's measured width plus 5dp. A tag that
     * pushes j past the width starts the next row, unless the row is still empty. Example with a
     * 1080px screen, 5dp as 15px and three 400px tags: j goes 15, 430, 845, then 1260, so the
     * third tag moves to a second row.
     */
    private void tagSelect(List<String> tags)
    {
        if (listTags != null)
        {
            listTags.clear();
        }
        if (content == null)
        {
            // Inflated with no parent, so its layout params are set explicitly below.
            content = (LinearLayout) getLayoutInflater().inflate(R.layout.tag_content, null);
        }
        LinearLayout.LayoutParams paramslayout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(paramslayout);
        content.removeAllViews();
        for (int i = 0; i < tags.size(); i++)
        {
            // Each row is a LinearLayout with the default horizontal orientation, built from the
            // application context.
            LinearLayout layout = new LinearLayout(XApplication.getInstance());//每一行
            layout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    UIUtil.dip2px(30));
            params.gravity = Gravity.CENTER;
            params.rightMargin = UIUtil.dip2px(5);
            params.leftMargin = UIUtil.dip2px(5);
            params.topMargin = UIUtil.dip2px(5);
            layout.setLayoutParams(params);//上面在一行的设置都是在LinearLayout设置的
            int j = UIUtil.dip2px(5);
            while (j < XApplication.getScreenWidth() && i < tags.size())
            {
                final LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.tag_text, null);
                final TextView text = (TextView) view.findViewById(R.id.ItemText);
                // Each tag view starts unselected; the click handler flips this Boolean view tag.
                view.setTag(false);
                LinearLayout.LayoutParams paramst = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, UIUtil.dip2px(30));
                paramst.rightMargin = UIUtil.dip2px(5);
                view.setBackgroundColor(getResources().getColor(R.color.white));
                view.setLayoutParams(paramst);//以上在一个view上设置

                final int finalI = i;//这块主要做点击事件
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Reads this view's own state, so several tags can be selected at once.
                        // The first click adds the tag text to listTags and shows the selected
                        // style; the next click removes it and restores the plain style.
                        currentTag = (boolean) v.getTag();
                        TextView tv = (TextView) v.findViewById(R.id.ItemText);
                        if (currentTag)
                        {
                            currentTag = false;
                            listTags.remove(tags.get(finalI));
                            tv.setBackgroundResource(R.drawable.major);
                            tv.setTextColor(getResources().getColor(R.color.active_colors));
                        }
                        else
                        {
                            currentTag = true;
                            listTags.add(tags.get(finalI));
                            tv.setBackgroundResource(R.drawable.major_slink);
                            tv.setTextColor(getResources().getColor(R.color.white));
                        }
                        v.setTag(currentTag);
                        Log.e("listTags", listTags.toString());
                    }
                });
                text.setText(tags.get(i));
                view.requestLayout();
                // 测量标签的宽度，判断当前行是否还放得下
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // UNSPECIFIED lets the view report its natural width for the wrap check.
                view.measure(w, h);
                j += view.getMeasuredWidth() + UIUtil.dip2px(5);
                if (j > XApplication.getScreenWidth() && layout.getChildCount() > 0)
                {
                    // i stays on this tag, so the same tag starts the next row.
                    continue;
                }
                //一行放不下时，这个标签留到下一行，一行可以灵活放置宽度小于行的view。
                i++;
                layout.addView(view);//一个布局就是一行

            }
            // Cancels the for loop's i++, so i stays on the first tag not yet placed.
            i--;
            content.addView(layout);//content是多行集合
        }
        // Removing first is required: content is the same view on every call, and adding it while
        // tagContent is still its parent would throw.
        tagContent.removeAllViews();
        tagContent.addView(content);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // OnClick and tagSelect check listTags for null before using it.
        listTags = null;
        starList1 = null;
        starList2 = null;
        starList3 = null;
        starList4 = null;
        starList5 = null;
    }
}
