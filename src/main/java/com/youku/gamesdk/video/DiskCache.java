package com.youku.gamesdk.video;

import java.io.File;
import java.io.IOException;

/**
 * Disk cache for video thumbnails: a directory, versioned by the app version, holding at most
 * maxSize bytes in entries of valueCount values each.
 */
public final class DiskCache {
    private final File directory;
    private final int appVersion;
    private final int valueCount;
    private final long maxSize;

    private DiskCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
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
        return new DiskCache(directory, appVersion, valueCount, maxSize);
    }
}
