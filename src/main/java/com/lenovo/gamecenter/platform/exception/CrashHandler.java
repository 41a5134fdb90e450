package com.lenovo.gamecenter.platform.exception;

import android.content.Context;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * With exception tracing switched on (key_trace_exception), writes the trace of an uncaught
 * exception into a file in the trace folder (the settings' trace log screen lists them), then hands
 * the exception on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler sInstance = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefault;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDefault = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        File file = new File(AppUtil.getTraceFilePath(mContext),
                "crash_" + AppUtil.getCurrentMills() + ".txt");
        try {
            AppUtil.writeStringToFile(file, trace.toString());
        } catch (Exception e) {
            Log.e("CrashHandler", "cannot write " + file, e);
        }
        if (mDefault != null)
            mDefault.uncaughtException(thread, ex);
    }
}
