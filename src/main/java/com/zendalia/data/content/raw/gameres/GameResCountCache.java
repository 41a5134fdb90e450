package com.zendalia.data.content.raw.gameres;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.data.cache.GameResDao;
import com.zendalia.data.content.raw.utility.HjGameResInfo;

/**
 * <游戏资源数缓存>
 * <ul>提供游戏资源数回调结果重新赋值的接口</ul>
 */
public class GameResCountCache {
	/**
	 * Created once, so the context of the first caller is kept for every later call.
	 */
	private static GameResCountCache instance = null;

	private Context context = null;

	private GameResCountCache(Context context) {
		this.context = context;
	}

	/**
	 * @return
	 *         <ul>
	 *         <li>返回GameResCountCache的单例</li>
	 *         </ul>
	 */
	public static GameResCountCache getInstance(Context context) {
		if (instance == null) {
			instance = new GameResCountCache(context);
		}
		return instance;
	}

	/**
	 * 
	 * @param gameResInfo
	 *            <ul>
	 *            <li>接口返回的游戏各资源总数结果</li>
	 *            </ul>
	 * @return
	 *         <ul>
	 *         <li>返回合并后的各资源本地化总数</li>
	 *         </ul>
	 */
	public HjGameResInfo mergeCounts(HjGameResInfo gameResInfo) {
		// Starts as a copy of the server totals. The local counts are filled below, and in the
		// first-seen branch this object is discarded.
		HjGameResInfo resInfo = new HjGameResInfo(gameResInfo.mPkgName,
				gameResInfo.mNewsTotalCnt, gameResInfo.mStrategyTotalCnt,
				gameResInfo.mReviewTotalCnt, gameResInfo.mVideoTotalCnt,
				gameResInfo.mSynthesizeTotalCnt);
		GameResDao gameResDao = GameResDao.getInstance(context);
		HjGameResInfo ormResInfo;
		if (gameResDao.hasGameRes(gameResInfo.mPkgName)) {
			ormResInfo = gameResDao.getGameRes(gameResInfo.mPkgName);
			resInfo.mPkgName = gameResInfo.mPkgName;
			resInfo.mNewsCnt = ormResInfo.mNewsCnt + gameResInfo.mNewsTotalCnt
					- ormResInfo.mNewsTotalCnt;
			resInfo.mStrategyCnt = ormResInfo.mStrategyCnt
					+ gameResInfo.mStrategyTotalCnt
					- ormResInfo.mStrategyTotalCnt;
			resInfo.mReviewCnt = ormResInfo.mReviewCnt
					+ gameResInfo.mReviewTotalCnt - ormResInfo.mReviewTotalCnt;
			resInfo.mVideoCnt = ormResInfo.mVideoCnt
					+ gameResInfo.mVideoTotalCnt - ormResInfo.mVideoTotalCnt;
			resInfo.mSynthesizeCnt = ormResInfo.mSynthesizeCnt
					+ gameResInfo.mSynthesizeTotalCnt
					- ormResInfo.mSynthesizeTotalCnt;
			// The store is written only when at least one total changed. Otherwise the merged
			// counts are returned without touching it.
			if (gameResInfo.mNewsTotalCnt - ormResInfo.mNewsTotalCnt != 0
					|| gameResInfo.mStrategyTotalCnt
							- ormResInfo.mStrategyTotalCnt != 0
					|| gameResInfo.mReviewTotalCnt - ormResInfo.mReviewTotalCnt != 0
					|| gameResInfo.mVideoTotalCnt - ormResInfo.mVideoTotalCnt != 0
					|| gameResInfo.mSynthesizeTotalCnt
							- ormResInfo.mSynthesizeTotalCnt != 0) {
				// Clamping keeps stored counts non-negative. Local 3 with a total that dropped
				// from 10 to 4 gives 3 + 4 - 10 = -3, which is stored as 0.
				if (resInfo.mNewsCnt < 0) {
					resInfo.mNewsCnt = 0;
				}
				if (resInfo.mStrategyCnt < 0) {
					resInfo.mStrategyCnt = 0;
				}
				if (resInfo.mReviewCnt < 0) {
					resInfo.mReviewCnt = 0;
				}
				if (resInfo.mVideoCnt < 0) {
					resInfo.mVideoCnt = 0;
				}
				if (resInfo.mSynthesizeCnt < 0) {
					resInfo.mSynthesizeCnt = 0;
				}

				gameResDao.updateGameRes(resInfo);
			}

		} else {
			// First sight of a package: every local count equals its server total. The passed
			// object itself is mutated, stored and returned.
			gameResInfo.mNewsCnt = gameResInfo.mNewsTotalCnt;
			gameResInfo.mStrategyCnt = gameResInfo.mStrategyTotalCnt;
			gameResInfo.mReviewCnt = gameResInfo.mReviewTotalCnt;
			gameResInfo.mVideoCnt = gameResInfo.mVideoTotalCnt;
			gameResInfo.mSynthesizeCnt = gameResInfo.mSynthesizeTotalCnt;
			gameResDao.insertGameRes(gameResInfo);

			resInfo = gameResInfo;
		}

		return resInfo;
	}

