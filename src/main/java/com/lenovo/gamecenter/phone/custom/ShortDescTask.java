/*
 * Writes the game's short description into the row's description view on the UI thread.
 */
package com.lenovo.gamecenter.phone.custom;

class ShortDescTask implements Runnable {
	final DescriptionTask parent;

	ShortDescTask(DescriptionTask dt) {
		this.parent = dt;
	}

	@Override
	public void run() {
		parent.holder.descText.setText(parent.game.getShortDesc());
	}
}
