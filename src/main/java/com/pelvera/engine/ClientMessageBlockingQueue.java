/*
 * Wraps PriorityQueue<Message> so that one thread can wait in take until another thread adds a
 * message. add and take synchronize on a private lock, and add notifies one waiter after each
 * successful insert. take returns the head without removing it. Message order comes from the
 * comparator passed in at construction.
 */
package com.pelvera.engine;

import android.os.Message;

import java.util.Comparator;
import java.util.PriorityQueue;

public class ClientMessageBlockingQueue extends PriorityQueue<Message> {

	/**
	 * Guards add and take. Only inserts made through add wake a waiting take.
	 */
	private final Object lock = new Object();
	
	ClientMessageBlockingQueue(
			int initialCapacity, Comparator<? super Message> comparator) {
		super(initialCapacity, comparator);
	}
	
	@Override
	public boolean add(Message e) {
		boolean ret;
		synchronized (lock) {
			ret = super.add(e);
		
			if (ret) {
				// notify wakes at most one thread blocked in take.
				lock.notify();
			}
		}
		
		return ret;
	}

	/**
	 * Blocks until the queue is non-empty, then returns the head but leaves it queued. A caller
	 * that wants the message gone must remove it separately.
	 */
	public Message take() {
		Message ret;
		synchronized (lock) {
		ret = super.peek();
		
		// Re-checks after every wake-up, since wait can return with nothing added.
		while (ret == null) {
			try {
				lock.wait();
				ret = super.peek(); 
			} catch (InterruptedException e) {
				// Rethrows the InterruptedException unchecked, because take declares no checked
				// exceptions.
				throw ClientMessageBlockingQueue.<RuntimeException>sneakyThrow(e);
			}
		}
		}
		
		return ret;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
