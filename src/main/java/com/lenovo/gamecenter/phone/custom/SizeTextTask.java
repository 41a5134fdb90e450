/*
 * Writes the size line built by DescriptionTask into the title view on the UI thread, reading the
 * builder only when it runs.
 */
package com.lenovo.gamecenter.phone.custom;

class SizeTextTask implements Runnable {
	final DescriptionTask parent;
	final StringBuilder builder;

	SizeTextTask(DescriptionTask parent, StringBuilder builder) {
		this.parent = parent;
		this.builder = builder;
	}

	@Override
	public void run() {
		parent.holder.titleText.setText(builder.toString());
	}
}
