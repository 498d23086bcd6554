/*
 * Drives the g proxy against a local Binder that checks the interface token and answers
 * transaction codes 1, 2 and 6. This shows which proxy call sends which code and how each call
 * reads its reply.
 */
package com.google.android.gms.internal.a;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
  private static final String NAME =
      "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

  @Test
  public void transactsCodesOneTwoAndSix() throws Exception {
    Binder service = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(NAME);
        reply.writeNoException();
        if (code == 1) {
          reply.writeString("ad-id-" + code);
        } else if (code == 2) {
          // Replying with the negation of the sent flag shows that a(boolean) writes its argument
          // and returns the reply instead of echoing it.
          c_2.a(reply, !c_2.a(data)); // answers the opposite of the hint it got
        } else if (code == 6) {
          c_2.a(reply, true);
        } else {
          return false;
        }
        return true;
      }
    };
    g proxy = new g(service);
    assertEquals("ad-id-1", proxy.a());
    assertFalse(proxy.a(true));
    assertTrue(proxy.a(false));
    assertTrue(proxy.b());
    assertSame(service, proxy.asBinder());
  }
}
