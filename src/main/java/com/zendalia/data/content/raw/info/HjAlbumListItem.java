package com.zendalia.data.content.raw.info;

/**
 * One album of the album list.
 */
public class HjAlbumListItem {
	public String id = "";
	public String name = "";
	public String cover = "";
	public String is_list = "";
	public String module_type = "";
	public String module_id = "";
	public String item_cnt = "";
	public String desc = "";
	public String detaid_url = "";
	public String package_name = "";

	public void setId(String id) { this.id = id; }
	public void setName(String name) { this.name = name; }
	public void setCover(String cover) { this.cover = cover; }
	public String getIs_list() { return is_list; }
	public void setIs_list(String is_list) { this.is_list = is_list; }
	public String getModule_type() { return module_type; }
	public void setModule_type(String module_type) { this.module_type = module_type; }
	public String getModule_id() { return module_id; }
	public void setModule_id(String module_id) { this.module_id = module_id; }
	public void setItem_cnt(String item_cnt) { this.item_cnt = item_cnt; }
	public void setDesc(String desc) { this.desc = desc; }
	public void setDetaid_url(String detaid_url) { this.detaid_url = detaid_url; }
	public void setPackage_name(String package_name) { this.package_name = package_name; }
}
