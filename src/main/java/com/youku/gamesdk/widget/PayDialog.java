/*
 * Shows a checkout window for a purchase or a direct top-up, lets the user pick a payment channel
 * and, for game cards, a card type and face value, then places an order and hands the returned
 * token to the matching channel flow. show() builds the window from the server-provided channel
 * list and picks a default channel; row listeners only change currentChannel and redraw, and
 * PayButtonClickListener places the order whose callback feeds handlePayResult. Alipay reports
 * back through a Handler, the two WeChat paths and the web page through broadcast receivers
 * registered just before launch, and operator billing through a callback. Every success branch
 * runs checkDailyBind, which ends in showRebateOrFinish and finishPayment, the one method that
 * reports to the caller's callback, unregisters receivers and closes the windows this class
 * opened.
 */
package com.youku.gamesdk.widget;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.pay.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.youku.gamesdk.act.AccountExpiredHandler;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.data.BalanceBean;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.PayProduct;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.YKPayBean;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.lib.SdkConfig;
import com.youku.gamesdk.memfloat.FloatService;
import com.youku.gamesdk.memfloat.NotifyBar;
import com.youku.gamesdk.operatorpay.OperatorPayActivity;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.orderlist.OrderListDialog;
import com.youku.gamesdk.util.JsonUtil;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;
import com.zb.feecharge.FeeChargeManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the item-selected listener of the denomination spinner. The Dialog window of this
 * class is never shown: show() below does not call the superclass and instead displays a separate
 * SafeDialog kept in payDialog, so all dismissal goes through that field.
 */
public final class PayDialog extends Dialog implements AdapterView.OnItemSelectedListener{ 
	
	//各种渠道支付的分支ID
	private String channelCode = "9";
	/**
	 * These three are replaced in loadChannelData by entries of the parsed denomination map and
	 * become null when the server sends no data for that card type.
	 */
	private PayProduct type2Options = new PayProduct(); //卡类型2的数据
	private PayProduct type1Options = new PayProduct(); //卡类型1的数据
	private PayProduct type3Options = new PayProduct(); //卡类型3的数据
	/**
	 * Points at whichever of the three option sets matches denomType; it is null when that type is
	 * missing, and onItemSelected reads its product list by position.
	 */
	PayProduct selectedOptions = new PayProduct();
	//注册广播
	TenPayReceiver tenPayReceiver;
	WxPayReceiver wxPayReceiver;
	
	/**
	 * Decides whether channel 110 (mobile balance) can be offered; show() and the visibility
	 * helpers hide that row when this is false.
	 */
	private Boolean hasMobileBalance = false; //是否提供话费余额支付选项
	/**
	 * Read by the loading dialog's back-key handler: the loading screen can be dismissed with back
	 * only while this is true. startLoading sets it and CountdownTimer.onFinish turns it back on.
	 */
	Boolean canSkipWait = true; //计时结束后可跳过loading状态
	/**
	 * Chooses between the top-up order APIs and the purchase APIs in the pay button handler, and
	 * hides the WeChat, mobile-balance and bean rows when true.
	 */
	Boolean isRecharge = false; //是否是直接充值，true是通道充值，false是支付
	/**
	 * Set only in showRebateOrFinish and cleared in showPayError; finishPayment uses it to choose
	 * between onSuccess and onFailed on the caller's callback.
	 */
	private Boolean paySuccess = false; //是否成功了
	/**
	 * This first timer is never started here; startLoading replaces it with a 15-second one on
	 * every pay click.
	 */
	private CountdownTimer countdownTimer = new CountdownTimer(1500, 1500);
	/**
	 * Failure reason given to the caller whenever finishPayment runs without a recorded success,
	 * including after a failed payment followed by closing the window.
	 */
	private String cancelText = "操作取消";
	
	/**
	 * The channel codes this class branches on are "100", "102", "118", "110", "105", "104", "12"
	 * and "999"; updateChannelView and handlePayResult each key on these exact strings.
	 */
	private String currentChannel = "100"; //当前选中的支付方式，默认是支付宝
	/**
	 * Card type "1", "2" or "3"; loadChannelData may move it to a type that has data before the
	 * spinner is built.
	 */
	private String denomType = "2"; //卡类型
	/**
	 * Searched by substring, e.g. contains("alipay"), so the order and separator of entries do not
	 * matter.
	 */
	private String channelList; //所有可以支付的方式
	private String denomJson; //所有可以充值的面额
	/**
	 * selectedDenom holds the spinner text; denomValue is that number times 100 as a string, or ""
	 * while the placeholder item is selected. Example: "50" gives denomValue "5000".
	 */
	private String selectedDenom = "0";
	private String denomValue = "0"; //所用面额
	
	/**
	 * The window actually shown; the class's own Dialog is only a holder.
	 */
	private SafeDialog payDialog;
	/**
	 * Created by startLoading on the first pay click and null before that, which is why every use
	 * checks for null and isShowing().
	 */
	LoadingDialog loadingDialog;
	private LinearLayout rootView;
	
	Activity activity;
	/**
	 * Its amount string is divided by 100 for display and for operator billing, and passed as-is
	 * in every payment record.
	 */
	YKPayBean payBean;
	private YKCallBack payCallback;

	//主界面选择行
	private RelativeLayout alipayRow;
	private RelativeLayout weixinRow;
	private RelativeLayout ykWxRow;
	private RelativeLayout balanceRow;
	private RelativeLayout unionRow;
	private RelativeLayout tenPayRow;
	private RelativeLayout cardRow;
	private RelativeLayout beanRow;
	//公共部分
	private ImageView closeButton;
	private ImageView helpButton;
	private RelativeLayout mainContent;
	private LinearLayout balanceInfoRow;
	private LinearLayout cardInfoRow;
	private LinearLayout beanInfoRow;
	private LinearLayout detailLayout;
	//卡充值面额选择
	private LinearLayout type2Row;
	private LinearLayout type1Row;
	private LinearLayout type3Row;
	private TextView channelTitleView;
	private TextView agreementView;
	private Spinner amountSpinner;
	private EditText cardNumberInput;
	private EditText cardPasswordInput;
	/**
	 * Exact lengths the card number and password must have, set per card type in
	 * setupDenominationSpinner; inputs of any other length are rejected before a request is made.
	 */
	private int cardNumberLength;
	private int cardPasswordLength;
	private RelativeLayout cardPanel;
	//图标
	private ImageView defaultIcon;
	private ImageView alipayIcon;
	private ImageView weixinIcon;
	private ImageView weixinBackupIcon;
	private ImageView balanceIcon;
	private ImageView unionIcon;
	private ImageView tenPayIcon;
	private ImageView cardIcon;
	private ImageView beanIcon;
	//用户信息
	private LinearLayout userInfoLayout;
	private TextView payAmountView;
	private TextView userNameView;
	private TextView productNameView;
	private TextView payDescView;
	//优酷豆充值
	TextView beanHintView;
	TextView smsButton;
	private TextView payButton;
	private TextView detailButton;
	//业务参数
	private float payAmount;
	private String productName = "";
	/**
	 * Filled from the trade_id of an order reply; it stays "" until then, so records sent before a
	 * reply carry an empty id.
	 */
	String orderId = "";
	User user;
	//微信
	private IWXAPI wxApi;
	/**
	 * Recreated on every showExitConfirm call; finishPayment dismisses the latest one.
	 */
	SafeDialog exitDialog;
	
