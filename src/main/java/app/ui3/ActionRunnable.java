/*
 * Runnable that carries out one of three deferred actions. The kind number given to the
 * constructor picks the action, and the stored object is cast to the host that branch expects.
 * Kind 0 refreshes a favourites list adapter, kind 1 hides the scan screen's message view, and any
 * other kind starts a coroutine in a charging map view model that collects locations. Kind and
 * target are fixed at construction, so a caller must pair each kind with an object of the type its
 * branch casts to, or run throws ClassCastException.
 */
package app.ui3;

import android.view.View;
import com.draririo.ev.msp.fragments.FavoriteFragment;
import com.draririo.ev.msp.fragments.map.ScanBarCodeFragment;

import databinding.ScanBarCodeBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import app.viewmodel.ChargingLocationFilterCollector;
import app.viewmodel.ChargingMapViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public ActionRunnable(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any value other than 0 or 1 falls to the default branch, so the view-model case needs no
        // exact number.
        switch (this.$r8$classId) {
            case 0: {
                FavoriteFragment fragment = (FavoriteFragment) this.f$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The rows are bound again, each reading the host's network state.
                fragment.favoritesAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                ScanBarCodeFragment fragment = (ScanBarCodeFragment) this.f$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ScanBarCodeBinding) fragment.getViewBinding()).fragmentScanBarCodeMessage.setVisibility(View.GONE);
                return;
            }
            default: {
                ChargingMapViewModel viewModel = (ChargingMapViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, k) -> new ChargingLocationFilterCollector(viewModel, false, null, true).collectLocations(k));
                return;
            }
        }
    }
}
