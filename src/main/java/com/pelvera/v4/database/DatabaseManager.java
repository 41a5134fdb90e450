package com.pelvera.v4.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class DatabaseManager {
	private static final String TAG = DatabaseManager.class.getName();
	private static DatabaseManager instance = new DatabaseManager();

	private SQLiteDatabase writableDatabase;
	private SQLiteDatabase readableDatabase;
	private String dirPath = "/Android/data/.lcad/files/";
	private boolean initialized;
	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();
		}
		return instance;
	}
	
	private static String toHex(String s) {
		String result = "";
		for (int i=0; i<s.length(); i++) {
		int ch = (int) s.charAt(i);
		String hex = Integer.toHexString(ch);
		result = result + hex;
		}
		return result;
		}
	
	private AtomicBoolean opened=new AtomicBoolean(false);
	private Context context;
	public final synchronized void init(Context context) {
		this.context=context;
		if(opened.get())return;
		if(!AppUtils.isExternalStorageMounted())return;
		String path = Environment.getExternalStorageDirectory().getPath();
		String dir = path + dirPath;
		File file = new File(dir);
		if(!file.exists()) {
			file.mkdirs();
		}
		try {
			String pkgName = context.getPackageName();
			if (pkgName != null) {
				pkgName = toHex(pkgName);
				} else {
					pkgName = "default";
				}
			DatabaseHelper2 helper = new DatabaseHelper2(context, dir, pkgName);
			writableDatabase = helper.getWritableDatabase();
			readableDatabase = helper.getReadableDatabase();
		} catch (SQLiteException e) {
			PBLog.d(TAG, "open writable or readable database error.");
		} catch (Exception e) {
			PBLog.d(TAG, "open writable or readable database other error:"+e.getMessage());
		}
		initialized=true;
		opened.set(true);
	}

	public final synchronized SQLiteDatabase getReadableDatabase() {
		if(!initialized){
			PBLog.e("did not call through to initDatabaseContext(android.content.Context context) initialize DatabaseContext");
		}
		String path = Environment.getExternalStorageDirectory().getPath();
		String dir = path + dirPath;
		File file = new File(dir);
		if(!file.exists()) {
			file.mkdirs();
			//动态恢复
			close();
			init(context);
		}
		return readableDatabase;
	}
	
	

	public final synchronized SQLiteDatabase getWritableDatabase() {
		if(!initialized){
			PBLog.e("did not call through to initDatabaseContext(android.content.Context context) initialize DatabaseContext");
		}
		String path = Environment.getExternalStorageDirectory().getPath();
		String dir = path + dirPath;
		File file = new File(dir);
		if(!file.exists()) {
			file.mkdirs();
			close();
			init(context);
		}
		return writableDatabase;
	}

	public final synchronized void close() {
		opened.set(false);
		if (writableDatabase != null && writableDatabase.isOpen()) {
			writableDatabase.close();
			writableDatabase = null;
		}
		if (readableDatabase != null && readableDatabase.isOpen()) {
			readableDatabase.close();
			readableDatabase = null;
		}
	}
}