	/**
	 * <重置本地计数>
	 * <ul>
	 * <li>资讯、攻略、评测、视频的本地个数都归零</li>
	 * </ul>
	 * 
	 * @param pkgName
	 *            <ul>
	 *            <li>游戏包名</li>
	 *            </ul>
	 */
	public void resetAllCounts(String pkgName) {
		// A null or empty package name, or a package with no stored row, leaves the store
		// unchanged.
		if (!TextUtils.isEmpty(pkgName)) {
			GameResDao gameResDao = GameResDao.getInstance(context);
			if (gameResDao.hasGameRes(pkgName)) {
				HjGameResInfo info = gameResDao.getGameRes(pkgName);
				// The synthesize count is left as it is here; only resetSynthesizeCount clears it.
				info.mNewsCnt = 0;
				info.mStrategyCnt = 0;
				info.mReviewCnt = 0;
				info.mVideoCnt = 0;
				gameResDao.updateGameRes(info);
			}
		}
	}

	/**
	 * <重置本地攻略计数>
	 * <ul>
	 * <li>本地攻略个数归零</li>
	 * </ul>
	 * 
	 * @param pkgName
	 *            <ul>
	 *            <li>游戏包名</li>
	 *            </ul>
	 */
	public void resetStrategyCount(String pkgName) {
		if (!TextUtils.isEmpty(pkgName)) {
			GameResDao gameResDao = GameResDao.getInstance(context);
			if (gameResDao.hasGameRes(pkgName)) {
				HjGameResInfo info = gameResDao.getGameRes(pkgName);
				info.mStrategyCnt = 0;
				gameResDao.updateGameRes(info);
			}
		}
	}

	/**
	 * <重置本地资讯计数>
	 * <ul>
	 * <li>本地资讯个数归零</li>
	 * </ul>
	 * 
	 * @param pkgName
	 *            <ul>
	 *            <li>游戏包名</li>
	 *            </ul>
	 */
	public void resetNewsCount(String pkgName) {
		if (!TextUtils.isEmpty(pkgName)) {
			GameResDao gameResDao = GameResDao.getInstance(context);
			if (gameResDao.hasGameRes(pkgName)) {
				HjGameResInfo info = gameResDao.getGameRes(pkgName);
				info.mNewsCnt = 0;
				gameResDao.updateGameRes(info);
			}
		}
	}

	/**
	 * <重置本地评测计数>
	 * <ul>
	 * <li>本地评测个数归零</li>
	 * </ul>
	 * 
	 * @param pkgName
	 *            <ul>
	 *            <li>游戏包名</li>
	 *            </ul>
	 */
	public void resetReviewCount(String pkgName) {
		if (!TextUtils.isEmpty(pkgName)) {
			GameResDao gameResDao = GameResDao.getInstance(context);
			if (gameResDao.hasGameRes(pkgName)) {
				HjGameResInfo info = gameResDao.getGameRes(pkgName);
				info.mReviewCnt = 0;
				gameResDao.updateGameRes(info);
			}
		}
	}

	/**
	 * <重置本地视频计数>
	 * <ul>
	 * <li>本地视频个数归零</li>
	 * </ul>
	 * 
	 * @param pkgName
	 *            <ul>
	 *            <li>游戏包名</li>
	 *            </ul>
	 */
	public void resetVideoCount(String pkgName) {
		if (!TextUtils.isEmpty(pkgName)) {
			GameResDao gameResDao = GameResDao.getInstance(context);
			if (gameResDao.hasGameRes(pkgName)) {
				HjGameResInfo info = gameResDao.getGameRes(pkgName);
				info.mVideoCnt = 0;
				gameResDao.updateGameRes(info);
			}
		}
	}
	
	/**
	 * <重置本地综合计数>
	 * <ul>
	 * <li>本地综合个数归零</li>
	 * </ul>
	 * 
	 * @param pkgName
	 *            <ul>
	 *            <li>游戏包名</li>
	 *            </ul>
	 */
	public void resetSynthesizeCount(String pkgName) {
		if (!TextUtils.isEmpty(pkgName)) {
			GameResDao gameResDao = GameResDao.getInstance(context);
			if (gameResDao.hasGameRes(pkgName)) {
				HjGameResInfo info = gameResDao.getGameRes(pkgName);
				info.mSynthesizeCnt = 0;
				gameResDao.updateGameRes(info);
			}
		}
	}
}
