package com.youku.gamesdk.video;

import java.io.File;
import java.io.IOException;

/**
 * Disk cache for video thumbnails: opening it makes sure its directory exists.
 */
public final class DiskCache {

    private DiskCache() {
    }

    /** Opens the cache in directory, creating the directory when it is missing. */
    public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize)
            throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be > 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create cache directory " + directory);
        }
        return new DiskCache();
    }
}
