package app.ui

// held with its kind until the class is in the build: import app.ui.adapters.AccountTypeAdapter
import app.ui.adapters.ChargeTransactionAdapter
import app.ui.adapters.CountryListAdapter
import app.ui.adapters.FavoriteMenuAdapter
import app.ui.adapters.FavoritesAdapter as LocationsAdapter
import app.ui.adapters.OfferSelectionAdapter
import app.ui.adapters.OrdersAdapter
import app.ui.adapters.PredictionsAdapter
// held with its kind until the class is in the build: import adapters.ProductsAdapter
import app.ui.adapters.RecentPredictionsAdapter
import app.ui.adapters.SubscriptionRowAdapter
import app.ui.adapters.TermsAcceptanceAdapter
// held with its kind until the class is in the build: import app.ui.adapters.TermsAdapter
// held with its kind until the class is in the build: import adapters.TermsListAdapter
// held with its kind until the class is in the build: import analytics.OfferEvent
// held with its kind until the class is in the build: import analytics.TrackingScreen
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
// held with its kind until the class is in the build: import c2.e1_2
// held with its kind until the class is in the build: import c2.v1_2
import com.draririo.ev.msp.domain.models.ChargeTransaction
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.Predictions
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.product.Product
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.fragments.FavoriteMenuBottomSheet
import com.draririo.ev.msp.fragments.OfferSelectionFragment
import com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment
import com.draririo.ev.msp.fragments.map.MapFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountSubscriptionsFragment
import com.draririo.ev.msp.fragments.settings.InformationLegalFragment
import com.draririo.ev.msp.slms.R
import app.models.UserContractOffer as UserContractItem
import databinding.ChargeMonitoringBinding as FragmentChargeMonitoringBinding
import dialogs.DialogHelper
// held with its kind until the class is in the build: import events.AccountTypeChosen
import events.ResetSearch as ClearSearch
import events.ShowSearchIcon as CollapseSearch
// held with its kind until the class is in the build: import events.DefaultAccountTypeChosen
import events.LoadingStateChanged
import events.OfferSelected
import app.ui.event.ShowValidationDialogAction as OrderClicked
import app.ui.event.events
// held with its kind until the class is in the build: import events.ProductInfoRequested
import events.SetSearchText as SearchTextChanged
// held with its kind until the class is in the build: import events.TermClicked
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
// (ObserverAdapter, OfferItem, FragmentActionLambda: typealiases in OfferSelectionCalls.kt)
import app.domain.CountryCallingCode
import app.binding2.SearchFragment as CountryPickerDialog
// held with its kind until the class is in the build: import uimodels.AccountTypeItem
import app.charging.uimodel.FavoriteMenuItem as FavoriteAction
import app.charging.uimodel.FavoriteActionAssociated as FavoriteActionRequest
// held with its kind until the class is in the build: import uimodels.OfferItem
import app.charging.uimodel.OrderUiModel as OrderItem
// held with its kind until the class is in the build: import viewmodels.InformationLegalViewModel
// held with its kind until the class is in the build: import viewmodels.LoadTermDocument

/**
 * Multi-action lambda: the kind selects which action runs against the captured payload and target.
 */
