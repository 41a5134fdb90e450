/*
 * Shows the user's submitted feedback messages and any replies in a list. onCreate sets up the
 * list, its adapter and the two stub views, then either shows the network-error state right away
 * or shows the loading view and asks for service callback 88. When that callback arrives,
 * afterServiceReady calls getFeedbacks with the device id and the user name, passing a
 * GetFeedbacksApiCallback. Service results reach onMessageReceive and are re-posted to
 * FeedbackMessageHandler, which keeps a reference to this activity. updateCheckTime and
 * showNetworkError move the screen between the list, loading and empty views. Tapping a row shows
 * its details in FeedbackDetailDialog and records a tracker event.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants.EmptySate;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.parsejson.model.FeedbackMessageInfo;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class FeedbackMessageListActivity extends BaseFragmentActivity implements OnClickListener,OnItemClickListener {

    String tag = "FeedbackMessageListActivity";
    
    //Dialogs
    private FeedbackDetailDialog detailDialog;
    
    //Vars
    Context context;
    /**
     * Stays null when no one is logged in, and afterServiceReady then sends an empty string in its
     * place.
     */
    private String userName = null;
    
    FeedbackMessageHandler handler;    
    /**
     * onItemClick indexes this list directly by the clicked row position, so its order must match
     * the adapter's rows.
     */
    List<FeedbackMessageInfo> feedbackList;         
    FeedbackMessageAdapter adapter;  
    
    //ui widgets
    private ImageButton backButton;    
    private ListView listView;  
    private LinearLayout loadingView;
    private LinearLayout emptyView;  
    
    private ViewStub loadingStub;
    private ViewStub emptyStub;
    
    private SharedPreferences preferences;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_message_list);
        
        //context & preferences & handler
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Created before any service request is made, so onMessageReceive always has a handler to
        // post to.
        handler = new FeedbackMessageHandler(this, this);   
        
        
        if (GameWorld.getApplication().isLogined()) {
            userName = AppUtil.getAccountUserName(this);
        }
             
     // back button
        backButton = (ImageButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
    
        listView = (ListView)findViewById(R.id.list);
        adapter = new FeedbackMessageAdapter(this, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        
        loadingStub = (ViewStub) findViewById(R.id.no_body);
        // Both stubs are inflated at once, so loadingView and emptyView are normally non-null from
        // here on and setEmptyView's inflate branch is a fallback.
        loadingView = (LinearLayout) loadingStub.inflate(); 
        
        emptyStub = (ViewStub) findViewById(R.id.no_head);
        emptyView = (LinearLayout) emptyStub.inflate();
        emptyView.setOnClickListener(new SendFeedbackClickListener(this));
        
        // With no network no request is sent, and the screen goes straight to the network-error
        // empty state.
        if (!NetworkUtil.checkNetwork(this)) {
            setEmptyView(true, true);
        } else {
            setLoadingView(true);
            setEmptyView(false, false);
            // request code for loading the feedback list
            callAfterReady(88);
        }
    }
    
    @Override
      protected void afterServiceReady(ServiceManager sm, int id, Object... theart) {
        super.afterServiceReady(sm, id, theart);
        switch (id) {        
        // Matches the request code passed to callAfterReady in onCreate. Any other id is ignored.
        case 88: {
            IApiService service = sm.getService(IApiService.class);
            try {
                service.getFeedbacks(AppUtil.getDeviceId(), (userName != null) ? userName : "", new GetFeedbacksApiCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                // A failed remote call ends in the same network-error state as having no
                // connection.
                showNetworkError();
            }
                break;
            }
        }
    } 
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }    
    
    @Override
    public void onDestroy() {
        Log.i(tag, "onDestroy");
        
        // Messages already queued on the handler can still be delivered after onDestroy, so its
        // activityRef is cleared first.
        if(handler!=null && handler.activityRef!=null){
            handler.activityRef.clear();
        }
        
        if(feedbackList!=null)
            feedbackList.clear();
        
        // Dismisses a dialog that is still showing before the activity goes away, and drops it so
        // a new one is built next time.
        if (detailDialog != null) {
            if (detailDialog.isShowing()) {
                detailDialog.dismiss();
            }
            detailDialog = null;
        }
        super.onDestroy();
    }
    
    /**
     * Index 0 is the full date and time, index 1 leaves out the year, and index 2 is the time
     * only.
     */
    private String[] dateFormats = new String[]{"yyyy/M/d HH:mm",
            "M/d HH:mm",
            "HH:mm"};
    
    
    // Shorter formats for dates of today or of this year, unless the full format is asked for
    String formatTime(long date, boolean used) {
        // A date of zero or less returns an empty string.
        String time = "";
        if (date > 0) {
            long now = System.currentTimeMillis();
            GregorianCalendar theDate = new GregorianCalendar();
            theDate.setTimeInMillis(date);
            int thisYear = theDate.get(Calendar.YEAR);

            // now
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(now);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            // today
            GregorianCalendar firstDayCalendar = new GregorianCalendar(currentYear,
                    currentMonth, currentDay);

            // Midnight at the start of today, local time, in milliseconds. Because the check below
            // is strict, a time of exactly midnight counts as an earlier day.
            long today = firstDayCalendar.getTime().getTime();
                      
            String f = dateFormats[0];
            // When used is true the full format is always used. Otherwise a time between midnight
            // and now prints only HH:mm. Any other time in the current year, including a later
            // one, prints M/d HH:mm, and times in other years use the full format.
            if (date > today && date <= now && !used) {
                f = dateFormats[2];
            } else if (!used && currentYear == thisYear) {
                f = dateFormats[1];
            }
            // Uses the default locale and time zone. A new formatter is created on each call.
            SimpleDateFormat sdf = new SimpleDateFormat(f);
            time = sdf.format(date);
        }

        return time;
    }
     
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
          case R.id.back:
              finish();
              break;
        default:
            break;
       }
        
    }
    
    /**
     * For receiving result from the service.
     */
    @Override
    public void onMessageReceive(int messageCode, Bundle bundle) {
        // Sends the service result to the handler's looper, with messageCode as the message's what
        // and the bundle as its data.
        Message msg = handler.obtainMessage(messageCode);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
        
    /**
     * A null view is ignored, and visibility is only set when it would change.
     */
    final void setLoadingView(boolean needShow) {
        Log.d(tag, "setLoadingView");
        if (needShow) {
            if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {

                loadingView.setVisibility(View.VISIBLE);
            }

        } else {
            if (loadingView != null && loadingView.getVisibility() != View.GONE) {

                loadingView.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * networkError chooses the NetError state with no message resource. Otherwise the NoData state
     * shows empty_no_message.
     */
    void setEmptyView(boolean visible, boolean networkError) {
        Log.d(tag, "setEmptyView >> visible : " + visible);
        if (visible) {
            if (emptyView != null) {
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (emptyStub != null) {
                    emptyView = (LinearLayout) emptyStub.inflate();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            int resId = R.string.empty_no_message;
            if (!networkError) {
                UiUtils.updateEmptyState(emptyView, EmptySate.NoData, resId);
            } else {
                UiUtils.updateEmptyState(emptyView, EmptySate.NetError, -1);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }    

    /**
     * Hides both the loading view and the list, so only the network-error view is left.
     */
    final void showNetworkError() {
        setLoadingView(false);
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        setEmptyView(true, true);
    }   

    
    /**
     * The list is shown only when it has entries. An empty or null list shows the no-data view
     * instead.
     */
    final void updateCheckTime() {           
        setLoadingView(false);
        if (adapter != null && listView != null) {
            if (feedbackList != null && feedbackList.size() > 0) {
                setEmptyView(false, false);
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.VISIBLE);
            } else {
                setEmptyView(true, false);
            }
        }
        
        //time
        long maxDate = 0;
        // Finds the latest getMaxTime among the entries. For times 1000, 5000 and 3000 the result
        // is 5000.
        if(feedbackList!=null && feedbackList.size()>0){
            int size = feedbackList.size();
            for(int i=0; i<size; i++){
               long feedbackMaxDate = feedbackList.get(i).getMaxTime();
               if(feedbackMaxDate > maxDate)
                   maxDate = feedbackMaxDate;
            }
        }
        
        // With no entries, or when every time is zero, the current time is stored instead.
        if(maxDate==0)
            maxDate=System.currentTimeMillis();
        
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
        long time = pre.getLong("key_feedback_checktime", 0);
        Editor edit = pre.edit();
        
        Log.i(tag,  " save the check time=" + maxDate + " lastTime=" + time);
        
        // Writes only when the value differs from the stored one. If 5000 is already saved,
        // nothing is written.
        if (maxDate != time) {
            edit.putLong("key_feedback_checktime", maxDate);
            edit.commit();            
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> messageList = new ArrayList<String>();
        // The row position is used as a direct index into the list, with no header offset.
        FeedbackMessageInfo info = feedbackList.get(position);
        messageList.add(info.getFeedback());
        messageList.add(formatTime(info.getFeedbackDate(), true));
        
        String source = null;
        String reply = info.getReply();
        
        // Only a non-null, empty reply counts as unanswered. The dialog always gets four entries:
        // feedback, feedback date, reply and reply date.
        if (reply!=null && reply.length()==0) {            
            messageList.add("");
            messageList.add("");//reply date
            source = "NoReply";
        } else {
            messageList.add(info.getReply());
            
            long replyTime = info.getReplyDate();
            // A reply time of zero or less shows an empty reply date instead of a formatted one.
            if(replyTime>0)
                messageList.add(formatTime(replyTime, true));//reply date
            else
                messageList.add("");
            source = "Replied";
        }
        
        // The dialog is built on the first tap and reused for later taps until onDestroy.
        if (detailDialog == null) {
            detailDialog = new FeedbackDetailDialog(this, context);
        }
        detailDialog.setDetails(messageList);
        detailDialog.show();
        
        
        ReaperTracker tracker = ReaperTracker.getInstance();
        // Tracker slots 4 and 5 hold the row position and whether the item had a reply.
        tracker.setParam(4, "position", String.valueOf(position));
        tracker.setParam(5, "source", source);
        tracker.trackEvent("Settings", "FeedbackRead", null, (int)AppUtil.getCurrentMills());
    }

}
