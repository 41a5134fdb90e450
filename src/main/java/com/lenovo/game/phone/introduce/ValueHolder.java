/*
 * Holds a value together with its index and a selected flag.
 */
package com.lenovo.game.phone.introduce;

class ValueHolder {
	Object value;
	int index;
	boolean selected;
}
