/*
 * Pairs an error code with a message; -1 and the placeholder text remain when unset.
 */
package com.zendalia.data.content.raw.base;

public class ErrorInfo {
	public int errorCode = -1;
	public String errorMessage = "UNKNOW_ERROR";

	public String toString() {
		return "errorcode = " + this.errorCode + ";" + "errorMessage = " + this.errorMessage;
	}
}
