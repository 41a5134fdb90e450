/*
 * Implemented by callers of Upgrader.upgradeViaAccount; UpgradeAccountCallback calls onIPCFinish
 * without passing on any result.
 */
package com.lenovo.lsf.upgrade;

/**
 * 账户管理器调用结束时的回调
 */
public interface IpcFinishListener {
	public void onIPCFinish(); 
}
