/*
 * Wraps the game SDK's server API: each method builds an HttpRequest of form parameters, mostly
 * device and game identity read from the AccountManager singleton, and sends it through a new
 * HttpClient. Request methods answer through a YKCallBack, with onSuccess carrying a User,
 * TokenBean, UpdateBean, BonusResult, BalanceBean, UserInfo or null, and onFailed carrying the
 * server's desc or a fixed message. The login and registration methods store their User with
 * setCurrentUser, and most later calls read its uid, so one of them must run first. The static
 * report methods send with a null listener, and most also pass the same request to
 * AnalyticsReporter or EventTracker.
 */
package com.youku.gamesdk.http;

import android.annotation.SuppressLint;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.ResultListener;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.announcement.Announcement;
import com.youku.gamesdk.announcement.AnnouncementBanner;
import com.youku.gamesdk.announcement.PopupAnnouncement;
import com.youku.gamesdk.data.AppInfo;
import com.youku.gamesdk.data.BalanceBean;
import com.youku.gamesdk.data.BonusResult;
import com.youku.gamesdk.data.ChannelSourceInfo;
import com.youku.gamesdk.data.GoodsBean;
import com.youku.gamesdk.data.KeyValueBean;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.data.UpdateBean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.UserInfo;
import com.youku.gamesdk.data.YKPayBean;
import com.youku.gamesdk.lib.SdkConfig;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SdkApiClient 客户端API调用类。
 */
@SuppressLint("SimpleDateFormat") 
public final class SdkApiClient {
	
	/**
	 * Lazily created sole instance, assigned only inside getInstance. The private constructor
	 * stops outside construction, and the class keeps no other per-instance state, so instance
	 * methods share nothing except what they read from AccountManager, SdkConfig and the
	 * announcement singletons.
	 */
	private static SdkApiClient instance = null;
	
	private SdkApiClient () {
	
	}
	
	/**
	 * 获取API 客户端实例。
	 * 
	 * @return
	 */
	public static synchronized SdkApiClient getInstance () {
		
		// getInstance is synchronized, so two threads calling it at the same moment cannot both
		// see null and build separate objects. After the first call, every call returns the same
		// instance.
		if (instance == null) {
			instance = new SdkApiClient();
		}
		return instance;
	}

