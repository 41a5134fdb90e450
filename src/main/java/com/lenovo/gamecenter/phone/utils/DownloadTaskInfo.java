/*
 * Mutable holder for a download task's status code, message and tag.
 */
package com.lenovo.gamecenter.phone.utils;

public final class DownloadTaskInfo {
  public int status;
  public String message;
  public String tag;
  }
