/*
 * Opens the SQLite file through SQLiteOpenHelper, which calls onCreate for a new file and
 * onUpgrade when the stored version is below DB_VERSION. onCreate builds the report, download,
 * download_detail, download_complete_t and pre_download_t tables, plus two triggers on download,
 * in one transaction. onUpgrade runs the statement lists for the old version in one transaction.
 * In either method a failure rolls back and is rethrown as SQLException, so the file is not left
 * half built.
 */
package com.pelvera.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库工具类.
 *
 */
public final class DbHelper extends SQLiteOpenHelper{
    // 数据库版本号，如果对数据库做了任何改动，请更新这个字段。
    private static final int DB_VERSION = 3;

    /**
     * Only versions 1 and 2 have upgrade paths; DB_VERSION is 3.
     */
    private static final int VERSION_V1     = 1;
    private static final int VERSION_V2     = 2;

	public DbHelper(Context context,String dbPath,String dbName) {
		// The file name is formatted from dbPath and dbName; DatabaseManager passes its files
		// folder and "default".
		super(context, String.format("%s/.punchBox_%s.db", dbPath,dbName), null, DB_VERSION);
	}


	/**
	 *  创建所有表和触发器
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			// Tables are created before triggers because both triggers are attached to download,
			// which must already exist.
			db.beginTransaction();
			for (String sql : DbSchema.createStatements) {
				db.execSQL(sql);
			}
			for (String sql : DbSchema.triggerStatements) {
				db.execSQL(sql);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// The catch replaces the cause with a generic SQLException; endTransaction in finally
			// then rolls back, because setTransactionSuccessful was never reached.
			throw new SQLException("create database failed...");
		}finally{
			db.endTransaction();
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.beginTransaction();
            // Version 1 gets pre_download_t and then the version 2 steps, while version 2 gets
            // only its own steps, which hold no statements. Any other old version runs nothing but
            // still commits, after which SQLiteOpenHelper stores the new version number.
            if(oldVersion==VERSION_V1) {
                //从V1 版本升级
                for (String sql : DbSchema.upgradeV1Statements) {
                    db.execSQL(sql);
                }
                for (String sql : DbSchema.upgradeV2Statements) {
                    db.execSQL(sql);
                }
            }else if(oldVersion==VERSION_V2){
                //从V2 版本升级
                for (String sql : DbSchema.upgradeV2Statements) {
                    db.execSQL(sql);
                }
            }

            db.setTransactionSuccessful();
        }catch (Exception e){
            throw new SQLException("update database failed...");
        }finally{
        	db.endTransaction();
        }
	}

    /**
     * Holds SQL text only. download_trigger names no BEFORE or AFTER, which SQLite treats as
     * BEFORE, so both triggers run before the download row is removed.
     */
    final static class DbSchema {
        /**
         * download.url is UNIQUE, which is what makes BaseDao.insertUnique fall into its lookup
         * for a repeated url, and download_complete_t.packageName is UNIQUE, so findByPackage sees
         * at most one row. pre_download_t also appears in upgradeV1Statements, and both copies
         * must match so that fresh and upgraded databases agree. report_t has no IF NOT EXISTS, so
         * this list only runs on an empty file, as onCreate does.
         */
        static final String[] createStatements = {
           "create table report_t "                                           //上报表
                        +"("
                        +"id                INTEGER PRIMARY KEY AUTOINCREMENT,"//记录序列id　主键
                        +"url               TEXT NOT NULL, "                   //上报url
                        +"reportJsonData    text default'',"                   //上报数据(json)
                        +"type              text not null,"                    //上报类型
                        +"createTime        numeric default 0,"                //创建时间
                        +"status            integer default 0"                 //上报状态
                        +");",
			   //下载表
			   "CREATE TABLE IF NOT EXISTS download ("
			   +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
			   +"file_name TEXT NOT NULL,"                            //文件名称
			   +"file_path TEXT NOT NULL,"                            //下载后的文件存储路径
			   +"url TEXT UNIQUE NOT NULL,"                           //下载URL
			   +"pkg_name TEXT,"                                      //应用包名
			   +"version TEXT,"                                       //版本号
			   +"total_size INTEGER DEFAULT 0,"                       //文件大小
			   +"network_type INTEGER,"                               //下载网络类型
			   +"request_time INTEGER,"                               //请求下载时间
			   +"download_status INTEGER DEFAULT 0,"                  //下载任务状态
			   +"adInfo TEXT NOT NULL, "                              //扩展字段，JSON格式存储
			   +"failed_count INTEGER DEFAULT 0" 					  // 失败重试次数
			   +");",

			   //下载详情表
			   "CREATE TABLE IF NOT EXISTS download_detail("
			   +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
			   +"download_id INTEGER NOT NULL,"                     //下载id，与download表ID绑定
			   +"download_index INTEGER NOT NULL,"                  //当前下载索引
			   +"from_position INTEGER NOT NULL,"                   //下载起始点
			   +"to_position INTEGER NOT NULL,"                     //下载结束点
			   +"buffer_received INTEGER NOT NULL"                  //已下载位置
			   +");",

          	 "CREATE TABLE IF NOT EXISTS download_complete_t("
                                     + "packageName TEXT UNIQUE NOT NULL," //应用包名，唯一
									 + "url TEXT NOT NULL,"                //下载URL
									 + "fileName TEXT NOT NULL,"          //文件名称
									 + "adInfo TEXT NOT NULL"              //扩展字段，JSON格式存储
									 + ");",
          	 "CREATE TABLE IF NOT EXISTS pre_download_t("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "adtype INTEGER NOT NULL,"                      // 广告类型
                    + "adinfo TEXT NOT NULL,"                         // 广告信息
                    + "appinfo TEXT NOT NULL, "                       // 应用信息
                    + "remote_image TEXT NOT NULL,"                   // 远程图片地址
                    + "apk_url TEXT UNIQUE,"                          // APK下载地址路径
                    + "ad_res_download_status BIT DEFAULT 0 ,"        // 广告素材下载完成标志
                    + "ad_apk_download_status BIT DEFAULT 0 ,"        // apk下载完成标志
                    + "ad_apk_installed_status BIT DEFAULT 0 ,"       // apk安装完成标志
                    + "ad_progress_down_status BIT DEFAULT 0 ,"       // 进度框下载状态
                    + "ad_install_adtype INTEGER DEFAULT 0,"          // 安装广告类型
                    + "ad_expire Long DEFAULT 4131316860)"               // 广告过期时间
           };
        /**
         * Deleting a download row removes its download_detail rows. Before the delete, if the row
         * has a package name, it also copies the package, url, file name and adInfo into
         * download_complete_t. Any earlier row
         * for that package is deleted first so the UNIQUE packageName insert does not collide.
         */
        static final String[] triggerStatements={/*下载表触发器*/
                  //删除器
          	   		"CREATE TRIGGER IF NOT EXISTS download_trigger DELETE ON download "+
                    "BEGIN " +
                    "DELETE FROM download_detail where download_id = old.id;" +
          	 		"END;",
           			/*下载完成缓存 关联文件删除器*/
          	 		"CREATE TRIGGER IF NOT EXISTS download_complete_trigger BEFORE DELETE ON download " +
          	 		"WHEN OLD.pkg_name IS NOT NULL " +
          	 		"BEGIN " +
          	 		"DELETE FROM download_complete_t where download_complete_t.packageName=OLD.pkg_name;"+
          	 		"INSERT INTO download_complete_t(packageName,url,fileName,adinfo) VALUES(OLD.pkg_name,OLD.url,OLD.file_name,OLD.adInfo);"+
          	 		"END"
           };

        /**
         * 从版本1升级
         */
        static final String[] upgradeV1Statements = {
            "CREATE TABLE IF NOT EXISTS pre_download_t("
               + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                   + "adtype INTEGER NOT NULL,"                      // 广告类型
                   + "adinfo TEXT NOT NULL,"                         // 广告信息
                   + "appinfo TEXT NOT NULL, "                       // 应用信息
                   + "remote_image TEXT NOT NULL,"                   // 远程图片地址
                   + "apk_url TEXT UNIQUE,"                          // APK下载地址路径
                   + "ad_res_download_status BIT DEFAULT 0 ,"        // 广告素材下载完成标志
                   + "ad_apk_download_status BIT DEFAULT 0 ,"        // apk下载完成标志
                   + "ad_apk_installed_status BIT DEFAULT 0 ,"       // apk安装完成标志
                   + "ad_progress_down_status BIT DEFAULT 0 ,"       // 进度框下载状态
                   + "ad_install_adtype INTEGER DEFAULT 0,"          // 安装广告类型
                   + "ad_expire Long DEFAULT 4131316860)"               // 广告过期时间
        };


        /**
         * 从版本2升级
         */
        static final String[] upgradeV2Statements = {
        };
    }
}
