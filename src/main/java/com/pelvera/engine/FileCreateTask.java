/*
 * Prepares the target file on external storage, then starts the range downloads and shows the
 * downloading notification. A .temp marker is created next to the file, and the file is sized to
 * totalSize so every worker can seek into its range. Failures post what 4 with code 2103 or 2104
 * and mark the request failed. Missing storage posts 2205 instead.
 */
package com.pelvera.engine;

import com.pelvera.engine.DownloadConstants.DownloadStatus;

import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;
import com.pelvera.v4.download.NotificationText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

final class FileCreateTask
  implements Runnable
{
  final DownloadRequest owner;

  FileCreateTask(DownloadRequest owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    PBLog.d("CoCoAdSDK-DownloadRequest", "createFileOnDisk");
    if (!AppUtils.isExternalStorageMounted())
    {
      //如果存储装置无法获取到的话,就是发送个失败通知
      this.owner.callbackHandler.obtainMessage(3, 2205, 0).sendToTarget();
      return;
    }
    
    File targetFile = new File(this.owner.folderPath + File.separator + this.owner.fileName);
    try
    {
      //创建 path+filename+.temp 标记文件,下载全部完成后删除
      File tempFile = new File(this.owner.folderPath + File.separator + this.owner.fileName + ".temp");
      // createNewFile just returns false if the marker already exists. The file is resized only
      // when its length differs from totalSize, so an existing file of the right size keeps the
      // bytes saved by earlier runs.
      tempFile.createNewFile();
      //生成我们正要下载的文件
      this.owner.outputFile = new RandomAccessFile(this.owner.folderPath + File.separator + this.owner.fileName, "rw");
      //这里设置RandomAccessFile的长度
      if (this.owner.outputFile.length() != this.owner.totalSize)
      {
        //设置文件的长度,相当于设置总大小
        this.owner.outputFile.setLength(this.owner.totalSize);
      }
      //然后开始开启线程进行下载了
      DownloadRequest.scheduleDownloads(this.owner);
      // Workers were already submitted, so progress may arrive before this notification update.
      DownloadRequest request = this.owner;
      request.notificationBuilder.setContentText(NotificationText.downloading);
      request.notificationBuilder.setProgress(100, 0, false);
      this.owner.callbackHandler.obtainMessage(1, this.owner.notificationBuilder).sendToTarget();
    }
    catch (FileNotFoundException e)
    {
    	//发送失败通知
        this.owner.callbackHandler.obtainMessage(4, 2103, 0).sendToTarget();
        //并且修改数据库中的状态
        this.owner.setStatus(DownloadStatus.failed);
        this.owner.outputFile = null;
        e.printStackTrace();
    }
    catch (IOException e)
    {
      this.owner.callbackHandler.obtainMessage(4, 2103, 0).sendToTarget();
      this.owner.setStatus(DownloadStatus.failed);
      e.printStackTrace();
    }
    finally
    {
      // This handle is only used for sizing; workers open their own, so it is closed here in every
      // case.
      if (this.owner.outputFile != null)
        try
        {
        	//释放
          this.owner.outputFile.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
          this.owner.callbackHandler.obtainMessage(4, 2104, 0).sendToTarget();
          this.owner.setStatus(DownloadStatus.failed);
        }
    }
  }
}
