// ContextualSerializer.fallbackSerializer and TypeReference.asString are not public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
// held with its kind until the class is in the build: import app.callbacks.LinkClickCallback
import app.charging.uimodel.ConfirmMessage
import app.charging.uimodel.ConfirmationDeclined
import app.charging.uimodel.ConfirmationTypeSuccess
import app.charging.uimodel.HeaderMode
import app.charging.uimodel.ProfileMenuItem as ProfileDestination
import app.charging.uimodel.MenuSection as ProfileDestinationGroup
// held with its kind until the class is in the build: import app.extensions.enable
import extensions.safeNavigate as navigateSafe
import app.extensions.safeStartActivity
import app.home.state.HomeNavigator
import app.ui.addOffers
import app.ui.offers
import app.ui.paymentAction
import app.ui.messageId
import app.ui.visible
import app.ui.event.FilterEvent as OfferSelectionEvent
import app.ui.event.DisplayOffers as OfferSelectionOffers
import app.ui.event.ShowLoadingFlagState as OfferSelectionLoading
import app.ui.event.OfferDenyEvent as OfferSelectionOpenWebsite
import events.OfferSelected as OfferSelectionAccepted
import app.ui.event.OfferAcceptEvent as OfferSelectionDenyRequested
import app.ui.event.ResetFilters as OfferSelectionBack
import app.ui.event.ErrorMessageIdDisplayState as OfferSelectionError
import app.ui.event.DisplayCustomerServiceState as OfferSelectionInformationVisibility
import events.NavigateToHomeEvent as OfferSelectionOpenProfile
import extensions.setVisible
import app.fragment.DialogDismissListener
import app.home.state.DelegatingObserver
import app.home.state.DialogClickHandler
import app.listeners.SpinnerSelectionListener
import app.main.LocationUpdateListener
import app.main.ProviderChangeListener
import app.purchase.PurchaseResultRequestCode
// held with its kind until the class is in the build: import app.semaphore.SemaphoreState
import app.ui.event.*
import app.lookup.onRetryAction
import app.ui.event.DisplayLoadingFlag as PaymentMeanSelectionLoading
import app.ui.event.MeanStateError as PaymentMeanSelectionError
import app.ui.event.ResetSelection as PaymentMeanSelectionRefresh
import app.ui.event.CardMeanState as PaymentMeanSelectionCard
import app.ui.event.DisplayLoadingSpinnerHidden as PaymentMeanSelectionSepa
import app.ui.event.OtherMeanState as PaymentMeanSelectionBacs
import app.ui2.BaseFragment
import app.ui.widget.HintSpinnerAdapter
import app.ui.event.ProductSelected as DeliveryBadgeProductSelected
import app.ui.event.DeliveryBadgeAddressLoaded
import app.ui.event.LoadingEvent4 as DeliveryBadgeLoading
import app.ui.event.DisplayError as DeliveryBadgeBoroughError
import app.ui.event.DisplayBoroughInformation as DeliveryBadgeBoroughInformation
import app.ui.event.ProductError as DeliveryBadgeError
// held with its kind until the class is in the build: import app.viewmodel.AccountViewModel4
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.fragments.DeliveryBadgeFragment
import com.draririo.ev.msp.fragments.ModificationBacsFragment
import com.draririo.ev.msp.fragments.ModificationSepaFragment
import com.draririo.ev.msp.fragments.OfferSelectionFragment
import com.draririo.ev.msp.fragments.OffersProposalsFragment
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.PaymentBacsPageFragment
import com.draririo.ev.msp.fragments.PaymentMeanSubscriptionSelectionFragment
import com.draririo.ev.msp.fragments.PaymentPageFiservFragment
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.PaymentSepaPageFragment
import com.draririo.ev.msp.fragments.payment.FiservConfirmPaymentFragment
import com.draririo.ev.msp.fragments.profile.MarketingConsentFragment
import app.ui.event.DisplayLoadingOverlay2 as MarketingConsentLoading
import app.ui.event.DisplayErrorMessage2 as MarketingConsentError
import app.event.MarketingCodesLoaded as MarketingConsentItems
import app.event.MarketingOptionsLoaded as MarketingConsentAccepted
import app.viewmodel.updateAccountLegalGroups
import app.viewmodel.updateMarketingChecked
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.profile.ProfileAccountAddressInformationFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment
import com.draririo.ev.msp.fragments.profile.ProfileBadgeActivationFragment
import com.draririo.ev.msp.fragments.settings.GeneralNavHostFragment
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.settings.InformationLegalFragment
import com.draririo.ev.msp.fragments.settings.LanguageFragment
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.settings.SettingsMenuFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import com.draririo.ev.msp.views.LocationBottomSheetView
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Single-argument callback whose behaviour is chosen by kind. invoke switches on kind, casts
 * target to the fragment, view or library object that kind serves, and casts p0 to the event or
 * value that kind receives. Most kinds act on the UI and return Unit. Kinds 23 to 26 return a
 * String, kinds 5 and 8 return what their helper returns, and any kind not matched falls to the
 * serializer-descriptor branch. Both fields are fixed at construction, so a kind paired with the
 * wrong target only shows up as a ClassCastException on the first call. The Lambda arity of 1
 * matches the single parameter.
 */
