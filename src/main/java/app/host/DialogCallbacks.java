// Written from its callers: an optional interface of a host activity that shows a loading state for its fragments (BaseFragment.setLoadingState).
package app.host;

/**
 * Lets a fragment ask its host to show or hide loading, with or without a message.
 */
public interface DialogCallbacks {
    void setLoading(boolean isLoading, boolean withMessage);
}
