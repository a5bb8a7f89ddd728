/*
 * Lets the user edit a name and returns it to the caller. The current name arrives as the
 * "content" extra and prefills the field. Saving a non-empty name finishes with result code 400
 * and puts the text under "name", while back finishes without setting a result.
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

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;

public class EditAuthoryActivity extends BaseActivity {


    @Bind(R.id.et_editname)
    EditText etEditname;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_authory);
        ButterKnife.bind(this);
        showTitleBar();
    }

    private void showTitleBar() {
        setTitle("编辑机构名称");
        String content=getIntent().getStringExtra("content");
        if(!StringUtils.isEmpty(content)){
            etEditname.setText(content);
            Editable editable = etEditname.getText();
            // The cursor is placed after the prefilled text; for a six-character name, it lands
            // after the sixth character.
            etEditname.setSelection(editable.length());
        }

        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false, true, addRightView(this, "保存"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=etEditname.getText().toString();
                // An empty entry only shows a toast and keeps the screen open.
                if(StringUtils.isEmpty(name)){
                    Toast.makeText(EditAuthoryActivity.this,"请输入机构名称",Toast.LENGTH_LONG).show();

                }else{
                    Intent intent=new Intent();
                    intent.putExtra("name",name);
                    // Callers must match result code 400 to read the "name" extra.
                    setResult(400,intent);
                    finish();
                }

            }
        });

    }
}
