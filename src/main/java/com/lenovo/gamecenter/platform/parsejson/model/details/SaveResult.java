package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * Server answer to a save request; status starts with "success" when it was stored.
 */
public class SaveResult extends BaseInfo {
	public String status;
}
