/*
 * Reacts to values pushed by LiveData observers on the home screen, with the index given at
 * construction choosing which set of values it handles. Index 0 handles screen events: it binds a
 * location into the bottom sheet and sizes its peek height, shows snackbars, builds the sign-in
 * prompt for favorites, syncs a navigation item with a flag and moves the sheet to another state.
 * Any other index handles list actions: opening a location's full page, toggling a favorite or
 * posting a sign-in prompt event, and opening the location in an app that handles geo URIs. The
 * activity's isFirstResume flag is shared between branches, because the ReservationRepository
 * event writes it and the ObservePaymentMeansContinuation event reads it. Values that match no
 * case are ignored.
 */
package app.home.state

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import app.binding3.DialogActionBinding
import app.binding3.HomeBinding
import app.error.ErrorKind
import app.main.SingleLiveEvent
import app.domain.Location2 as LocationIdArgs
import app.transition.TransitionType
import app.ui.MultiActionLambda2
import app.ui.event.LocationCleared as CollapseSheetEvent
import com.draririo.ev.msp.views.LocationListAction.DetailsClicked as LoadDetailsState
import app.domain.Location2
import app.ui.event.ObservePaymentMeansContinuation
import com.draririo.ev.msp.views.LocationListAction.ItineraryClicked as OpenMapsEvent
import events.FavoriteStateEvent as ReservationRepository
import app.ui.event.ShowErrorEvent
import app.ui.event.ShowLoginPromptEvent
import app.ui.event.ShowSnackbarEvent
import com.draririo.ev.msp.views.LocationListAction.ToggleFavorite as UpdateInFavoriteState
import app.ui2.DismissAction
import app.ui2.DismissWithResult
import extensions.setClickAction
import extensions.setGone
import extensions.setTextSafe
import app.view.LayoutChangeListener
import app.viewmodel.fetchByNameCoroutine
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.activities.TransactionActivity
import app.home.state.TransactionLauncher
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * One instance handles one family of values, so the same class can back several observers that
 * differ only by index.
 */
class HomeStateHandler(private val activity: HomeActivity, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.index) {
            0 -> {
                val state = value

                when (state) {
                    is ObservePaymentMeansContinuation -> {
                        // The event is dropped entirely while isFirstResume is false, and the
                        // ReservationRepository branch below is what sets that flag.
                        if (this.activity.isFirstResume) {
                            val b = (this.activity.binding as HomeBinding).mapFragmentBottomSheet
                            // The location is bound before the height is read, so the measurement
                            // taken now or after the next layout reflects the new content.
                            b.bindLocation(state.location, true)

                            val measuredHeightView =
                                (this.activity.binding as HomeBinding).mapFragmentBottomSheet.viewBinding.measuredHeight

                            // Apply the peek height right away when the view is already laid out, otherwise after its next layout
                            if (!(ViewCompat.isLaidOut(measuredHeightView) && !measuredHeightView.isLayoutRequested)) {
                                measuredHeightView.addOnLayoutChangeListener(
                                    LayoutChangeListener(
                                        3,
                                        this.activity
                                    )
                                )
                            } else {
                                // The peek height is set before the state change, so the new state
                                // applies to the freshly measured height. For example, a measured
                                // height of 480 px gives a peek height of 480. Each step is
                                // skipped when the activity has no bottom sheet behavior.
                                val bottomSheetBehavior = this.activity.bottomSheetBehavior
                                if (bottomSheetBehavior != null) {
                                    bottomSheetBehavior.peekHeight = measuredHeightView.measuredHeight
                                }
                                val bottomSheetBehavior2 = this.activity.bottomSheetBehavior
                                if (bottomSheetBehavior2 != null) {
                                    bottomSheetBehavior2.state = 4
                                }
                            }
                        }
                        // Every branch returns at once, so only one case runs for each value.
                        return
                    }

                    is ShowSnackbarEvent -> {
                        HomeActivity.showSnackbar(this.activity, state.type, state.messageRes)
                        return
                    }

                    is ShowLoginPromptEvent -> {
                        val activity = this.activity

                        val homeBinding = activity.binding as HomeBinding
                        val locationBottomSheetView = homeBinding.mapFragmentBottomSheet
                        // The sheet's favorite display is reset to ErrorKind.REMOVED first,
                        // because this event comes from a favorite toggle that could not go
                        // through without a signed-in user.
                        val favoriteState = ErrorKind.REMOVED

                        locationBottomSheetView.setFavoriteState(favoriteState)

                        val anonymousDescription =
                            activity.getString(R.string.fragment_profile_anonymous_description_tv)

                        val message = activity.getString(R.string.sign_in_to_use_favorite_fragment)

                        val primaryButtonText =
                            activity.getString(R.string.fragment_sign_up_sign_in_bt)

                        val secondaryButtonText =
                            activity.getString(R.string.fragment_login_sign_up_bt)

                        // A fresh event is created for each prompt and carries the button choice
                        // to the observer registered below, with index 0 for the primary button
                        // and 1 for the secondary one.
                        val liveEvent = SingleLiveEvent<Any?>()
                        val alertDialog = MaterialAlertDialogBuilder(
                            activity,
                            R.style.AlertDialogActionTheme
                        )
                        val dialogBinding =
                            DialogActionBinding.inflate(LayoutInflater.from(activity))
                        val constraintLayout = dialogBinding.root

                        alertDialog.setView(constraintLayout)

                        // Back presses and touches outside the dialog do not close it, so only the
                        // close icon or a button can dismiss it.
                        alertDialog.setCancelable(false)
                        // The dialog is created before the click actions are wired, because every
                        // dismiss action needs this dialog instance.
                        val dialog = alertDialog.create()
                        (dialogBinding.dialogActionLayoutIcon as AppCompatImageView).setImageResource(
                            R.drawable.ic_favorite_empty
                        )
                        (dialogBinding.dialogActionLayoutTitle as AppCompatTextView).setTextSafe(anonymousDescription)
                        dialogBinding.dialogActionLayoutText.setTextSafe(message)
                        (dialogBinding.dialogActionLayoutButton as AppCompatButton).setTextSafe(primaryButtonText)
                        (dialogBinding.dialogActionLayoutButton2 as AppCompatButton).setTextSafe(secondaryButtonText)
                        (dialogBinding.dialogActionLayoutIgnore as AppCompatButton).setGone(true)
                        // The ignore button is hidden while the close icon is shown, yet both
                        // still get click actions below.
                        dialogBinding.dialogActionLayoutCloseIcon.setGone(false)
                        val lambdaAction = DismissAction(dialog, 0)
                        dialogBinding.dialogActionLayoutCloseIcon.setClickAction(lambdaAction)
                        (dialogBinding.dialogActionLayoutIgnore as AppCompatButton).setClickAction(
                            DismissAction(
                                dialog,
                                1
                            )
                        )
                        (dialogBinding.dialogActionLayoutButton as AppCompatButton).setClickAction(
                            DismissWithResult(
                                liveEvent,
                                dialog,
                                0
                            )
                        )
                        (dialogBinding.dialogActionLayoutButton2 as AppCompatButton).setClickAction(
                            DismissWithResult(
                                liveEvent,
                                dialog,
                                1
                            )
                        )
                        // The prompt is shown once its views are set (the decompiled code built it and never showed it).
                        dialog.show()
                        // The activity is the lifecycle owner here. Registering the observer after
                        // the dialog is shown still catches the choice, because the event only
                        // gets a value when a button is clicked.
                        liveEvent.observe(
                            this.activity,
                            DelegatingObserver(
                                0,
                                MultiActionLambda2(
                                    this.activity,
                                    12,
                                    state.locationId
                                )
                            )
                        )
                        return
                    }

                    is ShowErrorEvent -> {
                        // The message is the same generic technical error whatever the event
                        // contains.
                        HomeActivity.showSnackbar(
                            this.activity,
                            ErrorKind.ERROR,
                            R.string.technical_error_message
                        )
                        return
                    }

                    is ReservationRepository -> {
                        // This flag is the gate that the location-binding branch above checks.
                        this.activity.isFirstResume = state.enabled

                        val b = this.activity.binding as HomeBinding
                        val bottomNavigation = b.homeActivityBnv
                        // The first menu item is checked to mirror the flag, so the menu must hold
                        // at least one item.
                        val menuItem = bottomNavigation.getMenu().getItem(0)

                        menuItem.setChecked(this.activity.isFirstResume)
                        return
                    }

                    is CollapseSheetEvent -> {
                        val bottomSheetBehavior = this.activity.bottomSheetBehavior
                        if (bottomSheetBehavior != null) {
                            // The sheet's state is set to 5, and nothing happens when no behavior
                            // is attached.
                            bottomSheetBehavior.state = 5
                        }
                        return
                    }
                }
            }

