/*
 * Prepares a finished game download for installation, then starts the install on a background
 * thread. run chooses a path from type and isSmart. An .xpk archive is checked for size and free
 * space, then unpacked under the sdcard path, with its APK entry sent to a package-named file. A
 * .lca archive has its APK entry extracted, a smart download is rebuilt with an xdelta patch
 * against the installed APK, and any other download is used as it is. The chosen APK then gets an
 * MD5 check, a rewrite of the channel id in its last 13 bytes, and a silent or user-facing
 * install, while apkFilePath, zipTotalSize and errorCode carry results between steps and progress,
 * failures and counts go to the command's manager interface and ReaperTracker events.
 */
package com.lenovo.gamecenter.platform.download;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.SystemClock;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Md5Util;
import com.lenovo.gamecenter.platform.utils.PackageManagement;
import com.lenovo.leos.appstore.utils.LeStorePatchUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * One install job for one game: the constructor copies the game's details from MagicGameInfo, and
 * run calls every private method, directly or through the others.
 */
class InstallThread implements Runnable {

    private String downloadFilePath;
    private String gameName = null;
    private String packageName;
    /**
     * Download type from the game info; run and handleInstallApk treat the values 10 and 1
     * specially, and the value is also passed on to the silent installer.
     */
    private int type = 2;
    private long fileSize = 0;
    private String md5 = null;
    /**
     * Any nonzero value selects the patch path in run, unless type is 10, which run tests first.
     */
    private int isSmart = 0;
    /**
     * When 1, a switched-off silent-install setting no longer forces a user-facing install; the
     * value is also passed to the failure callbacks.
     */
    private int isMagic = 0;
    private int versionCode = 0;
    /**
     * Elapsed-realtime time of the last progress callback, read and updated by updateUnzipProgress
     * to throttle updates.
     */
    private long lastProgressTime = 0;
    private boolean canSilentInstall = true;
    /**
     * Final APK path: run sets it, or doUnzipingFile sets it when it meets an APK entry in an
     * .xpk, and the unzip success and failure handlers read it.
     */
    private String apkFilePath;
    /**
     * Sum of the uncompressed entry sizes; checkDownloadFile sets it before checkUnzipDir and the
     * progress updates read it.
     */
    private long zipTotalSize = 0;
    /**
     * Code that handleUnzipFailed hands to the decompress-fail callback; it stays 1100 unless
     * doUnzipingFile sets 1103 on a read or write error or verifyUnzipDirSpace sets 1006 when
     * space runs low.
     */
    private int errorCode = 1100;
    private String source;
    private String position;
    /**
     * Supplies the context, log writer and manager interface used by every step.
     */
    final MagicDownloadCommand command;

    /**
     * Copies the file path, package, name, version, type, size, MD5 and flags out of gameInfo, so
     * no later step reads gameInfo again.
     */
    InstallThread( MagicDownloadCommand magicdownloadcommand, MagicGameInfo gameInfo,
            String source, String position, boolean canSilentInstall ) {
        command = magicdownloadcommand;
        downloadFilePath = gameInfo.mFileName;
        packageName = gameInfo.mPackageName;
        gameName = gameInfo.mGameName;
        versionCode = gameInfo.mVersionCode;
        type = gameInfo.mType;
        fileSize = gameInfo.mFileSize;
        md5 = gameInfo.mMd5;
        isSmart = gameInfo.mIsSmart;
        isMagic = gameInfo.mIsMagic;
        this.source = source;
        this.position = position;
        this.canSilentInstall = canSilentInstall;
        command.mLogWrite.write( "MagicDownloadCommand" , "InstallThread mDownloadFilePath="
                + downloadFilePath + "   mPackageName=" + packageName );

    }

    /**
     * Replaces the text after the last dot with .lca, e.g. /sdcard/dl/game.apk becomes
     * /sdcard/dl/game.lca; a null path is logged and returned as it is.
     */
    private String getLcaFilePath( String filePath ) {
        if ( filePath != null ) {
            int index = filePath.lastIndexOf( '.' );
            String path = filePath.substring( 0 , index );
            filePath = path + ".lca";
        }
        command.mLogWrite.write( "MagicDownloadCommand" , "getLcaFilePath apkFilePath="
                + filePath );
        return filePath;
    }

    /**
     * ISO-8859-1 maps each byte to exactly one char, so the 13 trailer bytes become a 13-char
     * string that can be searched for the channel marker; the result is null only if the charset
     * lookup fails.
     */
    private String bytesToString( byte[] data ) {
        String isoResult = null;
        try {
            isoResult = new String( data , "ISO-8859-1" );
            command.mLogWrite.write( "MagicDownloadCommand" , "bytesToString isoString="
                    + isoResult );
        } catch ( UnsupportedEncodingException e ) {
            e.printStackTrace();
        }

        return isoResult;
    }

