/*
 * Callback that Upgrader.installAndFinish calls once after its install attempt, whatever the
 * outcome.
 */
package com.lenovo.lsf.upgrade;

public interface FinishListener {
	public void onFinish();
}
