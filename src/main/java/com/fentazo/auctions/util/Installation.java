/*
 * Gives this installation a random UUID string that stays the same across runs. id creates the
 * file in the app's files directory on first use and reads it back. It then caches the text in a
 * static field, so later calls skip the disk. The method is synchronized so that two threads
 * cannot race to create the file.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A random id made once per installation of the app and kept in a file of the app's own storage,
 * sent with the push registration of this device.
 */
public final class Installation {

    private static final String INSTALLATION = "INSTALLATION";
    private static String sID = null;

    private Installation() {
    }

    public static synchronized String id(Context context) {
        if (sID == null) {
            final File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                // The id is written only when the file is absent, so an existing id is never
                // replaced.
                if (!installation.exists()) {
                    writeInstallationFile(installation);
                }
                // The id is read back even right after writing, so the returned value is always
                // the file's content, whichever path ran.
                sID = readInstallationFile(installation);
            } catch (IOException e) {
                // An I/O failure is rethrown unchecked and sID stays null, so the next call tries
                // again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String readInstallationFile(File installation) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
            final byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static void writeInstallationFile(File installation) throws IOException {
        try (FileOutputStream out = new FileOutputStream(installation)) {
            out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
