package com.pelvera.v4.database;

final class Schema {

	/** 建表语句：lpinfo 表存放拦截记录 */
	static final String[] STATEMENTS = {
		"CREATE TABLE IF NOT EXISTS lpinfo (id INTEGER PRIMARY KEY AUTOINCREMENT,pkg_name TEXT,version TEXT,version_code TEXT,number INTEGER DEFAULT 0,do_number INTEGER DEFAULT 0,start_t TEXT,end_t TEXT, flag TEXT, leatest LONG, task_t LONG, task_et LONG, status INTEGER DEFAULT 0, dis_p INTEGER DEFAULT 0, dis_t INTEGER DEFAULT 0);"
	};
}
