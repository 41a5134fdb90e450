/*
 * Runs on the report thread's Looper and turns each ReportMessage into work according to its
 * action. get_request saves a report through SaveReportTask and then has the manager resend stored
 * data. batch starts a BatchUploadTask with the payload. history_failed_data starts a
 * FailedDataUploadTask only when external storage is mounted and reports are present.
 * post_ad_req_count prepares a SaveReportTask on the upload executor without submitting it. Other
 * actions are ignored.
 */
package com.pelvera.report;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;

import java.lang.ref.WeakReference;

public final class ReportHandler extends Handler
{
	  final ReportManager owner;
	  
  /**
   * Messages are dropped once the manager is no longer reachable.
   */
  private final WeakReference<ReportManager> managerRef;

  public ReportHandler(ReportManager c, Looper looper, ReportManager manager)
  {
    super(looper);
    this.owner = c;
    this.managerRef = new WeakReference<ReportManager>(manager);
  }

  @Override
  public final void handleMessage(Message msg)
  {
    // msg.obj must be a ReportMessage, or the cast throws.
    ReportMessage mMsg = (ReportMessage)msg.obj;
    
    
    if (this.managerRef.get() == null) {
        return;
      }
    
    if ("get_request".equals(mMsg.action)) {
    	
    	 PBLog.d(ReportManager.TAG, "receive [get] request ....!!!");
    	
    	final ReportParams params = new ReportParams(mMsg.type, owner.context);
    	params.url = mMsg.url;
    	final SaveReportTask httpTask = params.build();
    	httpTask.execute();
    	// This runs synchronously on this thread and queues history_failed_data messages behind
    	// the current one.
    	this.managerRef.get().uploadFailedData(); 	
    	
    } else  if ("batch".equals(mMsg.action)) {
    	
    	 PBLog.d(ReportManager.TAG, "receive [batch] request ....");
    	 BatchUploadTask  postTask = new BatchUploadTask(mMsg.type);
    	 postTask.setContext(owner.context);
    	 postTask.execute(new Object[] { mMsg.payload });
    	 
    	 
    } else  if ("history_failed_data".equals(mMsg.action)) {
    	
    	     if(AppUtils.isExternalStorageMounted()){
    	    	 
    	    	 if(mMsg.reports!=null){
                     PBLog.d(ReportManager.TAG, "receive [upload history failded data] request ....");

                     FailedDataUploadTask  m = new FailedDataUploadTask(mMsg.reports);
                     m.setContext(owner.context);
                 	 m.execute();
    	    	 }
    	    	
    	     }
    	
    } else  if ("post_ad_req_count".equals(mMsg.action)) {

    	PBLog.d(ReportManager.TAG, "Postpone ad_request_count when network not available");

    	ReportParams params_2 = new ReportParams(mMsg.type,owner.context);
    	params_2.url  = mMsg.url;
    	SaveReportTask task_2 = params_2.build();
    	// PendingRunnable calls only prepare and getRequest, so the CounterList row is stored with
    	// FAILED status but not sent. It uses the same single executor, so it runs after any
    	// queued uploads.
    	UploadTask.executor.execute(new PendingRunnable(task_2, new Object[0]));
    	
    	
    }

  }
}
