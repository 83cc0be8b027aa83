package com.youku.gamesdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.video.BitmapCache;

/**
 * Modal "please wait" dialog shown while a request runs. It is not cancelable until a caller
 * says so; the caller dismisses it when the reply arrives.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, ResourceIds.StyleIds.progressDialogStyle);
	}

	/** Builds the dialog with its message, without showing it. */
	public static LoadingDialog create(Context context, String message) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setContentView(BitmapCache.dialogYkprogress);
		((TextView) dialog.findViewById(MessageListDialog.tvLoadingmsg)).setText(message);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public static LoadingDialog createAndShow(Context context, String message) {
		LoadingDialog dialog = create(context, message);
		dialog.show();
		return dialog;
	}

	public static LoadingDialog showLoading(Context context, String message) {
		return createAndShow(context, message);
	}
}
