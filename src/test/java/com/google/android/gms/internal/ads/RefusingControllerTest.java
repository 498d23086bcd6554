/*
 * Checks that each listed call on a fresh ll throws RemoteException; assertThrows runs every
 * method reference in turn, so any call that returns normally fails the test.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.os.RemoteException;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefusingControllerTest {
  @Test
  public void refusedCallsThrowRemoteException() {
    ll c = new ll();
    ThrowingRunnable[] refused = {c::a, c::b, () -> c.a(true), c::c, c::d, c::e, c::f, c::h,
        c::i, c::j};
    for (ThrowingRunnable call : refused) {
      assertThrows(RemoteException.class, call);
    }
  }
}
