package app.support3;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// held (library kinds): import extensions.ViewExtensions;
// held (library kinds): import app.coroutines.LoaderCache;
// held (library kinds): import app.coroutines.ResourceCache;

// held (library kinds): import app.domain.ViewModelScopes;

// held (library kinds): import app.net.AsyncFrameSink;
// held (library kinds): import app.net.ClientTransport;

// held (library kinds): import app.shared.ModelTaskResource;

import app.ui3.EmptyPaymentHolder;
import app.ui3.PurchaseReservationFragment;

// held (library kinds): import app.util.ComposeLambdaCache;

import app.viewmodel.PurchaseChargeSuspend;
import app.viewmodel.PurchaseViewModel;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The type chosen at construction decides which role target plays and how it is cast.
        switch (type) {
            case 0:
                // library code (ML Kit model resource release), not served:
                throw new UnsupportedOperationException();
                /*
                ModelTaskResource resource = (ModelTaskResource) target;
                int decrementAndGet = ((AtomicInteger) resource.refCount).decrementAndGet();
                // A negative count means more releases than acquires and fails the check.
                ComposeLambdaCache.checkArgument(decrementAndGet >= 0);
                // The resource is released only by the last holder; loaded is reset so the next
                // task loads again.
                if (decrementAndGet == 0) {
                    resource.release();
                    ((AtomicBoolean) resource.loaded).set(false);
                }
                LoaderCache.entries.clear();
                ResourceCache.entries.clear();
                return;
                */
            case 1:
                PurchaseReservationFragment purchaseReservationFragment = (PurchaseReservationFragment) target;
                EmptyPaymentHolder emptyPaymentHolder = PurchaseReservationFragment.Companion;
                PurchaseViewModel viewModel2 = purchaseReservationFragment.getViewModel2();
                viewModel2.getClass();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PurchaseChargeSuspend(viewModel2, null));
                // Reposts itself, so the charge request repeats every 15 seconds until removed
                // from the handler.
                purchaseReservationFragment.getHandler().postDelayed(this, 15000L);
                return;
            case 2:
                // library code (grpc-okhttp AsyncSink close), not served:
                throw new UnsupportedOperationException();
                /*
                Object obj = target;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    AsyncFrameSink frameSink = (AsyncFrameSink) obj;
                    // Pending bytes are flushed before closing; an empty buffer skips the write.
                    if (frameSink.sink != null && frameSink.buffer.size > 0L) {
                        frameSink.sink.write(frameSink.buffer, frameSink.buffer.size);
                    }
                } catch (IOException e) {
                    ((ClientTransport) ((AsyncFrameSink) obj).transport).onException(e);
                }
                AsyncFrameSink frameSink2 = (AsyncFrameSink) obj;
                frameSink2.buffer.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Sink and socket are closed in separate try blocks so a failure in one still
                    // lets the other close.
                    if (frameSink2.sink != null) {
                        frameSink2.sink.close();
                    }
                } catch (IOException e2) {
                    ((ClientTransport) frameSink2.transport).onException(e2);
                }
                try {
                    if (frameSink2.socket != null) {
                        frameSink2.socket.close();
                    }
                    return;
                } catch (IOException e7) {
                    ((ClientTransport) frameSink2.transport).onException(e7);
                    return;
                }
                */
            default:
                // library code (grpc-okhttp ClientTransport start), not served:
                throw new UnsupportedOperationException();
                /*
                ClientTransport transport = (ClientTransport) target;
                transport.getClass();
                transport.executor.execute(transport.frameHandler);
                // Under the lock, the stream limit is lifted and waiting streams are started.
                synchronized (((ClientTransport) target).lock) {
                    ((ClientTransport) target).maxConcurrentStreams = Integer.MAX_VALUE;
                    ((ClientTransport) target).startPendingStreams();
                }
                ((ClientTransport) target).getClass();
                return;
                */
        }
    }
}
