package com.youku.gamesdk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.announcement.AnnouncementDialog;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.memfloat.MemFloatDialog;
import com.youku.gamesdk.orderlist.ActivationCodeListDialog;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.orderlist.OrderListDialog;
import com.youku.gamesdk.orderlist.TaskListDialog;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.widget.PhoneBindDialog;

/**
 * Host of the screens the float window opens (extra "from"): shows the screen and finishes when
 * its callback reports that it closed.
 */
public class YKInitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String from = getIntent().getStringExtra("from");
		YKCallBack closed = new YKCallBack() {
			public void onSuccess(Bean bean) {
				close(from);
			}

			public void onFailed(String failReason) {
				close(from);
			}
		};
		if ("FloatService".equals(from)) {
			new MessageListDialog(this, closed).showDialog();
		} else if ("moreByFloatService".equals(from)) {
			new MemFloatDialog(this, closed).showDialog();
		} else if ("BindByPreCenter".equals(from)) {
			// binding type: "3" after pay, "4" from the message centre, "2" from the float
			new PhoneBindDialog(this, closed, "2").show();
		} else if ("CodeByPreCenter".equals(from)) {
			new ActivationCodeListDialog(this, closed).showDialog();
		} else if ("OrderByPreCenter".equals(from)) {
			new OrderListDialog(this, closed).show();
		} else if ("TaskByPreCenter".equals(from)) {
			new TaskListDialog(this, closed).showDialog();
		} else if ("Announcement".equals(from) || "AnnouncementPopup".equals(from)) {
			AnnouncementDialog.show(this, "AnnouncementPopup".equals(from), closed);
		} else {
			finish();
		}
	}

	/** The float hid itself while the screen was open; the user centre shows it again itself. */
	private void close(String from) {
		if (!"moreByFloatService".equals(from)) {
			NetworkUtil.showFloatButton(this);
		}
		finish();
	}
}
