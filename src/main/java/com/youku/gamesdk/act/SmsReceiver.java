/*
 * Receives SMS broadcasts and passes the first six-digit code it finds to the handler given at
 * construction. Messages are scanned in order and scanning stops at the first match, so each
 * broadcast sends at most one message.
 */
package com.youku.gamesdk.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an incoming SMS and hands the 6-digit verification code in it to the handler as
 * Message what=9 with the String "VERIFY_NO".
 */
public class SmsReceiver extends BroadcastReceiver {

	/**
	 * Exactly six digits with no digit right before or after them, so "1234567" matches nothing
	 * while "code 123456." matches.
	 */
	private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");
	private final Handler handler;

	public SmsReceiver(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		// A null array sends nothing.
		if (messages == null) {
			return;
		}
		for (SmsMessage sms : messages) {
			if (sms == null || sms.getMessageBody() == null) {
				continue;
			}
			Matcher m = CODE.matcher(sms.getMessageBody());
			if (m.find()) {
				// obtainMessage targets this handler, so sendToTarget delivers the code on that
				// handler's looper.
				Message msg = handler.obtainMessage(9);
				Bundle data = new Bundle();
				data.putString("VERIFY_NO", m.group());
				msg.setData(data);
				msg.sendToTarget();
				return;
			}
		}
	}
}
