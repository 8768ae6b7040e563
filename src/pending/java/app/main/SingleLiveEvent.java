package app.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import app.settings.help.FunctionObserver;
import app.ui.MultiActionLambda2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class that can be used to post one time events.
 */
public final class SingleLiveEvent extends MutableLiveData {
    public static final SingleLiveEventCompanion Companion = new SingleLiveEventCompanion();
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        MultiActionLambda2 wrapperObserver =
                new MultiActionLambda2(
                        this,
                        20,
                        observer);
        // The wrapper is meant to deliver a value only while the pending flag is set.
        super.observe(owner, new FunctionObserver(4, wrapperObserver));
    }

    @Override
    public final void setValue(Object value) {
        // Set before delivery so observers called during the super call see the pending flag.
        pending.set(true);
        super.setValue(value);
    }
}
