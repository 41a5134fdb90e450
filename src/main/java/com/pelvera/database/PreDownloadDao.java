/*
 * Reads and writes rows of the pre_download_t table through the query2, insert2, update2 and
 * delete2 helpers inherited from BaseDao, each call building a fresh QueryParams via createParams.
 * Rows are created by insertPreDownload and then flagged one status column at a time, mostly
 * located by their adinfo value. setApkDownloadFinished and setApkInstalled first strip pid= and
 * appv= segments from that value, while the other adinfo lookups use it as given. Readers copy
 * columns into PreDownloadData objects or single values and close the cursor in a finally block,
 * and deleteExpired removes rows by their expiry.
 */
package com.pelvera.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.pelvera.engine.PreDownloadData;
import com.pelvera.util.PBLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the pre-download table.
 */
public class PreDownloadDao extends BaseDao {
	private final static String TAG = PreDownloadDao.class.getName();

	/**
	 * Splits on "&" and keeps each segment not starting with pid= or appv=, rejoining them with
	 * "&"; for example "a=1&pid=2&appv=3&b=4" becomes "a=1&b=4". Returns null for null or empty
	 * input, and "" when every segment is dropped, because the max(0, ...) guard keeps the
	 * substring end from becoming -1.
	 */
	private static String removePidAndAppv(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (String item : url.split("&")) {
			if (item.startsWith("pid=")) {
				continue;
			}
			if (item.startsWith("appv=")) {
				continue;
			}
			stringBuilder.append(item).append("&");
		}

		// drop the trailing "&"
		return stringBuilder.toString().substring(0,
				Math.max(0, stringBuilder.length() - 1));
	}

	/**
	 * Writes maxRetry into ad_install_adtype for rows whose adinfo equals ad; queryAll and
	 * queryFirst read that column back into maxRetry.
	 */
	public final int setInstallAdType(int maxRetry, String ad) {
		QueryParams params = createParams("pre_download_t");
		params.where = "adinfo=?";
		params.args = new String[] { String.valueOf(ad) };
		ContentValues vaules = new ContentValues();
		vaules.put("ad_install_adtype", maxRetry);
		return super.update2(params, vaules);
	}

	/**
	 * Matches by numeric row id rather than adinfo; the id is concatenated into the where clause,
	 * so no args are passed.
	 */
	public final int setResDownloadFinished(long prid) {
		QueryParams params = createParams("pre_download_t");
		params.where = "id=" + String.valueOf(prid);
		params.args = null;
		ContentValues vaules = new ContentValues();
		vaules.put("ad_res_download_status", 1);
		return super.update2(params, vaules);
	}

	public final int setAppInfo(String ad, String appinfo) {
		QueryParams params = createParams("pre_download_t");
		params.where = "adinfo=?";
		params.args = new String[] { String.valueOf(ad) };
		ContentValues vaules = new ContentValues();
		vaules.put("appinfo", appinfo);
		return super.update2(params, vaules);
	}

	/**
	 * The four status columns and ad_install_adtype are not set here and are left for the table to
	 * fill until the set methods flag them. The adinfo key is stored as given, without
	 * removePidAndAppv.
	 */
	public final long insertPreDownload(PreDownloadData prd) {
		QueryParams params = createParams("pre_download_t");
		ContentValues vaules = new ContentValues();
		vaules.put("adinfo", prd.ad);
		vaules.put("appinfo", prd.title);
		vaules.put("adtype", prd.type);
		vaules.put("remote_image", prd.images);
		vaules.put("apk_url", prd.url);
		vaules.put("ad_expire", prd.expireTime);
		return super.insert2(params, vaules);
	}

	public final int setApkDownloadFinished(String ad) {
		// Because only the lookup key is normalised, this update matches a row only if its stored
		// adinfo already lacks pid= and appv= segments.
		ad = removePidAndAppv(ad);
		QueryParams params = createParams("pre_download_t");
		params.where = "adinfo=?";
		// String.valueOf turns a null key (null or empty input to removePidAndAppv) into the text
		// "null", which matches only rows holding that literal.
		params.args = new String[] { String.valueOf(ad) };
		ContentValues values = new ContentValues();
		values.put("ad_apk_download_status", 1);
		return super.update2(params, values);
	}

