/*
 * Serves as a no-argument callback for the offers proposals screen. Kind 0 posts
 * OffersProposalsShowOffers and kind 1 posts OffersProposalsDenied to the view model's events,
 * both returning Unit, while any other kind returns a navigation controller.
 */
package app.ui3

import app.ui.event.OffersProposalsShowOffers as EventOne
import app.ui.event.OffersProposalsDenied as EventTwo
import app.viewmodel.OffersProposalsViewModel
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.fragments.OffersProposalsFragment
import com.draririo.ev.msp.slms.R

class OffersProposalsNavigator(val fragment: OffersProposalsFragment, val kind: Int) : () -> Any? {


    override fun invoke(): Any? {
        val backtoOfferSelection = EventOne
        val moveToOfferListGoodIdea = EventTwo
        when (kind) {
            0 -> {
                (fragment.viewModelDelegate.value as OffersProposalsViewModel).events.value = backtoOfferSelection
                return Unit
            }

            1 -> {
                (fragment.viewModelDelegate.value as OffersProposalsViewModel).events.value = moveToOfferListGoodIdea
                return Unit
            }

            else -> {
                // Throws if the host activity is not a WelcomeActivity or has no controller on
                // nav_welcome_fragment.
                return androidx.navigation.Navigation.findNavController(fragment.requireActivity() as WelcomeActivity, R.id.nav_welcome_fragment)
            }
        }
    }

}
