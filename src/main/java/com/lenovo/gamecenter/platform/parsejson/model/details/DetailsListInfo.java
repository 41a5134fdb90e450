package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * The model of one entry of a DetailsList, as the JSON parser fills it; nothing reads its fields yet.
 */
public class DetailsListInfo extends BaseInfo {
}
