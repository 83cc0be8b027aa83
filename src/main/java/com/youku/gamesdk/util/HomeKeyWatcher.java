package com.youku.gamesdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/***
 * 监听手机按home键广播
 */
public class HomeKeyWatcher {
    Context mContext;
    IntentFilter filter;
    HomeKeyReceiver receiver;
    HomeKeyListener listener;

    /**
     * Leaves the context and filter null; startListening needs the Context constructor.
     */
    public HomeKeyWatcher() {
    }

    /**
     * 构造方法里初始化，并监听“关闭系统对话窗口”事件
     */
    public HomeKeyWatcher(Context context) {
        mContext = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * 设置监听类
     */
    public void setListener(HomeKeyListener listener) {
        this.listener = listener;
        // The receiver exists only after a listener is set, so startListening and stopListening do
        // nothing before this. It reads the listener when a broadcast comes, so one serves all.
        if (receiver == null) {
            receiver = new HomeKeyReceiver(this);
        }
    }

    /**
     * 开始监听
     */
    public void startListening() {
        if (receiver != null) {
            mContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * 取消监听
     */
    public void stopListening() {
        if (receiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; it
            // is caught, so stopping twice or before starting is tolerated.
            try {
                mContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                System.out.println("已捕捉取消注册exception");
            }
        }
    }
    
    /**
     * Returns HMAC-MD5 of value under macKey as 32 lowercase hex chars, or null if UTF-8 or
     * HmacMD5 is unavailable.
     */
    public static String hmacMd5Hex(String value, String macKey) {
		try {
			// get an hmac_md5 key from the raw key bytes
			SecretKeySpec key = new SecretKeySpec(
					macKey.getBytes("UTF-8"), "HmacMD5");

			// get an hmac_md5 Mac instance and initialize with the signing key
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(key);

			// compute the hmac on input data bytes
			byte[] macData = mac.doFinal(value.getBytes("UTF-8"));

			// create a hex encoded string
			StringBuffer sb = new StringBuffer();
			for (int m = 0; m < macData.length; m++) {
				String hex = Integer.toHexString(0xFF & macData[m]);
				// toHexString drops leading zeros, so 0x0A must be padded to "0a".
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
		}
		return null;

	}

}
