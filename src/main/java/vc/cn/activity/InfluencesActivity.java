/*
 * Shows the user's influence score, rank and the percentage of users beaten, plus up to four
 * nearby users, fetched from the influences endpoint. onCreate sets the layout, binds views,
 * configures the title bar and toolbar, then requests the data. The response comes back through
 * handleJsonString, which cancels the loading indicator and, on a success code, fills the user's
 * own summary and then one row per entry of the "around" array. Menu items reopen MainActivity
 * with a popupMore extra naming a popup, and the back icon closes the screen.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class InfluencesActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate; each ID must exist in the influnces
     * layout or binding throws.
     */
    @Bind(R.id.rank_ctq)
    TextView rank_ctq;
    @Bind(R.id.influence_ctq)
    TextView influence_ctq;
    @Bind(R.id.name0)
    TextView name0;
    @Bind(R.id.name1)
    TextView name1;
    @Bind(R.id.name2)
    TextView name2;
    @Bind(R.id.name3)
    TextView name3;

    /**
     * The rankN, nameN and influenceN views, together, form row N (0 to 3) filled by
     * showOtherInfluence.
     */
    @Bind(R.id.rank0)
    TextView rank0;
    @Bind(R.id.rank1)
    TextView rank1;
    @Bind(R.id.rank2)
    TextView rank2;
    @Bind(R.id.rank3)
    TextView rank3;

    @Bind(R.id.influence0)
    TextView influence0;
    @Bind(R.id.influence1)
    TextView influence1;
    @Bind(R.id.influence2)
    TextView influence2;
    @Bind(R.id.influence3)
    TextView influence3;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.influnces);
        // Binding must follow setContentView so the views exist, and precede initToolBar, which
        // writes to toolbar and tvTitle.
        ButterKnife.bind(this);
        showTitleBar();
        initToolBar();
        // The request is asynchronous; its result arrives later in handleJsonString.
        getData();

    }

    private void initToolBar() {
        // The toolbar's own title is blanked so that the visible heading comes from tvTitle.
        toolbar.setTitle("");
        tvTitle.setText("我的影响力");
        setSupportActionBar(toolbar);
    }

    private void showTitleBar() {
        setTitleOverlay(true);
        hideTitleLayout();
    }

    private void getData() {
        UIUtil.showLoading(this);
        VCAPI.getInstance(getVcHttpInterface()).influences();
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        super.handleJsonString(urlId, jsonString);
        // The loading indicator is cancelled for every response, including ones for other URLs.
        UIUtil.cancelLoading();
        // A prefix match lets URL ids that carry extra text after the influences path still be
        // handled here.
        if (urlId.startsWith(AmayaUrls.INFLUENCES)) {
            try {
                JSONObject result = new JSONObject(jsonString);
                int code = result.getInt("code");
                // With any other code nothing is shown or reported, and the views keep their
                // layout text.
                if (Constants.SUCCESS == code) {
                    // The "data" value is read as a string and parsed again as an object. Its
                    // "around" member is handled the same way as an array.
                    JSONObject data = new JSONObject(result.getString("data"));
                    showSelfInfluence(data);
                    JSONArray around = new JSONArray(data.getString("around"));
                    showOtherInfluence(around);
                }

            } catch (Exception e) {
                // Any exception lands here, including malformed JSON or a missing key, and is
                // reported to the user as a network error.
                Log.e("result:", "网络错误");
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        }

        // Returns 1 whatever the outcome of parsing.
        return 1;
    }

    private void showSelfInfluence(JSONObject data) {
        try {
            // For example, influence "120" and percent "85%" produce "影响力120,打败85%的用户". The
            // percent text is inserted exactly as received.
            influence_ctq.setText("影响力" + data.getString("influence") + ",打败" + data.getString("percent") + "的用户");
            // If "influence" or "percent" is missing, the JSONException skips this line too, so
            // the rank is left unset.
            rank_ctq.setText(data.getString("rank"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showOtherInfluence(JSONArray around) {
        Log.e("around", around.toString());
        try {
            // Only indexes 0 to 3 have rows. Extra entries are parsed but match no case, and a
            // shorter array leaves the later rows untouched. A JSONException stops the loop, so
            // the rows after the bad entry keep their old text.
            for (int i = 0; i < around.length(); i++) {
                JSONObject data = new JSONObject(around.getString(i));
                switch (i) {
                    case 0:
                        name0.setText(data.getString("name"));
                        influence0.setText(data.getString("influence"));
                        rank0.setText(data.getString("rank"));
                        break;
                    case 1:
                        name1.setText(data.getString("name"));
                        influence1.setText(data.getString("influence"));
                        rank1.setText(data.getString("rank"));
                        break;
                    case 2:
                        name2.setText(data.getString("name"));
                        influence2.setText(data.getString("influence"));
                        rank2.setText(data.getString("rank"));
                        break;
                    case 3:
                        name3.setText(data.getString("name"));
                        influence3.setText(data.getString("influence"));
                        rank3.setText(data.getString("rank"));
                        break;
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no dialog was ever created. Dismissing it avoids
        // leaving a window attached to a destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_influence, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean finish = true;
        int id = item.getItemId();
        // Each of the four items starts MainActivity with a different popupMore value. This
        // activity is not finished, so it stays on the back stack.
        if (id == R.id.action_program) {
            Intent intent = new Intent(InfluencesActivity.this, MainActivity.class);
            intent.putExtra("popupMore", "programPop");
            startActivity(intent);
        } else if (id == R.id.action_investors) {
            Intent intent = new Intent(InfluencesActivity.this, MainActivity.class);
            intent.putExtra("popupMore", "investorsPop");
            startActivity(intent);
        } else if (id == R.id.action_opinion) {
            Intent intent = new Intent(InfluencesActivity.this, MainActivity.class);
            intent.putExtra("popupMore", "opinionPop");
            startActivity(intent);
        } else if (id == R.id.action_mine) {
            Intent intent = new Intent(InfluencesActivity.this, MainActivity.class);
            intent.putExtra("popupMore", "minePop");
            startActivity(intent);
        }else{
            // Any other item, such as the home button, is delegated to the superclass. Its answer
            // becomes the return value.
            finish = super.onOptionsItemSelected(item);
        }
        return finish;
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        // Only iv_back is handled; the generated binder routes its clicks here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
