// Stands in for com.koushikdutta.async.http.server.m_2, AndroidAsync's minified file comparator of directory listings (by name).
package com.koushikdutta.async.http.server;

import java.io.File;
import java.util.Comparator;

/** Orders files by name. */
public final class m_2 implements Comparator<File> {
    @Override
    public int compare(File lhs, File rhs) {
        return lhs.getName().compareTo(rhs.getName());
    }
}
