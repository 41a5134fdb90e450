/*
 * Clears a row's description text on the UI thread when the game has no short description.
 */
package com.lenovo.gamecenter.phone.custom;

class EmptyDescTask implements Runnable {
	final DescriptionTask parent;

	EmptyDescTask(DescriptionTask dt) {
		this.parent = dt;
	}

	@Override
	public void run() {
		parent.holder.descText.setText("");
	}

}
