/*
 * Stand-in for the sliding-menu library's FragmentActivity (no registry serves it as a jar): the
 * activity's content goes above a SlidingMenu, setBehindContentView() sets the menu behind it.
 * a() returns the menu, b() opens or shuts it.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;
    private boolean slidingActionBarEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
        super.setContentView(slidingMenu);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, slidingMenu, false));
    }

    @Override
    public void setContentView(View view) {
        slidingMenu.setContent(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        slidingMenu.setContent(view);
    }

    public void setBehindContentView(View view) {
        slidingMenu.setMenu(view);
    }

    /** The action bar stays outside the menu in this stand-in; the setting is kept only. */
    public void setSlidingActionBarEnabled(boolean enabled) {
        slidingActionBarEnabled = enabled;
    }

    /** The sliding menu. */
    public SlidingMenu a() {
        return slidingMenu;
    }

    /** Opens the menu when it is shut, shuts it when it is open. */
    public void b() {
        slidingMenu.toggle();
    }
}
