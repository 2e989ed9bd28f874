/*
 * Binder stub bound to an interface descriptor: onTransact checks user-range calls against that
 * descriptor and passes them, along with system calls that Binder itself does not handle, to the
 * subclass's dispatchTransaction.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of a binder callback stub: answers the interface descriptor and hands every other
 * transaction to dispatchTransaction.
 */
public abstract class BaseStub extends Binder implements IInterface {
    public final String descriptor;

    public BaseStub(String descriptor, int flags) {
        this.descriptor = descriptor;
        // attachInterface lets queryLocalInterface with this descriptor return the stub itself to
        // in-process callers.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one transaction; false when the code is not this stub's. */
    public abstract boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller wrote a different
            // interface token, so such a call never reaches dispatchTransaction.
            data.enforceInterface(descriptor);
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
