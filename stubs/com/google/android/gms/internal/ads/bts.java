// Stand-in for the ads video controller interface that ll implements.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public abstract class bts {
  public abstract void a() throws RemoteException;

  public abstract void b() throws RemoteException;

  public abstract void a(boolean value) throws RemoteException;

  public abstract boolean c() throws RemoteException;

  public abstract int d() throws RemoteException;

  public abstract float e() throws RemoteException;

  public abstract float f() throws RemoteException;

  public abstract void a(btu callbacks) throws RemoteException;

  public abstract btu g() throws RemoteException;

  public abstract float h() throws RemoteException;

  public abstract boolean i() throws RemoteException;

  public abstract boolean j() throws RemoteException;
}
