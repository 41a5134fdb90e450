package com.lenovo.lsf.account;

/**
 * Outcome of a UserIDSvc request: success with the answer body in message, or the error code.
 */
class ResultMessage {
	boolean success;
	int code;
	String message;

	ResultMessage(boolean success, int code, String message) {
		this.success = success;
		this.code = code;
		this.message = message;
	}
}
