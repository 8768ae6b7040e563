/*
 * A LiveData that delivers each value set on it at most once. setValue raises a pending flag, and
 * each wrapped observer calls through only if it atomically clears that flag. With several
 * observers, only the first to run receives the value.
 */
package app.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class that can be used to post one time events.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The flag is cleared on first delivery, so an observer that resumes later or a new
        // observer gets no replay. The registered observer is the lambda, not the caller's
        // instance.
        super.observe(owner, value -> { if (pending.compareAndSet(true, false)) observer.onChanged(value); });
    }

    @Override
    public final void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
