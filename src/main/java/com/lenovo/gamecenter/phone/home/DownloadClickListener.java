/*
 * Handles a tap on a row's download button. When the game type is 2 and its minSdk is above the
 * device API level, it shows a toast and stops. Otherwise it may play the fly-image animation and
 * then passes an ItemViewHolder and a StringBundle to the adapter's UiUtils helper. The adapter's
 * fields are read at tap time, so source strings or allowDownload changed after binding still
 * apply.
 */
package com.lenovo.gamecenter.phone.home;

import com.lenovo.gameworldphone.R;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lenovo.gamecenter.phone.home.ui.FinishCallback;
import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gamecenter.phone.utils.ItemViewHolder;
import com.lenovo.gamecenter.phone.utils.StringBundle;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import java.util.ArrayList;

class DownloadClickListener implements View.OnClickListener {

    final CategoryListAdapter owner;

    /**
     * The game as it was when the row was bound.
     */
    final Game game;

    final ViewHolder holder;

    final int position;

    DownloadClickListener(CategoryListAdapter adapter, Game g, ViewHolder h, int pos) {
        owner = adapter;
        game = g;
        holder = h;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        Log.d(owner.logTag, "start donwload >> game.minSdk : " + game.minSdk
                + " ; Build.VERSION.SDK_INT : " + Build.VERSION.SDK_INT);
        if (game.gameType == 2 && game.minSdk > Build.VERSION.SDK_INT) {
            Toast.makeText(owner.context, owner.context.getString(R.string.min_sdk_desc),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Without a network a toast is shown, but the handoff to updateDownloadViewHolder
            // below still runs. The animation needs a network, status 0, 6 or 7, allowDownload and
            // a HomeActivity context.
            if (NetworkUtil.checkNetwork(owner.context)) {
                if (game.getStatus() == 0
                        || game.getStatus() == 7
                        || game.getStatus() == 6) {
                    if (owner.allowDownload && owner.context instanceof HomeActivity) {
                        ((HomeActivity) owner.context).addFlyImage(holder.icon, (FinishCallback) null);
                    }
                }
            } else {
                Toast.makeText(owner.context, R.string.net_unavalible_desc, Toast.LENGTH_SHORT)
                        .show();
            }
            ItemViewHolder itemHolder = new ItemViewHolder();
            // views is the progress group and otherViews the info group, the same two sets getView
            // switches between.
            ArrayList<View> views = new ArrayList<View>();
            views.add(holder.progressBar);
            views.add(holder.sizeText);

            ArrayList<View> otherViews = new ArrayList<View>();
            otherViews.add(holder.ratingBar);
            otherViews.add(holder.categoryText);
            otherViews.add(holder.tagText0);
            otherViews.add(holder.tagText1);
            otherViews.add(holder.tagText2);

            Log.d(owner.logTag, "setOnClickListener >> position : " + position + " typ : "
                    + game.gameType + " ; mDownloadSource : " + owner.downloadSource);

            // The index is one-based: row 0 is sent as 1.
            itemHolder.index = position + 1;
            itemHolder.game = game;
            itemHolder.button = holder.downloadButton;
            itemHolder.textView = holder.downloadButton;
            itemHolder.views = views;
            itemHolder.otherViews = otherViews;

            // The fields are used as carriers: url holds listTag, name holds listSource, iconUrl
            // holds the view source, size holds the download source, and version is null.
            StringBundle sb = new StringBundle();
            sb.url = owner.listTag;
            sb.name = owner.listSource;
            sb.iconUrl = owner.aladdinMode && position == 0 ? owner.viewSource + "_Aladdin"
                    : owner.viewSource;
            sb.version = null;
            sb.size = owner.aladdinMode && position == 0 ? owner.downloadSource + "_Aladdin"
                    : owner.downloadSource;
            owner.downloadButtonHelper.updateDownloadViewHolder(owner.context, itemHolder, sb);

        }
    }
}
