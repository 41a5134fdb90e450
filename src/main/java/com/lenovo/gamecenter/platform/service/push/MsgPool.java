/*
 * Lock-guarded wrapper around one static LinkedList shared by every MsgPool instance. Each
 * operation synchronizes on the list and swallows any exception. An out-of-range get therefore
 * returns null, removeFirst on an empty queue does nothing, and getMsgCount falls back to 0.
 */
package com.lenovo.gamecenter.platform.service.push;

import java.util.ArrayList;
import java.util.LinkedList;

public class MsgPool {

	public static LinkedList<Msg> mQueue = new LinkedList<Msg>();

	public void add(Msg item) {
		synchronized (mQueue) {
			try {
				mQueue.add(item);
			} catch (Exception e) {
			}
		}
	}

	public void add(ArrayList<Msg> msgs) {
		synchronized (mQueue) {
			try {
				// A null list throws inside the try and is ignored, leaving the queue unchanged.
				mQueue.addAll(msgs);
			} catch (Exception e) {
			}
		}
	}

	public Msg get(int index) {
		Msg msg = null;
		synchronized (mQueue) {
			try {
				msg = mQueue.get(index);
			} catch (Exception e) {
			}
		}
		return msg;
	}

	public void insert(int index, Msg item) {
		synchronized (mQueue) {
			try {
				mQueue.add(index, item);
			} catch (Exception e) {
			}
		}
	}

	public void remove(Msg item) {
		synchronized (mQueue) {
			try {
				mQueue.remove(item);
			} catch (Exception e) {
			}
		}
	}

	public void removeFirst() {
		synchronized (mQueue) {
			try {
				mQueue.removeFirst();
			} catch (Exception e) {
			}
		}
	}

	public int getMsgCount() {
		int count = 0;
		synchronized (mQueue) {
			try {
				count = mQueue.size();
			} catch (Exception e) {
			}
		}
		return count;
	}
}
