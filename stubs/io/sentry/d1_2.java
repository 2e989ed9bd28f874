// Stands in for io.sentry.d1_2, Sentry's package-private JsonObjectDeserializer.NextValue as androidx.profileinstaller.e_2 implements it.
package io.sentry;

/** Reads the next JSON value. */
public interface d1_2 {
    Object l();
}