class MultiActionLambda(
    val payload: Any?,
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    /**
     * Secondary constructor for the node walk: the config holder goes into payload and the layout
     * node into target, with kind fixed at 5.
     */
    // library code (Compose node walk), not in a served package:
    // constructor(layoutNode: androidx.compose.ui.node.a_2, configRef: Ref.ObjectRef<Any?>) :
    //     this(configRef, 5, layoutNode)

    /**
     * Only kinds 1, 10 and 25 produce a value here; every other kind runs its side effect in
     * invokeUnit and returns Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                throw UnsupportedOperationException("MultiActionLambda invoke kind 1: library code, not in a served package")
                /*
                // A rect passed in as payload wins; it is computed from the target's coordinates
                // only when payload is null.
                var rect = payload as r1.g_2?
                if (rect == null) {
                    var coordinates = (target as t0.e_2).Q
                    // Coordinates that are missing or fail the i() check are dropped, so the
                    // result stays null instead of a rect built from stale coordinates.
                    if (coordinates == null || !coordinates.i()) {
                        coordinates = null
                    }
                    if (coordinates != null) {
                        val size = ub.a_2.t(coordinates.k())
                        // The rect is anchored at r1.e_2.b and takes its size from the
                        // coordinates.
                        rect = a0.c_2.a(r1.e_2.b, size)
                    }
                }
                rect
                */
            }
            10 -> {
                throw UnsupportedOperationException("MultiActionLambda invoke kind 10: library code, not in a served package")
                /*
                // Adds the target to the holder's list and returns the same holder, so calls can
                // be chained.
                val holder = payload as ri.b_2
                val value = target as androidx.lifecycle.h1_2
                holder.a.add(value)
                holder
                */
            }
            25 -> throw UnsupportedOperationException("MultiActionLambda invoke kind 25: library code, not in a served package")
            /*
            25 -> bd.c_2.g(
                payload as String,
                fh.n_2.d,
                arrayOf<SerialDescriptor>(),
                kotlinx.serialization.c_2(2, target as hh.s0_2),
            )
            */
            else -> {
                // Fallthrough for side-effect kinds; kinds not handled in invokeUnit land in its
                // else branch.
                invokeUnit()
                Unit
            }
        }
    }

    fun invokeUnit() {
        when (kind) {
            // Stores the value computed for the drawer node in the shared ref, so the caller can
            // read it after the observed call returns.
            0 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 0: library code, not in a served package")
                /*
                (payload as Ref.ObjectRef<Any?>).element = c2.g_2.o(target as ContentDrawerNode, a2.p_2.a)
                */
            }
            2 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 2: library code, not in a served package")
                /*
                // The cast fails fast on a wrong payload type; a correct payload then always
                // throws NullPointerException.
                payload as p1.b_2
                throw NullPointerException()
                */
            }
            3 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 3: library code, not in a served package")
                /*
                (payload as Ref.ObjectRef<Any?>).element = (target as q1.o_2).T()
                */
            }
            5 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 5: library code, not in a served package")
                /*
                val nodes = (target as androidx.compose.ui.node.a_2).X
                val configRef = payload as Ref.ObjectRef<Any?>
                // Walk the node chain, delegated nodes included, visiting nodes whose kind set has bit 8
                if (nodes.e.z and 8 != 0) {
                    var node: n1.o_2? = nodes.d
                    while (node != null) {
                        if (node.y and 8 != 0) {
                            var current: n1.o_2? = node
                            // Created lazily, since the common case is at most one matching child
                            // and that is followed directly without a stack.
                            var stack: c1.h_2? = null
                            while (current != null) {
                                if (current is v1_2) {
                                    // k() starts a fresh config, which replaces whatever the ref
                                    // held before, and marks it with y.
                                    if (current.k()) {
                                        val config = g2.i_2()
                                        configRef.element = config
                                        config.y = true
                                    }
                                    // D() sets x on the config currently in the ref, so a config
                                    // must already exist by the time a D() node is reached.
                                    if (current.D()) {
                                        (configRef.element as g2.i_2).x = true
                                    }
                                    current.E(configRef.element as g2.i_2)
                                } else if (current.y and 8 != 0 && current is c2.o_2) {
                                    var child: n1.o_2? = current.Q
                                    var matches = 0
                                    while (child != null) {
                                        if (child.y and 8 != 0) {
                                            // The first matching child becomes the next node to
                                            // visit; from the second match on, both the pending
                                            // node and each new child are pushed.
                                            if (++matches == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = c1.h_2()
                                                    // The stack starts with room for 16 entries and is
                                                    // empty.
                                                    stack.w = arrayOfNulls<n1.o_2>(16)
                                                    stack.y = 0
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.H
                                    }
                                    if (matches == 1) {
                                        // With exactly one match the loop continues straight into
                                        // that child without touching the stack.
                                        continue
                                    }
                                }
                                // Pops the next deferred node; an empty or absent stack ends the
                                // inner walk for this chain entry.
                                current = c2.g_2.e(stack)
                            }
                        }
                        node = node.G
                    }
                }
                */
            }
            6 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 6: library code, not in a served package")
                /*
                val delegate = payload as c2.m0_2
                val layoutDelegate = delegate.V
                // Counter i is reset before children are re-placed.
                layoutDelegate.i = 0
                val children = layoutDelegate.a.o()
                val childCount = children.y
                if (childCount > 0) {
                    val content = children.w
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).Y.o!!
                        child.I = child.J
                        child.J = Int.MAX_VALUE
                        // State 2 is moved to 3 for the pass.
                        if (child.K == 2) {
                            child.K = 3
                        }
                    } while (++index < childCount)
                }
                delegate.y(c2.f_2.y)
                (target as c2.r0_2).Q().a()
                val updatedChildren = delegate.V.a.o()
                val updatedCount = updatedChildren.y
                if (updatedCount > 0) {
                    val content = updatedChildren.w
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).Y.o!!
                        val previousOrder = child.I
                        val order = child.J
                        // A child that had an order before but was not placed this pass (J still
                        // Int.MAX_VALUE) gets L() called on it.
                        if (previousOrder != order && order == Int.MAX_VALUE) {
                            child.L()
                        }
                    } while (++index < updatedCount)
                }
                delegate.y(c2.f_2.z)
                */
            }
            7 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 7: library code, not in a served package")
                /*
                val delegate = payload as c2.o0_2
                val layoutDelegate = delegate.W
                // Same two-phase scheme as kind 6, on the n delegate with counter j and state
                // field M.
                layoutDelegate.j = 0
                val children = layoutDelegate.a.o()
                val childCount = children.y
                if (childCount > 0) {
                    val content = children.w
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).Y.n
                        child.I = child.J
                        child.J = Int.MAX_VALUE
                        if (child.M == 2) {
                            child.M = 3
                        }
                    } while (++index < childCount)
                }
                delegate.y(c2.f_2.H)
                (target as androidx.compose.ui.node.a_2).X.b.Q().a()
                val parent = delegate.W.a
                val updatedChildren = parent.o()
                val updatedCount = updatedChildren.y
                if (updatedCount > 0) {
                    val content = updatedChildren.w
                    var index = 0
                    do {
                        val child = content[index] as androidx.compose.ui.node.a_2
                        // When a child's placement order changed, the parent runs y() and q(); a
                        // child no longer placed also gets L().
                        if (child.Y.n.I != child.m()) {
                            parent.y()
                            parent.q()
                            if (child.m() == Int.MAX_VALUE) {
                                child.Y.n.L()
                            }
                        }
                    } while (++index < updatedCount)
                }
                delegate.y(c2.f_2.I)
                */
            }
            8 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 8: library code, not in a served package")
                /*
                val owner = payload as e1_2
                val modifier = target as s1.m_2
                // Passes the modifier to the owner through b0.
                owner.b0(modifier)
                */
            }
            9 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 9: library code, not in a served package")
                /*
                payload as d2.n2_2
                */
            }
            11 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 11: its classes are not in the build yet")
                /*
                val callback = (payload as AccountTypeAdapter).callback
                if (callback != null) {
                    val accountType: AccountType = (target as AccountTypeItem).accountType
                    val viewModel = callback.fragment.viewModel
                    val ordinal = accountType.ordinal
                    val liveEvent = viewModel.events
                    // Ordinal 0 sends the default event, ordinals 1 and 7 send the chosen type,
                    // and every other type is ignored.
                    if (ordinal != 0) {
                        if (ordinal == 1 || ordinal == 7) {
                            liveEvent.h(AccountTypeChosen(accountType))
                        }
                    } else {
                        liveEvent.h(DefaultAccountTypeChosen)
                    }
                }
                */
            }
            12 -> {
                val listener = (payload as ChargeTransactionAdapter).listener
                val trackingCode = (target as ChargeTransaction).orderId
                val fragment = listener as ChargeMonitoringFragment
                val context: Context? = fragment.context
                // Without a context or clipboard service the copy is skipped, but the confirmation
                // snackbar is still shown.
                val manager = (if (context != null) context.getSystemService("clipboard") else null) as ClipboardManager?
                val data = ClipData.newPlainText("label", trackingCode)
                if (manager != null) {
                    manager.setPrimaryClip(data)
                }
                val snackbarContext = fragment.requireContext()
                val refreshButton: AppCompatButton =
                    (fragment.getViewBinding() as FragmentChargeMonitoringBinding).fragmentChargeMonitoringRefreshButton
                val refreshBottom: View =
                    (fragment.getViewBinding() as FragmentChargeMonitoringBinding).fragmentChargeMonitoringRefreshBottom
                // The project's snackbar helper (not in the first commit): the confirmation above the refresh button.
                com.google.android.material.snackbar.Snackbar.make(refreshButton, snackbarContext.getString(R.string.tracking_code_copied),
                    com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).setAnchorView(refreshBottom).show()
            }
            13 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 13: its classes are not in the build yet")
                /*
                val product = payload as Product?
                if (product != null) {
                    val infoUrl = product.infoUrl
                    if (infoUrl != null) {
                        (target as ProductsAdapter).events.h(ProductInfoRequested(infoUrl))
                    }
                }
                */
            }
            14 -> {
                val listener = (payload as CountryListAdapter).cellClickListener
                val countryCallingCode = target as CountryCallingCode
                val dialog: androidx.fragment.app.DialogFragment = listener as CountryPickerDialog
                // Sends the selected code back as a fragment result under the phone-number key,
                // then dismisses the dialog.
                dialog.parentFragmentManager.setFragmentResult("ARG_NUMBER_PHONE_KEY", androidx.core.os.bundleOf(Pair("selectedCountry", countryCallingCode)))
                dialog.dismiss()
            }
            15 -> {
                val listener = (payload as FavoriteMenuAdapter).listener
                val favoriteAction = target as FavoriteAction
                val sheet = listener as FavoriteMenuBottomSheet
                // Navigates back first; the result is published afterwards with a null request
                // when the sheet has no location id.
                androidx.navigation.fragment.NavHostFragment.findNavController(sheet).navigateUp()
                val locationId = sheet.idLocation
                val request = if (locationId != null) FavoriteActionRequest(favoriteAction, locationId) else null
                sheet.parentFragmentManager.setFragmentResult("ARG_FAVORITE_KEY", androidx.core.os.bundleOf(Pair("ARG_FAVORITE_ACTION", request)))
            }
            16 -> {
                val listener = (payload as TermsAcceptanceAdapter).listener
                val acceptance = target as TermsAcceptance
                val fragment = listener as InformationLegalFragment
                val url = acceptance.documentUrl
                // The document is loaded through the view model only when there is no URL or
                // opening it fails, and only when both id and version are present.
                if (url == null || !fragment.openUrl(url)) {
                    throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 16: the PDF load (InformationLegalViewModel, LoadTermDocument) exists nowhere")
                    /*
                    val viewModel = fragment.viewModelLazy.value as InformationLegalViewModel
                    val title = acceptance.title
                    val id = acceptance.id
                    if (id != null) {
                        val version = acceptance.version
                        if (version != null) {
                            // The loading state is raised before the load is launched so the UI
                            // shows progress right away.
                            viewModel.events.h(LoadingStateChanged(true))
                            m7.s_2.w(
                                jd.w_2.f(viewModel),
                                null,
                                0,
                                LoadTermDocument(viewModel, id, version, title, null),
                                3,
                            )
                        }
                    }
                    */
                }
            }
            17 -> {
                // The legal documents' rows (DocumentsAdapter) use this kind too: the row asks its screen to open the
                // document (ProfileLegalDocumentsHandler mode 1). Written from the handler; the TermsAdapter body below stays held.
                if (payload is app.ui.adapters.DocumentsAdapter) {
                    payload.termsLiveData.setValue(app.ui.event.AcceptTermsAction(target as TermsAcceptance))
                    return
                }
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 17: its classes are not in the build yet")
                /*
                val liveEvent = (payload as TermsAdapter).events
                val acceptance = target as TermsAcceptance
                liveEvent.h(TermClicked(acceptance))
                */
            }
            18 -> {
                val callback = (payload as OfferSelectionAdapter).callback
                if (callback != null) {
                    val offer = target as OfferItem
                    val requiresConfirmation = offer.requiresConfirmation
                    val fragment: OfferSelectionFragment = callback.fragment
                    // Offers that need confirmation go through a dialog and are applied only when
                    // it is confirmed; the rest are selected and tracked immediately.
                    if (requiresConfirmation) {
                        val dialogResult = DialogHelper.showConfirmation(
                            fragment,
                            fragment.requireContext().getString(R.string.dialog_offers_validation_title),
                            fragment.requireContext().getString(R.string.dialog_offers_validation_description),
                            fragment.requireContext().getString(R.string.fragment_sign_up_submit_bt),
                            fragment.requireContext().getString(R.string.cancel_btn),
                            R.drawable.ic_redirection,
                            false,
                            96,
                        )
                        val owner = fragment.viewLifecycleOwner
                        val confirmAction = FragmentActionLambda(fragment, 15, offer)
                        dialogResult.observe(owner, ObserverAdapter(26, confirmAction))
                    } else {
                        val viewModel = fragment.viewModel
                        val product: ServiceProduct = offer.product
                        val selected = OfferSelected(product)
                        viewModel.events.setValue(selected)
                        /* held: no tracker of the first commit takes an offer event (NavigationTracker tracks navigation only)
                        val productId = product.id
                        val event = OfferEvent(productId)
                        val screen = TrackingScreen.SIGN_UP
                        viewModel.tracker.track(event, screen)
                        */
                    }
                }
                
            }
            19 -> {
                val liveEvent = (payload as OrdersAdapter).events
                val order = target as OrderItem
                liveEvent.setValue(OrderClicked(order))
            }
            20 -> {
                val listener = (payload as LocationsAdapter).cellClickListener
                val location = target as Location
                val fragment = listener as MapFragment
                // Selects the location, then closes search and sends both collapse and clear, and
                // finally resets the searching flag.
                fragment.presenter.selectLocation(location.id, false)
                fragment.showSearchInput()
                val viewModel = fragment.presenter
                val collapse = CollapseSearch
                val liveEvent = viewModel.events
                liveEvent.setValue(collapse)
                liveEvent.setValue(ClearSearch)
                viewModel.collectingPredictions = false
            }
            21 -> {
                val listener = (payload as RecentPredictionsAdapter).cellClickListener
                val predictions = target as Predictions
                val fragment = listener as MapFragment
                fragment.presenter.saveSearch(
                    predictions.placeId,
                    predictions.mainText,
                    predictions.secondaryText,
                    predictions.lat,
                    predictions.lng,
                    predictions.bbox,
                    predictions.searchType,
                )
                // Hides the predictions list before the input text is replaced with the chosen
                // description.
                fragment.updateSearchResults(emptyList())
                fragment.showSearchInput()
                fragment.binding.searchEditText.setText(predictions.mainText)
            }
            22 -> {
                val listener = (payload as PredictionsAdapter).cellClickListener
                val predictions = target as Predictions
                val fragment = listener as MapFragment
                val viewModel = fragment.presenter
                // The search text is always updated, but a prediction without a place id is not
                // selected.
                viewModel.collectingPredictions = false
                val description = predictions.mainText
                val searchText = SearchTextChanged(description)
                viewModel.events.setValue(searchText)
                val placeId = predictions.placeId
                if (placeId != null) {
                    viewModel.saveSearch(
                        placeId,
                        predictions.mainText,
                        predictions.secondaryText,
                        predictions.lat,
                        predictions.lng,
                        predictions.bbox,
                        predictions.searchType,
                    )
                }
            }
            23 -> {
                val listener = (payload as SubscriptionRowAdapter).listener
                val item = target as UserContractItem
                val fragment = listener as ProfileAccountSubscriptionsFragment
                val subscriptionId = item.subscriptionId
                // Navigation needs a subscription id; rows without one do nothing.
                if (subscriptionId != null) {
                    val bundle = Bundle()
                    bundle.putString("ProfileBadgeSubscriptionIdArg", subscriptionId)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.activationBadgeFragment, bundle, null)
                }
            }
            24 -> {
                (payload as app.ui.adapters.TermsAdapter).checkboxClickListener.onTermsAccepted(target as TermsAcceptance)
            }
            26 -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind 26: library code, not in a served package")
                /*
                val call = payload as ki.c_2
                val list = target as List<*>
                // Forwards the list together with call.b to call.a.
                call.a.a(list, call.b)
                */
            }
            else -> {
                throw UnsupportedOperationException("MultiActionLambda invokeUnit kind else: library code, not in a served package")
                /*
                val factory = payload as oi.d_2
                // Builds the value once and caches it in b; later calls reuse it.
                if (factory.b == null) {
                    factory.b = factory.a(target as x8.e_2)
                }
                */
            }
        }
    }
}
