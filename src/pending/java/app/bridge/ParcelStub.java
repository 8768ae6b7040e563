/*
 * Binder stub that answers two transaction codes. Code 1 wraps the bytes from h() in a
 * BytesWrapper and writes it as an interface. Code 2 writes the int field c. Both write the
 * no-exception marker first, and any other code returns false.
 */
package app.bridge;

import android.os.Parcel;

public abstract class ParcelStub extends app.binder.BaseStub implements TransactInterface {
    public ParcelStub(String descriptor, int code) {
        super(descriptor, code);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                // Both branches cast this to m_2, so a subclass reaching them that is not an m_2
                // throws ClassCastException.
                byte[] buffer = ((com.google.android.gms.common.m_2) this).h();
                app.wrapped.BytesWrapper result = new app.wrapped.BytesWrapper(buffer);
                reply.writeNoException();
                app.parcels.ParcelHelper.writeInterface(reply, result);
                return true;
            }
            case 2: {
                int version = ((com.google.android.gms.common.m_2) this).c;
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            }
            default:
                return false;
        }
    }
}
