package com.lenovo.gamecenter.platform.imageloader.cache.disc;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils.CopyListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Interface for disk cache
 * 
 */
@Deprecated
public interface DiscCacheAware extends com.nostra13.universalimageloader.cache.disc.DiscCacheAware {

	/** Returns root directory of disk cache */
	File getDirectory();

	/**
	 * Returns file of cached image
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @return File of cached image or null if image wasn't cached
	 */
	File get(String imageUri);

	/**
	 * Saves image stream in disk cache.
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @param imageStream
	 *            Input stream of image
	 * @param listener
	 *            Listener of saving process
	 * @throws IOException
	 * @return <b>true</b> - if image was saved successfully; <b>false</b> - if
	 *         image wasn't saved in disk cache.
	 */
	boolean save(String imageUri, InputStream imageStream, CopyListener listener) throws IOException;

	/**
	 * Saves bitmap in disk cache
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @param b
	 *            Bitmap to cache
	 * @return <b>true</b> - if bitmap was saved successfully; <b>false</b> - if
	 *         bitmap wasn't cached.
	 * @throws IOException
	 */
	boolean save(String imageUri, Bitmap b) throws IOException;

	/**
	 * Removes image file associated with incoming URI
	 * 
	 * @param imageUri
	 *            Incoming URI
	 * @return <b>true</b> - if image file was deleted successfully; <b>false</b>
	 *         - if image file associated with incoming URI isn't exist or image
	 *         file can't be deleted.
	 */
	boolean remove(String imageUri);

	/**
	 * Clears disk cache
	 */
	void clear();

	/**
	 * Clears any resources (DB connections, streams etc.) applied by cache
	 */
	void close();
}
