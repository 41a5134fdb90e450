/*
 * Holds the parsed list of Installed records; the list starts empty and setDataList swaps in the
 * caller's list reference.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import com.lenovo.gamecenter.platform.model.Installed;

import java.util.ArrayList;
import java.util.List;

public class Installeds extends BaseInfo{
	private List<Installed> mInstalleds = new ArrayList();
	public List<Installed> getDataList(){
		return mInstalleds;
	}
	
	public void setDataList(List<Installed> installeds){
		this.mInstalleds = installeds;
	}
}
