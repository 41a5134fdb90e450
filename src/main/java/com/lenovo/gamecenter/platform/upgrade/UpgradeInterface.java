/*
 * Contract for an app self-upgrade backend, together with the data classes passed between its
 * steps. An implementation builds a UInfo for the installed app and queries for a newer version
 * with it. It then turns the reply text into a NewInfo and downloads the package that NewInfo
 * describes.
 */
package com.lenovo.gamecenter.platform.upgrade;
import java.io.File;

public interface UpgradeInterface {

	void donwloadNewVersion(UpgradeInterface.NewInfo newInfo);

	void finishUpgrade();

	UpgradeInterface.UInfo initUInfo();

	void queryNewVersion(UpgradeInterface.UInfo uInfo);

	UpgradeInterface.NewInfo resolveNewVersion(String newJson);	
	
	void startUpgrade();

    public static class NewInfo {

    	public String pkName;
    	public String pkId;
    	public String versionName;
    	public int versionCode;
    	public String channelKey;
    	public String upgradeDes;
    	/**
    	 * Kept as text, like fileSize; SUSUpgradeImpl parses fileSize with Long.valueOf only when
    	 * downloading.
    	 */
    	public String force;
    	public String fileName;
    	public String fileSize;
    	public String serverPath;
    	/**
    	 * Local download destination, filled in by the caller; toString does not include it.
    	 */
    	public File file;

    	@Override
    	public String toString() {
    		StringBuilder buff = new StringBuilder();
    		buff.append(" pkName : ").append(pkName).append(" ; ");
    		buff.append(" pkId : ").append(pkId).append(" ; ");
    		buff.append(" versionCode : ").append(versionCode).append(" ; ");
    		buff.append(" versionName : ").append(versionName).append(" ; ");
    		buff.append(" channelKey : ").append(channelKey).append(" ; ");
    		buff.append(" upgradeDes : ").append(upgradeDes).append(" ; ");
    		buff.append(" force : ").append(force).append(" ; ");
    		buff.append(" fileSize : ").append(fileSize).append(" ; ");
    		buff.append(" fileName : ").append(fileName).append(" ; ");
    		buff.append(" serverPath : ").append(serverPath).append(" ; ");
    		return buff.toString();
    	}
    }

    public static class UInfo {

    	/**
    	 * Package-private fields, so only classes in this package, such as SUSUpgradeImpl, can
    	 * fill and read them.
    	 */
    	String pkName;
    	int versionCode;
    	String channelKey;
    }
}
