/*
 * Implements bts so that every method throws RemoteException except one pair, a setter and a
 * getter for a single btu value guarded by a private lock object.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class ll extends bts {
    /**
     * Null until a(btu) is first called; it is volatile and also accessed under the lock, so a
     * value set on one thread is seen by g() on another.
     */
    private volatile btu b;
    /**
     * Lock shared only by a(btu) and g(); being private, no outside code can synchronize on it.
     */
    private final Object a = new Object();

    @Override
    public final void a() throws RemoteException {
        // Unsupported calls fail with a RemoteException instead of returning a default, so callers
        // must catch it.
        throw new RemoteException();
    }

    @Override
    public final void b() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void a(boolean value) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean c() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int d() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float e() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float f() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void a(btu value) throws RemoteException {
        synchronized (this.a) {
            this.b = value;
        }
    }

    @Override
    public final btu g() throws RemoteException {
        btu current;
        synchronized (this.a) {
            current = this.b;
        }
        return current;
    }

    @Override
    public final float h() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean i() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean j() throws RemoteException {
        throw new RemoteException();
    }
}
