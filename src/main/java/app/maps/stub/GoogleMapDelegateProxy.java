/*
 * Wraps a remote map delegate's IBinder so it can serve as an IInterface, returning the same
 * binder unchanged.
 */
package app.maps.stub;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Local handle of a map delegate that lives behind a binder.
 */
public final class GoogleMapDelegateProxy implements IInterface {
    public final IBinder remote;

    public GoogleMapDelegateProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
