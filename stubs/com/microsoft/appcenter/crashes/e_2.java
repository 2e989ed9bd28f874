// Stands in for com.microsoft.appcenter.crashes.e_2, App Center's minified lazy exception model supplier (h()).
package com.microsoft.appcenter.crashes;

/** Supplies the exception model of a crash. */
public interface e_2 {
    com.microsoft.appcenter.crashes.ingestion.models.Exception h();
}