	/**
	 * Returns null when the cursor is null or has no rows, otherwise one PreDownloadData per row;
	 * if reading fails midway, the rows read so far are returned.
	 */
	public final List<PreDownloadData> queryAll() {
		List<PreDownloadData> list = new ArrayList<PreDownloadData>();
		QueryParams params = createParams("pre_download_t");
		Cursor c = super.query2(params);
		if (c != null) {
			try {
				if (c.getCount() == 0) {
					return null;
				}
				c.moveToFirst();
				while (!c.isAfterLast()) {
					PreDownloadData pd = new PreDownloadData();
					// The id column goes into retryCount, apk download status into failed, install
					// status into canceled and progress status into cached. Each flag is true only
					// for a stored value of exactly 1. queryFirst uses the same mapping.
					pd.retryCount = c.getInt(c.getColumnIndex("id"));
					pd.ad = c.getString(c.getColumnIndex("adinfo"));
					pd.title = c.getString(c.getColumnIndex("appinfo"));
					pd.url = c.getString(c.getColumnIndex("apk_url"));
					pd.images = c.getString(c.getColumnIndex("remote_image"));
					pd.type = c.getInt(c.getColumnIndex("adtype"));
					pd.failed = c.getShort(c
							.getColumnIndex("ad_apk_download_status")) == 1 ? true
							: false;
					pd.ready = c.getShort(c
							.getColumnIndex("ad_res_download_status")) == 1 ? true
							: false;
					pd.canceled = c.getShort(c
							.getColumnIndex("ad_apk_installed_status")) == 1 ? true
							: false;
					pd.cached = c.getShort(c
							.getColumnIndex("ad_progress_down_status")) == 1 ? true
							: false;
					pd.maxRetry = c.getInt(c
							.getColumnIndex("ad_install_adtype"));
					pd.expireTime = c.getLong(c.getColumnIndex(("ad_expire")));
					list.add(pd);
					c.moveToNext();
				}
				return list;
			} catch (Exception e) {
				PBLog.d(TAG, "query all exception.");
				return list;
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}
		return null;
	}

	public final int setApkInstalled(String ad) {
		ad = removePidAndAppv(ad);
		QueryParams params = createParams("pre_download_t");
		params.where = "adinfo=?";
		params.args = new String[] { String.valueOf(ad) };
		ContentValues values = new ContentValues();
		values.put("ad_apk_installed_status", 1);
		return super.update2(params, values);
	}

	/**
	 * Maps only the first row of the unfiltered table, since the loop returns on its first pass.
	 * Returns null for a null or empty cursor; on a read error the partly filled object is
	 * returned instead.
	 */
	public final PreDownloadData queryFirst() {
		PreDownloadData pd = new PreDownloadData();
		QueryParams params = createParams("pre_download_t");
		Cursor c = super.query2(params);
		if (c != null) {
			try {
				if (c.getCount() == 0) {
					return null;
				}
				c.moveToFirst();

				while (!c.isAfterLast()) {
					pd.retryCount = c.getInt(c.getColumnIndex("id"));
					pd.ad = c.getString(c.getColumnIndex("adinfo"));
					pd.title = c.getString(c.getColumnIndex("appinfo"));
					pd.url = c.getString(c.getColumnIndex("apk_url"));
					pd.images = c.getString(c.getColumnIndex("remote_image"));
					pd.type = c.getInt(c.getColumnIndex("adtype"));
					pd.failed = c.getShort(c
							.getColumnIndex("ad_apk_download_status")) == 1 ? true
							: false;
					pd.ready = c.getShort(c
							.getColumnIndex("ad_res_download_status")) == 1 ? true
							: false;
					pd.canceled = c.getShort(c
							.getColumnIndex("ad_apk_installed_status")) == 1 ? true
							: false;
					pd.cached = c.getShort(c
							.getColumnIndex("ad_progress_down_status")) == 1 ? true
							: false;
					pd.maxRetry = c.getInt(c
							.getColumnIndex("ad_install_adtype"));
					pd.expireTime = c.getLong(c.getColumnIndex(("ad_expire")));
					return pd;
				}
				return pd;
			} catch (Exception e) {
				PBLog.d(TAG, "query single exception.");
				return pd;
			} finally {
				if (c != null) {
					c.close();
				}
			}

		}

		return null;
	}

	public final int setProgressDownFinished(String ad) {
		QueryParams params = createParams("pre_download_t");
		params.where = "adinfo=?";
		params.args = new String[] { String.valueOf(ad) };
		ContentValues vaules = new ContentValues();
		vaules.put("ad_progress_down_status", 1);
		return super.update2(params, vaules);
	}

	/**
	 * Deletes rows whose ad_expire is below the current time in whole seconds; at 5,500 ms the
	 * cutoff would be 5. A null ad_expire never satisfies the comparison in SQLite, so such rows
	 * stay.
	 */
	public final void deleteExpired() {
		QueryParams params = createParams("pre_download_t");
		params.where = "ad_expire<"
				+ String.valueOf(System.currentTimeMillis() / 1000);
		params.args = null;
		super.delete2(params);
	}

	/**
	 * True when any row with this adinfo has ad_progress_down_status equal to 1; false for no
	 * rows, a null cursor or a read error. The key is used unnormalised, as in
	 * setProgressDownFinished.
	 */
	public final boolean isProgressDownFinish(String ad) {
		QueryParams params = createParams("pre_download_t");
		params.where = "adinfo=?";
		params.args = new String[] { String.valueOf(ad) };
		boolean isfinsh = false;
		Cursor c = super.query2(params);

		if (c != null) {
			try {
				if (c.getCount() == 0) {
					return false;
				}

				c.moveToFirst();

				while (!c.isAfterLast()) {
					short status = c.getShort(c
							.getColumnIndex("ad_progress_down_status"));

					if (status == 1) {
						isfinsh = true;
						break;
					}
					c.moveToNext();
				}
			} catch (Exception e) {
				PBLog.d(TAG, "isProgressDownFinish error:" + e.getMessage());
				isfinsh = false;
			} finally {
				try {
					c.close();
				} catch (Exception e) {
				}
			}

		} else {
			isfinsh = false;
		}

		return isfinsh;
	}

	/**
	 * Returns the appinfo of the first matching row, because the loop breaks after one pass; null
	 * when nothing matches, the cursor is null or reading fails.
	 */
	public final String getAppInfo(String ad) {
		String appInfo = null;
		QueryParams params = createParams("pre_download_t");
		params.where = "adinfo=?";
		params.args = new String[] { String.valueOf(ad) };
		Cursor c = super.query2(params);
		if (c != null) {
			try {
				if (c.getCount() == 0) {
					return null;
				}
				c.moveToFirst();
				while (!c.isAfterLast()) {
					appInfo = c.getString(c.getColumnIndex("appinfo"));
					break;
				}
			} catch (Exception e) {
				PBLog.d(TAG, "getAppInfo error:" + e.getMessage());
			} finally {
				try {
					c.close();
				} catch (Exception e) {
				}
			}

		}
		return appInfo;
	}

}
