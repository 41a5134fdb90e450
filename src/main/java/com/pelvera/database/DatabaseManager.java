/*
 * Process-wide holder of one writable and one readable SQLiteDatabase for a file under the app's
 * files directory. init must run first: it records the context, opens both handles through
 * DbHelper and sets opened, so later init calls return at once. Both getters recreate the files
 * folder and rerun init when that folder is gone. close releases both handles, and they stay null
 * until init is called again.
 */
package com.pelvera.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 数据库管理者
 * 
 */
public class DatabaseManager {
	private  static final String TAG = DatabaseManager.class.getName(); 
	
	private Context context;
	
	private static DatabaseManager instance = new DatabaseManager();
	private boolean initialized;

	public static synchronized DatabaseManager getInstance()
	{
		
		if(instance == null){
			instance = new DatabaseManager();
		}
		return instance;
	}


	private SQLiteDatabase writableDb;

	private SQLiteDatabase readableDb;
	
	private AtomicBoolean opened=new AtomicBoolean(false);
	
	/**
	 * 初始化数据库
	 */
	public final synchronized void init(Context context){
		this.context=context;
		// opened is set even when opening throws below, so a failed open is not retried here; the
		// handles then stay null and DAO calls do nothing.
		if(opened.get()){
			return;
		}
		// Without mounted external storage nothing is opened and initialized stays false, but the
		// context is already stored, so the getters can still run.
		if(!AppUtils.isExternalStorageMounted()){
			return;
		}
		
		String dbPath = context.getFilesDir().getAbsolutePath();
		dbPath += "/files";
		File folder = new File(dbPath);
		if (!folder.exists()){
			folder.mkdirs();
		}
		
		//初始化数据库
		try{
			DbHelper dbHelper = new DbHelper(context, dbPath, "default");
			writableDb = dbHelper.getWritableDatabase();
			readableDb = dbHelper.getReadableDatabase();
		} catch (SQLiteException sqle) {
			PBLog.d(TAG, "open writable or readable database error.");
		}
		this.initialized=true;
		this.opened.set(true);
	}

	/**
	 * 获取SQLiteDatabase
	 */
	public final synchronized SQLiteDatabase getReadableDb() {
		if (!initialized) {
			PBLog.e("did not call through to initDatabaseContext(android.content.Context context) initialize DatabaseContext");
		}
		String dir = context.getFilesDir().getAbsolutePath();
		dir += "/files/";
		File folder = new File(dir);
		// This is the same folder init uses. If it is missing, opened is cleared so that init
		// really reopens the database there.
		if(!folder.exists()){
			folder.mkdirs();
			opened.set(false);
			init(context);
		}
		return this.readableDb;
	}


	public final synchronized SQLiteDatabase getWritableDb() {
		if (!initialized) {
			PBLog.e("did not call through to initDatabaseContext(android.content.Context context) initialize DatabaseContext");
		}
		String dir = context.getFilesDir().getAbsolutePath();
		dir += "/files/";
		File folder = new File(dir);
		if(!folder.exists()){
			folder.mkdirs();
			opened.set(false);
			init(context);
		}
		return this.writableDb;
	}

	public final synchronized void close(){
		opened.set(false);
		if (writableDb != null && writableDb.isOpen()) {
			writableDb.close();
			writableDb = null;
		}
		if (readableDb != null && readableDb.isOpen()) {
			readableDb.close();
			readableDb = null;
		}
	}
}
