/*
 * Drives the profile screen's pager and its back handling, with the behavior fixed by mode at
 * construction. Mode 0 maps navigation events to a new page fragment set through setPagerChild.
 * Any other mode inspects the last child fragment of the profile fragment to decide whether back
 * goes to the map or to navigateBack.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.domain.AuthAction
import app.domain.ScreenName
import app.ui.event.DismissPopup
import app.ui.event.OpenAccountInformation
import app.ui.event.OpenSubscription
import com.draririo.ev.msp.fragments.profile.ProfileAccountFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment
import com.draririo.ev.msp.fragments.profile.ProfileFragment
import com.draririo.ev.msp.slms.R

/**
 * Mode 0 handles navigation events, any other mode handles the back press.
 */
internal class ProfileNavigationHandler(

    private val fragment: ProfileFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (mode) {
            0 -> {
                // The subscription and help pages receive the same two arguments: this screen
                // name, and AuthAction.PROFILE as the chapter.
                val screenName = ScreenName.PROFILE

                when (event) {

                    is OpenSubscription -> {
                        fragment.setPagerChild(SubscriptionViewModel().apply {
                            arguments = Bundle().apply {
                                putSerializable("EVENT_SCREEN_NAME_ARG", screenName)
                                putSerializable(
                                    "EVENT_SCREEN_CHAPTER_ARG",
                                    AuthAction.PROFILE
                                )
                            }
                        })
                    }

                    is OpenAccountInformation -> {
                        fragment.setPagerChild(
                            ProfileAccountInformationNavHostFragment()
                                .apply {
                                    // The account information page gets the profile fragment's own
                                    // arguments instead of the screen name and chapter.
                                    arguments = fragment.arguments
                                }
                        )
                    }

                    is DismissPopup -> {
                        // A DismissPopup event opens the help page.
                        fragment.setPagerChild(ProfileHelpFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "EVENT_SCREEN_NAME_ARG",
                                    screenName
                                )
                                putSerializable(
                                    "EVENT_SCREEN_CHAPTER_ARG",
                                    AuthAction.PROFILE
                                )
                            }
                        })
                    }

                    else -> {
                        // Not relevant
                    }
                }
            }

            else -> {
                // last() throws NoSuchElementException when the child fragment manager holds no
                // fragments, so a page must have been set before back is handled.
                val currentEndNavigationFragment = fragment.childFragmentManager.fragments
                    .last()

                // From the subscription or help tab, go back to the map.
                if (currentEndNavigationFragment is SubscriptionViewModel || currentEndNavigationFragment is ProfileHelpFragment) {

                    // From the subscription or help page, back leaves the profile entirely by
                    // navigating to mapFragment with no arguments.
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.mapFragment, null)
                } else if (currentEndNavigationFragment is ProfileAccountInformationNavHostFragment) {

                    // The nested host is found by nestedNavHostId. A missing host, or one that is
                    // not a NavHostFragment, yields null, while a host with no children makes
                    // last() throw.
                    val navHostFragment = currentEndNavigationFragment
                        .childFragmentManager.findFragmentById(fragment.nestedNavHostId)
                    val lastChild = (navHostFragment as? NavHostFragment)
                        ?.childFragmentManager?.fragments?.last()
                    if (lastChild is ProfileAccountFragment) {
                        val accountFragment = lastChild
                    }

                    // Both this branch and the final else go back through navigateBack.
                    fragment.navigateBack()
                } else {

                    fragment.navigateBack()
                }
            }
        }
    }

}
