package com.jalletia.devring.image.support;

/**
 * How one image is shown: as a circle, or with rounded corners (radius in pixels, 0 for none),
 * and whether the caches in memory and on disk are used (both by default).
 */
public class LoadOption {

    private boolean isCircle;
    /**
     * Pixels; 0 gives square corners. Ignored when isCircle is set.
     */
    private int roundRadius;
    /**
     * Both caches are on by default, so a plain load reuses earlier results.
     */
    private boolean isUseMemoryCache = true;
    /**
     * Only net images are written to disk; resource and file loads ignore this.
     */
    private boolean isUseDiskCache = true;

    public boolean isCircle() {
        return isCircle;
    }

    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public boolean isUseMemoryCache() {
        return isUseMemoryCache;
    }

    public void setIsUseMemoryCache(boolean isUseMemoryCache) {
        this.isUseMemoryCache = isUseMemoryCache;
    }

    public boolean isUseDiskCache() {
        return isUseDiskCache;
    }

    public void setIsUseDiskCache(boolean isUseDiskCache) {
        this.isUseDiskCache = isUseDiskCache;
    }
}
