package com.lenovo.gamecenter.phone.home.ui;

import android.app.Activity;
import com.lenovo.gameworldphone.AppRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TmpDebugTest {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        String[] ex = System.getProperty("extras", "").isEmpty() ? new String[0] : System.getProperty("extras").split(",");
        android.content.Intent in = new android.content.Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), System.getProperty("activity"));
        for (String e : ex) { int q = e.indexOf('='); String k = e.substring(0, q), v = e.substring(q + 1);
            if (k.startsWith("i:")) in.putExtra(k.substring(2), Integer.parseInt(v)); else in.putExtra(k, v); }
        Activity a = AppRunner.open(in);
        System.out.println("TEXTS " + AppRunner.texts(a));
        for (String c : System.getProperty("click", "").split(",")) {
            if (c.isEmpty()) continue;
            int id = a.getResources().getIdentifier(c, "id", a.getPackageName());
            a.findViewById(id).performClick();
            AppRunner.settle(3000);
            System.out.println("AFTER " + c + " TEXTS " + AppRunner.texts(a));
            AppRunner.screenshot(a, "dbg_" + c);
        }
        AppRunner.screenshot(a, "dbg");
    }
}
