// Stand-in for the advertising-id service interface that g proxies.
package com.google.android.gms.internal.a;

import android.os.IInterface;
import android.os.RemoteException;

public interface e_2 extends IInterface {
  /** The advertising id. */
  String a() throws RemoteException;

  /** Whether ad tracking is limited, given a default hint. */
  boolean a(boolean defaultHint) throws RemoteException;

  /** The service's answer to call code 6. */
  boolean b() throws RemoteException;
}
