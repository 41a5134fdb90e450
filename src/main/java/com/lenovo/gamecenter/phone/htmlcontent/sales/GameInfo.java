package com.lenovo.gamecenter.phone.htmlcontent.sales;

public class GameInfo {
	
	/**
	 * 游戏ID
	 */
	private int lcaid;
	
	/**
	 * 游戏名称
	 */
	private String appname;
	
	/**
	 * 游戏包名
	 */
	private String package_name;
	
	/**
	 * 版本名称
	 */
	private String app_version;
	
	/**
	 * 版本号
	 */
	private int app_versioncode;
	
	/**
	 * 游戏大小
	 */
	private String app_size;
	
	/**
	 * 是否收费
	 */
	private String ispay;
	
	private int app_price;
	
	/**
	 * 下载地址
	 */
	private String download_url;
	
	/**
	 * 游戏icon的URL地址
	 */
	private String icon_addr;
	
	/**
	 * 星级
	 */
	private int star_level;
	
	private int discount;
	
	/**
	 * 游戏发布时间
	 */
	private long publishdate;
	
	private String target;

	/**
	 * @return the app_price
	 */
	public int getApp_price() {
		return app_price;
	}

	/**
	 * @return the app_size
	 */
	public String getApp_size() {
		return app_size;
	}

	/**
	 * @return the app_version
	 */
	public String getApp_version() {
		return app_version;
	}

	/**
	 * @return the app_versioncode
	 */
	public int getApp_versioncode() {
		return app_versioncode;
	}

	/**
	 * @return the appname
	 */
	public String getAppname() {
		return appname;
	}

	/**
	 * @return the discount
	 */
	public int getDiscount() {
		return this.discount;
	}

	/**
	 * @return the download_url
	 */
	public String getDownload_url() {
		return download_url;
	}

	/**
	 * @return the icon_addr
	 */
	public String getIcon_addr() {
		return icon_addr;
	}

	/**
	 * @return the ispay
	 */
	public String getIspay() {
		return ispay;
	}

	/**
	 * @return the lcaid
	 */
	public int getLcaid() {
		return lcaid;
	}

	/**
	 * @return the package_name
	 */
	public String getPackage_name() {
		return package_name;
	}

	/**
	 * @return the publishdate
	 */
	public long getPublishdate() {
		return publishdate;
	}

	/**
	 * @return the star_level
	 */
	public int getStar_level() {
		return star_level;
	}

	/**
	 * @return the target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * @param app_price the app_price to set
	 */
	public void setApp_price(int app_price) {
		this.app_price = app_price;
	}

	/**
	 * @param app_size the app_size to set
	 */
	public void setApp_size(String app_size) {
		this.app_size = app_size;
	}

	/**
	 * @param app_version the app_version to set
	 */
	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}

	/**
	 * @param app_versioncode the app_versioncode to set
	 */
	public void setApp_versioncode(int app_versioncode) {
		this.app_versioncode = app_versioncode;
	}

	/**
	 * @param appname the appname to set
	 */
	public void setAppname(String appname) {
		this.appname = appname;
	}

	/**
	 * @param discount the discount to set
	 */
	public void setDiscount(int discount) {
		this.discount = discount;
	}

	/**
	 * @param download_url the download_url to set
	 */
	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	/**
	 * @param icon_addr the icon_addr to set
	 */
	public void setIcon_addr(String icon_addr) {
		this.icon_addr = icon_addr;
	}

	/**
	 * @param ispay the ispay to set
	 */
	public void setIspay(String ispay) {
		this.ispay = ispay;
	}

	/**
	 * @param lcaid the lcaid to set
	 */
	public void setLcaid(int lcaid) {
		this.lcaid = lcaid;
	}

	/**
	 * @param package_name the package_name to set
	 */
	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	/**
	 * @param publishdate the publishdate to set
	 */
	public void setPublishdate(long publishdate) {
		this.publishdate = publishdate;
	}

	/**
	 * @param star_level the star_level to set
	 */
	public void setStar_level(int star_level) {
		this.star_level = star_level;
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}
	
}
