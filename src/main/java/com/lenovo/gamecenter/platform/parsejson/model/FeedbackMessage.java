package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.List;

/**
 * Holds the feedback message list; the field starts null, so getResultList returns null until
 * setResultList runs.
 */
public class FeedbackMessage extends BaseInfo {
	private List<FeedbackMessageInfo> messageInfoList;
	public void setResultList(List<FeedbackMessageInfo> resultList) {
		this.messageInfoList = resultList;
	}
	public List<FeedbackMessageInfo> getResultList() {
		return messageInfoList;
	}
}
