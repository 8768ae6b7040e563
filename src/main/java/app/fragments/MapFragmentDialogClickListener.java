/*
 * Handles map dialog button clicks, with the action code fixed at construction picking the
 * behaviour. Code 0 shows loading and asks the presenter to reload locations, and any other code
 * opens the app settings screen. Both branches dismiss the dialog as their last step.
 */
package app.fragments;

import android.content.DialogInterface;

import com.draririo.ev.msp.fragments.map.MapFragment;


import events.ShowLoading;


import app.viewmodel.ChargingMapViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MapFragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final MapFragment fragment;
    public final int action;

    public MapFragmentDialogClickListener(MapFragment mapFragment, int action) {
        this.action = action;
        this.fragment = mapFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        MapFragment mapFragment = this.fragment;
        switch(action) {
            case 0:
                int flag = MapFragment.DEFAULT_VALUE;
                // checkNotNullParameter throws a NullPointerException if the fragment reference is
                // null, before the presenter is touched.
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                ChargingMapViewModel viewModel = mapFragment.getPresenter();
                // ShowLoading(true) is posted before loadLocations(null), so the loading state is
                // already set when the reload is asked for.
                viewModel.events.setValue(new ShowLoading(true));
                viewModel.loadLocations(null);
                dialogInterface.dismiss();
                break;
            default:
                int otherFlag = MapFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                mapFragment.openAppSettings();
                dialogInterface.dismiss();
                break;
        }
    }
}
