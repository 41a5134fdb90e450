package com.lenovo.lsf.account;

import java.util.Map;

/**
 * Reads the UserIDSvc answers: &lt;Status&gt;OK|…&lt;/Status&gt;&lt;Alias&gt;…&lt;/Alias&gt;&lt;ShowBind&gt;true&lt;/ShowBind&gt;
 * &lt;ShowThird&gt;true&lt;/ShowThird&gt; and &lt;RegisterDate&gt;…&lt;/RegisterDate&gt;&lt;ImageUrl&gt;…&lt;/ImageUrl&gt;.
 */
class DataParse {
	static SsoStatusData ParseAccountsStatus(String body) {
		Map<String, String> values = PsXmlDataToolkit.readValues(body);
		String status = values.get("Status") == null ? "" : values.get("Status");
		String verify = status.equalsIgnoreCase("OK") ? "myaccount_string_statusinfo_verified"
				: "myaccount_string_statusinfo_not_verify";
		return new SsoStatusData(status, verify, values.get("Alias"), "true".equalsIgnoreCase(values.get("ShowBind")),
				"true".equalsIgnoreCase(values.get("ShowThird")));
	}

	static UserData ParseCheckUserInfo(String body) {
		Map<String, String> values = PsXmlDataToolkit.readValues(body);
		if (values.get("RegisterDate") == null) {
			return null;
		}
		return new UserData(values.get("RegisterDate"), values.get("ImageUrl"));
	}
}
