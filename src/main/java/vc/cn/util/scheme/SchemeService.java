/*
 * Routes an incoming Uri to a screen by using a host-to-activity-class table that is read once
 * from the asset scheme.txt when the singleton is first built. process sends http and https links
 * to BaseWebViewActivity. For other schemes it looks up the host: one target fetches invite
 * details in PostOrderAsyncTask and then opens a guide activity chosen by user role, another posts
 * an EnterInvestorsEvent, and any other target is started by class name with the Uri as its data.
 * getParamFromScheme is a static helper that reads an integer query parameter back out of an
 * Intent whose data uses the vc scheme.
 */
package vc.cn.util.scheme;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import vc.cn.activity.OrdingGuideActivity;
import vc.cn.activity.OrdingGuideInvestorActivity;
import vc.cn.activity.BaseWebViewActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.MineCommentItem;
import vc.cn.interfaces.VcHttpInterface;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.ToastUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class SchemeService implements VcHttpInterface {
	
	private FragmentActivity mContext;
	
	private HashMap<String, String> targetMap = new HashMap<>();
	public static final String SCHEME = "vc";
	
	private static SchemeService instance;
	public static SchemeService getInstance(FragmentActivity context){
		if(instance == null){
			// The table is filled only here, through the first context passed in; later calls
			// never reload it.
			instance = new SchemeService(context);
		}
		// Each call swaps in the caller's activity, so later launches start from the most recent
		// activity.
		instance.mContext = context;
		return instance;
	}
	
	private SchemeService(FragmentActivity context){
		// init
		this.mContext = context;
		
		readFile();
	}
	
	
	/**
	 * 处理scheme跳转.
	 * @param uri
	 */
	public void process(Uri uri){
		if(uri == null || uri.getScheme() == null) return;
		// This check comes before the http test, so if scheme.txt gave no entries even web links
		// are dropped.
		if(targetMap == null || targetMap.size() <= 0){
			return;
		}
		
		if(uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https")){
			// 如果是网址document
			Intent intent = new Intent(mContext, BaseWebViewActivity.class);
			intent.putExtra("url", uri.toString());
			intent.putExtra("from", "scheme");
			mContext.startActivity(intent);
			return;
		}
		
		String host = uri.getHost();
		// 查找
		String target = targetMap.get(host);
		if(TextUtils.isEmpty(target)){
			return;
		}
		
		// The target is matched as a class-name string from the table; the id query parameter is
		// passed as is, and is null when absent.
		if(target.equalsIgnoreCase("vc.cn.activity.OrdingGuideInvestorActivity")){
			//先请求邀请点评详情，再根据角色进行跳转
			PostOrderAsyncTask postOrderAsyncTask = new PostOrderAsyncTask();
			postOrderAsyncTask.execute(uri.getQueryParameter("id"));
		}else if(target.equalsIgnoreCase("vc.cn.activity.CommonInvestorsActivity")){
			String investor_id = uri.getQueryParameter("id");
			try {
				// A missing or non-numeric id makes parseInt throw NumberFormatException, which is
				// caught, so no event is posted.
				EventBus.getDefault().post(new AmayaEvent.EnterInvestorsEvent(Integer.parseInt(investor_id)));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else {
			startTarget(uri, target);
		}
		
		
	}
	
	
	// 启动目标activity
	private void startTarget(Uri uri, String target){
		// 启动
		Intent intent = new Intent();
		intent.setClassName(mContext, target);
		intent.setData(uri);
		// NEW_TASK is set on this launch path only; the web-view and guide launches do not set it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		
		mContext.startActivity(intent);
		
		
		
	}
	
	
	// 读取文件
	private void readFile(){
		AssetManager am = mContext.getAssets();
		BufferedReader br = null;
		try {
			InputStreamReader isr = new InputStreamReader(am.open("scheme.txt"));
			br = new BufferedReader(isr);
			String line = null;
			
			while( (line = br.readLine()) != null){
				// Lines without "&" are skipped; "abc&vc.cn.activity.X" maps "abc" to
				// "vc.cn.activity.X", any third part is ignored, and a repeated key keeps the last
				// line's value.
				if(line.contains("&")){
					String[] kv = line.split("&");
					targetMap.put(kv[0], kv[1]);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The reader is closed even when reading fails, and a failure keeps whatever entries
			// were already read.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	
	public static final int getParamFromScheme(Intent intent, String id){
		int ret = -1;
		if(intent != null){
			// 取出intent中uri的参数，转换为整数
			Uri data = intent.getData();
			if(data != null && data.getScheme().equalsIgnoreCase(SCHEME)){
				String tipsId = data.getQueryParameter(id);
				if(!TextUtils.isEmpty(tipsId)){
					try{ 
						int ttipsId = Integer.parseInt(tipsId);
						ret = ttipsId;
					} catch(Exception e){
						e.printStackTrace();
					}

				}
			}
		}
		
		return ret;
	}


	class PostOrderAsyncTask extends BaseAsyncTask<String, Integer, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			// Runs off the main thread with the single id passed to execute.
			return VCAPI.INVITED_ORDING_DES(params[0]);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try{
				// Any parse or cast failure, including a null result, is caught below, so nothing
				// is opened.
				JSONObject json = (JSONObject) JSON.parse(result);
				int code = json.getIntValue("code");
				String message = json.getString("message");
				if(Constants.SUCCESS == code){
					String data = json.getString("data");

					JSONObject jsonObject = (JSONObject) JSON.parse(data);
					String invite_comment_str = jsonObject.getString("invite_comment");

					MineCommentItem item = JSON.parseObject(invite_comment_str, MineCommentItem.class);

					Intent intent = null;

					if (item != null) {
						String invitee_list_status = item.getInvitee_list_status();
						String invite_comment_status = item.getInvite_comment_detail_status();

						Log.e("invitee_list_status",String.valueOf(invitee_list_status));
						Log.e("invite_comment_status",String.valueOf(invite_comment_status));

						item.setFromMessage(true);

						// "entre" and "lp" open OrdingGuideActivity and "expert" opens
						// OrdingGuideInvestorActivity; any other role leaves intent null, so
						// nothing starts.
						if(CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")){
							intent = new Intent(XApplication.getContext(),OrdingGuideActivity.class);
						}else if(CurrentUserRole.is_who().equals("expert")){
							intent = new Intent(XApplication.getContext(),OrdingGuideInvestorActivity.class);
						}

						if (intent != null){
							intent.putExtra("comment_item", item);
							intent.putExtra("status", item.getInvitee_list_status());
							mContext.startActivity(intent);
						}

					}

				}else{
					// A non-success code shows the server's message instead of navigating.
					ToastUtil.show(message);
				}

			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public int handleJsonString(String urlId, String jsonString) {
		return 0;
	}
}
