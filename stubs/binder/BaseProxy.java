// Stands in for Play services' minified binder proxy base (remote binder and a parcel tagged with the interface) under the name binder.BaseProxy.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** A proxy of a remote binder interface. */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with this interface's token. */
    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
