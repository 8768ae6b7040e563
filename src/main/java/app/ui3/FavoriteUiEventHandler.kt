/*
 * Routes callbacks from FavoriteFragment to screen updates; each instance serves one kind and is
 * invoked with a single value. With kind 0 it handles favorite-screen events: it refreshes the
 * adapter, shows messages or the loading state, or opens the map inside the app or in an external
 * map app. Kind 0 also switches to a signed-out empty view. With kind 1 it opens the welcome
 * screen on sign-up or login, and any other kind ignores the value and goes to the map. For kinds
 * 0 and 1, values of unlisted types are ignored.
 */
package app.ui3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ui.event.ClickEventPrimary as ClearSelectedConnector
import app.ui.event.DisplayErrorMessageCode
import app.ui.event.DisplayFavoritesList
import app.ui.event.HistoryFilterContinuation
import app.ui.event.ClickEventSecondary as NavigateToLogin
import app.ui2.BaseFragment
import com.draririo.ev.msp.views.EmptySectionView
import app.ui.event.OpenMap
import app.ui.event.SetLoadingState
import app.ui.event.ViewLocationState
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.fragments.FavoriteFragment
import com.draririo.ev.msp.slms.R
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Callbacks of [FavoriteFragment]; [kind] selects which one:
 * 0 handles favorite UI events, 1 handles sign-in navigation events,
 * anything else is the back-press callback.
 */
class FavoriteUiEventHandler(val fragment: FavoriteFragment, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> when (val event = value) {
                is DisplayFavoritesList -> {
                    // Replaces the adapter's list and redraws every row, since
                    // notifyDataSetChanged carries no information about which items changed.
                    fragment.favoritesAdapter.apply { favorites = event.displayFavoritesList }.notifyDataSetChanged()
                }
                is DisplayErrorMessageCode -> {
                    // A null errorMessageId shows nothing; otherwise the value, converted with
                    // toInt, is used as the message resource id.
                    event.errorMessageId?.let { msg -> fragment.showMessage(msg.toInt()) }
                }
                is SetLoadingState -> {
                    BaseFragment.setLoadingState(fragment, event.isLoading)
                }
                is ViewLocationState -> {
                    // The map destination receives the location under the argument key idLocation,
                    // so that key must match what the destination reads.
                    val bundle = bundleOf("idLocation" to event.locationId)
                    fragment.findNavController().navigate(R.id.mapFragment, bundle, null)
                }
                is OpenMap -> {
                    // Locale.ENGLISH keeps the dot as decimal separator whatever the device
                    // locale; %f gives six decimals, so 48.8566 and 2.3522 become
                    // geo:0,0?q=48.856600,2.352200.
                    val uri = "geo:0,0?q=%f,%f".format(Locale.ENGLISH, event.latitude, event.longitude)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(uri)
                    // If no installed app can view the geo URI, the exception is caught and
                    // nothing happens.
                    try {
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                is HistoryFilterContinuation -> {
                    // Switches the empty view to the signed-out state with the sign-in texts and
                    // buttons, then empties the list so no earlier favorites stay visible under
                    // it.
                    val binding = fragment.getViewBinding()
                    with(binding.fragmentFavoritesEmptyView) {
                        EmptySectionView.bind(this, null,
                            R.string.fragment_profile_anonymous_description_tv,
                            R.string.sign_in_to_use_favorite_fragment,
                            R.string.btn_create_account,
                            R.string.btn_log_me, 1
                        )
                    }
                    fragment.favoritesAdapter.apply { favorites = emptyList<Any>() }.notifyDataSetChanged()
                }
                else -> {}
            }
            // ClearSelectedConnector opens the welcome screen on the sign-up fragment,
            // NavigateToLogin on the login fragment.
            1 -> when (value) {
                is ClearSelectedConnector -> {
                    WelcomeActivity.openWelcomeWithFragment(fragment.requireContext(), R.id.signupFragment, null)
                }
                is NavigateToLogin -> {
                    WelcomeActivity.openWelcomeWithFragment(fragment.requireContext(), R.id.loginFragment, null)
                }
                else -> {}
            }
            else -> {
                // Back press: the value is ignored and the map destination is opened with no
                // arguments.
                fragment.findNavController().navigate(R.id.mapFragment, null)
            }
        }
    }
}