	/**
	 * Handles the pay button: guards against double taps, starts the loading screen, then picks an
	 * order API from isRecharge and currentChannel, with one shared callback for all of them.
	 */
	final class PayButtonClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		
		@Override
		public void onClick(View v) {
			// 防止快速点击
			if(NetworkUtil.isFastDoubleClick()){
				return;
			}
			
			// The loading screen appears before any validation, so each early exit below must
			// dismiss loadingDialog itself or it would stay on screen.
			startLoading();
			
			//下单回调
			YKCallBack bk = new YKCallBack() {
				public void onSuccess(Bean bean) {
					owner.handlePayResult(bean);
				}

				public void onFailed(String failReason) {
					// A null reason cannot be compared, so it is shown as a generic error;
					// showPayError also dismisses the loading screen in that case.
					if(failReason == null) {
						owner.showPayError("返回值错误");
					}
					else {
						// Only the bean and card channels send a failure record here; the other
						// channels report their outcomes inside their own flows.
						if(owner.currentChannel.equals("999")) {
							SdkApiClient.getInstance().submitPaymentRecord(owner.isRecharge, owner.user, "6", "3", owner.payBean.getAmount(), owner.orderId);
						}
						else if(owner.currentChannel.equals("12")) {
							SdkApiClient.getInstance().submitRecharge(owner.isRecharge, owner.user, owner.channelCode, "3", owner.denomValue, owner.payBean.getAmount(), owner.orderId);
						}
						
						// The exact text "login first" signals an expired session and shows the
						// account-expired toast instead of the reason itself.
						if(failReason.equals("login first")) {
							AccountExpiredHandler.showAccountExpiredToast(owner.activity);
						}
						else {
							owner.showPayError(failReason);
						}
						if(owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
							owner.loadingDialog.dismiss();
						}
					}
				}
			};
			
			//充值
			if(owner.isRecharge) {
				//卡充值
				if(owner.currentChannel.equals("12")) {
					// "" means the spinner still shows its placeholder item, see onItemSelected.
					if(owner.denomValue.equals("")) {
						if(owner.loadingDialog != null && owner.loadingDialog.isShowing()) {owner.loadingDialog.dismiss();}
						Toast.makeText(owner.activity, "请选择充值卡面额！", Toast.LENGTH_LONG).show();
					}
					else {
						// Both inputs must match the exact lengths for the selected card type.
						// Example: with type "2" a 17-character number and an 18-character
						// password pass, while a 16-character number is rejected here without a
						// request.
						if(owner.cardNumberInput.getText().toString().length() == owner.cardNumberLength && owner.cardPasswordInput.getText().toString().length() == owner.cardPasswordLength) {
							// The top-up record is sent with an empty amount, while the purchase
							// branch further down passes the bean amount. The pay URL is the
							// option's base URL with the spinner text appended, e.g. base plus
							// "50".
							SdkApiClient.getInstance().submitRecharge(owner.isRecharge, owner.user, owner.channelCode, "1", owner.denomValue, "", owner.orderId);
							// In this branch isRecharge is true, so the third argument is always
							// "0".
							SdkApiClient.getInstance().submitCardPaymentByString(owner.currentChannel, owner.denomValue, (owner.isRecharge ? "0":"1"), owner.selectedOptions.getPayUrl() + owner.selectedDenom,
									owner.cardNumberInput.getText().toString(), owner.denomType, owner.cardPasswordInput.getText().toString(), bk);
						}
						else {
							if(owner.loadingDialog != null && owner.loadingDialog.isShowing()) {owner.loadingDialog.dismiss();}
							Toast.makeText(owner.activity, "充值卡位数有误，请重核对后提交！", Toast.LENGTH_LONG).show();
						}
					}
				}
				else {
					SdkApiClient.getInstance().createInpourOrder(owner.currentChannel, owner.payBean.getAmount(), bk);
				}
			}
			//支付
			else {
				// Channel 110 needs the operator SDK initialised once per process; the flag is
				// cleared before the call, so a throwing init is not attempted again.
				if(owner.currentChannel.equals("110")) {
					if(SdkConfig.needCuccInit) {
						try{
							SdkConfig.needCuccInit = false;
							FeeChargeManager.getInstance().feeCharge_CuccInit(owner.activity, "优酷游戏");
						}
						catch(Exception e) {
							e.printStackTrace();
							Logger.verboseDefault("联通的打印信息，不影响");
						}
					}
					
					// In no-login mode there is no server order: billing goes straight to the
					// operator with an empty token.
					if(AccountManager.getInstance().isNoLoginMode()) {
						// With no internet and operator type "3", Wi-Fi settings are opened and
						// the attempt ends here; the user has to tap pay again after connecting.
						if(!NetworkUtil.hasInternet(owner.activity)&&AccountManager.getInstance().getOperatorType().equals("3")) {
							Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
							owner.activity.startActivity(intent);

							Toast.makeText(owner.activity, "需要联网后进行支付！", Toast.LENGTH_LONG).show();
							if(owner.loadingDialog != null && owner.loadingDialog.isShowing()) {owner.loadingDialog.dismiss();}
						}
						else {
							// The Handler is bound to the looper of the calling thread, so the
							// record and operator billing run on it about 500 ms later.
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									//上报，订单信息
									SdkApiClient.getInstance().submitPaymentRecord(owner.isRecharge, owner.user, "3", "1", owner.payBean.getAmount(), "");
									owner.payByOperator("");
								}
							}, 500);
						}
					}
					else {
						// The logged-in reply reaches handlePayResult, whose 110 branch passes the
						// returned token to payByOperator.
						SdkApiClient.getInstance().createOrder(owner.payBean, bk);
					}
				}
				//卡支付
				else if(owner.currentChannel.equals("12")) {
					if(owner.denomValue.equals("")) {
						if(owner.loadingDialog != null && owner.loadingDialog.isShowing()) {owner.loadingDialog.dismiss();}
						Toast.makeText(owner.activity, "请选择充值卡面额！", Toast.LENGTH_LONG).show();
					}
					else {
						//在这里判断一下位数是否符合
						if(owner.cardNumberInput.getText().toString().length() == owner.cardNumberLength && owner.cardPasswordInput.getText().toString().length() == owner.cardPasswordLength) {
							SdkApiClient.getInstance().submitRecharge(owner.isRecharge, owner.user, owner.channelCode, "1", owner.denomValue, owner.payBean.getAmount(), owner.orderId);
							// Built as the option's base URL followed by the chosen face value,
							// e.g. base plus "100".
							String payUrl = owner.selectedOptions.getPayUrl() + owner.selectedDenom;
							SdkApiClient.getInstance().submitCardPayment(owner.currentChannel, owner.denomValue,
									(owner.isRecharge ? "0":"1"), payUrl,
									owner.cardNumberInput.getText().toString(), 
									owner.denomType,
									owner.cardPasswordInput.getText().toString(),
									owner.payBean, bk);
						}
						else {
							if(owner.loadingDialog != null && owner.loadingDialog.isShowing()) {owner.loadingDialog.dismiss();}
							Toast.makeText(owner.activity, "充值卡位数有误，请重核对后提交！", Toast.LENGTH_LONG).show();
						}
					}
				}
				else if(owner.currentChannel.equals("999")) {
					SdkApiClient.getInstance().submitPaymentRecord(owner.isRecharge, owner.user, "6", "1", owner.payBean.getAmount(), owner.orderId);
					SdkApiClient.getInstance().createChannelPayOrder(owner.currentChannel, owner.payBean, bk);
				}
				else {
					SdkApiClient.getInstance().createChannelPayOrder(owner.currentChannel, owner.payBean, bk);
				}
			}
		}
	}
	//PayAmountView的回调
	private YKCallBack payResultCallback = new YKCallBack() {

		public void onSuccess(Bean bean) {
			requestSmsCode();
			currentChannel = "999";
			updateChannelView();
			Toast.makeText(activity, "操作成功", 2000).show();
		}
		
		public void onFailed(String failReason) {
			Toast.makeText(activity, failReason, 2000).show();
		}
	};

	/**
	 * SdkConfig.isRecharging is set here for top-ups and cleared only in finishPayment, so a
	 * window that is never finished leaves the flag set.
	 */
	public PayDialog(Activity act, YKPayBean pay, YKCallBack pCallback, Boolean hasMobBal, Boolean recharge) {
		super(act);
		
		activity = act;
		payBean = pay;
		payCallback = pCallback;
		hasMobileBalance = hasMobBal;
		isRecharge = recharge;
		SdkConfig.isRecharging = recharge;
	}


	
	/**
	 * Receives the result of the WeChat payment launched through the external client in
	 * startWxPayActivity (channel 118).
	 */
	final class WxPayReceiver extends BroadcastReceiver {
		
		private PayDialog owner = PayDialog.this;
		
		
		public void onReceive(final Context context, Intent intent) {
			Logger.verboseDefault("微信广播");
			
            // The receiver unregisters itself first and brings this task to the front, so only one
            // broadcast is handled even if a later check below returns early.
            try {
                if (wxPayReceiver != null) {
                	owner.bringAppToFront();
                    owner.activity.unregisterReceiver(wxPayReceiver);
                    wxPayReceiver = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
    		// Returns after unregistering, so a broadcast arriving within the double-tap window is
    		// dropped for good.
    		if(NetworkUtil.isFastDoubleClick()){
    			return;
    		}
    		
            synchronized (this) {
				// A missing errCode defaults to 99, which falls into the failure branch below.
				boolean wasRecharge = intent.getBooleanExtra("isRecharge", false);
				int errCode = intent.getIntExtra("errCode", 99);
				String errStr = intent.getStringExtra("errStr");
				String appid = intent.getStringExtra("appid");
				// Broadcasts carrying a missing or different app id are ignored;
				// startWxPayActivity sends this app's id as the "appid" extra for this comparison.
				if (appid == null || !appid.equals(AccountManager.getInstance().getAppId())) {
					return;
				}
				intent.getStringExtra("extra");
				Logger.verboseDefault("wasRecharge==" + wasRecharge);
				Logger.verboseDefault("errCode==" + errCode);
				Logger.verboseDefault("errStr==" + errStr);
				Logger.verboseDefault("appid==" + appid);

				try {
					// Only errCode 0 counts as success; checkDailyBind then ends in finishPayment.
					if (errCode == 0) {
						owner.checkDailyBind();

						// 通知成功
						SdkApiClient.getInstance().submitPaymentRecord(owner.isRecharge, owner.user, "12", "2", owner.payBean.getAmount(), owner.orderId);

					} else {
						owner.showPayError("支付失败");
						SdkApiClient.getInstance().submitPaymentRecord(owner.isRecharge, owner.user, "12", "3", owner.payBean.getAmount(), owner.orderId);
					}
				} catch (Exception e) {
					e.printStackTrace();
					owner.showPayError("支付失败");
				}
			}
			
		}
	}
	

	/**
	 * Registered by both startTenPayWebView (channel 104) and startWxSdkPay (channel 102), so the
	 * records below are chosen by currentChannel.
	 */
	final class TenPayReceiver  extends BroadcastReceiver {
		private PayDialog owner = PayDialog.this;
		
		
		public void onReceive(final Context context, Intent intent) {
			Logger.verboseDefault("财付通广播");
			
    		if(NetworkUtil.isFastDoubleClick()){
    			return;
    		}
    		
			synchronized (this) {
				// A null "isSuccess" extra makes the equals call below throw; the catch then shows
				// the generic failure toast.
				String msg = intent.getStringExtra("isSuccess");
				Boolean wasRecharge = intent.getBooleanExtra("isRecharge", false);

				try {
					// A broadcast whose top-up flag differs from this window's is ignored, though
					// the receiver is still unregistered afterwards.
					if(wasRecharge == owner.isRecharge) {
						// Success is recognised only by exact equality with the success text; any
						// other text is shown to the user as the error.
						if (msg.equals("支付成功")) {
							owner.checkDailyBind();
							
							// Only channels 104 and 102 send records; any other current channel
							// completes without one.
							if (currentChannel.equals("104")) {
								SdkApiClient.getInstance().submitPaymentRecord(owner.isRecharge, owner.user, "5", "2", owner.payBean.getAmount(), owner.orderId);
							}
							else if(currentChannel.equals("102")) {
								SdkApiClient.getInstance().submitPaymentRecord(owner.isRecharge, owner.user, "2", "2", owner.payBean.getAmount(), owner.orderId);

							}
						}
						else {
							owner.showPayError(msg);
							if (currentChannel.equals("104")) {
								SdkApiClient.getInstance().submitPaymentRecord(owner.isRecharge, owner.user, "5", "3", owner.payBean.getAmount(), owner.orderId);
								
							}
							else if(currentChannel.equals("102")) {
								SdkApiClient.getInstance().submitPaymentRecord(owner.isRecharge, owner.user, "2", "3", owner.payBean.getAmount(), owner.orderId);
								
							}
						}
					}
				}
				catch (Exception e) {
					owner.showPayError("支付失败");
				}
			}
			
            // Unlike WxPayReceiver this receiver unregisters after handling, and the double-tap
            // return above skips this step, leaving it registered until finishPayment.
            try {
                if (tenPayReceiver != null) {
                    owner.activity.unregisterReceiver(tenPayReceiver);
                    tenPayReceiver = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	}
	
	/**
	 * Counts down once with no per-tick work; its only effect is making the loading screen
	 * dismissable with the back key after the time runs out.
	 */
	final class CountdownTimer extends CountDownTimer {
		private PayDialog owner = PayDialog.this;
		
		public CountdownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish() {
			owner.canSkipWait = true;
		}

		public void onTick(long millisUntilFinished) {}
	}
	
	final class HelpClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		
		public void onClick(View v) {
			owner.showHelpPopup(helpButton);
		}
	}
	
	/**
	 * Each channel row listener only stores its code and redraws; no request is made until the pay
	 * button is tapped.
	 */
	final class BalanceClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;

		public void onClick(View v) {
			owner.currentChannel = "110";
			owner.updateChannelView();
		}
	}

	final class CardClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;

		public void onClick(View v) {
			owner.currentChannel = "12";
			owner.updateChannelView();
		}
	}

	final class UnionClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;

		public void onClick(View v) {
			owner.currentChannel = "105";
			owner.updateChannelView();
		}
	}

	final class WeixinClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;

		public void onClick(View v) {
			owner.currentChannel = "102";
			owner.updateChannelView();
		}
	}

	final class YkWxClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;

		public void onClick(View v) {
			owner.currentChannel = "118";
			owner.updateChannelView();
		}
	}

	final class TenPayClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;

		public void onClick(View v) {
			owner.currentChannel = "104";
			owner.updateChannelView();
		}
	}

	/**
	 * The bean channel also refreshes the balance, which decides whether the pay button is
	 * enabled.
	 */
	final class YoukuBeanClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		
		public void onClick(View v) {
			owner.requestSmsCode();
			owner.currentChannel = "999";
			owner.updateChannelView();
		}
	}
	
	/**
	 * Each card type listener sets denomType and rebuilds the spinner, which also changes
	 * channelCode and the required card number and password lengths.
	 */
	final class Type2ClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		
		public void onClick(View v) {
			owner.denomType = "2";
			owner.setupDenominationSpinner();
		}
	}

	final class Type1ClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		
		public void onClick(View v) {
			owner.denomType = "1";
			owner.setupDenominationSpinner();
		}
	}
	
	final class Type3ClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		
		public void onClick(View v) {
			owner.denomType = "3";
			owner.setupDenominationSpinner();
		}
	}

	/**
	 * The close icon behaves like the back key: both go through showExitConfirm.
	 */
	final class CloseClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		public void onClick(View v) {
			owner.showExitConfirm();
		}
	}

	final class AlipayClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		
		public void onClick(View v) {
			owner.currentChannel = "100";
			owner.updateChannelView();
		}
	}
	
	/**
	 * Swaps the main area for the detail view; the next updateChannelView call restores the main
	 * area and hides the detail again.
	 */
	final class ToggleClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		
		public void onClick(View v) {
			owner.mainContent.setVisibility(View.GONE);
			owner.detailLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Tapping the retry text re-runs the balance query.
	 */
	final class RetryClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;

		public void onClick(View v) {
			owner.requestSmsCode();
		}
	}

	/**
	 * Opens the agreement page in the in-app web activity; launch errors are only printed.
	 */
	final class OpenWebClickListener implements View.OnClickListener {
		private PayDialog owner = PayDialog.this;
		
		public void onClick(View v) {
			try {
				Intent intent = new Intent(owner.activity, WebViewActivity.class);
				intent.putExtra("url", SdkConfig.agreementUrl);
				owner.activity.startActivity(intent);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//每日绑定的回调
	private YKCallBack bindCallback = new YKCallBack() {

		@Override
		public void onFailed(String pFailReason) {
			showRebateOrFinish();
		}

		@Override
		public void onSuccess(Bean pBean) {
			showRebateOrFinish();
		}
	};
	

	/**
	 * Filled from the order reply in handlePayResult and read in showRebateOrFinish; they keep
	 * their "" defaults when the reply lacks them, which counts as "no".
	 */
	private String hasRebate = ""; //是否有返点
	private String rebateTitle = "";
	private String rebateMsg = "";
	private String hasConvert = ""; //是否有兑换信息
	private String convertTitle = "";
	private String convertMsg = "";
	private String hasBonus = ""; //是否中奖
	private String bonusTitle = "";
	private String bonusMsg = "";
		
	/**
	 * Called on every successful payment; it starts an account bind at most once per calendar day
	 * and otherwise goes straight to showRebateOrFinish.
	 */
	final void checkDailyBind() {
		//充值成功之后，检查是否有自动绑定，绑定成功之后再关闭
		if (AccountManager.getInstance().isAutoBindEnabled()) {
			SharedPreferences sp = activity.getSharedPreferences("PREF_FILE_USER", Context.MODE_PRIVATE);
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式  
			String nowTime = dateFormat.format(new Date()); 
			String hasbindtime = sp.getString("PREF_FILE_HAS_BIND_TIME", "");
			// The stored value is compared with today's yyyy-MM-dd string, so any difference,
			// including a first run with no stored value, triggers a bind.
			if (!hasbindtime.equals(nowTime)) {
				NetworkUtil.bindAccount(activity, bindCallback, "3");

				// Today's date is saved as soon as the bind starts, before its result arrives, so
				// a second payment on the same day skips binding even if the first bind failed.
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("PREF_FILE_HAS_BIND_TIME", nowTime);
				editor.commit();
			}else {
				showRebateOrFinish();
			}
		}else{
			showRebateOrFinish();
		}
		
	}
	
	/**
	 * Marks the payment successful, reports the task state, optionally shows the rebate screen,
	 * then always closes through finishPayment.
	 */
	private void showRebateOrFinish() {
		paySuccess = true;
		NetworkUtil.notifyTaskState(activity, "pay");
		
		//充值优酷豆不处理返点
		if(!currentChannel.equals("999") && (hasRebate.equals("yes") || hasConvert.endsWith("yes") || hasBonus.equals("yes"))) {
			Intent intent = new Intent(activity, YKRebateActivity.class);
			intent.putExtra("hasRebate", hasRebate);
			intent.putExtra("rebateTitle", rebateTitle);
			intent.putExtra("rebateMsg", rebateMsg);
			intent.putExtra("hasBonus", hasBonus);
			intent.putExtra("bonusTitle", bonusTitle);
			intent.putExtra("bonusMsg", bonusMsg);
			intent.putExtra("hasConvert", hasConvert);
			intent.putExtra("convertTitle", convertTitle);
			intent.putExtra("convertMsg", convertMsg);
			activity.startActivity(intent);
			// Uses the enter and exit animations from the resource table for the rebate screen.
			activity.overridePendingTransition(ResourceIds.PhoneInfo.enterAnim, ResourceIds.PhoneInfo.exitAnim);
		}
		
		// Runs after the rebate screen is started, so the payment window closes behind it.
		finishPayment();
	}
	
	/**
	 * Builds the window, decides which channel rows are visible and which channel is preselected,
	 * fills in texts, wires the listeners and shows the SafeDialog; the steps are order-dependent.
	 */
	public final void show() {
		// 微信
		wxApi = WXAPIFactory.createWXAPI(activity, null);
		//从布局文件加载界面  
		LayoutInflater inflater = this.getLayoutInflater();
		rootView = (LinearLayout)inflater.inflate(BitmapCache.payDialogLayout, null);
		payDialog = new SafeDialog(activity, ResourceIds.StyleIds.payDialogStyle);

        //按空白处不能取消  
        payDialog.setCanceledOnTouchOutside(false);  
        
        // 设置布局  
        payDialog.setContentView(rootView);

		// The amount view gets payResultCallback, which switches to the bean channel when it
		// reports success.
		new PayAmountView(activity, rootView, payResultCallback ,loadingDialog);
		
		closeButton = (ImageView) rootView.findViewById(MessageListDialog.idClose);
		helpButton = (ImageView) rootView.findViewById(MessageListDialog.idHelp);
		mainContent = (RelativeLayout)rootView.findViewById(MessageListDialog.idMainContent);
		balanceInfoRow = (LinearLayout)rootView.findViewById(MessageListDialog.idBalanceInfo);
		cardInfoRow = (LinearLayout)rootView.findViewById(MessageListDialog.idCardInfo);
		defaultIcon = (ImageView)rootView.findViewById(MessageListDialog.idDefaultIcon);
		cardPanel = (RelativeLayout)rootView.findViewById(MessageListDialog.idCardPanel);

		//支付选择行
		alipayRow = (RelativeLayout)rootView.findViewById(MessageListDialog.idAlipayRow);
		weixinRow = (RelativeLayout)rootView.findViewById(MessageListDialog.idWeixinRow);
		ykWxRow = (RelativeLayout)rootView.findViewById(MessageListDialog.idYkWxRow);
		balanceRow = (RelativeLayout)rootView.findViewById(MessageListDialog.idBalanceRow);
		unionRow = (RelativeLayout)rootView.findViewById(MessageListDialog.idUnionRow);
		tenPayRow = (RelativeLayout)rootView.findViewById(MessageListDialog.idTenPayRow);
		cardRow = (RelativeLayout)rootView.findViewById(MessageListDialog.idCardRow);
		beanRow = (RelativeLayout)rootView.findViewById(MessageListDialog.idBeanRow);
		
		//图标
		alipayIcon = (ImageView)rootView.findViewById(MessageListDialog.idAlipayIcon);
		weixinIcon = (ImageView)rootView.findViewById(MessageListDialog.idWeixinIcon);
		weixinBackupIcon = (ImageView)rootView.findViewById(MessageListDialog.idYkWxIcon);
		balanceIcon = (ImageView)rootView.findViewById(MessageListDialog.idBalanceIcon);
		unionIcon = (ImageView)rootView.findViewById(MessageListDialog.idUnionIcon);
		tenPayIcon = (ImageView)rootView.findViewById(MessageListDialog.idTenPayIcon);
		cardIcon = (ImageView)rootView.findViewById(MessageListDialog.idCardIcon);
		beanIcon = (ImageView)rootView.findViewById(MessageListDialog.idBeanIcon);
		//卡的各种面额选择
		type2Row = (LinearLayout)rootView.findViewById(MessageListDialog.idCardType2);
		type1Row = (LinearLayout)rootView.findViewById(MessageListDialog.idCardType1);
		type3Row = (LinearLayout)rootView.findViewById(MessageListDialog.idCardType3);
		channelTitleView = (TextView)rootView.findViewById(MessageListDialog.idCardTitle);
		amountSpinner = (Spinner)rootView.findViewById(MessageListDialog.idAmountSpinner);
		cardNumberInput = (EditText)rootView.findViewById(MessageListDialog.idCardNumber);
		cardPasswordInput = (EditText)rootView.findViewById(MessageListDialog.idCardPassword);
		agreementView = (TextView)rootView.findViewById(MessageListDialog.idAgreement);
		//优酷豆隐藏的信息
		beanInfoRow = (LinearLayout)rootView.findViewById(MessageListDialog.idBeanInfo);
		detailLayout = (LinearLayout)rootView.findViewById(MessageListDialog.idDetail);
		beanHintView = (TextView)rootView.findViewById(MessageListDialog.idBeanHint);
		smsButton = (TextView)rootView.findViewById(MessageListDialog.idSmsButton);
		detailButton = (TextView)rootView.findViewById(MessageListDialog.idDetailButton);
		payButton = (TextView)rootView.findViewById(MessageListDialog.idPayButton);
		//用户信息
		payAmountView = (TextView)rootView.findViewById(MessageListDialog.idPayAmount);
		userInfoLayout = (LinearLayout)rootView.findViewById(MessageListDialog.idUserInfo);
		userNameView = (TextView)rootView.findViewById(MessageListDialog.idUserName);
		productNameView = (TextView)rootView.findViewById(MessageListDialog.idProductName);
		payDescView = (TextView)rootView.findViewById(MessageListDialog.idPayDesc);
		
		// Read once here; the visibility rules below test it by substring.
		channelList = AccountManager.getInstance().getPayChannels();
		
		//统一判断身份
		if(AccountManager.getInstance().isNoLoginMode()) {
			helpButton.setVisibility(View.INVISIBLE);
			userInfoLayout.setVisibility(View.GONE);
			user = new User();

			alipayRow.setVisibility(View.GONE);
			weixinRow.setVisibility(View.GONE);
			tenPayRow.setVisibility(View.GONE);
			cardRow.setVisibility(View.GONE);
			balanceRow.setVisibility(View.GONE);
			beanRow.setVisibility(View.GONE);
			//判断是否显示话费支付
			if(hasMobileBalance) {
				currentChannel = "110";
				balanceRow.setVisibility(View.VISIBLE);
			} else {
				tenPayRow.setVisibility(View.VISIBLE);
				currentChannel = "100";
				alipayRow.setVisibility(View.VISIBLE);
			}
			updateChannelView();
		}
		else {
			// Logged-in mode runs a fallback chain: each unsupported channel hides its row and, if
			// it was the default, hands the default to the next, in the order 100, 102, 118, 110,
			// 105, 104, 12, 999 and back to 100.
			user = AccountManager.getInstance().getUser(activity);

			//没有支付方式配置且不支持话费余额时，隐藏话费支付
			if (channelList.equals("") && !hasMobileBalance) {
				balanceRow.setVisibility(View.GONE);
			}

			//判断是否支持支付宝支付
			if (!channelList.contains("alipay")) {
				currentChannel = "102";
				alipayRow.setVisibility(View.GONE);
			}
			//判断是否支持微信、微信直充、话费支付
			if (!channelList.contains("weixinpay") || !wxApi.isWXAppInstalled() || isRecharge) {
				if (currentChannel == "102") {
					currentChannel = "118";
				}
				weixinRow.setVisibility(View.GONE);
			}
			if (!channelList.contains("ykwxpay") || !wxApi.isWXAppInstalled() || isRecharge) {
				if (currentChannel == "118") {
					currentChannel = "110";
				}
				ykWxRow.setVisibility(View.GONE);
			}
			if (!hasMobileBalance || isRecharge) {
				if (currentChannel == "110") {
					currentChannel = "105";
				}
				balanceRow.setVisibility(View.GONE);
			}
			//银联，先隐藏
			if (currentChannel == "105") {
				currentChannel = "104";
			}
			unionRow.setVisibility(View.GONE);
			if (!channelList.contains("TenPay")) {
				if (currentChannel == "104") {
					currentChannel = "12";
					cardRow.setVisibility(View.VISIBLE);
				}
				tenPayRow.setVisibility(View.GONE);
			}
			//游戏卡
			if(!channelList.contains("inpourcard")) {
				if (currentChannel == "12") {
					currentChannel = "999";
					beanRow.setVisibility(View.VISIBLE);
				}
				cardRow.setVisibility(View.GONE);
			}
			// The last step wraps back to 100 and makes the Alipay row visible again, even when
			// the list does not contain "alipay".
			if (!channelList.contains("jinbipay") || isRecharge) {
				if (currentChannel == "999") {
					currentChannel = "100";
					alipayRow.setVisibility(View.VISIBLE);
				}
				beanRow.setVisibility(View.GONE);
			}
			updateChannelView();
		}

		//界面数值加载
		try{
			// The amount is in hundredths, e.g. "1250" becomes 12.5. A non-numeric amount returns
			// before any listener is wired and before payDialog is shown, so nothing appears on
			// screen.
			payAmount = Float.parseFloat(payBean.getAmount()) / 100.0f;
		}
		catch(Exception e) {
			Toast.makeText(activity, "金额有误，请确认后重新购买！", Toast.LENGTH_LONG).show();
			return;
		}
		
		productName = payBean.getProductName();
		
		// Float formatting shows 12.5 as "¥12.5" and 10.0 as "¥10.0".
		payAmountView.setText("¥" + payAmount);
		userNameView.setText(user.getUserName());
		productNameView.setText(productName);
		payDescView.setText("业务名称：神腾支付。道具名称：" + productName);
		
		//监听  
		closeButton.setOnClickListener(new CloseClickListener());
		helpButton.setOnClickListener(new HelpClickListener());
		alipayRow.setOnClickListener(new AlipayClickListener());
		weixinRow.setOnClickListener(new WeixinClickListener());
		ykWxRow.setOnClickListener(new YkWxClickListener());
		balanceRow.setOnClickListener(new BalanceClickListener());
		unionRow.setOnClickListener(new UnionClickListener());
		tenPayRow.setOnClickListener(new TenPayClickListener());
		cardRow.setOnClickListener(new CardClickListener());
		beanRow.setOnClickListener(new YoukuBeanClickListener());
		type2Row.setOnClickListener(new Type2ClickListener());
		type1Row.setOnClickListener(new Type1ClickListener());
		type3Row.setOnClickListener(new Type3ClickListener());
		smsButton.setOnClickListener(new RetryClickListener());
		detailButton.setOnClickListener(new ToggleClickListener());
		agreementView.setOnClickListener(new OpenWebClickListener());
		payButton.setOnClickListener(new PayButtonClickListener());

		// Must run before setupDenominationSpinner: it fills the three option sets and may move
		// denomType to a card type that has data.
		loadChannelData();
		
		//判断哪些卡面额是可用的
		setupDenominationSpinner();
		
		//设置监听
		payDialog.show();
		payDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() <= 0) {
					showExitConfirm();
					return true;
				}
				return false;
			}
		});
		
		//支付时隐藏浮标
		if(!isRecharge) {
			FloatService.floatShown = false;
			SdkApiClient.getInstance().reportPageView("2");
		}
	}
	
	/**
	 * moveTaskToFront needs the REORDER_TASKS permission and brings this app back over the WeChat
	 * client after payment.
	 */
	private void bringAppToFront() {
        //将本应用的Activity提到当前任务的最前面
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.moveTaskToFront(activity.getTaskId(), 0);
	}
	
	/**
	 * Starts operator billing with an order token ("" in no-login mode); its callback either ends
	 * in checkDailyBind or shows the error and sends a failure record.
	 */
	private void payByOperator(String payToken) {
		// 运营商支付的回调
		YKCallBack callBack = new YKCallBack() {

			@Override
			public void onSuccess(Bean bean) {
				checkDailyBind();

				if(loadingDialog != null && loadingDialog.isShowing()) {loadingDialog.dismiss();}

				// 通知成功
				SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "3", "2", payBean.getAmount(), payToken);
			}

			@Override
			public void onFailed(String pFailReason) {
				// A failure arriving inside the double-tap window is dropped, so no error is shown
				// and no failure record is sent for it.
				if(NetworkUtil.isFastDoubleClick())
					return;
				
				// 记录失败通知
				showPayError(pFailReason);
				SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "3", "3", payBean.getAmount(), payToken);
			}

		};
		// Integer division drops the hundredths, e.g. "1250" becomes 12 and "1299" also 12.
		// Integer.valueOf throws on a value like "12.5", which the float parse in show() accepted.
		int realPayAmount = Integer.valueOf(payBean.getAmount()) / 100;

		OperatorPayActivity operatorPay = new OperatorPayActivity();
		operatorPay.pay(activity, payToken, String.valueOf(realPayAmount), payBean.getProductName(), callBack);
	}
	
	/**
	 * Shows the help popup beside the help icon; its only action closes the popup and opens the
	 * order list.
	 */
	public final void showHelpPopup(View parent) {
		LinearLayout helpLayout = (LinearLayout)LayoutInflater.from(activity).inflate(BitmapCache.helpPopupLayout, null);
		TextView ordersView = (TextView)helpLayout.findViewById(MessageListDialog.idOrderList);
		final PopupWindow popWindow = new PopupWindow(helpLayout,  
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);  
        popWindow.setFocusable(true);  
        // A background drawable is set together with focusable so that touching outside or
        // pressing back dismisses the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));  
	      
	    activity.getSystemService(Context.WINDOW_SERVICE);

	    int marginRight = 4;
	    // Shifts the popup left by the anchor's width plus 4 pixels, so it opens beside the icon
	    // rather than under it.
	    popWindow.showAsDropDown(parent, -parent.getMeasuredWidth() - marginRight, 0);
	    ordersView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popWindow.dismiss();

				OrderListDialog dlg = new OrderListDialog(activity);
				dlg.show();
			}
		});
	}
	
	/**
	 * Top-ups close at once without asking; purchases show a confirmation whose confirm button
	 * runs finishPayment, which reports cancelText unless a success was already recorded.
	 */
	private void showExitConfirm() {
		//充值的时候直接返回了
		if(isRecharge) {
			finishPayment();
			return;
		}
		
		exitDialog = new SafeDialog(activity, ResourceIds.StyleIds.dialogStyle);
   		//从布局文件加载界面  
		LayoutInflater inflater = exitDialog.getLayoutInflater();
   		LinearLayout layout = (LinearLayout)inflater.inflate(BitmapCache.confirmDialogLayout, null);
        exitDialog.setCanceledOnTouchOutside(false);
   		exitDialog.setContentView(layout);

   		TextView titleView = ((TextView)layout.findViewById(MessageListDialog.idDialogTitle));
   		TextView messageView = ((TextView)layout.findViewById(MessageListDialog.idDialogMessage));
   		titleView.setText("确认退出支付");
   		messageView.setText("支付未完成，请确认是否退出？");

   		Button positiveButton = (Button)layout.findViewById(MessageListDialog.idPositiveButton);
   		positiveButton.setText("确认退出");
   		positiveButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// finishPayment also dismisses exitDialog, so the confirmation closes along with
				// the payment window.
				finishPayment();
			}
   		});
   		
   		Button negativeButton = (Button)layout.findViewById(MessageListDialog.idNegativeButton);
   		negativeButton.setText("继续支付");
   		negativeButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Continuing closes only the confirmation and keeps the payment window and its
				// current channel.
				exitDialog.dismiss();
			}
   		});

   		exitDialog.show();
	}

	/**
	 * Loads the card channel title and the denomination data, and hides the card type rows for
	 * which the server sent no data.
	 */
	private void loadChannelData() {
		channelTitleView.setText(AccountManager.getInstance().getCardPayTitle());

		denomJson = AccountManager.getInstance().getCardDenominations();
		HashMap cardProducts = JsonUtil.parseCardProducts(denomJson);
		type2Options = (PayProduct)cardProducts.get("2");
		type1Options = (PayProduct)cardProducts.get("1");
		type3Options = (PayProduct)cardProducts.get("3");
		//没有该卡的数据时隐藏，并切换默认卡类型
		if(type2Options == null) {
			if(denomType.equals("2")) {
				denomType = "1";
			}
			type2Row.setVisibility(View.GONE);
		}
		if(type1Options == null) {
			if(denomType.equals("1")) {
				denomType = "3";
			}
			type1Row.setVisibility(View.GONE);
		}
		if(type3Options == null) {
			if(denomType.equals("3")) {
				denomType = "2";
			}
			type3Row.setVisibility(View.GONE);
		}
	}

	/**
	 * Applies the same fallback chain as the logged-in branch of show() to the current rows and
	 * selection, then redraws.
	 */
	private void updateChannelVisibility() {
		//没有支付方式配置且不支持话费余额时，隐藏话费支付
		if (channelList.equals("") && !hasMobileBalance) {
			balanceRow.setVisibility(View.GONE);
		}

		//判断是否支持支付宝支付
		if (!channelList.contains("alipay")) {
			currentChannel = "102";
			alipayRow.setVisibility(View.GONE);
		}
		//判断是否支持微信、微信直充、话费支付
		if (!channelList.contains("weixinpay") || !wxApi.isWXAppInstalled() || isRecharge) {
			if (currentChannel == "102") {
				currentChannel = "118";
			}
			weixinRow.setVisibility(View.GONE);
		}
		if (!channelList.contains("ykwxpay") || !wxApi.isWXAppInstalled() || isRecharge) {
			if (currentChannel == "118") {
				currentChannel = "110";
			}
			ykWxRow.setVisibility(View.GONE);
		}
		if (!hasMobileBalance || isRecharge) {
			if (currentChannel == "110") {
				currentChannel = "105";
			}
			balanceRow.setVisibility(View.GONE);
		}
		//银联，先隐藏
		if (currentChannel == "105") {
			currentChannel = "104";
		}
		unionRow.setVisibility(View.GONE);
		if (!channelList.contains("TenPay")) {
			if (currentChannel == "104") {
				currentChannel = "12";
				cardRow.setVisibility(View.VISIBLE);
			}
			tenPayRow.setVisibility(View.GONE);
		}
		//游戏卡
		if(!channelList.contains("inpourcard")) {
			if (currentChannel == "12") {
				currentChannel = "999";
				beanRow.setVisibility(View.VISIBLE);
			}
			cardRow.setVisibility(View.GONE);
		}
		if (!channelList.contains("jinbipay") || isRecharge) {
			if (currentChannel == "999") {
				currentChannel = "100";
				alipayRow.setVisibility(View.VISIBLE);
			}
			beanRow.setVisibility(View.GONE);
		}
		updateChannelView();
	}

	/**
	 * Applies the same layout as the no-login branch of show(): mobile balance alone when
	 * available, otherwise Alipay plus channel 104.
	 */
	private void resetChannelSelection() {
		alipayRow.setVisibility(View.GONE);
		weixinRow.setVisibility(View.GONE);
		tenPayRow.setVisibility(View.GONE);
		cardRow.setVisibility(View.GONE);
		balanceRow.setVisibility(View.GONE);
		beanRow.setVisibility(View.GONE);
		//判断是否显示话费支付
		if(hasMobileBalance) {
			currentChannel = "110";
			balanceRow.setVisibility(View.VISIBLE);
		} else {
			tenPayRow.setVisibility(View.VISIBLE);
			currentChannel = "100";
			alipayRow.setVisibility(View.VISIBLE);
		}
		updateChannelView();
	}
	/**
	 * Resets every selection indicator, then shows only those for currentChannel. An unknown code
	 * leaves just the default icon visible and the pay button text unchanged.
	 */
	private void updateChannelView() {
		mainContent.setVisibility(View.VISIBLE);
		
		alipayIcon.setVisibility(View.INVISIBLE);
		weixinIcon.setVisibility(View.INVISIBLE);
		weixinBackupIcon.setVisibility(View.INVISIBLE);
		balanceIcon.setVisibility(View.INVISIBLE);
		balanceInfoRow.setVisibility(View.INVISIBLE);
		unionIcon.setVisibility(View.INVISIBLE);
		tenPayIcon.setVisibility(View.INVISIBLE);
		cardIcon.setVisibility(View.INVISIBLE);
		cardInfoRow.setVisibility(View.INVISIBLE);
		// The card panel is removed from layout with GONE, while the other indicators keep their
		// space with INVISIBLE.
		cardPanel.setVisibility(View.GONE);
		defaultIcon.setVisibility(View.VISIBLE);
		beanIcon.setVisibility(View.INVISIBLE);
		beanInfoRow.setVisibility(View.INVISIBLE);
		beanHintView.setVisibility(View.GONE);
		// Hiding the detail view here, together with showing mainContent above, undoes the toggle
		// from ToggleClickListener.
		detailLayout.setVisibility(View.INVISIBLE);
		//修改logo和进度条状态，修改界面信息
		if(currentChannel.equals("100") || currentChannel.equals("102") || currentChannel.equals("118")) {
			//支付宝
			if(currentChannel.equals("100")) {
				alipayIcon.setVisibility(View.VISIBLE);
				payButton.setText("去支付宝付款");
			}
			//微信，分两个信号源
			else if(currentChannel.equals("102")){
				weixinIcon.setVisibility(View.VISIBLE);
				payButton.setText("去微信付款");
			}
			else {
				weixinBackupIcon.setVisibility(View.VISIBLE);
				payButton.setText("去微信付款");
			}
		}
		else if(currentChannel.equals("104")) {
			tenPayIcon.setVisibility(View.VISIBLE);
			payButton.setText("去财付通付款");
		}
		else if(currentChannel.equals("110")) {
			balanceIcon.setVisibility(View.VISIBLE);
			balanceInfoRow.setVisibility(View.VISIBLE);
			payButton.setText("手机余额付款");
		}
		else if(currentChannel.equals("105")) {
			unionIcon.setVisibility(View.VISIBLE);
			payButton.setText("使用银联付款");
		}
		else if(currentChannel.equals("12")) {
			cardIcon.setVisibility(View.VISIBLE);
			cardInfoRow.setVisibility(View.VISIBLE);
			cardPanel.setVisibility(View.VISIBLE);
			defaultIcon.setVisibility(View.INVISIBLE);
			payButton.setText("确认支付");
		}
		else if(currentChannel.equals("999")) {
			beanIcon.setVisibility(View.VISIBLE);
			beanInfoRow.setVisibility(View.VISIBLE);
			beanHintView.setVisibility(View.VISIBLE);
			payButton.setText("优豆支付");
		}
	}

	/**
	 * Highlights the chosen card type, sets its channel code and the exact card number and
	 * password lengths, and rebinds the spinner to that type's face values.
	 */
	private void setupDenominationSpinner() {
		type2Row.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.cardTypeNormalBg));
		type1Row.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.cardTypeNormalBg));
		type3Row.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.cardTypeNormalBg));
		
		// Example: type "2" on a purchase gives channel code "9" and requires a 17-character
		// number and an 18-character password; on a top-up the code is "6".
		if (denomType.equals("2")) {
			channelCode = isRecharge ? "6" : "9";
			cardNumberLength = 17;
			cardPasswordLength = 18;
			
			type2Row.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.cardTypeSelectedBg));
			selectedOptions = type2Options;
		} else if (denomType.equals("1")) {
			channelCode = isRecharge ? "7" : "10";
			cardNumberLength = 15;
			cardPasswordLength = 19;
			
			type1Row.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.cardTypeSelectedBg));
			selectedOptions = type1Options;
		} else if (denomType.equals("3")) {
			channelCode = isRecharge ? "8" : "11";
			cardNumberLength = 19;
			cardPasswordLength = 18;
			
			type3Row.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.cardTypeSelectedBg));
			selectedOptions = type3Options;
		}
		
		
		// With no data for the type, the card row is hidden and the spinner keeps whatever adapter
		// it had before.
		if (selectedOptions != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, selectedOptions.getProductList());
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			amountSpinner.setAdapter(adapter);
			// Binding the adapter triggers onItemSelected for the first item, which sets
			// selectedDenom and denomValue.
			amountSpinner.setOnItemSelectedListener(this);
			
		} else {
			cardRow.setVisibility(View.GONE);
		}
	}

	//查询优豆余额
	private void requestSmsCode() {
		smsButton.setText("获取中..");
		// The retry text is not clickable while the query is pending, so repeat queries cannot
		// overlap.
		smsButton.setClickable(false);

		//创建一个临时的监听器，用于更新界面元素
		YKCallBack bkPayWay = new YKCallBack() {
			public void onSuccess(Bean bean) {
				smsButton.setClickable(true);
				smsButton.setText("重试");

				String number = ((BalanceBean)bean).getMobileNumber();
				Boolean canPay = ((BalanceBean)bean).getCanPay();
				
				beanHintView.setText("此次充值需要使用优豆，账户可用优豆 0 个，一个人民币可兑换十个优豆。此次扣取手机" + number + "余额 0 元");
				// Paying is enabled only when a phone number came back and the server says payment
				// is allowed.
				if(number.equals("") || !canPay) {
					payButton.setEnabled(false);
					payButton.setBackgroundResource(NotifyBar.payButtonDisabledBg);
				}
				else {
					payButton.setEnabled(true);
					payButton.setBackgroundResource(NotifyBar.payButtonEnabledBg);
				}
			}

			// On failure the pay button stays disabled until a later query succeeds.
			public void onFailed(String failReason) {
				smsButton.setClickable(true);
				smsButton.setText("重试");
				beanHintView.setText("没有获取成功，请点击重试");

				payButton.setEnabled(false);
				payButton.setBackgroundResource(NotifyBar.payButtonDisabledBg);
			}
		};
		
		SdkApiClient.getInstance().fetchBalance(bkPayWay);
	}
	
	/**
	 * Reads the order reply token and continues with the flow for currentChannel; the channel may
	 * have changed since the order was placed, because row taps are not blocked while loading.
	 */
	private void handlePayResult(Bean pBean) {
		// The token is a JSON string for most channels; channel 110 uses it as an opaque operator
		// token.
		String result = ((TokenBean)pBean).getToken();
		Logger.verboseDefault("result==" + result);
		
		//支付宝的token
		if (currentChannel.equals("100")) {
			String alipayStr = "";
			
			//尝试把所有字段设置好
			try {
				JSONObject resultJo = new JSONObject(result);
				JSONObject payParam = resultJo.getJSONObject("results");
				alipayStr = payParam.getString("channel_params");
				orderId = payParam.getString("trade_id");
				hasRebate = resultJo.getString("rebate");
				hasBonus = resultJo.getString("bonus_status");
				hasConvert = resultJo.getString("convert_result");
				if(hasRebate.equals("yes")) {
					JSONObject rebateScheme = resultJo.getJSONObject("rebate_msg");
					rebateTitle = rebateScheme.getString("title");
					rebateMsg = rebateScheme.getString("desc");
				}
				if(hasBonus.equals("yes")) {
					bonusTitle = resultJo.getString("bonus_title");
					bonusMsg = resultJo.getString("bonus_result");
				}
				if(hasConvert.equals("yes")) {
					convertTitle = resultJo.getString("convert_title");
					convertMsg = resultJo.getString("convert_msg");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			//上报，订单信息
			SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "1", "1", payBean.getAmount(), orderId);
			payWithAlipay(alipayStr);
		}
		//微信sdk支付
		else if (currentChannel.equals("102")) {
			String wxStr = "";

			//尝试把所有字段设置好
			try {
				JSONObject resultJo = new JSONObject(result);
				JSONObject payParam = resultJo.getJSONObject("results");
				wxStr = payParam.getString("channel_params");
				orderId = payParam.getString("trade_id");
				hasRebate = resultJo.getString("rebate");
				hasBonus = resultJo.getString("bonus_status");
				hasConvert = resultJo.getString("convert_result");
				if(hasRebate.equals("yes")) {
					JSONObject rebateScheme = resultJo.getJSONObject("rebate_msg");
					rebateTitle = rebateScheme.getString("title");
					rebateMsg = rebateScheme.getString("desc");
				}
				if(hasBonus.equals("yes")) {
					bonusTitle = resultJo.getString("bonus_title");
					bonusMsg = resultJo.getString("bonus_result");
				}
				if(hasConvert.equals("yes")) {
					convertTitle = resultJo.getString("convert_title");
					convertMsg = resultJo.getString("convert_msg");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			//上报，订单信息
			SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "2", "1", payBean.getAmount(), orderId);
			startWxSdkPay(wxStr);
		}
		//微信中转界面支付	
		else if (currentChannel.equals("118")) {
			String wxStr = "";

			//尝试把所有字段设置好
			try {
				JSONObject resultJo = new JSONObject(result);
				JSONObject payParam = resultJo.getJSONObject("results");
				wxStr = payParam.getString("channel_params");
				orderId = payParam.getString("trade_id");
				hasRebate = resultJo.getString("rebate");
				hasBonus = resultJo.getString("bonus_status");
				hasConvert = resultJo.getString("convert_result");
				if(hasRebate.equals("yes")) {
					JSONObject rebateScheme = resultJo.getJSONObject("rebate_msg");
					rebateTitle = rebateScheme.getString("title");
					rebateMsg = rebateScheme.getString("desc");
				}
				if(hasBonus.equals("yes")) {
					bonusTitle = resultJo.getString("bonus_title");
					bonusMsg = resultJo.getString("bonus_result");
				}
				if(hasConvert.equals("yes")) {
					convertTitle = resultJo.getString("convert_title");
					convertMsg = resultJo.getString("convert_msg");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			//上报，订单信息
			SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "12", "1", payBean.getAmount(), orderId);
			startWxPayActivity(wxStr);	
		}
		//直充
		else if (currentChannel.equals("110")) {
			//上报，订单信息
			SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "3", "1", payBean.getAmount(), result);
			payByOperator(result);
		}
		//银联：不处理
		else if(currentChannel.equals("105")) {
		}
		//游戏卡
		else if(currentChannel.equals("12")) {
			// The card payment has already been submitted, so this reply only carries the rebate,
			// bonus and convert details.
			try {
				JSONObject resultJo = new JSONObject(result);
				hasRebate = resultJo.getString("rebate");
				hasBonus = resultJo.getString("bonus_status");
				hasConvert = resultJo.getString("convert_result");
				if(hasRebate.equals("yes")) {
					JSONObject rebateScheme = resultJo.getJSONObject("rebate_msg");
					rebateTitle = rebateScheme.getString("title");
					rebateMsg = rebateScheme.getString("desc");
				}
				if(hasBonus.equals("yes")) {
					bonusTitle = resultJo.getString("bonus_title");
					bonusMsg = resultJo.getString("bonus_result");
				}
				if(hasConvert.equals("yes")) {
					convertTitle = resultJo.getString("convert_title");
					convertMsg = resultJo.getString("convert_msg");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			//看看是否需要绑定
			checkDailyBind();
			
			//上报充值结果
			SdkApiClient.getInstance().submitRecharge(isRecharge, user, channelCode, "2", denomValue,
					payBean.getAmount(), orderId);
		}
		else if(currentChannel.equals("999")) {
			//是否需要绑定
			checkDailyBind();

			//充值完成记得关闭掉
			if(loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			
			//通知订单
			SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "6", "2", payBean.getAmount(), orderId);
		}
		else if (currentChannel.equals("104")) {
			String tenPayStr = "";
			
			//尝试把所有字段设置好
			try {
				JSONObject resultJo = new JSONObject(result);
				JSONObject payParam = resultJo.getJSONObject("results");
				tenPayStr = payParam.getString("channel_params");
				orderId = payParam.getString("trade_id");
				hasRebate = resultJo.getString("rebate");
				hasBonus = resultJo.getString("bonus_status");
				hasConvert = resultJo.getString("convert_result");
				if(hasRebate.equals("yes")) {
					JSONObject rebateScheme = resultJo.getJSONObject("rebate_msg");
					rebateTitle = rebateScheme.getString("title");
					rebateMsg = rebateScheme.getString("desc");
				}
				if(hasBonus.equals("yes")) {
					bonusTitle = resultJo.getString("bonus_title");
					bonusMsg = resultJo.getString("bonus_result");
				}
				if(hasConvert.equals("yes")) {
					convertTitle = resultJo.getString("convert_title");
					convertMsg = resultJo.getString("convert_msg");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			//上报，订单信息
			SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "5", "1", payBean.getAmount(), orderId);
			startTenPayWebView(tenPayStr);
		}
	}
	
	/**
	 * Registers the result receiver before opening the web page so the broadcast cannot arrive
	 * unheard; the action name ends with this app's id.
	 */
	private void startTenPayWebView(String payUrl) {
        IntentFilter filter = new IntentFilter();
        tenPayReceiver = new TenPayReceiver();
        filter.addAction("yk_tenpay_callback" + YKPlatform.getAppId());
        // On API 33 and above the exported flag is passed explicitly so the broadcast is
        // delivered.
        if (android.os.Build.VERSION.SDK_INT >= 33) activity.registerReceiver(tenPayReceiver, filter, Context.RECEIVER_EXPORTED);
        else activity.registerReceiver(tenPayReceiver, filter);
		
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("isTenPay", true);
		intent.putExtra("isRecharge", isRecharge);
		intent.putExtra("url", payUrl);
		activity.startActivity(intent);
		
		// The loading screen closes once the page is opened, because the result arrives later
		// through TenPayReceiver.
		if(loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Runs the Alipay SDK task; its handler reads the "ret" field from the JSON in the result
	 * map's "result" entry.
	 */
	private void payWithAlipay(String alipayInfo) {
		PayTask aliPay = new PayTask(activity, new Handler() {
			public void handleMessage(Message msg) {
				Map <String, String> result= ((Result)msg.obj).getResult();
				String resultInfo = result.get("result");
				String ret = null;
				try {
					JSONObject jo = new JSONObject(resultInfo);
					ret = jo.getString("ret");
				} catch (JSONException e) {
					ret = "99";
				}
				
				Logger.verboseDefault("支付宝返回ret:" + ret);
				
				//0或其它都是失败，1表示成功
				if(ret == null || !ret.equals("1")) {
					showPayError("支付失败。");
					SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "1", "3", payBean.getAmount(), orderId);
				}
				else {
					checkDailyBind();

					SdkApiClient.getInstance().submitPaymentRecord(isRecharge, user, "1", "2", payBean.getAmount(), orderId);
				}
			};
	    });
		
		aliPay.pay(alipayInfo);
	}
	
	/**
	 * Registers TenPayReceiver for the WeChat SDK result, then sends a PayReq built from the
	 * parsed parameters.
	 */
	private void startWxSdkPay(String wxStr) {
        IntentFilter filter = new IntentFilter();
        tenPayReceiver = new TenPayReceiver();
        filter.addAction("yk_tenpay_callback" + AccountManager.getInstance().getAppId());
        if (android.os.Build.VERSION.SDK_INT >= 33) activity.registerReceiver(tenPayReceiver, filter, Context.RECEIVER_EXPORTED);
        else activity.registerReceiver(tenPayReceiver, filter);
		
		HashMap hmap = JsonUtil.parseWxPayParams(wxStr);
		// With an empty parameter map or no WeChat API nothing is sent; the loading screen stays,
		// and since channel 102 allows skipping, back dismisses it.
		if(hmap.size() > 0 && wxApi != null) {
			// The app id from the reply is stored in SdkConfig and registered with the WeChat API
			// before the request is sent.
			SdkConfig.wxAppId = (String)hmap.get("appid");

			//这些字段是微信sdk支付的关键字段
			PayReq payReq = new PayReq();
			wxApi.registerApp((String)hmap.get("appid"));
			payReq.appId = (String)hmap.get("appid");
			payReq.partnerId = (String)hmap.get("partnerid");
			payReq.prepayId = (String)hmap.get("prepayid");
			payReq.nonceStr = (String)hmap.get("noncestr");
			payReq.timeStamp = (String)hmap.get("timestamp");
			payReq.packageValue = (String)hmap.get("package");
			payReq.sign = (String)hmap.get("app_signature");

			wxApi.sendReq(payReq);
		}
	}
	
	/**
	 * Launches the payment activity of the host client app after checking that app's signature;
	 * the result returns through WxPayReceiver.
	 */
	private void startWxPayActivity(String wxStr) {
        IntentFilter filter = new IntentFilter();
        wxPayReceiver = new WxPayReceiver();
        filter.addAction("com.youku.phone.action.game.wxpay");
        if (android.os.Build.VERSION.SDK_INT >= 33) activity.registerReceiver(wxPayReceiver, filter, Context.RECEIVER_EXPORTED);
        else activity.registerReceiver(wxPayReceiver, filter);
        
        // The receiver is registered before this check, so it stays registered on the error paths
        // until finishPayment.
        if(wxStr != null) {
    		try {
    			String pkg = NetworkUtil.getYoukuPackageName();
    			if(NetworkUtil.isSignatureValid(activity, pkg)) {
    				Intent intent = new Intent();
    				intent.setComponent(new ComponentName(pkg, "com.youku.phone.gamecenter.GameWXPayActivity"));
    				intent.putExtra("params", wxStr);
    				intent.putExtra("isRecharge", isRecharge);
    				intent.putExtra("appid", AccountManager.getInstance().getAppId());
    				// The app id travels in both "appid" and "extra"; WxPayReceiver compares only
    				// "appid".
    				intent.putExtra("extra", AccountManager.getInstance().getAppId());
    				activity.startActivity(intent);
    			}
    			else {
    				showPayError("请下载最新的优酷视频客户端!");
    			}
    		}
    		catch (Exception e) {
    			e.printStackTrace();
    			showPayError("请下载最新的优酷视频客户端");
    		}
        }
        else {
			showPayError("请下载最新的优酷视频客户端");
        }
	}
	
	/**
	 * Cancels the wait timer, clears any recorded success and closes the loading screen, but
	 * leaves the payment window open so the user can retry or switch channel.
	 */
	final void showPayError(String errorMsg) {
		countdownTimer.cancel();
		paySuccess = false;
		if(loadingDialog != null && loadingDialog.isShowing()) {loadingDialog.dismiss();};
		Toast.makeText(activity, errorMsg, 2000).show();
	}
	
	/**
	 * Opens the loading screen for a pay attempt; the back key can dismiss it only while
	 * canSkipWait is true.
	 */
	private void startLoading() {
		//微信支付时可跳过等待，其它方式需等待计时结束
		if(currentChannel.equals("102") || currentChannel.equals("118")) {
			canSkipWait = true;
		}
		else {
			canSkipWait = false;
		}
		// A fresh 15-second timer on each click; when it finishes canSkipWait becomes true.
		countdownTimer = new CountdownTimer(15000, 15000);
		countdownTimer.start();

		loadingDialog = LoadingDialog.showLoading(activity, "正在进入支付…");
		loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() <= 0) {
					// Skipping is one-shot: the flag is reset before dismissing, and back is
					// consumed in all cases so it never reaches the payment window.
					if (canSkipWait) {
						canSkipWait = false;
						//判断进度条是否还在！
						if(loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}
					return true;
				}
				return false;
			}
		});
	}
	
	/**
	 * Reports the outcome once per call, removes both receivers, restores global flags and closes
	 * all three windows; it is safe to reach from any path because each step checks its state
	 * first.
	 */
	final void finishPayment() {
		Logger.verboseDefault("isSuccess==" + paySuccess);
		if(paySuccess) {
			TokenBean payBean = new TokenBean();
			// The caller receives a token bean holding the fixed success text, not the order
			// reply.
			payBean.setToken("支付成功");
			payCallback.onSuccess(payBean);
		}
		else {
			payCallback.onFailed(cancelText);
		}
		
		// Unregistering is wrapped in a try because a receiver may already have been removed
		// elsewhere.
		try {
			if (tenPayReceiver != null) {
			    activity.unregisterReceiver(tenPayReceiver);
			    tenPayReceiver = null;
			}

			if (wxPayReceiver != null) {
			    activity.unregisterReceiver(wxPayReceiver);
			    wxPayReceiver = null;
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
		
		// Purchases show the floating icon again; top-ups clear the global recharging flag set in
		// the constructor.
		if(!isRecharge) {
			FloatService.floatShown = true;
		}
		else {
			SdkConfig.isRecharging = false;
		}
		
		if(payDialog != null && payDialog.isShowing()) {payDialog.dismiss();}
		if(loadingDialog != null && loadingDialog.isShowing()) {loadingDialog.dismiss();}
		if(exitDialog != null && exitDialog.isShowing()) {exitDialog.dismiss();}
	}

	/**
	 * Styles the selected item view and converts the chosen face value into hundredths for the
	 * request.
	 */
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		((TextView) view).setTextSize(16.0f);
		((TextView) view).setTextColor(Color.parseColor("#717171"));
		
		// Example: "50" gives denomValue "5000"; the placeholder text gives "", which the pay
		// button rejects. Any other non-numeric entry makes Integer.valueOf throw.
		selectedDenom = (String) selectedOptions.getProductList().get(position);
		if(selectedDenom.equals("请选择")) {
			denomValue = "";
		}
		else {
			denomValue = String.valueOf(Integer.valueOf(selectedDenom) * 100);
		}
	}

	/**
	 * Only shows a toast; denomValue keeps its previous value.
	 */
	public final void onNothingSelected(AdapterView<?> parent) {
		Toast.makeText(activity, "请选择面额", 2000).show();
	}
}
