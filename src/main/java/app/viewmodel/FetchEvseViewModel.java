/*
 * Holds a location repository holder and a SingleLiveEvent; resolveEvseId passes a scanned URL to
 * a ResolveEvseId coroutine launched in the view model scope.
 */
package app.viewmodel;

import app.account.LocationRepositoryHolder;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FetchEvseViewModel extends BaseViewModel {

    public final LocationRepositoryHolder fetchEvse;

    public final SingleLiveEvent events;

    public FetchEvseViewModel(LocationRepositoryHolder fetchEvse) {
        Intrinsics.checkNotNullParameter(fetchEvse, "fetchEvse");
        super(null, null);
        this.fetchEvse = fetchEvse;
        this.events = new SingleLiveEvent();
    }

    // Written from its caller (ScanBarCodeHandler passes the URL a scanned QR code carries): resolves it to an infra.
    public final void resolveEvseId(String url) {
        // Every call launches its own coroutine and earlier ones are left running, so two quick
        // scans resolve independently.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new ResolveEvseId(this, url).run(k));
    }
}
