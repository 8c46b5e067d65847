/*
 * Wraps one static SQLite handle for app settings and builds every statement as SQL text from
 * string maps. init must run first, because every helper uses topoDB, which is null until init
 * sets it. init opens or creates the database file under the app directory and resolves a device
 * identifier into the shared Constants._Device. It then either creates the main settings table,
 * seeded with that device, or adds any missing columns to an older copy, and finally makes sure a
 * second table named general exists. The insert, select and update helpers each walk a HashMap,
 * turning each key into a column name and each value into a quoted literal with its apostrophes
 * doubled.
 */
package UserObject;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kr.co.belteza.SmartTopo.Common.Constants;

public class DatabaseHelper {
	/**
	 * Context captured by init; because the field is static, it is held for as long as the class
	 * is loaded.
	 */
	private static Context mCtx;
	// SQLite Database
	private static SQLiteDatabase topoDB;
	/**
	 * Serves both as the database file name and as the name of the main settings table inside it.
	 */
	private static String DataBaseName = "SmartTopoDB";
	private static String user, password;

	/**
	 * @brief Open SmartTopo Database initialization
	 * @Problem Database Initialization
	 * @param ctx
	 */
	public static void init(Context ctx) {
		mCtx = ctx;
		// Database Create
		topoDB = mCtx.openOrCreateDatabase(Constants.APP_DIRECTORY + "/"	+ DataBaseName, Context.MODE_PRIVATE, null);
		SQLiteDatabase.openDatabase(Constants.APP_DIRECTORY + "/" + DataBaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);

		// Device Get
		TelephonyManager telephony = null;
		// Falls back to Build.SERIAL when the telephony id is null, is the literal text "null", is
		// empty, or when the lookup throws.
		try {
			telephony = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);
			Constants._Device = telephony.getDeviceId();
			if (Constants._Device != null) {
				if (Constants._Device.equals("null") || Constants._Device.equals("")) {
					Build build = new Build();
					Constants._Device = build.SERIAL;
				}
			} else {
				Build build = new Build();
				Constants._Device = build.SERIAL;
			}
		} catch (Exception ce) {
			ce.printStackTrace();
			Build build = new Build();
			Constants._Device = build.SERIAL;
		}

		// 테이블 존재 확인 , 없으면 생성
		if (DatabaseHelper.doesTableExist(DataBaseName) == false) {
			// Creating the main table also inserts one row that holds only the device value, so
			// later selects by device find that row.
			DatabaseHelper.createTableOrgetInfomation(DataBaseName, "create");
			topoDB.setVersion(1);
		} else {
			// 데이터 조회
			HashMap<String, String> selectData = new HashMap<String, String>();
			selectData.put("device", Constants._Device);
			Cursor result = DatabaseHelper.selectTable(DataBaseName,selectData);
			// The column count comes from the metadata of the select * result, so the check works
			// even when no row matches the device. A table with fewer than 10 columns predates
			// lastjob, lastdevice and vrs, and each missing column is added on its own, so a table
			// that lacks only vrs gets only vrs.
			if (result.getColumnCount() < 10) { // Database Version Update
				String sql = "";
				if (result.getColumnIndex("lastjob") == -1) {
					sql = "alter table "+DataBaseName+" ADD lastjob text;";
					topoDB.execSQL(sql);
				}
				if (result.getColumnIndex("lastdevice") == -1) {
					sql = "alter table "+DataBaseName+" ADD lastdevice text;";
					topoDB.execSQL(sql);
				}
				if (result.getColumnIndex("vrs") == -1) {
					sql = "alter table "+DataBaseName+" ADD vrs text;";
					topoDB.execSQL(sql);
				}

				topoDB.setVersion(1);
			}
		}

