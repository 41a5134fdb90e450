/*
 * Upgrade modes with fixed integer codes 0 to 3, read back through getValue.
 */
package com.lenovo.gamecenter.platform.upgrade;

public enum Model
{
	QUITE(0), AUTO(1), MANUAL(2), STOP_PROCESS(3);

	private int val;

	private Model(int value)
	{
		val = value;
	}

	public int getValue()
	{
		return val;
	}
}
