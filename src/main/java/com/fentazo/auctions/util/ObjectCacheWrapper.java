/*
 * Stores Serializable values with Java serialization, one file per key, in the objects directory
 * under the app's cache. put writes the file, then trims the directory by deleting the
 * oldest-modified files until the total fits maxBytes. get deserializes the file and deletes any
 * file it cannot read. Both methods are synchronized on the instance.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import logging.AppLog;

/**
 * A small disk cache of objects in the app's cache directory, so data loaded in one run (such as
 * the currencies) is there at the start of the next; the oldest entries go when it outgrows its
 * size.
 */
public class ObjectCacheWrapper {

    private final File mDir;
    private final long mMaxBytes;

    /**
     * Throws when the directory neither exists nor can be made.
     */
    public ObjectCacheWrapper(Context context, int maxBytes) throws IOException {
        mDir = new File(context.getCacheDir(), "objects");
        if (!mDir.isDirectory() && !mDir.mkdirs()) {
            throw new IOException("Cannot create " + mDir);
        }
        mMaxBytes = maxBytes;
    }

    public synchronized void put(String key, Serializable value) {
        // The key is used as the file name, so it must be a valid name without path separators.
        File file = new File(mDir, key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            AppLog.error(e, "Failed to cache %s", key);
            // A partly written file is deleted, and the trim is skipped.
            file.delete();
            return;
        }
        trim();
    }

    /** The cached object, or null when there is none or it cannot be read any more. */
    public synchronized Object get(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            AppLog.error(e, "Dropping unreadable cache entry %s", key);
            file.delete();
            return null;
        }
    }

    private void trim() {
        File[] files = mDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        // Sorted oldest first, and the newly written file is newest, so it goes last. Example:
        // with a 100-byte limit and files of 40, 50 and 30 bytes (newest), the total is 120, so
        // the 40-byte file goes, leaving 80. A single value larger than the limit deletes itself
        // too.
        java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length && total > mMaxBytes; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
