package app.fragments;

import android.content.DialogInterface;

import com.draririo.ev.msp.fragments.map.MapFragment;

import app.domain.ViewModelScopes;

import app.ui.event.LoadingEvent;

import helpers.CoroutineLauncher;

import app.viewmodel.ChargingLocationFilterCollector;
import app.viewmodel.ChargingMapViewModel;

import runtime.Intrinsics;

/**
 * One listener class serves two dialog buttons, chosen by action: 0 reloads locations, anything
 * else delegates to the fragment.
 */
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
                int flag = MapFragment.STATE_FLAG;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                ChargingMapViewModel viewModel = mapFragment.getViewModel();
                // The loading event is posted before the reload starts so the indicator is visible
                // while the collector runs.
                viewModel.events.h(new LoadingEvent(true));
                // The trailing 3 is the default-arguments mask for the two leading nulls/zeros
                // passed to launch.
                CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, 0, new ChargingLocationFilterCollector(viewModel, false, null, false, null), 3);
                dialogInterface.dismiss();
                break;
            default:
                int otherFlag = MapFragment.STATE_FLAG;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                mapFragment.handleDialogAction();
                dialogInterface.dismiss();
                break;
        }
    }
}
