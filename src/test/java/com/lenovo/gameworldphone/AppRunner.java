package com.lenovo.gameworldphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.DatabaseHelper;
import com.lenovo.gamecenter.platform.download.MagicDownloadDbHelper;
import com.lenovo.gamecenter.platform.download.MagicDownloadService;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.service.logic.ServiceHandler;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Starts the app the way Android does, in Robolectric: the application is created from the manifest
 * (Robolectric does that before each test, after surefire's listener has started the stand-in servers
 * of stubs/server), an activity is created from an intent and taken through its life cycle, and the loopers run while
 * background work answers. Used by the start command (Start) and by the screen tests.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** The intent that Android's launcher sends. */
    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent resolved = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(
                RuntimeEnvironment.getApplication().getPackageName());
        return resolved != null ? resolved : main;
    }

    /** Creates, starts and resumes the activity that the intent names, then lets the app settle. */
    public static Activity open(Intent intent) {
        // a phone's storage: the card mounted, with room to spare
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // Android keeps the last network change as a sticky broadcast: a receiver registered for it hears the
        // phone's current network at once
        Application app = RuntimeEnvironment.getApplication();
        if (app.registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) == null) {
            NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network)
                    .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, network == null || !network.isConnected()));
        }
        // the image loader is one per process, as Robolectric runs all tests in one: a list still flung when an
        // earlier test ended left it paused
        ImageLoader.getInstance().resume();
        // so are the background service's logic objects: one an earlier test made starts screens in that test's app
        ServiceHandler.MessageMap.clearActionMap();
        ComponentName component = intent.getComponent();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle(3000);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity " + component.getClassName(), e);
        }
    }

    /** Opens the activity of the given class with the given extras ("key=value" strings). */
    public static Activity open(String className, String... extras) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), className);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        return open(intent);
    }

    /**
     * The activity that the given one started last, opened as Android would open it; null when it
     * started none.
     */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            // started by action, as Android resolves it against the manifest
            ResolveInfo info = from.getPackageManager().resolveActivity(next, 0);
            next = info == null ? null : new Intent(next).setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return next == null ? null : open(next);
    }

    /** Runs the main looper for the given time of the app's clock while background threads work. */
    public static void settle(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app work until the condition holds (the server answers on other threads), within a bound of real
     * time that a loaded 2-core machine keeps; returns whether it held.
     */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(300);
        }
        return condition.getAsBoolean();
    }

    /**
     * Taps the view as a finger does: a down and an up on its middle, through its window (what stops a finger stops
     * this tap too), then lets the app settle.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        window.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle(500);
    }

    /** A finger drags a list's end up: the list shows its last row, then a drag through its window from low in it to its top. */
    public static void pullAtTheEnd(PullToRefreshListView pull) {
        ListView list = pull.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        settle(500);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int[] ys = {list.getHeight() * 3 / 4, list.getHeight() * 3 / 4 - 20, list.getHeight() / 3, 0};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, action, at[0] + 100, at[1] + ys[i], 0));
        }
    }

    /** A finger drags the list up through its window, from low in it to near its top. */
    public static void dragUp(View list) {
        drag(list, true);
    }

    /** A finger drags the list down through its window, from near its top to low in it. */
    public static void dragDown(View list) {
        drag(list, false);
    }

    private static void drag(View list, boolean up) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, action, at[0] + 100,
                    at[1] + list.getHeight() * (up ? 9 - i : 1 + i) / 10, 0));
        }
    }

    /** A fresh download service on a phone on Wi-Fi that has downloaded before (no first-download prompt). */
    public static ServiceController<MagicDownloadService> downloadsOnWifi() throws Exception {
        // DownloadManager, the database helpers and the app's cache of download rows are process-wide singletons;
        // Robolectric runs every test in one process, so they would still hold an earlier test's context and downloads.
        for (Field singleton : new Field[] {DownloadManager.class.getDeclaredField("mInstance"),
                MagicDownloadDbHelper.class.getDeclaredField("mDbHelper"), DatabaseHelper.class.getDeclaredField("mInstance"),
                DataCache.class.getDeclaredField("mInstance"), DataCache.class.getDeclaredField("mDownload")}) {
            singleton.setAccessible(true);
            singleton.set(null, singleton.getType() == ConcurrentHashMap.class ? new ConcurrentHashMap<>() : null);
        }
        ServiceController<MagicDownloadService> service = Robolectric.buildService(MagicDownloadService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppUtil.getDefaultSharedPreferences(app).edit().putBoolean("key_first_download_game", false).commit();
        return service;
    }

    /** Hands the download service the commands the app has sent it, then lets it work. */
    public static void runDownloadService(ServiceController<MagicDownloadService> service) {
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent() != null
                    && MagicDownloadService.class.getName().equals(started.getComponent().getClassName())) {
                service.withIntent(started).startCommand(0, 1);
            }
        }
        settle(2000);
    }

    /** Taps the page's download bar and lets the download service take what the app sent: the download now stored. */
    public static Download downloadFromTheBar(Activity page, ServiceController<MagicDownloadService> service,
            String packageName) {
        tap(page.findViewById(R.id.download_progressbar));
        runDownloadService(service);
        return DataCache.getInstance(RuntimeEnvironment.getApplication()).getDownload(packageName);
    }

    /** Lets the app work until the activity shows the text; returns whether it does. */
    public static boolean shows(Activity activity, String text) {
        return until(() -> texts(activity).contains(text));
    }

    /** The texts that the activity shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png and returns the file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth(), height = root.getHeight();
        if (width == 0 || height == 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
