/*
 * Holds one phone model entry: title, id, remark and icon address.
 */
package com.lenovo.gamecenter.platform.model;

public class PhoneModels {
	
	public String mTitle;
	public String mId;
	public String mRemark;

	public String mIconAddr;
	
	
	public PhoneModels(){
		
	}


	/**
	 * Takes the icon before the remark, the reverse of the field order.
	 */
	public PhoneModels(String mTitle, String mId, String mIcon ,String mRemark) {
		this.mTitle = mTitle;
		this.mId = mId;
		this.mRemark = mRemark;
		this.mIconAddr = mIcon;
	}
}
