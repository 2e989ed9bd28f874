/*
 * Binder stub for one screen's map-ready callback, holding a mode and the listener it reports to;
 * both are fixed at construction.
 */
package app.maps;

import app.maps.stub.OnMapReadyCallbackStub;

/**
 * Map-ready callback of one screen: the binder stub that the map service calls, with the listener
 * it reports to.
 */
public final class MapReadyCallback extends OnMapReadyCallbackStub {
    public final int mode;
    public final MapReadyListener listener;

    public MapReadyCallback(int mode, MapReadyListener listener) {
        this.mode = mode;
        this.listener = listener;
    }
}
