// Stands in for com.microsoft.appcenter.crashes.c_2, a minified App Center crashes callback (e()).
package com.microsoft.appcenter.crashes;

/** A crashes callback run once. */
public interface c_2 {
    void e();
}
