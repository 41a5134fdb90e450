package com.zendalia.data.content.raw.info;

import java.util.ArrayList;

/**
 * The articles of one package in a batch answer.
 */
public class HjBatchInfoItem {
	public String package_name = "";
	public ArrayList<HjInfoItem> list = new ArrayList<HjInfoItem>();

	public void setPackage_name(String package_name) { this.package_name = package_name; }
	public void setList(ArrayList<HjInfoItem> list) { this.list = list; }
}
