package io2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wraps a remote IBinder and its interface descriptor, so calls can be sent as checked
 * transactions and the binder returned through IInterface.
 */
public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    /**
     * Sends a blocking transaction with flags 0. readException rethrows any exception the remote
     * side wrote into the reply, and the reply is otherwise discarded. The finally block recycles
     * the caller's data parcel as well as the reply, even on failure, so callers must not touch
     * that parcel afterwards.
     */
    public final void transactChecked(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
        } finally {
            parcel.recycle();
            parcelObtain.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public BinderProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }
}
