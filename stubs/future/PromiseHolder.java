// Stands in for AndroidAsync 3's minified holder of a SimpleFuture under the name future.PromiseHolder (field promise); AndroidAsync 3.1.0 is served, but this holder is no public class of it.
package future;

import com.koushikdutta.async.future.SimpleFuture;

/** Owns the future that a result completes. */
public class PromiseHolder {
    public final SimpleFuture promise;

    public PromiseHolder(SimpleFuture promise) {
        this.promise = promise;
    }
}
