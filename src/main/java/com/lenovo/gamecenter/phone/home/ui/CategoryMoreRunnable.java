/*
 * Runnable holding a CategoryMoreActivity reference; its run method has an empty body.
 */
package com.lenovo.gamecenter.phone.home.ui;

class CategoryMoreRunnable implements Runnable {
    final CategoryMoreActivity activity;

    CategoryMoreRunnable(CategoryMoreActivity activity) {
        this.activity = activity;
    }

    public void run() {
    }
}
