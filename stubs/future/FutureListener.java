// Stands in for AndroidAsync 3's minified future callback (error, result, origin) as androidx.profileinstaller.e_2 implements it under the name future.FutureListener.
package future;

import com.koushikdutta.async.g0_2;

/** Told when a promise completes. */
public interface FutureListener {
    void onResult(Exception exc, Object result, g0_2 origin);
}
