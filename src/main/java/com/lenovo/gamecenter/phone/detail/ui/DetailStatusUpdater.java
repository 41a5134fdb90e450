/*
 * Runnable that reloads the favorite count into the activity's favoriteState and posts it to the
 * UI handler as message 4, creating that handler first if it is still null.
 */
package com.lenovo.gamecenter.phone.detail.ui;

class DetailStatusUpdater implements Runnable {
    final GameDetailActivity activity;

    DetailStatusUpdater(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.favoriteState = this.activity.loadFavoriteCount();
        if (this.activity.uiHandler == null) {
            this.activity.uiHandler = new DetailHandler(this.activity, this.activity);
        }
        if (this.activity.uiHandler != null) {
            this.activity.uiHandler.obtainMessage(4, Integer.valueOf(this.activity.favoriteState)).sendToTarget();
        }
    }
}
