package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameGiftList;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameGiftListInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameListBasicInfo;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Every path posts exactly one message: 1 with the gift list, or 0 on failure, empty list or
 * exception. Each post comes after waitMinimumDelay.
 */
class GameGiftsLoadCallback extends IApiCallback.Stub
{
  final GameGiftsActivity activity;

  GameGiftsLoadCallback(GameGiftsActivity paramGameGiftsActivity)
  {
    this.activity = paramGameGiftsActivity;
  }

  @Override
  public void onFailure(Result paramResult)
  {
    this.activity.waitMinimumDelay(this.activity.requestTime);
    this.activity.handler.obtainMessage(0).sendToTarget();
  }

  @Override
  public void onSuccess(Result paramResult)
  {
    try
    {
      GameGiftList localGameGiftList = (GameGiftList)paramResult.getResult();
      GameListBasicInfo localGameListBasicInfo = localGameGiftList.gameGiftBasicInfo;
      GameGiftListInfo localGameGiftListInfo = localGameGiftList.gameGiftListInfo;
      List localList = localGameGiftListInfo.datalist;
      int i = localGameGiftListInfo.giftCount;
      Log.i("000", "====result==" + paramResult.toString());
      int j = localList.size();
      Log.i("000", "====cardsLen==" + j);
      // An empty list counts as failure: message 0 is sent and no activity field is touched.
      if (j < 1)
      {
        this.activity.waitMinimumDelay(this.activity.requestTime);
        this.activity.handler.obtainMessage(0).sendToTarget();
        return;
      }
      Log.i("000", "====gameGiftBasicInfo.gameSize==" + localGameListBasicInfo.gameSize);
      this.activity.categoryName = localGameListBasicInfo.gameCategory;
      // Values already on the activity win. The server copy only fills fields that are still null
      // or 0 (the version code: -1, which marks it missing).
      if (this.activity.iconAddress == null)
        this.activity.iconAddress = localGameListBasicInfo.gameIcon;
      if (this.activity.gameName == null)
        this.activity.gameName = localGameListBasicInfo.gameName;
      if (this.activity.gameSize == 0L)
        this.activity.gameSize = localGameListBasicInfo.gameSize;
      if (this.activity.versionCode == -1)
        this.activity.versionCode = localGameListBasicInfo.gameVersionCode;
      if (this.activity.detailGameName == null)
        this.activity.detailGameName = localGameListBasicInfo.gameVersionName;
      this.activity.giftTotal = j;
      // The favorite state is read only while it is still -1.
      if (this.activity.favorite == -1)
        this.activity.favorite = this.activity.getFavorite();
      ArrayList localArrayList = new ArrayList();
      for (int k = 0; k < j; k++)
      {
        AppGifInfo localAppGifInfo = (AppGifInfo)localList.get(k);
        localAppGifInfo.gamename = this.activity.gameName;
        localAppGifInfo.packageName = this.activity.packageName;
        localAppGifInfo.gameIconAddr = this.activity.iconAddress;
        localAppGifInfo.gameCategory = this.activity.categoryName;
        localAppGifInfo.gameSize = this.activity.gameSize;
        // strip trailing line breaks from the description
        localAppGifInfo.description = Pattern.compile("(\r\n)*$").matcher(localAppGifInfo.description.trim()).replaceAll("");
        Log.i("000", "====appGifInfo.code==" + localAppGifInfo.code);
        // Only gifts with a non-empty code go to pendingGifts. Every gift goes to the list sent to
        // the handler.
        if ((localAppGifInfo.code != null) && (!localAppGifInfo.code.equals("")))
          this.activity.pendingGifts.add(localAppGifInfo);
        localArrayList.add(localAppGifInfo);
        // Only the first gift is passed to saveGift.
        if (k == 0)
          this.activity.saveGift(localAppGifInfo);
      }
      this.activity.waitMinimumDelay(this.activity.requestTime);
      this.activity.handler.obtainMessage(1, localArrayList).sendToTarget();
    }
    catch (Exception localException)
    {
      Log.d("gw", localException.toString());
      this.activity.waitMinimumDelay(this.activity.requestTime);
      this.activity.handler.obtainMessage(0).sendToTarget();
    }
  }
}
