package com.lenovo.lsf.account;

import android.content.Context;

import com.lenovo.lsf.util.DeviceInfo;

/**
 * Account page requests (MyAccountActivity): the verification status of the account and its basic
 * data, both asked with the account's ticket. A "USS-0xxx" fault gives its number as the code.
 */
class UserIDSvc {
	static ResultMessage getAccountsStatus(String appId, Context context, String account, String server) {
		return get(context, server, "accounts/1.2/v/getverificationstatus", account, "");
	}

	static ResultMessage getAccountsStatusOld(Context context, String appId, String account) {
		return get(context, PsServerInfo.queryServerUrl(context, "uss"), "accounts/1.2/v/getverificationstatus", account, "");
	}

	static ResultMessage getUserBasicInfo(String fields, String appId, Context context, String account) {
		return get(context, PsServerInfo.queryServerUrl(context, "uss"), "accounts/1.2/user/getbasicinfo", account,
				"&fields=" + fields.replace("&", ","));
	}

	private static ResultMessage get(Context context, String server, String path, String account, String extra) {
		String tgt = LenovoIDSdkInnerDataCatche.getUserData(context, DataCatche.USER_DATA_TGT, account);
		if (tgt == null) {
			return new ResultMessage(false, UserAuthen.GET_ACCOUNTS_STATUS_INVALID, null);
		}
		String url = server + path + "?lpsutgt=" + tgt + extra + "&source=" + ToolUtil.getSource(context) + "&lang="
				+ DeviceInfo.getLocale(context);
		PsPushHttpReturn ret = new PsPushHttpRequest(true).executeHttpGet(context, url);
		if (ret.getCode() == 200) {
			boolean told = PsXmlDataToolkit.readValues(ret.getBody()).size() > 0;
			return new ResultMessage(true, told ? 0 : UserAuthen.GET_ACCOUNTS_STATUS_1, ret.getBody());
		}
		String fault = PsXmlDataToolkit.parseFault(context, ret.getReader());
		int code = ret.getCode();
		if (fault != null && fault.startsWith("USS-")) {
			try {
				code = Integer.parseInt(fault.substring(4));
			} catch (NumberFormatException e) {
				// keeps the HTTP status
			}
		}
		return new ResultMessage(false, code, null);
	}
}
