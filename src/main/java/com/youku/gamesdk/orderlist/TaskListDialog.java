/*
 * Builds and shows the dialog, then fetches tasks in the background and fills the list when they
 * arrive. The close button and the back key both lead to exit(). showDialog() must run before
 * exit(), because exit() reads the dialog field that only showDialog() sets.
 */
package com.youku.gamesdk.orderlist;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.widget.SafeDialog;

/**
 * "My tasks": the server's task list (fetchTaskList) in TaskListAdapter rows. Closing reports
 * onSuccess(null) to the callback.
 */
public final class TaskListDialog {
	private Context context;
	private YKCallBack callback;
	private SafeDialog dialog;
	ListView listView;

	public TaskListDialog(Context context, YKCallBack callback) {
		this.context = context;
		this.callback = callback;
	}

	public final void showDialog() {
		dialog = new SafeDialog(context, ResourceIds.StyleIds.payDialogStyle);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(BitmapCache.taskListLayout);
		listView = (ListView) dialog.findViewById(MessageListDialog.listViewId);
		dialog.findViewById(MessageListDialog.closeButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				exit();
			}
		});
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN calls exit, so one press exits once; returning false leaves the
				// key to default handling too.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					exit();
				}
				return false;
			}
		});
		dialog.show();
		// The fetch starts after show(), so the dialog is visible while loading.
		NetworkUtil.fetchTasksWithCallback(new YKCallBack() {
			public void onSuccess(Bean bean) {
				// The bean is not read; the rows come from AccountManager's task list.
				listView.setAdapter(new TaskListAdapter(context, AccountManager.getInstance().getTaskList()));
			}

			// On failure the list keeps no adapter and stays empty, with no message shown.
			public void onFailed(String failReason) {
			}
		});
	}

	/**
	 * A second call skips the dismiss but still calls the callback again.
	 */
	final void exit() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (callback != null) {
			callback.onSuccess(null);
		}
	}
}
