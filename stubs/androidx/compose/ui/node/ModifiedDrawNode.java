// Stands in for androidx.compose.ui.node.ModifiedDrawNode, the draw modifier node of older compose (internal; gone in 1.7).
package androidx.compose.ui.node;

import androidx.compose.ui.draw.BuildDrawCacheParams;

/** A layout node's draw modifier with its draw cache. */
public final class ModifiedDrawNode {
    public Object cacheDrawModifier;
    public BuildDrawCacheParams buildCacheParams;
    public boolean invalidateCache;
}
