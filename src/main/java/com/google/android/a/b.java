/*
 * Binder base whose onTransact checks each incoming call and then hands it to a(). The base a()
 * throws a NullPointerException, so subclasses supply the dispatch by code.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b extends Binder implements IInterface {
  protected boolean a(int code, Parcel data, Parcel result) {
    throw null;
  }

  public final IBinder asBinder() {
    return this;
  }

  public final boolean onTransact(int code, Parcel data, Parcel result, int flags) throws RemoteException {
    // codes above the last user transaction code are handled by Binder first
    if (code > 16777215) {
      if (super.onTransact(code, data, result, flags)) {
        return true;
      }
    } else {
      // The parcel must start with this binder's interface token, or enforceInterface throws a
      // SecurityException before a() runs.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return a(code, data, result);
  }
}
