package com.lenovo.gamecenter.platform.upgrade;

public enum State
{
	/**
	 * getValue returns 0, 1 or 2, matching ordinal() for each constant.
	 */
	DOWNLOAD(0), DOWNLOADING(1), DWONLOADED(2);

	private int val;

	private State(int value)
	{
		val = value;
	}

	public int getValue()
	{
		return val;
	}
}
