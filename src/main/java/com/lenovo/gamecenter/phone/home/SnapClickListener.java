/*
 * Opens the game detail screen when a snapshot in row 0 is tapped in aladdin mode; taps anywhere
 * else do nothing. aladdinMode is read at tap time. The intent is sent by action within the app's
 * own package and carries the game's package, version code, name and icon address, plus the
 * download source with "_Aladdin" appended.
 */
package com.lenovo.gamecenter.phone.home;

import android.content.Intent;
import android.view.View;

import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;

class SnapClickListener implements View.OnClickListener {
    final CategoryListAdapter owner;
    final int position;
    final Game game;

    SnapClickListener(CategoryListAdapter adapter, int pos, Game g) {
        owner = adapter;
        position = pos;
        game = g;
    }

    @Override
    public void onClick(View v) {
        if (owner.aladdinMode && position == 0) {
            final Intent gwIntent = new Intent(Intent.ACTION_VIEW);
            gwIntent.addCategory(Intent.CATEGORY_DEFAULT);
            gwIntent.setPackage(AppUtil.getOwnPkgname(owner.context));
            gwIntent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
            gwIntent.putExtra("key_view_source1", owner.downloadSource + "_Aladdin");
            // One-based, so row 0 is sent as 1.
            gwIntent.putExtra("key_index", position + 1);
            gwIntent.putExtra("key_package_name", game.mPackageName);
            gwIntent.putExtra("key_version_code", game.mVersionCode);
            gwIntent.putExtra("key_game_name", game.mGameName);
            gwIntent.putExtra("key_icon_addr", game.mIconAddr);
            owner.context.startActivity(gwIntent);
        }
    }

}
