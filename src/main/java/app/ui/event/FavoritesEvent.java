// Written from its callers: the common parent type of the screen events DisplayErrorMessageCode, DisplayFavoritesList.
package app.ui.event;

/**
 * Abstract and empty, so receivers tell its subclasses apart by their concrete type.
 */
public abstract class FavoritesEvent {
}
