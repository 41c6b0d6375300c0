/*
 * Reads and writes rows of the task, timeplan and task2 tables and maps them to Task and Daojishi
 * objects. Inserts pass null as the id so SQLite assigns the next rowid, while updates and deletes
 * match on id. Reads copy the columns by position and parse the numeric ones from their string
 * form. Single-row lookups return a fresh object with default fields when nothing matches.
 */
package com.qualatro.moequest.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.model.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * All methods are static over one shared connection. An instance must be constructed first,
 * because db is assigned only in the constructor. Each new instance closes and replaces the
 * helper and the connection, which hold the application context.
 */
public class DBManager {
	private static DBHelper dbHelper;
	private static SQLiteDatabase db;

	public DBManager(Context context) {
		if (dbHelper != null) {
			dbHelper.close();
		}
		dbHelper = new DBHelper(context.getApplicationContext());
		// Opening the writable database runs DBHelper.onCreate on first use, which creates all
		// three tables.
		db = dbHelper.getWritableDatabase();
	}

	public static void addTask(Task task) {
		// The values must follow the table's column order: id, title, status, type, position,
		// date, time.
		db.execSQL("insert into task values(?,?,?,?,?,?,?)", new Object[] {
				null, task.getTitle(), task.getStatus(), task.getType(),
				task.getPosition(), task.getDate(), task.getTime() });
	}

	/**
	 * Only the id is read from the argument, and deleting an id that is absent changes nothing.
	 */
	public static void deleteTask(Task task) {
		db.execSQL("delete from task where id=?",
				new Integer[] { task.getId() });
	}

	public static void updateTask(Task task) {
		// All six data columns are overwritten from the object, so fields the caller left unset
		// are written as they are.
		db.execSQL("update task set title=?,status=?,type=?,position=?,date=?,time=? where id=?",
				new Object[] { task.getTitle(), task.getStatus(),
						task.getType(), task.getPosition(), task.getDate(),
						task.getTime(), task.getId() });
	}

	/**
	 * Returns the first column of the highest-id row, or 0 when the table is empty because the
	 * loop never runs. For example, ids 3 and 7 give 7.
	 */
	public static int queryMaxId() {
		Cursor c = db
				.rawQuery("select * from task order by id desc limit 0,1", null);
		int i = 0;
		while (c.moveToNext()) {
			i = Integer.parseInt(c.getString(0));
		}
		c.close();
		return i;
	}

	/**
	 * Since id is the primary key, at most one row matches; with none, the Task keeps its default
	 * field values.
	 */
	public static Task queryTaskById(Integer task_id) {
		Task task = new Task();
		Cursor c = db.rawQuery("select * from task where id=? ",
				new String[] { task_id + "" });
		while (c.moveToNext()) {
			task.setId(Integer.parseInt(c.getString(0)));
			task.setTitle(c.getString(1));
			task.setStatus(Integer.parseInt(c.getString(2)));
			task.setType(Integer.parseInt(c.getString(3)));
			task.setPosition(Integer.parseInt(c.getString(4)));
			task.setDate(c.getString(5));
			task.setTime(c.getString(6));
		}
		c.close();
		return task;
	}

	public static List<Task> queryAll() {
		List<Task> list = new ArrayList<>();
		// Rows come back with lower status first, then higher position first within each status.
		// For example: (status 0, position 5), then (status 0, position 2), then (status 1,
		// position 9).
		Cursor c = db.rawQuery(
				"select * from task order by status asc,position desc ", null);
		while (c.moveToNext()) {
			Task task = new Task();
			// Integer.parseInt throws NumberFormatException if a numeric column holds NULL or
			// non-numeric text.
			task.setId(Integer.parseInt(c.getString(0)));
			task.setTitle(c.getString(1));
			task.setStatus(Integer.parseInt(c.getString(2)));
			task.setType(Integer.parseInt(c.getString(3)));
			task.setPosition(Integer.parseInt(c.getString(4)));
			task.setDate(c.getString(5));
			task.setTime(c.getString(6));
			list.add(task);
		}
		c.close();
		return list;
	}

	public static void addPlan(Task task) {
		db.execSQL("insert into timeplan values(?,?,?,?,?,?,?)", new Object[] {
				null, task.getTitle(), task.getStatus(), task.getType(),
				task.getPosition(), task.getDate(), task.getTime() });
	}

	public static List<Task> queryPlanAll() {
		List<Task> list = new ArrayList<>();
		// There is no ORDER BY, so plans come back in whatever order SQLite scans them.
		Cursor c = db.rawQuery("select * from timeplan", null);
		while (c.moveToNext()) {
			Task task = new Task();
			task.setId(Integer.parseInt(c.getString(0)));
			task.setTitle(c.getString(1));
			task.setStatus(Integer.parseInt(c.getString(2)));
			task.setType(Integer.parseInt(c.getString(3)));
			task.setPosition(Integer.parseInt(c.getString(4)));
			task.setDate(c.getString(5));
			task.setTime(c.getString(6));
			list.add(task);
		}
		c.close();
		return list;
	}

