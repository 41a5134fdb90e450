/*
 * Base for home sections, each of which supplies its inflated root view through getContentView.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.view.View;

public abstract class HomeView {
    protected abstract View getContentView();
}
