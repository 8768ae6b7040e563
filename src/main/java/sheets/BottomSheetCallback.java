// Written from its caller (HomeActivity adds it, kind 2, to the location sheet's behaviour): once the sheet is hidden
// the home view model forgets the shown location, so a later resume does not bring it back.
package sheets;

import android.view.View;

import androidx.annotation.NonNull;

import com.draririo.ev.msp.activities.HomeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.viewmodel.FavoriteViewModel;

/**
 * A bottom-sheet callback that, each time the sheet reaches STATE_HIDDEN, sets to null the
 * location of the FavoriteViewModel held in captured's locationViewModel. Every other state, such
 * as collapsed or expanded, leaves the location as it is, and sliding does nothing. captured must
 * be a HomeActivity whose locationViewModel yields a FavoriteViewModel, or the casts throw
 * ClassCastException.
 */
public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final Object captured;

    public BottomSheetCallback(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            ((FavoriteViewModel) ((HomeActivity) captured).locationViewModel.getValue()).location = null;
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
