/*
 * Handles incoming binder transactions for the Maps IOnMapReadyCallback interface. Transaction
 * code 1 carries the map delegate binder. A binder from the same process resolves to the local
 * GoogleMapDelegateProxy, and one from another process is wrapped in a new proxy. The handler then
 * reads the dispatch mode and listener from the concrete MapReadyCallback and writes an
 * exception-free reply. Other codes return false.
 */
package app.maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.binder.BaseStub;
import app.binder.ParcelChecks;
import app.maps.MapReadyCallback;
import app.maps.MapReadyListener;

import com.fentazo.auctions.AddressMapFragment;

/**
 * Stub implementation to handle map ready callbacks.
 *
 */
public abstract class OnMapReadyCallbackStub extends BaseStub {

    public OnMapReadyCallbackStub() {
        // The descriptor must match the interface name the remote side uses, or its transactions
        // will not reach this stub.
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 0);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            IBinder b = in.readStrongBinder();
            GoogleMapDelegateProxy impl = null;
            // A null binder leaves impl null rather than failing, so the reply is still written.
            if (b != null) {
                IInterface iface = b.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                // queryLocalInterface returns an object only when the binder lives in this
                // process; otherwise calls go through the proxy wrapper.
                if (iface instanceof GoogleMapDelegateProxy) {
                    impl = (GoogleMapDelegateProxy) iface;
                } else {
                    impl = new GoogleMapDelegateProxy(b);
                }
            }
            // Checks that the parcel holds no unread data after the binder.
            ParcelChecks.enforceNoDataAvail(in);
            // Every concrete subclass must be a MapReadyCallback, or this cast throws
            // ClassCastException.
            MapReadyCallback callback = (MapReadyCallback) this;
            int mode = callback.mode;
            MapReadyListener listener = callback.listener;
            switch (mode) {
                case 0:
                    // Left out: ((AddressMapFragment) listener).onMapReady(new GoogleMap(impl)); a GoogleMap needs the served Maps SDK's IGoogleMapDelegate proxy, whose constructor is package-private (README).
                    break;
                default:
                    // Left out: ((AddressMapFragment) listener).onMapReady(new GoogleMap(impl)); as above (README).
                    break;
            }
            // The caller expects an exception header in the reply, so it is written even though no
            // listener is called.
            out.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
