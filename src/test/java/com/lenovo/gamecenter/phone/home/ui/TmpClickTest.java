package com.lenovo.gamecenter.phone.home.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.lenovo.gameworldphone.AppRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpClickTest {
    static ListView find(View v) {
        if (v instanceof ListView && ((ListView) v).getCount() > 0 && v.isShown()) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { ListView f = find(((ViewGroup) v).getChildAt(i)); if (f != null) return f; }
        return null;
    }
    void check(String cls, String... ex) {
        Intent in = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
        for (String e : ex) { int q = e.indexOf('='); String k = e.substring(0, q), val = e.substring(q + 1);
            if (k.startsWith("i:")) in.putExtra(k.substring(2), Integer.parseInt(val)); else in.putExtra(k, val); }
        Activity a = AppRunner.open(in);
        ListView lv = find(a.getWindow().getDecorView());
        if (lv == null) { System.out.println("CLICK " + cls + " no list"); return; }
        int pos = lv.getHeaderViewsCount();
        View row = lv.getChildAt(pos);
        lv.performItemClick(row, pos, lv.getItemIdAtPosition(pos));
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("CLICK " + cls + " -> " + next + (next != null ? " " + next.getExtras() : ""));
    }
    @Test public void rank() { check("com.lenovo.gamecenter.phone.home.ui.CategoryMoreActivity", "category_cateid=downloads", "category_title=X"); }
    @Test public void cat() { check("com.lenovo.gamecenter.phone.category.ui.CategoryDetailActivity", "i:category_type=1", "category_cateid=4", "category_title=A"); }
    @Test public void srv() { check("com.lenovo.gamecenter.phone.home.ui.CategoryServerActivity", "i:category_type=1", "category_cateid=4", "category_title=A"); }
    @Test public void album() { check("com.lenovo.gamecenter.phone.album.ui.AlbumDetailActivity", "key_uuid=1"); }
    @Test public void rel() { check("com.lenovo.gamecenter.phone.home.ui.RelativeAppsActivity", "key_package_name=com.example.rocketjump"); }
    @Test public void large() { check("com.lenovo.gamecenter.phone.home.ui.HomeLargeActivity"); }
}
