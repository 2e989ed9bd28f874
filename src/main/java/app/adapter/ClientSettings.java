package app.adapter;

/**
 * Settings that a device-data collector client is created with (app.http.files.ConnectivityListener
 * keeps them in its type-2 role).
 */
public final class ClientSettings {
}
