/*
 * Sets a row's rank text on the main thread; the builder filled on the worker thread is turned
 * into a string only when this runs.
 */
package com.lenovo.gamecenter.phone.custom;

class RankTextUpdater implements Runnable {
    final DescriptionUpdater parent;
    final StringBuilder text;
    
    RankTextUpdater(DescriptionUpdater parent, StringBuilder text) {
        this.parent = parent;
        this.text = text;
    }
    
    @Override
    public void run() {
        parent.holder.rankText.setText(text.toString());
    }
}
