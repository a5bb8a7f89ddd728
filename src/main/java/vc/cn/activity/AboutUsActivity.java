/*
 * Screen that shows the about-us text from FileUtil and the installed app's version name, with a
 * title bar whose back item closes it. It runs without a presenter.
 */
package vc.cn.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.FileUtil;

public class AboutUsActivity extends BaseActivity{
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.about_us_vc_version)
    TextView about_us_vc_version ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come after setContentView, since it looks the views up in the inflated
        // layout; both text fields are null before it.
        ButterKnife.bind(this);
        showTitleBar();

        String s= FileUtil.aboutUs();
        tvContent.setText(s);
        about_us_vc_version.setText(getVersion());
    }
    /**
     * Reads this package's versionName from the PackageManager and prefixes "v"; if the lookup
     * throws, it returns a fixed fallback string, so the caller always gets non-null text.
     */
    public  String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return "v" + version;
        } catch (Exception e) {
            e.printStackTrace();
            return "v1.3.0";
        }
    }
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // Returning null leaves this screen without a presenter; nothing here calls one.
        return null;
    }
    private void showTitleBar(){
        setTitle("关于我们");
        addItemImage2(true,true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
