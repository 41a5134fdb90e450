/*
 * Inflates the banner section of the home screen from R.layout.home_gallery, using the application
 * context and no parent. It then gives typed access to the banner gallery and the mark container.
 * Callers pass the view returned by getContentView back into the getters, and a null view yields
 * null.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.BannerGallery;
import com.lenovo.gamecenter.platform.GameWorld;

public class HomeGallery extends HomeView {
    @Override
    public View getContentView() {
        LayoutInflater from = LayoutInflater.from(GameWorld.getApplication().getApplicationContext());
        return from.inflate(R.layout.home_gallery, null);
    }

    public BannerGallery getBannerGallery(View contentView) {
        BannerGallery gallery = null;
        if(contentView != null) {
            gallery = (BannerGallery)contentView.findViewById(R.id.home_gallery_banner);
        }
        return gallery;
    }

    /**
     * Looks up the mark row by id; this is null when the layout lacks it.
     */
    public LinearLayout getMarkLinearLayout(View contentView) {
        LinearLayout linearLayout = null;
        if(contentView != null) {
            linearLayout = (LinearLayout)contentView.findViewById(R.id.home_gallery_mark);
        }
        return linearLayout;
    }
}
