// Stands in for androidx.compose.ui.node.LayoutNodeWrapper, the layout node wrapper of older compose (NodeCoordinator, internal in 1.7).
package androidx.compose.ui.node;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;

/** One wrapper of a layout node: the wrapper around it and its graphics layer. */
public abstract class LayoutNodeWrapper {

    /** The scope graphics layer blocks are run on, shared by all wrappers. */
    public static final GraphicsLayerScope graphicsLayerScope = GraphicsLayerScopeKt.GraphicsLayerScope();

    public LayoutNodeWrapper wrappedBy;

    public abstract void invalidateLayer();
}
