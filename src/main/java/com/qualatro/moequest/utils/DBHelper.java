/*
 * Defines the SQLite database plantask_db at version 1. task and timeplan share one seven-column
 * layout, and task2 adds createtime, resulttime and picpath. The tables are built only when the
 * database is first created.
 */
package com.qualatro.moequest.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		super(context, "plantask_db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists task (id integer primary key, title text, status integer, type integer, position integer,date text, time text)");
		db.execSQL("create table if not exists timeplan (id integer primary key, title text, status integer, type integer, position integer,date text, time text)");
		db.execSQL("create table if not exists task2 (id integer primary key, title text, status integer, type integer, position integer,date text, time text,createtime text,resulttime text,picpath text)");
	}

	/**
	 * Upgrades do nothing, so raising the version leaves the existing tables as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
