package com.pelvera.report;

/**
 * Calls prepare only, so the report is saved to the database but not submitted. ReportHandler uses
 * this for CounterList reports, which are stored as FAILED for a later retry.
 */
final class PendingRunnable implements Runnable {

	private Object[] params;
	final UploadTask task;

	public PendingRunnable(UploadTask task, Object... objects) {
		super();
		this.task = task;
		this.params = objects;
	}

	@Override
	public final void run() {

		if (!task.prepare(params)) {
			return;
		}

		// only prepares (saves) the report; nothing is submitted here
		task.getRequest();

	}
}
