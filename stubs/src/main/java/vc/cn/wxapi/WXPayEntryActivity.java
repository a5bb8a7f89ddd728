// Stand-in for the Ping++ / WeChat pay screen (vc.cn.wxapi.WXPayEntryActivity), which the app starts by name with a
// charge. Billing is not rebuilt: it answers unpaid (pay_result "cancel") and closes at once.
package vc.cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {
    /** For tests only (same package); no production code sets it. null answers unpaid. */
    static String testResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", testResult != null ? testResult : "cancel"));
        finish();
    }
}
