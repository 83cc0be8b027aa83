/*
 * Collects an account and a phone number for exchanging one gift, identified by the id and name
 * given at construction, and submits them to the SDK API. show builds and displays a separate
 * SafeDialog instead of this Dialog's own window. The submit button validates the fields and calls
 * submitExchange, which shows a loading dialog and hands an ExchangeCallback to the API client.
 * That callback reads context, mainDialog, listener and proDlg, so these fields are
 * package-visible.
 */
package com.youku.gamesdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.memfloat.NotifyBar;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.video.BitmapCache;

public final class ExchangeDialog extends Dialog {
	private TextView titleText;
	private EditTextWithErr accountEdit;
	private EditTextWithErr phoneEdit;
	private Button submitButton;
	private String exchangeId;
	private String exchangeName;
	Context context = null;
	SafeDialog mainDialog;
	com.youku.gamesdk.act.ResultListener listener;
	private TextView tv_error;

	LoadingDialog proDlg;

	public ExchangeDialog(Context context, String id, String name,
			com.youku.gamesdk.act.ResultListener listener) {
		super(context);
		this.context = context;
		exchangeId = id;
		exchangeName = name;
		this.listener = listener;

	}

	/**
	 * Each call inflates a fresh layout and replaces mainDialog, so closeDialog and the callback
	 * act on the most recent one.
	 */
	public void show() {
		LinearLayout mainLayout = (LinearLayout) getLayoutInflater().inflate(
				BitmapCache.exchangeDialogLayout, null);

		mainDialog = new SafeDialog(context, ResourceIds.StyleIds.dialogStyle);
		mainDialog.setCanceledOnTouchOutside(false);
		mainDialog.setContentView(mainLayout);
		tv_error = (TextView) mainLayout.findViewById(MessageListDialog.errorText);
		TextView title = (TextView) mainLayout
				.findViewById(MessageListDialog.titleText);
		Button backButton = (Button) mainLayout
				.findViewById(MessageListDialog.backButton);
		backButton.setBackgroundResource(NotifyBar.buttonBackground);
		titleText = (TextView) mainLayout.findViewById(MessageListDialog.exchangeTitleText);
		accountEdit = (EditTextWithErr) mainLayout
				.findViewById(MessageListDialog.accountEdit);
		phoneEdit = (EditTextWithErr) mainLayout
				.findViewById(MessageListDialog.phoneEdit);
		submitButton = (Button) mainLayout.findViewById(MessageListDialog.submitButton);
		title.setText(context.getResources().getText(PayAmountView.exchangeDialogTitle));
		titleText.setText("兑换" + exchangeName);
		// Both edit fields report their errors into the same error text view.
		accountEdit.setErrTextView(tv_error);
		phoneEdit.setErrTextView(tv_error);
		
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				closeDialog();
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Submits only when both fields are non-empty and the phone has at most 11
				// characters; for example, a 12-digit phone is rejected with a toast.
				if (phoneEdit.getText() == null
						|| accountEdit.getText() == null
						|| accountEdit.getText().toString().length() == 0
						|| phoneEdit.getText().toString().length() == 0
						|| phoneEdit.getText().toString().length() > 11) {
					Toast.makeText(context, "信息填写有误，请检查修改后重试。", 2000)
							.show();
				} else {

					submitExchange();

				}
			}
		});

		mainDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					closeDialog();
				}
				// Returning false lets the dialog still handle the key after closeDialog has run.
				return false;
			}
		});
		mainDialog.show();
	}

	private void submitExchange() {

		// proDlg is replaced on each submit, and ExchangeCallback dismisses whichever one is
		// current when the result arrives.
		proDlg = LoadingDialog.create(context, "数据加载中…");
		proDlg.setCancelable(true);
		proDlg.show();
		synchronized (this) {
			ExchangeCallback callBackListener = new ExchangeCallback(ExchangeDialog.this);
			SdkApiClient.getInstance().exchangeGift(callBackListener,
					exchangeId, accountEdit.getText().toString(),
					phoneEdit.getText().toString());
		}

	}

	/**
	 * Does nothing if show was never called or the dialog is already closed.
	 */
	public void closeDialog() {
		if (mainDialog != null && mainDialog.isShowing()) {
			mainDialog.dismiss();
		}
	}

}
