/*
 * Closeable whose close runs on ON_DESTROY once it is registered as a lifecycle observer. Its
 * override declares no IOException.
 */
package core.scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void close();
}
