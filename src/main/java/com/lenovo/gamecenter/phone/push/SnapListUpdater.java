/*
 * Runs on the main thread after GameRowUpdater posts it, and fills the row's snapshot strip. It
 * adds one image view per snapshot address, loaded through the adapter's imageLoader and
 * imageOptions, or three empty placeholders when the game has no snapshot array. It reads the
 * adapter's inflater, so getView must have set that field first.
 */
package com.lenovo.gamecenter.phone.push;

import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.widgets.GameWorldImageView;

class SnapListUpdater implements Runnable{

	SnapListUpdater(GameRowUpdater gameRowUpdater) {
		updater=gameRowUpdater;
	}

	@Override
	public void run() {
		// An empty, non-null array takes this branch and leaves the strip empty.
		if(updater.game.mSnapList != null)
        {
            android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels: 4 on the left and right of each snapshot.
            lp.setMargins(4, 0, 4, 0);
            // A recycled holder still holds the previous game's views, so the strip is cleared
            // before it is filled.
            updater.holder.layout.removeAllViews();
            for(int i = 0; i < updater.game.mSnapList.length; i++)
            {
                // Inflated without a parent, so the params passed to addView are the ones applied.
                LinearLayout layout = (LinearLayout)updater.owner.inflater.inflate(R.layout.game_snap_view, null, false);
                GameWorldImageView gameSnap = (GameWorldImageView)layout.findViewById(R.id.image_snap_detail);
                Log.i("push", (new StringBuilder()).append("===game.mSnapList[i]===").append(updater.game.mSnapList[i]).toString());
                updater.owner.imageLoader.displayImage(updater.game.mSnapList[i], gameSnap, updater.owner.imageOptions);
                updater.holder.layout.addView(layout, lp);
            }

        } else
        {
            // Without snapshots, three empty placeholders are centred. The cast needs the strip's
            // parent to be a FrameLayout.
            android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(4, 0, 4, 0);
            android.widget.FrameLayout.LayoutParams flp = (android.widget.FrameLayout.LayoutParams)updater.holder.layout.getLayoutParams();
            flp.gravity = Gravity.CENTER;
            updater.holder.layout.setLayoutParams(flp);
            updater.holder.layout.removeAllViews();
            for(int i = 0; i < 3; i++)
            {
                LinearLayout layout = (LinearLayout)updater.owner.inflater.inflate(R.layout.game_snap_view, null, false);
                updater.holder.layout.addView(layout, lp);
            }

        }
	}
	
	final GameRowUpdater updater;
}
