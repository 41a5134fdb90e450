/*
 * Measures free external storage and copies the "lsf" raw resource to a file there. Upgrader uses
 * the first to gate an install and the second to produce the APK it inspects or installs.
 */
package com.lenovo.lsf.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 存储的工具方法，对SD卡的操作通过传入的文件路径和文件名
 */
public class StorageUtil {
	/**
	 * Returns whole megabytes free, or -1 when storage is unmounted or the root is /mnt/emmc.
	 * Callers require more than 15, so -1 blocks their copy.
	 */
	public static long getAvailableSdSpaceMb() {
		long availableSpace= -1;
		String sdStatus = android.os.Environment.getExternalStorageState();
		if (sdStatus.equals(android.os.Environment.MEDIA_MOUNTED)) {
			//判断SD卡是否已挂载
			Log.i("LenovoID_upgrade", "got a sd card");
			// 获得SD卡剩余容量，即可用大小
			File path = android.os.Environment.getExternalStorageDirectory();
			if(path.toString().equals("/mnt/emmc")) 
				availableSpace = -1;
			else{
				StatFs stat = new StatFs(path.getPath()); 
				long blockSize = stat.getBlockSize();
				// getAvailableBlocks is an int, but multiplying by the long block size keeps the
				// product in long. For example, 10000 blocks of 4096 bytes is 40960000 bytes,
				// which integer division turns into 39 MB.
				availableSpace = stat.getAvailableBlocks() * blockSize / 1024 /1024;
			}
		}
		else {
			Log.i("LenovoID_upgrade", "no sd card ");
			availableSpace = -1;
		}
		return availableSpace;
	}
	
	/**
	 * 复制微端到指定路径
	 */
	public static void copyLsfRawTo(final Context context, final String dir, final String fileName){
		    InputStream lsfInputStream = null;
		    OutputStream lsfOutputStream = null;
		    try{
		    	File path = new File(dir);
		    	File path_1 = new File(dir);
		    	// mkdir creates only the last path level, so if dir's parent is missing,
		    	// createNewFile throws an IOException that the catch logs.
		    	if(!path_1.exists()){
		    		path.mkdir();
		    	}
		    	
				File file = new File(dir + fileName);
				if(!file.exists()){
					file.createNewFile();
				}
				final String rawLsfName = "lsf"; 
				// getIdentifier returns 0 when no raw resource named "lsf" exists. openRawResource
				// then throws Resources.NotFoundException, a runtime exception the IOException
				// catch does not handle, so it reaches the caller.
				int rawLsfId = context.getResources().getIdentifier(rawLsfName, "raw",
						context.getPackageName());
				lsfInputStream = context.getResources().openRawResource(rawLsfId);
				// FileOutputStream truncates an existing file, so an earlier copy is overwritten.
				lsfOutputStream  = new FileOutputStream(file);
				byte[] buff = new byte[1024];
				int len;
				// Copies 1 KB at a time; read returns -1 at end of stream, which ends the loop.
				while((len = lsfInputStream.read( buff)) > 0){
					lsfOutputStream .write(buff, 0, len);
				}
				lsfOutputStream .flush();
				
				Log.i("LenovoID_upgrade", "Copy Raw success!!");
			}catch(IOException e){	
				// The failure is only logged, so the method returns normally and the target file
				// may be empty or partial.
				Log.i("LenovoID_upgrade", "Write Raw failed " + e.getMessage());
			}finally{
				// Output closes before input, and each close has its own try so one failing does
				// not skip the other.
				if(lsfOutputStream != null) {
					try {
						lsfOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if(lsfInputStream != null) {
					try {
						lsfInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
}
