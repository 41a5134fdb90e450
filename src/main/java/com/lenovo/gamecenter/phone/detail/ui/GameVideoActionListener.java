/*
 * Handles the two action buttons of the detail view for GameVideoActivity. onBooked shares the
 * game for ordinary games and records a booking for warm-up games. onActionStateChanged toggles
 * favoriteState between 0 and 1, shows a toast, reports an event, updates the view and hands the
 * new value to loadInBackground under the "gm_favorite" key. Both read and write the activity's
 * fields directly, and a favorite toggle needs activity.prefs to be set already.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Context;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.phone.detail.widget.DetailActionCallback;
import com.lenovo.gamecenter.phone.detail.widget.DetailBasicInfoWidget;
import com.lenovo.gameworldphone.R;

class GameVideoActionListener
  implements DetailActionCallback
{
  final GameVideoActivity activity;

  GameVideoActionListener(GameVideoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onBooked()
  {
    // Ordinary games turn this button into share; only warm-up games reach the booking steps
    // below.
    if (!this.activity.isWarmUpGame)
    {
      AppUtil.shareGame(this.activity, this.activity.packageName, this.activity.gameName);
      this.activity.reportEvent("ShareClick");
      return;
    }
    DetailBasicInfoWidget.getInstance().updateReserveCount();
    this.activity.detailView.setBooked(true);
    // Reloading the preferences here also sets the activity field that onActionStateChanged reads.
    this.activity.prefs = this.activity.getSharedPreferences("share_preference_gameworld", Context.MODE_PRIVATE);
    if (this.activity.prefs != null)
    {
      // remember the booked package in a ';'-separated list
      String str = this.activity.prefs.getString("key_detail_warm_up_booked_pns", "");
      // Example: a stored "a.b;" with package c.d becomes "a.b;c.d;".
      this.activity.prefs.edit().putString("key_detail_warm_up_booked_pns", str + this.activity.packageName + ";").commit();
    }
  }

  @Override
  public void onActionStateChanged(int actionState)
  {
    // A favoriteState of -1 or any value other than 0 or 1 matches neither branch, yet is still
    // pushed to the view and loadInBackground below.
    if (this.activity.favoriteState == 0)
    {
      // The very first favorite shows its own toast and sets key_detail_favorite, so later adds
      // show the regular toast.
      if (!this.activity.prefs.getBoolean("key_detail_favorite", false))
      {
        AppUtil.toastShow(this.activity, this.activity.getString(R.string.favorite_first_added));
        this.activity.prefs.edit().putBoolean("key_detail_favorite", true).commit();
      }
      else
      {
        AppUtil.toastShow(this.activity, this.activity.getString(R.string.favorite_added));
      }
      this.activity.favoriteState = 1;
      this.activity.reportEvent("FavoriteClick");
    }
    else if (this.activity.favoriteState == 1)
    {
      AppUtil.toastShow(this.activity, this.activity.getString(R.string.favorite_deleted));
      this.activity.favoriteState = 0;
      this.activity.reportEvent("UnfavoriteClick");
    }
    if (this.activity.detailView != null)
      this.activity.detailView.setActionState(this.activity.favoriteState);
    // Sends the state after the toggle, e.g. 0 becomes 1 and 1 is sent.
    this.activity.loadInBackground("gm_favorite", this.activity.favoriteState);
  }
}
