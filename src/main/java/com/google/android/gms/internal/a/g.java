/*
 * Binder proxy implementing e_2 by sending call codes 1, 2 and 6 under the interface name given to
 * the superclass, reading one String or boolean from each reply.
 */
package com.google.android.gms.internal.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class g extends a_2 implements e_2 {
    g(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String a() throws RemoteException {
        Parcel reply = a(1, q_());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean a(boolean flag) throws RemoteException {
        Parcel data = q_();
        // The flag is written into the request before call code 2 is sent; the reply is recycled
        // only after its boolean is read.
        c_2.a(data, flag);
        Parcel reply = a(2, data);
        boolean result = c_2.a(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean b() throws RemoteException {
        Parcel reply = a(6, q_());
        boolean result = c_2.a(reply);
        reply.recycle();
        return result;
    }
}
