/*
 * Loads a named trace log file off the main thread and puts at most its first 140 characters into
 * the feedback activity's contentEdit. loadLog runs in doInBackground and stores the text, its
 * length and a truncation flag in fields. displayLog reads those fields in onPostExecute on the
 * main thread, and a truncated log also shows a toast.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

//获取固定的文件
final class TraceLogLoadTask extends AsyncTask<Void, Void, Integer> {

    final FeedbackActivity activity; 
    private String logText;
    /**
     * Cursor position for the edit field: 0 unless the file is read, then the length of the shown
     * text, capped at 140.
     */
    private int textLength = 0;
    private boolean truncated = false;
    private final Context context;
    private final String fileName;
    
    public TraceLogLoadTask(final FeedbackActivity activity,
            final Context context, final String fileName) {
        this.activity = activity; 
        this.context = context;
        this.fileName = fileName;
    }

    protected Integer loadLog(Void... params) {

        File logFile = new File(AppUtil.getTraceFilePath(context), fileName);
        // This fallback text stays in place if the file is missing, is not a regular file, or
        // cannot be opened or read, and the cursor is then left at 0.
        logText = "Can not display exception log: " + fileName;
        if (!logFile.exists() || !logFile.isFile()) {
            return 0;
        }
        BufferedInputStream reader = null;
        try {
            reader = new BufferedInputStream(new FileInputStream(new File(
                    AppUtil.getTraceFilePath(context), fileName)));

            StringBuilder builder = new StringBuilder();
            // Reads up to 512 bytes at a time, decoding each chunk with the platform default
            // charset and appending it.
            byte[] line = new byte[512];
            for (;;) {
                int eof = reader.read(line);
                if (eof < 0) {
                    break;
                }
                builder.append(new String(line, 0, eof));
            }
            int fullLength = builder.length();
            // Example: a 300-character log shows characters 0 to 139 with the cursor at 140 and
            // truncated set. A 100-character log is shown whole with the cursor at 100.
            if (fullLength > 140) {
                logText = builder.substring(0, 140);
                textLength = 140;
                truncated = true;
            } else {
                logText = builder.toString();
                textLength = fullLength;
            }
        } catch (FileNotFoundException e) {
            Log.e("gw", "can not open: " + fileName + " " + e.getMessage());
        } catch (IOException e) {
            Log.e("gw", "can not read: " + fileName + " " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("gw", "can not close reader: " + e.getMessage());
                }
            }
        }
        // The returned value is always 0; the result travels through the fields instead.
        return 0;
    }

    protected void displayLog(Integer aParam) {
        activity.contentEdit.setText(logText);
        activity.contentEdit.setSelection(textLength);
        if (truncated) {
            Toast.makeText(context, R.string.to_long_log_to_edit,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return loadLog(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Integer aParam) {
        displayLog(aParam);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
