/*
 * Defines the SQLite schema for the SDK database file yk_sdk_msg.db at version 11, with a yk_msg
 * message table and a yk_video table of recorded videos. onCreate builds both tables on a fresh
 * install. onUpgrade keeps any existing yk_msg rows but drops and rebuilds yk_video, so stored
 * video records are lost on upgrade.
 */
package com.youku.gamesdk.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SdkDatabaseHelper extends SQLiteOpenHelper {
	public SdkDatabaseHelper(Context context) {
		// The file name and version 11 go to SQLiteOpenHelper; raising the version makes the
		// framework call onUpgrade on devices that already have the file.
		super(context, "yk_sdk_msg.db", null, 11);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table IF NOT EXISTS yk_msg(_id integer primary key autoincrement,msg_id varchar,msg_type varchar, main_title varchar, sub_title varchar, link_url varchar, content varchar, button_title varchar, app_ids varchar,mid varchar,is_displayed varchar, send_time varchar, overdue_time varchar, id_url varchar, icon varchar, package_name varchar, arrive_time varchar);");
		db.execSQL(" create table IF NOT EXISTS yk_video(_id integer primary key autoincrement,VIDEO_NAME varchar,VIDEO_LENGTH FLOAT, VIDEO_SIZE FLOAT, VIDEO_INFO varchar, VIDEO_STATUS varchar, VIDEO_PROGESS int, VIDEO_BG_ADDRESS varchar, VIDEO_CREATE_TIME FLOAT,VIDEO_PATH varchar,VIDEO_USER varchar,VIDEO_UPLOAD_TOKEN varchar,VIDEO_BG_ID varchar,VIDEO_BACK_UP_1 varchar,VIDEO_BACK_UP_2 varchar,VIDEO_BACK_UP_3 varchar,VIDEO_BACK_UP_4 varchar);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		db.execSQL("create table IF NOT EXISTS yk_msg(_id integer primary key autoincrement,msg_id varchar,msg_type varchar, main_title varchar, sub_title varchar, link_url varchar, content varchar, button_title varchar, app_ids varchar,mid varchar,is_displayed varchar, send_time varchar, overdue_time varchar, id_url varchar, icon varchar, package_name varchar, arrive_time varchar);");
		// Only yk_video is dropped and recreated, so after an upgrade its column order matches
		// onCreate, which VideoDao reads by position; yk_msg relies on IF NOT EXISTS and keeps its
		// rows.
		db.execSQL(" DROP TABLE IF EXISTS yk_video ;");
		db.execSQL(" create table IF NOT EXISTS yk_video(_id integer primary key autoincrement,VIDEO_NAME varchar,VIDEO_LENGTH FLOAT, VIDEO_SIZE FLOAT, VIDEO_INFO varchar, VIDEO_STATUS varchar, VIDEO_PROGESS int, VIDEO_BG_ADDRESS varchar, VIDEO_CREATE_TIME FLOAT,VIDEO_PATH varchar,VIDEO_USER varchar,VIDEO_UPLOAD_TOKEN varchar,VIDEO_BG_ID varchar,VIDEO_BACK_UP_1 varchar,VIDEO_BACK_UP_2 varchar,VIDEO_BACK_UP_3 varchar,VIDEO_BACK_UP_4 varchar);");
	}
}
