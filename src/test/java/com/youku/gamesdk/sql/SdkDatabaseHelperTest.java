/*
 * Checks that upgrading the SDK database from version 10 to 11 keeps the rows of yk_msg and leaves
 * yk_video empty. It runs on Robolectric's Android runtime and reads the results through a count
 * helper.
 */
package com.youku.gamesdk.sql;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkDatabaseHelperTest {
	@Test
	public void upgradeKeepsMessagesAndDropsVideos() {
		SdkDatabaseHelper helper = new SdkDatabaseHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("insert into yk_msg(msg_id) values ('m1')");
		db.execSQL("insert into yk_video(VIDEO_NAME) values ('v1')");
		helper.onUpgrade(db, 10, 11);
		assertEquals(1, count(db, "yk_msg"));
		assertEquals(0, count(db, "yk_video"));
	}

	/**
	 * Runs select count(*) on the named table and reads column 0 of the single result row, closing
	 * the cursor before it returns the number.
	 */
	private static int count(SQLiteDatabase db, String table) {
		Cursor c = db.rawQuery("select count(*) from " + table, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}
}
