// Stands in for androidx.compose.ui.draw.d_2, the minified draw-cache modifier (its cache scope c and cache builder d; internal in compose).
package androidx.compose.ui.draw;

import kotlin.jvm.functions.Function1;

/** A draw modifier that caches what its builder draws. */
public final class d_2 {

    /** The scope the cache is built in. */
    public CacheScope c;

    /** Builds the cached draw result in the scope. */
    public Function1<CacheScope, DrawResult> d;

    /** The scope of a cache build: its parameters and the result the builder set. */
    public static final class CacheScope {
        public BuildDrawCacheParams cacheParams;
        public DrawResult drawResult;
    }
}
