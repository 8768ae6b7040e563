// Written from its callers (FavoriteMenuBottomSheet implements it; FavoriteMenuAdapter keeps it as the target of its rows).
package app.listeners;

/**
 * Declares no methods, so implementers take on no obligations.
 */
public interface FavoriteMenuListener {
}
