/*
 * Collects the messages posted for each range and turns them into saved progress, notification
 * updates and one final result. A progress message adds to a running total and a per-index count,
 * writes that count to the range's buffer_received row, and sends the rounded percent to
 * callbackHandler. Finished, failed and canceled messages raise the request's counters. When their
 * sum reaches threadCount the job ends, with full success only when every range finished and the
 * file parses as an app package.
 */
package com.pelvera.engine;

import com.pelvera.engine.DownloadConstants.DownloadStatus;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvera.util.PBLog;
import com.pelvera.database.DownloadDetailDao;
import com.pelvera.v4.download.NotificationText;

import java.io.File;

final class ProgressHandler extends Handler
{
  /**
   * Sum of all ranges' bytes, used for the percent.
   */
  long bytesReceived;
  final DownloadRequest owner;
  /**
   * Bytes per range index, sized to threadCount; an index outside that size would throw.
   */
  long[] threadBytes;

  ProgressHandler(DownloadRequest owner, Looper looper)
  {
    super(looper);
    this.owner = owner;
    this.threadBytes = new long[this.owner.threadCount];
  }

  @Override
  public final void handleMessage(Message msg)
  {
    int index = msg.arg2;
    switch (msg.what) {
    default:
      return;
    case 2:
      this.owner.canceledCount += 1;
      PBLog.d("CoCoAdSDK-DownloadRequest", "Thread:" + msg.arg2 + " canceled." + this.owner.canceledCount + "/" + this.owner.threadCount + " job canceled.");
      // The job ends as canceled only if this cancel is the last outstanding range.
      if (this.owner.finishedCount + this.owner.failedCount + this.owner.canceledCount == this.owner.threadCount)
      {
        this.owner.callbackHandler.sendEmptyMessage(8);
        this.owner.setStatus(DownloadStatus.canceled);
      }
      break;
    case 0:
      if (!this.owner.quiet) PBLog.d("CoCoAdSDK-DownloadRequest", "Index[" + index + "]: Received new buffer:" + msg.arg1);
      this.bytesReceived += msg.arg1;

      this.threadBytes[index] += msg.arg1;

      //保存该线程已接收的字节数
      ContentValues values = new ContentValues();
      // This run's total for the range, which includes earlier bytes because each worker first
      // posts its saved count.
      values.put("buffer_received", Long.valueOf(this.threadBytes[index]));
      new DownloadDetailDao().update4(values, "download_id=" + this.owner.downloadId + " and download_index=" + index);

      // Example: 250000 of 1000000 bytes gives 25.0, rounded to 25.
      float f = (float)(int)this.bytesReceived / this.owner.totalSize * 100.0F;
      int progress = Math.round(f);
      if (!this.owner.quiet) PBLog.d("CoCoAdSDK-DownloadRequest", "Progress:" + progress);
      //删除通知时发出广播
      Intent deleteIntent = new Intent(ActionConstants.ACTION_DOWNLOAD_STATE);
      deleteIntent.putExtra("id", this.owner.notificationId);
      PendingIntent deletePendingIntent = PendingIntent.getBroadcast(this.owner.context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
      this.owner.notificationBuilder.setDeleteIntent(deletePendingIntent);
      this.owner.notificationBuilder.setProgress(100, progress, false);
      this.owner.callbackHandler.obtainMessage(2, Math.round(f), 0, this.owner.notificationBuilder).sendToTarget();
      break;
    case 1:
      this.owner.finishedCount += 1;
      if (!this.owner.quiet) PBLog.d("CoCoAdSDK-DownloadRequest", "Thread:" + msg.arg2 + " download complete." + this.owner.finishedCount + "/" + this.owner.threadCount + " job complete.");
      if (this.owner.finishedCount == this.owner.threadCount)
      {
    	  //全部下载完毕
        if (!this.owner.quiet) PBLog.d("CoCoAdSDK-DownloadRequest", "Job finished. All threads download complete.");

        // Parsing the file as a package is the completeness check; a null result becomes failure
        // 2109.
        PackageManager packageManager = this.owner.context.getPackageManager();
        
        //从包里获得这个包的内容信息
        this.owner.packageInfo = packageManager.getPackageArchiveInfo(this.owner.folderPath + File.separator + this.owner.fileName, 0);
        
        File tempFile = new File(this.owner.folderPath + File.separator + this.owner.fileName + ".temp");
        
        if (tempFile.exists())
          tempFile.delete();
        if (this.owner.packageInfo != null)
        {
        	//如果包的信息获取到了,点击通知时发出安装广播
          DownloadRequest request = this.owner;
          Intent installIntent = new Intent(ActionConstants.ACTION_OPEN_APK);
          installIntent.putExtra("full_path", request.folderPath + File.separator + request.fileName);
          if (request.packageInfo != null) {
            installIntent.putExtra("pkg_name", request.packageInfo.packageName);
          }
          PendingIntent contentIntent = PendingIntent.getBroadcast(request.context, request.notificationId, installIntent, PendingIntent.FLAG_ONE_SHOT);
          request.notificationBuilder.setContentText(NotificationText.downloadComplete);
          request.notificationBuilder.setProgress(0, 0, false);
          request.notificationBuilder.setAutoCancel(true);
          request.notificationBuilder.setContentIntent(contentIntent);
          request.notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
          this.owner.callbackHandler.obtainMessage(3, this.owner.notificationBuilder).sendToTarget();
          // Only the field is set, so the counters are not reset and the download row is not
          // written here.
          this.owner.status = DownloadStatus.completed;
          this.owner.networkError = false;
          return;
        }
        // A file that does not parse fails with 2109 and leaves networkError set.
        this.owner.callbackHandler.obtainMessage(4, 2109, 0).sendToTarget();
        this.owner.networkError = true;
        this.owner.setStatus(DownloadStatus.failed);
        return;
      }

      //finish后如果没下完
      if (this.owner.finishedCount + this.owner.failedCount + this.owner.canceledCount == this.owner.threadCount)
      {
        if (!this.owner.quiet) PBLog.d("CoCoAdSDK-DownloadRequest", "Job finished. Some thread download complete, others failed.");

        // A 2109 failure anywhere in the job takes precedence over the generic 2111 code.
        if (this.owner.networkError)
          this.owner.callbackHandler.obtainMessage(4, 2109, 0).sendToTarget();
        else {
          this.owner.callbackHandler.obtainMessage(4, 2111, 0).sendToTarget();
        }
        this.owner.networkError = false;
        this.owner.setStatus(DownloadStatus.failed);
      }
      break;
    case 3:
      this.owner.failedCount += 1;
      PBLog.d("CoCoAdSDK-DownloadRequest", "Thread:" + msg.arg2 + " download failed." + this.owner.failedCount + "/" + this.owner.threadCount + " job failed.");
      
      // Flags the job, so its final failure is 2109 even if this is not the last range to end.
      if (msg.arg1 == 2109)
        this.owner.networkError = true;
      if (this.owner.finishedCount + this.owner.failedCount + this.owner.canceledCount == this.owner.threadCount)
      {
    	//如果下载已经完毕的+,下载失败的线程+,取消的线程,正好是要下载的线程
        if (this.owner.networkError)
          this.owner.callbackHandler.obtainMessage(4, 2109, 0).sendToTarget();
        else {
          // Otherwise the code of the last range to fail is reported.
          this.owner.callbackHandler.obtainMessage(4, msg.arg1, 0).sendToTarget();
        }
        this.owner.networkError = false;
        this.owner.setStatus(DownloadStatus.failed);
        PBLog.d("CoCoAdSDK-DownloadRequest", "Job finished. Download job failed.");
      }
      break;
    }
  }
}
