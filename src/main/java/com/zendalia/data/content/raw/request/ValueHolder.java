/*
 * A mutable holder for one string, exposed as a public field with no accessors.
 */
package com.zendalia.data.content.raw.request;

public class ValueHolder {
	public String value;
}
