package com.zendalia.data.content.raw.utility;

/**
 * A package's resource counts: the totals the server reports (m*TotalCnt) and the counts new
 * since the user last looked (m*Cnt).
 */
public class HjGameResInfo {
	public String mPkgName = "";
	public long mNewsTotalCnt = 0;
	public long mStrategyTotalCnt = 0;
	public long mReviewTotalCnt = 0;
	public long mVideoTotalCnt = 0;
	public long mSynthesizeTotalCnt = 0;
	public long mNewsCnt = 0;
	public long mStrategyCnt = 0;
	public long mReviewCnt = 0;
	public long mVideoCnt = 0;
	public long mSynthesizeCnt = 0;

	public HjGameResInfo() {
	}

	public HjGameResInfo(String pkgName, long newsTotalCnt, long strategyTotalCnt, long reviewTotalCnt,
			long videoTotalCnt, long synthesizeTotalCnt) {
		this.mPkgName = pkgName;
		this.mNewsTotalCnt = newsTotalCnt;
		this.mStrategyTotalCnt = strategyTotalCnt;
		this.mReviewTotalCnt = reviewTotalCnt;
		this.mVideoTotalCnt = videoTotalCnt;
		this.mSynthesizeTotalCnt = synthesizeTotalCnt;
	}
}
