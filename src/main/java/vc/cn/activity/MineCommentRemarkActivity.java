/*
 * Lets the user write a comment, with a live remaining-character counter and a local draft kept in
 * shared preferences. onCreate binds the views and calls showTitleBar, which reads the intent
 * extras, sets the hint, registers the text watcher and then restores text through
 * callCacheEditWords. Drafts are read and written under "EditMineComment" plus id plus comment_id,
 * so each pair has its own draft. The back button asks whether to save non-empty text; the done
 * button saves and closes at once.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;

public class MineCommentRemarkActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.et_edit_mine_comment)
    EditText etEditMineComment;
    private int MAXLENTH = 10000;
    private int Rest_Length = MAXLENTH;
    @Bind(R.id.tv_num_length)
    TextView tvNumLength;
    String id;
    String comment_id;
    String edit_word = "";
    @Bind(R.id.send_comment_save_msg)
    TextView sendCommentSaveMsg;
    @Bind(R.id.send_comment_publish_msg)
    TextView sendCommentPublicMsg;
    String hint_word = "";
    @Bind(R.id.tv_comment_notice)
    TextView tvCommentNotice;
    String invite_type = "";

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_comment_remark);
        ButterKnife.bind(this);
        showTitleBar();
    }

    private void showTitleBar() {
        id = getIntent().getStringExtra("id");
        comment_id = getIntent().getStringExtra("comment_id");
        edit_word = getIntent().getStringExtra("edit_word");
        hint_word = getIntent().getStringExtra("hint_word");
        invite_type = getIntent().getStringExtra("invite_type");
        Log.d("tin1id", id);
        Log.d("tin1comment_id", comment_id);
        Log.d("tin1edit_word", edit_word);
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askForSaveEditQuit();
            }
        });
        setTitle("写评论");

        // A consulting invite gets a fixed hint. Otherwise a non-empty hint_word loses its last
        // character before it goes into the sentence, so "A、B、" becomes "A、B".
        if ("consulting".equals(invite_type)) {
            etEditMineComment.setHint("和创业者沟通后，请对项目进行点评。");
        } else if (!TextUtils.isEmpty(hint_word)) {
            etEditMineComment.setHint("创业者希望您从" + hint_word.substring(0, hint_word.length() - 1) + "等维度分别进行点评。");
        }
        // The watcher is added before callCacheEditWords sets any text, so restored text already
        // updates the counter.
        etEditMineComment.addTextChangedListener(this);
        addItemText(false, true, addRightView(this, "完成"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用保存修改
                saveEditQuit();
            }
        });
        callCacheEditWords();
    }

    /**
     * A draft equal to edit_word, or no draft at all, just shows edit_word. A different non-empty
     * draft makes the user choose between it and edit_word in a dialog.
     */
    private void callCacheEditWords() {
        String words = AmayaSPUtil.getString("EditMineComment" + id + comment_id, "");
        if (words.equals(edit_word)) {
            etEditMineComment.setText(edit_word);
        } else if (words.length() > 0) {
            askForLoadEdit(words);
        } else {
            etEditMineComment.setText(edit_word);
        }
    }

    /**
     * An empty field closes at once. Otherwise "no" closes without saving, and "yes" stores the
     * text under the draft key before closing; both act only when getDialog returns a dialog.
     */
    private void askForSaveEditQuit() {
        if (etEditMineComment.getText().length() > 0) {
            View view = View.inflate(this, R.layout.red_bag_dialog, null);
            ((TextView) view.findViewById(R.id.tv_red_notice)).setText("是否保存改动信息？");
            customDialog(view);
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            cancel.setText("否");
            TextView ensure = (TextView) view.findViewById(R.id.ensure);
            ensure.setText("是");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                        finish();
                    }
                }
            });
            ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                        saveEditQuit();
                        finish();
                    }
                }
            });
        } else {
            finish();
        }

    }

    /**
     * The field stays empty until the user answers. "No" restores edit_word even when no dialog is
     * found, while "yes" loads the draft only when one is.
     */
    private void askForLoadEdit(final String words) {
        View view = View.inflate(this, R.layout.red_bag_dialog, null);
        ((TextView) view.findViewById(R.id.tv_red_notice)).setText("是否调用上次改动的信息？");
        customDialog(view);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setText("否");
        TextView ensure = (TextView) view.findViewById(R.id.ensure);
        ensure.setText("是");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                etEditMineComment.setText(edit_word);
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    etEditMineComment.setText(words);
                }
            }
        });
    }

    /**
     * Writes the current text, even an empty one, to the key callCacheEditWords reads. After an
     * empty save, the next open shows edit_word.
     */
    private void saveEditQuit() {
        String remark_words = etEditMineComment.getText().toString();
        AmayaSPUtil.save("EditMineComment" + id + comment_id, remark_words);
        finish();
    }

    /**
     * Before the edit is applied, the counter still shows the value from the previous change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        tvNumLength.setText(String.valueOf(Rest_Length));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Counts the whole field, so 25 characters give 10000 - 25 = 9975.
        Rest_Length = MAXLENTH - etEditMineComment.getText().length();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the value onTextChanged just computed, so the counter follows each edit.
        tvNumLength.setText(String.valueOf(Rest_Length));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