class FragmentEventHandler(@JvmField val kind: Int, @JvmField val target: Any) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Handles kind 3. Unlike kinds 0, 1 and 2, p0 is cast to a non-null type, so a null event
     * throws instead of reaching the else branch, and events of any unlisted type are ignored.
     * Target is cast again in each branch, so only the branches actually reached need it to be an
     * OfferSelectionFragment.
     */
    private fun handleOfferSelectionEvent(p0: Any?) {
        val event = p0 as OfferSelectionEvent
        when (event) {
            is OfferSelectionOffers -> {
                val fragment = target as OfferSelectionFragment
                val page = fragment.previousPage ?: PreviousPage.INSCRIPTION_PAGE
                // The received offers go to the adapter through the addOffers extension, and
                // nothing else on screen changes in this branch.
                fragment.adapter.addOffers(event.offers)
            }

            is OfferSelectionLoading -> {
                (target as OfferSelectionFragment).onRetryAction(event.isLoading)
            }

            is OfferSelectionOpenWebsite -> {
                val fragment = target as OfferSelectionFragment
                // The page address is a string resource, so resource qualifiers decide which one
                // is used. The view intent goes through safeStartActivity rather than
                // startActivity.
                fragment.safeStartActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(fragment.getString(R.string.fragment_offer_detail_offer_website_url))
                    )
                )
            }

            is OfferSelectionAccepted -> {
                val fragment = target as OfferSelectionFragment
                // previousPage decides the route: when the fragment was opened with one, it is
                // forwarded together with the product.
                val page = fragment.previousPage
                val serviceProduct = event.serviceProduct
                if (page != null) {
                    // Example: with previousPage set, deliveryBadgeFragmentPurchase is opened by
                    // id with a bundle holding previousPage and serviceProduct. With previousPage
                    // null, the generated OfferSelectionToDeliveryBadgeAction carries only the
                    // product.
                    val bundle = bundleOf(
                        "previousPage" to page,
                        "serviceProduct" to serviceProduct
                    )
                    fragment.findNavController().navigate(R.id.deliveryBadgeFragmentPurchase, bundle, null)
                } else {
                    // This generated action carries no previous page, so the badge screen reached
                    // this way sees none.
                    fragment.findNavController().navigate(
                        OfferSelectionToDeliveryBadgeAction(serviceProduct)
                    )
                }
            }

            is OfferSelectionDenyRequested -> {
                val fragment = target as OfferSelectionFragment
                // paymentAction is written only while the fragment has a view, and after the view
                // is destroyed the request is dropped. The value written is OfferSelectionDenied
                // itself, so this branch does not navigate anywhere.
                if (fragment.view != null) {
                    fragment.viewModel.paymentAction.setValue(OfferSelectionDenied)
                }
            }

            is OfferSelectionBack -> {
                (target as OfferSelectionFragment).findNavController().popBackStack()
            }

            // MultiActionLambda2 kind 15 (Continue on an offer that needs documents): the offer's subscription page, in the browser.
            is app.ui.event.RedirectToWebSiteSubscription -> {
                (target as OfferSelectionFragment).safeStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            }

            /* held: nothing in the build posts it (the header modes come from another version of this screen)
            is OfferSelectionModeChanged -> {
                val fragment = target as OfferSelectionFragment
                // Mode is matched by ordinal, so reordering that enum changes which header and
                // buttons each mode gets. Any ordinal above 2 leaves the screen unchanged.
                when (event.mode.ordinal) {
                    0 -> {
                        fragment.setHeaderMode(HeaderMode.SignOutHeader)
                        fragment.onContentReady()
                        fragment.binding.fragmentOfferSelectionOfferDenyBt.setVisible(false)
                        fragment.binding.fragmentOfferSelectionDetailsOfferBt.setVisible(true)
                    }

                    1 -> {
                        fragment.setHeaderMode(HeaderMode.EmptyHeader)
                        fragment.onContentReady()
                        fragment.binding.fragmentOfferSelectionOfferDenyBt.setVisible(true)
                        fragment.binding.fragmentOfferSelectionDetailsOfferBt.setVisible(true)
                    }

                    2 -> {
                        fragment.setHeaderMode(HeaderMode.BackHeader)
                        fragment.onContentReady()
                        fragment.binding.fragmentOfferSelectionOfferDenyBt.setVisible(false)
                        fragment.binding.fragmentOfferSelectionDetailsOfferBt.setVisible(false)
                        // In this mode the details button is disabled as well as hidden, so it
                        // cannot be triggered even if something makes it visible again.
                        fragment.binding.fragmentOfferSelectionDetailsOfferBt.enable(false)
                    }
                }
            }
            */

            /* held: nothing in the build posts it
            is OfferSelectionChooseAccountType -> {
                (target as OfferSelectionFragment).findNavController()
                    .navigate(R.id.action_offerSelectionFragment_to_accountTypeSelectionFragment, null, null)
            }
            */

            /* held: nothing in the build posts it
            is OfferSelectionClose -> {
                (target as OfferSelectionFragment).requireActivity().finish()
            }
            */

            /* held: nothing in the build posts it (customer-service links; LinkClickCallback exists nowhere)
            is OfferSelectionInformationLinks -> {
                val fragment = target as OfferSelectionFragment
                // Links are bound once; a repeated event with isAlreadyBound set would otherwise
                // stack a second observer on each link.
                if (!event.isAlreadyBound) {
                    val helper = fragment.customerServiceHelper
                    var labels = arrayOf<String>()
                    for (service in helper.customerServices.items) {
                        var label = service.contact
                        // Country is matched by ordinal: 0 and 1 wrap the contact in a
                        // country-specific string, any other country keeps the bare contact.
                        when (service.country.ordinal) {
                            0 -> label = helper.context.getString(R.string.france, label)
                            1 -> label = helper.context.getString(R.string.belgium, label)
                        }
                        labels += label
                    }
                    fragment.binding.fragmentUserTypeSelectionInformationMessage.setClickableSpanOnText(*labels)
                    // Each observer gets the index of its link, so the order of observables must
                    // match the order of labels passed to setClickableSpanOnText.
                    fragment.binding.fragmentUserTypeSelectionInformationMessage.observables.forEachIndexed { index, liveData ->
                        liveData.observe(
                            fragment.viewLifecycleOwner,
                            DelegatingObserver(26, LinkClickCallback(index, 2, fragment))
                        )
                    }
                }
            }
            */

            is OfferSelectionDenied -> {
                val fragment = target as OfferSelectionFragment
                // The declined confirmation is mapped to a dialog config and handed to
                // successFragment under confirmationDataArg, the same key that kinds 4 and 14 use.
                val config = app.main.ConfirmationMapper.toDialogConfig(ConfirmationDeclined.instance)
                fragment.findNavController().navigate(
                    R.id.successFragment,
                    bundleOf("confirmationDataArg" to config),
                    null
                )
            }

            /* held: nothing in the build posts it
            is OfferSelectionOpenWelcome -> {
                val fragment = target as OfferSelectionFragment
                WelcomeActivity.start(fragment.requireContext())
            }
            */

            is OfferSelectionError -> {
                // A null messageId shows nothing.
                event.messageId?.let { (target as OfferSelectionFragment).showMessage(it) }
            }

            is OfferSelectionInformationVisibility -> {
                val fragment = target as OfferSelectionFragment
                // Only the visibility changes, and the text of the information message is left as
                // it is.
                fragment.binding.fragmentUserTypeSelectionInformationMessage.setVisible(event.visible)
            }

            is OfferSelectionOpenProfile -> {
                val fragment = target as OfferSelectionFragment
                // Home is launched on ProfileAccountFragment by class name. The current activity
                // is then finished, so it no longer sits under home on the back stack.
                HomeNavigator.launchHome(HomeActivity.Companion, fragment.requireContext(), ProfileAccountFragment::class.java.name, null, false, 0, null, 0)
                fragment.requireActivity().finish()
            }

            /* held: nothing in the build posts it
            is OfferSelectionOpenUri -> {
                val fragment = target as OfferSelectionFragment
                // parseUri throws URISyntaxException on a malformed uri, which is not caught here.
                val intent = Intent.parseUri(event.uri, Intent.URI_INTENT_SCHEME)
                // NEW_TASK is added so the parsed intent can start outside the current task; the
                // BROWSABLE category limits resolution to activities that accept browser-style
                // links.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                fragment.safeStartActivity(intent)
            }
            */

            else -> { }
        }
        
    }

    /**
     * Only kind 13 has a branch here. Any other kind, including kind 15, which invoke also routes
     * here, reaches the else branch and throws UnsupportedOperationException. The callback
     * argument is never read: the decision depends only on the pages on screen and on
     * profileViewModel.favoriteState.
     */
    fun handleBackPressed(callback: OnBackPressedCallback) {
        when (kind) {
            13 -> {
                val fragment = target as ProfileAccountInformationNavHostFragment
                // navHostId is the container id under which the inner NavHostFragment is looked up
                // in this fragment's child manager.
                val containerId = fragment.navHostId
                val navHostFragment = fragment.childFragmentManager.findFragmentById(containerId) as? NavHostFragment
                // The top page is taken as the first fragment of the inner host's child manager.
                // When the host is missing or has no fragments this is null, the
                // ProfileAccountFragment test fails, and the else branch runs without calling
                // navigateBack.
                val currentFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
                val profileAccountFragment = currentFragment as? ProfileAccountFragment
                // On the account root page, back leaves the profile host for the map and clears
                // favoriteState first.
                if (profileAccountFragment != null) {
                    fragment.profileViewModel.favoriteState = null
                    fragment.findNavController().navigateSafe(R.id.mapFragment, null)
                } else {
                    // Example: if favoriteState is a ProfileDestination whose group is ACCOUNT, it
                    // becomes PERSONAL_INFORMATION. Any other destination, or a value that is not
                    // a ProfileDestination, becomes null.
                    val homeViewModel = fragment.profileViewModel
                    homeViewModel.favoriteState =
                        if ((fragment.profileViewModel.favoriteState as? ProfileDestination)?.group == ProfileDestinationGroup.ACCOUNT) {
                            ProfileDestination.PERSONAL_INFORMATION
                        } else {
                            null
                        }
                    val hostFragment = fragment.childFragmentManager.findFragmentById(containerId) as? NavHostFragment
                    // Back does what the page's up arrow does.
                    (currentFragment as? app.ui2.BaseFragment<*, *>)?.navigateBack()
                }
                
            }

            else -> {
                throw UnsupportedOperationException("FragmentEventHandler handleBackPressed kind else: its classes are not in the build yet")
                /*
                val fragment = target as GeneralNavHostFragment
                val containerId = fragment.navHostContainerId
                val navHostFragment = fragment.childFragmentManager.findFragmentById(containerId) as? NavHostFragment
                val currentFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
                // Only from the settings menu does back leave for the map; from any other settings
                // screen the graph is reset to its start.
                if ((currentFragment as? SettingsMenuFragment) != null) {
                    fragment.findNavController().navigateSafe(R.id.mapFragment, null)
                } else {
                    fragment.homeViewModel.settingsDestination = null
                    val hostFragment = fragment.childFragmentManager.findFragmentById(containerId) as? NavHostFragment
                    hostFragment?.navController?.setGraph(R.navigation.general_host_nav_graph, fragment.arguments)
                }
                */
            }
        }
    }

    /**
     * Runs one call by kind. Each branch returns or throws on its own, so control never falls from
     * one kind into the next. Handling of p0 differs by kind: kinds 0, 1, 2, 6, 9 and 17 accept
     * null and ignore it; kinds 3, 4, 7 and 14 throw on null; kinds 10 and 12 take p0 uncast and
     * match it by type.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 handles delivery badge events for a DeliveryBadgeFragment, and a null
                // event matches no branch.
                val event = p0 as DeliveryBadgeEvent?
                when (event) {
                    is DeliveryBadgeProductSelected -> {
                        val fragment = target as DeliveryBadgeFragment
                        val serviceProduct = event.serviceProduct
                        // From INSCRIPTION_PAGE, the generated action carries the product to the
                        // payment info page and selectedSubEmsp is cleared. From any other page,
                        // serviceProduct is written into the fragment's own arguments and that
                        // same bundle is passed on, so previousPage and the other arguments travel
                        // with it.
                        if (fragment.previousPage == PreviousPage.INSCRIPTION_PAGE) {
                            fragment.navController.navigate(DeliveryBadgeToPaymentInfoAction(serviceProduct))
                            fragment.viewModel.selectedSubEmsp.setValue(null)
                        } else {
                            // When arguments is null, the product is not stored and the
                            // destination opens with no bundle.
                            val myBundle = fragment.arguments
                            myBundle?.putSerializable("serviceProduct", serviceProduct)
                            fragment.findNavController().navigate(R.id.paymentInformationFragmentPurchase, fragment.arguments, null)
                        }
                    }

                    is DeliveryBadgeAddressLoaded -> {
                        val fragment = target as DeliveryBadgeFragment
                        // The address is set on the embedded receiveBadgeFragment, not on this
                        // fragment's own views.
                        fragment.receiveBadgeFragment.setAddress(event.address)
                    }

                    is DeliveryBadgeLoading -> {
                        (target as DeliveryBadgeFragment).onRetryAction(event.isLoading)
                    }

                    is DeliveryBadgeBoroughError -> {
                        val fragment = target as DeliveryBadgeFragment
                        // The message follows event.visible, but onBoroughError on the embedded
                        // fragment's view model runs on every such event, including when visible
                        // is false.
                        fragment.binding.fragmentDeliveryAddressBoroughErrorMessage.setVisible(event.visible)
                        fragment.receiveBadgeFragment.viewModel.onBoroughError()
                    }

                    is DeliveryBadgeBoroughInformation -> {
                        val fragment = target as DeliveryBadgeFragment
                        val display = event.display
                        // Only a true display rebuilds the label and the spinner. Hiding the group
                        // keeps the previous adapter and selection in place.
                        fragment.binding.fragmentDeliveryAddressBoroughGroup.setVisible(display)
                        if (display) {
                            // The support email string is inserted into the borough details format
                            // string.
                            fragment.binding.fragmentDeliveryAddressBoroughDetailsLabel.text = fragment.getString(
                                R.string.fragment_delivery_address_borough_details_label,
                                fragment.getString(R.string.fragment_delivery_address_borough_support_email)
                            )
                            // The placeholder is the first entry, so the spinner positions are shifted by one.
                            val items = listOf(fragment.getString(R.string.fragment_delivery_address_borough_place_holder)) +
                                event.subEmsps.mapNotNull { it.name }
                            val adapter = HintSpinnerAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                items
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The listener is attached before the adapter and the selection are
                            // set, so any selection callbacks those produce reach it.
                            fragment.binding.fragmentDeliveryAddressBoroughSpinner.onItemSelectedListener =
                                SpinnerSelectionListener(3, fragment)
                            // The adapter is set before setSelection, so the index below refers to
                            // this new list.
                            fragment.binding.fragmentDeliveryAddressBoroughSpinner.adapter = adapter
                            // Example: if selectedEmspId is the third id in subEmsps (index 2),
                            // the spinner moves to position 3. An id not in the list gives indexOf
                            // -1 and so position 0, the placeholder. A null selectedEmspId leaves
                            // the spinner where it is.
                            event.selectedEmspId?.let { selectedEmsp ->
                                val indexEmspName = event.subEmsps.map { it.id }.indexOf(selectedEmsp) + 1
                                fragment.binding.fragmentDeliveryAddressBoroughSpinner.setSelection(indexEmspName)
                            }
                        }
                    }

                    // (StateFlowCollector 16 ends the address save with this loading flag)
                    is app.ui.event.ProductLoading -> {
                        (target as DeliveryBadgeFragment).onRetryAction(event.isLoading)
                    }

                    is DeliveryBadgeError -> {
                        (target as DeliveryBadgeFragment).showMessage(event.messageId)
                    }

                    else -> { }
                }
                return Unit
            }

            1 -> {
                // Kinds 1 and 2 handle the same three event shapes for ModificationBacsFragment
                // and ModificationSepaFragment: loading drives onRetryAction, a non-null messageId
                // is shown, and a result goes to onPaymentMeanResult. A null event matches no
                // branch.
                val event = p0 as ModificationBacsEvent?
                when (event) {
                    is ModificationBacsLoading -> {
                        (target as ModificationBacsFragment).onRetryAction(event.isLoading)
                    }

                    is ModificationBacsError -> {
                        event.messageId?.let { (target as ModificationBacsFragment).showMessage(it) }
                    }

                    is ModificationBacsResult -> {
                        (target as ModificationBacsFragment).onPaymentMeanResult(event.result)
                    }

                    else -> { }
                }
                return Unit
            }

            2 -> {
                // Mirrors kind 1, with ModificationSepaFragment as the target.
                val event = p0 as ModificationSepaEvent?
                when (event) {
                    is ModificationSepaLoading -> {
                        (target as ModificationSepaFragment).onRetryAction(event.isLoading)
                    }

                    is ModificationSepaError -> {
                        event.messageId?.let { (target as ModificationSepaFragment).showMessage(it) }
                    }

                    is ModificationSepaResult -> {
                        (target as ModificationSepaFragment).onPaymentMeanResult(event.result)
                    }

                    else -> { }
                }
                return Unit
            }

            3 -> {
                handleOfferSelectionEvent(p0)
                return Unit
            }

            4 -> {
                // In kind 4 the NavController comes from navControllerDelegate.value and is cast
                // at each use, so the fragment's delegate must yield a NavController when read.
                val event = p0 as OffersProposalsEvent
                when (event) {
                    is OffersProposalsDenied -> {
                        val fragment = target as OffersProposalsFragment
                        // Same declined confirmation and the same argument key as the
                        // offer-selection branch, shown on successFragment.
                        val config = app.main.ConfirmationMapper.toDialogConfig(ConfirmationDeclined.instance)
                        (fragment.navControllerDelegate.value as androidx.navigation.NavController).navigate(
                            R.id.successFragment,
                            androidx.core.os.bundleOf("confirmationDataArg" to config),
                            null
                        )
                    }

                    is OffersProposalsShowOffers -> {
                        val fragment = target as OffersProposalsFragment
                        val navController = fragment.navControllerDelegate.value as androidx.navigation.NavController
                        val map = HashMap<String, Any?>()
                        // isFromLogin is put in both branches, so the offer-selection screen
                        // always finds the flag in its arguments.
                        val bundle = Bundle()
                        if (map.containsKey("isFromLogin")) {
                            bundle.putBoolean("isFromLogin", map["isFromLogin"] as Boolean)
                        } else {
                            bundle.putBoolean("isFromLogin", false)
                        }
                        // Navigation uses the action id rather than a destination id, so it only
                        // works while offersProposalsFragment is the current destination.
                        navController.navigate(R.id.action_offersProposalsFragment_to_offerSelectionFragment, bundle, null)
                    }

                    else -> { }
                }
                return Unit
            }

            // Kind 5 returns whatever onBacsEvent returns, and it needs the target to be a
            // PaymentMeanSubscriptionSelectionFragment2.
            5 -> {
                // The BACS subscription page's PaymentViewModel events (held body below: the first commit's other names).
                return app.ui3.onBacsEvent(target as app.ui3.PaymentMeanSubscriptionSelectionFragment2, p0)
                /*
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 5: its classes are not in the build yet")
                /*
                val event = p0 as PaymentBacsEvent?
                when (event) {
                    is PaymentBacsLoading -> {
                        (target as PaymentBacsPageFragment).onRetryAction(event.isLoading)
                    }

                    is PaymentBacsError -> {
                        event.messageId?.let { (target as PaymentBacsPageFragment).showMessage(it) }
                    }

                    is PaymentBacsSaved -> {
                        (target as PaymentBacsPageFragment).onPaymentMeanSaved()
                    }

                    is PaymentBacsResult -> {
                        (target as PaymentBacsPageFragment).onPaymentMeanResult(event.result)
                    }

                    else -> { }
                }
                return Unit
                */
                */
            }

            6 -> {
                // Kind 6 handles payment-mean choice for PaymentMeanSubscriptionSelectionFragment,
                // and a null event is ignored.
                val event = p0 as PaymentMeanSelectionEvent?
                when (event) {
                    is PaymentMeanSelectionLoading -> {
                        (target as PaymentMeanSubscriptionSelectionFragment).onRetryAction(event.isLoading)
                    }

                    is PaymentMeanSelectionError -> {
                        event.messageId?.let { (target as PaymentMeanSubscriptionSelectionFragment).showMessage(it) }
                    }

                    is PaymentMeanSelectionItems -> {
                        val fragment = target as PaymentMeanSubscriptionSelectionFragment
                        // If there is no adapter yet, the update is dropped. The type list and the
                        // means are always passed together.
                        fragment.paymentMeanAdapter?.updatePaymentMeans(event.paymentMeanTypes, event.paymentMeans)
                    }

                    is PaymentMeanSelectionRefresh -> {
                        // A type other than the default mean's: go on to that type's page (no default to reuse).
                        (target as PaymentMeanSubscriptionSelectionFragment).createViewModel().postMeanState()
                    }

                    is PaymentMeanSelectionDefaultMeanInfo -> {
                        val fragment = target as PaymentMeanSubscriptionSelectionFragment
                        // Shows an information dialog about the default mean. The cancel button
                        // gets a DialogDismissListener, and the confirm button gets a
                        // DialogClickHandler bound to the fragment, which decides what confirming
                        // does.
                        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertInformationDialogTheme)
                            .setTitle(R.string.fragment_profile_account_default_means_payment_title_popup)
                            .setMessage(fragment.getString(R.string.fragment_payment_mean_selection_advertising_default_mean))
                            .setNegativeButton(R.string.cancel_btn, DialogDismissListener(3))
                            .setPositiveButton(R.string.fragment_delete_confirm_btn, DialogClickHandler(3, fragment))
                            .show()
                    }

                    is PaymentMeanSelectionCard -> {
                        val fragment = target as PaymentMeanSubscriptionSelectionFragment
                        // The card, SEPA and BACS branches share one shape. From INSCRIPTION_PAGE,
                        // the product is read through
                        // PaymentMeanSubscriptionSelectionFragmentArgs, where requireArguments
                        // throws if the fragment has no arguments, and a generated action carries
                        // it. From any other page, the product is checked in the arguments and, if
                        // present, the whole arguments bundle goes to the purchase page by id.
                        if (fragment.previousPage == PreviousPage.INSCRIPTION_PAGE) {
                            val product = PaymentMeanSubscriptionSelectionFragmentArgs.fromBundle(fragment.requireArguments()).serviceProduct
                            fragment.findNavController().navigate(ServiceProductPaymentWelcomeAction(product))
                        } else {
                            val bundle = fragment.arguments
                            if (bundle != null) {
                                // On API 33 (TIRAMISU) and above, the typed getSerializable is
                                // used; below it, the untyped call with a safe cast. In both cases
                                // a missing or wrongly typed value gives null, and then nothing
                                // happens.
                                val serviceProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    bundle.getSerializable("serviceProduct", ServiceProduct::class.java)
                                } else {
                                    bundle.getSerializable("serviceProduct") as? ServiceProduct
                                }
                                if (serviceProduct != null) {
                                    // The full arguments go on, so the payment page receives
                                    // serviceProduct along with whatever else this page was opened
                                    // with.
                                    fragment.findNavController().navigate(R.id.paymentPageFragmentPurchase, fragment.arguments, null)
                                }
                            }
                        }
                    }

                    is PaymentMeanSelectionSepa -> {
                        val fragment = target as PaymentMeanSubscriptionSelectionFragment
                        // Same as the card branch, with ServiceProductSepaWelcomeAction and
                        // paymentSepaPageFragment.
                        if (fragment.previousPage == PreviousPage.INSCRIPTION_PAGE) {
                            val product = PaymentMeanSubscriptionSelectionFragmentArgs.fromBundle(fragment.requireArguments()).serviceProduct
                            fragment.findNavController().navigate(ServiceProductSepaWelcomeAction(product))
                        } else {
                            val bundle = fragment.arguments
                            if (bundle != null) {
                                val serviceProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    bundle.getSerializable("serviceProduct", ServiceProduct::class.java)
                                } else {
                                    bundle.getSerializable("serviceProduct") as? ServiceProduct
                                }
                                if (serviceProduct != null) {
                                    fragment.findNavController().navigate(R.id.paymentSepaPageFragment, fragment.arguments, null)
                                }
                            }
                        }
                    }

                    is PaymentMeanSelectionBacs -> {
                        val fragment = target as PaymentMeanSubscriptionSelectionFragment
                        // Same as the card branch, with PaymentBacsWelcomeAction and
                        // paymentBacsPageFragment.
                        if (fragment.previousPage == PreviousPage.INSCRIPTION_PAGE) {
                            val product = PaymentMeanSubscriptionSelectionFragmentArgs.fromBundle(fragment.requireArguments()).serviceProduct
                            fragment.findNavController().navigate(PaymentBacsWelcomeAction(product))
                        } else {
                            val bundle = fragment.arguments
                            if (bundle != null) {
                                val serviceProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    bundle.getSerializable("serviceProduct", ServiceProduct::class.java)
                                } else {
                                    bundle.getSerializable("serviceProduct") as? ServiceProduct
                                }
                                if (serviceProduct != null) {
                                    fragment.findNavController().navigate(R.id.paymentBacsPageFragment, fragment.arguments, null)
                                }
                            }
                        }
                    }

                    else -> { }
                }
                return Unit
            }

            7 -> {
                // In kind 7, p0 must be a non-null FiservPaymentEvent.
                val event = p0 as FiservPaymentEvent
                when (event) {
                    is FiservPaymentLoading -> {
                        (target as PaymentPageFiservFragment).displayLoading(event.message, event.isLoading)
                    }

                    is FiservPaymentError -> {
                        (target as PaymentPageFiservFragment).showMessage(event.messageId)
                    }

                    is FiservPaymentForm -> {
                        val fragment = target as PaymentPageFiservFragment
                        // The form page is opened through AccountPendingAccessActivity.
                        // extraFragmentName names FiservConfirmPaymentFragment by class name, and
                        // ConfirmPaymentFiservFormArg carries the form.
                        val displayFiservPaymentDetailIntent = Intent(fragment.context, AccountPendingAccessActivity::class.java)
                        // Copying the form into a HashMap gives putExtra a Serializable value that
                        // is separate from event.form.
                        val map = HashMap(event.form)
                        displayFiservPaymentDetailIntent.putExtra(
                            "extraFragmentName",
                            FiservConfirmPaymentFragment::class.java.name
                        )
                        displayFiservPaymentDetailIntent.putExtra("ConfirmPaymentFiservFormArg", map)
                        // Launched through resultLauncher, so the outcome comes back to that
                        // launcher's callback rather than to this handler.
                        fragment.resultLauncher.launch(displayFiservPaymentDetailIntent)
                    }

                    is FiservPaymentResult -> {
                        // The result is handled before loading is switched off, so the loading
                        // state is still on while onPaymentMeanResult runs.
                        val fragment: PaymentBaseFragment = target as PaymentPageFiservFragment
                        fragment.onPaymentMeanResult(event.result)
                        fragment.setLoadingState(false)
                    }

                    else -> { }
                }
                return Unit
            }

            8 -> {
                // The SEPA subscription page's CheckoutViewModel events (held body below: the first commit's other names).
                return app.ui3.onCheckoutEvent(target as app.ui3.PaymentMeanSubscriptionSelectionFragment2, p0)
                /*
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 8: its classes are not in the build yet")
                /*
                val event = p0 as PaymentSepaEvent?
                when (event) {
                    is PaymentSepaLoading -> {
                        (target as PaymentSepaPageFragment).onRetryAction(event.isLoading)
                    }

                    is PaymentSepaError -> {
                        event.messageId?.let { (target as PaymentSepaPageFragment).showMessage(it) }
                    }

                    is PaymentSepaResult -> {
                        (target as PaymentSepaPageFragment).onPaymentMeanResult(event.result)
                    }

                    is PaymentSepaSaved -> {
                        (target as PaymentSepaPageFragment).onPaymentMeanSaved()
                    }

                    else -> { }
                }
                return Unit
                */
                */
            }

            9 -> {
                // Kind 9 handles reservation events for PurchaseReservationFragment, and null is
                // ignored.
                val event = p0 as PurchaseReservationEvent?
                when (event) {
                    is PurchaseReservationLoaded -> {
                        val fragment = target as PurchaseReservationFragment
                        val reservation = event.reservation
                        // The reservation block is made visible before its fields are filled, and
                        // no branch here hides it again.
                        fragment.binding.fragmentPurchaseReservation.setVisible(true)
                        fragment.binding.fragmentPurchaseReservationTitle.text = reservation.title
                        fragment.binding.fragmentPurchaseReservationSubtitle.text = reservation.subtitle
                        // The remaining time is put into the resource pattern with String.format,
                        // which uses the default locale.
                        fragment.binding.fragmentPurchaseReservationTime.text = String.format(
                            fragment.getString(R.string.fragment_purchase_reservation_time_format),
                            reservation.remainingTime
                        )
                        (fragment.binding.fragmentPurchaseReservationProgressBar as ProgressBar).progress =
                            reservation.progress
                    }

                    is PurchaseReservationViewLocation -> {
                        val fragment = target as PurchaseReservationFragment
                        // Both result branches post under ARG_INVOICE_KEY and differ only by
                        // ARG_REQUEST_CODE, so the listener must branch on that code. Only
                        // VIEW_LOCATION carries idLocation.
                        val bundle = bundleOf(
                            "ARG_REQUEST_CODE" to PurchaseResultRequestCode.VIEW_LOCATION,
                            "idLocation" to event.locationId
                        )
                        fragment.setFragmentResult("ARG_INVOICE_KEY", bundle)
                        // The result is posted first and the fragment dismissed after, in both
                        // result branches.
                        fragment.dismiss()
                    }

                    is PurchaseReservationFetchTransaction -> {
                        val fragment = target as PurchaseReservationFragment
                        val bundle = bundleOf(
                            "ARG_REQUEST_CODE" to PurchaseResultRequestCode.FETCH_TRANSACTION
                        )
                        fragment.setFragmentResult("ARG_INVOICE_KEY", bundle)
                        fragment.dismiss()
                    }

                    is PurchaseReservationDismiss -> {
                        (target as PurchaseReservationFragment).dismiss()
                    }

                    is PurchaseReservationCancelInvalid -> {
                        (target as PurchaseReservationFragment).showMessage(R.string.fragment_details_evse_reservation_cancel_failure_invalid)
                    }

                    is PurchaseReservationError -> {
                        event.messageId?.let { (target as PurchaseReservationFragment).showMessage(it) }
                    }

                    is PurchaseReservationCancelled -> {
                        val fragment = target as PurchaseReservationFragment
                        val message = fragment.getString(R.string.fragment_details_evse_reservation_cancel_success)
                        val confirmMessage = ConfirmMessage(message)
                        // The object held in viewModel is set up and shown like a DialogFragment.
                        // It cannot be cancelled, its arguments carry the ConfirmMessage under
                        // DialogMessageTypeArg, and it is shown on the parent fragment manager
                        // with no tag.
                        fragment.viewModel.isCancelable = false
                        fragment.viewModel.arguments = bundleOf("DialogMessageTypeArg" to confirmMessage)
                        fragment.viewModel.show(fragment.parentFragmentManager, null)
                    }

                    is PurchaseReservationCancelAvailable -> {
                        val fragment = target as PurchaseReservationFragment
                        // The cancel button is only ever shown here, and no branch hides it.
                        fragment.binding.fragmentPurchaseReservationButtonCancel.setVisible(true)
                    }

                    else -> { }
                }
                return Unit
            }

            10 -> {
                // In kind 10, p0 is not cast: each branch matches by type, so null and unknown
                // values do nothing.
                val event = p0
                when (event) {
                    is MarketingConsentLoading -> {
                        (target as MarketingConsentFragment).showLoading(event.isLoading, null)
                    }

                    is MarketingConsentError -> {
                        // This event's field is errorMessageId, and a null value shows nothing.
                        event.errorMessageId?.let { (target as MarketingConsentFragment).showMessage(it) }
                    }

                    is MarketingConsentItems -> {
                        (target as MarketingConsentFragment).adapter.updateAccountLegalGroups(
                            event.marketingCodes,
                            event.userMarketingCodes
                        )
                    }

                    is MarketingConsentAccepted -> {
                        (target as MarketingConsentFragment).adapter.updateMarketingChecked(
                            event.codes
                        )
                    }

                    else -> { }
                }
                return Unit
            }

            11 -> {
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 11: its classes are not in the build yet")
                /*
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 11: its classes are not in the build yet")
                /*
                val event = p0 as AddressInformationEvent?
                when (event) {
                    is AddressInformationLoading -> {
                        (target as ProfileAccountAddressInformationFragment).onRetryAction(event.isLoading)
                    }

                    is AddressInformationBack -> {
                        (target as ProfileAccountAddressInformationFragment).findNavController().popBackStack()
                    }

                    is AddressInformationFormError -> {
                        (target as ProfileAccountAddressInformationFragment).addressFormFragment.viewModel.onBoroughError()
                    }

                    is AddressInformationFieldsError -> {
                        (target as ProfileAccountAddressInformationFragment).addressFormFragment.viewModel.onBoroughError()
                    }

                    is AddressInformationError -> {
                        event.messageId?.let { (target as ProfileAccountAddressInformationFragment).showMessage(it) }
                    }

                    is AddressInformationAddress -> {
                        (target as ProfileAccountAddressInformationFragment).addressFormFragment.setAddress(event.address)
                    }

                    is AddressInformationContinueEnabled -> {
                        val fragment = target as ProfileAccountAddressInformationFragment
                        fragment.binding.fragmentBillingAddressContinueBt.enable(event.enabled)
                    }

                    is AddressInformationSaved -> {
                        val fragment = target as ProfileAccountAddressInformationFragment
                        fragment.binding.fragmentBillingAddressContinueBt.enable(false)
                        fragment.showErrorMessage(fragment.getString(R.string.fragment_modification_success))
                    }

                    else -> { }
                }
                return Unit
                */
                */
            }

            12 -> {
                // Kind 12 matches p0 by type in the same way as kind 10.
                val event = p0
                when (event) {
                    is ProfileAccountOpenWelcome -> {
                        val fragment = target as ProfileAccountFragment
                        WelcomeActivity.start(fragment.requireContext())
                    }

                    is ProgressEvent -> {
                        // Loading goes through BaseFragment.setLoadingState, with the fragment
                        // passed in.
                        BaseFragment.setLoadingState(target as ProfileAccountFragment, event.isLoading)
                    }

                    is ProfileMenuState -> {
                        val fragment = target as ProfileAccountFragment
                        // The item list is replaced and notifyDataSetChanged redraws every row,
                        // with no diffing.
                        fragment.adapter.items = event.items; fragment.adapter.notifyDataSetChanged()
                        fragment.viewBinding.emailAddressText.text = event.userName
                        // The account type is mapped by ordinal, so reordering that enum changes
                        // the label shown. Example: ordinal 1 gives account_type_business, and
                        // ordinal 6 gives -1, which leaves the text empty. An ordinal above 7
                        // throws NoWhenBranchMatchedException.
                        val labelId = when (event.accountType.ordinal) {
                            0 -> R.string.account_type_personal
                            1 -> R.string.account_type_business
                            2 -> R.string.account_type_organization
                            3 -> R.string.account_type_student
                            4 -> R.string.account_type_temporary
                            5 -> R.string.account_type_gic
                            6 -> -1
                            7 -> R.string.account_type_licensed_driver
                            else -> throw NoWhenBranchMatchedException()
                        }
                        fragment.viewBinding.accountTypeText.text =
                            if (labelId != -1) fragment.resources.getString(labelId) else ""
                        // The deletion banner follows isDeletionInProgress on every menu update.
                        fragment.viewBinding.deletionBanner.setVisible(event.isDeletionInProgress)
                    }

                    else -> { }
                }
                return Unit
                
                
            }

            13 -> {
                // In kind 13, p0 is the back callback, and handleBackPressed picks its branch from
                // kind.
                handleBackPressed(p0 as OnBackPressedCallback)
                return Unit
            }

            14 -> {
                // Kind 14 handles badge activation, and p0 must be non-null.
                val event = p0 as BadgeActivationEvent
                when (event) {
                    is BadgeActivationLoading -> {
                        val fragment = target as ProfileBadgeActivationFragment
                        // The button group is hidden while loading and shown again when loading
                        // ends, alongside onRetryAction.
                        fragment.binding.dialogBadgeActivationBtGroupe.setVisible(!event.isLoading)
                        fragment.onRetryAction(event.isLoading)
                    }

                    is BadgeActivationDone -> {
                        val fragment = target as ProfileBadgeActivationFragment
                        // Here the fragment's own confirmationMapper and toConfirmationData are
                        // used, but the result still reaches successFragment under the
                        // confirmationDataArg key.
                        val config = fragment.confirmationMapper.toConfirmationData(ConfirmationTypeSuccess.INSTANCE)
                        fragment.findNavController().navigate(
                            R.id.successFragment,
                            bundleOf("confirmationDataArg" to config),
                            null
                        )
                    }

                    is BadgeActivationError -> {
                        event.messageId?.let { (target as ProfileBadgeActivationFragment).showMessage(it) }
                    }

                    else -> { }
                }
                return Unit
            }

            15 -> {
                // Kind 15 goes through handleBackPressed, which has no branch for 15 and throws
                // UnsupportedOperationException.
                handleBackPressed(p0 as OnBackPressedCallback)
                return Unit
            }

            16 -> {
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 16: its classes are not in the build yet")
                /*
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 16: its classes are not in the build yet")
                /*
                val event = p0 as InformationLegalEvent?
                when (event) {
                    is InformationLegalLoading -> {
                        (target as InformationLegalFragment).onRetryAction(event.isLoading)
                    }

                    is InformationLegalItems -> {
                        val fragment = target as InformationLegalFragment
                        fragment.adapter.addItems(event.items)
                        fragment.binding.fragmentInformationLegalDocumentsCGUV.root.visibility = View.GONE
                    }

                    is InformationLegalError -> {
                        event.messageId?.let { (target as InformationLegalFragment).showMessage(it) }
                    }

                    is InformationLegalOpenDocument -> {
                        (target as InformationLegalFragment).openPdf(event.url)
                    }

                    else -> { }
                }
                return Unit
                */
                */
            }

            17 -> {
                // Kind 17 handles language settings, and null is ignored.
                val event = p0 as LanguageEvent?
                when (event) {
                    is DisplayLoadingOverlay4 -> {
                        (target as LanguageFragment).showLoading(event.isLoading, null)
                    }

                    is UpdateSupportedLanguage -> {
                        val fragment = target as LanguageFragment
                        // languages is cast to List<app.domain.Language> without any check on its
                        // elements. The selection is set only after the spinner is repopulated, so
                        // selectedIndex counts positions in the new list.
                        LanguageFragment.populateLanguageSpinner(fragment, event.languages as List<app.domain.Language>, event.showDropDown)
                        fragment.viewBinding.languageSpinner.setSelection(event.selectedIndex)
                    }

                    is UpdateSupportedLanguageWithUnknownDefaultLanguage -> {
                        // With no known default language, no selection is set, so the spinner
                        // stays wherever populating leaves it.
                        LanguageFragment.populateLanguageSpinner(target as LanguageFragment, event.languages as List<app.domain.Language>, event.showDropDown)
                    }

                    // LanguageChanged: the view model posts ToggleEventNone once the language is saved.
                    is ToggleEventNone -> {
                        val fragment = target as LanguageFragment
                        // Home is opened on GeneralNavHostFragment by class name, using a new
                        // HomeNavigator instance. Unlike the profile launch in kind 3, the
                        // fragment's activity is not finished here.
                        app.home.state.HomeNavigator.launchHome(app.home.state.HomeNavigator(),
                            fragment.requireContext(),
                            GeneralNavHostFragment::class.java.name,
                            null, true, 0, null, 0
                        )
                    }

                    else -> { }
                }
                return Unit
            }

            18 -> {
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 18: its classes are not in the build yet")
                /*
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 18: its classes are not in the build yet")
                /*
                val event = p0 as SettingsMenuEvent
                if (event is SettingsMenuItems) {
                    (target as SettingsMenuFragment).adapter.updateSettings(event.items)
                }
                return Unit
                */
                */
            }

            19 -> {
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 19: its classes are not in the build yet")
                /*
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 19: its classes are not in the build yet")
                /*
                val event = p0 as ProviderEvent?
                if (event is ProviderStateChanged) {
                    (target as ProviderChangeListener).onProviderChanged(event.state)
                }
                return Unit
                */
                */
            }

            20 -> {
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 20: its classes are not in the build yet")
                /*
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 20: its classes are not in the build yet")
                /*
                val location = p0 as Location?
                if (location != null) {
                    (target as LocationUpdateListener).onLocationChanged(location)
                }
                return Unit
                */
                */
            }

            21 -> {
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 21: its classes are not in the build yet")
                /*
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 21: its classes are not in the build yet")
                /*
                val product = p0 as ServiceProduct
                val contract = (target as AccountViewModel4).userContract
                // True only when the product code matches the user's contract; with no contract
                // the code is compared to null.
                return product.code == contract?.productCode
                */
                */
            }

            22 -> {
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 22: its classes are not in the build yet")
                /*
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 22: its classes are not in the build yet")
                /*
                // Only favorite clicks are handled, and only when a location is shown.
                if ((p0 as LocationBottomSheetAction?) is LocationFavoriteClicked) {
                    val view = target as LocationBottomSheetView
                    val location = view.location
                    if (location != null) {
                        view.uiLocationBottomSheetEvent.setValue(UpdateInFavoriteState(location))
                    }
                }
                return Unit
                */
                */
            }

            23 -> {
                // Kind 23 formats one element for a collection's string form. The collection
                // itself is printed as (this Collection) instead of recursing into it. The check
                // is by identity, and a null element prints as null.
                return if (p0 === (target as AbstractCollection<*>)) "(this Collection)" else p0.toString()
            }

            24 -> {
                // Kind 24 formats a map entry as key=value. Either side is replaced with (this
                // Map) when it is the map itself, compared by identity. Example: key a with the
                // map itself as its value gives a=(this Map).
                val entry = p0 as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                return (if (key === map) "(this Map)" else key.toString()) + "=" +
                    (if (value !== map) value.toString() else "(this Map)")
            }

            25 -> {
                val projection = p0 as KTypeProjection
                // target is cast only to check its type, and anything other than a TypeReference
                // throws ClassCastException.
                target as TypeReference
                // A null variance marks a star projection, which is printed as *.
                val variance = projection.variance ?: return "*"
                val type = projection.type
                // A TypeReference argument is rendered with asString(true), and any other type
                // uses toString.
                val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                // Example: variance OUT with a type printed as T gives out T, IN gives in T, and
                // INVARIANT gives just T.
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }

            26 -> {
                val range = p0 as IntRange
                // The range is inclusive at both ends. Example: 1..3 on abcde gives bcd. A range
                // that runs past the last index throws.
                return (target as CharSequence).substring(range)
            }

            27 -> {
                // In kind 27, the Throwable is only type-checked. The continuation is resumed with
                // Unit whether or not a cause is given.
                p0 as Throwable?
                (target as Continuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }

            28 -> {
                throw UnsupportedOperationException("FragmentEventHandler invoke kind 28: library code, not in a served package")
                /*
                p0 as Throwable?
                (target as SemaphoreState).release()
                return Unit
                */
            }

            else -> {
                // Every kind not matched above lands here. The descriptor being built takes the
                // annotations of the fallback serializer's descriptor, or an empty list when there
                // is no fallback serializer.
                val builder = p0 as ClassSerialDescriptorBuilder
                builder.annotations = (target as ContextualSerializer<*>).fallbackSerializer?.descriptor?.annotations
                    ?: emptyList()
                return Unit
            }
        }
    }
}
