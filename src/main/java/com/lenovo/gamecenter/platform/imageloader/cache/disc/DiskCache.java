package com.lenovo.gamecenter.platform.imageloader.cache.disc;

/**
 * Interface for disk cache
 * 
 */
public interface DiskCache extends DiscCacheAware, com.nostra13.universalimageloader.cache.disc.DiskCache {
}