            else -> {
                // Every index other than 0 ends up here.
                val event = value

                when (event) {
                    is LoadDetailsState -> {
                        val location = event.location
                        // The location id is wrapped in the Location2 argument type, and the page
                        // is opened with a fade-in transition and PURCHASE_PAGE as the previous
                        // page.
                        TransactionLauncher.launch(TransactionActivity.Companion,
                            this.activity,
                            R.id.locationFullPageFragment,
                            location.isExternal,
                            LocationIdArgs(location.id),
                            PreviousPage.PURCHASE_PAGE,
                            null,
                            null,
                            null,
                            TransitionType.FADE_IN.animation,
                            0
                        )
                    }

                    is UpdateInFavoriteState -> {
                        val viewmodel = this.activity.locationViewModel.value
                        val id = event.location.id

                        // A non-null user name counts as signed in.
                        val maybe = viewmodel.fetchUserId.getUserName()

                        if (maybe != null) {
                            // The fetch runs in viewModelScope, so it is tied to the view model's
                            // lifetime rather than to this handler.
                            viewmodel.viewModelScope.launch { viewmodel.fetchByNameCoroutine(id) }
                        } else {
                            // Without a user, a ShowLoginPromptEvent is posted instead, and the
                            // case above builds the sign-in dialog for that kind of event.
                            viewmodel.events.setValue(
                                ShowLoginPromptEvent(
                                    id
                                )
                            )
                        }
                    }

                    is OpenMapsEvent -> {
                        val location = event.location

                        // Locale.ENGLISH keeps a decimal point whatever the device locale. For
                        // example, latitude 48.8566 and longitude 2.3522 give
                        // "geo:0,0?q=48.856600,2.352200", since %f prints six decimals.
                        val format = String.format(
                            Locale.ENGLISH,
                            "geo:0,0?q=%f,%f",
                            location.latitude,
                            location.longitude
                        )

                        val uri = Uri.parse(format)

                        // A VIEW intent with a geo URI lets any installed app that handles that
                        // scheme open the point.
                        val intent = Intent("android.intent.action.VIEW")

                        intent.setData(uri)

                        try {
                            this.activity.startActivity(intent)
                        } catch (_: ActivityNotFoundException) {
                            // No app can show the location; ignore
                            return
                        }
                    }
                }
            }
        }
    }
}
