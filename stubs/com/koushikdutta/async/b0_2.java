// Stands in for com.koushikdutta.async.b0_2, AndroidAsync's minified collector of read byte arrays (list d).
package com.koushikdutta.async;

import java.util.ArrayList;
import java.util.List;

/** Collects the byte arrays read for it. */
public class b0_2 {
    public final List<byte[]> d = new ArrayList<>();
}
