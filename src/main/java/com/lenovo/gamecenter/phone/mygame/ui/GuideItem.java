/*
 * Holds one guide's data. The list adapter shows title, displayName and iconUrl, and deletion
 * matches on packageName and title.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

class GuideItem {

    String description;
    String displayName;
    String guideKey;
    String iconUrl;
    String link;
    String packageName;
    int sortOrder;
    String title;

    final MyGuideActivity activity;

    GuideItem(MyGuideActivity myGuideActivity) {
        this.activity = myGuideActivity;
    }
}
