package com.zendalia.data.content.raw.info;

import java.util.ArrayList;

/**
 * The videos of one package in a batch answer.
 */
public class HjBatchVideoItem {
	public String package_name = "";
	public ArrayList<HjVideoItem> list = new ArrayList<HjVideoItem>();

	public void setPackage_name(String package_name) { this.package_name = package_name; }
	public void setList(ArrayList<HjVideoItem> list) { this.list = list; }
}
