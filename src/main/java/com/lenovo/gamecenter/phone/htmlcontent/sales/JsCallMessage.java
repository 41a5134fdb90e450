/*
 * Holds one per-game page update: the view it came from, the page index, the package name and a
 * progress or status string.
 */
package com.lenovo.gamecenter.phone.htmlcontent.sales;

class JsCallMessage {
	final GameCenterSalesWebView webView;

	int index = 0;
	
	private String packageName;
	
	private String value;

	public JsCallMessage(GameCenterSalesWebView webView, int index, String packageName, String value) {
		super();
		this.webView = webView;
		this.index = index;
		this.packageName = packageName;
		this.value = value;
	}

	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
}
