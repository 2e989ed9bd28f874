// Stands in for com.google.android.gms.common.api.c_2, the minified Api descriptor type of the telemetry logging API.
package com.google.android.gms.common.api;

/** An API of Play services, by name. */
public class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
