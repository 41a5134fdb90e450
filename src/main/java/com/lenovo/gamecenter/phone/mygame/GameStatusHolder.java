/*
 * Holds the views of one game row and updates them from its game info and download progress.
 * updateButtonState decides whether the four-button action row and its divider show and which
 * buttons are enabled. updateProgress pushes a percentage and a state code into the custom
 * progress bar. The view fields are assigned from outside, so both methods need them filled before
 * the first call.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.platform.model.Installed;

final class GameStatusHolder {
    ImageView iconView;
    TextView nameView;
    TextView infoView;
    TextView sizeView;
    MyProgressBar progressBar;
    LinearLayout buttonLayout;
    View dividerView;
    Button updateButton, pauseButton, openButton, downloadButton;
    RelativeLayout leftLayout, rightLayout;
    TextView tipText;
    TextView statusText;
    Button cancelButton;
    private final String tag;

    public GameStatusHolder(String tag) {
        this.tag = tag;
    }

    /**
     * Shows the action row only when the game has at least one of gift, forum, strategy or event
     * and the row is not a download entry. Each button's enabled state follows the flag of the page
     * it opens: gift drives downloadButton, strategy drives updateButton, event drives openButton,
     * and forum drives pauseButton.
     */
    final void updateButtonState(Context context, GameManageInfo info, boolean mIsDownload) {
        boolean hasGift = info.hasGift();
        boolean hasForum = info.hasForum();
        boolean hasStrategy = info.hasStrategy();
        boolean hasEvent = info.hasEvent();
        // Any one of the four flags is enough to consider showing the row, but download rows still
        // hide both the row and its divider.
        if (hasGift || hasForum || hasStrategy || hasEvent) {
            if (mIsDownload) {

                buttonLayout.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);

            } else {
                buttonLayout.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                // Each button is explicitly enabled or disabled on every call, so the result never
                // depends on an earlier call on the same holder.
                if (hasStrategy) {
                    updateButton.setEnabled(true);
                } else {
                    updateButton.setEnabled(false);
                }
                if (hasGift) {
                    downloadButton.setEnabled(true);
                } else {
                    downloadButton.setEnabled(false);
                }
                if (hasEvent) {
                    openButton.setEnabled(true);
                } else {
                    openButton.setEnabled(false);
                }
                if (hasForum) {
                    pauseButton.setEnabled(true);
                } else {
                    pauseButton.setEnabled(false);
                }
            }
        } else {
            // With no flags the buttons are hidden, but the divider stays visible for non-download
            // rows; for example, mIsDownload false gives a GONE row and a VISIBLE divider.
            if (!hasGift && !hasForum && !hasStrategy && !hasEvent) {
                buttonLayout.setVisibility(View.GONE);
                if (mIsDownload) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void updateProgress(Context context, Installed item, int gameState, int percentage) {
        Log.i("777", " status=" + gameState + " game=" + item.mAppname+"percentage"+percentage);
        // Codes 0–4 and 21 and codes 5–7 take the same action: set the percentage, then the state
        // with false as second argument. Any other code leaves the bar unchanged apart from the
        // redraw request.
        switch (gameState) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 21:
                progressBar.setProgress(percentage);
                progressBar.setState(gameState,false);
                break;
            case 5:
            case 6:
            case 7:
                progressBar.setProgress(percentage);
                progressBar.setState(gameState,false);
                break;
        }
        // postInvalidate may be called from any thread, so the redraw request also works when
        // progress arrives off the main thread.
        progressBar.postInvalidate();
    }
}
