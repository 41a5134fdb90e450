/*
 * Error value carrying a numeric code, with a static table that maps individual ResultError
 * objects to messages; the no-argument constructor uses INVALID_RESPONSE_CODE.
 */
package com.lenovo.gamecenter.platform;

import java.util.HashMap;
import java.util.Map;

public class ResultError {

    public static final int APPSTORE_CLIENT_ID_EXPIRED = 308;

    private int mErrorCode;

    /**
     * Keys use object identity because equals and hashCode are not overridden, so valueOf finds a
     * message only for the exact instance given to addErrorCode and returns null otherwise.
     */
    private static Map<ResultError, String> sCodeToMessage = new HashMap<ResultError, String>();

    public final static int INVALID_RESPONSE_CODE = 401;

    public ResultError() {
        this(INVALID_RESPONSE_CODE);
    }

    public ResultError(int error) {
        mErrorCode = error;
    }

    public static void addErrorCode(ResultError resultError, String error) {
        sCodeToMessage.put(resultError, error);
    }

    public static String valueOf(ResultError error) {
        return sCodeToMessage.get(error);
    }

    /**
     * Returns the code of the error.
     * 
     * @return the numeric code of the error.
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

}