	public static void deletePlan(Task task) {
		db.execSQL("delete from timeplan where id=?",
				new Integer[] { task.getId() });
	}

	public static void updatePlan(Task task) {
		db.execSQL("update timeplan set title=?,status=?,type=?,position=?,date=?,time=? where id=?",
				new Object[] { task.getTitle(), task.getStatus(),
						task.getType(), task.getPosition(), task.getDate(),
						task.getTime(), task.getId() });
	}

	public static void addTask(Daojishi task) {
		// task2 takes ten values. Position is written as 0 and date and time as empty strings, so
		// the object's own values for those fields are not stored on insert.
		db.execSQL("insert into task2 values(?,?,?,?,?,?,?,?,?,?)",
				new Object[] { null, task.getTitle(), task.getStatus(),
						task.getType(), 0, "", "", task.getCreatetime(),
						task.getResulttime(), task.getPicpath() });
	}

	// 查询已经开始的倒计时，只会有一个
	public static Daojishi queryTaskByStatus(Integer status) {
		// Several rows can share a status, and the loop overwrites the same object with each one,
		// so the last row the cursor returns is kept. With no match, an empty Daojishi comes back.
		Daojishi task = new Daojishi();
		Cursor c = db.rawQuery("select * from task2 where status=? ",
				new String[] { status + "" });
		while (c.moveToNext()) {
			task.setId(Integer.parseInt(c.getString(0)));
			task.setTitle(c.getString(1));
			task.setStatus(Integer.parseInt(c.getString(2)));
			task.setType(Integer.parseInt(c.getString(3)));
			task.setPosition(Integer.parseInt(c.getString(4)));
			task.setDate(c.getString(5));
			task.setTime(c.getString(6));
			task.setCreatetime(c.getString(7));
			task.setResulttime(c.getString(8));
			task.setPicpath(c.getString(9));
		}
		c.close();
		return task;
	}

	// 根据id查询
	public static Daojishi queryTaskById2(Integer task_id) {
		Daojishi task = new Daojishi();
		Cursor c = db.rawQuery("select * from task2 where id=? ",
				new String[] { task_id + "" });
		while (c.moveToNext()) {
			task.setId(Integer.parseInt(c.getString(0)));
			task.setTitle(c.getString(1));
			task.setStatus(Integer.parseInt(c.getString(2)));
			task.setType(Integer.parseInt(c.getString(3)));
			task.setPosition(Integer.parseInt(c.getString(4)));
			task.setDate(c.getString(5));
			task.setTime(c.getString(6));
			task.setCreatetime(c.getString(7));
			task.setResulttime(c.getString(8));
			task.setPicpath(c.getString(9));
		}
		c.close();
		return task;
	}

	public static void updateTask(Daojishi task) {
		db.execSQL(
				"update task2 set title=?,status=?,type=?,position=?,date=?,time=?,createtime=?,resulttime=?,picpath=? where id=?",
				new Object[] { task.getTitle(), task.getStatus(),
						task.getType(), task.getPosition(), task.getDate(),
						task.getTime(), task.getCreatetime(),
						task.getResulttime(), task.getPicpath(), task.getId() });
	}

	public static List<Daojishi> queryAll2() {
		List<Daojishi> list = new ArrayList<>();
		// Higher status comes first, then later createtime. createtime is a text column, so it is
		// ordered by string comparison.
		Cursor c = db.rawQuery(
				"select * from task2 order by status desc,createtime desc",
				null);
		while (c.moveToNext()) {
			Daojishi task = new Daojishi();
			task.setId(Integer.parseInt(c.getString(0)));
			task.setTitle(c.getString(1));
			task.setStatus(Integer.parseInt(c.getString(2)));
			task.setType(Integer.parseInt(c.getString(3)));
			task.setPosition(Integer.parseInt(c.getString(4)));
			task.setDate(c.getString(5));
			task.setTime(c.getString(6));
			task.setCreatetime(c.getString(7));
			task.setResulttime(c.getString(8));
			task.setPicpath(c.getString(9));
			list.add(task);
		}
		c.close();
		return list;
	}

	// 置顶
	public static void topTask(Daojishi task) {
		// Every row's status is reset to 0 before the given task is written with its own status.
		// For example, with A at status 1 and B at 0, topping B with status 1 leaves A at 0 and B
		// at 1.
		db.execSQL("update task2 set status=0");
		db.execSQL(
				"update task2 set title=?,status=?,type=?,position=?,date=?,time=?,createtime=?,resulttime=?,picpath=? where id=?",
				new Object[] { task.getTitle(), task.getStatus(),
						task.getType(), task.getPosition(), task.getDate(),
						task.getTime(), task.getCreatetime(),
						task.getResulttime(), task.getPicpath(), task.getId() });
	}

	public static void deleteTask(Daojishi task) {
		db.execSQL("delete from task2 where id=?",
				new Integer[] { task.getId() });
	}
}