    /**
     * Removes partly unpacked data and any APK at apkFilePath before reporting, and reports
     * whatever errorCode the unzip left, which is still 1100 when, for example, the archive could
     * not be opened.
     */
    private void handleUnzipFailed() {
        command.mLogWrite.write( "MagicDownloadCommand" , "handleUnzipFailed" );
        MagicDownloadUtils.deleteBigGameDiscardData( command.mContext , packageName );
        MagicDownloadUtils.deleteBigGameApk( apkFilePath );
        command.mMagicDownloadManagerInterface.handleUpdateDecompressFail( packageName ,
                String.valueOf( versionCode ) , gameName , errorCode );
    }

    /**
     * Sends a progress callback at most once per 500 ms: if the last send was at 1000 ms, a call
     * at 1400 ms is dropped and a call at 1501 ms is sent; an allSize of zero or less sends
     * nothing.
     */
    private void updateUnzipProgress( long writeSize, long allSize ) {
        if ( allSize > 0 ) {
            long currentTime = SystemClock.elapsedRealtime();
            if ( ( currentTime - lastProgressTime ) > 500 ) {
                lastProgressTime = currentTime;
                command.mLogWrite.write( "MagicDownloadCommand" , "handleMsgUnzipGoing writeSize="
                        + writeSize );
                command.mMagicDownloadManagerInterface.handleUpdateDecompressingApk( packageName ,
                        gameName , writeSize , allSize );
            }
        }
    }

    /**
     * Closes the output first so its buffer is flushed before the input is closed; either stream
     * may be null, and close errors are ignored.
     */
    private void closeStreams( BufferedInputStream zis, BufferedOutputStream bos ) {
        if ( bos != null ) {
            try {
                bos.close();
            } catch ( IOException e ) {
            }
        }
        if ( zis != null ) {
            try {
                zis.close();
            } catch ( IOException e ) {
            }
        }
    }

