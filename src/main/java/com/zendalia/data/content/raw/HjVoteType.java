package com.zendalia.data.content.raw;

/**
 * What a vote is cast on; it names the path of the vote request.
 */
public enum HjVoteType {
	article, gallery, video
}
