/*
 * Per-conversation options screen for one chat partner, whose id arrives in the "HX_ID" intent
 * extra. It offers a pin toggle, a blacklist toggle and a clear-history action. Pinning edits the
 * string stored under "topListRecord" through Easemob helpers and redraws at once. Blacklist
 * changes go through BlackListTask, whose doInBackground calls the contact manager and whose
 * onPostExecute redraws. Clearing asks for confirmation in a dialog, then posts
 * AmayaEvent.ClearMSG on EventBus for whichever subscriber does the clearing, and closes.
 * displayButtonState is the one place where both switch images are derived from the current state.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.view.BaseAsyncTask;

public class ChatMSGOperationActivity extends BaseActivity {

    @Bind(R.id.iv_switch_to_top)
    ImageView iv_switch_to_top;
    @Bind(R.id.iv_switch_to_black)
    ImageView iv_switch_to_black;
    /**
     * Filled in initParams from the intent and passed to both toggles. It is null when the extra
     * is absent.
     */
    String HX_ID;

    @OnClick(R.id.iv_switch_to_top)
    void iv_switch_to_top() {
        switchToTop(HX_ID);
    }

    @OnClick(R.id.iv_switch_to_black)
    void iv_switch_to_black() {
        switchToBlack(HX_ID);
    }

    @OnClick(R.id.clear_all_chat_msg)
    void clear_all_chat_msg() {
        // The inflated view is handed to customDialog. The cancel handler below dismisses whatever
        // getDialog returns, and it guards against that being null.
        View view = View.inflate(ChatMSGOperationActivity.this, R.layout.clear_chat_msg_dialog, null);
        customDialog(view);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView ensure = (TextView) view.findViewById(R.id.ensure);
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) dialog.dismiss();
            }
        });
        ensure.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts ClearMSG before finishing, so whichever subscriber handles it does the
                // clearing. The ensure handler closes this activity and does not itself dismiss
                // the dialog.
                EventBus.getDefault().post(new AmayaEvent.ClearMSG());
                ChatMSGOperationActivity.this.finish();
            }
        });
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // Returns no presenter: this screen works through Easemob and EventBus directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_msg_operation);
        // Binding comes after setContentView so the ids exist. initParams runs after binding
        // because displayButtonState writes to the bound image views.
        ButterKnife.bind(this);
        initParams();
    }

    private void initParams() {
        setTitle("操作");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMSGOperationActivity.this.finish();
            }
        });
        HX_ID = getIntent().getStringExtra("HX_ID");
        // Draws both switches once on entry, from the stored pin record and the blacklist check.
        displayButtonState(HX_ID);
    }

    private void switchToTop(String hxid) {
        // A negated haventExist means hxid is already in the pin record, so it is removed;
        // otherwise it is added. The same test in displayButtonState then picks the image, so the
        // switch flips.
        if (!Easemob.haventExist(AmayaSPUtil.getString("topListRecord", ""), hxid)) {
            Easemob.deleteFromTopListRecord(hxid);
        } else {
            Easemob.saveToTopListRecord(hxid);
        }
        displayButtonState(hxid);
    }

    private void switchToBlack(String hxid) {
        if (Easemob.isInBlackList(hxid)) {
            // The arguments are ordered id first, then action. BlackListTask reads params[0] as
            // the user and params[1] as "create" or "delete".
            new BlackListTask().execute(hxid, "delete");
        } else {
            new BlackListTask().execute(hxid, "create");
        }
    }

    /**
     * 更新开关的背景状态
     */
    private void displayButtonState(String hxid) {
        // Open image when hxid is pinned, closed otherwise. The pin string is read fresh on every
        // call, so the image follows the latest save or delete.
        if (!Easemob.haventExist(AmayaSPUtil.getString("topListRecord", ""), hxid)) {
            iv_switch_to_top.setImageResource(R.drawable.switch_open);
        } else {
            iv_switch_to_top.setImageResource(R.drawable.switch_close);
        }
        Log.d("tin1黑名单存在", Easemob.isInBlackList(hxid) + "");
        // The blacklist switch is drawn from Easemob.isInBlackList, not from the last requested
        // action.
        if (Easemob.isInBlackList(hxid)) {
            iv_switch_to_black.setImageResource(R.drawable.switch_open);
        } else {
            iv_switch_to_black.setImageResource(R.drawable.switch_close);
        }
    }

    /**
     * Adds or removes one user from the blacklist through EMContactManager. Its parameters are the
     * user id and "create" or "delete"; any other action string makes no call.
     */
    class BlackListTask extends BaseAsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                if (params[1].equals("create")) {
                    EMContactManager.getInstance().addUserToBlackList(params[0], false);
                } else if (params[1].equals("delete")) {
                    EMContactManager.getInstance().deleteUserFromBlackList(params[0]);
                }
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
            // Returns the id, not a status, so onPostExecute knows which user's state to redraw.
            return params[0];
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            displayButtonState(s);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