    /**
     * The reason is the name of the exception class caught in handleModifyChannelId; slot 4 is
     * left empty in this event.
     */
    private void trackModifyChannelIdError( String packageName, String versionCode,
            String reason ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "trackModifyChannelIdError mPackageName="
                + this.packageName + "  versionCode=" + versionCode + "   reason=" + reason );
        ReaperTracker instance = ReaperTracker.getInstance();
        EventParams item = new EventParams();
        item.put( 1 , "packagename" , packageName );
        item.put( 2 , "versioncode" , versionCode );
        item.put( 3 ,
                "channel" ,
                GameWorld.getApplication().getChannel() );
        item.put( 5 ,
                "reason" ,
                reason );
        instance.trackEvent( "DownMngr" ,
                "ModifyChannelIdError" ,
                null ,
                (int) AppUtil.getCurrentMills() ,
                item );
    }

    /**
     * Counted once for each APK that passed the MD5 check, before the silent or non-silent path is
     * chosen.
     */
    private void trackDownloadTotalInstallNum( String packageName, String versionCode,
            String source, String position ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "trackDownloadTotalInstallNum mPackageName="
                + this.packageName + "  versionCode=" + versionCode );
        ReaperTracker instance = ReaperTracker.getInstance();
        EventParams item = new EventParams();
        item.put( 1 , "packagename" , packageName );
        item.put( 2 , "versioncode" , versionCode );
        item.put( 3 ,
                "channel" ,
                GameWorld.getApplication().getChannel() );
        item.put( 4 , "position" , position );
        item.put( 5 , "source" , source );
        instance.trackEvent( "DownMngr" ,
                "Download_TotalInstallNum" ,
                null ,
                (int) AppUtil.getCurrentMills() ,
                item );
    }

    /**
     * The action is SilentInstallNoRoot only when the flag is false, which is what
     * handleSilentInstallApk passes when it falls back; handleInstallApk passes true, which leaves
     * the action null.
     */
    private void trackDownloadNonSilentInstallNum( String packageName, String versionCode,
            String source, String position, boolean silentInstallSwitchState ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "trackDownloadNonSilentInstallNum mPackageName="
                + this.packageName
                + "  versionCode="
                + versionCode
                + "   hasRoot="
                + silentInstallSwitchState );
        String action = null;
        if ( !silentInstallSwitchState ) {
            action = "SilentInstallNoRoot";
        }
        ReaperTracker instance = ReaperTracker.getInstance();
        EventParams item = new EventParams();
        item.put( 1 , "packagename" , packageName );
        item.put( 2 , "versioncode" , versionCode );
        item.put( 3 ,
                "channel" ,
                GameWorld.getApplication().getChannel() );
        item.put( 4 , "position" , position );
        item.put( 5 , "source" , source );
        instance.trackEvent( "DownMngr" ,
                "Download_NonSilentInstallNum" ,
                action ,
                (int) AppUtil.getCurrentMills() ,
                item );
    }

    /**
     * Reports the non-silent start and counts it, then hands the file to AppUtil.installApk; only
     * a false return from that call is reported as an install failure, with code 0.
     */
    private void handleNonSilentInstallApk( String apkFilePath, boolean silentInstallSwitchState ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "handleNonSilentInstallApk apkPath="
                + apkFilePath );
        command.mMagicDownloadManagerInterface.handleUpdateNonSlientInstallingApk( packageName ,
                String.valueOf( versionCode ) );
        trackDownloadNonSilentInstallNum( packageName , String.valueOf( versionCode ) , source ,
                position , silentInstallSwitchState );
        boolean result = AppUtil.installApk( command.mContext , new File( apkFilePath ) );
        if ( !result ) {
            command.mMagicDownloadManagerInterface.handleUpdateInstallFail( packageName ,
                    gameName , isMagic , 0 );
        }
    }

    /**
     * A null target is reported as 1102. Otherwise the game's old data is deleted before free
     * space is measured, so the reclaimed space counts; e.g. 500 MB of archive content needs at
     * least 564 MB free, or 1006 is reported.
     */
    private boolean checkUnzipDir( String unzipDir, long zipTotalSize ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "checkUnzipDir unzipDir=" + unzipDir
                + "   unzipFileSize=" + zipTotalSize );
        if ( unzipDir == null ) {
            command.mMagicDownloadManagerInterface.handleUpdateDecompressFail( packageName ,
                    String.valueOf( versionCode ) , gameName , 1102 );
            return false;
        } else {
            MagicDownloadUtils.deleteBigGameOldData( command.mContext , packageName );
            long bytesAvailable = MagicDownloadUtils.getSdcardAvailableBytes();
            command.mLogWrite.write( "MagicDownloadCommand" , "checkUnzipDir bytesAvailable="
                    + bytesAvailable );
            // the unpacked data plus a 64 MB reserve must fit
            if ( bytesAvailable < zipTotalSize
                    + 67108864L ) {
                command.mLogWrite.write( "MagicDownloadCommand" , "******checkUnzipDir failed***********" );
                command.mMagicDownloadManagerInterface.handleUpdateDecompressFail( packageName ,
                        String.valueOf( versionCode ) , gameName , 1006 );
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Opens the download as a JarFile and passes it to doUnzipingFile; a failure to open returns
     * false with errorCode unchanged, and a failure while closing also makes the result false.
     */
    private boolean unzipDownloadFile( String downloadFilePath, String unzipDir ) {
        boolean isOk = false;
        if ( ( downloadFilePath != null ) && ( unzipDir != null ) ) {
            JarFile jarFile = null;
            try {
                jarFile = new JarFile( new File( downloadFilePath ) );
                isOk = doUnzipingFile( jarFile , unzipDir );
            } catch ( IOException e ) {
            } finally {
                if ( jarFile != null )
                    try {
                        jarFile.close();
                    } catch ( IOException e ) {
                        isOk = false;
                    }
            }
        }
        return isOk;
    }

    /**
     * Both early returns yield false, because isOk is set only after the loop. Otherwise the
     * result is true when at least one entry was written and no null-named entry came after the
     * last written one, and an empty archive gives false.
     */
    private boolean doUnzipingFile( JarFile jarFile, String unzipDir ) {
        boolean isOk = false;
        if ( ( jarFile != null ) && ( unzipDir != null ) ) {
            long allWriteSize = 0;
            Enumeration<JarEntry> zis = jarFile.entries();
            String tmpPath = null;
            boolean isApkXpk = false;
            while ( zis.hasMoreElements() ) {
                ZipEntry zipEntry = zis.nextElement();

                String fileName = zipEntry.getName();
                if ( fileName == null ) {
                    isApkXpk = false;
                    continue;
                }
                String path = unzipDir + File.separator + fileName;
                // Compares canonical paths, so a name such as ../x that resolves outside unzipDir
                // is skipped without changing the result flag.
                if ( !isInsideDir( unzipDir , path ) ) {
                    command.mLogWrite.write( "MagicDownloadCommand" , "doUnzipingFile skip entry="
                            + fileName );
                    continue;
                }

                if ( zipEntry.isDirectory() )
                    MagicDownloadUtils.mkdirs( path );
                else {
                    // Creates the parent folder from the text before the last '/', so nested entry
                    // names get their folders even when no directory entry comes before them.
                    MagicDownloadUtils.mkdirs( path.substring( 0 , path.lastIndexOf( "/" ) ) );
                    if ( fileName.toLowerCase().endsWith( ".apk" ) ) {
                        // Falls back to the general download path when no big-game path is
                        // available.
                        String unzipPath = AppUtil.getBigGameDownloadPath( command.mContext );
                        if ( unzipPath == null ) {
                            unzipPath = AppUtil.getDownloadPath( command.mContext ).getAbsolutePath();
                        }
                        apkFilePath = unzipPath + File.separator + packageName
                                + ".apk";
                        command.mLogWrite.write( "MagicDownloadCommand" , "doUnzipingFile mApkFilePath="
                                + apkFilePath );
                        tmpPath = unzipPath + File.separator + packageName + ".tmp";
                        command.mLogWrite.write( "MagicDownloadCommand" , "doUnzipingFile tmpPath="
                                + tmpPath );
                        // An APK entry is written to the .tmp name instead of under unzipDir, and
                        // becomes the .apk only after the loop, so an interrupted unzip never
                        // leaves a partial file at the final name.
                        path = tmpPath;
                        MagicDownloadUtils.mkdirs( path.substring( 0 , path.lastIndexOf( "/" ) ) );
                    }
                    BufferedInputStream bis = null;
                    BufferedOutputStream bos = null;
                    try {
                        bis = new BufferedInputStream( jarFile.getInputStream( zipEntry ) );

                        bos = new BufferedOutputStream( new FileOutputStream( new File( path ) ) );

                        byte[] buffer = new byte[8192];
                        int count = 0;
                        while ( ( count = bis.read( buffer , 0 , 8192 ) ) > 0 ) {
                            // Free space is checked before every write of up to 8192 bytes; less
                            // than 64 MB stops the whole unzip with errorCode 1006 and skips the
                            // rename.
                            if ( !verifyUnzipDirSpace( unzipDir ) ) {
                                closeStreams( bis , bos );
                                // Setting bos to null keeps the finally block from closing the
                                // output a second time; the input is closed again there.
                                bos = null;
                                return isOk;
                            }
                            bos.write( buffer , 0 , count );
                            allWriteSize += count;
                            // Progress is a running total across all entries, measured against
                            // zipTotalSize, not per entry.
                            updateUnzipProgress( allWriteSize , zipTotalSize );
                        }
                        bos.flush();
                    } catch ( IOException e ) {
                        // Any read or write failure stops the remaining entries from being
                        // extracted.
                        errorCode = 1103;
                        return isOk;
                    } finally {
                        closeStreams( bis , bos );
                    }
                }
                isApkXpk = true;
            }
            // The rename happens once, after all entries, so with several APK entries the last one
            // written to the shared .tmp name becomes the APK; the return value of renameTo is
            // ignored.
            if ( tmpPath != null ) {
                new File( tmpPath ).renameTo( new File( apkFilePath ) );
            }
            isOk = isApkXpk;
        }

        return isOk;
    }

    /**
     * Adding the separator to the base stops a sibling such as /sdcard/game2 from counting as
     * inside /sdcard/game; if either path cannot be made canonical, the entry is treated as
     * outside.
     */
    private boolean isInsideDir( String dir, String path ) {
        try {
            String base = new File( dir ).getCanonicalPath();
            String target = new File( path ).getCanonicalPath();
            String prefix = base.endsWith( File.separator ) ? base : base + File.separator;
            return target.equals( base ) || target.startsWith( prefix );
        } catch ( IOException e ) {
            return false;
        }
    }

    /**
     * Builds the 13-character id written into the APK: the 9-character prefix plus a 4-character
     * sub-channel id, or AA01 when the sub id is null or not exactly 4 characters long.
     */
    private String getChannelId() {
        String cid = GameWorld.getApplication().getSubChannelId();
        command.mLogWrite.write( "MagicDownloadCommand" , "getChannelId subId=" + cid );
        if ( ( cid == null ) || ( cid.length() != 4 ) ) {
            cid = ".LCdohko_" + "AA01";
        } else {
            cid = ".LCdohko_" + cid;
        }
        return cid;
    }

    /**
     * Cuts the path at the last '/', e.g. /sdcard/dl/game.apk becomes /sdcard/dl; it searches only
     * for '/', not for File.separator.
     */
    private String getApkFileDir( String apkFilePath ) {
        if ( apkFilePath != null ) {
            int index = apkFilePath.lastIndexOf( '/' );
            String path = apkFilePath.substring( 0 , index );
            apkFilePath = path;
        }
        command.mLogWrite.write( "MagicDownloadCommand" , "getApkFileDir apkFileDir="
                + apkFilePath );
        return apkFilePath;
    }

    /**
     * Reports completion with the extracted APK path, then deletes the .xpk, so the archive is
     * kept only when unpacking fails.
     */
    private void handleUnzipOk( String downloadFilePath, long zipTotalSize ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "handleUnzipOk" );
        command.mMagicDownloadManagerInterface.handleUpdateDecompressComplete( packageName ,
                String.valueOf( versionCode ) , gameName , apkFilePath , zipTotalSize );
        if ( downloadFilePath != null ) {
            File xpk = new File( downloadFilePath );
            xpk.delete();
        }
    }

    /**
     * Sent only on the platform-signature path, just before PackageManagement.install is called.
     */
    private void trackDownloadSilentInstallNum( String packageName, String versionCode,
            String source, String position ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "trackDownloadSilentInstallNum mPackageName="
                + this.packageName
                + "  versionCode="
                + versionCode );
        ReaperTracker instance = ReaperTracker.getInstance();
        EventParams item = new EventParams();
        item.put( 1 , "packagename" , packageName );
        item.put( 2 , "versioncode" , versionCode );
        item.put( 3 ,
                "channel" ,
                GameWorld.getApplication().getChannel() );
        item.put( 4 , "position" , position );
        item.put( 5 , "source" , source );
        instance.trackEvent( "DownMngr" ,
                "Download_SilentInstallNum" ,
                null ,
                (int) AppUtil.getCurrentMills() ,
                item );
    }

    /**
     * checkDownloadFile has to run first because it sets zipTotalSize, which checkUnzipDir and the
     * progress updates use. When either check fails it has already sent its own callback, and
     * false is returned without calling handleUnzipFailed.
     */
    private boolean handleUnzipXpk( String downloadFilePath, String unzipDir ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "handleUnzipXpk downloadFilePath="
                + downloadFilePath + "   unzipDir=" + unzipDir );
        boolean isOk = false;
        if ( ( checkDownloadFile( downloadFilePath ) )
                && ( checkUnzipDir( unzipDir , zipTotalSize ) ) ) {
            command.mMagicDownloadManagerInterface.handleUpdateDecompressStart( packageName ,
                    String.valueOf( versionCode ) , zipTotalSize );
            isOk = unzipDownloadFile( downloadFilePath , unzipDir );
            if ( isOk ) {
                handleUnzipOk( downloadFilePath , zipTotalSize );
            } else {
                handleUnzipFailed();
            }
        }
        return isOk;
    }

    /**
     * Replaces the extension with .apk: /sdcard/dl/game.lca gives /sdcard/dl/game.apk, and a path
     * that already ends in .apk comes back unchanged.
     */
    private String getApkFilePath( String filePath ) {
        if ( filePath != null ) {
            int index = filePath.lastIndexOf( '.' );
            String path = filePath.substring( 0 , index );
            filePath = path + ".apk";
        }
        command.mLogWrite.write( "MagicDownloadCommand" , "getApkFilePath apkFilePath="
                + filePath );
        return filePath;
    }

    /**
     * Copies every .apk entry of the archive to apkFilePath, so the last one wins. The archive is
     * deleted only if no copy failed, and a missing or unopenable archive returns without any
     * report, leaving handleInstallApk to find no APK.
     */
    private void handleUnzipLca( String lcaFilePath, String apkFilePath ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "handleUnzipLca downloadFilePath="
                + lcaFilePath );
        File lcaFile = new File( lcaFilePath );
        if ( ( lcaFile.exists() ) && ( lcaFile.isFile() ) ) {
            JarFile jarFile;
            try {
                jarFile = new JarFile( lcaFile );
            } catch ( IOException e ) {
                return;
            }
            Enumeration<JarEntry> zis = jarFile.entries();
            boolean failed = false;

            while ( zis.hasMoreElements() ) {
                ZipEntry zipEntry = zis.nextElement();
                String fileName = zipEntry.getName();
                if ( fileName.toLowerCase().endsWith( ".apk" ) ) {
                    BufferedInputStream bis = null;
                    BufferedOutputStream bos = null;
                    try {
                        bis = new BufferedInputStream( jarFile.getInputStream( zipEntry ) );

                        bos = new BufferedOutputStream( new FileOutputStream( new File( apkFilePath ) ) );

                        byte[] buffer = new byte[8192];
                        int count = 0;
                        while ( ( count = bis.read( buffer , 0 , 8192 ) ) > 0 ) {
                            bos.write( buffer , 0 , count );
                        }
                        bos.flush();
                    } catch ( IOException e ) {
                        // A failed copy deletes the partial APK and stops the scan of the
                        // remaining entries.
                        new File( apkFilePath ).delete();
                        failed = true;
                        break;
                    } finally {
                        if ( bos != null )
                            try {
                                bos.close();
                            } catch ( IOException e ) {
                            }
                        if ( bis != null )
                            try {
                                bis.close();
                            } catch ( IOException e ) {
                            }
                    }
                }
            }
            if ( jarFile != null ) {
                try {
                    jarFile.close();
                } catch ( IOException e ) {
                }
            }
            if ( !failed ) {
                lcaFile.delete();
            }
        }
    }

    /**
     * Sent only when an existing channel marker was overwritten, and records both the old trailer
     * text and the new id.
     */
    private void trackReplaceChannelId( String packageName, String versionCode, String oldChannelId,
            String newChannelId ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "trackReplaceChannelId mPackageName="
                + this.packageName
                + "  versionCode="
                + versionCode
                + "   oldChannelId="
                + oldChannelId
                + "   newChannelId="
                + newChannelId );
        ReaperTracker instance = ReaperTracker.getInstance();
        EventParams item = new EventParams();
        item.put( 1 , "packagename" , packageName );
        item.put( 2 , "versioncode" , versionCode );
        item.put( 3 ,
                "channel" ,
                GameWorld.getApplication().getChannel() );
        item.put( 4 , "oldChannelId" , oldChannelId );
        item.put( 5 , "newChannelId" , newChannelId );
        instance.trackEvent( "DownMngr" ,
                "ReplaceChannelId" ,
                null ,
                (int) AppUtil.getCurrentMills() ,
                item );
    }

    /**
     * Renames the download to its .lca name and copies the installed APK of the same package to
     * <md5>_tmp.apk beside it. xdeltaPatch then builds the new APK at apkFilePath from those two
     * files, and the result is only logged. The .lca file and the temporary copy are deleted
     * whatever the outcome, and if the package is not installed no patch runs, so handleInstallApk
     * later finds no APK.
     */
    private void handleSmart( String downloadFilePath, String apkFilePath ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "handleSmart downloadFilePath="
                + downloadFilePath + "   apkFilePath=" + apkFilePath );

        if ( ( downloadFilePath == null ) || ( apkFilePath == null ) )
            return;
        String lcaPath = getLcaFilePath( downloadFilePath );
        File lcaFile = new File( downloadFilePath );
        lcaFile.renameTo( new File( lcaPath ) );
        // The temporary name is built from md5 by string concatenation, so a null md5 gives
        // null_tmp.apk.
        String tempApkName = md5 + "_tmp.apk";
        String apkFileDir = getApkFileDir( downloadFilePath );
        command.mLogWrite.write( "MagicDownloadCommand" , "handleSmart apkDir=" + apkFileDir
                + "  tempApk=" + tempApkName );
        PackageInfo packageInfo = AppUtil.getPackageInfo( command.mContext , packageName );
        String sourceAppApkPath = null;
        if ( ( packageInfo != null ) && ( packageInfo.applicationInfo.sourceDir != null ) ) {
            sourceAppApkPath = packageInfo.applicationInfo.sourceDir;
            command.mLogWrite.write( "MagicDownloadCommand" , "handleSmart sourceDir="
                    + sourceAppApkPath );
            File tempFile = new File( apkFileDir , tempApkName );
            AppUtil.copyFile( new File( sourceAppApkPath ) , tempFile );

            // rebuild the new apk from the installed one and the downloaded delta
            int result = LeStorePatchUtil.xdeltaPatch( tempFile.getAbsolutePath() , lcaPath ,
                    apkFilePath );
            command.mLogWrite.write( "MagicDownloadCommand" , "handleSmart xdeltaPatch result="
                    + result );
        }
        File sdlca = new File( lcaPath );
        if ( ( sdlca.exists() ) && ( sdlca.isFile() ) ) {
            command.mLogWrite.write( "MagicDownloadCommand" , "handleSmart delete sd file="
                    + lcaPath );
            sdlca.delete();
        }
        File tmpFile = new File( apkFileDir , tempApkName );
        if ( ( tmpFile.exists() ) && ( tmpFile.isFile() ) ) {
            command.mLogWrite.write( "MagicDownloadCommand" , "handleSmart delete temp file="
                    + tmpFile.getAbsolutePath() );
            tmpFile.delete();
        }
    }

    /**
     * Suffix test that ignores case; a null name is not treated as an .xpk.
     */
    private boolean isXpkFile( String fileName ) {
        boolean isXpk = false;
        if ( ( fileName != null )
                && ( fileName.toLowerCase().endsWith( ".xpk" ) ) ) {
            isXpk = true;
        }

        return isXpk;
    }

    /**
     * Adds getSize of every non-directory entry, which is the uncompressed size, e.g. entries of
     * 100 and 250 bytes give 350; a missing file, or one that cannot be opened as a jar, gives 0.
     */
    private long getZipTotalSize( String downloadFilePath ) {
        long totalSize = 0;
        command.mLogWrite.write( "MagicDownloadCommand" , "getZipTotalSize downloadFilePath="
                + downloadFilePath );
        if ( downloadFilePath != null ) {
            File downloadFile = new File( downloadFilePath );
            if ( ( downloadFile.exists() ) && ( downloadFile.isFile() ) ) {
                JarFile jarFile = null;
                try {
                    jarFile = new JarFile( downloadFile );
                    Enumeration<JarEntry> tmp = jarFile.entries();
                    while ( tmp.hasMoreElements() ) {
                        ZipEntry line = tmp.nextElement();
                        if ( !line.isDirectory() ) {
                            totalSize += line.getSize();
                        }
                    }
                } catch ( IOException e ) {
                } finally {
                    if ( jarFile != null ) {
                        try {
                            jarFile.close();
                        } catch ( IOException e ) {
                        }
                    }
                }
                command.mLogWrite.write( "MagicDownloadCommand" , "getZipTotalSize totalSize="
                        + totalSize );
            }
        }
        return totalSize;
    }

    /**
     * Stores the total in zipTotalSize as a side effect; a total of zero, which also covers an
     * unreadable archive, is reported as 1101.
     */
    private boolean checkDownloadFile( String downloadFile ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "checkDownloadFile downloadFile="
                + downloadFile );
        zipTotalSize = getZipTotalSize( downloadFile );
        if ( zipTotalSize <= 0 ) {
            command.mMagicDownloadManagerInterface.handleUpdateDecompressFail( packageName ,
                    String.valueOf( versionCode ) , gameName , 1101 );
            return false;
        } else {
            return true;
        }
    }

    /**
     * On failure it also sets errorCode to 1006, so that handleUnzipFailed reports the lack of
     * space.
     */
    private boolean verifyUnzipDirSpace( String unzipDir ) {
        boolean rightSpace = true;
        long bytesAvailable = MagicDownloadUtils.getSdcardAvailableBytes();
        // stop unpacking when less than 64 MB is left
        if ( bytesAvailable < 67108864L ) {
            command.mLogWrite.write( "MagicDownloadCommand" , "******verifyUnzipDirSpace bytesAvailable="
                    + bytesAvailable );
            errorCode = 1006;
            rightSpace = false;
        }
        return rightSpace;
    }

    /**
     * Installs silently only when the app's signature value is 1, which the log labels platform
     * signature; otherwise it falls back to the user-facing install with false, so that event
     * records SilentInstallNoRoot.
     */
    private void handleSilentInstallApk( String apkFilePath ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "handleSilentInstallApk apkPath="
                + apkFilePath );
        if ( GameWorld.getApplication().getSignature() == 1 ) {
            command.mLogWrite.write( "MagicDownloadCommand" , "handleSilentInstallApk SIGNATURE_PLATFORM" );
            command.mMagicDownloadManagerInterface.handleUpdateInstallingApk( packageName ,
                    String.valueOf( versionCode ) );
            trackDownloadSilentInstallNum( packageName , String.valueOf( versionCode ) , source ,
                    position );
            PackageManagement.install( command.mContext , new File( apkFilePath ) , packageName ,
                    String.valueOf( versionCode ) , source , position , type );
        } else {
            command.mLogWrite.write( "MagicDownloadCommand" , "handleSilentInstallApk noRoot" );
            handleNonSilentInstallApk( apkFilePath , false );
        }
    }

    /**
     * Verifies the APK, rewrites its channel id, then picks an install path; the MD5 is computed
     * before handleModifyChannelId changes the file's bytes, and with them its hash. Types 10 and
     * 1, a null md5 and the text null skip the hash comparison, while a missing file always fails.
     */
    private void handleInstallApk( String apkFilePath ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "handleInstallApk apkPath="
                + apkFilePath );
        if ( apkFilePath != null ) {
            boolean isInstall = false;
            File apkFile = new File( apkFilePath );
            // Makes the file readable and executable for all users and writable by its owner; the
            // results of these calls are not checked.
            apkFile.setReadable( true , false );
            apkFile.setWritable( true );
            apkFile.setExecutable( true , false );
            if ( ( apkFile.exists() ) && ( apkFile.isFile() ) ) {
                if ( type == 10 ) {
                    isInstall = true;
                } else if ( type == 1 ) {
                    isInstall = true;
                } else if ( md5 == null ) {
                    isInstall = true;
                } else if ( md5.equals( "null" ) ) {
                    isInstall = true;
                } else {
                    String inputMd5 = Md5Util.getFileMd5( apkFile );
                    isInstall = md5.equals( inputMd5 );
                }
            } else {
                command.mLogWrite.write( "MagicDownloadCommand" , "************handleInstallApk apk is not exist!!!!" );
            }
            // Runs whether or not the check passed, before any failure is reported.
            handleModifyChannelId( apkFilePath );
            if ( isInstall ) {
                trackDownloadTotalInstallNum( packageName , String.valueOf( versionCode ) , source ,
                        position );
                SharedPreferences preferences = AppUtil.getDefaultSharedPreferences( command.mContext );
                // The switch counts as on when it has never been set.
                boolean silentInstallSwitchState = preferences.getBoolean( "key_silent_install" ,
                        true );
                // Non-silent when the user switched silent install off for a game that is not
                // magic, or the caller ruled out silent install; e.g. switch off with isMagic 1
                // and canSilentInstall true still goes silent.
                if ( ( ( !silentInstallSwitchState ) && ( isMagic != 1 ) )
                        || ( !canSilentInstall ) ) {
                    handleNonSilentInstallApk( apkFilePath , true );
                } else {
                    handleSilentInstallApk( apkFilePath );
                }
            } else {
                command.mLogWrite.write( "MagicDownloadCommand" , "handleInstallApk download failed" );
                command.mMagicDownloadManagerInterface.handleUpdateInstallFailByMd5( packageName ,
                        versionCode , gameName , fileSize , isMagic , source , position );
            }
        }
    }

    /**
     * True when the marker appears anywhere in the trailer text; null gives false.
     */
    private boolean hasChannelIdSuffix( String channelId ) {
        if ( ( channelId != null )
                && ( channelId.contains( ".LCdohko_" ) ) ) {
            return true;
        }
        return false;
    }

    /**
     * Reads the last 13 bytes, and only if they contain the channel marker writes the value 13 two
     * bytes before them and overwrites them with the 13 characters from getChannelId; otherwise
     * the file stays unchanged. Each exception is logged and tracked by its class name, and the
     * file is closed in finally.
     */
    private void handleModifyChannelId( String filename ) {
        command.mLogWrite.write( "MagicDownloadCommand" , "*******handleModifyChannelId filename="
                + filename );
        if ( filename == null ) {
            return;
        }
        // the channel id occupies the last 13 bytes of the file
        int length = 13;
        byte[] buffer = new byte[length];

        String newChannelId = getChannelId();
        command.mLogWrite.write( "MagicDownloadCommand" , "handleModifyChannelId newChannelId="
                + newChannelId );
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile( filename , "rw" );

            // A file shorter than 13 bytes gives a negative offset, which seek rejects with an
            // IOException that is tracked below.
            long offset = file.length() - length;

            file.seek( offset );
            file.read( buffer , 0 , length );

            String channelId = bytesToString( buffer );
            if ( hasChannelIdSuffix( channelId ) ) {
                command.mLogWrite.write( "MagicDownloadCommand" , "*******handleModifyChannelId replace ChannelId oldChannelId="
                        + channelId );
                long end = file.length() - length - 2;
                file.seek( end );
                // Writes the trailer length, 13, as a single byte two positions before the
                // trailer.
                file.write( 13 );
                file.seek( file.length() - length );
                // writeBytes stores the low byte of each char, so the 13-character id fills the
                // 13-byte trailer exactly and the file length does not change.
                file.writeBytes( newChannelId );
                trackReplaceChannelId( packageName , String.valueOf( versionCode ) ,
                        channelId , newChannelId );
            } else {
                command.mLogWrite.write( "MagicDownloadCommand" , "*******handleModifyChannelId add ChannelId" );
            }

            return;
        } catch ( FileNotFoundException e ) {
            command.mLogWrite.write( "MagicDownloadCommand" , "File: " + filename
                    + " could not be found." + e );
            trackModifyChannelIdError( packageName , String.valueOf( versionCode ) , "FileNotFoundException" );
        } catch ( IOException e ) {
            command.mLogWrite.write( "MagicDownloadCommand" , "Could not access File: "
                    + filename + " ." + e );
            trackModifyChannelIdError( packageName , String.valueOf( versionCode ) , "IOException" );
        } catch ( IllegalArgumentException e ) {
            command.mLogWrite.write( "MagicDownloadCommand" , "Could not open file in mode: rw" + e );
            trackModifyChannelIdError( packageName , String.valueOf( versionCode ) ,
                    "IllegalArgumentException" );
        } catch ( SecurityException e ) {
            command.mLogWrite.write( "MagicDownloadCommand" , "Access to File: " + filename
                    + " was denied denied by SecurityManager." + e );
            trackModifyChannelIdError( packageName , String.valueOf( versionCode ) ,
                    "SecurityException" );
        } finally {
            if ( file != null ) {
                try {
                    file.close();
                } catch ( IOException e ) {
                    command.mLogWrite.write( "MagicDownloadCommand" , "Failed to close File:" + filename + "." + e );
                }
            }
        }
    }

    @Override
    public void run() {
        command.mLogWrite.write( "MagicDownloadCommand" , "InstallThread type=" + type
                + "  isSmart=" + isSmart + "   md5=" + md5 + "   mDownloadFilePath="
                + downloadFilePath );
        if ( downloadFilePath != null ) {
            if ( type == 10 ) {
                if ( isXpkFile( downloadFilePath ) ) {
                    boolean unzipIsOk = handleUnzipXpk( downloadFilePath ,
                            MagicDownloadUtils.getSdcardPath( command.mContext ) );
                    command.mLogWrite.write( "MagicDownloadCommand" , "InstallThread unzipResult="
                            + unzipIsOk );
                    if ( !unzipIsOk ) {
                        return;
                    }
                } else {
                    // A type 10 download that is not an .xpk is installed directly.
                    apkFilePath = downloadFilePath;
                }
            } else if ( isSmart == 0 ) {
                if ( type == 1 ) {
                    apkFilePath = getApkFilePath( downloadFilePath );
                    // A type 1 download is an archive whose APK entry is extracted next to it.
                    handleUnzipLca( downloadFilePath , apkFilePath );
                } else {
                    apkFilePath = downloadFilePath;
                }
            } else {
                // With a type other than 10, any nonzero isSmart means the download is a patch.
                apkFilePath = getApkFilePath( downloadFilePath );
                handleSmart( downloadFilePath , apkFilePath );
            }
            // Runs on every path that reaches install, even when the patch or extraction produced
            // no APK.
            command.mMagicDownloadManagerInterface.handleUpdateApkDownFileName( packageName ,
                    apkFilePath );
            handleInstallApk( apkFilePath );
        }
    }
}
