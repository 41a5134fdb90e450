/*
 * Downloads one byte range of the file with an HTTP Range request and writes it at the matching
 * offset. It first posts the bytes a previous run already saved, follows 301 and 302 redirects,
 * then checks the status, content type and length. It copies the body in 32 KB reads and posts
 * progress about every one percent of the total size. The finally block closes the streams and,
 * while workerHandler is set, posts one outcome for the range index: finished, canceled or failed
 * with a code.
 */
package com.pelvera.engine;

import android.net.http.AndroidHttpClient;

import com.pelvera.exception.PBException;
import com.pelvera.util.PBLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpParams;

final class DownloadWorker
  implements Runnable
{
  final DownloadRequest owner;
  int index;
  long from;
  long to;
  long received;
  long expected;

  public DownloadWorker(DownloadRequest owner, int index, long from, long to, long received)
  {
    this.owner = owner;
    this.index = index;
    this.from = from;
    this.to = to;
    this.received = received;
    // Inclusive on both ends: range 333-665 gives 333.
    this.expected = (this.to - this.from + 1L);
    if (!this.owner.quiet) PBLog.d("CoCoAdSDK-DownloadRequest", "mIndex:" + this.index + ", mFrom:" + this.from + ", mTo:" + this.to + ", mPreviousReceivedBuffer:" + this.received + ", mExpectedBufferSize:" + this.expected );
  }

  @Override
  public final void run()
  {
    BufferedInputStream inputStream = null;
    RandomAccessFile outputFile = null;
    // Bytes of this range on disk, including those from earlier runs. The finally block compares
    // it with expected.
    long bufferReceived = this.received;
    //本线程的起始写入位置
    long startPosition = this.from + this.received;
    //每累积约 1% 的数据上报一次进度
    long reportThreshold = this.owner.totalSize / 100;
    // Both stay -1 unless a check or an exception sets them. The finally block uses this to tell
    // an error apart from a short read.
    int errorType = -1;
    int errorCode = -1;
    // Bytes written since the last progress message. The finally block posts whatever is left.
    int pendingBytes = 0;
    AndroidHttpClient client = AndroidHttpClient.newInstance(DownloadManager2.userAgent);
    HttpGet httpGet = new HttpGet(this.owner.uri.toString());
    HttpParams httpParams = client.getParams();
    //设置NetWork关于超时的基本设置
    httpParams.setIntParameter("http.socket.timeout", NetworkConfig.readTimeout);
    httpParams.setIntParameter("http.connection.timeout", NetworkConfig.connectTimeout);
    
    int endPosition = (int) this.to;
    
    httpGet.setHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
    httpGet.setHeader("Content-Type", "text/html; charset=utf-8");
    // Asks only for the part not yet saved. Example: after 100 bytes of range 333-665, the header
    // is bytes=433-665.
    httpGet.setHeader("Range", "bytes=" + (int) startPosition + "-" + endPosition);
    httpGet.setHeader("Accept-Encoding", "identity");
    httpGet.setHeader("Accept-Language", "en-US,en;q=0.8,zh;q=0.6,zh-CN;q=0.4");
    httpGet.setHeader("DNT", "1");
    PBLog.d("CoCoAdSDK-DownloadRequest", "Read buffer:" + startPosition + "->" + this.to);//从多少开始到多少结束
    // Without a handler there is nowhere to report, so the worker stops before any request and
    // posts nothing.
    if (this.owner.workerHandler == null) {
      client.close();
      return;
    }
    //先上报之前已接收的数据量
    this.owner.workerHandler.obtainMessage(0, (int) this.received, this.index).sendToTarget();
    
    try
    {
      HttpResponse httpResponse = client.execute(httpGet);
      
      //然后将http的状态给获取到
      int statusCode = httpResponse.getStatusLine().getStatusCode();
      
      //然后将http的状态信息打印出来
      PBLog.d("CoCoAdSDK-DownloadRequest", "statusCode:" + statusCode);
      
      // The same request object is reused, so the Range and other headers also go to the new
      // location.
      while ((statusCode == 302) || (statusCode == 301)) {
    	  //该地址需要转发到另一个地址,所以先获得返回头中的转发地址
        Header locationHeader = httpResponse.getLastHeader(ActionConstants.locationHeader);
        // Each return below still runs the finally block, which posts the failure set here.
        if (locationHeader == null) {
          errorType = 3;
          errorCode = 2108;
          return;
        }
        String redirectUri = locationHeader.getValue();
        PBLog.d("CoCoAdSDK-DownloadRequest", "Header:" + locationHeader.toString() + ", mRedirectUri:" + redirectUri);
        if (redirectUri == null)
        {
          errorType = 3;
          errorCode = 2108;
          return;
        }
        httpGet.setURI(URI.create(redirectUri));
        //继续转发返回
        httpResponse = client.execute(httpGet);
        statusCode = httpResponse.getStatusLine().getStatusCode();
      }
      // 206 is the partial answer to a Range request; a plain 200 is also accepted.
      if ((statusCode != 200) && (statusCode != 206)) {
        PBLog.e("CoCoAdSDK-DownloadRequest", "HTTP error, http status code:" + statusCode);
        errorType = 3;
        errorCode = 2108;
        return;
      }
      PBLog.d("CoCoAdSDK-DownloadRequest", "statusCode:" + statusCode);
      HttpEntity httpEntity = httpResponse.getEntity();
      if (httpEntity == null) {
        errorCode = 2108;
        errorType = 3;
        PBLog.d("CoCoAdSDK-DownloadRequest", "entity is null");
        return;
      }
      Header contentTypeHeader = httpResponse.getLastHeader("Content-Type");
      //返回的内容类型必须以 application 开头
      if ((contentTypeHeader == null) || (contentTypeHeader.getValue() == null) || (!contentTypeHeader.getValue().startsWith("application"))) {
        errorType = 3;
        errorCode = 2112;
        return;
      }
      // The body must be exactly the bytes still missing. Example: from 333, to 665 and 100
      // received need a Content-Length of 233, since 233 - 1 equals 665 - 333 - 100.
      Header contentLengthHeader = httpResponse.getLastHeader("Content-Length");
      // A chunked answer has no length; the bytes read are still checked against the range.
      long contentLength = contentLengthHeader == null ? -1L : Long.parseLong(contentLengthHeader.getValue());
      //如果返回实体的长度不等于我们要求下载的长度
      if (contentLength != -1L && contentLength - 1L != this.to - this.from - bufferReceived) {
        if (!this.owner.quiet)
          PBLog.d("CoCoAdSDK-DownloadRequest", "len,mFrom,mTo,bufferReceived:" + contentLength + "," + this.from + "," + this.to + "," + bufferReceived);
        errorType = 3;
        errorCode = 2113;
        return;
      }

      byte[] buffer = new byte[32768];
      inputStream = new BufferedInputStream(httpEntity.getContent());
      if (!this.owner.quiet) PBLog.d("CoCoAdSDK-DownloadRequest", "Start downloading");
      
      // Each worker opens its own handle to the shared file and seeks to its own offset.
      outputFile = new RandomAccessFile(this.owner.folderPath + File.separator + this.owner.fileName, "rw");
      
      outputFile.seek(startPosition);
      
      while (true) {
        int read = inputStream.read(buffer);
        if (read == -1) {
          if (!this.owner.quiet)
            PBLog.d("CoCoAdSDK-DownloadRequest", "read buffer done, receivedLength:" + read);
          break;
        }
        // More data than the range allows fails with 2109 before the extra bytes are written.
        if (read + bufferReceived > this.expected) {
          PBLog.e("CoCoAdSDK-DownloadRequest", "Server error: The buffer we received has exceed what we expected.Expect:" + this.expected + ", Receive:" + (read + bufferReceived));
          bufferReceived += read;
          errorType = 3;
          errorCode = 2109;
          return;
        }
        //将读取到的内容给写入文件
        outputFile.write(buffer, 0, read);
        bufferReceived += read;
        // received moves forward after each report, so this value holds only the unreported part.
        // Example: with a threshold of 10000, a message is posted once 10000 or more new bytes are
        // written.
        pendingBytes = (int) (bufferReceived - this.received);
        if (pendingBytes >= reportThreshold) {
          if (this.owner.workerHandler == null)
            return;
          this.owner.workerHandler.obtainMessage(0, pendingBytes, this.index).sendToTarget();
          pendingBytes = 0;
          this.received = bufferReceived;
        }
        // The thrown exception is caught below and turned into a what 2 cancel message.
        synchronized (this.owner.lock) {
          if (this.owner.canceled) {
            PBLog.w("CoCoAdSDK-DownloadRequest", "I am canceled!!!");
            throw new PBException(2101, null);
          }
        }
      }
    }
    catch (FileNotFoundException e)
    {
      errorType = 3;
      errorCode = 2103;
    }
    catch (PBException e)
    {
      // Any other PBException code leaves the error unset. It then ends as the generic 2105
      // failure unless the range was complete.
      if (e.getErrorCode() == 2101) {
        errorType = 2;
        errorCode = 2101;
      }
    }
    catch (IOException e)
    {
      errorCode = 2105;
      errorType = 3;
      PBLog.e("CoCoAdSDK-DownloadRequest", "IOException happen:" + e.getMessage());
    }
    finally
    {
      client.close();
      if (this.owner.workerHandler != null) {
        // Flushes the unreported remainder, so the handler's per-range total matches what was
        // written.
        this.owner.workerHandler.obtainMessage(0, pendingBytes, this.index).sendToTarget();
      }
      try
      {
        if (outputFile != null)
          outputFile.close();
        if (inputStream != null)
          inputStream.close();
      }
      catch (IOException e)
      {
        errorType = 3;
        errorCode = 2104;
        e.printStackTrace();
      }
      PBLog.d("CoCoAdSDK-DownloadRequest", "finally:bufferReceived:" + bufferReceived + ", mExpectedBufferSize:" + this.expected );
      //已被释放时直接结束,不再上报结果
      if (this.owner.workerHandler == null)
        return;
      // Success depends only on the byte count, so a complete range counts as finished even if
      // closing failed.
      if (bufferReceived == this.expected)
      {
        if (!this.owner.quiet) PBLog.d("CoCoAdSDK-DownloadRequest", "Download finished");
        this.owner.workerHandler.obtainMessage(1, 0, this.index).sendToTarget();
      }
      else if ((errorType != -1) && (errorCode != -1))
      {
        //将错误信息上报
        if (!this.owner.quiet) PBLog.e("CoCoAdSDK-DownloadRequest", "Error happens while downloading.error:" + errorType + ", errorCode:" + errorCode);
        this.owner.workerHandler.obtainMessage(errorType, errorCode, this.index).sendToTarget();
      }
      else
      {
        // The stream ended early with no exception and no failed check. Example: the server closes
        // after 200 of 333 bytes, which is reported as failure 2105.
        this.owner.workerHandler.obtainMessage(3, 2105, this.index).sendToTarget();
      }
    }
  }
}
