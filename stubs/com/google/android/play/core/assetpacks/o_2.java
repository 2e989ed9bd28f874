// Stands in for com.google.android.play.core.assetpacks.o_2, Play Core's minified local-testing asset pack store (version source b, pack folders e(), folder version and removal).
package com.google.android.play.core.assetpacks;

import java.io.File;
import java.util.ArrayList;

/** Asset pack folders kept for local testing. */
public class o_2 {

    /** Gives the app version the packs belong to. */
    public interface VersionSource {
        int a();
    }

    public final VersionSource b;
    public final File root;

    public o_2(VersionSource b, File root) {
        this.b = b;
        this.root = root;
    }

    /** The pack folders. */
    public ArrayList<File> e() {
        ArrayList<File> dirs = new ArrayList<>();
        File[] files = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    dirs.add(f);
                }
            }
        }
        return dirs;
    }

    /** The highest numeric version folder in dir, or -1. */
    public static int b(File dir, boolean numericOnly) {
        int best = -1;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                try {
                    best = Math.max(best, Integer.parseInt(f.getName()));
                } catch (NumberFormatException e) {
                    // Folders without a numeric name hold no version.
                }
            }
        }
        return best;
    }

    /** Deletes dir and everything in it. */
    public static boolean g(File dir) {
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File f : files) {
                ok &= g(f);
            }
        }
        return dir.delete() && ok;
    }
}
