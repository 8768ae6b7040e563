// Written from its caller (HomeActivity: the bottom navigation's item listener, kind 15): a tab opens the home graph
// destination of the same id with the activity's start arguments, once, on top of the graph's start destination; a tab
// other than the map hides the map's location sheet.
package lambdas;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;
import com.draririo.ev.msp.activities.HomeActivity;
import com.draririo.ev.msp.slms.R;

/**
 * Bottom navigation listener that turns a tapped tab into navigation to the destination with the
 * same id, passing the start arguments it holds. Reselecting the current tab only accepts the tap.
 * Leaving for a tab other than the map first clears the home activity's chosen location.
 */
public final class Waiter implements NavigationBarView.OnItemSelectedListener {
    /**
     * A captured object that is not a HomeActivity skips the location clearing.
     */
    public final Object captured;
    public final NavController navController;
    public final Bundle arguments;
    public final int kind;

    public Waiter(Object captured, NavController navController, Bundle arguments, int kind) {
        this.captured = captured;
        this.navController = navController;
        this.arguments = arguments;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavDestination current = navController.getCurrentDestination();
        // A tab already showing is not opened again.
        if (current != null && current.getId() == item.getItemId()) {
            return true;
        }
        // Leaving the map drops its chosen location, which hides the location sheet (HomeStateHandler's LocationCleared),
        // as the map does before it opens another screen.
        if (item.getItemId() != R.id.mapFragment && captured instanceof HomeActivity) {
            ((HomeActivity) captured).locationViewModel.getValue().clearLocation();
        }
        // Single top stops a second copy of the tab from stacking. Popping to the graph's start,
        // non-inclusive, leaves only the start destination beneath the tab, so back from any tab
        // lands there.
        NavOptions options = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.getGraph().getStartDestinationId(), false, false)
                .build();
        navController.navigate(item.getItemId(), arguments, options);
        // Returning true marks the tapped tab as selected.
        return true;
    }
}
