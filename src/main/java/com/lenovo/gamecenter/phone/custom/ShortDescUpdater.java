/*
 * Sets a row's description to the game's short description, read when the task runs on the main
 * thread.
 */
package com.lenovo.gamecenter.phone.custom;

class ShortDescUpdater implements Runnable {
    final DescriptionUpdater parent;
    
    ShortDescUpdater(DescriptionUpdater parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        parent.holder.gameDesc.setText(parent.game.getShortDesc());
    }
}