	/**
	 * 账号密码登录。
	 * 
	 * @param user
	 * @param callback
	 */
	public final void passwordLogin (final User user, final YKCallBack callback) {
		
		// Sends the account and password from the User together with the identity block that
		// almost every request here carries: appkey, gameid, gamever, guid, mac, network and
		// sguid. The game version is an int turned into text by appending "".
		HttpRequest httpRequest = new HttpRequest(SdkConfig.LOGIN_URL, "POST");
		httpRequest.addParam("account", user.getUserName());
		httpRequest.addParam("appkey", AccountManager.getInstance().getAppKey());
		httpRequest.addParam("gameid", AccountManager.getInstance().getGameId());
		httpRequest.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		httpRequest.addParam("guid", AccountManager.getInstance().getGuid());
		// imei is added only when AccountManager's value is not the empty string, and operator
		// follows the same rule below. An empty value leaves the key out of the request entirely
		// instead of sending it blank.
		if (!"".equals(AccountManager.getInstance().getImei())) {
			httpRequest.addParam("imei", AccountManager.getInstance().getImei());
		}
		httpRequest.addParam("mac", AccountManager.getInstance().getMac());
		httpRequest.addParam("network", NetworkUtil.getNetworkType());
		if (!"".equals(AccountManager.getInstance().getProvidersName())) {
			httpRequest.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		httpRequest.addParam("password", user.getPassword());
		httpRequest.addParam("sguid", AccountManager.getInstance().getSguid());
		
		HttpClient httpClient = new HttpClient();
		// The listener turns the reply into one of two outcomes. On success the caller's own User
		// object, now filled in from the reply, goes to onSuccess. Otherwise onFailed receives
		// either the server's desc or the fixed text 登录失败.
		httpClient.sendRequest(httpRequest, new HttpCallback.ResponseListener() {
			
			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					// getString throws JSONException when status is missing, and that lands in the
					// catch with 登录失败. Any status value other than the exact string "failed" is
					// treated as a successful login.
					String status = jsonObject.getString("status");
					
						boolean isBinding;
						if ("failed".equals(status)) { 
							String desc = jsonObject.getString("desc");
							callback.onFailed(desc);
						} else {
							
							// The User passed in by the caller is changed in place: ytid and uid
							// are set here and session below. The same object is then handed to
							// setCurrentUser and onSuccess.
							user.setYtid(jsonObject.getString("ytid"));
							user.setUid(jsonObject.getString("uid"));
							// isbind decides the phone-binding state. true records this user name
							// as the bound account and sets needBindPhone to false. false only
							// sets needBindPhone to true and leaves the bound account untouched.
							isBinding = jsonObject.getBoolean("isbind");
							
							if (isBinding) { //已经绑定
								AccountManager.getInstance().setBoundAccount(user.getUserName());
								AccountManager.getInstance().setNeedBindPhone(false);
							} else {
								//未绑定
								AccountManager.getInstance().setNeedBindPhone(true);
							}
							
							// sessionid is read last. If it is missing, ytid, uid and the bind
							// flags have already changed, but setCurrentUser and onSuccess are
							// skipped and the catch reports 登录失败.
							user.setSession(jsonObject.getString("sessionid"));
							AccountManager.getInstance().setCurrentUser(user);
							callback.onSuccess(user);
						}
				} catch (JSONException e) {
					callback.onFailed("登录失败");
				}
			}

			@Override
			public void onFailed(String message) {
				// Failures at the transport level pass the HttpClient's message through unchanged.
				// Every listener in this class that has a callback behaves the same way here.
				callback.onFailed(message);
			}
			
		});
	}
	
	/**
	 * 查询账号
	 * 
	 *  @param user
	 *  @param callback
	 * */
	public final void accountLookup (final User user, final YKCallBack callback) {

		// Builds the same request as passwordLogin without a password. The reply handling below is
		// also the same, so a successful lookup logs the account in and stores it as the current
		// user.
		HttpRequest httpRequest = new HttpRequest(SdkConfig.ACCOUNT_QUERY_URL,"POST");
		
        // Here the account name is URL-encoded with URLEncoder's platform-default charset, so "a
        // b" is sent as "a+b". A null user name throws NullPointerException before anything is
        // sent.
        httpRequest.addParam("account", URLEncoder.encode(user.getUserName()));
        httpRequest.addParam("appkey", AccountManager.getInstance().getAppKey());
        httpRequest.addParam("gameid", AccountManager.getInstance().getGameId());
        httpRequest.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
        httpRequest.addParam("guid", AccountManager.getInstance().getGuid());
        // An empty IMEI falls into the empty branch and adds nothing. Any other value, null
        // included, is added as imei.
        if ("".equals(AccountManager.getInstance().getImei())) {
        } else {
        	 httpRequest.addParam("imei", AccountManager.getInstance().getImei());
        }
        httpRequest.addParam("mac", AccountManager.getInstance().getMac());
        httpRequest.addParam("network", NetworkUtil.getNetworkType());
        if (!"".equals(AccountManager.getInstance().getProvidersName())) {
        	 httpRequest.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        httpRequest.addParam("sguid", AccountManager.getInstance().getSguid());
   
        HttpClient httpClient = new HttpClient();
        
        httpClient.sendRequest(httpRequest, new HttpCallback.ResponseListener(){

			@Override
			public void onResponse(HttpClient httpClient) {

				String jsonData = httpClient.getDataString();
				try {
					// A "failed" status sends desc to onFailed. Otherwise the User is filled with
					// ytid, uid and session, the bind flags are updated exactly as in
					// passwordLogin, and the user is stored as current.
					JSONObject jsonObject = new JSONObject(jsonData);
					
					if (("failed").equals(jsonObject.getString("status"))){
						String desc = jsonObject.getString("desc");
						callback.onFailed(desc);
					} else {
						
						user.setYtid(jsonObject.getString("ytid"));
						user.setUid(jsonObject.getString("uid"));
						boolean isBinding = jsonObject.getBoolean("isbind");
						
						if (isBinding) {
							//已经绑定
							AccountManager.getInstance().setBoundAccount(user.getUserName());
							AccountManager.getInstance().setNeedBindPhone(false);
						} else {
							AccountManager.getInstance().setNeedBindPhone(true);
						}
						
						user.setSession(jsonObject.getString("sessionid"));
						AccountManager.getInstance().setCurrentUser(user);
						callback.onSuccess(user);
					}
				} catch (JSONException e) {
					// A missing key or a malformed body reports the same 登录失败 text that
					// passwordLogin uses.
					callback.onFailed("登录失败");
				}
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 验证码登录。
	 * 
	 * @param user
	 * @param verifyCode
	 * @param callBack
	 */
	public final void loginByVerifyCode (final User user, String verifyCode, final YKCallBack callBack) {
		
		// Logs in with the phone number carried in user.getUserName() and the SMS code sent as
		// verify_code. No password is sent.
		HttpRequest httpRequest = new HttpRequest(SdkConfig.VERIFY_CODE_LOGIN_URL,"POST");
		httpRequest.addParam("appkey", AccountManager.getInstance().getAppKey());
        httpRequest.addParam("gameid", AccountManager.getInstance().getGameId());
        httpRequest.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
        httpRequest.addParam("guid", AccountManager.getInstance().getGuid());
        
        // Appending "" turns a null IMEI into the text "null", so only an exactly empty IMEI skips
        // the imei key. The same test repeats in most methods below.
        if (!(AccountManager.getInstance().getImei() + "").equals("")) {
            httpRequest.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        httpRequest.addParam("mac", AccountManager.getInstance().getMac());
        httpRequest.addParam("network", NetworkUtil.getNetworkType());
        
        // There are no braces on this if, so only the next statement, the operator parameter, is
        // conditional.
        if (!"".equals(AccountManager.getInstance().getProvidersName()))
        httpRequest.addParam("operator", AccountManager.getInstance().getProvidersName());
        
        httpRequest.addParam("phone", user.getUserName());
        httpRequest.addParam("sguid", AccountManager.getInstance().getSguid());
        httpRequest.addParam("verify_code", verifyCode);
        
		HttpClient httpClient = new HttpClient();
		httpClient.sendRequest(httpRequest, new HttpCallback.ResponseListener(){

			@Override
			public void onResponse(HttpClient httpClient) {
				
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					
					if ("failed".equals(status)) {
						String desc = jsonObject.getString("desc");
						callBack.onFailed(desc);
					} else {
						
						// Unlike passwordLogin, this path leaves the bound account and
						// needBindPhone unchanged. It sets session, uid and ytid on the given
						// User, stores that User as current and returns it.
						user.setSession(jsonObject.getString("sessionid"));
						user.setUid(jsonObject.getString("uid"));
						user.setYtid(jsonObject.getString("ytid"));
						AccountManager.getInstance().setCurrentUser(user);
						callBack.onSuccess(user);
					}
					
				} catch (JSONException e) {
					// A parse error reports onFailed(null), so callers of this method must accept
					// a null message.
					callBack.onFailed(null);
				}
			}

			@Override
			public void onFailed(String message) {
				callBack.onFailed(message);
			}
		});
	}
	
	/**
	 * 请求验证码。
	 * 
	 * @param userName
	 * @param callBack
	 */
	public final void requestSmsCode (String userName, final YKCallBack callBack) {
		
		// Asks the server to send an SMS code to userName. Besides the usual identity block, this
		// request also carries sdkver from SdkConfig.
		HttpRequest httpRequest = new HttpRequest(SdkConfig.SMS_CODE_URL, "POST");
		httpRequest.addParam("appkey", AccountManager.getInstance().getAppKey());
        httpRequest.addParam("gameid", AccountManager.getInstance().getGameId());
        httpRequest.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
        httpRequest.addParam("guid", AccountManager.getInstance().getGuid());
        
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			httpRequest.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		httpRequest.addParam("mac", AccountManager.getInstance().getMac());
		httpRequest.addParam("network", NetworkUtil.getNetworkType());
		
		if (!"".equals(AccountManager.getInstance().getProvidersName())) {
			httpRequest.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
        
		httpRequest.addParam("phone", userName);
		httpRequest.addParam("sdkver", SdkConfig.getSDKVersion());
		httpRequest.addParam("sguid", AccountManager.getInstance().getSguid());
		
        HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(httpRequest, new HttpCallback.ResponseListener() {


            @Override
            public void onResponse(HttpClient httpClient) {
                String jsonData = httpClient.getDataString();
                try {
                	JSONObject jsonObject = new JSONObject(jsonData);
                	String status = jsonObject.getString("status");
                	// The outcome depends only on status. "failed" passes desc to onFailed.
                	// Anything else calls onSuccess(null), and nothing else in the reply body is
                	// read.
                	if ("failed".equals(status)) { 
                		String desc = jsonObject.getString("desc");
                		callBack.onFailed(desc);
                	} else {
                		
                		callBack.onSuccess(null);
                	}
                } catch (JSONException e) {
                	// A parse failure reports the fixed text 请求失败 rather than any server
                	// description.
                	callBack.onFailed("请求失败");
                }
            }

            @Override
            public void onFailed(String message) {
            	callBack.onFailed(message);
            }
        });
	}
	
	/**
	 * 认证要绑定的手机号是否已经被绑定
	 *  @param phoneNumber
	 *  @param callBack
	 * */
	public final void verifyPhoneBinding (String phoneNumber, final YKCallBack callBack) {
		
		// Checks the given phone number on behalf of the current account, so the uid and ytid of
		// the logged-in user are sent along with the phone.
		HttpRequest httpRequest = new HttpRequest(SdkConfig.PHONE_BIND_CHECK_URL, "POST");
		httpRequest.addParam("appkey", AccountManager.getInstance().getAppKey());
        httpRequest.addParam("gameid", AccountManager.getInstance().getGameId());
        httpRequest.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
        httpRequest.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) {
		httpRequest.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        httpRequest.addParam("mac", AccountManager.getInstance().getMac());
		httpRequest.addParam("network", NetworkUtil.getNetworkType());
		
		if (!"".equals(AccountManager.getInstance().getProvidersName())) {
			httpRequest.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
        
		httpRequest.addParam("phone", phoneNumber);
		httpRequest.addParam("sdkver", SdkConfig.getSDKVersion());
		httpRequest.addParam("sguid", AccountManager.getInstance().getSguid());
		// The uid comes from AccountManager's current user, which the login and registration
		// methods above set through setCurrentUser. This request therefore depends on one of them
		// having succeeded first.
		httpRequest.addParam("uid", AccountManager.getInstance().getCurrentUser().getUid());
		// A null or empty ytid is sent as an empty string, so the ytid key is always present. The
		// same normalisation repeats in every method below that sends ytid.
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			httpRequest.addParam("ytid", "");
		} else {
			httpRequest.addParam("ytid", ytid);
		}
		
        HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(httpRequest, new HttpCallback.ResponseListener() {


            @Override
            public void onResponse(HttpClient httpClient) {
                String jsonData = httpClient.getDataString();
                
                try { 
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					
					// Only an explicit "failed" status is an error, and it carries desc. Any other
					// status is reported as onSuccess(null), with no data.
					if ("failed".equals(status)) { 
						String desc = jsonObject.getString("desc");
						callBack.onFailed(desc);
					} else {
						
						callBack.onSuccess(null);
					}
				} catch (JSONException e) {
					callBack.onFailed("请求失败");
                }
            }

            @Override
            public void onFailed(String message) {
            	callBack.onFailed(message);
            }
        });

	}
	
	/**
	 * 手机账号注册。
	 * 
	 * @param smsCode
	 * @param phoneNumber
	 * @param callBack
	 */
	public final void phoneRegister (String smsCode, final String phoneNumber, final YKCallBack callBack) {
		
		// Registers with phone and SMS code, sending the code as phone_verify. The returned User
		// is built fresh from the reply, apart from the phone number, which becomes its user name.
		HttpRequest httpRequest = new HttpRequest(SdkConfig.PHONE_REGISTER_URL, "POST");
		httpRequest.addParam("appkey", AccountManager.getInstance().getAppKey());
        httpRequest.addParam("gameid", AccountManager.getInstance().getGameId());
        httpRequest.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
        httpRequest.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			httpRequest.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        httpRequest.addParam("mac", AccountManager.getInstance().getMac());
		httpRequest.addParam("network", NetworkUtil.getNetworkType());
		
		if (!"".equals(AccountManager.getInstance().getProvidersName())) {
			httpRequest.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
        
        httpRequest.addParam("phone", phoneNumber);
        httpRequest.addParam("phone_verify", smsCode);
        httpRequest.addParam("sdkver", SdkConfig.getSDKVersion());
        httpRequest.addParam("sguid", AccountManager.getInstance().getSguid());
        
        HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(httpRequest, new HttpCallback.ResponseListener() {


            @Override
            public void onResponse(HttpClient httpClient) {
                String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					
					if ("failed".equals(status)) {
						String desc = jsonObject.getString("desc");
						callBack.onFailed(desc);
					} else {
					
						User user = new User();
						
						String uid = jsonObject.getString("uid");
						String sessionid = jsonObject.getString("sessionid");
						String ytid = jsonObject.getString("ytid");
						// isNew is read as a string. "0" sets the User's new-user flag to "NO" and
						// "1" sets it to "YES". Any other value leaves the flag untouched by this
						// code.
						String isNew = jsonObject.getString("isNew");
						
						//是否新用户
						if ("0".equals(isNew)) {
							user.setIsNewUser("NO");
						} else if ("1".equals(isNew)) {
							user.setIsNewUser("YES");
						}
						// Session, name, uid and ytid are set before setCurrentUser, so the stored
						// user is complete by the time onSuccess receives it.
						user.setSession(sessionid);
						user.setUserName(phoneNumber);
						user.setUid(uid);
						user.setYtid(ytid);
						
						//缓存保存登陆信息
						AccountManager.getInstance().setCurrentUser(user);
						callBack.onSuccess(user);
					}
				} catch (JSONException e) {
					// A missing key or a malformed body reports onFailed(null).
					callBack.onFailed(null);
				}
            }

			@Override
			public void onFailed(String message) {
				callBack.onFailed(message);
			}
        });
	}
	
	/**
	 * 手机+密码注册。
	 * 
	 * @param phoneNumber
	 * @param smsCode
	 * @param password
	 * @param callback
	 */
	public final void phoneRegisterWithPassword (final String phoneNumber, String smsCode, final String password, final YKCallBack callback) {
		
		// Works like phoneRegister but also sends password, keeps that password on the returned
		// User, and ignores isNew. This request sends no sdkver.
		HttpRequest httpRequest = new HttpRequest(SdkConfig.PHONE_PASSWORD_REGISTER_URL, "POST");

        httpRequest.addParam("appkey", AccountManager.getInstance().getAppKey());
        httpRequest.addParam("gameid", AccountManager.getInstance().getGameId());
        httpRequest.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
        httpRequest.addParam("guid", AccountManager.getInstance().getGuid());
        
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
            httpRequest.addParam("imei", AccountManager.getInstance().getImei());
		}
        
		httpRequest.addParam("mac", AccountManager.getInstance().getMac());
        httpRequest.addParam("network", NetworkUtil.getNetworkType());
        
        if (!"".equals(AccountManager.getInstance().getProvidersName())) {
		httpRequest.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
		// The password travels as a plain form value next to phone and phone_verify. Any encoding
		// is left to the HttpRequest layer.
		httpRequest.addParam("password", password);
        httpRequest.addParam("phone", phoneNumber);
        httpRequest.addParam("phone_verify", smsCode);
        httpRequest.addParam("sguid", AccountManager.getInstance().getSguid());
		
		HttpClient httpClient = new HttpClient();
		httpClient.sendRequest(httpRequest, new HttpCallback.ResponseListener(){

			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					
					if ("failed".equals(status)) {
						String desc = jsonObject.getString("desc");
						callback.onFailed(desc);
					} else {
						User user = new User();
						user.setUserName(phoneNumber);
						user.setPassword(password);
						
						String uid = jsonObject.getString("uid");
						String sessionid = jsonObject.getString("sessionid");
						String ytid = jsonObject.getString("ytid");
						
						user.setSession(sessionid);
						user.setUid(uid);
						user.setYtid(ytid);
						AccountManager.getInstance().setCurrentUser(user);
						callback.onSuccess(user);
					}
				} catch (Exception e) {
					callback.onFailed(null);
				} 
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message) ;
			}
		});
	}
	
	/**
	 * 获取任务列表。
	 * 
	 * @param callback
	 */
	public final void fetchTaskList (final YKCallBack callback) {
		
		// Uses the key game_id instead of gameid, adds platform "2", and goes through
		// sendRequestWithType with a trailing "1" instead of sendRequest.
		HttpRequest request = new HttpRequest(SdkConfig.TASK_LIST_URL, "POST");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("game_id", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei() + "").equals("")) {
			String imei =AccountManager.getInstance().getImei();
			request.addParam("imei", imei);
		} 
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName() + "").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("platform", "2");
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequestWithType(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {

				String jsonData = httpClient.getDataString();
				Logger.debug("pack&ver", "jsonData-Task="+jsonData);
				ArrayList<GoodsBean> tasklist = new ArrayList<GoodsBean>();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					// optString defaults status to "success", so a reply without status is parsed
					// as a task list. Only an explicit "failed" stops early, passing desc to
					// onFailed.
					String status = jsonObject.optString("status", "success");
					if ("failed".equals(status)) {
						callback.onFailed(jsonObject.getString("desc"));
						return;
					}
					// 获取到任务列表
					JSONArray jsonArray = jsonObject.getJSONArray("results");
					
					// task_list_id is stored before the loop runs. If a later entry fails to
					// parse, AccountManager already holds the new id while its task list is not
					// replaced.
					String taskListId = jsonObject.getString("task_list_id");
					AccountManager.getInstance().setTaskListId(taskListId);
					
					// Each element must be an object with id, status, task_type, bonus, desc and a
					// numeric amount. A single missing or wrongly typed field aborts the whole
					// list through the catch.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonobject = (JSONObject) jsonArray.get(i);
						GoodsBean gb = new GoodsBean();
						String id = jsonobject.getString("id");
						gb.setId(id);
						gb.setStatus(jsonobject.getString("status"));
						// amount is read with getInt, so it must be numeric.
						gb.setTaskType(jsonobject.getString("task_type"));
						gb.setBonus(jsonobject.getString("bonus"));
						gb.setDesc(jsonobject.getString("desc"));
						gb.setAmount(jsonobject.getInt("amount"));
						
						// An entry with an empty id keeps its slot as a null element, so list
						// positions still match the server array. For example, ids "7", "" and "9"
						// give bean, null, bean.
						if ("".equals(id)) {
							tasklist.add(null);
						} else {
							tasklist.add(gb);
						}
					}
					
					// The list reaches AccountManager only after every entry has parsed.
					// onSuccess(null) then signals the caller to read the tasks from there.
					AccountManager.getInstance().setTaskList(tasklist);
					callback.onSuccess(null);
				} catch (Exception e) {
					
					// Any exception, parse errors included, yields onFailed with an empty message,
					// and the stack trace is printed afterwards.
					callback.onFailed("");
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        },"1");
	}
	
	/**
	 * 领取任务奖励。
	 * 
	 * @param callback
	 */
	public final void fetchTaskBonus (final YKCallBack callback, String task_id, String status) {
		
		// Claims a task reward. The caller's task_id and status are sent with the same identity
		// block and platform "2" as fetchTaskList, through sendRequestWithType with "1".
		HttpRequest request = new HttpRequest(SdkConfig.TASK_BONUS_URL, "POST");
		
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("game_id", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei() + "").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName() + "").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("platform", "2");
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("status", status);
		request.addParam("task_id", task_id);
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequestWithType(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				Logger.debug("pack&ver", "jsonData-Bonus="+jsonData);
				BonusResult bonusResult = new BonusResult();
				
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					// The local status declared here shadows the method's status parameter, so the
					// comparison below uses the value from the server reply.
					String status = jsonObject.getString("status");
					if ("failed".equals(status)) {
						String desc = jsonObject.getString("desc");
						bonusResult.setStatus(status);
						bonusResult.setDesc(desc);
					} else {
						String code = jsonObject.getString("bonus");
						bonusResult.setStatus(status);
						bonusResult.setBonus(code);
					}	
					
					// onSuccess runs for both outcomes. A failed claim arrives as a BonusResult
					// with status "failed" and desc, and a good one carries status and bonus.
					// Callers must therefore check the result's status themselves.
					callback.onSuccess(bonusResult);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.debug("pack&ver", "jsonData-Bonus=getTaskBonus-error");
					// Only parse errors reach onFailed, with the fixed text getTaskBonus-error,
					// after logging the same marker.
					callback.onFailed("getTaskBonus-error");
				}
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        },"1");
	}
	
	/**
	 * 初始化SDK。
	 * 
	 * @param callback
	 */
	public final void initSdk (final YKCallBack callback) {
		
		// The listener is built first and handed to sendRequest at the end of the method. The
		// request itself uses the one-argument HttpRequest constructor, with no explicit method
		// string.
		HttpClient httpClient = new HttpClient();
		HttpCallback.ResponseListener listener = new HttpCallback.ResponseListener() {
			
			@Override
			public void onResponse(HttpClient httpClient) {
				
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					
					UpdateBean updateBean = new UpdateBean();
					String status = jsonObject.getString("status");
					
					// A failed init turns both registration options off through clearLoginState,
					// reports desc, and only then sets the setReyunEnabled flag to false. That
					// flag change therefore happens after the caller's onFailed has returned.
					if ("failed".equals(status)) {
						String desc = jsonObject.getString("desc");
						
						clearLoginState();
						callback.onFailed(desc);
						
						// The flag is wrapped in Boolean.valueOf. The success path below sets it
						// from reyun_sdk_switch, so after every parsed init reply the flag
						// reflects the latest server answer.
						AccountManager.getInstance().setReyunEnabled(Boolean.valueOf(false));
					} else {
						
						// These keys must all exist: server_time, up_sms, down_sms, paytype,
						// probability, phone_register, name_register and register_plan. Later the
						// code also needs is_update, version_code, version_name, update_info,
						// download_link and reyun_sdk_switch. A missing key throws into the catch,
						// but AccountManager setters that already ran keep their new values.
						long server_time = jsonObject.getLong("server_time");
						String up_sms =jsonObject.getString("up_sms");
						String down_sms = jsonObject.getString("down_sms");
						String payType = jsonObject.getString("paytype");
						String probability = jsonObject.getString("probability");
						// An empty probability is replaced by "0", so Integer.parseInt further
						// down receives a number instead of an empty string.
						if(probability == null || "".equals(probability)){
							probability = "0";
						}
						boolean phone_register = jsonObject.getBoolean("phone_register");
						boolean name_register = jsonObject.getBoolean("name_register");
						// register_plan is read as an int and turned into text. Only 1 or 2 is
						// stored, so a value such as 3 leaves the plan AccountManager already
						// held.
						String register_plan = jsonObject.getInt("register_plan") +"";
						
						if("1".equals(register_plan) || "2".equals(register_plan)){
							AccountManager.getInstance().setRegisterPlan(register_plan);
						}
						
						//服务器下发的充值卡信息
						if(jsonObject.has("inpourcard_info")){
							// The two top-up card fields are optional and guarded by has(). When
							// they are absent, the setters are not called and AccountManager keeps
							// its earlier values.
							String inpourcard_info = jsonObject.getString("inpourcard_info");
							AccountManager.getInstance().setInpourCardInfo(inpourcard_info);
						}
						if(jsonObject.has("inpourcard_desc")){
							String inpourcard_desc = jsonObject.getString("inpourcard_desc");
							AccountManager.getInstance().setInpourCardDesc(inpourcard_desc);
							
						}
						AccountManager.getInstance().setPayTypes(payType);
						AccountManager.getInstance().setPhoneRegister(phone_register);
						AccountManager.getInstance().setNameRegister(name_register);
						// probability becomes an int before storage. For example, "25" is stored
						// as 25, and an empty value arrives here as 0 because of the replacement
						// above.
						AccountManager.getInstance().setProbability(Integer.parseInt(probability));
						
						//短信获取
						if (up_sms != null && !"".equals(up_sms)
								&& down_sms != null && !"".equals(down_sms)) {
							// The SMS numbers are applied only when up_sms and down_sms are both
							// non-empty. up_sms replaces SdkConfig.upSms, while down_sms is split
							// on commas and each piece is appended, so "a,b" adds "a" and then "b"
							// to SdkConfig.downSmsList.
							SdkConfig.upSms = up_sms;
							String[] sms = down_sms.split(",");
							for (int i = 0; i < sms.length; i++) {
								SdkConfig.downSmsList.add(sms[i]);
							}
						}
						
						//记录下服务器的时间
						AccountManager.getInstance().setServerTime(server_time);

						//更新版本判断
						if (jsonObject.getBoolean("is_update")) {
							// The update mode is carried in the fileMd5 slot. "no" is used when
							// is_update is false, "can" when force_update is "0", and "must" for
							// any other force_update value. The size field is stored through
							// setVersionCode and is read only when an update exists.
							updateBean.setVersionCode(jsonObject.getLong("size"));
							if ("0".equals(jsonObject.getString("force_update"))) { 
								updateBean.setFileMd5("can"); //自由更新
							} else {
								updateBean.setFileMd5("must"); //强制更新
							}
						} else {
							updateBean.setFileMd5("no"); //不升级
						}
						
						// Version and download fields are read whether or not an update exists.
						// version_code goes to apkName, update_info to downloadUrl and
						// download_link to fileSize, exactly as these setters are called.
						updateBean.setApkName(jsonObject.getInt("version_code") + "");
						updateBean.setVersionName(jsonObject.getString("version_name"));
						updateBean.setDownloadUrl(jsonObject.getString("update_info"));
						updateBean.setFileSize(jsonObject.getString("download_link"));
						// The tracking switch is on only for the exact string "1"; any other value
						// turns it off.
						String switchRY = jsonObject.getString("reyun_sdk_switch");
						AccountManager.getInstance().setReyunEnabled(Boolean.valueOf(switchRY.equals("1")));
						
						callback.onSuccess(updateBean);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A JSONException passes its toString text to onFailed. Other runtime
					// exceptions are not caught by this handler.
					callback.onFailed(e.toString());
				}
			}
			
			@Override
			public void onFailed(String message) {
				// A transport failure also turns both registration options off before the caller
				// is told.
				clearLoginState();
				callback.onFailed(message);
			}
		};
		
		// ver_code repeats the game version that is already sent as gamever. imsi is included only
		// when it is non-empty, which is unique to this request.
		HttpRequest request = new HttpRequest(SdkConfig.INIT_URL);
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		if (!(AccountManager.getInstance().getImsi()+"").equals("")) {
			request.addParam("imsi", AccountManager.getInstance().getImsi());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("ver_code", AccountManager.getInstance().getGameVersion()+"");
		
		httpClient.sendRequest(request, listener);
	}
	
	/**
	 * 获取悬浮窗排序信息。
	 */
	public final void fetchFloatOrders (final YKCallBack callback) {
		
		// A GET request carrying only ver_code, guid and sguid. Here ver_code holds the SDK
		// version, not the game version that initSdk sends under the same key.
		HttpRequest request = new HttpRequest(SdkConfig.FLOAT_ORDER_URL, "GET");
		request.addParam("ver_code", SdkConfig.getSDKVersion());
		request.addParam("guid", AccountManager.getInstance().getGuid());
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				Logger.debug("pack&ver", "jsonData-Order="+jsonData);
				KeyValueBean keyValueBean = new KeyValueBean();
				
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					// A missing status counts as success. An explicit "failed" reports the fixed
					// word failed instead of a server description.
					String status = jsonObject.optString("status", "success");
					if ("failed".equals(status)) {
						callback.onFailed("failed");
						return;
					}
					JSONArray firstOrder =  jsonObject.getJSONArray("floatorder_first");
					StringBuilder firstJoined = new StringBuilder();
					// Joins the array elements with commas and no trailing separator. For example,
					// 3, 1, 2 becomes "3,1,2", a one-element array gets no comma, and an empty
					// array yields "".
					for (int i=0; i<firstOrder.length(); i++) {
						firstJoined.append(firstOrder.get(i));
						if (i != firstOrder.length()-1) {
							firstJoined.append(",");
						}
					}
					// The first ordering becomes the bean's key; the second, joined the same way,
					// becomes its value.
					keyValueBean.setKey(firstJoined.toString());
					
					JSONArray secondOrder =  jsonObject.getJSONArray("floatorder_second");
					StringBuilder secondJoined = new StringBuilder();
					for (int i=0; i<secondOrder.length(); i++) {
						secondJoined.append(secondOrder.get(i));
						if (i != secondOrder.length()-1) {
							secondJoined.append(",");
						}
					}
					keyValueBean.setValue(secondJoined.toString());
					// The key/value pair is stored in AccountManager before onSuccess(null), so
					// the caller reads the orders from there. A parse error stores nothing and
					// reports an empty message.
					AccountManager.getInstance().setFloatOrders(keyValueBean);
					callback.onSuccess(null);
				} catch (Exception e) {
					callback.onFailed("");
					e.printStackTrace();
				}
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * Turns off both phone and name registration. initSdk calls it on a failed status and on
	 * transport failure, so an init that does not succeed leaves both registration options
	 * disabled.
	 */
	public static void clearLoginState() {
		AccountManager.getInstance().setPhoneRegister(false);
		AccountManager.getInstance().setNameRegister(false);
	}
	
	/**
	 * 重发验证码。
	 * 
	 * @param mobile
	 * @param callback
	 */
	public final void requestResetCode (String mobile, final YKCallBack callback) {
		
		// Builds the same request as requestSmsCode and posts it to the resend URL. The phone
		// number and sdkver are sent the same way.
		HttpRequest request = new HttpRequest(SdkConfig.RESEND_CODE_URL, "POST");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!"".equals(AccountManager.getInstance().getProvidersName())) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("phone", mobile);
		request.addParam("sdkver", SdkConfig.getSDKVersion());
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					
					if ("failed".equals(status)) {
						String desc = jsonObject.getString("desc");
						callback.onFailed(desc);
					} else {
						
						callback.onSuccess(null);
					}			
				} catch (Exception e) {
					// Unlike requestSmsCode, which reports 请求失败, any exception here reports
					// onFailed(null).
					callback.onFailed(null);
				}
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 订单待核查。
	 * 
	 * @param apporderID
	 * @param callback
	 */
	public final void checkRepeatOrder (String apporderID ,final YKCallBack callback) {
		
		// Checks an app order id for the current user. It uses the key game_id rather than gameid
		// and needs the current user's uid.
		HttpRequest request = new HttpRequest(SdkConfig.ORDER_CHECK_URL, "POST");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("apporder_id", apporderID);
		request.addParam("game_id", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!"".equals(AccountManager.getInstance().getProvidersName())) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				
				String jsonData = httpClient.getDataString();
				try {
                	JSONObject jsonObject = new JSONObject(jsonData);
                	String status = jsonObject.getString("status");
                	
                	// Here success is the status "0", not merely the absence of "failed". Any
                	// other value, "failed" included, sends desc to onFailed.
                	if ("0".equals(status)) {
                		
                        //服务器下发的充值卡信息
                		if (jsonObject.has("inpourcard_info")) {
                			// The optional top-up card fields refresh AccountManager only when
                			// present, and they do so before the caller hears of success.
                			String inpourcard_info = jsonObject.getString("inpourcard_info");
                			AccountManager.getInstance().setInpourCardInfo(inpourcard_info);
                		}
                		
                		if (jsonObject.has("inpourcard_desc")) {
                			String inpourcard_desc = jsonObject.getString("inpourcard_desc");
                			AccountManager.getInstance().setInpourCardDesc(inpourcard_desc);
                		}
                		
                		// 计费方式信息
                		if (jsonObject.has("pay_types")) {
                			// pay_types, when present, replaces the pay types that initSdk stored
                			// from paytype.
                			String pay_type= jsonObject.getString("pay_types");
                			AccountManager.getInstance().setPayTypes(pay_type);
                		}
                		
                		TokenBean tokenBean = new TokenBean();
                		// The whole reply text, not a single field, becomes the TokenBean token,
                		// so the caller has to parse it again.
                		tokenBean.setToken(jsonData);
                		
                		callback.onSuccess(tokenBean);
                	} else {
                		
                		String desc = jsonObject.getString("desc");
            			callback.onFailed(desc);
                	}                	
                } catch (Exception e) {
                	e.printStackTrace();
                	// Any exception, including one thrown inside the caller's onSuccess, reports
                	// the fixed order-check parse message.
                	callback.onFailed("重复订单核查解析错误");
                }
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 绑定手机
	 *  @param mobile 
	 *  @param  mobileVerif
	 *  @param callback
	 * */
	public final void bindPhone (String mobile, String mobileVerif, final YKCallBack callback) {
		
		// Binds mobile to the current account, sending the SMS code as phone_verify. The account
		// is identified by the current user's uid and ytid.
		HttpRequest request = new HttpRequest(SdkConfig.BIND_PHONE_URL,"POST");
	
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei() + "").equals("")) {
            request.addParam("imei",  AccountManager.getInstance().getImei());
        }
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        
        if (!(AccountManager.getInstance().getProvidersName() + "").equals("")) {
            request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        request.addParam("phone", mobile);
        request.addParam("phone_verify", mobileVerif);
        request.addParam("sdkver", SdkConfig.getSDKVersion());
        request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
        String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid","");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					// Only "failed" is an error. Success carries no data, and this method does not
					// update AccountManager's bound account or needBindPhone.
					if ("failed".equals(jsonObject.getString("status"))){
						String desc = jsonObject.getString("desc");
						
						callback.onFailed(desc);
					} else {
						callback.onSuccess(null);
					}
				} catch (Exception e) {
					// A parse error or missing desc reports onFailed(null).
					callback.onFailed(null);
				}
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
		});
	}
	
	/**
	 * 昵称和密码注册。
	 * 
	 * @param nickname
	 * @param password
	 * @param callback
	 */
	public final void registerWithNickname (String nickname, String password, final YKCallBack callback) {
		
		// Registers with a nickname and password. The nickname is sent as given, without the URL
		// encoding that accountLookup applies to account names.
		HttpRequest request = new HttpRequest(SdkConfig.NICKNAME_REGISTER_URL, "POST");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei() + "").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		request.addParam("nickname", nickname);
		
		if (!(AccountManager.getInstance().getProvidersName() + "").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("password", password);
		request.addParam("sdkver", SdkConfig.getSDKVersion());
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					
					if ("failed".equals(jsonObject.getString("status"))){
						callback.onFailed(jsonObject.getString("desc"));
					} else {
						
						User user = new User();
						String uid = jsonObject.getString("uid");
						String sessionid = jsonObject.getString("sessionid");
						// The stored user name comes from the server's nickname field, not from
						// the argument, so any change the server makes to the nickname is what the
						// game sees.
						String userName = jsonObject.getString("nickname");
						String isNew = jsonObject.getString("isNew");
						String ytid = jsonObject.getString("ytid");
						// Every successful nickname registration sets needBindPhone to true. This
						// happens before any User field is set, so it also holds if a later step
						// throws.
						AccountManager.getInstance().setNeedBindPhone(true);
						
						//是否新用户
						if ("0".equals(isNew)) {
							user.setIsNewUser("NO");
						} else if ("1".equals(isNew)) {
							user.setIsNewUser("YES");
						}
						user.setSession(sessionid);
						user.setUid(uid);
						user.setYtid(ytid);
						user.setUserName(userName);
						AccountManager.getInstance().setCurrentUser(user);
						callback.onSuccess(user);
					}
				} catch (Exception e) {
					callback.onFailed(null);
				}
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 公告拉取。
	 * 
	 */
	@SuppressWarnings("static-access")
	public final void fetchAnnouncements () {
		
		// Takes no callback. Results go only into the AnnouncementBanner and PopupAnnouncement
		// singletons, and both the failed status and the transport failure end silently.
		HttpRequest request = new HttpRequest(SdkConfig.ANNOUNCEMENT_URL,"GET");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!"".equals(AccountManager.getInstance().getProvidersName())) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("sdkver", SdkConfig.getSDKVersion());
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					
					// A failed status ends handling with nothing stored. The desc is read only to
					// confirm that the key exists.
					if ("failed".equals(jsonObject.getString("status"))){
						jsonObject.getString("desc");
					} else {
						
						JSONArray jsonArray = jsonObject.getJSONArray("activities");
						List<Announcement> items = new ArrayList<Announcement>();
						
						// The first activity doubles as the banner and fills its image fields. An
						// empty activities array leaves the banner's image fields as they were and
						// starts no banner preload.
						AnnouncementBanner banner = AnnouncementBanner.getInstance();
						if (jsonArray.length() > 0) {
							JSONObject firstActivity = (JSONObject) jsonArray.get(0);
							banner.setImageUrl(firstActivity.getString("image"));
							banner.setImageLink(firstActivity.getString("image_link"));
							banner.setId(firstActivity.getString("id"));
							banner.setTitle(firstActivity.getString("title"));
							if (firstActivity.has("image_pack_id")) {
								banner.setContent(firstActivity.getString("image_pack_id"));
							}
							// image_skip_type is optional for the banner. Its own try swallows the
							// missing-key error, so parsing of the remaining activities continues.
							try {
								banner.setLink(firstActivity.getString("image_skip_type"));
							} catch (Exception e) {
							}
							// The banner preload is started as soon as the banner is filled,
							// before the item list is built. A later parse error therefore does
							// not prevent this task from having started.
							new AnnouncementPreloadTask(banner).execute(new String[0]);
						}
						
						// Every activity, the first included, becomes an Announcement item. The
						// keys seq, skip_type, content, link, link_text, id and title must exist,
						// or the outer catch silently drops the rest of the reply.
						for (int i = 0; i < jsonArray.length(); i++) {
							Announcement announcement = new Announcement();
							JSONObject activity = (JSONObject) jsonArray.get(i);
							activity.getString("seq");
							announcement.setLink(activity.getString("skip_type"));
							announcement.setSubtitle(activity.getString("content"));
							announcement.setUrl(activity.getString("link"));
							announcement.setDescription(activity.getString("link_text"));
							announcement.setId(activity.getString("id"));
							announcement.setTitle(activity.getString("title"));
							
							if (activity.has("pack_id")) {
								announcement.setContent(activity.getString("pack_id"));
							}
							
							items.add(announcement);
						}
						
						// Items are attached only after all of them have parsed, so one bad entry
						// leaves the banner's previous item list in place.
						banner.setItems(items);
						
						//弹窗公告
						JSONObject popupJson = jsonObject.getJSONObject("popup");
						// The popup object is required. If it or one of its keys is missing, the
						// banner updates above have already happened, and the popup singleton is
						// left unchanged or only partly filled.
						PopupAnnouncement popup = PopupAnnouncement.getInstance();
						popup.setId(popupJson.getString("id"));
						popup.setImage(popupJson.getString("image"));
						popup.setImageLink(popupJson.getString("image_link"));
						popup.setVideoLink(popupJson.getString("video_link"));
						popup.setVideoVid(popupJson.getString("video_vid"));
						
						popup.setLink(popupJson.getString("skip_type"));
						if (popupJson.has("pack_id")) {
							popup.setContent(popupJson.getString("pack_id"));
						}
						
						// The popup preload starts only when every popup field has been read, so
						// it never starts for a partly filled popup.
						new AnnouncementPreloadTask(popup).execute(new String[0]);
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailed(String message) {
				
			}
		});
	}
	
	/**
	 * A static variant without a YKCallBack. It sends the current user's uid and ytid and does not
	 * parse the reply.
	 */
	public static void queryUserData(final ResultListener listener) {

		HttpRequest request = new HttpRequest(SdkConfig.USER_DATA_URL,"POST");
		
        request.addParam("appkey", AccountManager.getInstance().getAppKey());
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei() + "").equals("")) {
            request.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        
        request.addParam("network", NetworkUtil.getNetworkType());
        
        if (!(AccountManager.getInstance().getProvidersName() + "").equals("")) {
        	request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        request.addParam("sdkver", SdkConfig.getSDKVersion());
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
        
        String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) {
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
    	HttpClient httpClient = new HttpClient();
    	httpClient.sendRequest(request, new HttpCallback.ResponseListener() {

			@Override
			public void onResponse(HttpClient httpClient) {
				String result = httpClient.getDataString();
				// The raw body goes to onResult unparsed, and a transport failure gives
				// onResult(null). The listener tells the two apart only by null.
				listener.onResult(result);
			}

			@Override
			public void onFailed(String message) {
				listener.onResult(null);
			}
		});
	}
	
	/**
	 * 创建订单。
	 * 
	 */
	public final void createOrder (YKPayBean bean, final YKCallBack callBack) {
		
		// Creates a payment order for the current user from a YKPayBean. pay_status is fixed at
		// "1" and opid is always sent.
		HttpRequest request = new HttpRequest(SdkConfig.CREATE_ORDER_URL, "POST");
		request.addParam("amount", bean.getAmount());
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("apporderID", bean.getAppOrderId());
		request.addParam("gameCallbackUrl", bean.getNotifyUri());
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		// The product name is URL-encoded with the platform-default charset. A null product name
		// throws NullPointerException before sending.
		request.addParam("good_name", URLEncoder.encode(bean.getProductName()));
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!"".equals(AccountManager.getInstance().getProvidersName())) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("opid", AccountManager.getInstance().getOpid());
		
		// passthrough, the bean's appExt1, is sent as given and only when non-empty.
		// createChannelPayOrder, by contrast, URL-encodes it.
		if (bean.getAppExt1() != null && !bean.getAppExt1().equals("")) {
			request.addParam("passthrough", bean.getAppExt1());
		}
		
		request.addParam("pay_status", "1");
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					if ("failed".equals(status)) {
						String desc = jsonObject.getString("desc");
						callBack.onFailed(desc);
					} else {
						
						// Only orderid is kept, as the TokenBean token. Any exception, a missing
						// orderid included, maps to 程序错误.
						String orderid = jsonObject.getString("orderid");
						TokenBean tokenBean = new TokenBean();
						tokenBean.setToken(orderid);
						callBack.onSuccess(tokenBean);
					}
				} catch (Exception e) {
					callBack.onFailed("程序错误");
				}
			}

			@Override
			public void onFailed(String message) {
				callBack.onFailed(message);
			}
        });
	}
	
	/**
	 * 获取用户信息。
	 * 
	 * @param callback
	 */
	public final void fetchUserProfile (final YKCallBack callback) {
		
		// Fetches the profile and feature switches for the current user. The reply decides the
		// welfare and recorder flags in AccountManager as well as the returned UserInfo.
		HttpRequest request = new HttpRequest(SdkConfig.USER_PROFILE_URL, "POST");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
			// opid depends on the same operator check here, so it is sent only when a carrier name
			// is known.
			request.addParam("opid", AccountManager.getInstance().getOpid());
		}
		
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
		httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					Logger.debug("pack&ver","jsonData----jsonData="+jsonData);
					
					UserInfo userInfo = new UserInfo();
					JSONObject jsonObject = new JSONObject(jsonData);
					
					// Any status other than "failed" is treated as logged in, and every field read
					// below must exist. A missing field goes to the catch as 程序错误, before anything
					// is stored.
					if (!("failed").equals(jsonObject.getString("status"))) {
						
						String forum_switch = jsonObject.getString("forum_switch");
						String forum_url = jsonObject.getString("forum_url");
						String isVIP = jsonObject.getString("isVIP");
						String send_package_msg = jsonObject.getString("send_package_msg");
						String vip_page_url = jsonObject.getString("vip_page_url");
						String vip_switch = jsonObject.getString("vip_switch");
						String user_avatar = jsonObject.getString("user_avatar");
						String user_name = jsonObject.getString("user_name");
						String package_code_switch = jsonObject.getString("package_code_switch");
						String vip_activity_scheme = jsonObject.getString("vip_activity_scheme");
						String ytid = jsonObject.getString("ytid");
						String welfare_switch = jsonObject.getString("welfare_switch");
						String gift_switch_value = jsonObject.getString("gift_switch_value");
						
						String display_recorder_switch = jsonObject.getString("display_recorder_switch");
						// welfare_url is read only when welfare_switch is "1". Otherwise welfare
						// is disabled and the stored URL is left as it was.
						if("1".equals(welfare_switch)){
							AccountManager.getInstance().setWelfareEnabled(true);
							String welfare_url = jsonObject.getString("welfare_url");
							Logger.verboseDefault("welfareUrl=="+welfare_url);
							AccountManager.getInstance().setWelfareUrl(welfare_url);
						}else{
							AccountManager.getInstance().setWelfareEnabled(false);
						}
						
						// The recorder feature is enabled only for the exact string "1".
						if("1".equals(display_recorder_switch)){
							AccountManager.getInstance().setRecorderEnabled(true);
						}else{
							AccountManager.getInstance().setRecorderEnabled(false);
						}
						
						userInfo.setForumSwitch(forum_switch);
						userInfo.setForumUrl(forum_url);
						userInfo.setVipFlag(isVIP);
						userInfo.setSendPackageMsg(send_package_msg);
						userInfo.setVipPageUrl(vip_page_url);
						userInfo.setVipSwitch(vip_switch);
						userInfo.setAvatarUrl(user_avatar);
						userInfo.setUserName(user_name);
						userInfo.setPackageCodeSwitch(package_code_switch);
						userInfo.setVipActivityScheme(vip_activity_scheme);
						userInfo.setYtid(ytid);
						userInfo.setLoggedIn(true);
						userInfo.setGiftSwitch(gift_switch_value);
					} else {
						
						// For a failed status, only error -1 resets the profile to blank strings
						// with loggedIn false and turns the recorder off. Any other error code
						// leaves a fresh UserInfo with its default values, which is still stored
						// and returned.
						int error = jsonObject.getInt("error");
						if (-1 == error) {
							userInfo.setForumSwitch("");
							userInfo.setForumUrl("");
							userInfo.setVipFlag("");
							userInfo.setSendPackageMsg("");
							userInfo.setVipPageUrl("");
							userInfo.setVipSwitch("");
							userInfo.setAvatarUrl("");
							userInfo.setUserName("");
							userInfo.setPackageCodeSwitch("");
							userInfo.setVipActivityScheme("");
							userInfo.setYtid("");
							userInfo.setLoggedIn(false);
							userInfo.setGiftSwitch("");
							AccountManager.getInstance().setRecorderEnabled(false);
						}
					}
					
					// Both branches end here. The UserInfo is set on AccountManager and onSuccess
					// follows, even when the status was "failed".
					AccountManager.getInstance().setUserInfo(userInfo);
					callback.onSuccess(userInfo);
				} catch (Exception e) {
					callback.onFailed("程序错误");
					e.printStackTrace();
				}
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 充值记录
	 * 
	 */
	public final void fetchRecordPage (final YKCallBack callback, String pageNum) {
		
		// Requests one page of top-up records for the current user, with pageNum sent as page_num.
		// opid goes out only together with operator, as in fetchUserProfile.
		HttpRequest request = new HttpRequest(SdkConfig.RECORD_PAGE_URL, "POST");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
			request.addParam("opid", AccountManager.getInstance().getOpid());
		}
		
		request.addParam("page_num", pageNum);
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
		httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					
					// A failed status reports the fixed word failed. Any other status returns the
					// whole reply text as the token.
					if ("failed".equals(status)) {
						callback.onFailed("failed");
					} else {
						
						TokenBean tokenBean = new TokenBean();
						// The caller receives the full JSON text, so it has to parse the records
						// itself.
						tokenBean.setToken(jsonData);
						callback.onSuccess(tokenBean);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.onFailed("请求失败");
				}
			}
			

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}

	/**
	 * 渠道下单接口。
	 * 
	 * @param payChannel
	 * @param bean
	 * @param callBack
	 */
	public final void createChannelPayOrder (String payChannel, YKPayBean bean, final YKCallBack callBack) {
		
		HttpRequest request;
		// isSingleGame chooses the endpoint here and, further down, the uid. Single-game orders
		// post to SINGLE_GAME_ORDER_URL with the fixed uid "999999999". Other orders post to
		// CHANNEL_ORDER_URL with the current user's uid.
		if (AccountManager.getInstance().isSingleGame()) {
			request = new HttpRequest(SdkConfig.SINGLE_GAME_ORDER_URL, "POST");
		} else {
			request = new HttpRequest(SdkConfig.CHANNEL_ORDER_URL, "POST");
		}
		request.addParam("amount", bean.getAmount());
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("apporderID", bean.getAppOrderId());
		request.addParam("gameCallbackUrl", bean.getNotifyUri());
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("good_name", URLEncoder.encode(bean.getProductName()));
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei() + "").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!"".equals(AccountManager.getInstance().getProvidersName())) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		if (bean.getAppExt1() != null && !bean.getAppExt1().equals("")) {
			// Here passthrough is URL-encoded and, as in createOrder, sent only when non-empty.
			request.addParam("passthrough", URLEncoder.encode(bean.getAppExt1()));
		}

		request.addParam("pay_channel", payChannel);
		// sdk_version is the literal "v2", separate from the SDK version string sent elsewhere as
		// sdkver.
		request.addParam("sdk_version", "v2");
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		
		if (AccountManager.getInstance().isSingleGame()) {
			request.addParam("uid", "999999999");
		} else {
			request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		}
		
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					if ("failed".equals(status)) {
						String desc = jsonObject.getString("desc");
						callBack.onFailed(desc);
					} else {
						TokenBean tokenBean = new TokenBean();
						// The whole reply becomes the token, so the caller extracts the
						// channel-specific payment data. Parse errors report onFailed(null).
						tokenBean.setToken(jsonData);
						callBack.onSuccess(tokenBean);
					}
				} catch (Exception e) {
					e.printStackTrace();
					callBack.onFailed(null);
				}
			}
			

			@Override
			public void onFailed(String message) {
				callBack.onFailed(message);
			}
        });
	}
	
	/**
	 * 下单。
	 * 
	 * @param payChannel
	 * @param inpourAmount
	 * @param callBack
	 */
	public final void createInpourOrder (final String payChannel, final String inpourAmount, final YKCallBack callBack) {
		
		// Creates a top-up order for inpourAmount through payChannel. first_pay_mark is fixed at
		// "0", and unlike the order methods above no appkey is sent.
		HttpRequest request = new HttpRequest(SdkConfig.INPOUR_ORDER_URL, "POST");
		// Card payments below post to the same INPOUR_ORDER_URL but take first_pay_mark from the
		// caller instead of this fixed "0".
		request.addParam("first_pay_mark", "0");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("inpour_amount", inpourAmount);
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("pay_channel", payChannel);
		request.addParam("sdk_version", "v2");
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					if ("failed".equals(status)) {
						String desc = jsonObject.getString("desc");
						callBack.onFailed(desc);
					} else {
							// The full reply is returned as the token. Any exception reports
							// 客户端错误.
							TokenBean tokenBean = new TokenBean();
							tokenBean.setToken(jsonData);
							callBack.onSuccess(tokenBean);
					}
				} catch (Exception e) {
					callBack.onFailed("客户端错误");
				}
			}
			
			@Override
			public void onFailed(String message) {
				callBack.onFailed(message);
			}
        });
	}
	
	/**
	 * 向服务器提交充值卡数据，并支付。
	 * 
	 * @param payChannel
	 * @param inpourAmount
	 * @param firstPayMark
	 * @param cardCode
	 * @param cardNo
	 * @param cardOperator
	 * @param cardPwd
	 * @param payBean
	 * @param callback
	 */
	public final void submitCardPayment (String payChannel, String inpourAmount, String firstPayMark, String cardCode, String cardNo, 
			String cardOperator, String cardPwd, YKPayBean payBean, final YKCallBack callback) {
		
		// Posts card number, password, code and operator together with the game order fields from
		// payBean. passthrough is not URL-encoded here, unlike createChannelPayOrder.
		HttpRequest request = new HttpRequest(SdkConfig.INPOUR_ORDER_URL, "POST");
		request.addParam("amount", payBean.getAmount());
		request.addParam("apporderID", payBean.getAppOrderId());
		request.addParam("card_code", cardCode);
		request.addParam("card_no", cardNo);
		request.addParam("card_operator", cardOperator);
		request.addParam("card_pwd", cardPwd);
		request.addParam("first_pay_mark", firstPayMark);
		request.addParam("gameCallbackUrl", payBean.getNotifyUri());
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("good_name",URLEncoder.encode(payBean.getProductName()));
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("inpour_amount", inpourAmount);
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		if (payBean.getAppExt1() != null && !payBean.getAppExt1().equals("")) {
			request.addParam("passthrough", payBean.getAppExt1());
		}
		
		request.addParam("pay_channel", payChannel);
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				
				String jsonData = httpClient.getDataString();
				try 
				{
					JSONObject jsonObject = new JSONObject(jsonData);
					// result holds JSON as a string, so it is parsed a second time. For example, a
					// result of {"channel_error":"2001","channel_info":"ok"} yields channelError
					// "2001".
					String result = jsonObject.getString("result");
					
					// The top-level status is never read. Only the nested channel fields decide
					// the outcome, and both must exist or the catch reports 程序错误.
					JSONObject resultJson = new JSONObject(result);
					String channelError = resultJson.getString("channel_error");
					String channelInfo = resultJson.getString("channel_info");
					// Only channel_error "2001" counts as success and returns the whole reply as
					// token. Any other code passes channel_info to onFailed.
					if ("2001".equals(channelError)) {
						TokenBean tokenBean = new TokenBean();
						tokenBean.setToken(jsonData);
						callback.onSuccess(tokenBean);
					} else {
						callback.onFailed(channelInfo);
					}
				} catch (Exception e) {
					callback.onFailed("程序错误");
				}
			}
			
			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 充值卡相关。
	 * 
	 */
	public final void submitCardPaymentByString (String payChannel, String inpourAmount, String firstPayMark, String cardCode, String cardNo, 
			String cardOperator, String cardPwd, final YKCallBack callBack) {
		
		// A card-only variant of submitCardPayment with no payBean. It sends no amount, order id,
		// callback URL, product name or passthrough.
		HttpRequest request = new HttpRequest(SdkConfig.INPOUR_ORDER_URL, "POST");
		request.addParam("card_code", cardCode);
		request.addParam("card_no", cardNo);
		request.addParam("card_operator", cardOperator);
		request.addParam("card_pwd", cardPwd);
		request.addParam("first_pay_mark", firstPayMark);
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("inpour_amount", inpourAmount);
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if(!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		request.addParam("pay_channel", payChannel);
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				
				try 
				{
					// Reply handling is the same as in submitCardPayment: the nested result is
					// parsed again, and "2001" is the only success code.
					JSONObject jsonObject = new JSONObject(jsonData);
					String result = jsonObject.getString("result");
					
					JSONObject resultJson = new JSONObject(result);
					String channelError = resultJson.getString("channel_error");
					String channelInfo = resultJson.getString("channel_info");
					if ("2001".equals(channelError)) {
						TokenBean tokenBean = new TokenBean();
						tokenBean.setToken(jsonData);
						callBack.onSuccess(tokenBean);	
					} else {
						callBack.onFailed(channelInfo);
					}
				} catch (Exception e) {
					callBack.onFailed("程序错误");
				}	
			}
			
			@Override
			public void onFailed(String message) {
				callBack.onFailed(message);
			}
        });
	}
	
	/**
	 * 查询余额。
	 */
	public final void fetchBalance (final YKCallBack callback) {
		
		// Sends no appkey, always sends opid, and sends the current user's uid.
		HttpRequest request = new HttpRequest(SdkConfig.BALANCE_URL, "POST");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) 
		{
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) 
		{
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("opid", AccountManager.getInstance().getOpid());
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());

		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				
				String jsonData = httpClient.getDataString();
				try 
				{
					JSONObject jsonObject = new JSONObject(jsonData);
					// The reply has no status check. balance must exist or the catch reports 请重试,
					// while mobile is optional through optString.
					String balance = jsonObject.getString("balance");
					
					BalanceBean balanceBean = new BalanceBean();
					balanceBean.setToken(balance);
					balanceBean.setMobileNumber(jsonObject.optString("mobile"));
					// canPay is the balance parsed as a float compared with zero. "0.00" gives
					// false, "12.5" gives true, and non-numeric text throws into the catch.
					balanceBean.setCanPay(Float.parseFloat(balance) > 0);
					callback.onSuccess(balanceBean);
				} catch (Exception e) {
					callback.onFailed("请重试");
				}
			}
			
			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 获取玩家积分。
	 * 
	 */
	public final void fetchPoints (final YKCallBack callback) {
		
		// Uses game_id and platform "2", like the task endpoints, with the current user's uid.
		HttpRequest request = new HttpRequest(SdkConfig.POINTS_URL, "POST");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("game_id", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("platform", "2");
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				
				try {
					TokenBean tokenBean = new TokenBean();
					JSONObject jsonObject = new JSONObject(jsonData);
					
					// Only an exact "success" reads point. Both branches end in onSuccess with a
					// TokenBean, so a non-success reply is not reported through onFailed.
					if ("success".equals((jsonObject.getString("status")))) {
						String point = jsonObject.getString("point");
						tokenBean.setToken(point);
					} else {
						// On a non-success status the token is the value stored under the key "0".
						// If that key is absent, the catch reports 请重试.
						tokenBean.setToken(jsonObject.getString("0"));
					}
					
					callback.onSuccess(tokenBean);
				} catch (Exception e) {
					callback.onFailed("请重试");
				}		
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 获取历史订单数据。
	 * 
	 */
	public final void fetchPayHistory (final YKCallBack callback, String url, String startTime, String endTime) {
		
		// The caller supplies the endpoint URL. startTime and endTime are sent as pg_start and
		// pg_end, and status is fixed at "0".
		HttpRequest request = new HttpRequest(url,"GET");
		request.addParam("game_id", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("opid", AccountManager.getInstance().getOpid());
		request.addParam("pg_start", startTime);
		request.addParam("pg_end", endTime);
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("status", "0");
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				
				String jsonData = httpClient.getDataString();
				
				try {
					// The body is not parsed. Its raw text becomes the token even when the server
					// reports an error.
					TokenBean tokenBean = new TokenBean();
					tokenBean.setToken(jsonData);
					callback.onSuccess(tokenBean);
				} catch (Exception e) {
					callback.onFailed("请重试");
				}			
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 获取订单列表。
	 * 
	 */
	public final void fetchOrderList (final YKCallBack callback) {
		
		// app_id and game_id both carry the game id. pg and pz are fixed at "1".
		HttpRequest request = new HttpRequest(SdkConfig.ORDER_LIST_URL,"GET");
		request.addParam("app_id", AccountManager.getInstance().getGameId());
		request.addParam("game_id", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("opid", AccountManager.getInstance().getOpid());
		request.addParam("pg", "1");
		request.addParam("pz", "1");
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				String jsonData = httpClient.getDataString();
				
				// There is no parsing and no try: whatever body arrives, an error reply included,
				// is delivered through onSuccess.
				TokenBean tokenBean = new TokenBean();
				tokenBean.setToken(jsonData);
				callback.onSuccess(tokenBean);
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
		});
	}
	
	/**
	 * 历史订单列表。
	 * 
	 */
	public final void fetchOrderHistory (final YKCallBack callback) {
		
		// Uses the same parameters as fetchOrderList but without pg and pz, and also forwards the
		// raw reply.
		HttpRequest request = new HttpRequest(SdkConfig.ORDER_HISTORY_URL,"GET");
		request.addParam("app_id", AccountManager.getInstance().getGameId());
		request.addParam("game_id", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("opid", AccountManager.getInstance().getOpid());
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
		httpClient.sendRequest(request, new HttpCallback.ResponseListener() {

			@Override
			public void onResponse(HttpClient httpClient) {
				
				String jsonData = httpClient.getDataString();
				
				// The raw reply text is the token, with no status check.
				TokenBean tokenBean = new TokenBean();
				tokenBean.setToken(jsonData);
				callback.onSuccess(tokenBean);
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
		});
	}
	
	/**
	 * 查询余额。
	 * 
	 */
	public final void queryBalanceForAmount (final YKCallBack callback, String amount) {
		
		// Sends the caller's amount string unchanged with the same identity set as fetchOrderList.
		HttpRequest request = new HttpRequest(SdkConfig.BALANCE_AMOUNT_URL, "GET");
		request.addParam("amount", amount);
		request.addParam("app_id", AccountManager.getInstance().getGameId());
		request.addParam("game_id", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("opid", AccountManager.getInstance().getOpid());
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				
				String jsonData = httpClient.getDataString();
				
				TokenBean tokenBean = new TokenBean();
				tokenBean.setToken(jsonData);
				callback.onSuccess(tokenBean);
				// The reply is also printed to standard output, after the callback has already
				// run.
				System.out.println("result==" + jsonData);
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 礼品兑换。
	 * 
	 */
	public final void exchangeGift (final YKCallBack callback, String gift_id,
			String user_name, String phone) {
		
		// Requests a gift exchange for the current user. gift_id and phone are sent as given.
		HttpRequest request = new HttpRequest(SdkConfig.GIFT_EXCHANGE_URL, "POST");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("game_id", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
		request.addParam("gift_id",gift_id);
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("phone", phone);
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		
		// user_name is URL-encoded, so a null name throws NullPointerException before the request
		// is sent.
		request.addParam("user_name", URLEncoder.encode(user_name));
		
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {	
				
				String jsonData = httpClient.getDataString();			
				TokenBean tokenBean = new TokenBean();
				tokenBean.setToken(jsonData);
				// The raw body is forwarded through onSuccess unparsed, so the caller interprets
				// the exchange outcome.
				callback.onSuccess(tokenBean);
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}

	/**
	 * 获取访问令牌。
	 * 
	 */

	public final void fetchAccessToken () {
		
		// Sends only appkey and guid. There is no callback, and the result is visible only through
		// AccountManager.
		HttpRequest request = new HttpRequest(SdkConfig.ACCESS_TOKEN_URL, "POST");
		request.addParam("appkey", AccountManager.getInstance().getAppKey());
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				
				String data_string = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(data_string);
					String access_token = jsonObject.getString("access_token");
					// Stores access_token on success. A parse failure is swallowed and leaves the
					// previously stored token in place.
					AccountManager.getInstance().setAccessToken(access_token);
					return;
				} catch (Exception e) {
					
				}
			}
			
			@Override
			public void onFailed(String message) {
				// A transport failure is only logged.
				Logger.verboseDefault(message);
			}
        });
	}
	
	/***********************************************日志提交**********************************************/

	/**
	 * 异常上报。
	 * 
	 */
	public static void reportException (String time, String source, String getSource) {
		
		// Reports an exception with exceptiontype fixed at "1". time, source and getSource come
		// from the caller.
		HttpClient httpClient = new HttpClient();
		
		HttpRequest request = new HttpRequest(SdkConfig.EXCEPTION_LOG_URL,"POST");
	
		request.addParam("exceptionsource", source);
		request.addParam("exceptiontime", time);
		request.addParam("exceptiontype", "1");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("getsource", getSource);
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		// timestamp is in whole seconds: integer division of currentTimeMillis by 1000, so 1999 ms
		// becomes "1". Most report methods below send the same value.
		request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		// typeofgame "1" is added only for single-player games; otherwise the key is absent.
		if (AccountManager.getInstance().isSingleGame()) {
			request.addParam("typeofgame", "1");
		}
		
		// A null or empty uid is sent as an empty string, so the uid key is always present in this
		// report.
		String uid = AccountManager.getInstance().getCurrentUser().getUid();
		if (uid == null || "".equals(uid)) {
			request.addParam("uid", "");
		} else {
			request.addParam("uid", uid);
		}
		
		String ytid = AccountManager.getInstance().getYtid();
		if(ytid == null || "".equals(ytid)) {
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		// A null listener means no code reads the reply.
		httpClient.sendRequest(request, null);
		
		// AnalyticsReporter receives the same request object after it has been handed to
		// sendRequest.
		AnalyticsReporter.getInstance().logException(request);
    }
	
	/**
	 * 安装上报接口。
	 * 
	 */
	@SuppressWarnings("static-access")
	public static void reportInstall () {
		
		// Reports an app install with the device and game identity, the channel sources and a
		// timestamp. No user fields are sent.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.INSTALL_LOG_URL,"POST");
	
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) {
			request.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        
        if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        
        // Each channel source is added only when it is non-null and non-empty. This same rule
        // repeats in the report methods below.
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals("")) {
            request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals("")) {
            request.addParam("source_2", source_2);
        }
        
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        
        if (AccountManager.getInstance().isSingleGame()) {
			request.addParam("typeofgame", "1");
        }
        
        // The main install report is sent before the optional tracking request and before the
        // analytics copy.
        httpClient.sendRequest(request, null);
        
        // When the setReyunEnabled flag is on (initSdk sets it from reyun_sdk_switch), a second
        // install event is sent to REYUN_HOST.
        if (AccountManager.getInstance().isReyunEnabled()) {
			String imei = AccountManager.getInstance().getImei();
			// The tracking request uses the method string "HOTWIND_POST". Its whole body is
			// fastjson text stored in the "data" extra, not form parameters.
			HttpRequest reyunRequest = new HttpRequest(SdkConfig.REYUN_HOST + "/receive/track/install", "HOTWIND_POST");
			HttpClient reyunHttpClient = new HttpClient();
			
			com.alibaba.fastjson.JSONObject reyunJson = new com.alibaba.fastjson.JSONObject();
			com.alibaba.fastjson.JSONObject reyunContext = new com.alibaba.fastjson.JSONObject();
			
			// deviceid and imei both fall back to "unknown" when the IMEI is null or empty. idfa
			// and idfv are always empty, and channelid is "_default_".
			reyunContext.put("deviceid", (imei != null && !imei.equals("")) ? imei : "unknown");
			reyunContext.put("channelid", "_default_");
			reyunContext.put("idfa", "");
			reyunContext.put("idfv", "");
			reyunContext.put("imei", (imei != null && !imei.equals("")) ? imei : "unknown");
			
			reyunJson.put("appid", AccountManager.getInstance().getAppId());
			reyunJson.put("context", reyunContext);
			
			// appid and the context object are serialised once with toJSONString, and that text is
			// the only payload of this request.
			reyunRequest.putExtra("data", reyunJson.toJSONString());
			reyunHttpClient.sendRequest(reyunRequest, null);
		}
        
        // Analytics logs the main install request, not the tracking one.
        AnalyticsReporter.getInstance().logInstall(request);
	}
	
	/**
	 * 自定义CP事件记录:注册、登录上报接口。
	 * 
	 */
	@SuppressWarnings("static-access")
	public static void reportCustomEvent (String uid, String phone, String type) {
		
		// Reports a custom registration or login event for the given uid. The caller chooses the
		// kind through type.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.CUSTOM_EVENT_LOG_URL,"POST");
        
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) 
        {
			request.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        
        request.addParam("network", NetworkUtil.getNetworkType());
        
        if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) 
        {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        // phone is added only when it is non-null, so an empty string is still sent.
        if (phone != null) 
        {
        	request.addParam("phone", phone);
        }
        
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals("")) 
        {
            request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals("")) 
        {
            request.addParam("source_2", source_2);
        }
        
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        
        request.addParam("type", type);
        
        // uid comes from the argument, not from AccountManager, so this report can run before a
        // current user is stored.
        request.addParam("uid", uid);
        
        String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) 
        {
        	request.addParam("ytid", "");
        } else 
        {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
        
        // type must not be null. The value "1" also records a registration with EventTracker after
        // the report is sent.
        if(type.equals("1")) 
        {
        	EventTracker.trackRegister();
        }
    }
	
	/**
	 * 通知发送上报接口。
	 * 
	 */
	public final void reportNoticeSent (String phone, String noticeType, String breceiptId, String filePath) {
		
		// Reports that a notice was sent, then records a result through logNoticeResult with
		// regType "1".
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.NOTICE_SENT_LOG_URL, "POST");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) {
            request.addParam("imei", AccountManager.getInstance().getImei());
		}
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        // noticePath carries the caller's filePath; receipt and phone are added only when
        // non-null.
        request.addParam("noticePath",filePath);
        
        if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
        	request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        if (phone != null) {
        	request.addParam("phone", phone);
        }
        
        if (breceiptId != null) {
			request.addParam("receipt", breceiptId);
        }
        
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals("")) {
        	request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals("")) {
        	request.addParam("source_2", source_2);
        }
        
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.addParam("type", noticeType);
        
        String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) {
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
        
        // The first argument of logNoticeResult is null. breceiptId travels in the last slot, the
        // one that logNoticeResult sends as receipt.
        logNoticeResult(null, phone, filePath, "1", noticeType, breceiptId);
    }
	
	/**
	 * 通知阅读上报接口。
	 * 
	 */
	public final void reportNoticeRead (String phone, String noticeType, String breceiptId, String filePath) {
		
		// Reports that a notice was read, with the same parameters as reportNoticeSent, then logs
		// a result with regType "2".
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.NOTICE_READ_LOG_URL, "POST");
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) {
            request.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        request.addParam("noticePath",filePath);
        
        if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
        	request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        if (phone != null) {
        	request.addParam("phone", phone);
        }
        
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        
        if (breceiptId != null) {
			request.addParam("receipt", breceiptId);
        }
        
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals("")) {
            request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals("")) {
        	request.addParam("source_2", source_2);
        }
        
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.addParam("type", noticeType);
        
        String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) {
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        httpClient.sendRequest(request, null);
        
        // regType "2" marks this as a read result, and noticeType becomes its resultType.
        logNoticeResult(null, phone, filePath, "2", noticeType, breceiptId);
	}
	
	/**
	 * 统计接口。
	 * 
	 */
	private static void logNoticeResult (String breceiptId, String phone, String filePath, 
			String regType, String noticeType, String receipt) {

		// Builds the notice result record. regType separates sent ("1") from read ("2"), and
		// noticeType is sent as resultType.
		HttpRequest request = new HttpRequest(SdkConfig.NOTICE_RESULT_LOG_URL, "POST");
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) {
            request.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        
        // filePath, phone and receipt are each added only when non-null.
        if (filePath != null) {
			request.addParam("noticePath", filePath);
        }
        
        if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        if (phone != null) {
			request.addParam("phone", phone);
        } 
        
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals("")) {
			request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals("")) {
			request.addParam("source_2", source_2);
		}
        
        if (receipt != null) {
			request.addParam("receipt", receipt);
		}
        
        request.addParam("regType", regType);
		request.addParam("resultType",noticeType);
		request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		
		String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) {
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        // A fresh HttpClient sends the record with no listener, and the same request then goes to
        // AnalyticsReporter.
        new HttpClient().sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logNoticeResult(request);
    	
		// noticeType must not be null. The value "2" also counts as a registration for
		// EventTracker.
		if(noticeType.equals("2")) {
			EventTracker.trackRegister();
		}
	}
	
	/**
	 * 注册结果记录上报接口。
	 * 
	 */
	public static void reportRegisterType (String uid, String account, String regType, String resultType) {
		
		// Records a registration result. The HTTP request is built in full even when the regType
		// test further down stops it from being sent.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.REGISTER_LOG_URL, "POST");
		
		// account is URL-encoded, so it must not be null.
		request.addParam("account", URLEncoder.encode(account));
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if(!(AccountManager.getInstance().getImei()+"").equals("")) {
            request.addParam("imei", AccountManager.getInstance().getImei());
		}
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        // noticePath is filled with regType here, and regType is also sent under its own key
        // below.
        request.addParam("noticePath",regType);
        
        if(!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
        	request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals("")) {
        	request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals("")) {
        	request.addParam("source_2", source_2);
        }
        
        request.addParam("regType", regType);
        request.addParam("resultType", resultType);
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        
        if (uid != null) {
        	request.addParam("uid", uid);
        }
        
        String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) {
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        // AnalyticsReporter receives every registration record, whatever the regType.
        AnalyticsReporter.getInstance().logRegister(request);
    	
        // The HTTP request goes out only when regType is "2". With regType "2" and resultType "3",
        // EventTracker also records a registration. resultType must not be null on that path.
        if ("2".equals(regType)) {
        	httpClient.sendRequest(request, null);
        	if (resultType.equals("3")) {
    			EventTracker.trackRegister();
    		}
        }
    }

	/**
	 * app登陆事件上报接口。
	 * 
	 */
	public static void reportLoginEvent (String account, String uid, String type) {
		
		// Reports an app login event for the given account and uid. The account is URL-encoded, so
		// it must not be null.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.LOGIN_EVENT_LOG_URL, "POST");
		request.addParam("account", URLEncoder.encode(account));
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) {
            request.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        
        if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals("")) {
			request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals("")) {
			request.addParam("source_2", source_2);
		}
        
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		request.addParam("type",type);
		// uid and type come from the caller, and no analytics copy is kept for this event.
		request.addParam("uid", uid);
		
		String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) {
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
    }
	
	/**
	 * 登录上报接口。
	 * 
	 */
	@SuppressWarnings("static-access")
	public static void reportLogin (String account, String loginType) {
		
		// Records a login with loginType for the current user. The account is URL-encoded, and the
		// uid is read from the current user.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.LOGIN_LOG_URL, "POST");
		request.addParam("account", URLEncoder.encode(account));
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) {
            request.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        request.addParam("loginType", loginType);
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        // The remote-login flag is consumed: it is sent once as remoteLogin "1" and cleared at
        // once, so the next reportLogin omits the key.
        if (AccountManager.getInstance().isRemoteLogin()) {
        	request.addParam("remoteLogin", "1");
        	AccountManager.getInstance().setRemoteLogin(false);
        }
        
        // resultType is always "2" for this report.
        request.addParam("resultType", "2");
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals("")) {
			request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals("")) {
			request.addParam("source_2", source_2);
        }
        
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		// uid comes from the current user, so a login must have stored one before this runs.
		request.addParam("uid", AccountManager.getInstance().getCurrentUser().getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) {
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logLogin(request);
        
        // The tracking request follows the same pattern as in reportInstall. It is sent to the
        // loggedin path only when the setReyunEnabled flag is on.
        if (AccountManager.getInstance().isReyunEnabled()) {
        	
			// ytid is read from the current user object, not from AccountManager.getYtid as in the
			// other requests.
			String userYtid = AccountManager.getInstance().getCurrentUser().getYtid();
            String imei = AccountManager.getInstance().getImei();
            
    		HttpRequest reyunRequest = new HttpRequest(SdkConfig.REYUN_HOST + "/receive/track/loggedin", "HOTWIND_POST");
    		HttpClient reyunHttpClient = new HttpClient();
    		
    		com.alibaba.fastjson.JSONObject reyunJson = new com.alibaba.fastjson.JSONObject();
    		com.alibaba.fastjson.JSONObject reyunContext = new com.alibaba.fastjson.JSONObject();
    		
    		reyunContext.put("deviceid", (imei != null && !imei.equals("")) ? imei : "unknown");
    		reyunContext.put("channelid", "_default_");
    		reyunContext.put("idfa", "");
    		reyunContext.put("idfv", "");
    		reyunContext.put("imei", (imei != null && !imei.equals("")) ? imei : "unknown");
    		
    		reyunJson.put("appid", AccountManager.getInstance().getAppId());
    		// who is the user's ytid, or "unknown" when that is null or empty.
    		reyunJson.put("who", (userYtid != null && !userYtid.equals("")) ? userYtid : "unknown");
    		reyunJson.put("context", reyunContext);
    		
    		reyunRequest.putExtra("data", reyunJson.toJSONString());
    		reyunHttpClient.sendRequest(reyunRequest, null);
		}
    }
	
	/**
	 * 手机绑定结果上报接口。
	 * 
	 */
	public static void reportBindingResult (String bindingType, String mobile, String isSuc) {
		
		// Reports a phone-binding outcome. isSuc is sent as resultType, and the phone is added
		// only when mobile is non-null.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.BINDING_LOG_URL, "POST");
		request.addParam("bindingType", bindingType);
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) {
            request.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        
        if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) {
            request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        if (mobile != null) {
			request.addParam("phone", mobile);
        }
        
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        // resultType carries the caller's isSuc string unchanged. The uid below comes from the
        // current user.
        request.addParam("resultType", isSuc);
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) {
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
    	
        AnalyticsReporter.getInstance().logBinding(request);
    }
	
	/**
	 * 短信请求结果上报接口。
	 * 
	 */
	public static void reportSmsSend (String serverTime, long clientTime, String phone) {
		
		// Records an SMS exchange with both server and client times. source is fixed at "2", and
		// no uid or ytid is sent.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.SMS_LOG_URL, "POST");
		request.addParam("client_time", clientTime + "");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals("")) 
		{
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) 
		{
		    request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("phone", phone);
		request.addParam("server_time", serverTime);
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		// smscode is read from the static SdkConfig.smsCode at the time of the call, not passed
		// in.
		request.addParam("smscode", SdkConfig.smsCode);
		request.addParam("source", "2");
		request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		
		httpClient.sendRequest(request, null);
		
		AnalyticsReporter.getInstance().logSms(request);
	}
	
	/**
	 * pageView上报。
	 * 
	 */
	public static void reportPageView (String name) {
		
		// Reports a page view named by the caller. uid comes from the saved user rather than the
		// current user.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.PAGE_VIEW_LOG_URL, "POST");
		
		request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
		
        if (!(AccountManager.getInstance().getImei()+"").equals(""))
		{
            request.addParam("imei", AccountManager.getInstance().getImei());
		}
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        
        if (!(AccountManager.getInstance().getProvidersName() + "").equals(""))
        {
            request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        request.addParam("page", name);
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        
        if (AccountManager.getInstance().isSingleGame()) 
		{
			request.addParam("typeofgame", "1");
        }
        
        // uid is added only when it is not the empty string, so a null uid still goes through the
        // addParam call.
        String uid = AccountManager.getInstance().getSavedUser().getUid();
		if (!"".equals(uid)) 
		{
			request.addParam("uid", uid);
		}
		
		String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) 
		{
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logPageView(request);
    }
	
	/**
	 * 支付结果上报。
	 * 
	 */
	public final void submitPaymentRecord (Boolean isCardPayment, User user, String rechargeType, String resultType, String recharge, String orderID) {
		
		// isCardPayment is a Boolean unboxed here, so null throws NullPointerException. true
		// routes to submitRecharge with an empty payAmount; false routes to submitPaymentWithUser.
		if (isCardPayment) {
			submitRecharge(isCardPayment, user, rechargeType, resultType, recharge, "", orderID);
		} else {
			submitPaymentWithUser(user, rechargeType, resultType, recharge, orderID);
		}
	}
	
	/**
	 * Payment result record keyed by the given User. The user must be non-null with a non-null
	 * user name, which is URL-encoded into phone.
	 */
	private static void submitPaymentWithUser (User user, String payType, String resultType, String payAmount, String orderID) {
		
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.PAYMENT_LOG_URL, "POST");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals(""))
		{
		    request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals(""))
		{
		    request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("orderId", orderID);
		request.addParam("payAmount", payAmount);
		request.addParam("payType", payType);
		// phone holds the user's login name, URL-encoded, and userId is set from the same User
		// below.
		request.addParam("phone", URLEncoder.encode(user.getUserName()));
		request.addParam("resultType", resultType);
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals("")) 
		{
            request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals("")) 
		{
			request.addParam("source_2", source_2);
		}
        
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        
        if (AccountManager.getInstance().isSingleGame()) 
        {
			request.addParam("typeofgame", "1");
        }
        
		request.addParam("userId", user.getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
        if(ytid == null || "".equals(ytid)) 
		{
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logPayment(user.getUid(), request);
        
        // resultType must not be null. "2" sends payType, payAmount and orderID to
        // EventTracker.trackPayment.
        if (resultType.equals("2")) 
        {
        	user.getUid();
        	EventTracker.trackPayment(payType, payAmount, orderID);
        }
    }
	
	/**
	 * 充值结果上报。
	 * 
	 */
	public static void submitRecharge (Boolean isCardPayment, User user, String rechargeType, String resultType, String recharge, String payAmount, String orderID) {
		
		// Recharge result record with both rechargeType and the recharge value. It is static, so
		// it can be called without the instance.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.RECHARGE_LOG_URL, "POST");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if(!(AccountManager.getInstance().getImei()+"").equals(""))
		{
		    request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals(""))
		{
		    request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("orderId", orderID);
		// payAmount is blanked for card payments. submitPaymentRecord already passes "" on that
		// path, so it is empty there either way.
		request.addParam("payAmount", isCardPayment ? "" : payAmount);
		request.addParam("phone", URLEncoder.encode(user.getUserName()));
		request.addParam("recharge", recharge);
		request.addParam("rechargeType", rechargeType);
		request.addParam("resultType", resultType);
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		
        String source_1 = ChannelSourceInfo.getInstance().getSource1();
        String source_2 = ChannelSourceInfo.getInstance().getSource2();
        if (source_1 != null && !source_1.equals(""))
		{
            request.addParam("source_1", source_1);
        }
        
        if (source_2 != null && !source_2.equals(""))
		{
			request.addParam("source_2", source_2);
		}
        
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.addParam("userId", user.getUid());
        
        String ytid = AccountManager.getInstance().getYtid();
        if(ytid == null || "".equals(ytid))
		{
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logRecharge(user.getUid(), request);
        
        // resultType "2" tracks a payment, using rechargeType as the type and the recharge value
        // as the amount.
        if (resultType.equals("2"))
        {
        	user.getUid();
        	EventTracker.trackPayment(rechargeType, recharge, orderID);
        }
    }
	
	/**
	 * APPsource上报接口。
	 * 
	 */
	public static void reportAppSource (String source) {
		
		// Reports the caller's source string with the current user's uid and ytid.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.APP_SOURCE_LOG_URL, "POST");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion()+"");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if(!(AccountManager.getInstance().getImei()+"").equals("")) 
		{
        	request.addParam("imei",AccountManager.getInstance().getImei());
		}
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        
        if(!(AccountManager.getInstance().getProvidersName()+"").equals("")) 
		{
        	request.addParam("operator", AccountManager.getInstance().getProvidersName());
        }
        
        if(AccountManager.getInstance().isSingleGame()) 
		{
        	request.addParam("typeofgame", "1");
        }
        
        request.addParam("timestamp",String.valueOf(System.currentTimeMillis()/1000));
        request.addParam("uid", AccountManager.getInstance().getCurrentUser().getUid());
        
        String ytid = AccountManager.getInstance().getYtid();
        if(ytid == null || "".equals(ytid)) 
		{
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        // sguid and source come after ytid here. Only the keys themselves are read back from the
        // request, so their position in the code has no effect that is visible here.
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        request.addParam("source", source);
        
        httpClient.sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logAppSource(request);
    }
	
	/**
	 * 入口管道状况上报接口。
	 * 
	 */
	public static void reportEntryTypes (String resultTypes) {
		
		// Reports which entry and payment channels were used, together with the caller's
		// resultTypes.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.ENTRY_TYPES_LOG_URL, "POST");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if(!(AccountManager.getInstance().getImei()+"").equals("")) 
		{
		    request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if(!(AccountManager.getInstance().getProvidersName()+"").equals("")) 
		{
		    request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("timestamp", String.valueOf(System.currentTimeMillis()/1000));
		
		if(AccountManager.getInstance().isSingleGame()) 
		{
			request.addParam("typeofgame", "1");
		}
		
		request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
		
		String ytid = AccountManager.getInstance().getYtid();
		
        if(ytid == null || "".equals(ytid)) 
		{
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        // The values are mapped crosswise: an entry type of "0" is sent as entrytypes "2" and
        // anything else as "1". A payment type of "0" is sent as paymenttypes "1" and anything
        // else as "2". Both getters must return non-null.
        if (AccountManager.getInstance().getEntryType().equals("0")) 
		{
        	request.addParam("entrytypes", "2");
        } else 
        {
        	request.addParam("entrytypes", "1");
        }
        
        if(AccountManager.getInstance().getPaymentType().equals("0")) 
		{
        	request.addParam("paymenttypes", "1");
        } else  
        {
        	request.addParam("paymenttypes", "2");
        }
        
        request.addParam("resulttypes", resultTypes);
        httpClient.sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logEntryTypes(request);
	}
	
	/**
	 * 视频播放上报接口。
	 * 
	 */
	public static void reportMediaUsage (String type, String size, String time, String videoLast) {
		
		// Reports video playback. Which optional fields are sent depends on type.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.MEDIA_LOG_URL, "POST");
        request.addParam("gameid", AccountManager.getInstance().getGameId());
        request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
        request.addParam("guid", AccountManager.getInstance().getGuid());
        
        if (!(AccountManager.getInstance().getImei()+"").equals("")) 
		{
            request.addParam("imei", AccountManager.getInstance().getImei());
        }
        
        request.addParam("mac", AccountManager.getInstance().getMac());
        request.addParam("network", NetworkUtil.getNetworkType());
        
        if (!(AccountManager.getInstance().getProvidersName()+"").equals("")) 
		{
        	request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
        
        // size, and time below, are sent only when type is "4". videolast is sent only when type
        // is "2".
        if ("4".equals(type)) 
		{
        	request.addParam("size", size);
        }
        
        request.addParam("sguid", AccountManager.getInstance().getSguid());
        
        if("4".equals(type)) 
		{
        	request.addParam("time", time);
        }
        
        request.addParam("timestamp", String.valueOf(System.currentTimeMillis()/1000));
        request.addParam("type", type);
        
        if (AccountManager.getInstance().isSingleGame())
		{
			request.addParam("typeofgame", "1");
		}
        
        request.addParam("uid",AccountManager.getInstance().getCurrentUser().getUid());
        
        if ("2".equals(type)) 
		{
        	request.addParam("videolast", videoLast);
        }
        
        String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid)) 
		{
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logMedia(request);
	}
	
	/**
	 * 客户端按钮点击行为上报接口。
	 * 
	 */
	public static void reportClickEvent (String source, String eventsId, String click) {
		
		// Reports a button click with its source and event id. The uid comes from the saved user,
		// as in reportPageView.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.CLICK_LOG_URL, "POST");
	        
		request.addParam("click", click);
	        
		// A null eventsId becomes "", so the eventsid key is always sent.
		if (eventsId == null || "".equals(eventsId))
		{
			eventsId = "";
		}
	        
		request.addParam("eventsid", eventsId);
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals(""))
		{
			request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("network", NetworkUtil.getNetworkType());
		 
		if (!(AccountManager.getInstance().getProvidersName()+"").equals(""))
		{
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("source", source);
		request.addParam("timestamp", String.valueOf(System.currentTimeMillis()/1000));
		
		if (AccountManager.getInstance().isSingleGame())
		{
	        request.addParam("typeofgame", "1");
		}
	    
		// An empty uid is left out; a null uid is still added.
		String uid = AccountManager.getInstance().getSavedUser().getUid();
		if (!"".equals(uid))
		{
			request.addParam("uid", uid);
		}
		
		String ytid = AccountManager.getInstance().getYtid();
		if (ytid == null || "".equals(ytid))
		{
			request.addParam("ytid", "");
		} else {
			request.addParam("ytid", ytid);
		}
		
		httpClient.sendRequest(request, null);
		
		AnalyticsReporter.getInstance().logClick(request);
	}

	/**
	 * 上报设备动作。
	 * 
	 */
	public final void submitFeedback (String type) {
		
		// Posts a device action to FEEDBACK_HOST. Token, app type and sign come from
		// AccountManager, and the outcome is only logged.
		HttpRequest request = new HttpRequest(SdkConfig.FEEDBACK_HOST + "/collect-api/v1/guid_devices", "POST");
		request.addParam("token", AccountManager.getInstance().getToken());
		request.addParam("app", AccountManager.getInstance().getAppType());
		request.addParam("pid", "YOUR_PID");
		request.addParam("platform", "3");
		request.addParam("version", SdkConfig.getSDKVersion());
		// The guid key here carries the sguid value. user_id comes from the current user.
		request.addParam("guid", AccountManager.getInstance().getSguid());
		request.addParam("action", type);
		request.addParam("user_id", AccountManager.getInstance().getCurrentUser().getUid());
		request.addParam("payload_type", "1");
		request.addParam("qos", "1");
		request.addParam("sign", AccountManager.getInstance().getDeviceSign());
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {
				
				String jsonData = httpClient.getDataString();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					String status = jsonObject.getString("status");
					
					// Only the exact status "success" logs the received message. Any other status,
					// and any parse error, is logged differently, and nothing is returned to the
					// caller.
					if ("success".equals(status)) {
						Logger.debug("pack&ver", "发送成功，接收成功");
					} else {
						Logger.debug("pack&ver","发送成功，接收失败");
					}
				} catch (JSONException e) {
					Logger.debug("pack&ver","发送成功，接收错误");
				}
			}

			@Override
			public void onFailed(String message) {
				Logger.debug("pack&ver", "发送失败");
			}
        });
    }

	/**
	 * 拉取意见反馈回复。
	 * 
	 */
	public final void fetchFeedbackReplies () {
		
		// The feedback id forms part of the URL path. The reply body is never read; only success
		// or failure is logged.
		HttpRequest request = new HttpRequest(SdkConfig.FEEDBACK_HOST + "/feedback/recv/" + AccountManager.getInstance().getFeedbackId(), "GET");
		request.addParam("pid", "YOUR_PID");
		request.addParam("app", AccountManager.getInstance().getAppType());
		request.addParam("ver", SdkConfig.getSDKVersion());
		request.addParam("platform", "3");
		request.addParam("guid", AccountManager.getInstance().getSguid());
		request.addParam("token", AccountManager.getInstance().getToken());
		request.addParam("sign", AccountManager.getInstance().getFeedbackSign());
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {				
				Logger.debug("pack&ver", "发送成功");
			}

			@Override
			public void onFailed(String message) {
				Logger.debug("pack&ver", "发送失败");
			}
        });
	}
	
	/**
	 * 检查意见反馈是否有效。
	 * 
	 */
	private void checkFeedbackActive (final YKCallBack callback, int retryTimes) {
		
		// Checks the feedback session through its id in the path. Its callback reports only
		// whether an HTTP response arrived.
		HttpRequest request = new HttpRequest(SdkConfig.FEEDBACK_HOST + "/feedback/active/" + AccountManager.getInstance().getFeedbackId(), "GET");
		request.addParam("pid", "YOUR_PID");
		request.addParam("app", AccountManager.getInstance().getAppType());
		request.addParam("platform", "3");
		request.addParam("ver", SdkConfig.getSDKVersion());
		request.addParam("guid", AccountManager.getInstance().getSguid());
		request.addParam("token", AccountManager.getInstance().getToken());
		
		// try is added only for retryTimes above zero, so a first attempt with 0 sends no try key.
		if (retryTimes > 0) 
		{
			request.addParam("try", retryTimes+"");
		}
		
		request.addParam("sign", AccountManager.getInstance().getFeedbackSign());
		
		HttpClient httpClient = new HttpClient();
        httpClient.sendRequest(request, new HttpCallback.ResponseListener() {


			@Override
			public void onResponse(HttpClient httpClient) {				
				// Any response, whatever its body, becomes onSuccess(null).
				callback.onSuccess(null);
			}

			@Override
			public void onFailed(String message) {
				callback.onFailed(message);
			}
        });
	}
	
	/**
	 * 消息上报送达反馈接口。
	 * 
	 */
	public static void reportMessageReceived (String messageId, String sendTime) {
		
		// Reports that a message arrived, with the message id and the caller's sendTime. The
		// receive time is taken from the device.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.MESSAGE_RECEIVED_LOG_URL, "POST");
		
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		 
		if (!(AccountManager.getInstance().getImei()+"").equals(""))
		{
		    request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		request.addParam("messageid", messageId);
		request.addParam("network", NetworkUtil.getNetworkType());
		 
		if (!(AccountManager.getInstance().getProvidersName()+"").equals(""))
		{
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		// receivetime is the device's local time formatted as yyyy-MM-dd_HH:mm:ss, with an
		// underscore between date and time. The class-level SuppressLint silences lint's warning
		// about SimpleDateFormat without an explicit Locale.
		request.addParam("receivetime", new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date()));
		request.addParam("sendtime", sendTime);
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("timestamp", String.valueOf(System.currentTimeMillis()/1000));
		
		// A null uid is sent as "", while an empty uid is passed through as it is.
		String uid = AccountManager.getInstance().getCurrentUser().getUid();
		if (uid != null)
		{
			request.addParam("uid",uid);
		} else {
			request.addParam("uid", "");
		}
		
		String ytid = AccountManager.getInstance().getYtid();
        if(ytid == null || "".equals(ytid)) 
		{
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logMessageReceived(request);
    }
	
	/**
	 * 消息处理结果上报接口。
	 * 
	 */
	public static void reportMessageResult (AppInfo appInfo, int resultType) {
		
		// Reports how a message was handled. resultType is an int supplied by the caller.
		HttpClient httpClient = new HttpClient();
		HttpRequest request = new HttpRequest(SdkConfig.MESSAGE_RESULT_LOG_URL, "POST");
		request.addParam("gameid", AccountManager.getInstance().getGameId());
		request.addParam("gamever", AccountManager.getInstance().getGameVersion() + "");
		request.addParam("guid", AccountManager.getInstance().getGuid());
		
		if (!(AccountManager.getInstance().getImei()+"").equals(""))
		{
		    request.addParam("imei", AccountManager.getInstance().getImei());
		}
		
		request.addParam("mac", AccountManager.getInstance().getMac());
		
		// A null appInfo sends messageid "" and messagetype "0", so both keys are always present.
		if (appInfo != null)
		{
			request.addParam("messageid", appInfo.getMessageId());
			request.addParam("messagetype", appInfo.getMessageType());
		} else {
			request.addParam("messageid", "");
			request.addParam("messagetype", "0");
		}
		
		// The int result is turned into text by appending "", so 3 is sent as "3".
		request.addParam("resulttype", resultType+"");
		request.addParam("network", NetworkUtil.getNetworkType());
		
		if (!(AccountManager.getInstance().getProvidersName()+"").equals(""))
		{
			request.addParam("operator", AccountManager.getInstance().getProvidersName());
		}
		
		request.addParam("sguid", AccountManager.getInstance().getSguid());
		request.addParam("timestamp", String.valueOf(System.currentTimeMillis()/1000));
		
		// A null uid becomes "", the same rule as in reportMessageReceived.
		String uid = AccountManager.getInstance().getCurrentUser().getUid();
		if (uid != null)
		{
			request.addParam("uid", uid);
		} else 
		{
			request.addParam("uid", "");
		}
		
		String ytid = AccountManager.getInstance().getYtid();
        if (ytid == null || "".equals(ytid))
		{
        	request.addParam("ytid", "");
        } else {
        	request.addParam("ytid", ytid);
        }
        
        httpClient.sendRequest(request, null);
        
        AnalyticsReporter.getInstance().logMessageResult(request);
    }
}