		// 테이블 존재 확인 , 없으면 생성
		if (DatabaseHelper.doesTableExist("general") == false) {
			// general gets the seven-column layout and, unlike the main table, no seed row.
			DatabaseHelper.createTableOrgetInfomation("general", "create");
		}
	}

	// Makes a value safe to place inside a single-quoted SQL literal
	private static String escapeValue(String value) {
		// String.valueOf turns a null value into the text null instead of throwing. Doubling each
		// apostrophe, so that O'Neil becomes O''Neil, keeps the literal from closing early.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Looks the name up in sqlite_master, and any matching row means true. The cursor is closed on
	 * both branches, and a null cursor yields false.
	 */
	public static Boolean doesTableExist(String tblName) {
		Boolean reVal = false;
		String sql = "select DISTINCT tbl_name from sqlite_master where tbl_name = '"+ escapeValue(tblName)+ "'";
		Cursor cursor = topoDB.rawQuery(sql, null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				reVal = true;
				cursor.close();
			} else {
				cursor.close();
			}
		}
		return reVal;
	}

	/**
	 * Names are matched without regard to case against three recognised tables, and the method
	 * returns that table's column definition list. Only when job is create does it also execute
	 * the create statement; any other job just returns the list. An unrecognised name yields an
	 * empty list.
	 */
	public static String createTableOrgetInfomation(String tblName, String job) {
		String sql = "";
		String dataBaseFeild = "";
		if (tblName.equalsIgnoreCase("SmartTopoDB")) {
			// The seven general columns plus lastjob, lastdevice and vrs make ten in all, which is
			// the count init checks an existing table against.
			dataBaseFeild = "firstrun integer ,notice integer,noticeversion integer , savelogin integer, id text, pw text, device text, lastjob text, lastdevice text, vrs text";
		} else if (tblName.equalsIgnoreCase("general")) {
			dataBaseFeild = "firstrun integer ,notice integer,noticeversion integer , savelogin integer, id text, pw text, device text";
		} else if (tblName.equalsIgnoreCase("XXXXX")) {
			dataBaseFeild = "firstrun integer ,notice integer,noticeversion integer , savelogin integer, id text, pw text, device text";
		}

		if (job.equalsIgnoreCase("create")) {
			sql = "create table " + tblName + " (" + dataBaseFeild + ");";
			topoDB.execSQL(sql);

			//Db Default Data설정필요
			if (tblName.equalsIgnoreCase("SmartTopoDB")) {
				sql = "insert into " + tblName + " (device) values ('"+ escapeValue(Constants._Device) + "');";
				topoDB.execSQL(sql);
			}
		}
		return dataBaseFeild;
	}

	public static void deleteTable(String tblName) {
		// Removes every row but keeps the table and its columns.
		String sql = " delete from " + tblName + ";";
		topoDB.execSQL(sql);
	}

	/**
	 * Keys are joined with commas to form the column list, and values are joined with ',' inside
	 * one outer pair of quotes, so {id=a, pw=b} gives (id,pw) values ('a','b'). HashMap order is
	 * unspecified, but each key and its value come from the same entry, so they stay paired. An
	 * empty map produces () values ('').
	 */
	public static void insertTable(String tblName, HashMap<String, String> insertData) {
		Set set = insertData.entrySet();
		Iterator itr = set.iterator();
		Map.Entry e;
		String feildName = "", feildData = "";
		while (itr.hasNext()) {
			e = (Map.Entry) itr.next();
			if (!feildName.equalsIgnoreCase("")) {
				feildName += "," + (String) e.getKey();
				feildData += "','" + escapeValue((String) e.getValue());
			} else {
				feildName = (String) e.getKey();
				feildData = escapeValue((String) e.getValue());
			}
		}

		String sql = "insert into " + tblName + " (" + feildName + ") values ('" + feildData + "');";
		topoDB.execSQL(sql);
	}

	// 컬럼 정보는 현재 제한되어있음 더많은 정보룰 받아오려면 수정이 필요
	public static Cursor selectTable(String tblName, HashMap<String, String> selectData) {
		String sql, feildName = "", feildData = "", whereQuery = "";
		Set set = selectData.entrySet();
		Iterator itr = set.iterator();
		Map.Entry e;
		while (itr.hasNext()) {
			e = (Map.Entry) itr.next();
			if (!feildName.equalsIgnoreCase("")) {
				feildName = (String) e.getKey();
				feildData = escapeValue((String) e.getValue());
				whereQuery += " and " + feildName + "=" + "'" + feildData + "'";
			} else {
				feildName = (String) e.getKey();
				feildData = escapeValue((String) e.getValue());
				whereQuery = " where " + feildName + "=" + "'" + feildData + "'";
			}
		}
		sql = "select * from " + tblName + whereQuery + ";";
		Cursor result = topoDB.rawQuery(sql, null);
		return result;
	}

	/**
	 * Builds set col='v' , col2='v2' from the map. Each value goes through toString, so numbers
	 * are written as quoted text, and a null value throws.
	 */
	private static String updateSetStr(HashMap<String, Object> updateData, String dbFeildName) {
		Set set = updateData.entrySet();
		Iterator itr = set.iterator();
		Map.Entry e;
		String feildName = "", feildData = "", setQuery = "";
		while (itr.hasNext()) {
			e = (Map.Entry) itr.next();
			if (!feildName.equalsIgnoreCase("")) {
				feildName = (String) e.getKey();
				feildData = escapeValue(e.getValue().toString());
				setQuery += " , " + feildName + "=" + "'" + feildData + "'";
			} else {
				feildName = (String) e.getKey();
				feildData = escapeValue(e.getValue().toString());
				setQuery = "set " + feildName + "=" + "'" + feildData + "'";
			}
		}
		return setQuery;
	}

	private static void feildType(String tblName, String feildName) {
	}

	/**
	 * Follows the same pattern as the select helper but without a leading space. An empty map
	 * returns an empty string, and updateTable then changes every row.
	 */
	private static String updateWhereStr(HashMap<String, String> updateWhereData) {
		Set set = updateWhereData.entrySet();
		Iterator itr = set.iterator();
		Map.Entry e;
		String feildName = "", feildData = "", whereQuery = "";

		while (itr.hasNext()) {
			e = (Map.Entry) itr.next();
			if (!feildName.equalsIgnoreCase("")) {
				feildName = (String) e.getKey();
				feildData = escapeValue((String) e.getValue());
				whereQuery += " and " + feildName + "=" + "'" + feildData + "'";
			} else {
				feildName = (String) e.getKey();
				feildData = escapeValue((String) e.getValue());
				whereQuery = "where " + feildName + "=" + "'" + feildData + "'";
			}
		}
		return whereQuery;
	}

	/**
	 * Joins the two pieces, so {savelogin=1} with where {device=X} on general gives update general
	 * set savelogin='1' where device='X';
	 */
	public static void updateTable(String tblName, HashMap<String, Object> updateData, HashMap<String, String> updateWhereData) {
		String setQuery = "", whereQuery = "";

		setQuery = updateSetStr(updateData, tblName);
		whereQuery = updateWhereStr(updateWhereData);
		String sql = "update " + tblName + " " + setQuery + " " + whereQuery + ";";
		topoDB.execSQL(sql);
	}

}
