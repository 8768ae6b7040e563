// Written from its callers (FavoriteFragment implements it and is the favourites list's click listener; it opens the item menu).
package listeners;

/**
 * Adds opening a location's item menu, given its id and favourite state, to the click callback.
 */
public interface FavoritesHost extends FavoriteClickListener {
    void openFavoriteMenu(String locationId, boolean isFavorite);
}
