package com.lenovo.gamecenter.platform.parsejson.model.platform;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * The model of one entry of the server configuration list, as the JSON parser fills it; nothing reads its fields yet.
 */
public class ServerConfigItem extends BaseInfo {
}
