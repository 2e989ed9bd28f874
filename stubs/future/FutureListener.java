// Stands in for AndroidAsync 3's SimpleFuture.FutureCallbackInternal (error, result, callsite) as androidx.profileinstaller.e_2 implements it under the name future.FutureListener: AndroidAsync 3.1.0 is served, but that interface's callsite type SimpleFuture.FutureCallsite is package-private, so no class outside its package can implement it.
package future;

import com.koushikdutta.async.g0_2;

/** Told when a promise completes. */
public interface FutureListener {
    void onResult(Exception exc, Object result, g0_2 origin);
}
