/*
 * A related game entry that adds a textual download count to the fields inherited from BriefGame.
 */
package com.lenovo.gamecenter.platform.model;

public class Relative extends BriefGame {
    public String mDownloadCount;

    public Relative() {

    }

    /**
     * Stores name, version code, package name and icon address on inherited fields; the download
     * count is kept as text, not a number.
     */
    public Relative(String gameName, int versionCode, String packageName, String Icon, String downloadCount) {
        this.mGameName = gameName;
        this.mVersionCode = versionCode;
        this.mIconAddr = Icon;
        this.mPackageName = packageName;
        this.mIconAddr = Icon;
        this.mDownloadCount = downloadCount;
    }
}
