package com.lenovo.gamecenter.platform.imageloader.cache.disc.impl;

import android.graphics.Bitmap;

import com.lenovo.gamecenter.platform.imageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.BaseDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.utils.IoUtils.CopyListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Disk cache with limited cached image age (in seconds). If cached image age
 * will exceed defined limit then image will be deleted from cache.
 * 
 */
public class LimitedAgeDiscCache extends BaseDiscCache implements DiskCache {

    /**
     * Stored in milliseconds; it is compared with System.currentTimeMillis() values.
     */
    private final long maxFileAge;
    /**
     * Load times in ms, kept only in memory. A file with no entry falls back to its lastModified
     * time, so ages carry across a new instance.
     */
    private final Map<File, Long> loadingDates = Collections.synchronizedMap(new HashMap<File, Long>());

    /**
     * @param cacheDir
     *            Directory for cached images files
     * @param maxAge
     *            Max file age (in seconds). If file age will exceed this value
     *            then it'll be removed on next treatment.
     */
    public LimitedAgeDiscCache(File cacheDir, long maxAge) {
        this(cacheDir, null, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    /**
     * @param cacheDir
     *            Directory for cached images files
     * @param reserveCacheDir
     *            null-ok; Reserve directory for cached images files
     * @param maxAge
     *            Max file age (in seconds). If file age will exceed this value
     *            then it'll be removed on next treatment.
     */
    public LimitedAgeDiscCache(File cacheDir, File reserveCacheDir, long maxAge) {
        this(cacheDir, reserveCacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    /**
     * @param cacheDir
     *            Directory for cached images files
     * @param reserveCacheDir
     *            null-ok; Reserve directory for cached images files
     * @param fileNameGenerator
     *            Name generator for cached files
     * @param maxAge
     *            Max file age (in seconds). If file age will exceed this value
     *            then it'll be removed on next treatment.
     */
    public LimitedAgeDiscCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator,
            long maxAge) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        // For example, 86400 s becomes 86,400,000 ms.
        this.maxFileAge = maxAge * 1000; // to milliseconds
    }

    @Override
    public File get(String imageUri) {
        File file = super.get(imageUri);
        if (file != null && file.exists()) {
            long currentTime = System.currentTimeMillis();
            long loadingTime = currentTime;
            boolean rememberedInMap = true;
            // A remembered time takes priority over the file's disk timestamp.
            Long dateLong = loadingDates.get(file);
            if (dateLong == null) {
                rememberedInMap = false;
                loadingTime = file.lastModified();
            } else {
                loadingTime = dateLong;
            }
            // Only files strictly older than the limit expire. The deleted File is still returned,
            // so callers must check exists().
            if (currentTime - loadingTime > maxFileAge) {
                file.delete();
                loadingDates.remove(file);
            } else if (!rememberedInMap) {
                // Cached so later lookups skip reading lastModified.
                loadingDates.put(file, loadingTime);
            }
        }
        return file;
    }

    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        boolean saved = super.save(imageUri, bitmap);
        // Runs whether or not saving succeeded, resetting the file's age to now.
        rememberUsage(imageUri);
        return saved;
    }

    @Override
    public boolean save(String imageUri, InputStream imageStream, CopyListener listener) throws IOException {
        boolean saved = super.save(imageUri, imageStream, listener);
        rememberUsage(imageUri);
        return saved;
    }

    @Override
    public boolean remove(String imageUri) {
        loadingDates.remove(getFile(imageUri));
        return super.remove(imageUri);
    }

    @Override
    public void clear() {
        super.clear();
        loadingDates.clear();
    }

    private void rememberUsage(String imageUri) {
        File file = getFile(imageUri);
        long currentTime = System.currentTimeMillis();
        // The disk timestamp is kept in step with the map, so the age holds even when the map
        // entry is absent.
        file.setLastModified(currentTime);
        loadingDates.put(file, currentTime);
    }
}
