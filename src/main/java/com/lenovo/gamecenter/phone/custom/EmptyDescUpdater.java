/*
 * Blanks a row's description on the main thread, so a recycled row shows no text left from its
 * previous game.
 */
package com.lenovo.gamecenter.phone.custom;

class EmptyDescUpdater implements Runnable {
    final DescriptionUpdater parent;
    
    EmptyDescUpdater(DescriptionUpdater parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.holder.gameDesc.setText("");
    }
}
