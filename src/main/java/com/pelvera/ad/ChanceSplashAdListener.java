package com.pelvera.ad;

import com.pelvera.exception.PBException;

/**
 * 开屏广告的回调：展示、加载失败、关闭、点击
 */
public interface ChanceSplashAdListener {

	void onPresentScreen();

	void onFailedToReceiveAd(PBException e);

	void onDismissScreen();

	void onClickedAd();
}
