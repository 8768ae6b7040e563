// Written from its caller (app/ui3/ModificationCardEventHandler: setLoadingState(fragment, isLoading)).
package app.extensions

/**
 * A top-level wrapper that passes both arguments unchanged to BaseFragment's static
 * setLoadingState.
 */
fun setLoadingState(fragment: app.ui2.BaseFragment<*, *>, isLoading: Boolean) = app.ui2.BaseFragment.setLoadingState(fragment, isLoading)
