/*
 * Finds the download's total size with a plain GET and stores it on the request and in its
 * database row. Only a 200 answer whose content type starts with the expected prefix counts. An
 * exception or any other answer is a failed attempt. After three failed attempts the request is
 * marked failed with code 2102; after success, file creation is queued on workerHandler.
 */
package com.pelvera.engine;

import com.pelvera.engine.DownloadConstants.DownloadStatus;

import android.content.ContentValues;

import com.pelvera.util.PBLog;
import com.pelvera.database.DownloadDao;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

final class SizeProbeTask
  implements Runnable
{
  final DownloadRequest owner;

  SizeProbeTask(DownloadRequest owner)
  {
    this.owner = owner;
  }

  //获得最终长度,执行完了之后放到这个变量中. owner.totalSize
  private boolean requestTotalSize()
  {
    URL url = null;
    try
    {
      //根据地址创建java.net.URL对象
      url = new URL(this.owner.uri.toString());

      HttpURLConnection urlConnection = null;
      try
      {
        urlConnection = ((HttpURLConnection)url.openConnection());
        //设置HttpURLConnection的基本参数
        urlConnection.setConnectTimeout(NetworkConfig.connectTimeout);
        
        //读取超时时间
        urlConnection.setReadTimeout(NetworkConfig.readTimeout);
        
        //设置用户代理
        urlConnection.setRequestProperty("User-Agent", DownloadManager2.userAgent);
        
        //连接
        urlConnection.connect();

        int statusCode = urlConnection.getResponseCode();
        String contentType = urlConnection.getContentType();
        PBLog.d("CoCoAdSDK-DownloadRequest", "statusCode:" + statusCode + ", contentType:" + contentType);
        // getContentLength reads Content-Length as an int and returns -1 when the header is
        // absent.
        if ((statusCode == 200) && (contentType != null) && (contentType.startsWith(ActionConstants.contentTypePrefix))) {
        	//我们要下载的内容长度
            this.owner.totalSize = urlConnection.getContentLength();
            
            DownloadRequest request = this.owner;
            ContentValues contentvalues = new ContentValues();
            //在 total_size 字段填充 totalSize我们要下载的内容长度
            contentvalues.put("total_size", Integer.valueOf(request.totalSize));
            //根据 id条件更新
            new DownloadDao().update3(contentvalues, "id=" + request.downloadId);
            PBLog.d("CoCoAdSDK-DownloadRequest", "Got total size:" + this.owner.totalSize);
            //成功获取
            return true;
          }
        else {
            //没有获取成功
            return false;
          }
      } catch (SocketTimeoutException e) {
	        PBLog.d("CoCoAdSDK-DownloadRequest", "ex:" + e.getMessage() + ", SocketTimeoutException");
	        //没有获取成功
	        return false;
      } catch (IOException e) {
        PBLog.d("CoCoAdSDK-DownloadRequest", "ex:" + e.getMessage() + ", IOException");
        //没有获取成功
        return false;
      }
      finally
      {
        // Runs on success and on failure, so every attempt releases its connection.
        if (null != urlConnection)
          urlConnection.disconnect();
      }
    }
    catch (MalformedURLException e)
    {
    	//地址无效
    }
    //没有获取成功
    return false;
  }

  public final void run()
  {
    // retryCount lives on the request, so it keeps counting across runs of this task.
    while (!requestTotalSize())
    {
      //失败时最多再重试两次
      if (this.owner.retryCount++ < SLOW_START_RETRY_NUMBER) continue;
      //并且通知失败
      this.owner.callbackHandler.obtainMessage(4, 2102, 0).sendToTarget();
      this.owner.setStatus(DownloadStatus.failed);
      return;
    }
    //获取成功后提交创建本地文件的任务 FileCreateTask
    this.owner.workerHandler.post(this.owner.fileCreateTask);
  }
  
  /**
   * Two retries after the first attempt: retryCount 0 and 1 continue, 2 stops, which makes three
   * attempts in all.
   */
  private static final int SLOW_START_RETRY_NUMBER = 2;
}
