// Stands in for com.google.android.datatransport.runtime.scheduling.persistence.m_2, a minified SQLiteEventStore callback interface that androidx.core.util.i_2 implements (no member is called on it).
package com.google.android.datatransport.runtime.scheduling.persistence;

/** Marker for an event-store callback; the implementing dispatcher supplies the body. */
public interface m_2 {
}
