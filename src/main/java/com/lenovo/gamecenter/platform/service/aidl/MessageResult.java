/*
 * Parcelable message payload whose entire state is one Bundle: the constructors and setters put
 * values under fixed string keys, the getters read them back, and writeToParcel together with the
 * private Parcel constructor carry the whole Bundle across binder, which is how
 * MessageCallbackProxy sends it. Getters for keys never set return the Bundle defaults of null, 0
 * or false. Every setResult overload shares one key, so the last call replaces any earlier result
 * of any type.
 */
package com.lenovo.gamecenter.platform.service.aidl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class MessageResult implements Parcelable {
  private static final String KEY_ERROR = "error";
  private static final String KEY_RESULT = "result";
  private static final String KEY_EXCEPTION = "key_exception";
  private static final String KEY_MSG_TYPE = "type";
  private final static String KEY_MSG_EXTRA = "extra";
  private static final String KEY_MSG_GAME_NAME = "key_game_name";
  private static final String KEY_MSG_PACKAGE_NAME = "key_package_name";
  private static final String KEY_MSG_PERCENTAGE = "key_percentage";
  private static final String KEY_MSG_ASSISTANT_GAME_NAME = "key_assistant_a_game_gamename";
  private static final String KEY_MSG_ASSISTANT_PACKAGE_NAME = "key_assistant_a_game_packagename";
  private static final String KEY_MSG_ASSISTANT_VERSION_CODE = "key_assistant_a_game_versioncode";
  private static final String KEY_MSG_ASSISTANT_HAS_GIFT = "key_assistant_a_game_has_gift";
  private static final String KEY_MSG_ASSISTANT_HAS_FORUM = "key_assistant_a_game_has_forum";
  private static final String KEY_MSG_ASSISTANT_BBS_URL = "key_assistant_a_game_bbs_url";
  private static final String KEY_MSG_ASSISTANT_LCAID = "key_assistant_a_game_lcaid";
  private static final String KEY_MSG_ASSISTANT_ICON_ADDR = "key_assistant_a_game_iconaddr";
  private static final String KEY_MSG_ASSISTANT_HAS_STRATEGY = "key_assistant_a_game_has_strategy";
  private static final String KEY_MSG_ASSISTANT_GAME_CARD_INFO_JSON = "key_assistant_a_game_gamecardinfojson";
  private static final String KEY_MSG_ASSISTANT_HAS_GIFT_UPDATED = "key_assistant_a_game_is_gift_updated";
  private static final String KEY_MSG_ASSISTANT_HAS_STRATEGY_UPDATED = "key_assistant_a_game_is_strategy_updated";
  private static final String KEY_MSG_ASSISTANT_GIFT_UPDATED_TIME = "key_assistant_a_game_gift_updated_time";
  private static final String KEY_MSG_ASSISTANT_STRATEGY_UPDATED_TIME = "key_assistant_a_game_strategy_updated_time";
  /**
   * Android's unparcelling looks up this public static field by the name CREATOR to rebuild
   * instances, so its name and type must stay as they are.
   */
  public static final Parcelable.Creator<MessageResult> CREATOR = new MessageResultCreator();
  /**
   * Holds every field; created by each public constructor and replaced wholesale when read from a
   * parcel.
   */
  private Bundle mBundle;

  public MessageResult() {
    mBundle = new Bundle();
  }

  /**
   * Stores only the type; the full constructor skips the null names and the -1 percentage.
   */
  public MessageResult(int type) {
    this(type, null, null, -1);
  }

  public MessageResult(int type, String gameName, String packageName) {
    this(type, gameName, packageName, -1);
  }

  /**
   * Empty or null names and negative percentages are left out of the Bundle instead of stored, so
   * new MessageResult(3, "", null, -1) holds only type 3, and getMessagePercentage then returns 0,
   * not -1.
   */
  public MessageResult(int type, String gameName, String packageName, int percentage) {
    mBundle = new Bundle();

    setMessageType(type);

    if (!TextUtils.isEmpty(gameName))
      setMessageGameName(gameName);

    if (!TextUtils.isEmpty(packageName))
      setMessagePackageName(packageName);

    if (percentage >= 0)
      setMessagePercentage(percentage);
  }

  /**
   * Used only by the creator; leaves mBundle for readFromParcel to set instead of allocating one.
   */
  private MessageResult(Parcel source) {
    readFromParcel(source);
  }

  /**
   * Puts the string under the same key that setResult uses, so getResult returns it.
   */
  public MessageResult(String result) {
    mBundle = new Bundle();
    mBundle.putString(KEY_RESULT, result);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getAssistantBbsUrl() {
    return mBundle.getString(KEY_MSG_ASSISTANT_BBS_URL);
  }

  public String getAssistantGameCardInfoJson() {
    return mBundle.getString(KEY_MSG_ASSISTANT_GAME_CARD_INFO_JSON);
  }

  public String getAssistantGameName() {
    return mBundle.getString(KEY_MSG_ASSISTANT_GAME_NAME);
  }

  /**
   * An absent boolean reads as false, so a missing flag cannot be told apart from an explicit
   * false.
   */
  public boolean getAssistantGiftUpdated() {
    return mBundle.getBoolean(KEY_MSG_ASSISTANT_HAS_GIFT_UPDATED);
  }

  public long getAssistantGiftUpdatedTime() {
    return mBundle.getLong(KEY_MSG_ASSISTANT_GIFT_UPDATED_TIME);
  }

  public boolean getAssistantHasForum() {
    return mBundle.getBoolean(KEY_MSG_ASSISTANT_HAS_FORUM);
  }

  public boolean getAssistantHasGift() {
    return mBundle.getBoolean(KEY_MSG_ASSISTANT_HAS_GIFT);
  }

  public boolean getAssistantHasStrategy() {
    return mBundle.getBoolean(KEY_MSG_ASSISTANT_HAS_STRATEGY);
  }

  public String getAssistantIconAddr() {
    return mBundle.getString(KEY_MSG_ASSISTANT_ICON_ADDR);
  }

  public String getAssistantLcaId() {
    return mBundle.getString(KEY_MSG_ASSISTANT_LCAID);
  }

  public String getAssistantPackageName() {
    return mBundle.getString(KEY_MSG_ASSISTANT_PACKAGE_NAME);
  }

  public boolean getAssistantStrategyUpdated() {
    return mBundle.getBoolean(KEY_MSG_ASSISTANT_HAS_STRATEGY_UPDATED);
  }

  public long getAssistantStrategyUpdatedTime() {
    return mBundle.getLong(KEY_MSG_ASSISTANT_STRATEGY_UPDATED_TIME);
  }

  public int getAssistantVersionCode() {
    return mBundle.getInt(KEY_MSG_ASSISTANT_VERSION_CODE);
  }

  /**
   * Returns the live Bundle, not a copy, so changes made through it alter this message and what is
   * later parcelled.
   */
  public Bundle getBundle() {
    return mBundle;
  }

  public Throwable getError() {
    return (Throwable) mBundle.getSerializable(KEY_ERROR);
  }

  public int getMessageException() {
    return mBundle.getInt(KEY_EXCEPTION);
  }

  public int getMessageExtra() {
    return mBundle.getInt(KEY_MSG_EXTRA);
  }

  public String getMessageGameName() {
    return mBundle.getString(KEY_MSG_GAME_NAME);
  }

  public String getMessagePackageName() {
    return mBundle.getString(KEY_MSG_PACKAGE_NAME);
  }

  /**
   * Returns 0 both for a stored 0 and when the constructor skipped a negative value.
   */
  public int getMessagePercentage() {
    return mBundle.getInt(KEY_MSG_PERCENTAGE);
  }

  public int getMessageType() {
    return mBundle.getInt(KEY_MSG_TYPE);
  }

  /**
   * Returns whatever setResult or the String constructor stored, of any type, through an unchecked
   * cast, so a wrong type parameter fails with ClassCastException where the caller uses the value,
   * not here; returns null when no result was set.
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

  /**
   * Replaces mBundle with the unparcelled one and sets this class's loader on it, so Parcelable
   * and Serializable results of app classes can be rebuilt when the Bundle's values are first
   * read.
   */
  private void readFromParcel(Parcel source) {
    mBundle = source.readBundle();
    mBundle.setClassLoader(getClass().getClassLoader());
  }

  public void setAssistantBbsUrl(String url) {
    mBundle.putString(KEY_MSG_ASSISTANT_BBS_URL, url);
  }

  public void setAssistantGameCardInfoJson(String gameCardInfoJson) {
    mBundle.putString(KEY_MSG_ASSISTANT_GAME_CARD_INFO_JSON, gameCardInfoJson);
  }

  public void setAssistantGameName(String gameName) {
    mBundle.putString(KEY_MSG_ASSISTANT_GAME_NAME, gameName);
  }

  public void setAssistantGiftUpdated(boolean value) {
    mBundle.putBoolean(KEY_MSG_ASSISTANT_HAS_GIFT_UPDATED, value);
  }

  public void setAssistantGiftUpdatedTime(long time) {
    mBundle.putLong(KEY_MSG_ASSISTANT_GIFT_UPDATED_TIME, time);
  }

  public void setAssistantHasForum(boolean value) {
    mBundle.putBoolean(KEY_MSG_ASSISTANT_HAS_FORUM, value);
  }

  public void setAssistantHasGift(boolean value) {
    mBundle.putBoolean(KEY_MSG_ASSISTANT_HAS_GIFT, value);
  }

  public void setAssistantHasStrategy(boolean value) {
    mBundle.putBoolean(KEY_MSG_ASSISTANT_HAS_STRATEGY, value);
  }

  public void setAssistantIconAddr(String iconAddr) {
    mBundle.putString(KEY_MSG_ASSISTANT_ICON_ADDR, iconAddr);
  }

  public void setAssistantLcaId(String LcaId) {
    mBundle.putString(KEY_MSG_ASSISTANT_LCAID, LcaId);
  }

  public void setAssistantPackageName(String packageName) {
    mBundle.putString(KEY_MSG_ASSISTANT_PACKAGE_NAME, packageName);
  }

  public void setAssistantStrategyUpdated(boolean value) {
    mBundle.putBoolean(KEY_MSG_ASSISTANT_HAS_STRATEGY_UPDATED, value);
  }

  public void setAssistantStrategyUpdatedTime(long time) {
    mBundle.putLong(KEY_MSG_ASSISTANT_STRATEGY_UPDATED_TIME, time);
  }

  public void setAssistantVersionCode(int versionCode) {
    mBundle.putInt(KEY_MSG_ASSISTANT_VERSION_CODE, versionCode);
  }

  /**
   * Stored through Java serialization, so the Throwable and everything it refers to must be
   * serializable for the Bundle to be parcelled.
   */
  public void setError(Throwable error) {
    mBundle.putSerializable(KEY_ERROR, error);
  }

  public void setMessageException(int value) {
    mBundle.putInt(KEY_EXCEPTION, value);
  }

  public void setMessageExtra(int value) {
    mBundle.putInt(KEY_MSG_EXTRA, value);
  }

  public void setMessageGameName(String gameName) {
    mBundle.putString(KEY_MSG_GAME_NAME, gameName);
  }

  public void setMessagePackageName(String packageName) {
    mBundle.putString(KEY_MSG_PACKAGE_NAME, packageName);
  }

  public void setMessagePercentage(int percentage) {
    mBundle.putInt(KEY_MSG_PERCENTAGE, percentage);
  }

  public void setMessageType(int type) {
    mBundle.putInt(KEY_MSG_TYPE, type);
  }

  /**
   * All setResult and setResults overloads write KEY_RESULT, and each call overwrites the previous
   * value even when the type differs: setResult(5) then setResult("a") leaves getResult returning
   * "a".
   */
  public void setResult(int result) {
    mBundle.putInt(KEY_RESULT, result);
  }

  public void setResult(long result) {
    mBundle.putLong(KEY_RESULT, result);
  }

  public void setResult(Parcelable result) {
    mBundle.putParcelable(KEY_RESULT, result);
  }

  public void setResult(String result) {
    mBundle.putString(KEY_RESULT, result);
  }

  public void setResult(ArrayList<? extends Parcelable> result) {
    mBundle.putParcelableArrayList(KEY_RESULT, result);
  }

  /**
   * This cannot be another setResult overload, because ArrayList<String> and ArrayList<? extends
   * Parcelable> erase to the same signature.
   */
  public void setResults(ArrayList<String> result) {
    mBundle.putStringArrayList(KEY_RESULT, result);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes only the Bundle; the private Parcel constructor reads exactly one Bundle back, so the
    // two must stay in step.
    dest.writeBundle(mBundle);
  }

  /**
   * Rebuilds instances through the private Parcel constructor and makes typed arrays for
   * Parcelable arrays.
   */
  private static class MessageResultCreator implements Parcelable.Creator<MessageResult> {
    @Override
    public MessageResult createFromParcel(Parcel source) {
      return new MessageResult(source);
    }

    @Override
    public MessageResult[] newArray(int size) {
      return new MessageResult[size];
    }
  }
}
