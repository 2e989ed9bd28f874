// Stands in for com.koushikdutta.async.g0_2, the minified AndroidAsync future that a result came from (passed along, no member is called on it).
package com.koushikdutta.async;

/** The future a result came from. */
public class g0_2 {
}
