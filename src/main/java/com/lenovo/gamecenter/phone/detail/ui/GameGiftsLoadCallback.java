/*
 * Takes the gift-list API result for GameGiftsActivity, merges the game's basic info into the
 * activity, fills each gift with game details and posts message 1 with the list, or 0 when there
 * is nothing to show. Each path calls waitMinimumDelay with requestTime before posting. Gifts with
 * a non-empty code are also added to pendingGifts, and the first gift goes to saveGift. Any
 * exception during parsing falls back to message 0.
 */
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

class GameGiftsLoadCallback extends IApiCallback.Stub
{
  final GameGiftsActivity activity;

  GameGiftsLoadCallback(GameGiftsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onFailure(Result result)
  {
    // Failure posts 0, which GameGiftsHandler handles by reporting GiftEnter and showing the
    // current gifts.
    this.activity.waitMinimumDelay(this.activity.requestTime);
    this.activity.handler.obtainMessage(0).sendToTarget();
  }

  @Override
  public void onSuccess(Result result)
  {
    try
    {
      GameGiftList gameGiftList = (GameGiftList)result.getResult();
      GameListBasicInfo gameGiftBasicInfo = gameGiftList.gameGiftBasicInfo;
      GameGiftListInfo gameGiftListInfo = gameGiftList.gameGiftListInfo;
      List cards = gameGiftListInfo.datalist;
      int i = gameGiftListInfo.giftCount;
      Log.i("000", "====result==" + result.toString());
      int j = cards.size();
      Log.i("000", "====cardsLen==" + j);
      // An empty list is handled like a failure.
      if (j < 1)
      {
        this.activity.waitMinimumDelay(this.activity.requestTime);
        this.activity.handler.obtainMessage(0).sendToTarget();
        return;
      }
      Log.i("000", "====gameGiftBasicInfo.gameSize==" + gameGiftBasicInfo.gameSize);
      this.activity.categoryName = gameGiftBasicInfo.gameCategory;
      // Values already on the activity win. The server copy only fills fields that are still null
      // or 0 (the version code: -1, which marks it missing).
      if (this.activity.iconAddress == null)
        this.activity.iconAddress = gameGiftBasicInfo.gameIcon;
      if (this.activity.gameName == null)
        this.activity.gameName = gameGiftBasicInfo.gameName;
      if (this.activity.gameSize == 0L)
        this.activity.gameSize = gameGiftBasicInfo.gameSize;
      if (this.activity.versionCode == -1)
        this.activity.versionCode = gameGiftBasicInfo.gameVersionCode;
      if (this.activity.detailGameName == null)
        this.activity.detailGameName = gameGiftBasicInfo.gameVersionName;
      // giftTotal counts the gifts in this response.
      this.activity.giftTotal = j;
      // -1 marks a favorite state not yet loaded, so getFavorite runs only then.
      if (this.activity.favorite == -1)
        this.activity.favorite = this.activity.getFavorite();
      ArrayList gifts = new ArrayList();
      for (int k = 0; k < j; k++)
      {
        AppGifInfo appGifInfo = (AppGifInfo)cards.get(k);
        // Gifts take the activity's values after the merge above, so server values appear only
        // where the activity had none.
        appGifInfo.gamename = this.activity.gameName;
        appGifInfo.packageName = this.activity.packageName;
        appGifInfo.gameIconAddr = this.activity.iconAddress;
        appGifInfo.gameCategory = this.activity.categoryName;
        appGifInfo.gameSize = this.activity.gameSize;
        // strip trailing line breaks from the description
        appGifInfo.description = Pattern.compile("(\r\n)*$").matcher(appGifInfo.description.trim()).replaceAll("");
        Log.i("000", "====appGifInfo.code==" + appGifInfo.code);
        // Gifts without a code are still shown; only those with one go to pendingGifts.
        if ((appGifInfo.code != null) && (!appGifInfo.code.equals("")))
          this.activity.pendingGifts.add(appGifInfo);
        gifts.add(appGifInfo);
        // Only the first gift, k == 0, is passed to saveGift.
        if (k == 0)
          this.activity.saveGift(appGifInfo);
      }
      this.activity.waitMinimumDelay(this.activity.requestTime);
      // The list travels as msg.obj; GameGiftsHandler copies it into activity.gifts on code 1.
      this.activity.handler.obtainMessage(1, gifts).sendToTarget();
    }
    catch (Exception e)
    {
      // Any failure in the steps above, such as a missing info object or a bad cast, ends here and
      // posts 0.
      Log.d("gw", e.toString());
      this.activity.waitMinimumDelay(this.activity.requestTime);
      this.activity.handler.obtainMessage(0).sendToTarget();
    }
  }
}
