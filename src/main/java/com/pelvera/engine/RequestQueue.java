/*
 * Priority queue of DownloadRequests that ties queueing to the download table. addRequest rejects
 * a request whose URI is already queued. A new request gets a database row and takes that row's
 * id. pollRequest deletes the row of a request that was removed. offerRequest lets a non-LOW
 * request replace a LOW one with the same URI. The queue's order comes from the comparator given
 * at construction.
 */
package com.pelvera.engine;

import android.database.sqlite.SQLiteConstraintException;

import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;
import com.pelvera.database.DownloadDao;

import java.io.File;
import java.util.Comparator;
import java.util.PriorityQueue;

public final class RequestQueue extends PriorityQueue {

	RequestQueue(int initialCapacity, Comparator comparator) {
		super(initialCapacity, comparator);
	}

	/**
	 * Sends PriorityQueue's add through addRequest, so every insert gets the same check against
	 * duplicates and the same storage step.
	 */
	public final boolean add(Object request) {
		return addRequest((DownloadRequest)request);
	}

	public final boolean addRequest(DownloadRequest req) {
		boolean ret = false;
		
		// Compares URI strings by linear scan. On a match, the queued request is marked started
		// and the new one is dropped with false.
		for (Object anObj : this) {
			DownloadRequest aReq = (DownloadRequest)anObj;
			
			if (aReq.uri.toString().equals(req.uri.toString())) {
				PBLog.d("CoCoAdSDK-RequestQueue", "Found dup request");
				aReq.started = true;
				return false;
			}
		}
		PBLog.d("CoCoAdSDK-RequestQueue", "Queue new request");
		// A downloadId above 0 means the request already has a row, so it is queued without
		// another insert.
		if (req.downloadId > 0) {
			PBLog.d("CoCoAdSDK-RequestQueue", "downloadRequest.getDownloadTableId():" + req.downloadId);
			ret = super.add(req);
			return ret;
		}
		long newId = 0;
		try {
			DownloadData downloadData = new DownloadData();
			downloadData.file_name = req.fileName;
			downloadData.file_path = req.folderPath + File.separator + req.fileName;
			downloadData.url = req.uri.toString();
			// A null key is stored as "" in adInfo.
			downloadData.adInfo = req.key == null ? "" : req.key;
			downloadData.network_type = 0;
			downloadData.request_time = System.currentTimeMillis();
			downloadData.pkg_name = req.displayName;
			DownloadDao dao = new DownloadDao();
			newId = dao.insert3(downloadData);
			PBLog.d("CoCoAdSDK-RequestQueue", "New ID:" + newId);
			// When the insert returns -1, nothing is queued.
			if (newId == -1) {
				return false;
			}
		} catch (SQLiteConstraintException e) {
			PBLog.w("CoCoAdSDK-RequestQueue", "The request already exist in DB.");
			return false;
		}
		
		// An id of 0 or below (other than -1) still queues the request, but with ERROR status. For
		// example, newId 0 queues it as ERROR, with downloadId unchanged.
		if (newId <= 0) {
			PBLog.d("CoCoAdSDK-DownloadRequest", "DB operation error");
			req.setStatus(DownloadConstants.DownloadStatus.ERROR);
		} else {
			req.downloadId = newId;
		}
		
		ret = super.add(req);
		return ret;
	}

	/**
	 * Sends PriorityQueue's poll through pollRequest.
	 */
	public final Object poll() {
		return pollRequest();
	}

	public final DownloadRequest pollRequest() {
		DownloadRequest request = null;
			PBLog.d("CoCoAdSDK-RequestQueue", "poll");
		
		if ((request = (DownloadRequest)super.poll()) != null) {
			// A REMOVED request's row is deleted only while external storage is mounted. The
			// request is still returned to the caller either way.
			if (AppUtils.isExternalStorageMounted() && request.status == DownloadConstants.DownloadStatus.REMOVED) {
				// drop the stored record of a request in this state
				DownloadDao dao = new DownloadDao();
				dao.deleteById(request.downloadId);
			}
		}
		
		return request;
	}

	/**
	 * Puts a request in the queue in place of a LOW-priority one with the same uri; false when an
	 * equal request stays queued or it cannot be stored.
	 */
	public final boolean offerRequest(DownloadRequest req) {
		// Removes the LOW duplicate first, so addRequest's duplicate check does not reject req. If
		// req is LOW itself, nothing is removed, and any queued request with the same URI makes
		// this return false.
		removeLowPriorityDuplicate(req);
		return addRequest(req);
	}

	/**
	 * The queued request with the same uri as req, or null.
	 */
	public final DownloadRequest findRequest(DownloadRequest req) {
		for (Object o : this) {
			DownloadRequest curr = (DownloadRequest) o;
			if (curr.uri.toString().equals(req.uri.toString())) {
				return curr;
			}
		}
		return null;
	}

	/**
	 * 把和当前 DownloadRequest uri 相同，但是优先级较低的下载请求从队列中删除
	 * @param req
	 * @return 如果从队列中删除了下载请求，则返回被删除的下载请求对象，没有删除则返回 null 值
	 */
	public final DownloadRequest removeLowPriorityDuplicate(DownloadRequest req) {
		DownloadRequest ret = null;
		// A LOW request never displaces anything.
		if (req.priority == Priority.LOW) return null;
		for (Object o : this) {
			DownloadRequest curr = (DownloadRequest) o;
			if (curr.uri.toString().equals(req.uri.toString())
					&& curr.priority == Priority.LOW) {
				// Stops iterating right after remove, so the for-each loop never advances past a
				// structural change.
				remove(curr);
				ret = curr;
				break;
			}
		}
		return ret;
	}

}
