/*
 * Wraps the app's server endpoints. Each method builds form fields or a JSON body, usually passing
 * user values through EncryptUtil.encryptBASE64 and adding current_user and auth_token from TQueue
 * and TokenQueue. Requests take one of several forms: static methods that block the caller and
 * return the raw response text, Runnables handed to submit that report to an ICallBackListener
 * through dispatchData, and instance methods that go through getDataFromApi. That last path runs a
 * VcBaseAsyncTask and later hands an id and a body to the shared VcHttpInterface. Many responses
 * are also passed to WHETHER_LOGIN_ON_OTHER_DEVICE, which posts an EventBus alert, and some to
 * webviewToken, which stores a webview token.
 */
package vc.cn.model;

import android.text.TextUtils;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vc.cn.activity.XApplication;
import vc.cn.bean.WeChartInfoBean;
import vc.cn.interfaces.VcHttpInterface;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.EncryptUtil;
import vc.cn.util.GLogger;
import vc.cn.util.HttpRequest;
import vc.cn.util.RSAUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.TQueue;
import vc.cn.util.TokenQueue;
import vc.cn.util.WebViewManager;
import vc.cn.view.BaseAsyncTask;

public class VCAPI extends AmayaModel {
	/**
	 * Created on the first call to either getInstance overload and reused after that, so
	 * textParams, fileParams and httpInterface are shared by every caller of getDataFromApi.
	 */
	private static VCAPI vcapi;
	/**
	 * Shared by every getDataFromApi call on the singleton. Each async task copies it when it is
	 * created, so a later request does not change the form fields of one already queued.
	 */
	private Map<String, String> textParams; // post
	/**
	 * File part map for the next getDataFromApi task. The callers here key it as "file" with a
	 * local path as the value, and set it to null when the request has no file.
	 */
	private Map<String, String> fileParams; // post
	/**
	 * Receives every getDataFromApi result in onPostExecute. The field is read when each task
	 * finishes, not when it starts, so a later getInstance(VcHttpInterface) redirects the results
	 * of tasks that are still running.
	 */
	private VcHttpInterface httpInterface; // 异步获取api信息
	/**
	 * The value of "code" that dispatchData and CHAT_USERS treat as success. Every other value
	 * goes down their error path.
	 */
	private static final int CODE_SUCCESS = 10000;
	/**
	 * Shared static that errCodeMsg replaces with a fresh object on each failure path. Each call
	 * overwrites the previous object.
	 */
	private static JSONObject response = null;

	/**
	 * 密码登陆
	 * 
	 * @param user_name
	 * @param password
	 */
	public void apiUserLogin(String user_name, String password) {
		/*
		 * password为RSA加密
		 */
		String login = EncryptUtil.encryptBASE64(user_name);
		// The user name is only Base64-encoded, while the password goes through RSAUtils. The
		// password is stored and sent only in its encrypted form.
		String encrypt = RSAUtils.encrypt(password);
		// Saved before the request is sent, so the stored pair is replaced even when this login
		// then fails. apiUserLoginByEncrypt replays exactly these stored values.
		AmayaSPUtil.save("user[login]", login);
		AmayaSPUtil.save("user[password]", encrypt);
		login(login, encrypt);
	}

	public void apiUserLoginByEncrypt() {
		// Reads the values saved by apiUserLogin. If nothing has been saved, both form fields are
		// sent as empty strings.
		String login = AmayaSPUtil.getString("user[login]", "");
		String encrypt = AmayaSPUtil.getString("user[password]", "");
		login(login, encrypt);
	}

	private void login(String login, String encrypt) {
		// A fresh map is built on each call, so the queued task's captured textParams cannot be
		// changed by a later login.
		HashMap<String, String> textMap = new HashMap<>();
		textMap.put("user[login]", login);
		textMap.put("user[password]", encrypt);
		// When the SSO base starts with http, getDataFromApi strips the method tag.
		// SSO+"POST-api/users/sign_in" becomes finalUrl SSO+"api/users/sign_in" with method POST,
		// and the returned id is "POST-api/users/sign_in".
		this.getDataFromApi(AmayaUrls.getBaseSsoUrl()
				+ "POST-api/users/sign_in", textMap);
	}

