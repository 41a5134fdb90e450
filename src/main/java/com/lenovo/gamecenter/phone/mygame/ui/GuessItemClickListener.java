/*
 * Opens the game detail screen for a tapped recommendation row, then records the click. The
 * listener reads the owner fragment's guessGames list, guessAdapter and activity fields directly,
 * so the fragment must fill them before the list gets any taps.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class GuessItemClickListener implements AdapterView.OnItemClickListener {

    final MyInstalledFragment mOwner;


    GuessItemClickListener(MyInstalledFragment owner) {
        mOwner = owner;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction("com.lenovo.gamecenter.phone.action.GAMEDETAILACTIVITY");
        intent.setPackage(AppUtil.getOwnPkgname(mOwner.activity));
        Game game = mOwner.guessGames.get(position);
        // The index sent adds the adapter's position offset to the row position. The fragment sets
        // that offset to 1, so the first row (position 0) is sent as key_index 1. With no adapter
        // the offset is 0.
        int index = (mOwner.guessAdapter != null) ? mOwner.guessAdapter.getPositionOffset() : 0;
        intent.putExtra("key_view_source1", "mygame_guesslike");
        intent.putExtra("key_index", index + position);
        intent.putExtra("key_package_name", game.mPackageName);
        intent.putExtra("key_version_code", game.mVersionCode);
        intent.putExtra("key_icon_addr", game.mIconAddr);
        mOwner.activity.startActivity(intent);

        // Runs after startActivity returns. The current time in millis is narrowed to int by the
        // cast, which keeps only its low 32 bits.
        a_2 tracker = a_2.a();
        tracker.a("Mine", "MyRecoClick", null, (int) AppUtil.getCurrentMills());
    }
}
