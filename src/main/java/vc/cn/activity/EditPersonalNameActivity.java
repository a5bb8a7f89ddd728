/*
 * Screen for editing the user's real name without a presenter. Save runs UpdateInfoAsyncTask,
 * which calls VCAPI.UPDATE_NAME off the main thread and parses the JSON reply. When its "code"
 * equals Constants.SUCCESS, the name is saved to AmayaSPUtil under "name_tg". It is then returned
 * to the caller as the "personalName" extra with result code 500 before the screen finishes.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import vc.cn.R;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class EditPersonalNameActivity extends BaseActivity {

    @Bind(R.id.et_editname)
    EditText etEditname;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // No presenter is supplied; the update goes through UpdateInfoAsyncTask instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        showTitleBar();
    }

    private void showTitleBar() {
        setTitle("真实姓名");
        String content = getIntent().getStringExtra("content");
        if(!StringUtils.isEmpty(content)){
            etEditname.setText(content);
            Editable etext = etEditname.getText();
            etEditname.setSelection(etext.length());
        }
        addItemImage2(true,true,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false,true,addRightView(this,"保存"),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etEditname.getText().toString();
                if(StringUtils.isEmpty(name)){
                    Toast.makeText(EditPersonalNameActivity.this,"请输入真实姓名",Toast.LENGTH_LONG).show();
                }else{
                    // A new task is created for each click, since an AsyncTask instance can
                    // execute only once.
                    new UpdateInfoAsyncTask().execute(name);
                }
            }
        });
    }
    // 修改名字
    class UpdateInfoAsyncTask extends BaseAsyncTask<String,Void,String>{

        /**
         * Set in doInBackground and read in onPostExecute, so the success branch reports and
         * stores the same name that was sent.
         */
        String name;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(EditPersonalNameActivity.this,"");
        }

        @Override
        protected String doInBackground(String... params) {
            name = params[0];
            String data = VCAPI.UPDATE_NAME(params[0]);
            return  data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            // An empty reply, or a code other than success, only closes the loading dialog; no
            // message is shown and the screen stays open.
            if(!StringUtils.isEmpty(s)){
                JSONObject json = (JSONObject) JSON.parse(s);
                int code = json.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    AmayaSPUtil.save("name_tg",name);
                    ToastUtil.show("保存成功",true);
                    Intent intent = new Intent();
                    intent.putExtra("personalName",name);
                    // Callers that started this screen for a result read the new name from this
                    // intent after checking for code 500.
                    EditPersonalNameActivity.this.setResult(500,intent);
                    EditPersonalNameActivity.this.finish();
                }
            }
        }
    }
}