	/**
	 * 登陆后接口
	 */
	public void verifyAuthToken(String jsonStr) {
		// Expects jsonStr shaped as {"data": ...} with uid and sso_auth_token inside data. Both
		// values are Base64-encoded before they are sent.
		JSONObject params = new JSONObject();
		try {
			JSONObject jsonOBJ = new JSONObject(jsonStr);
			// getString returns the data member as text whether it is a nested object or a JSON
			// string, and that text is then parsed again.
			JSONObject data = new JSONObject(jsonOBJ.getString("data"));
			String uid = EncryptUtil.encryptBASE64(data.getString("uid"));
			String sso_auth_token = EncryptUtil.encryptBASE64(data
					.getString("sso_auth_token"));
			params.put("uid", uid);
			params.put("sso_auth_token", sso_auth_token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs even after a JSONException, so a malformed jsonStr still produces a request
		// carrying whichever fields were added before the failure.
		this.getDataFromApi(AmayaUrls.VERIFY_AUTH_TOKEN,
				this.jsonObjectToHash(params));
	}

	public void sendVerifyPhoneCode(String phone) {
		JSONObject params = new JSONObject();
		try {
			// The phone number is encoded twice, once for the request and once for the log line
			// below, with the same input each time.
			params.put("phone", EncryptUtil.encryptBASE64(phone));
			Log.e("phone_mi", EncryptUtil.encryptBASE64(phone));
			// from is a fixed value sent exactly as written, trailing newline included.
			// verifyCodeForPassword sends the same value.
			params.put("from", "N2ZiZjM5NzYzMjRjMDIyMDM1NzU0YmIxZThhMDQxNzQ0ZmI5ZGVjMA==\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sits outside the try, so the request goes out even if building params failed part way.
		// The result arrives later through httpInterface, not as a return value of this method.
		this.getDataFromApi(AmayaUrls.getBaseSsoUrl()
				+ "POST-api/users/send_verify_phone_code",
				this.jsonObjectToHash(params));
	}

	/**
	 * Replaces the shared static response with a new object whose code is the string "0". The
	 * failure paths call it just before they report code 0 to a listener, or in place of any
	 * report.
	 */
	private static void errCodeMsg() {
		try {
			response = new JSONObject();
			response.put("code", "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * thread
	 */
	public static void checkEvaluate(final ICallBackListener listener) {
		// The request runs inside the runnable, so checkEvaluate returns at once. The listener is
		// called from whatever thread submit runs the runnable on.
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// No query string and no credentials are appended. The url is only the server base
				// plus CHECK_EVALUATE.
				String params = "";
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.CHECK_EVALUATE;
				String url = baseUrl + params;
				String get = HttpRequest.doGet(url);
				GLogger.gLog().e(get);
				// The device-change check runs before dispatch, so any EventBus alert is posted
				// before the listener sees the same body.
				WHETHER_LOGIN_ON_OTHER_DEVICE(get);
				dispatchData(get, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 绑定手机
	 * 
	 * @param phone_num
	 * @param verify_code
	 */
	public void bandingPhoneApi(String phone_num, String verify_code) {
		String url = "";
		JSONObject mParams = new JSONObject();
		try {
			// current_user and auth_token go in plain while verify_code and phone are
			// Base64-encoded. Most JSON requests in this class use the same split.
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("verify_code", EncryptUtil.encryptBASE64(verify_code));
			mParams.put("phone", EncryptUtil.encryptBASE64(phone_num));
			// url is assigned only after all the puts succeed. An exception before this point
			// leaves it empty when it is handed to getDataFromApi.
			url = AmayaUrls.BINDING_PHONE;
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.getDataFromApi(url, this.jsonObjectToHash(mParams));
	}

	/**
	 * 创建用户
	 * 
	 * @param phone_num
	 * @param password
	 * @param verify_code
	 * @param name
	 * @param company
	 * @param title
	 * @param email
	 *            电子邮件
	 * @param filePath
	 */
	public void apiUsers(String phone_num, String password, String verify_code,
			String name, String company, String title, String email,
			String filePath) {

		try {
			// Text fields use bracketed user[...] names and are sent together with the file part.
			// Only the password goes through RSAUtils; the other fields are Base64-encoded.
			HashMap<String, String> textMap = new HashMap<>();
			textMap.put("user[phone]", EncryptUtil.encryptBASE64(phone_num));
			textMap.put("user[password]", RSAUtils.encrypt(password));
			textMap.put("verify_code", EncryptUtil.encryptBASE64(verify_code));
			textMap.put("user[name]", EncryptUtil.encryptBASE64(name));
			textMap.put("user[company]", EncryptUtil.encryptBASE64(company));
			textMap.put("user[title]", EncryptUtil.encryptBASE64(title));
			textMap.put("user[email]", EncryptUtil.encryptBASE64(email));

			HashMap<String, String> fileMap = new HashMap<>();
			// filePath becomes the value of the file part. The task passes it to
			// HttpRequest.sendMultiRequestBody whenever the endpoint's method is neither GET nor
			// DELETE.
			fileMap.put("file", filePath);
			this.getDataFromApi(AmayaUrls.API_USERS_POST, textMap, fileMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取忘记密码短信验证码
	 * 
	 * @param phone
	 */
	public void verifyCodeForPassword(String phone) {
		JSONObject params = new JSONObject();
		try {
			params.put("phone", EncryptUtil.encryptBASE64(phone));
			Log.e("phone_mi", EncryptUtil.encryptBASE64(phone));
			params.put("from", "N2ZiZjM5NzYzMjRjMDIyMDM1NzU0YmIxZThhMDQxNzQ0ZmI5ZGVjMA==\n");
			// Unlike sendVerifyPhoneCode, the request is inside the try, so a failure while
			// building params means nothing is sent.
			this.getDataFromApi(AmayaUrls.getBaseSsoUrl()
					+ "POST-api/users/verify_code_for_password",
					this.jsonObjectToHash(params));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 忘记密码修改密码 接口
	 * 
	 * @param phone_num
	 * @param verify_code
	 * @param new_password
	 */
	public void updatePassword(String phone_num, String verify_code,
			String new_password) {
		JSONObject params = new JSONObject();
		try {
			// String.valueOf turns a null argument into the text "null" before encoding, so a null
			// input is sent as that word rather than failing here.
			params.put("phone", EncryptUtil.encryptBASE64(String
					.valueOf(phone_num)));
			params.put("verify_code", EncryptUtil.encryptBASE64(String
					.valueOf(verify_code)));

			// Only the new password is RSA-encrypted. The phone number and the code are
			// Base64-encoded, as elsewhere in this class.
			params.put("password", RSAUtils.encrypt(String
					.valueOf(new_password)));
			this.getDataFromApi(AmayaUrls.getBaseSsoUrl()
					+ "PUT-api/users/update_password",
					this.jsonObjectToHash(params));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取当前ID
	 * 
	 * @return
	 */
	private static String getCurrentId() {
		// Read from TQueue on every call; nothing in this class caches the id.
		return TQueue.getInstance().getMyId();
	}

	/**
	 * 获取当前有效token
	 * 
	 * @return
	 */
	public static String getOneToken() {
		// Starts empty, so any exception from TokenQueue yields "" and the caller's request still
		// goes out, with an empty auth_token.
		String token = "";
		try {
			token = TokenQueue.getInstance().getOneToken(XApplication.getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;
	}

	public static void MINE(final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// The user id appears twice, in the path and as current_user, for example
				// base+API_USERS+"/<id>/me?current_user=<id>&auth_token=<token>".
				String params = "?current_user=" + getCurrentId()
						+ "&auth_token=" + getOneToken();
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.API_USERS + "/" + getCurrentId() + "/me";
				String url = baseUrl + params;
				String get = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(get);
				dispatchData(get, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 首页 投资人方投资意见列表 INVESTORS
	 */
	public static void OPINION(final int page, final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				String paramsOpinoin = "";
				/** if登陆true else游客模式 */
				boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
				// In tourist mode only the page parameter is sent, for example "?page=2".
				// Signed-in users get the credentials first and page last.
				if (isTourist) {
					paramsOpinoin = "?" + "page=" + page;
				} else {
					paramsOpinoin = "?current_user=" + getCurrentId()
							+ "&auth_token=" + getOneToken() + "&page=" + page;
				}
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.OPINIONS;
				String url = baseUrl + paramsOpinoin;
				String get = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(get);
				dispatchData(get, listener);
			}
		};
		submit(runnable);

	}

	/**
	 * Blocks the caller on HttpRequest.doGet and returns the body. When StringUtils.isEmpty
	 * reports startup_id empty, no request is made and null is returned.
	 */
	public static String sharedCallback(String startup_id) {
		String data = null;
		if (!StringUtils.isEmpty(startup_id)) {
			// Builds
			// "/<id>/share_startup?current_user=<id>&auth_token=<token>&startup_id=<startup_id>".
			// startup_id is appended without encoding.
			String params = "/" + getCurrentId() + "/share_startup"
					+ "?current_user=" + getCurrentId() + "&auth_token="
					+ getOneToken() + "&startup_id=" + startup_id;
			String baseUrl = AmayaUrls.getBaseServerUrl()
					+ AmayaUrls.SHARED_CALLBACK;
			String url = baseUrl + params;
			data = HttpRequest.doGet(url);
		}
		return data;
	}

	/**
	 * 首页分类最新 SEARCH_STARTUP
	 */
	public static void SEARCH(final int page, final String type,
			final ICallBackListener listener) {

		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				JSONObject params = new JSONObject();
				// One array holding the encoded "全部" is reused for locations, industries and
				// rounds, so all three filters carry that single value.
				JSONArray all = new JSONArray();
				all.put(EncryptUtil.encryptBASE64("全部"));
				try {

					// In tourist mode current_user and auth_token are left out of the JSON
					// altogether, not sent empty.
					boolean isTourist = ActivitySkipHelper.getInstance()
							.isTourist();
					if (!isTourist) {
						params.put("current_user", getCurrentId());
						params.put("auth_token", getOneToken());
					}
					params.put("type", EncryptUtil.encryptBASE64(type));
					params.put("locations", all);
					params.put("industries", all);
					params.put("rounds", all);
					// page is put as a JSON number and is not encoded like the other values.
					params.put("page", page);

					String url = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.SEARCH;
					// The body is the JSON text of params, for example
					// {"type":..,"locations":[..],"industries":[..],"rounds":[..],"page":1}.
					String post = HttpRequest.doPost(url, params.toString());

					Log.e("tin1startuplist", post);

					WHETHER_LOGIN_ON_OTHER_DEVICE(post);
					dispatchData(post, listener);
				} catch (Exception e) {
					// On any exception, including a failed post, errCodeMsg runs and the
					// listener gets an error with code 0.
					errCodeMsg();
					if (listener != null) {
						listener.callbackError(0, e.toString());
					}
				}

			}
		};
		submit(runnable);

	}

	public static void searchRemain(final String type, final String locations,
			final String industries, final String keywords,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// Each filter is added only when it is non-empty, as a one-element array holding
				// the encoded value. Empty filters are left out of the JSON, whereas SEARCH fills
				// them with "全部".
				JSONObject params = new JSONObject();
				try {
					boolean isTourist = ActivitySkipHelper.getInstance()
							.isTourist();
					if (!isTourist) {
						params.put("current_user", getCurrentId());
						params.put("auth_token", getOneToken());
					}
					params.put("type", EncryptUtil.encryptBASE64(type));
					if (!StringUtils.isEmpty(locations)) {
						JSONArray location_list = new JSONArray();
						location_list
								.put(EncryptUtil.encryptBASE64(locations));
						params.put("locations", location_list);
					}
					if (!StringUtils.isEmpty(industries)) {
						JSONArray industry_list = new JSONArray();
						industry_list
								.put(EncryptUtil.encryptBASE64(industries));
						params.put("industries", industry_list);
					}
					if (!StringUtils.isEmpty(keywords)) {
						JSONArray keywords_list = new JSONArray();
						keywords_list.put(EncryptUtil.encryptBASE64(keywords));
						params.put("keywords", keywords_list);
					}
					String url = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.SEARCH_REMAIN;
					String post = HttpRequest.doPost(url, params.toString());
					Log.e("shaohu", "run" + post);
					WHETHER_LOGIN_ON_OTHER_DEVICE(post);
					dispatchData(post, listener);
				} catch (Exception e) {
					errCodeMsg();
					if (listener != null) {
						listener.callbackError(0, e.toString());
					}
				}

			}
		};

		submit(runnable);

	}

	/**
	 * /首页投资最新 分类 SEARCH_STARTUP
	 * */
	public static void searchFragmentInvest(final int page, final String type,
			final String locations, final String industries,
			final String rounds, final ICallBackListener listener) {

		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// Sent as form fields through ImageOrFileOrArrayPost with a null file map. The
				// bracketed names such as locations[] each carry one value.
				Map<String, String> textMap = new HashMap<String, String>();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.SEARCH;
				boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
				if (!isTourist) {
					textMap.put("current_user", getCurrentId());
					textMap.put("auth_token", getOneToken());
				}

				textMap.put("type", EncryptUtil.encryptBASE64(type));

				// An empty filter becomes the encoded "全部". A non-empty one is sent exactly as
				// given, without passing through encryptBASE64 here.
				if (StringUtils.isEmpty(locations)) {
					textMap.put("locations[]",
							EncryptUtil.encryptBASE64("全部"));
				} else {
					textMap.put("locations[]", locations);
				}
				if (StringUtils.isEmpty(industries)) {
					textMap.put("industries[]",
							EncryptUtil.encryptBASE64("全部"));
				} else {
					textMap.put("industries[]", industries);
				}

				if (StringUtils.isEmpty(rounds)) {
					textMap.put("rounds[]", EncryptUtil.encryptBASE64("全部"));
				} else {
					textMap.put("rounds[]", rounds);
				}

				// page travels as plain decimal text, for example "3".
				textMap.put("page", String.valueOf(page));
				Map<String, String> fileMap = null;
				String data = HttpRequest.ImageOrFileOrArrayPost(urlStr,
						textMap, fileMap, "file");

				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 投资人搜索 SEARCH_INVESTORS
	 */
	public static void SEARCH_INVESTORS(final int page, final String keyword,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				// Only JSONException is caught here, and it is only printed, so the listener gets
				// no callback on that path.
				JSONObject params = new JSONObject();
				try {

					boolean isTourist = ActivitySkipHelper.getInstance()
							.isTourist();
					if (!isTourist) {
						params.put("current_user", getCurrentId());
						params.put("auth_token", getOneToken());
					}
					params.put("q", EncryptUtil.encryptBASE64(keyword));
					params.put("page", page);

					String url = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.SEARCH_INVESTORS;
					String post = HttpRequest.doPost(url, params.toString());

					WHETHER_LOGIN_ON_OTHER_DEVICE(post);
					dispatchData(post, listener);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		};
		submit(runnable);
	}

	/**
	 * 投资人方搜索界面筛查接口
	 */
	public static void searchInvestorFilter(final int page,
			final String industries, final String locations,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				// Both filters are optional and are encoded when present. type is fixed to the
				// encoded "investor"; searchStarupsFilter sends "startup" to the same
				// SEARCH_STARTUPS_FILTER endpoint.
				Map<String, String> textMap = new HashMap<String, String>();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.SEARCH_STARTUPS_FILTER;
				boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
				if (!isTourist) {
					textMap.put("current_user", getCurrentId());
					textMap.put("auth_token", getOneToken());
				}

				if (!StringUtils.isEmpty(locations)) {
					textMap.put("locations[]",
							EncryptUtil.encryptBASE64(locations));
				}

				if (!StringUtils.isEmpty(industries)) {
					textMap.put("industries[]",
							EncryptUtil.encryptBASE64(industries));
				}

				textMap.put("type", EncryptUtil.encryptBASE64("investor"));
				textMap.put("page", String.valueOf(page));
				Map<String, String> fileMap = null;
				String data = HttpRequest.ImageOrFileOrArrayPost(urlStr,
						textMap, fileMap, "file");

				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 项目搜索接口
	 */
	public static void SEARCH_STARTUPS(final int page, final String keyword,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				// Same request shape as SEARCH_INVESTORS, but posted to SEARCH_STARTUPS. The
				// keyword goes out encoded as q and page as a JSON number.
				JSONObject params = new JSONObject();

				try {

					boolean isTourist = ActivitySkipHelper.getInstance()
							.isTourist();
					if (!isTourist) {
						params.put("current_user", getCurrentId());
						params.put("auth_token", getOneToken());
					}
					params.put("q", EncryptUtil.encryptBASE64(keyword));
					params.put("page", page);

					String url = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.SEARCH_STARTUPS;
					String post = HttpRequest.doPost(url, params.toString());

					WHETHER_LOGIN_ON_OTHER_DEVICE(post);
					dispatchData(post, listener);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		};
		submit(runnable);
	}

	/**
	 * 项目方搜索界面筛查接口
	 */
	public static void searchStarupsFilter(final int page,
			final String keywords, final String industries,
			final String locations, final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				Map<String, String> textMap = new HashMap<String, String>();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.SEARCH_STARTUPS_FILTER;
				boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
				if (!isTourist) {
					textMap.put("current_user", getCurrentId());
					textMap.put("auth_token", getOneToken());
				}

				if (!StringUtils.isEmpty(locations)) {
					textMap.put("locations[]",
							EncryptUtil.encryptBASE64(locations));
				}

				if (!StringUtils.isEmpty(industries)) {
					textMap.put("industries[]",
							EncryptUtil.encryptBASE64(industries));
				}

				// keywords is the only filter sent as given. locations and industries above are
				// encoded before they are added.
				if (!StringUtils.isEmpty(keywords)) {
					textMap.put("keywords[]", keywords);
				}

				textMap.put("type", EncryptUtil.encryptBASE64("startup"));
				textMap.put("page", String.valueOf(page));
				Map<String, String> fileMap = null;
				String data = HttpRequest.ImageOrFileOrArrayPost(urlStr,
						textMap, fileMap, "file");

				Log.e("shaohu", "run--" + data);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 订阅 SUBSCRIBE
	 */

	public static void SUBSCRIB(final int page,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// In tourist mode current_user and auth_token are sent as empty strings instead of
				// being left out, and the path still contains getCurrentId().
				JSONObject params = new JSONObject();
				try {
					/** if游客模式 else登陆 */
					if (ActivitySkipHelper.getInstance().isTourist()) {
						params.put("current_user", "");
						params.put("auth_token", "");
					} else {
						params.put("current_user", getCurrentId());
						params.put("auth_token", getOneToken());
					}

					// order is fixed to the encoded "recommend_latest", so only page changes
					// between calls.
					params.put("order",
							EncryptUtil.encryptBASE64("recommend_latest"));
					params.put("page", page);

					String url = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.SUBSCRIB + "/" + getCurrentId()
							+ "/subscription";
					String post = HttpRequest.doPost(url, params.toString());
					// The response goes straight to dispatchData, which also stores any
					// webview_token for signed-in users.
					dispatchData(post, listener);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 联想搜索 RELATED_TAGS
	 */
	public static void associateSearchApi(final String query,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				// The query is encoded and posted as JSON to RELATED_TAGS. In tourist mode it is
				// sent without credentials.
				JSONObject params = new JSONObject();
				try {
					if (!ActivitySkipHelper.getInstance().isTourist()) {

						params.put("current_user", getCurrentId());
						params.put("auth_token", getOneToken());
					}
					params.put("query", EncryptUtil.encryptBASE64(query));

					String url = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.RELATED_TAGS;
					String post = HttpRequest.doPost(url, params.toString());
					dispatchData(post, listener);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * Email EMAIL
	 */

	public static void EMAIL(final int page, final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// Example result: "/<id>/proposal?page=1&current_user=<id>&auth_token=<token>".
				String params = "/" + getCurrentId() + "/proposal?" + "page="
						+ page + "&current_user=" + getCurrentId()
						+ "&auth_token=" + getOneToken();
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.EMAIL;
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);

				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * Parses a JSON envelope with code, data, message and webview_token. Code 10000 passes the
	 * "data" text to callbackSuccess. Any other code, including 0 when the field is missing,
	 * passes code and message to callbackError. A body that cannot be parsed ends in errCodeMsg
	 * and a callbackError with code 0. A null listener is allowed.
	 */
	public static void dispatchData(String data, ICallBackListener callBackListener) {
		try {
			com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject
					.parseObject(data);
			int code = jsonObject.getIntValue("code");
			String webview_token = jsonObject.getString("webview_token");
			/** 游客模式不用保存webtoken */
			if (ActivitySkipHelper.getInstance().isTourist()) {
				webview_token = "";
			}
			if (!StringUtils.isEmpty(webview_token)) {
				WebViewManager.getManager().setWebtoken(webview_token);
			}
			if (code == CODE_SUCCESS) {
				// data is read as text, so a nested object reaches the listener as its JSON string
				// and a missing data field arrives as null.
				String data1 = jsonObject.getString("data");
				if (callBackListener != null) {
					callBackListener.callbackSuccess(data1);
				}
			} else {
				String data1 = jsonObject.getString("message");
				if (callBackListener != null) {
					callBackListener.callbackError(code, data1);
				}
			}

		} catch (Exception e) {
			errCodeMsg();
			if (callBackListener != null) {
				callBackListener.callbackError(0, e.toString());
			}
		}
	}

	/**
	 * 查看显示更多
	 * 
	 * @param program_id
	 * @param uri
	 * @param listener
	 */
	public static void SEARCH_DETAILS(final int program_id, final String uri,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// uri is a path fragment appended to the server base, for example
				// base+uri+"/42?current_user=<id>&auth_token=<token>".
				String params = "/" + program_id + "?current_user="
						+ getCurrentId() + "&auth_token=" + getOneToken();
				String baseUrl = AmayaUrls.getBaseServerUrl() + uri;
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 热门评论更多 COMMENT
	 */

	public static void moreComment(final int program_id, final int page,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// Builds
				// base+STARTUPS+"/<program_id>/comments?current_user=..&auth_token=..&page=<page>".
				// The credentials are always sent, with no tourist branch.
				String params = "?current_user=" + getCurrentId()
						+ "&auth_token=" + getOneToken() + "&page=" + page;
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.STARTUPS + "/" + program_id + "/comments";
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 哪些人投过这个项目 INDUSTRY_INVESTORS
	 */
	public void industryInvestors(final String startup_id, final int page,
			final ICallBackListener listener) {

		// An instance method, but it reads no instance state and reports through listener, not
		// httpInterface.
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				String params = "";
				boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
				if (isTourist) {
					// Tourist example: "?startup_id=7&page=1". startup_id is appended without
					// encoding in both branches.
					params = "?" + "startup_id=" + startup_id + "&page=" + page;
				} else {
					params = "?current_user=" + getCurrentId() + "&auth_token="
							+ getOneToken() + "&startup_id=" + startup_id
							+ "&page=" + page;
				}
				String url = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.INDUSTRY_INVESTORS + params;
				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);

	}

	/**
	 * 查看显示更多分享api
	 * 
	 * @param program_id
	 * @param uri
	 * @return
	 */
	public static String SEARCH_DETAILS2(int program_id, String uri) {
		// Synchronous form of SEARCH_DETAILS with "/info" after the id. It returns the raw body to
		// the caller without dispatching it.
		String params = "/" + program_id + "/info?" + "current_user="
				+ getCurrentId() + "&auth_token=" + getOneToken();
		String baseUrl = AmayaUrls.getBaseServerUrl() + uri;
		String url = baseUrl + params;
		String data = HttpRequest.doGet(url);
		return data;
	}

	/**
	 * 热门评论
	 * 
	 * @param id
	 * @return
	 */
	public static String COMMENT(int id) {
		// Builds base+COMMENT+"/<id>/top_startup_comments?current_user=..&auth_token=..", blocks
		// on the GET and returns the body.
		String params = "/" + id + "/top_startup_comments?" + "current_user="
				+ getCurrentId() + "&auth_token=" + getOneToken();
		String baseUrl = AmayaUrls.getBaseServerUrl() + AmayaUrls.COMMENT;
		String url = baseUrl + params;
		String data = HttpRequest.doGet(url);
		return data;
	}

	/**
	 * 约见列表
	 * 
	 * @param startup_id
	 * @param page
	 * @param listener
	 */
	public static void MEETING_LISTS(final int startup_id, final int page,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Example: base+MEETS+"/5/contacted?page=2&current_user=<id>&auth_token=<token>".
				// page is plain text here.
				String params = "/" + startup_id + "/contacted?" + "page="
						+ page + "&current_user=" + getCurrentId()
						+ "&auth_token=" + getOneToken();
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.MEETS;
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 收藏列表
	 * 
	 * @param startup_id
	 * @param listener
	 */
	public static void COLLECTION_LISTS(final int startup_id,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// No page parameter, so the whole followers list comes back in one response.
				String params = "/" + startup_id + "/followers?"
						+ "current_user=" + getCurrentId() + "&auth_token="
						+ getOneToken();
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.COLLECTION;
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				Log.e("coloection", data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 访问记录列表
	 * 
	 * @param startup_id
	 * @param listener
	 */
	public static void VISIST_LISTS(final int startup_id,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Same shape as COLLECTION_LISTS, but for "/visitors", and it runs the
				// device-change check before dispatch.
				String params = "/" + startup_id + "/visitors?"
						+ "current_user=" + getCurrentId() + "&auth_token="
						+ getOneToken();
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.VISIST;
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 收藏
	 * 
	 * @param type
	 *            投资人是用户
	 * @param itemId
	 * @param star
	 */
	public void follows(String type, Integer itemId, int star) {
		// star selects the action: 1 unfollows and 0 follows; any other value leaves url empty.
		// FOLLOWS must already be in the "METHOD-path" form getDataFromApi expects, because the
		// item id is appended straight after it.
		String url = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("type", EncryptUtil.encryptBASE64(type));
			if (star == 1) {
				url = AmayaUrls.FOLLOWS + itemId + "/unfollow";
			} else if (star == 0) {
				url = AmayaUrls.FOLLOWS + itemId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.getDataFromApi(url, this.jsonObjectToHash(mParams));
	}

	public static String follows_old(String type, Integer itemId, int star) {

		// Synchronous counterpart of follows that posts JSON to FOLLOWS_URL on the server base.
		// Any exception leaves the return value as "".
		String data = "";
		String url = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("type", EncryptUtil.encryptBASE64(type));
			if (star == 1) {
				url = AmayaUrls.getBaseServerUrl() + AmayaUrls.FOLLOWS_URL
						+ itemId + "/unfollow";
			} else if (star == 0) {
				url = AmayaUrls.getBaseServerUrl() + AmayaUrls.FOLLOWS_URL
						+ itemId;
			}

			data = HttpRequest.doPost(url, mParams.toString());
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 项目list
	 * 
	 * @return
	 */
	public static String catchParams() {
		String params = "";
		// In tourist mode no query is added, and the request is the bare CATCH_PARAMS url.
		boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
		if (!isTourist) {
			params = "?current_user=" + getCurrentId() + "&auth_token="
					+ getOneToken();
		}

		String baseUrl = AmayaUrls.getBaseServerUrl() + AmayaUrls.CATCH_PARAMS;
		String url = baseUrl + params;
		String data = HttpRequest.doGet(url);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 发布
	 * 
	 * @param name
	 * @param pitch
	 * @param location_list
	 * @param industry_list
	 * @param round
	 * @param zipPath
	 * @param is_public
	 * @return
	 */

	public static String postParams(String name, String pitch,
			String location_list, String industry_list, String round,
			String zipPath, int is_public) {
		// Multipart POST to STARTUPS. Every text value is encoded, is_public included after it
		// becomes decimal text, and zipPath is the single file part.
		Map<String, String> textMap = new HashMap<String, String>();

		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS;
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("startup[name]", EncryptUtil.encryptBASE64(name));
		textMap.put("startup[pitch]", EncryptUtil.encryptBASE64(pitch));
		textMap.put("startup[location_list]",
				EncryptUtil.encryptBASE64(location_list));
		textMap.put("startup[industry_list]",
				EncryptUtil.encryptBASE64(industry_list));
		textMap.put("startup[round]", EncryptUtil.encryptBASE64(round));
		textMap.put("startup[is_public]",
				EncryptUtil.encryptBASE64(String.valueOf(is_public)));

		Map<String, String> fileMap = new HashMap<String, String>();
		fileMap.put("file", zipPath);

		String data = HttpRequest.ImageOrFilePost(urlStr, textMap, fileMap,
				"file", null);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 修改头像
	 * 
	 * @param zipPath
	 * @param location_list
	 * @param id
	 * @return
	 */

	public static String UPDATE_ICON(String zipPath, String location_list,
			int id) {
		Map<String, String> textMap = new HashMap<String, String>();

		// PUT to STARTUPS/<id> that sends the new location value together with the file part.
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS
				+ "/" + id;
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("startup[location_list]",
				EncryptUtil.encryptBASE64(location_list));
		Map<String, String> fileMap = new HashMap<String, String>();
		fileMap.put("file", zipPath);
		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, fileMap,
				"file", null);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 修改项目名称
	 * 
	 * @param name
	 * @param id
	 * @return
	 */
	public static String UPDATE_PNAME(String name, int id) {

		// The same single-field PUT is used by UPDATE_PITCH, UPDATE_LOCATIOIN, UPDATE_INDUSTRY and
		// UPDATE_ROUND. Each sends one encoded startup[...] field to STARTUPS/<id> with no file
		// map.
		Map<String, String> textMap = new HashMap<String, String>();

		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS
				+ "/" + id;

		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		textMap.put("startup[name]", EncryptUtil.encryptBASE64(name));

		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;

	}

	/**
	 * 修改项目简介
	 * 
	 * @param pitch
	 * @param id
	 * @return
	 */

	public static String UPDATE_PITCH(String pitch, int id) {

		// Sends only startup[pitch] with the credentials. Any other startup field is left as it is
		// on the server unless another request changes it.
		Map<String, String> textMap = new HashMap<String, String>();

		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS
				+ "/" + id;

		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		textMap.put("startup[pitch]", EncryptUtil.encryptBASE64(pitch));

		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);

		WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		return data;

	}

	public static String UPDATE_LOCATIOIN(String location_list, int id) {

		// location_list is encoded as one string. Any list structure inside it is up to the
		// caller.
		Map<String, String> textMap = new HashMap<String, String>();

		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS
				+ "/" + id;

		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		textMap.put("startup[location_list]",
				EncryptUtil.encryptBASE64(location_list));

		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);

		WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		return data;

	}

	public static String UPDATE_INDUSTRY(String industry_list, int id) {

		// Same pattern as UPDATE_LOCATIOIN, writing startup[industry_list].
		Map<String, String> textMap = new HashMap<String, String>();

		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS
				+ "/" + id;

		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		textMap.put("startup[industry_list]",
				EncryptUtil.encryptBASE64(industry_list));

		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);

		WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		return data;

	}

	/**
	 * 修改轮次
	 * 
	 * @param round
	 * @param id
	 * @return
	 */
	public static String UPDATE_ROUND(String round, int id) {

		// Same pattern, writing startup[round].
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS
				+ "/" + id;
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		textMap.put("startup[round]", EncryptUtil.encryptBASE64(round));

		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);

		WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		return data;
	}

	/**
	 * 是否公开
	 * 
	 * @param id
	 * @return
	 */
	public static String ISPUBLIC(int is_public, int id) {
		// is_public is turned into decimal text before encoding, so 1 is sent as the encoded "1".
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS
				+ "/" + id;
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("startup[is_public]",
				EncryptUtil.encryptBASE64(String.valueOf(is_public)));
		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 意见反馈
	 * */
	public static String postFeedBack(String content) {
		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			// In tourist mode no credentials are sent; a signed-in user sends current_user but no
			// auth_token. Body example:
			// {"current_user":"<id>","feedback":{"content":"<encoded>"}}.
			boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
			if (!isTourist) {
				mParams.put("current_user", getCurrentId());
			}

			JSONObject mParamsFeed = new JSONObject();
			mParamsFeed.put("content", EncryptUtil.encryptBASE64(content));
			mParams.put("feedback", mParamsFeed);
			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.FEEDBACK;
			data = HttpRequest.doPost(url, mParams.toString());
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 付款
	 * 
	 * @param crowds_id
	 * @param slice
	 * @param reservation_fee
	 * @param payType
	 * @return
	 */
	public static String postPay(String crowds_id, String slice,
			String reservation_fee, String payType) {
		// Body shape: {"current_user","auth_token","crowd":{"slice","reservation_fee"},"channel"}.
		// crowds_id is appended to PAY without encoding, followed by "/reservation".
		String data = "";
		JSONObject mParams = new JSONObject();
		try {

			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());

			JSONObject mParamsFeed = new JSONObject();
			mParamsFeed.put("slice", EncryptUtil.encryptBASE64(slice));
			mParamsFeed.put("reservation_fee",
					EncryptUtil.encryptBASE64(reservation_fee));

			mParams.put("crowd", mParamsFeed);

			mParams.put("channel", EncryptUtil.encryptBASE64(payType));

			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.PAY
					+ crowds_id + "/reservation";
			data = HttpRequest.doPost(url, mParams.toString());
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 第三方支付
	 * 
	 * @param crowds_id
	 * @param amount
	 * @param channel
	 * @param slice
	 * @param reservation_fee
	 * @return
	 */
	public static String postPay2(String crowds_id, String amount,
			String channel, String slice, String reservation_fee) {

		// Like postPay, but amount and channel sit at the top level and the path ends in
		// "/recharge_and_reserve".
		String data = "";
		JSONObject mParams = new JSONObject();
		try {

			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("amount", EncryptUtil.encryptBASE64(amount));
			mParams.put("channel", EncryptUtil.encryptBASE64(channel));

			JSONObject mParamsFeed = new JSONObject();
			mParamsFeed.put("slice", EncryptUtil.encryptBASE64(slice));
			mParamsFeed.put("reservation_fee",
					EncryptUtil.encryptBASE64(reservation_fee));

			mParams.put("crowd", mParamsFeed);

			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.PAY
					+ crowds_id + "/recharge_and_reserve";
			data = HttpRequest.doPost(url, mParams.toString());
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;

	}

	/**
	 * 付款记录
	 * 
	 * @return
	 */
	public static String PAY_MINE() {
		// Builds base+PAY_MINE+"?current_user=..&auth_token=..", blocks on the GET and returns the
		// body.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String baseUrl = AmayaUrls.getBaseServerUrl() + AmayaUrls.PAY_MINE;
		String url = baseUrl + params;
		String data = HttpRequest.doGet(url);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 付款投资人
	 */
	public void influences() {
		// INFLUENCES must be in "METHOD-path" form. The credentials are added by the task only if
		// that method is GET or DELETE.
		this.getDataFromApi(AmayaUrls.INFLUENCES + "/" + getCurrentId()
				+ "/influences");
	}

	/**
	 * 约见评价
	 * 
	 * @param user_type
	 * @param status
	 * @param page
	 * @param listener
	 */
	public static void inviteComments(final String user_type,
			final String status, final int page,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				// Unlike most list calls, page is Base64-encoded too, so page 1 is sent as the
				// encoded text of "1".
				String params = "?current_user=" + getCurrentId()
						+ "&auth_token=" + getOneToken() + "&user_type="
						+ EncryptUtil.encryptBASE64(user_type) + "&status="
						+ EncryptUtil.encryptBASE64(status) + "&page="
						+ EncryptUtil.encryptBASE64(String.valueOf(page));

				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.INVITE_COMMENTS;
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);

				Log.e("inviteComments", data);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 活动详情
	 * 
	 * @param active_id
	 * @param listener
	 */
	public static void ACTIVE(final String active_id,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				String params = "";
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.ACTIVIE + active_id;
				boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
				String url = "";
				// In tourist mode the bare url is requested. active_id is appended to ACTIVIE with
				// no separator added here.
				if (isTourist) {
					url = baseUrl;
				} else {
					params = "?current_user=" + getCurrentId() + "&auth_token="
							+ getOneToken();
					url = baseUrl + params;
				}

				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 优惠码
	 * 
	 * @param status
	 * @param page
	 * @param listener
	 */
	public static void coupon(final String status, final int page,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// status is encoded while page stays plain decimal. couponManager uses the same
				// COUPON url without status.
				String params = "?current_user=" + getCurrentId()
						+ "&auth_token=" + getOneToken() + "&status="
						+ EncryptUtil.encryptBASE64(status) + "&page=" + page;
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.COUPON;
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 获取优惠码集合
	 * 
	 * @param page
	 * @param listener
	 */

	public static void couponManager(final int page,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Same COUPON endpoint as coupon, with no status filter.
				String params = "?current_user=" + getCurrentId()
						+ "&auth_token=" + getOneToken() + "&page=" + page;
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.COUPON;
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 获取优惠码
	 * 
	 * @param code
	 * @param listener
	 */

	public static void couponCode(final String code,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				try {
					String baseUrl = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.COUPON_CODE;
					JSONObject params = new JSONObject();
					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());
					params.put("code", EncryptUtil.encryptBASE64(code));
					// dispatchData runs before the device-change check, so the listener is called
					// before any EventBus alert is posted.
					String data = HttpRequest.doPost(baseUrl, params.toString());
					dispatchData(data, listener);

					WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 获取邀约详情
	 * 
	 * @param id
	 * @param listener
	 */

	public static void ordingDetials(final int id,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Reuses INVITE_COMMENTS with "/<id>/info", the same base that updateStatus and
				// faceMeeting use for "/update_status".
				String params = "?current_user=" + getCurrentId()
						+ "&auth_token=" + getOneToken();
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.INVITE_COMMENTS + "/" + id + "/info";
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);

			}
		};
		submit(runnable);

	}

	/*
	 * 共同的投资人
	 */
	public static void commonInvestors(final int investor_id,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				String paramsStr = "";
				boolean isTourist = ActivitySkipHelper.getInstance().isTourist();

				// In tourist mode no query is added. investor_id is appended straight after
				// COMMON_INVESTORS, followed by "/common".
				if (isTourist) {
					paramsStr = "";
				} else {
					paramsStr = "?current_user=" + getCurrentId()
							+ "&auth_token=" + getOneToken();
				}
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.COMMON_INVESTORS + investor_id + "/common";
				String url = baseUrl + paramsStr;

				String data = HttpRequest.doGet(url);
				Log.e("commonInvestors", data);

				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/*
	 * loadmore意见
	 */

	public static void loadMoreOpinion(final int investor_id, final int page,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				String params = "";
				boolean isTourist = ActivitySkipHelper.getInstance().isTourist();

				if (isTourist) {
					// In tourist mode the query is "?&page=<n>", an empty parameter followed by
					// page, for example "?&page=2".
					params = "?" + "&page=" + page;
				} else {
					params = "?current_user=" + getCurrentId() + "&auth_token="
							+ getOneToken() + "&page=" + page;
				}

				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.COMMON_INVESTORS + investor_id
						+ "/opinions";
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);

	}

	/**
	 * loadmore evalutions
	 * 
	 * @param investor_id
	 * @param page
	 * @param listener
	 */
	public static void loadEvalutions(final int investor_id, final int page,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				String params = "";
				boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
				// Same query rules as loadMoreOpinion, but the path ends in "/evaluations".
				if (isTourist) {
					params = "?" + "&page=" + page;
				} else {
					params = "?current_user=" + getCurrentId() + "&auth_token="
							+ getOneToken() + "&page=" + page;
				}
				String baseUrl = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.COMMON_INVESTORS + investor_id
						+ "/evaluations";
				String url = baseUrl + params;
				String data = HttpRequest.doGet(url);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);
	}

	/**
	 * 申请个人认证
	 * 
	 * @param type
	 * @param zipPath
	 */
	public void postIndividual(String type, String zipPath) {
		// type is inserted without encoding into the field name, so type "x" yields the field
		// apply[x] with the encoded value "1". is_individual is the encoded "1".
		HashMap<String, String> textMap = new HashMap<>();
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("apply[is_individual]", EncryptUtil.encryptBASE64("1"));
		textMap.put("apply[" + type + "]", EncryptUtil.encryptBASE64("1"));
		HashMap<String, String> fileMap = new HashMap<String, String>();
		fileMap.put("file", zipPath);
		this.getDataFromApi(AmayaUrls.INDIVIDUAL, textMap, fileMap);
	}

	/**
	 * 申请机构认证
	 * 
	 * @param name
	 * @param position
	 * @param round
	 * @param industry
	 * @param zipPath
	 */
	public void postOrganization(String name, String position, String round,
			String industry, String zipPath) {
		// is_individual is the encoded "0". round and industry go in as given under bracketed
		// array names, without encoding here.
		HashMap<String, String> textMap = new HashMap<>();
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("apply[is_individual]", EncryptUtil.encryptBASE64("0"));
		textMap.put("apply[org]", EncryptUtil.encryptBASE64(name));
		textMap.put("apply[title]", EncryptUtil.encryptBASE64(position));
		textMap.put("user[invest_rounds][]", round);
		textMap.put("user[industries][]", industry);
		HashMap<String, String> fileMap = new HashMap<String, String>();
		fileMap.put("file", zipPath);
		this.getDataFromApi(AmayaUrls.ORGANIZATION, textMap, fileMap);
	}

	/**
	 * 更新咨询师 金额和 描述
	 * 
	 * @param id
	 * @param consulting_fee
	 * @param consulting_desc
	 */
	public void consultingUpdate(int id, String consulting_fee,
			String consulting_desc) {
		// A failure here only resets the shared response through errCodeMsg. No request is sent
		// and nothing is reported to httpInterface.
		try {
			HashMap<String, String> textMap = new HashMap<>();
			textMap.put("current_user", getCurrentId());
			textMap.put("auth_token", getOneToken());
			textMap.put("user[consulting_fee]",
					EncryptUtil.encryptBASE64(consulting_fee));
			textMap.put("user[consulting_desc]",
					EncryptUtil.encryptBASE64(consulting_desc));
			textMap.put("current_user", getCurrentId());
			textMap.put("auth_token", getOneToken());
			String baseUrl = AmayaUrls.CONSULTING_UPDATE + "/" + id
					+ "/expert_profile";
			this.getDataFromApi(baseUrl, textMap);

		} catch (Exception e) {
			errCodeMsg();
		}
	}

	/**
	 * 悬赏 支付 reward speak
	 */
	public void rewardPay(int id, String channel) {

		// channel is the only encoded field. A failure while building resets response through
		// errCodeMsg and sends nothing.
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("channel", EncryptUtil.encryptBASE64(channel));
			String baseUrl = AmayaUrls.REWARD_PAY + "/" + id + "/pay";
			this.getDataFromApi(baseUrl, this.jsonObjectToHash(mParams));

		} catch (Exception e) {
			errCodeMsg();
		}
	}

	/**
	 * 赏谈list reward speak
	 * 
	 * @param page
	 */
	public void rewardList(int page) {
		// page is encoded. If REWARD_RECEIVE is a GET, the task appends its own credentials after
		// these, as getFinalHttpGetUrl describes.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&page="
				+ EncryptUtil.encryptBASE64(String.valueOf(page));
		this.getDataFromApi(AmayaUrls.REWARD_RECEIVE + params);
	}

	/**
	 * 赏谈详情 reward speak
	 * 
	 * @param id
	 */
	public void rewardDetails(int id) {
		String params = "/" + id + "?current_user=" + getCurrentId()
				+ "&auth_token=" + getOneToken();
		this.getDataFromApi(AmayaUrls.REWARD_RECEIVE + params);
	}

	/**
	 * 单个主题下投资列表 reward speak
	 * 
	 * @param id
	 * @param page
	 */
	public void investorsList(int id, int page) {
		/** if游客模式 else登陆 */
		String params = "";
		// In tourist mode only the encoded page is sent after the id, for example
		// "/5?page=<encoded 1>".
		boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
		if (isTourist) {
			params = "/" + id + "?" + "page="
					+ EncryptUtil.encryptBASE64(String.valueOf(page));
		} else {
			params = "/" + id + "?current_user=" + getCurrentId()
					+ "&auth_token=" + getOneToken() + "&page="
					+ EncryptUtil.encryptBASE64(String.valueOf(page));
		}
		this.getDataFromApi(AmayaUrls.INVESTORS_SUBJECT + params);
	}

	/**
	 * 获取响应服务费 pay investors
	 * 
	 * @param id
	 */
	public void payInvestors(int id) {
		// No credentials are added here. For a GET or DELETE constant the task adds them itself.
		String params = "/" + id + "/fee";
		this.getDataFromApi(AmayaUrls.PAY_INVESTORS + params);
	}

	/**
	 * 热点加载 pay investors
	 * 
	 * @param id
	 * @param page
	 */
	public void commentMore(int id, int page) {
		// page is encoded. The id comes before "/top_startup_comments" in the path.
		String params = "/" + id + "/top_startup_comments?page="
				+ EncryptUtil.encryptBASE64(String.valueOf(page));
		this.getDataFromApi(AmayaUrls.PAY_INVESTORS + params);
	}

	/**
	 * 编辑偏好
	 */
	public static String POST_SUBSCRIBE(String industries,
			String invest_rounds, String locations) {
		// The path contains the user id. The three preference values are sent as given, without
		// encoding, under bracketed array names.
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.SUBCRIBE + "/"
				+ getCurrentId() + "/subscribe";
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("user[industries][]", industries);
		textMap.put("user[invest_rounds][]", invest_rounds);
		textMap.put("user[locations][]", locations);

		Map<String, String> fileMap = null;
		String data = HttpRequest.ImageOrFileOrArrayPost(urlStr, textMap,
				fileMap, "file");
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		Log.e("subscribe", data.toString());
		return data;
	}

	/**
	 * 获取环信用户名和密码, hxids为传入的参数，hxids为"id",json字符串,返回的data也是一个json字符串类型用JSONArray接收
	 * */
	public void chatUsers(List<String> hxids) {
		try {
			// An empty list sends nothing, and a null list ends in the catch, which logs the
			// failure.
			if (hxids.size() > 0) {
				Map<String, String> textMap = new HashMap<String, String>();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.CHAT_USERS_POST;
				textMap.put("current_user", getCurrentId());
				textMap.put("auth_token", getOneToken());
				List<String> tmp = new ArrayList<String>();
				for (String id : hxids) {
					tmp.add(EncryptUtil.encryptBASE64(id));
				}
				// ArrayList.toString gives "[a, b]"; removing the brackets and spaces leaves
				// "a,b", so all encoded ids travel as one comma-joined value.
				textMap.put("easemob[ids][]", tmp.toString().replace("[", "")
						.replace("]", "").replace(" ", ""));
				this.getDataFromApi(AmayaUrls.CHAT_USERS_POST, textMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("拿服务器端环信数据失败", "true");
		}
	}

	/**
	 * Returns null for an empty list, a non-success code or any exception. Otherwise it returns
	 * the users array found inside data.
	 */
	public static JSONArray CHAT_USERS(List<String> hxids) {
		JSONArray jurser = null;
		try {
			if (hxids.size() > 0) {
				Map<String, String> textMap = new HashMap<String, String>();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.CHAT_USERS;
				textMap.put("current_user", getCurrentId());
				textMap.put("auth_token", getOneToken());
				List<String> tmp = new ArrayList<String>();
				for (String id : hxids) {
					tmp.add(EncryptUtil.encryptBASE64(id));
				}
				textMap.put("easemob[ids][]", tmp.toString().replace("[", "")
						.replace("]", "").replace(" ", ""));
				Map<String, String> fileMap = null;
				String data = HttpRequest.ImageOrFileOrArrayPost(urlStr,
						textMap, fileMap, "file");
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				JSONObject result = new JSONObject(data);
				switch (result.getInt("code")) {
				case CODE_SUCCESS:
					// data is read as text and parsed again, and users inside it is parsed as an
					// array.
					JSONObject user = new JSONObject(result.getString("data"));
					jurser = new JSONArray(user.getString("users"));
					break;
				default:
					Log.e("务器端返回错误", "true");
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("拿服务器端环信数据失败", "true");
		}
		return jurser;
	}

	/**
	 * 获取环信密码
	 * 
	 * @return
	 */
	public static String CHAT_REGISTER() {

		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.CHAT_REGISTER;
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		// This id comes from AmayaSPUtil under "id", not from TQueue like current_user.
		textMap.put(
				"easemob[id]",
				EncryptUtil.encryptBASE64(AmayaSPUtil
						.getString("id", "")));
		Map<String, String> fileMap = null;
		String data = HttpRequest.ImageOrFileOrArrayPost(urlStr, textMap,
				fileMap, "file");
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 修改名字*
	 * */
	public static String UPDATE_NAME(String name) {
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.UPDATE + "/"
				+ getCurrentId();
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("user[name]", EncryptUtil.encryptBASE64(name));
		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 修改公司名
	 * 
	 * @param company
	 */
	public void updateComapny(final String company,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// PUT with a JSON body:
				// {"current_user","auth_token","user":{"company":<encoded>}}. Exceptions are only
				// printed and the listener gets no callback.
				JSONObject params = new JSONObject();
				JSONObject paramsCompany = new JSONObject();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.UPDATE + "/" + getCurrentId();
				try {

					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());

					paramsCompany.put("company",
							EncryptUtil.encryptBASE64(company));

					params.put("user", paramsCompany);

					String data = HttpRequest.doPut(urlStr, params.toString());
					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 修改职务
	 * 
	 * @param position
	 */
	public void updatePosition(final String position,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Same shape as updateComapny, but the nested user object carries title.
				JSONObject params = new JSONObject();
				JSONObject paramsCompany = new JSONObject();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.UPDATE + "/" + getCurrentId();
				try {

					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());

					paramsCompany.put("title",
							EncryptUtil.encryptBASE64(position));

					params.put("user", paramsCompany);

					String data = HttpRequest.doPut(urlStr, params.toString());
					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 修改cases
	 * 
	 * @param id
	 * @param file
	 * @param name
	 * @param resume
	 * @param round
	 * @param amount
	 * @param year
	 * @param month
	 * @param unit
	 * @param listener
	 */
	public void updateCase(final String id, final String file,
			final String name, final String resume, final String round,
			final String amount, final String year, final String month,
			final String unit, final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Joins the encoded year and the encoded month with a comma into a single
					// invest_date[] value, "<encoded year>,<encoded month>".
					String invest_date = EncryptUtil.encryptBASE64(year) + ","
							+ EncryptUtil.encryptBASE64(month);
					Map<String, String> textMap = new HashMap<String, String>();
					Map<String, String> fileMap = null;
					String urlStr = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.INVEST_CASES + "/" + id;
					textMap.put("current_user", getCurrentId());
					textMap.put("auth_token", getOneToken());
					textMap.put("invest_case[name]",
							EncryptUtil.encryptBASE64(name));
					textMap.put("invest_case[resume]",
							EncryptUtil.encryptBASE64(resume));
					textMap.put("invest_case[round]",
							EncryptUtil.encryptBASE64(round));
					textMap.put("invest_case[invest_date][]", invest_date);
					textMap.put("invest_case[amount]",
							EncryptUtil.encryptBASE64(amount));
					textMap.put("invest_case[unit]",
							EncryptUtil.encryptBASE64(unit));

					// The map is created and then dropped when file is empty, so an empty file
					// means a PUT with no file part.
					fileMap = new HashMap<String, String>();
					if (!StringUtils.isEmpty(file)) {
						fileMap.put("file", file);
					} else {
						fileMap = null;
					}
					String data = HttpRequest.ImageOrFilePut(urlStr, textMap,
							fileMap, "file", null);
					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 场景上: 创建新的cases
	 * 
	 * @param file
	 * @param name
	 * @param resume
	 * @param round
	 * @param amount
	 * @param year
	 * @param month
	 * @param unit
	 * @param listener
	 */
	public void createCase(final String file, final String name,
			final String resume, final String round, final String amount,
			final String year, final String month, final String unit,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					String invest_date = EncryptUtil.encryptBASE64(year) + ","
							+ EncryptUtil.encryptBASE64(month);
					Map<String, String> textMap = new HashMap<String, String>();
					Map<String, String> fileMaps = null;
					String urlStr = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.INVEST_CASES;
					textMap.put("current_user", getCurrentId());
					textMap.put("auth_token", getOneToken());
					textMap.put("invest_case[name]",
							EncryptUtil.encryptBASE64(name));
					textMap.put("invest_case[resume]",
							EncryptUtil.encryptBASE64(resume));
					textMap.put("invest_case[round]",
							EncryptUtil.encryptBASE64(round));
					textMap.put("invest_case[invest_date][]", invest_date);
					textMap.put("invest_case[amount]",
							EncryptUtil.encryptBASE64(amount));
					textMap.put("invest_case[unit]",
							EncryptUtil.encryptBASE64(unit));

					// Same as updateCase, but it POSTs to INVEST_CASES without an id. An empty
					// file again means no file part.
					if (StringUtils.isEmpty(file)) {
						fileMaps = null;
					} else {
						fileMaps = new HashMap<String, String>();
						fileMaps.put("file", file);
					}
					String data = HttpRequest.ImageOrFilePost(urlStr, textMap,
							fileMaps, "file", null);
					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);

	}

	/**
	 * 删除 cases
	 * 
	 * @param id
	 * @param listener
	 */
	public void deleteCase(final String id, final ICallBackListener listener) {

		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				try {
					String urlStr = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.INVEST_CASES + "/" + id;
					JSONObject params = new JSONObject();
					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());

					// The credentials travel in the DELETE body as JSON. The task's own DELETE
					// puts them in the query and sends an empty body instead.
					String data = HttpRequest.doDelete(urlStr, params.toString());
					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 修改email
	 * 
	 * @param email
	 */
	public void updateEmail(final String email, final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				JSONObject params = new JSONObject();
				// The path contains the user id and ends in "/update_email". The new address is
				// encoded in the JSON body.
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.UPDATE_EMAIL + "/" + getCurrentId()
						+ "/update_email";
				try {

					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());
					params.put("email", EncryptUtil.encryptBASE64(email));

					String data = HttpRequest.doPost(urlStr, params.toString());

					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 获取地址列表
	 * 
	 * @param listener
	 */
	public static void getAddress(final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// The credentials go in the query, and the listener is called before the
				// device-change check.
				String params = "?current_user=" + getCurrentId()
						+ "&auth_token=" + getOneToken();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.MEET_ADDRESS;
				String baseUrl = urlStr + params;
				String data = HttpRequest.doGet(baseUrl);
				dispatchData(data, listener);
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);

			}
		};
		submit(runnable);
	}

	/**
	 * 新增address
	 * 
	 * @param address
	 * @param listener
	 */
	public static void newAddress(final String address,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				JSONObject params = new JSONObject();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.MEET_ADDRESS;
				try {

					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());
					// Posts the encoded address to the same MEET_ADDRESS url that getAddress
					// reads.
					params.put("address", EncryptUtil.encryptBASE64(address));

					String data = HttpRequest.doPost(urlStr, params.toString());
					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 面谈 SUBMIT过来
	 * 
	 * @param status
	 * @param meet_type
	 * @param meet_at
	 * @param meet_address_id
	 * @param id
	 * @param listener
	 */
	public static void faceMeeting(final int status, final String meet_type,
			final String meet_at, final int meet_address_id, final int id,
			final ICallBackListener listener) {

		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				JSONObject params = new JSONObject();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.INVITE_COMMENTS + "/" + id
						+ "/update_status";
				try {

					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());
					// status and meet_address_id become decimal text before encoding.
					// phoneMeeting, updateStatus and UPDATE_STATUS post to the same update_status
					// url.
					params.put("status",
							EncryptUtil.encryptBASE64(String.valueOf(status)));
					params.put("meet_type", EncryptUtil.encryptBASE64(meet_type));
					params.put("meet_at", EncryptUtil.encryptBASE64(meet_at));
					params.put(
							"meet_address_id",
							EncryptUtil.encryptBASE64(String
									.valueOf(meet_address_id)));

					String data = HttpRequest.doPost(urlStr, params.toString());
					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);

	}

	/**
	 * 电话
	 * 
	 * @param status
	 * @param meet_type
	 * @param meet_at
	 * @param id
	 * @param listener
	 */
	public static void phoneMeeting(final int status, final String meet_type,
			final String meet_at, final int id, final ICallBackListener listener) {

		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				JSONObject params = new JSONObject();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.INVITE_COMMENTS + "/" + id
						+ "/update_status";
				try {

					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());
					params.put("status",
							EncryptUtil.encryptBASE64(String.valueOf(status)));
					params.put("meet_type", EncryptUtil.encryptBASE64(meet_type));
					params.put("meet_at", EncryptUtil.encryptBASE64(meet_at));
					// Same as faceMeeting, but without meet_address_id.
					String data = HttpRequest.doPost(urlStr, params.toString());
					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 投资风格
	 * 
	 * @param id
	 * @param company_per_year
	 * @param fund_per_company
	 * @param unit
	 * @param listener
	 */
	public void updateInvestStyle(final int id, final String company_per_year,
			final String fund_per_company, final String unit,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				// The investment fields sit in a nested "in_file" object, and the body is sent as
				// a PUT.
				JSONObject params = new JSONObject();
				JSONObject inFileParams = new JSONObject();
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.INVEST_STYLE + "/" + id;
				try {

					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());

					inFileParams.put("company_per_year",
							EncryptUtil.encryptBASE64(company_per_year));
					inFileParams.put("fund_per_company",
							EncryptUtil.encryptBASE64(fund_per_company));
					inFileParams.put("unit", EncryptUtil.encryptBASE64(unit));
					params.put("in_file", inFileParams);

					String data = HttpRequest.doPut(urlStr, params.toString());
					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		};
		submit(runnable);
	}

	/**
	 * 修改性别
	 */
	public static String UPDATE_SEX(String sex) {
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.UPDATE + "/"
				+ getCurrentId();
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		// "男" maps to the encoded "1" and "女" to the encoded "2". Any other value sends no
		// user[gender] field.
		if ("男".equals(sex)) {
			textMap.put("user[gender]", EncryptUtil.encryptBASE64("1"));
		} else if ("女".equals(sex)) {
			textMap.put("user[gender]", EncryptUtil.encryptBASE64("2"));
		}
		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 修改地区
	 */
	public static String UPDATE_DISCRICT(String discrict) {
		// Sends user[location_list] alone. The response is returned without a device-change check.
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.UPDATE + "/"
				+ getCurrentId();
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("user[location_list]", EncryptUtil.encryptBASE64(discrict));
		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);
		return data;
	}

	/**
	 * 修改简介
	 * 
	 * @param profile
	 * @return
	 */
	public static String UPDATE_PROFILE(String profile) {
		// Writes user[resume]. updateProflie below writes user[pitch] with the same request shape.
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.UPDATE + "/"
				+ getCurrentId();
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("user[resume]", EncryptUtil.encryptBASE64(profile));
		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;

	}

	/**
	 * 修改投资偏好中的 简介
	 * 
	 * @param profile
	 * @return
	 */
	public static String updateProflie(String profile) {
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.UPDATE + "/"
				+ getCurrentId();
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("user[pitch]", EncryptUtil.encryptBASE64(profile));
		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 修改头像
	 * 
	 * @param avatarUrl
	 * @param name
	 * @param sex
	 * @param position
	 * @return
	 */

	public static String UPDATE_AVATAR(String avatarUrl, String name,
			String sex, String position) {

		// Combines name, gender and title with the file part in a single PUT. Gender follows the
		// same mapping as UPDATE_SEX.
		Map<String, String> textMap = new HashMap<String, String>();

		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.UPDATE + "/"
				+ getCurrentId();
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		textMap.put("user[name]", EncryptUtil.encryptBASE64(name));
		if ("男".equals(sex)) {
			textMap.put("user[gender]", EncryptUtil.encryptBASE64("1"));
		} else if ("女".equals(sex)) {
			textMap.put("user[gender]", EncryptUtil.encryptBASE64("2"));
		}

		textMap.put("user[title]", EncryptUtil.encryptBASE64(position));
		Map<String, String> fileMap = new HashMap<String, String>();
		fileMap.put("file", avatarUrl);

		return HttpRequest.ImageOrFilePut(urlStr, textMap, fileMap, "file",
				null);

	}

	/**
	 * 二维码扫描
	 * 
	 * @return
	 */
	public static String SCANNER(String token, String startup_id, String phone) {

		String post = "";
		JSONObject mParams = new JSONObject();
		try {

			// Even user_id is encoded here. The path "publish_from_app" is appended straight to
			// the server base.
			mParams.put("user_id", EncryptUtil.encryptBASE64(getCurrentId()));
			mParams.put("token", EncryptUtil.encryptBASE64(token));
			mParams.put("startup_id", EncryptUtil.encryptBASE64(startup_id));
			mParams.put("phone", EncryptUtil.encryptBASE64(phone));
			String url = AmayaUrls.getBaseServerUrl() + "publish_from_app";
			post = HttpRequest.doPost(url, mParams.toString());
			Log.e("scanner", post);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return post;
	}

	/**
	 * 首页众筹调版
	 * 
	 * @return
	 */
	public static String CROWDS() {

		// In tourist mode the bare CROWDS url is requested with no query.
		boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
		String url = "";
		String baseUrl = AmayaUrls.getBaseServerUrl() + AmayaUrls.CROWDS;
		if (isTourist) {
			url = baseUrl;
		} else {
			String params = "?current_user=" + getCurrentId() + "&auth_token="
					+ getOneToken();
			url = baseUrl + params;
		}

		String data = HttpRequest.doGet(url);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * crowds
	 * 
	 * @param id
	 * @return
	 */
	public static String CROWDS_WEB(int id) {
		// id is appended straight after CROWDS_WEB, before the query.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String baseUrl = AmayaUrls.getBaseServerUrl() + AmayaUrls.CROWDS_WEB
				+ id;
		String url = baseUrl + params;
		String data = HttpRequest.doGet(url);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 约见
	 * 
	 * @param startup_id
	 * @return
	 */

	public static String MEETS_ENTRE(String startup_id) {
		String data = "";
		try {
			String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.MEETS_ENTRE;
			// startup_id is sent without encoding inside the nested meet object:
			// {"meet":{"startup_id":..},"current_user":..,"auth_token":..}.
			JSONObject jo = new JSONObject();
			JSONObject m = new JSONObject();
			jo.put("startup_id", startup_id);
			m.put("meet", jo);
			m.put("current_user", getCurrentId());
			m.put("auth_token", getOneToken());
			data = HttpRequest.doPost(urlStr, m.toString());
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

	public static void WHETHER_LOGIN_ON_OTHER_DEVICE(String data) {
		/*
		 * {"message":"您的账号已在另一台设备上登录","error":"device_changed"}
		 */
		if (TextUtils.isEmpty(data)) {
			return;
		} else {
			String reg = ".*message.*";
			try {
				// matches needs the whole text to fit the pattern, and "." does not cross line
				// breaks, so only a single-line body that contains "message" is parsed.
				if (data.matches(reg)) {
					JSONObject jsonObject = new JSONObject(data);
					// getString throws when message or error is missing, so the event is posted
					// only when both are present. The throw is caught below.
					String message = jsonObject.getString("message");
					String error = jsonObject.getString("error");
					EventBus.getDefault().post(new AmayaEvent.AlertMessage(message, error));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取用户信息
	 * 
	 * @param id
	 */
	public void getuserinfo(String id) {
		// GETUSERINFO_WITH_GET must be in "METHOD-path" form. The id is appended straight after
		// it.
		this.getDataFromApi(AmayaUrls.GETUSERINFO_WITH_GET + id);
	}

	/**
	 * 获取用户信息
	 */
	public static String GETUSERINFO(String id) {
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.GETUSERINFO
				+ id + params;
		return HttpRequest.doGet(urlStr);
	}

	public String getUserInfoNew(String id) {
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		// Returns the request id, not the body. The body arrives later through httpInterface under
		// that id.
		String urlStr = AmayaUrls.GETUSERINFO_WITH_GET + id + "/info" + params;
		return this.getDataFromApi(urlStr);
	}

	/**
	 * 获取个人用户信息
	 */
	public static String GETUSERINFOME(String id) {
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.GETUSERINFO
				+ id + "/me" + params;
		return HttpRequest.doGet(urlStr);
	}

	/**
	 * 获取创业方用户信息
	 */
	public static String GETENTRESTARTUP(String id) {
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.GETENTRESTARTUP
				+ id + params;
		return HttpRequest.doGet(urlStr);
	}

	/**
	 * 请求创建 工作经验
	 */
	public void createWorkExperiences(String company, String title,
			String from_date, String to_date, String description, String type,
			String id) {
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = "";
		// type "edit" targets WORK_EXPERIENCES_PUT/<id> and "create" targets
		// WORK_EXPERIENCES_POST. Any other value leaves urlStr empty.
		if (type.equals("edit")) {
			urlStr = AmayaUrls.getBaseServerUrl()
					+ AmayaUrls.WORK_EXPERIENCES_PUT + "/" + id;
		}
		if (type.equals("create")) {
			urlStr = AmayaUrls.getBaseServerUrl()
					+ AmayaUrls.WORK_EXPERIENCES_POST;
		}
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("work_experience[company]",
				EncryptUtil.encryptBASE64(company));
		textMap.put("work_experience[title]", EncryptUtil.encryptBASE64(title));
		textMap.put("work_experience[from_date]",
				EncryptUtil.encryptBASE64(from_date));
		textMap.put("work_experience[to_date]",
				EncryptUtil.encryptBASE64(to_date));
		textMap.put("work_experience[description]",
				EncryptUtil.encryptBASE64(description));
		this.getDataFromApi(urlStr, textMap);
	}

	/**
	 * 创建/编辑 教育经验
	 * 
	 * 
	 * @param school
	 * @param major
	 * @param degree
	 * @param from_date
	 * @param to_date
	 * @param description
	 */
	public void createEduExperiences(String school, String major,
			String degree, String from_date, String to_date,
			String description, String type, String id) {
		Map<String, String> textMap = new HashMap<String, String>();
		String urlStr = "";
		// Same rule as createWorkExperiences, but the constants are used without the server base,
		// so getDataFromApi adds it.
		if (type.equals("edit")) {
			urlStr = AmayaUrls.EDU_EXPERIENCES_PUT + "/" + id;
		}
		if (type.equals("create")) {
			urlStr = AmayaUrls.EDU_EXPERIENCES_POST;
		}
		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());
		textMap.put("edu_experience[school]", EncryptUtil.encryptBASE64(school));
		textMap.put("edu_experience[major]", EncryptUtil.encryptBASE64(major));
		textMap.put("edu_experience[degree]", EncryptUtil.encryptBASE64(degree));
		textMap.put("edu_experience[from_date]",
				EncryptUtil.encryptBASE64(from_date));
		textMap.put("edu_experience[to_date]",
				EncryptUtil.encryptBASE64(to_date));
		textMap.put("edu_experience[description]",
				EncryptUtil.encryptBASE64(description));
		this.getDataFromApi(urlStr, textMap);
	}

	/**
	 * 删除工作经验
	 * 
	 * @param id
	 */

	public void deleteWorkJob(String id) {
		// Relies on WORK_EXPERIENCES_DELETE carrying its method tag. For DELETE the task adds the
		// credentials to the query.
		this.getDataFromApi(AmayaUrls.WORK_EXPERIENCES_DELETE + "/" + id);
	}

	/**
	 * 删除教育经验
	 * 
	 * @param id
	 */
	public void deleteStudyLearn(String id) {
		this.getDataFromApi(AmayaUrls.EDU_EXPERIENCES_DELETE + "/" + id);
	}

	/**
	 * 我的 约见评价
	 * 
	 * @param status
	 * @param page
	 */
	public void mineComment(String status, String page, String user_type) {
		// user_type and status are encoded, while page is passed as given.
		this.getDataFromApi(AmayaUrls.INVITE_COMMENTS_GET + "?user_type="
				+ EncryptUtil.encryptBASE64(user_type) + "&status="
				+ EncryptUtil.encryptBASE64(status) + "&page=" + page);
	}

	/**
	 * 我的 约见评价
	 * 
	 * @param status
	 * @param page
	 * @param user_type
	 * @return
	 */

	public static String MINE_COMMENT(String status, String page,
			String user_type) {
		Log.d("tin1user_type", user_type);
		Log.d("tin1status", status);

		// Synchronous form of mineComment with the credentials placed in the url. The two log
		// lines need non-null values.
		String urlStr = AmayaUrls.getBaseServerUrl()
				+ AmayaUrls.INVITE_COMMENTS + "?user_type="
				+ EncryptUtil.encryptBASE64(user_type) + "&status="
				+ EncryptUtil.encryptBASE64(status) + "&current_user="
				+ getCurrentId() + "&auth_token=" + getOneToken() + "&page="
				+ page;
		String data = HttpRequest.doGet(urlStr);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/** 更新 约见评价状态 */

	public static String UPDATE_STATUS(int id, int status) {
		// The post runs even if a put failed, carrying whichever fields were added.
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.INVITE_COMMENTS
				+ "/" + id + "/update_status";
		JSONObject all = new JSONObject();
		try {
			all.put("current_user", getCurrentId());
			all.put("auth_token", getOneToken());
			all.put("status", EncryptUtil.encryptBASE64(String.valueOf(status)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		String data = HttpRequest.doPost(urlStr, all.toString());
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	public static void updateStatus(final int id, final int status,
			final ICallBackListener listener) {
		// Asynchronous form of UPDATE_STATUS. It runs the device-change check before dispatching
		// to the listener.
		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.INVITE_COMMENTS + "/" + id
						+ "/update_status";
				JSONObject all = new JSONObject();
				try {
					all.put("current_user", getCurrentId());
					all.put("auth_token", getOneToken());
					all.put("status",
							EncryptUtil.encryptBASE64(String.valueOf(status)));
				} catch (Exception e) {
					e.printStackTrace();
				}

				String data = HttpRequest.doPost(urlStr, all.toString());
				WHETHER_LOGIN_ON_OTHER_DEVICE(data);
				dispatchData(data, listener);
			}
		};
		submit(runnable);

	}

	/**
	 * 更改 评论
	 * 
	 * @param id
	 * @param comment_id
	 * @param content
	 * @param status
	 * @return
	 */

	public static String MINE_COMMENT_STARTUP(String id, String comment_id,
			String content, String status) {
		// comment_id is sent as given. status is already a String, so String.valueOf leaves it
		// unchanged unless it is null.
		String urlStr = AmayaUrls.getBaseServerUrl()
				+ AmayaUrls.INVITE_COMMENTS + "/" + id + "/comment";
		JSONObject all = new JSONObject();
		Log.d("tin1kkkcontent", content);
		try {
			all.put("current_user", getCurrentId());
			all.put("auth_token", getOneToken());
			all.put("comment_id", comment_id);
			all.put("content", EncryptUtil.encryptBASE64(content));
			all.put("status", EncryptUtil.encryptBASE64(String.valueOf(status)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		String data = HttpRequest.doPost(urlStr, all.toString());
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 投资人方约见评论
	 * 
	 * @param comment
	 * @param invitee_id
	 * @param startup_id
	 * @param price
	 * @return
	 */

	public static String INVITED(String comment, String invitee_id,
			String startup_id, String price) {
		String data = "";
		// Body shape:
		// {"current_user","auth_token","comment","invite_comment":{"invitee_id","startup_id","price"}},
		// with every value except the credentials encoded.
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("comment", EncryptUtil.encryptBASE64(comment));

			JSONObject mParamsFeed = new JSONObject();
			mParamsFeed.put("invitee_id", EncryptUtil.encryptBASE64(invitee_id));
			mParamsFeed.put("startup_id", EncryptUtil.encryptBASE64(startup_id));
			mParamsFeed.put("price", EncryptUtil.encryptBASE64(price));

			mParams.put("invite_comment", mParamsFeed);

			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.INVITED;
			data = HttpRequest.doPost(url, mParams.toString());
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

	/**
	 * 点赞
	 */
	public static String PRAISED(String id) {
		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());

			// id is appended straight after PRAISE, followed by "/praise". CANCEL_PRAISED uses
			// "/cancel_praise".
			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.PRAISE + id
					+ "/praise";
			data = HttpRequest.doPost(url, mParams.toString());
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 取消点赞
	 * 
	 * @param id
	 * @return
	 */
	public static String CANCEL_PRAISED(String id) {

		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());

			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.PRAISE + id
					+ "/cancel_praise";
			data = HttpRequest.doPost(url, mParams.toString());
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 发送付款
	 * 
	 * @param id
	 * @param type
	 * @return
	 */
	public static String PAY_INVITED(String id, String type, String coupon_id) {
		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			Map<String, String> textMap = new HashMap<String, String>();
			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.PAY_INVITED
					+ id + "/pay";

			textMap.put("current_user", getCurrentId());
			textMap.put("auth_token", getOneToken());
			textMap.put("channel", EncryptUtil.encryptBASE64(type));

			// A coupon_id of "0" means no coupon, and coupon_ids[] is left out. Any other value is
			// encoded and sent.
			if (!("0").equals(coupon_id)) {
				textMap.put("coupon_ids[]",
						EncryptUtil.encryptBASE64(coupon_id));
			}

			data = HttpRequest.ImageOrFileOrArrayPost(url, textMap, null, "file");
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 发表评论
	 */
	public static String POST_COMMNET(String content, int startup_id) {

		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("comment", EncryptUtil.encryptBASE64(content));

			// startup_id is appended straight after POST_COMMNET, followed by "/comments".
			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.POST_COMMNET
					+ startup_id + "/comments";
			data = HttpRequest.doPost(url, mParams.toString());
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 约见评价标签
	 */
	public void inviteCommentsTags() {
		// INVITE_COMMENTS_GET must carry its method tag. "/tags" is appended after the path.
		this.getDataFromApi(AmayaUrls.INVITE_COMMENTS_GET + "/tags");
	}

	/**
	 * 创业方约见评价
	 * 
	 * @param id
	 * @param score
	 * @param tag_list
	 * @param evaluate
	 */
	public void inviteeEvaluate(String id, String score, String tag_list,
			String evaluate) {
		JSONObject mParams = new JSONObject();
		JSONObject all = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			all.put("score", EncryptUtil.encryptBASE64(score));
			// An empty tag_list or evaluate is sent as "" without encoding. Non-empty values are
			// encoded.
			if (tag_list.equals("")) {
				all.put("tag_list", "");
			} else {
				all.put("tag_list", EncryptUtil.encryptBASE64(tag_list));
			}
			if (evaluate.equals("")) {
				all.put("evaluate", "");
			} else {
				all.put("evaluate", EncryptUtil.encryptBASE64(evaluate));
			}
			Map<String, String> ic = this.jsonObjectToHash(all);
			// Flattens the nested fields into bracketed keys, so score becomes
			// "invite_comment[score]" alongside the credentials in one flat map.
			for (String key : ic.keySet()) {
				mParams.put("invite_comment[" + key + "]", ic.get(key));
			}

			this.getDataFromApi(AmayaUrls.INVITE_COMMENTS_POST + "/" + id
					+ "/evaluate", this.jsonObjectToHash(mParams));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 约见回复
	 */
	public void replayRemark(String id) {
		this.getDataFromApi(AmayaUrls.INVITE_COMMENTS_GET + "/" + id
				+ "/comments");
	}

	/**
	 * 约见评价反馈
	 * 
	 * @param content
	 * @param id
	 */
	public void feedbacks(String content, String id) {
		JSONObject mParams = new JSONObject();
		JSONObject all = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			all.put("content", EncryptUtil.encryptBASE64(content));
			all.put("typeable_type",
					EncryptUtil.encryptBASE64("InviteComment"));
			// typeable_id is sent as given. The other feedback fields are encoded and flattened to
			// feedback[...] keys.
			all.put("typeable_id", id);
			Map<String, String> ic = this.jsonObjectToHash(all);
			for (String key : ic.keySet()) {
				mParams.put("feedback[" + key + "]", ic.get(key));
			}
			this.getDataFromApi(AmayaUrls.FEEDBACKS,
					this.jsonObjectToHash(mParams));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 钱包金额
	 * 
	 * @return
	 */

	public static String BALANCE() {

		// Returns the raw body without the device-change check, unlike WALLET_BALANCE below.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.BALANCE
				+ params;
		return HttpRequest.doGet(urlStr);
	}

	/**
	 * 钱包余额
	 * 
	 * @return
	 */

	public static String WALLET_BALANCE() {
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.WALLET_BALANCE
				+ params;
		String data = HttpRequest.doGet(urlStr);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * webview请求 transactions
	 * 
	 * @param page
	 */
	public void walletTransactions(int page) {
		// No credentials here. The task adds them if WALLET_TRANSACTIONS is a GET.
		this.getDataFromApi(AmayaUrls.WALLET_TRANSACTIONS + "?page=" + page);
	}

	/**
	 * 提现到微信
	 * 
	 * @param money
	 */

	public void wechartWithDraw(String money, String withdraw_type) {
		// amount and withdraw_type are encoded and flattened into a single form map.
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("amount", EncryptUtil.encryptBASE64(money));
			mParams.put("withdraw_type",
					EncryptUtil.encryptBASE64(withdraw_type));
			this.getDataFromApi(AmayaUrls.WECHART_WITHDRAW,
					this.jsonObjectToHash(mParams));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * webview请求 transactions
	 * 
	 * @param id
	 */

	public void walletTransactionsDetail(int id) {
		this.getDataFromApi(AmayaUrls.WALLET_TRANSACTIONS + "/" + id);
	}

	/**
	 * 获取点赞列表
	 */

	public static String GETPRAISED(String page) {

		// page is plain text here, unlike NEW_FOLLOWERS, which encodes it.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&page=" + page;
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.PRAISED
				+ params;
		return HttpRequest.doGet(urlStr);
	}

	/**
	 * 回复我的列表
	 * 
	 * @param page
	 * @return
	 */
	public static String REPLY_MINE(String page) {

		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&page=" + page;
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.REPLY_MINE
				+ params;
		return HttpRequest.doGet(urlStr);
	}

	/**
	 * 约见支付
	 * 
	 * @param invitee_id
	 * @param startup_id
	 * @return
	 */

	public static String INVITED_ORDING(String invitee_id, String startup_id) {
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&invitee_id=" + invitee_id + "&startup_id="
				+ startup_id;
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.INVITED_ORDING
				+ params;
		return HttpRequest.doGet(urlStr);
	}

	public void invitedOrding(String invitee_id, String startup_id) {
		// Both ids are sent as given. The credentials come from the task if INVITED_ORDING is a
		// GET.
		String params = "?invitee_id=" + invitee_id + "&startup_id="
				+ startup_id;
		this.getDataFromApi(AmayaUrls.INVITED_ORDING + params);
	}

	public static String INVITED_ORDING_DES(String id) {

		// id is put straight after INVITED_ORDING_DES, followed by "/info".
		String params = id + "/info?current_user=" + getCurrentId()
				+ "&auth_token=" + getOneToken();
		String urlStr = AmayaUrls.getBaseServerUrl()
				+ AmayaUrls.INVITED_ORDING_DES + params;
		return HttpRequest.doGet(urlStr);
	}

	/**
	 * 修改咨询费用 和 咨询描述
	 */
	public static String PAY_INVESTROS_EDIT(String consulting_fee,
			String consulting_desc, String id, String type) {

		Map<String, String> textMap = new HashMap<String, String>();

		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.INFLUENCES
				+ "/" + id + "/expert_profile";

		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		// type "fee" sends only the fee and "des" sends only the description. Any other type sends
		// only the credentials.
		if ("fee".equals(type)) {
			textMap.put("user[consulting_fee]",
					EncryptUtil.encryptBASE64(consulting_fee));
		} else if ("des".equals(type)) {
			textMap.put("user[consulting_desc]",
					EncryptUtil.encryptBASE64(consulting_desc));
		}

		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);

		// webviewToken runs first, so the token is stored before the device check. Unlike
		// dispatchData, it stores the token in tourist mode too.
		webviewToken(data);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		return data;

	}

	/**
	 * 投资偏好
	 * 
	 * @param id
	 * @param page
	 * @return
	 */

	public static String STARTUP_FOLLOWED(String id, String page) {

		// Builds
		// base+STARTUP_FOLLOW+"/users/<id>/startup_followed?current_user=..&auth_token=..&page=<page>".
		// CONTACTED_STARTUPS uses "/contacted_startups" instead.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&page=" + page;

		String urlStr = AmayaUrls.getBaseServerUrl()
				+ AmayaUrls.STARTUP_FOLLOW + "/users/" + id
				+ "/startup_followed" + params;

		return HttpRequest.doGet(urlStr);

	}

	public static String CONTACTED_STARTUPS(String id, String page) {
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&page=" + page;

		String urlStr = AmayaUrls.getBaseServerUrl()
				+ AmayaUrls.STARTUP_FOLLOW + "/users/" + id
				+ "/contacted_startups" + params;

		return HttpRequest.doGet(urlStr);

	}

	/**
	 * 关注用户 接口
	 * 
	 * */
	public static String FOLLOWS_USER(String your_id) {

		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			// type is fixed to the encoded "User". UNFOLLOWS_USER posts the same body to the path
			// with "/unfollow" added.
			mParams.put("type", EncryptUtil.encryptBASE64("User"));

			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.FOLLOWS_URL
					+ "/" + your_id;
			data = HttpRequest.doPost(url, mParams.toString());
			webviewToken(data);
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;

	}

	/**
	 * 取消关注用户 接口
	 * 
	 * */
	public static String UNFOLLOWS_USER(String your_id) {

		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("type", EncryptUtil.encryptBASE64("User"));

			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.FOLLOWS_URL
					+ "/" + your_id + "/unfollow";
			data = HttpRequest.doPost(url, mParams.toString());
			webviewToken(data);
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 绑定微信
	 * 
	 * @param wechartInfoBean
	 * @param listener
	 */
	public static void BIND_WECHART(final WeChartInfoBean wechartInfoBean,
			final ICallBackListener listener) {

		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				JSONObject mParams = new JSONObject();
				try {
					// Each bean field is encoded; getOpenid is sent as uid and getHeadimgurl as
					// avatar.
					mParams.put("current_user", getCurrentId());
					mParams.put("auth_token", getOneToken());
					mParams.put("uid",
							EncryptUtil
									.encryptBASE64(wechartInfoBean.getOpenid()));
					mParams.put("union_id",
							EncryptUtil.encryptBASE64(wechartInfoBean
									.getUnionid()));

					mParams.put("nickname",
							EncryptUtil.encryptBASE64(wechartInfoBean
									.getNickname()));
					mParams.put(
							"avatar",
							EncryptUtil.encryptBASE64(wechartInfoBean
									.getHeadimgurl()));
					String url = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.BIND_WECHART;
					String data = HttpRequest.doPost(url, mParams.toString());
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);
					dispatchData(data, listener);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		submit(runnable);
	}

	public static String DEVICE_TOKEN(String device_token) {

		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			// The device token is encoded and posted. Any webview token in the reply is stored.
			mParams.put("device_token",
					EncryptUtil.encryptBASE64(device_token));

			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.DEVICE_TOKEN;
			data = HttpRequest.doPost(url, mParams.toString());

			webviewToken(data);
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;

	}

	/**
	 * 申请查看收费BP
	 * */
	public static String APPLY_BP(String program_id) {

		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());

			// program_id goes into the path without encoding, followed by "/apply_to_see_bp".
			String url = AmayaUrls.getBaseServerUrl() + AmayaUrls.APPLY_BP
					+ "/" + program_id + "/apply_to_see_bp";
			data = HttpRequest.doPost(url, mParams.toString());

			webviewToken(data);
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 解析token
	 * 
	 * @param data
	 */
	public static void webviewToken(String data) {

		// Failures, including an unparsable or null body, are printed and ignored. A non-empty
		// webview_token replaces the one held by WebViewManager.
		try {
			com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject
					.parseObject(data);
			String webview_token = jsonObject.getString("webview_token");
			if (!StringUtils.isEmpty(webview_token)) {
				WebViewManager.getManager().setWebtoken(webview_token);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 还在关注的项目
	 * */
	public static String CONCERN_LIST() {

		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			// Although it only reads a list, this call uses POST with the credentials in the JSON
			// body.
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			String urlStr = AmayaUrls.getBaseServerUrl()
					+ AmayaUrls.CONCERN_LIST;
			data = HttpRequest.doPost(urlStr, mParams.toString());
			webviewToken(data);
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 关注动态
	 * 
	 * @param page
	 * @return
	 */
	public static String NEW_FOLLOWERS(int page) {
		// page is encoded. The reply is checked only for a webview token, not for a device change.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&page="
				+ EncryptUtil.encryptBASE64(String.valueOf(page));
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.NEW_FOLLOWERS
				+ params;
		String data = HttpRequest.doGet(urlStr);
		webviewToken(data);
		return data;
	}

	/* 订阅动态 */
	public static String CANCEL_FOLLOWERS() {
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String urlStr = AmayaUrls.getBaseServerUrl()
				+ AmayaUrls.CANCEL_FOLLOWERS + params;
		String data = HttpRequest.doGet(urlStr);
		webviewToken(data);
		return data;
	}

	/**
	 * 我的约见列表
	 * 
	 * @param page
	 */
	public void mineMeeting(String page) {
		// page is passed as given. mineMeetingDate adds encoded start and end dates to the same
		// endpoint.
		this.getDataFromApi(AmayaUrls.API_USERS_MEETS + "?page=" + page);
	}

	/**
	 * 我的约见列表
	 * 
	 * @param page
	 * @return
	 */
	public static String MINE_MEETING(String page) {
		// Synchronous form of mineMeeting with the credentials in the url.
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.API_USERS
				+ "/meets?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&page=" + page;
		String data = HttpRequest.doGet(urlStr);
		webviewToken(data);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * webview请求 我的约见 加时间筛选
	 * 
	 * @param page
	 */
	public void mineMeetingDate(String page, String start_date, String end_date) {

		this.getDataFromApi(AmayaUrls.API_USERS_MEETS + "?start_date="
				+ EncryptUtil.encryptBASE64(start_date) + "&page=" + page
				+ "&end_date=" + EncryptUtil.encryptBASE64(end_date));
	}

	/**
	 * webview请求 我的约见 获取meetnum
	 */
	public void mineMeetingNum() {
		// Calendar months start at 0, so March gives 2 and month+1 gives 3. Dates have no zero
		// padding, for example "(year-1)-3-5".
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);// 返回的月份从0开始
		int day = c.get(Calendar.DAY_OF_MONTH);
		String start_date = (year - 1) + "-" + (month + 1) + "-" + day;
		String end_date = (year + 1) + "-" + (month + 1) + "-" + day;
		this.getDataFromApi(AmayaUrls.API_USERS_CALENDAR + "?start_date="
				+ EncryptUtil.encryptBASE64(start_date) + "&end_date="
				+ EncryptUtil.encryptBASE64(end_date));
	}

	/**
	 * 约见详情
	 * 
	 * @param id
	 * @return
	 */
	public static String MEETINFO(String id) {

		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.MEETINFO + id
				+ "/info" + params;
		String data = HttpRequest.doGet(urlStr);
		webviewToken(data);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 修改投资人评论
	 * 
	 * @param id
	 * @param type
	 * @param product
	 * @param team
	 * @param market
	 * @param content
	 */
	public static String MODIFY(int id, String type, int product, int team,
			int market, String content) {

		Map<String, String> textMap = new HashMap<String, String>();

		// PUT to MEETINFO+id. The product, team and market scores are turned into decimal text
		// before encoding.
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.MEETINFO + id;

		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		textMap.put("type", EncryptUtil.encryptBASE64(type));
		textMap.put("meet[investor_note_product]",
				EncryptUtil.encryptBASE64(String.valueOf(product)));
		textMap.put("meet[investor_note_team]",
				EncryptUtil.encryptBASE64(String.valueOf(team)));
		textMap.put("meet[investor_note_market]",
				EncryptUtil.encryptBASE64(String.valueOf(market)));
		textMap.put("meet[investor_note_content]",
				EncryptUtil.encryptBASE64(content));

		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);

		webviewToken(data);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		return data;
	}

	/**
	 * 修改创业方评论
	 * 
	 * @param id
	 * @param type
	 * @param help
	 * @param professional
	 * @param efficiency
	 * @param content
	 */
	public static String MODIFY_ENTRE(int id, String type, int help,
			int professional, int efficiency, String content) {

		// Same url as MODIFY with different meet[...] fields. String.valueOf(content) changes
		// content only when it is null.
		Map<String, String> textMap = new HashMap<String, String>();

		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.MEETINFO + id;

		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		textMap.put("type", EncryptUtil.encryptBASE64(type));
		textMap.put("meet[help]",
				EncryptUtil.encryptBASE64(String.valueOf(help)));
		textMap.put("meet[professional]",
				EncryptUtil.encryptBASE64(String.valueOf(professional)));
		textMap.put("meet[efficiency]",
				EncryptUtil.encryptBASE64(String.valueOf(efficiency)));
		textMap.put("meet[entre_note]",
				EncryptUtil.encryptBASE64(String.valueOf(content)));
		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);
		webviewToken(data);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 创建面谈
	 * 
	 * @param startup_id
	 * @param address
	 * @param start_at
	 * @param duration
	 */

	public void meetsAdd(String startup_id, String address, String start_at,
			String duration) {

		// Flattens the meet fields into "meet[key]" entries, so start_at becomes "meet[start_at]".
		JSONObject mParams = new JSONObject();
		JSONObject meets = new JSONObject();

		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			meets.put("startup_id", EncryptUtil.encryptBASE64(startup_id));
			meets.put("place", EncryptUtil.encryptBASE64(address));
			meets.put("start_at", EncryptUtil.encryptBASE64(start_at));
			meets.put("duration", EncryptUtil.encryptBASE64(duration));
			Map<String, String> m = this.jsonObjectToHash(meets);
			for (String key : m.keySet()) {
				mParams.put("meet[" + key + "]", m.get(key));
			}
			this.getDataFromApi(AmayaUrls.MEET_ADD,
					this.jsonObjectToHash(mParams));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 创业方 同意/拒绝约见
	 * 
	 * @return
	 */
	public static String MEETS_ACCEPT_REJECT(String btn_state, String meet_id) {
		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());

			String url = "";
			// btn_state "yes" accepts and "no" rejects. Any other value leaves url empty when
			// posting.
			if (btn_state.equals("yes")) {
				url = AmayaUrls.getBaseServerUrl() + AmayaUrls.MEET_ACCEPT_REJECT
						+ "/" + meet_id + "/accept_meet";
			} else if (btn_state.equals("no")) {
				url = AmayaUrls.getBaseServerUrl() + AmayaUrls.MEET_ACCEPT_REJECT
						+ "/" + meet_id + "/reject_meet";
			}

			data = HttpRequest.doPost(url, mParams.toString());
			webviewToken(data);
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 投资人方同意拒绝申请收费bp
	 * 
	 * @param btn_state
	 * @param start_up_id
	 * @return
	 */
	public static String LOOKBP_ACCEPT_REJECT(String btn_state,
			String start_up_id, String user_id) {
		String data = "";
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("current_user", getCurrentId());
			mParams.put("auth_token", getOneToken());
			mParams.put("user_id", EncryptUtil.encryptBASE64(user_id));

			String url = "";
			// Same yes/no rule for BP applications. user_id is encoded in the body.
			if (btn_state.equals("yes")) {
				url = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.APPLY_BP
						+ "/" + start_up_id
						+ "/accept_bp_apply";
			} else if (btn_state.equals("no")) {
				url = AmayaUrls.getBaseServerUrl() + AmayaUrls.APPLY_BP + "/"
						+ start_up_id + "/reject_bp_apply";
			}

			data = HttpRequest.doPost(url, mParams.toString());
			webviewToken(data);
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/*
	 * 获取面谈列表
	 */

	public static String STARTUP_MEET_LIST(String startup_id, String page) {

		// Builds base+STARTUPS+"/<startup_id>/meets" with the credentials and page in the query.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&page=" + page;
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS
				+ "/" + startup_id + "/meets" + params;
		String data = HttpRequest.doGet(urlStr);
		webviewToken(data);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;

	}

	/**
	 * 发送BP给投资人
	 * 
	 * @return
	 */
	public static String bpEmail(int startup_id) {
		String data = "";
		JSONObject params = new JSONObject();
		try {
			params.put("current_user", getCurrentId());
			params.put("auth_token", getOneToken());

			// startup_id is in the path. The body holds only the credentials.
			String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.BP_EMAIL
					+ "/" + startup_id + "/send_bp_to_investor";
			data = HttpRequest.doPost(urlStr, params.toString());
			webviewToken(data);
			WHETHER_LOGIN_ON_OTHER_DEVICE(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/***
	 * 修改邮箱
	 * 
	 * @param bp_email
	 */
	public void updateBpEmail(final String bp_email,
			final ICallBackListener listener) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				JSONObject params = new JSONObject();
				// Uses SHARED_CALLBACK as the base, with the user id and "/bp_email" after it, and
				// sends the encoded email as a PUT.
				String urlStr = AmayaUrls.getBaseServerUrl()
						+ AmayaUrls.SHARED_CALLBACK + "/" + getCurrentId()
						+ "/bp_email";
				try {

					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());
					params.put("bp_email", EncryptUtil.encryptBASE64(bp_email));

					String data = HttpRequest.doPut(urlStr, params.toString());

					dispatchData(data, listener);
					WHETHER_LOGIN_ON_OTHER_DEVICE(data);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 是否可以创建面谈
	 */
	public static String CANCREATEMEETS(String startup_id) {

		// page is always 1 here.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken() + "&page=" + 1;
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.STARTUPS
				+ "/" + startup_id + "/can_create_meet" + params;
		String data = HttpRequest.doGet(urlStr);
		webviewToken(data);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;

	}

	/**
	 * 评论维度列表
	 * 
	 * @return
	 */
	public static String COMMENT_LATITUDE() {
		// Returns the body after the device-change check, with no webview token handling.
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		String urlStr = AmayaUrls.getBaseServerUrl()
				+ AmayaUrls.CommentLatitude + params;
		String data = HttpRequest.doGet(urlStr);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 投递入口
	 * 
	 * @param investor_id
	 * @param startup_id
	 * @param listener
	 */
	public static void deliveryProgram(final int investor_id,
			final int startup_id, final ICallBackListener listener) {

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				JSONObject params = new JSONObject();
				try {
					// The path uses the current user's id, while the investor's id goes in the
					// body as "id".
					params.put("current_user", getCurrentId());
					params.put("auth_token", getOneToken());
					params.put("id",
							EncryptUtil.encryptBASE64(String
									.valueOf(investor_id)));
					params.put("startup_id", EncryptUtil
							.encryptBASE64(String.valueOf(startup_id)));
					String url = AmayaUrls.getBaseServerUrl()
							+ AmayaUrls.INVESTORS + "/" + getCurrentId()
							+ "/send_bp";
					String post = HttpRequest.doPost(url, params.toString());

					WHETHER_LOGIN_ON_OTHER_DEVICE(post);
					dispatchData(post, listener);
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		};
		submit(runnable);
	}

	/**
	 * 两步评价 评论创业方
	 * 
	 * 
	 * @param id
	 * @param content
	 */
	public void inviteCommentStartup(String id, String content) {
		JSONObject all = new JSONObject();
		Log.d("tin1kkkcontent", content);
		try {
			all.put("current_user", getCurrentId());
			all.put("auth_token", getOneToken());
			all.put("content", EncryptUtil.encryptBASE64(content));
			// status is fixed to the encoded "3". INVITE_COMMENT_STARTUP_REEDIT sends the same
			// body synchronously.
			all.put("status", EncryptUtil.encryptBASE64(String.valueOf("3")));
			this.getDataFromApi(AmayaUrls.INVITE_COMMENTS_POST + "/" + id
					+ "/comment", this.jsonObjectToHash(all));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取评论 详情
	 * 
	 * @param comment_id
	 * @return
	 */
	public static String COMMENT_DES(String comment_id) {
		String params = "?current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
		// comment_id is in the path. MODIFY_COMMENT sends a PUT to the same url.
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.COMMENT_DES
				+ "/" + comment_id + params;
		String data = HttpRequest.doGet(urlStr);
		webviewToken(data);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/**
	 * 修改评论
	 * 
	 * @param comment_id
	 * @param content
	 * @return
	 */
	public static String MODIFY_COMMENT(String comment_id, String content) {

		Map<String, String> textMap = new HashMap<String, String>();

		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.COMMENT_DES
				+ "/" + comment_id;

		textMap.put("current_user", getCurrentId());
		textMap.put("auth_token", getOneToken());

		textMap.put("content", EncryptUtil.encryptBASE64(content));

		String data = HttpRequest.ImageOrFilePut(urlStr, textMap, null, "file",
				null);
		webviewToken(data);
		WHETHER_LOGIN_ON_OTHER_DEVICE(data);
		return data;
	}

	/***
	 * 约见评价，详情 清单
	 * */
	public static String INVITE_COMMENT_STARTUP_REEDIT(String id,
			String comment) {
		String data = "";
		// Returns "" if building the body throws, because the post sits inside the try.
		String urlStr = AmayaUrls.getBaseServerUrl()
				+ AmayaUrls.INVITE_COMMENTS + "/" + id + "/comment";
		JSONObject all = new JSONObject();
		try {
			all.put("current_user", getCurrentId());
			all.put("auth_token", getOneToken());
			all.put("content", EncryptUtil.encryptBASE64(comment));
			all.put("status", EncryptUtil.encryptBASE64(String.valueOf("3")));

			data = HttpRequest.doPost(urlStr, all.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取邀约创业方统一接口 邀约 创业方付款邀约投资人
	 * 
	 * @return
	 */
	public static String INVITE_COMMENT(String invite_type, String comment,
			String invitee_id, String startup_id, String price) {
		String data = "";
		String urlStr = AmayaUrls.getBaseServerUrl() + AmayaUrls.INVITED;
		JSONObject all = new JSONObject();
		try {
			all.put("current_user", getCurrentId());
			all.put("auth_token", getOneToken());
			all.put("comment", EncryptUtil.encryptBASE64(comment));

			JSONObject invite = new JSONObject();
			invite.put("invitee_id", EncryptUtil.encryptBASE64(invitee_id));
			invite.put("startup_id", EncryptUtil.encryptBASE64(startup_id));
			invite.put("price", EncryptUtil.encryptBASE64(price));

			// "selectProgram" maps to the encoded "bp" and "selectTalk" to the encoded
			// "consulting". Any other value sends no invite_type.
			if ("selectProgram".equals(invite_type)) {
				invite.put("invite_type", EncryptUtil.encryptBASE64("bp"));
			} else if ("selectTalk".equals(invite_type)) {
				invite.put("invite_type",
						EncryptUtil.encryptBASE64("consulting"));
			}
			all.put("invite_comment", invite);

			data = HttpRequest.doPost(urlStr, all.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取splashurl
	 * 
	 * @param screenW
	 */
	public void getSplashURL(String screenW) {
		// Both values are encoded. from is fixed to "android" and resolution is the caller's
		// screen width text.
		this.getDataFromApi(AmayaUrls.appLoadingImages + "?" + "from="
				+ EncryptUtil.encryptBASE64("android") + "&resolution="
				+ EncryptUtil.encryptBASE64(screenW));
	}

	public void setHttpInterface(VcHttpInterface vcHttpInterface) {
		this.httpInterface = vcHttpInterface;
	}

	/**
	 * Replaces httpInterface on the shared instance each time, so the last caller's interface
	 * receives every later result, including those of tasks already running.
	 */
	public static VCAPI getInstance(VcHttpInterface vcHttpInterface) {
		if (vcapi == null)
			vcapi = new VCAPI();
		vcapi.setHttpInterface(vcHttpInterface);
		return vcapi;
	}

	/**
	 * Leaves httpInterface unchanged, so it is null if the one-argument form has never run.
	 */
	public static VCAPI getInstance() {
		if (vcapi == null)
			vcapi = new VCAPI();
		return vcapi;
	}

	public Map<String, String> getTextParams() {
		return textParams;
	}

	/**
	 * Replaces the reference and never changes the old map, so the map a task captured stays as it
	 * was.
	 */
	public void setTextParams(Map<String, String> textParams) {
		this.textParams = textParams;
	}

	public Map<String, String> getFileParams() {
		return fileParams;
	}

	public void setFileParams(Map<String, String> fileParams) {
		this.fileParams = fileParams;
	}

	/**
	 * Convenience overload with no text or file params. The task uses params only for methods
	 * other than GET and DELETE.
	 */
	public String getDataFromApi(String url) {
		return this.getDataFromApi(url, null, null);
	}

	public String getDataFromApi(String url, Map<String, String> textPs) {
		return this.getDataFromApi(url, textPs, null);
	}

	/**
	 * url must look like "METHOD-path", either relative or prefixed with a full base url. The
	 * params are stored on the singleton and copied by the task when it is created.
	 */
	public String getDataFromApi(String url, Map<String, String> textPs,
			Map<String, String> filePs) {
		this.setTextParams(textPs);
		this.setFileParams(filePs);
		// split keeps only the text between the first and second "-", so a relative path must not
		// contain "-". A url with no "-" at all throws here.
		String path = url.split("-")[1];
		String finalUrl;
		if (url.startsWith("http")) {
			// Each method tag is removed wherever it appears, so base+"PUT-api/x" becomes
			// base+"api/x".
			finalUrl = url.replace("POST-", "").replace("GET-", "")
					.replace("PUT-", "").replace("DELETE-", "");
		} else {
			finalUrl = AmayaUrls.getBaseServerUrl() + path;
		}
		// Strips both base urls, then takes the text before the first "-", so "GET-api/users/5"
		// gives "GET".
		String httpMethod = url.replace(AmayaUrls.getBaseServerUrl(), "")
				.replace(AmayaUrls.getBaseSsoUrl(), "").split("-")[0];
		// Constructing the task captures the params set just above, which is why the setters must
		// run first. execute then runs the request away from this call.
		new VcBaseAsyncTask().execute(finalUrl, httpMethod);
		// Returns the same id the task later sends to the handler, for example "GET-api/users/5".
		return this.generateUrlId(httpMethod, finalUrl);
	}

	/**
	 * Adds credentials with "?" or "&" depending on whether a query already exists, e.g.
	 * "a?page=1" becomes "a?page=1&current_user=..&auth_token=..". A url that already carries
	 * credentials gets a second pair.
	 */
	private String getFinalHttpGetUrl(String url) {
		String pre = "?";
		if (url.contains("?")) {
			pre = "&";
		}
		return url + pre + "current_user=" + getCurrentId() + "&auth_token="
				+ getOneToken();
	}

	/**
	 * Example: "GET" with base+"api/x?page=1" gives "GET-api/x?page=1". Both the server and the
	 * SSO base are stripped.
	 */
	private String generateUrlId(String httpMethod, String finalUrl) {
		return httpMethod
				+ "-"
				+ finalUrl.replace(AmayaUrls.getBaseServerUrl(), "").replace(
						AmayaUrls.getBaseSsoUrl(), "");
	}

	/**
	 * getString renders numbers and nested values as text. If a key fails part way, the keys
	 * converted so far are returned.
	 */
	private Map<String, String> jsonObjectToHash(JSONObject object) {
		Map<String, String> params = new HashMap<>();
		Iterator<String> keys = object.keys();
		try {
			while (keys.hasNext()) {
				String key = keys.next();
				params.put(key, object.getString(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	/**
	 * Task params are {url, method}. GET and DELETE get credentials in the query. Every other
	 * method sends the textParams and fileParams captured at creation as a multipart body.
	 */
	class VcBaseAsyncTask extends BaseAsyncTask<String, Integer, String> {
		/**
		 * These initializers run when getDataFromApi constructs the task, so each task keeps the
		 * maps set for its own request.
		 */
		private final Map<String, String> taskTextParams = getTextParams();
		private final Map<String, String> taskFileParams = getFileParams();

		@Override
		protected String doInBackground(String... params) {
			// url is finalUrl without credentials, so the id built below matches the one
			// getDataFromApi returned.
			String url = params[0], httpMethod = params[1], res;
			if (httpMethod.equals("GET")) {
				res = HttpRequest.doGet(getFinalHttpGetUrl(url));
			} else if (httpMethod.equals("DELETE")) {
				// DELETE sends an empty body and carries the credentials only in the query.
				res = HttpRequest.doDelete(getFinalHttpGetUrl(url), "");
			} else {
				// Every other method, POST and PUT included, goes out as a multipart body, and the
				// method name is passed through.
				res = HttpRequest.sendMultiRequestBody(url, httpMethod,
						taskTextParams, taskFileParams);
			}
			// The result has the form "<id>|<body>", for example "GET-api/x|{...}", which
			// onPostExecute splits on the first "|".
			return generateUrlId(httpMethod, url) + "|" + res;
		}

		@Override
		protected void onPostExecute(String str) {
			try {
				// Everything after the first "|" reaches the handler as the body, so it may itself
				// contain "|". An empty body arrives as "" with its id. A null body arrives as the
				// text "null".
				String[] backArr = str.split("\\|", 2);
				// Runs after the split and before the handler. An exception from either is caught
				// below.
				super.onPostExecute(str);
				if (backArr.length >= 2) {
					// Reads the outer httpInterface at completion time. A null interface ends in
					// the catch, and the result is dropped.
					httpInterface.handleJsonString(backArr[0], backArr[1]);
				} else {
					// Reached for text with no "|" at all. The handler then gets an empty id and
					// "{}".
					httpInterface.handleJsonString("", "{}");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
