package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * One feedback entry and its reply, each with a time; fields start at 0 or empty text.
 */
public class FeedbackMessageInfo extends BaseInfo {
	private long feedbackDate = 0;
	private String feedback = "";
	private long replyDate = 0;
	private String reply = "";

	public void setFeedbackDate(long feedbackdate) {
		this.feedbackDate = feedbackdate;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setReplyDate(long replydate) {
		this.replyDate = replydate;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public long getFeedbackDate() {
		return feedbackDate;
	}

	public String getFeedback() {
		return feedback;
	}

	public long getReplyDate() {
		return replyDate;
	}

	public String getReply() {
		return reply;
	}
	
	/**
	 * Returns the later of the two times, e.g. feedback 100 and reply 250 give 250; on a tie it
	 * returns replyDate, the same value.
	 */
	public long getMaxTime() {
		return feedbackDate > replyDate ? feedbackDate : replyDate;
	}
}
