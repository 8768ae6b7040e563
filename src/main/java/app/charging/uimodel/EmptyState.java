package app.charging.uimodel;

/**
 *  Default state after initialization
 */
public final class EmptyState extends UiState {
    /**
     * Shared instance, so every empty state is the same object.
     */
    public static final EmptyState EMPTY = new EmptyState();
}
