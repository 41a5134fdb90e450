/*
 * Handles the detail screen's action callbacks for GameDetailActivity and writes directly into
 * that activity's fields. State 0 marks the game as a favorite and state 1 removes it. Both update
 * the cached game record and favoriteState and report the click, then send the resulting state to
 * the strategy, video, gift and download widgets. onBooked starts a share for games whose gameType
 * is not 3; otherwise it records a reservation, marks every widget as booked and stores the
 * package name.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Context;
import android.util.Log;

import com.lenovo.gamecenter.phone.detail.widget.DetailActionCallback;
import com.lenovo.gamecenter.phone.detail.widget.DetailGiftWidget;
import com.lenovo.gamecenter.phone.detail.widget.DetailVideoWidget;
import com.lenovo.gamecenter.phone.detail.widget.StrategyWidget;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.R;

class FavoriteActionListener
  implements DetailActionCallback
{
  final GameDetailActivity activity;

  FavoriteActionListener(GameDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onActionStateChanged(int actionState)
  {
    if (actionState == 0)
    {
      // Prefs are opened here if the activity has not opened them yet, using the same file that
      // onBooked uses.
      if (this.activity.prefs == null)
        this.activity.prefs = this.activity.getSharedPreferences("share_preference_gameworld", Context.MODE_PRIVATE);
      // the first favorite shows a longer hint, later ones the short one
      if ((this.activity.prefs != null) && (!this.activity.prefs.getBoolean("key_detail_favorite", false)))
      {
        AppUtil.toastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.favorite_first_added));
        try
        {
          // commit writes synchronously, and any exception is swallowed, so a failed write only
          // means the first-time hint shows again later.
          this.activity.prefs.edit().putBoolean("key_detail_favorite", true).commit();
        }
        catch (Exception e)
        {
        }
      }
      else
        AppUtil.toastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.favorite_added));
      // The game record may be missing if detail data has not loaded; favoriteState is still set
      // so the widgets stay in step.
      if ((this.activity.detailData != null) && (this.activity.detailData.game != null))
        this.activity.detailData.game.mFavorite = 1;
      this.activity.favoriteState = 1;
      this.activity.reportDetailAction("FavoriteClick");
    }
    else if (actionState == 1)
    {
      AppUtil.toastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.favorite_deleted));
      if ((this.activity.detailData != null) && (this.activity.detailData.game != null))
        this.activity.detailData.game.mFavorite = 0;
      this.activity.favoriteState = 0;
      this.activity.reportDetailAction("UnfavoriteClick");
    }
    // This runs for any actionState, so a value other than 0 or 1 re-sends the unchanged
    // favoriteState.
    StrategyWidget.getInstance().setFavorite(this.activity.favoriteState);
    DetailVideoWidget.getInstance().setFavorite(this.activity.favoriteState);
    DetailGiftWidget.getInstance().setFavorite(this.activity.favoriteState);
    if (this.activity.downloadWidget != null)
      this.activity.downloadWidget.setActionState(this.activity.favoriteState);
    // The stat sends mFavorite rather than favoriteState, so it is skipped when no game record is
    // loaded.
    if ((this.activity.detailData != null) && (this.activity.detailData.game != null))
      this.activity.postPageStatAsync("gm_favorite", this.activity.detailData.game.mFavorite);
  }

  @Override
  public void onBooked()
  {
    // Both gameType 3 and a missing game record lead to the reservation branch.
    if ((this.activity.detailData != null) && (this.activity.detailData.game != null) && (this.activity.detailData.game.gameType != 3))
    {
      AppUtil.shareGame(this.activity, this.activity.packageName, this.activity.detailData.game.mGameName);
      this.activity.reportDetailAction("ShareClick");
    }
    else
    {
      Log.i("GameDetailActivity", "LoginRefresh1==downloadWidget=" + String.valueOf(this.activity.downloadWidget));
      if (this.activity.basicInfoWidget != null)
        this.activity.basicInfoWidget.updateReserveCount();
      if (this.activity.downloadWidget != null)
        this.activity.downloadWidget.setBooked(true);
      // Prefs are reopened every time here, which replaces any cached instance.
      this.activity.prefs = this.activity.getSharedPreferences("share_preference_gameworld", Context.MODE_PRIVATE);
      if (this.activity.prefs != null)
      {
        // booked packages are kept as a ';'-separated list
        String str = this.activity.prefs.getString("key_detail_warm_up_booked_pns", "");
        try
        {
          // The name is appended with no duplicate check, so booking the same package twice turns
          // "a;" into "a;a;".
          this.activity.prefs.edit().putString("key_detail_warm_up_booked_pns", str + this.activity.packageName + ";").commit();
        }
        catch (Exception e)
        {
        }
      }
      StrategyWidget.getInstance().setBooked(true);
      DetailVideoWidget.getInstance().setBooked(true);
      DetailGiftWidget.getInstance().setBooked(true);
    }
  }
}
