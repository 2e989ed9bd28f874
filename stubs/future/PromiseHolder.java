// Stands in for AndroidAsync 3's minified holder of a promise under the name future.PromiseHolder (field promise).
package future;

/** Owns the promise that a result completes. */
public class PromiseHolder {
    public final Promise promise;

    public PromiseHolder(Promise promise) {
        this.promise = promise;
    }
}
