/*
 * Binder proxy that passes the remote binder, descriptor and code to BaseProxy and adds nothing
 * else.
 */
package app.bridge;

import android.os.IBinder;

public final class ServiceProxy extends app.binder.BaseProxy implements RemoteService {
    public ServiceProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
