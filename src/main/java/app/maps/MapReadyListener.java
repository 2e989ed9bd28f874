package app.maps;

/**
 * The screen told when its map is ready (AddressMapFragment).
 */
public interface MapReadyListener {
}
