/*
 * Runnable with an empty run method, so posting it has no effect.
 */
package com.lenovo.gamecenter.phone.home.ui;

class NoOpRunnable implements Runnable {

    final CategoryServerActivity activity;

    NoOpRunnable(CategoryServerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // Intentionally does nothing
    }
}
