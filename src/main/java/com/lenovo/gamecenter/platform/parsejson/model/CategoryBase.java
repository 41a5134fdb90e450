package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * Fields shared by category, special and album headers: the id, the name and a remark text.
 */
public abstract class CategoryBase extends BaseInfo {

	private String id;
	private String name;
	private String remark;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRemark() {
		return remark;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
