// Stands in for com.koushikdutta.async.x_2, AndroidAsync's minified PushParser step that waits for a number of bytes and hands them to a callback.
package com.koushikdutta.async;

/** A parse step: how many bytes to wait for and who receives them. */
public class x_2 {
    public final int length;
    public final y callback;

    public x_2(int length, y callback) {
        this.length = length;
        this.callback = callback;
    }
}
