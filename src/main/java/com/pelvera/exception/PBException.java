package com.pelvera.exception;

/**
 * 广告SDK的异常，带错误码和错误信息
 */
public class PBException extends RuntimeException {

	private final int errorCode;

	private final String errorMsg;

	public PBException(int errorCode, String errorMsg) {
		super(errorMsg);
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	@Override
	public String toString() {
		return "PBException " + errorCode + ": " + errorMsg;
	}
}
