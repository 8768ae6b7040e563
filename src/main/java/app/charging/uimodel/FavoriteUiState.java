// Written from its callers (FavoriteViewModel.favoriteState/pendingState; the profile screens keep a ProfilePage there and
// clear it with null): what the home view model keeps of a tab's page between screens. A page type implements it.
package app.charging.uimodel;

/**
 * A marker interface with no methods; it only groups the page types storable there, such as
 * ProfileMenuItem.
 */
public interface FavoriteUiState {
}
