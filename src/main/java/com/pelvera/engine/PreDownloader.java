/*
 * Queues per-row resource downloads onto one background worker and marks the row finished in
 * PreDownloadDao once every listed url has been saved. startDownload records the row id in
 * pendingTasks and submits a ResourceDownloadTask, which parses the JSON array and calls
 * downloadResource up to three times per url. downloadResource fetches the url over HTTP into the
 * external directory and re-encodes gzip or deflate bodies as JPEG. After every attempt it drops
 * the id from pendingTasks, and when the map becomes empty the executor is shut down and nulled,
 * so the next startDownload creates a new one. pendingTasks and executor are guarded by the
 * instance's monitor.
 */
package com.pelvera.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.AndroidHttpClient;
import android.text.TextUtils;

import com.pelvera.database.PreDownloadDao;
import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreDownloader {
	static final String TAG = PreDownloader.class.getName();
	private static PreDownloader instance = null;
	/**
	 * Shared single-thread worker, so downloads run one at a time in submission order; it may be
	 * null between batches.
	 */
	static ExecutorService executor = Executors.newFixedThreadPool(1);
	/**
	 * Maps a row id to its images JSON while that row's download is queued or running; read and
	 * written only while holding this object's monitor.
	 */
	HashMap<Long, String> pendingTasks = new HashMap<Long, String>();

	private PreDownloader() {
	}

	/**
	 * Lazily creates the one instance; synchronized so two first callers cannot each build one.
	 */
	public static synchronized PreDownloader getInstance() {
		if (instance == null)
			instance = new PreDownloader();
		return instance;
	}

	/**
	 * Downloads, on the single worker, every resource url listed in images (a JSON array of
	 * {"url": ...}) of the pre-download row id.
	 */
	public final synchronized void startDownload(String images, long id) {
		// A null list or an id already in pendingTasks is ignored, so the same row is not queued
		// twice while it is still pending.
		if (images == null || pendingTasks.containsKey(id)) {
			return;
		}
		pendingTasks.put(id, images);
		// downloadResource nulls the executor when pendingTasks empties, so a new single-thread
		// pool is made on demand.
		if (executor == null) {
			executor = Executors.newFixedThreadPool(1);
		}
		executor.execute(new ResourceDownloadTask(this, images, id));
	}

	/**
	 * Fetches url once and writes it to the external directory under the url's last path segment.
	 * Returns true only if the file was fully written; any HTTP, IO or naming failure yields
	 * false. Runs on the worker thread and is retried by ResourceDownloadTask.
	 */
	final boolean downloadResource(long id, String url) {
		boolean result = false;
		PBLog.d(TAG, "download pre res.");

		// 连接服务器
		AndroidHttpClient client = AndroidHttpClient
				.newInstance(DownloadManager2.userAgent);
		HttpGet request = new HttpGet(url);
		String filename = Uri.parse(url).getLastPathSegment();
		HttpParams httpParams = client.getParams();
		// Read and connect timeouts come from NetworkConfig and apply only to this client, which
		// is closed in the finally block.
		httpParams.setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				NetworkConfig.readTimeout);
		httpParams.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,
				NetworkConfig.connectTimeout);
		RandomAccessFile file = null;
		try {
			HttpResponse response = client.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			PBLog.d(TAG, "statusCode:" + statusCode);
			// Both 200 and 206 are treated as a full body, which is written from offset 0 either
			// way.
			if (statusCode == 200 || statusCode == 206) {
				// 服务器链接成功，准备文件
				boolean compressed = false;
				// Only the last Content-Encoding header is checked; a value containing gzip or
				// deflate takes the decode-and-recompress branch below.
				Header header = response.getLastHeader("Content-Encoding");
				if (header != null) {
					if (header.getValue().contains("gzip")
							|| header.getValue().contains("deflate")) {
						compressed = true;
					}
				}
				HttpEntity entity = response.getEntity();
				if (entity == null) {
					PBLog.d(TAG, "entity is null");
					return false;
				}
				File outfile = new File(AppUtils.getExternalDir()
						+ File.separator + filename);
				// A segment that resolves outside the external directory, for example one holding
				// ../, is refused. An IOException from the check is caught below and also gives
				// false.
				if (!isInsideDir(String.valueOf(AppUtils.getExternalDir()), outfile)) {
					PBLog.e(TAG, "invalid file name:" + filename);
					return false;
				}
				if (compressed) {
					FileOutputStream out = new FileOutputStream(outfile);
					try {
						// gzip in the header selects GZIPInputStream; otherwise the body is read
						// as deflate. The decoded bytes must form an image, because a null Bitmap
						// returns false.
						Bitmap bmp = BitmapFactory
								.decodeStream(header.getValue().contains("gzip")
										? new GZIPInputStream(entity.getContent())
										: new InflaterInputStream(entity.getContent()));
						if (bmp == null) {
							return false;
						}
						// The saved file is the bitmap re-encoded as JPEG at quality 90, not the
						// bytes the server sent; result is whatever compress reports.
						result = bmp
								.compress(Bitmap.CompressFormat.JPEG, 90, out);
					} finally {
						out.close();
					}
				} else {
					try {
						file = new RandomAccessFile(outfile, "rw");
					} catch (FileNotFoundException e1) {
						return false;
					}
					// Truncates first, so a shorter download over an existing file of the same
					// name leaves no old trailing bytes.
					file.setLength(0);
					file.seek(0);
					BufferedInputStream in = new BufferedInputStream(
							entity.getContent());
					// Plain bodies are copied verbatim in 1 KB chunks until read returns -1.
					byte[] buff = new byte[1024];
					int l = 0;
					while ((l = in.read(buff)) != -1) {
						file.write(buff, 0, l);
					}
					result = true;
				}
			} else {
				PBLog.e(TAG, "HTTP error, http status code:" + statusCode);
			}
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		} finally {
			client.close();
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
				}
			}
			// Uses the same monitor as startDownload. Every attempt, successful or not, removes
			// id, so the id stays in pendingTasks only until the first attempt ends. shutdown
			// still lets tasks that were already submitted finish.
			synchronized (this) {
				pendingTasks.remove(id);
				if (pendingTasks.size() == 0 && executor != null) {
					executor.shutdown();
					executor = null;
				}
			}
		}

		return result;
	}

	/**
	 * Compares canonical paths, which resolve .. and symbolic links. The separator is appended so
	 * that a sibling sharing a prefix is rejected: with base /data/app, the target /data/apple/x
	 * would pass a bare startsWith but fails against /data/app/.
	 */
	private static boolean isInsideDir(String base, File target)
			throws IOException {
		String basePath = new File(base).getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return targetPath.startsWith(basePath);
	}

	/**
	 * Worker job for one row: it downloads every url in the row's JSON list and updates the
	 * database only if all of them succeed.
	 */
	private static final class ResourceDownloadTask implements Runnable {
		final PreDownloader downloader;
		private final String input;
		private final long id;

		ResourceDownloadTask(PreDownloader downloader, String input, long id) {
			this.downloader = downloader;
			this.input = input;
			this.id = id;
		}

		@Override
		public final void run() {
			try {
				JSONArray array = new JSONArray(input);
				JSONObject obj = null;
				String url = null;
				boolean success = true;
				for (int i = 0; i < array.length(); i++) {
					// Each element must be a JSON object. optString returns an empty string when
					// url is missing, and such entries are skipped without affecting success.
					obj = (JSONObject) array.get(i);
					url = obj.optString("url");
					if (!TextUtils.isEmpty(url)) {
						boolean result = false;
						// 每个资源都有机会3次重试
						for (int k = 0; k < 3 && !result; k++) {
							result = downloader.downloadResource(id, url);
							PBLog.d(PreDownloader.TAG, "download res:" + result);
						}
						// 全部下载成功，才更新下载状态为已完成
						success = success & result;
					}

				}
				// Example: with urls A and B, where B fails all three attempts, success ends false
				// and the row stays unmarked. An array with no non-empty urls keeps success true,
				// so the row is marked finished with nothing downloaded.
				if (success) {
					PBLog.d(PreDownloader.TAG, "finish download pre res.");
					PreDownloadDao dao = new PreDownloadDao();
					int uiResult = dao.setResDownloadFinished(id);
					PBLog.d(PreDownloader.TAG, "update pre db:" + uiResult);
				}
			} catch (JSONException e) {
			}
		}

	}
}
