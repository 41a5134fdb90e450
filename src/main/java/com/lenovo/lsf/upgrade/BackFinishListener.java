package com.lenovo.lsf.upgrade;

/**
 * 这个回调接口让客户知道后台升级已经完成，并且
 * 不管升级是否成功，都能够正常工作
 */
public interface BackFinishListener {
	/**
	 * @param isUpgrade 升级是否成功的结果
	 */
	public void onBackFinish(boolean isUpgrade);
}
