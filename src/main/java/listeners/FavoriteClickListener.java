// Written from its callers (FavoritesListAdapter calls it for a row's tap and its menu button, told apart by fromButton).
package listeners;

import app.charging.uimodel.LocationFavoriteUiModel;

/**
 * Implementers choose the response from the flag: true for the menu button, false for the row.
 */
public interface FavoriteClickListener {
    void onFavoriteItemClicked(LocationFavoriteUiModel item, boolean fromButton);
}
