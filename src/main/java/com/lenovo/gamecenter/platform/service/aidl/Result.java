/*
 * Parcelable result wrapper built the same way as MessageResult: all state sits in one Bundle
 * under the keys error, error_code and result, and only that Bundle crosses binder, through
 * writeToParcel and the private Parcel constructor. Each setResult overload and each value
 * constructor writes the shared result key, so the latest one wins.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lenovo.gamecenter.platform.ResultError;

import java.io.Serializable;
import java.util.ArrayList;

public class Result implements Parcelable {
  private static final String KEY_ERROR = "error";

  private static final String KEY_ERROR_CODE = "error_code";

  private static final String KEY_RESULT = "result";

  private Bundle mBundle;

  public Result() {
    mBundle = new Bundle();
  }

  private Result(Parcel source) {
    readFromParcel(source);
  }

  /**
   * Keeps only the error's numeric code, so getErrorCode returns it and getError stays null.
   */
  public Result(ResultError error) {
    mBundle = new Bundle();
    setErrorCode(error.getErrorCode());
  }

  public Result(Serializable result) {
    mBundle = new Bundle();
    mBundle.putSerializable(KEY_RESULT, result);
  }

  public Result(String result) {
    mBundle = new Bundle();
    mBundle.putString(KEY_RESULT, result);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public Bundle getBundle() {
    return mBundle;
  }

  public Throwable getError() {
    return (Throwable) mBundle.getSerializable(KEY_ERROR);
  }

  /**
   * Returns 0 when no code was stored, the same as a stored 0.
   */
  public int getErrorCode() {
    return mBundle.getInt(KEY_ERROR_CODE);
  }

  /**
   * Unchecked cast: the caller's expected type is not checked here, so a mismatch throws where the
   * value is used; returns null when nothing was stored.
   */
  public <T> T getResult() {
    Object obj = null;
    try {
      obj = mBundle.get(KEY_RESULT);
    } catch (ClassCastException e) {
      obj = null;
    }
    return (T) obj;
  }

  public Serializable getSerializableResult() {
    return mBundle.getSerializable(KEY_RESULT);
  }

  /**
   * Sets this class's loader on the incoming Bundle so Serializable and Parcelable results of app
   * classes can be resolved when values are read.
   */
  private void readFromParcel(Parcel source) {
    mBundle = source.readBundle();
    mBundle.setClassLoader(getClass().getClassLoader());
  }

  public void setError(Throwable error) {
    mBundle.putSerializable(KEY_ERROR, error);
  }

  public void setErrorCode(int errorCode) {
    mBundle.putInt(KEY_ERROR_CODE, errorCode);
  }

  public void setResult(int result) {
    mBundle.putInt(KEY_RESULT, result);
  }

  public void setResult(long result) {
    mBundle.putLong(KEY_RESULT, result);
  }

  public void setResult(Serializable result) {
    mBundle.putSerializable(KEY_RESULT, result);
  }

  public void setResult(String result) {
    mBundle.putString(KEY_RESULT, result);
  }

  public void setResult(ArrayList<? extends Parcelable> result) {
    mBundle.putParcelableArrayList(KEY_RESULT, result);
  }

  public void setResults(ArrayList<String> result) {
    mBundle.putStringArrayList(KEY_RESULT, result);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(mBundle);
  }

  /**
   * Required by the Parcelable contract: Android finds this field by name to rebuild a Result from
   * a parcel.
   */
  public static final Creator<Result> CREATOR = new ResultCreator();

  private static class ResultCreator implements Parcelable.Creator<Result> {
    @Override
    public Result createFromParcel(Parcel source) {
      return new Result(source);
    }

    @Override
    public Result[] newArray(int size) {
      return new Result[size];
    }
  }
}
