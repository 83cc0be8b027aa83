/*
 * Receives the result of a gift exchange request for its ExchangeDialog, reading and closing that
 * dialog's progress and main dialogs through package-level fields. On success the token is parsed
 * as a map whose code decides between reporting to the listener and only showing the returned
 * message.
 */
package com.youku.gamesdk.widget;

import android.widget.Toast;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.util.JsonUtil;

import java.util.HashMap;

final class ExchangeCallback implements YKCallBack {
	
	private ExchangeDialog owner;
	ExchangeCallback(ExchangeDialog dialog){
		owner = dialog;
	}
					public void onSuccess(Bean bean) {
						if(owner.proDlg != null && owner.proDlg.isShowing()){
							owner.proDlg.dismiss();
						}
						TokenBean tokenBean = (TokenBean) bean;
						
						HashMap reply = JsonUtil.parseMap(tokenBean.getToken());
						String code = (String) reply.get("code");
						// Only code "0000" forwards a result and closes the main dialog; any other
						// code leaves the form open for another try.
						if(code.equals("0000")){
							
							CharSequence failReason = (CharSequence) reply.get("failReason");
							Toast.makeText(owner.context, failReason, Toast.LENGTH_SHORT).show();
							owner.listener.onResult("0000");
							if(owner.mainDialog != null && owner.mainDialog.isShowing()){
								owner.mainDialog.dismiss();
							}
							
						}else{
							CharSequence failReason = (CharSequence) reply.get("failReason");
							Toast.makeText(owner.context, failReason, Toast.LENGTH_SHORT).show();
						}
					}
					
					/**
					 * The failure reason is not shown; only the loading dialog is closed.
					 */
					public void onFailed(String failReason) {
						if(owner.proDlg != null && owner.proDlg.isShowing()){
							owner.proDlg.dismiss();
						}
					}

}
