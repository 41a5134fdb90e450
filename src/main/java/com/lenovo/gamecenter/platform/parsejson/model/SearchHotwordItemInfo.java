package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * The model of one hot search word of the hot-word list, as the JSON parser fills it; nothing reads its fields yet.
 */
public class SearchHotwordItemInfo extends BaseInfo {
}
