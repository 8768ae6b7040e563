// Written from its callers: the project's click listeners that R8 merged under this name in a Mapbox package, picked by kind; the kinds of the views in the build are here, the screens' kinds come with them.
package com.mapbox.maps.plugin.compass;

import android.view.View;

import com.draririo.ev.msp.views.BannerView;
import com.draririo.ev.msp.views.DatePickerView;

import kotlin.jvm.functions.Function0;

/**
 * One click listener shared by several screens and views. kind picks what the click does, and
 * owner is the object it acts on, cast to the type that kind expects. A kind paired with an owner
 * of another type throws ClassCastException on the click.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object, so a mismatch between owner and kind shows up only when the view is
     * clicked.
     */
    public final Object owner;

    public a_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Kinds 3 and 4 have no case here and fall through to default.
        switch (kind) {
            case 1:
                // AppInformationFragment: its action button closes the information message.
                ((app.binding2.AppInformationFragment) owner).dismiss();
                break;
            case 2:
                // ChargeMonitoringFragment: its action button fetches the charges again.
                ((com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment) owner).fetchMonitoringData();
                break;
            case 5: {
                // SearchChargeMonitoringAnonymousFragment: looks the charge up by its tracking code.
                app.viewmodel.PurchasesViewModel viewModel = ((com.draririo.ev.msp.fragments.map.SearchChargeMonitoringAnonymousFragment) owner).createViewModel();
                // The value read by getExpiryDate serves as the tracking code; when it is null the
                // click does nothing.
                String trackingCode = viewModel.getExpiryDate();
                if (trackingCode != null) {
                    // Launched in the view model's scope, so onClick returns at once and the
                    // lookup is cancelled if the view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> viewModel.fetchPurchaseById(trackingCode, k));
                }
                break;
            }
            case 6: {
                // BannerView: the label was tapped.
                Function0 listener = ((BannerView) owner).listener;
                // A banner with no listener set ignores the tap.
                if (listener != null) {
                    listener.invoke();
                }
                break;
            }
            case 7:
                // DatePickerView: opens its date picker.
                ((DatePickerView) owner).datePickerDialog.show();
                break;
            default:
                // Unknown kinds fail when the view is clicked, not when the listener is
                // constructed.
                throw new IllegalArgumentException("a_2 kind " + kind + " belongs to a screen not in the build");
        }
    }
}
