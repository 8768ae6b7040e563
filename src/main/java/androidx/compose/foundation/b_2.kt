/*
 * Adapts one Function1 to many callbacks: each instance carries an integer kind and a target, and
 * invoke uses the kind to choose which handler runs and what type the target is cast to. Kind 20
 * configures a Koin application for the TotalApplication target. It binds the target as Context
 * and Application, loads optional properties from assets, then loads the data, domain, network,
 * app and view-model modules. The other handled kinds take a UI event and turn it into work on a
 * specific activity, fragment or dialog: navigation, loading state, messages or adapter updates. A
 * target whose runtime type does not match its kind fails at the cast, and kinds 0 to 19, 23 and
 * any other unlisted kind throw UnsupportedOperationException.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package androidx.compose.foundation

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.AppModule
import app.home.state.DialogClickHandler as DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draririo.ev.msp.TotalApplication
import com.draririo.ev.msp.activities.NotificationActivity
import com.draririo.ev.msp.activities.SplashActivity
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.slms.R
import data.DataModule
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.binds
import org.koin.dsl.module
import domain.DomainModule
import com.draririo.ev.msp.activities.HomeActivity
import app.ui.event.GoToPlayStore as OpenUrl
import app.ui.event.NavigateHome2 as OpenHome
import app.ui.event.NavigationEventNone as OpenWelcome
import app.ui.event.ClearFormState as RequestPermissions
import app.ui.event.ResetFormState as ShowUpdatePopup
import app.ui.event.TertiaryEvent as SplashEvent
import java.util.Properties
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.launch
import screens.NotificationLoadBlock
import app.ui.event.SealedUiEvent as NotificationUiEvent
import app.ui.event.ClickEventPrimary as RefreshNotifications
import network.NetworkModule
import app.ui.event.LoadingEvent4 as DeletionLoading
import app.ui.event.LoadingEvent2.Companion as AccountDeleted
import app.ui.event.ErrorEvent as DeletionFailed
import app.charging.uimodel.ConfirmationTypeFailure as AccountDeletion
import com.draririo.ev.msp.fragments.BadgeSelectionFragment
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.domain.models.account.UserContract
import app.charging.uimodel.PurchaseData
import app.charging.uimodel.ReservationAccepted
import app.ui.event.DisplayUserContract
import app.ui.event.ErrorMessageEvent
import app.ui.event.ProgressEvent
import events.LoadingEvent as BadgeLoading
import events.OpenPaymentConfirmation
import events.ReservationConfirmed
import events.ReservationFailed
import app.main.ConfirmationMapper
import app.ui2.BaseFragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.draririo.ev.msp.fragments.DeletionPageFragment
import app.ui.event.ChangeEvent as CheckEmailEvent
import app.ui.event.DisplayLoadingFlag as CheckEmailLoading
import app.ui.event.UserReceived as UserLoaded
import app.ui.event.ChangeEventDone as InvalidCode
import app.ui.event.AccountActivated as EmailVerified
import app.ui.event.RequestSucceeded as CodeResent
import app.ui.event.ChangeEventNone as BackToWelcome
import app.ui.event.DisplayHandlingErrorMessage as CheckEmailErrorMessage
import app.binding3.FragmentCheckEmailBinding
import androidx.navigation.NavController
import app.ui.event.LoadingState as PendingAccessLoading
import app.ui.event.NavigateHome as OpenWelcomeScreen
import app.ui.event.Initialize as ClosePendingAccess
import app.ui.event.RequiredTermUnticked as ItemSelected
import app.ui.event.AcceptanceToggled as ItemDeselected
import app.ui.event.ErrorState as PendingAccessErrorMessage
import app.ui.event.PendingTermsLoaded as ItemsLoaded
import app.ui.event.CreateFile as PendingAccessDocument
import app.ui.event.OpenPdf as PendingAccessOpenPdf
import com.draririo.ev.msp.fragments.AccountPendingAccessFragment
import com.draririo.ev.msp.fragments.CheckEmailFragment
import app.lookup.ViewModelModule
import app.binding2.SearchFragment as CountryPickerDialog
import app.binding3.DialogCountryPickerBinding
import app.ui.event.CountriesLoaded
import app.ui.event.CountryLoadingChanged
import app.ui.event.CountryPickerEvent
import androidx.core.view.isVisible
/**
 * kind is fixed at construction and decides the handler for every call; target is kept untyped, so
 * its expected type is only enforced by the cast inside that kind's branch.
 */
public class b_2(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

	public override fun invoke(p1: Any?): Any? {
		val kind = this.kind
		val target2 = this.target
		// Every handled branch returns Unit, except kind 26, which returns whatever
		// handleAddressAutoCompletionEvent returns.
		when (kind) {
			// Compose foundation and ui library code (border, clickable tap, pointer drag, text layouts, snapshot observer, pointer icon, alignment lines, focus, semantics role, typeface).
			in 0..19 -> throw UnsupportedOperationException()
			20 -> {
				// Kind 20 runs as a KoinApplication configuration block: p1 is the application
				// being built, and target is the Android application whose instance becomes the
				// Context.
				val setup = p1 as KoinApplication
				val application = target2 as TotalApplication
				val container = setup.koin
				val logger = container.logger
				if (logger.isAt(Level.INFO)) {
					logger.info("[init] declare Android Context")
				}
				// The single definition serves Context lookups and, through binds, Application
				// lookups too, both resolving to the same TotalApplication instance.
				val contextModule = module { single<Context> { application } binds arrayOf(Application::class) }
				// Loaded with overrides allowed, so an already registered Context definition is
				// replaced rather than rejected; this has to come before the rootScope lookup
				// below, which resolves Context from it.
				container.loadModules(listOf(contextModule), true)
				val properties = Properties()
				// The Context is resolved from the root scope, so it is the instance supplied by
				// the definition loaded just above.
				val context = container.scopeRegistry.rootScope.get<Context>(Context::class, null, null)
				try {
					val assets = context.assets
					val names = if (assets != null) assets.list("") else null
					// A null asset listing or no koin.properties entry only logs at INFO. An
					// exception while listing is caught by the outer catch and logged as an error.
					// In every case startup goes on to the module load.
					if (names == null || !names.contains("koin.properties")) {
						if (logger.isAt(Level.INFO)) {
							logger.info("[Android-Properties] no assets/koin.properties file to load")
						}
					} else {
						try {
							context.assets.open("koin.properties").use { stream ->
								properties.load(stream)
							}
							// Keys are turned to strings and values kept as loaded, so each
							// properties entry becomes one Koin property; a key repeated in the
							// file keeps the last value Properties.load read.
							container.propertyRegistry.saveProperties(properties.entries.associate { it.key.toString() to it.value })
							if (logger.isAt(Level.INFO)) {
								logger.info("[Android-Properties] loaded " + Unit + " properties from assets/koin.properties")
							}
						} catch (e: Exception) {
							logger.log(Level.ERROR, "[Android-Properties] error for binding properties : " + e)
						}
					}
				} catch (e: Exception) {
					logger.log(Level.ERROR, "[Android-Properties] error while loading properties from assets/koin.properties : " + e)
				}
				// These five modules are loaded after the Context module, so that definition is
				// already in the container when they are added.
				val modules = listOf(
					DataModule.module,
					DomainModule.module,
					NetworkModule.module,
					AppModule.module,
					ViewModelModule.module
				)
				// Timing runs only when INFO is enabled, so the instance-registry count and
				// elapsed milliseconds are logged only then; both branches load the same module
				// list.
				if (logger.isAt(Level.INFO)) {
					val duration = measureTimeMillis { setup.modules(modules) }
					logger.info("loaded " + (container.instanceRegistry.instances as Map<*, *>).size + " definitions - " + duration + " ms")
				} else {
					setup.modules(modules)
				}
				return Unit
			}
			21 -> {
				// p1 must be a NotificationUiEvent or the cast throws; any event other than
				// RefreshNotifications is ignored.
				if ((p1 as NotificationUiEvent) is RefreshNotifications) {
					val activity = target2 as NotificationActivity
					// The reload runs as a NotificationLoadBlock inside the activity's launch, so
					// this call returns before loading finishes.
					activity.launch { NotificationLoadBlock(activity).run() }
				}
				return Unit
			}
			22 -> {
				// p1 must be a SplashEvent; each branch casts target to SplashActivity only when
				// its own event arrives.
				when (val event = p1 as SplashEvent) {
					is ShowUpdatePopup -> {
						val splashActivity = target2 as SplashActivity
						val builder = MaterialAlertDialogBuilder(splashActivity, R.style.AlertErrorDialogTheme)
						builder.setTitle(R.string.title_app_update_popup)
						builder.setMessage(R.string.description_app_update_popup)
						// The positive button is handled by DialogClickListener with kind 0 and
						// the splash activity; with setCancelable(false), back presses and outside
						// taps do not dismiss the popup.
						builder.setPositiveButton(R.string.title_btn__app_update_popup, DialogClickListener(0, splashActivity))
						builder.setCancelable(false)
						builder.create().show()
					}
					is RequestPermissions -> {
						val splashActivity = target2 as SplashActivity
						// The notification permission is added only from Android 13 on and only
						// while notifications are disabled; otherwise just fine location is
						// checked.
						val permissions: List<String> =
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(splashActivity).areNotificationsEnabled()) {
								listOf("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION")
							} else {
								listOf("android.permission.ACCESS_FINE_LOCATION")
							}
						splashActivity.binding2.value
						// any denied permission gives a negative status
						val statusSum = permissions.map { ContextCompat.checkSelfPermission(splashActivity, it) }.sum()
						// A granted permission returns 0 and a denied one -1, so with two
						// permissions and only location denied the sum is 0 + -1 = -1 and the
						// request is made; only an all-granted list sums to 0.
						if (statusSum != 0) {
							// The result comes back to the activity's permission callback under
							// request code 123, with the same permission array.
							ActivityCompat.requestPermissions(splashActivity, permissions.toTypedArray(), 123)
						} else {
							// With everything already granted, no prompt is shown and the view
							// model's checkRedirection is called at once.
							splashActivity.getViewModel().checkRedirection()
						}
					}
					is OpenWelcome -> {
						val splashActivity = target2 as SplashActivity
						WelcomeActivity.start(splashActivity)
					}
					is OpenHome -> HomeActivity.Companion.openHome(target2 as SplashActivity)
					is OpenUrl -> {
						val splashActivity = target2 as SplashActivity
						val uri = Uri.parse(event.url)
						val intent = Intent(Intent.ACTION_VIEW, uri)
						// NEW_TASK lets the view intent start from this context as its own task;
						// if no installed app handles the URI, the exception is caught and nothing
						// else happens.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						try {
							splashActivity.startActivity(intent)
						} catch (_: ActivityNotFoundException) {
							// no app can open the link
						}
					}
				}
				return Unit
			}
			25 -> {
				// p1 is not cast here, so an event of any other type falls through every branch
				// and is ignored.
				when (val event = p1) {
					is PendingAccessLoading -> BaseFragment.setLoadingState(target2 as AccountPendingAccessFragment, event.isLoading)
					is OpenWelcomeScreen -> {
						val fragment = target2 as AccountPendingAccessFragment
						WelcomeActivity.start(fragment.requireContext())
					}
					is ClosePendingAccess -> {
						val fragment = target2 as AccountPendingAccessFragment
						// allowBack is set true before the back press is dispatched, so the press
						// is made with the flag already set.
						fragment.allowBack = true
						fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
					}
					is ItemSelected -> {
						val fragment = target2 as AccountPendingAccessFragment
						// The row at event.position is refreshed with payload true; ItemDeselected
						// below passes false for the same refresh.
						fragment.termsAdapter?.notifyItemChanged(event.position, true)
					}
					is PendingAccessErrorMessage -> (target2 as AccountPendingAccessFragment).showMessage(event.messageId ?: R.string.technical_error_message)
					is ItemDeselected -> {
						val fragment = target2 as AccountPendingAccessFragment
						fragment.termsAdapter?.notifyItemChanged(event.position, false)
					}
					is ItemsLoaded -> {
						val fragment = target2 as AccountPendingAccessFragment
						// Loading is cleared only after the terms are handed to the adapter; if
						// termsAdapter is null, the terms are dropped but loading still stops.
						fragment.termsAdapter?.setTerms(event.terms)
						BaseFragment.setLoadingState(fragment, false)
					}
					// (no first-commit branch: the term's document, to be saved where the user picks, then opened)
					is PendingAccessDocument -> {
						// After this cast target2 is smart-cast to AccountPendingAccessFragment,
						// so createDocument needs no cast; an event without a filename falls back
						// to terms.pdf.
						BaseFragment.setLoadingState(target2 as AccountPendingAccessFragment, false)
						target2.createDocument(event.filename ?: "terms.pdf")
					}
					is PendingAccessOpenPdf -> (target2 as AccountPendingAccessFragment).openPdf(event.pdfUri)
				}
				return Unit
			}
			// Kinds 24 to 29 are the event handlers of app/binding2/SearchFragment (24), AccountPendingAccessFragment (25, above),
			// app/ui3/AddressAutoCompletionFragment (26) and BadgeSelectionFragment (27, in the build below)
			// (CheckEmailFragment's kind 28 and DeletionPageFragment's kind 29 follow, in the build): they throw until those screens are in the build (their first-commit code is in the
			// history of src/pending/java/androidx/compose/foundation/b_2.kt). Kind 23 (welcome events) has no creator in
			// the first commit, and its events and WelcomeActivity.navigateTo exist nowhere.
			// AddressAutoCompletionFragment's address events (its first-commit body is for DeliveryAddressFragment, which exists nowhere).
			26 -> return app.ui3.handleAddressAutoCompletionEvent(target2 as app.ui3.AddressAutoCompletionFragment, p1)
			24 -> {
				when (val event = p1 as CountryPickerEvent) {
					is CountryLoadingChanged -> {
						val dialog = target2 as CountryPickerDialog
						// The progress bar and the picker container are set opposite to each
						// other: 0 is View.VISIBLE and 8 is View.GONE, so while loading only the
						// bar shows, and afterwards only the container.
						val isLoading = event.isLoading
						(dialog.binding as DialogCountryPickerBinding).progressBar.visibility = if (isLoading) 0 else 8
						val container = (dialog.binding as DialogCountryPickerBinding).dialogCountryPickerContainer
						container.isVisible = !isLoading
					}
					is CountriesLoaded -> {
						val adapter = (target2 as CountryPickerDialog).adapter
						val countries = event.countries
						// Both the full and the filtered list are reset to the new countries, so
						// any earlier filter is discarded, and notifyDataSetChanged redraws the
						// whole list.
						adapter.allItems = countries
						adapter.filteredItems = countries
						adapter.notifyDataSetChanged()
					}
				}
				return Unit
			}
			27 -> {
				// The badge-selection screen's events: SubscriptionViewModel's contract load (StartCollect) and the order of BadgeOrderJob.
				when (val event = p1) {
					is ReservationConfirmed -> {
						val fragment = target2 as BadgeSelectionFragment
						val arguments = fragment.arguments
						// The purchase data comes from FragmentArgs.getPurchaseData from Android
						// 13 on, and from ARG_PURCHASE_DATA as a Serializable before that; missing
						// arguments or data leave the duration null, and ReservationAccepted is
						// still built with it.
						val reference = if (arguments != null) {
							val purchaseData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
								app.ui3.FragmentArgs.getPurchaseData(arguments)
							} else {
								arguments.getSerializable("ARG_PURCHASE_DATA") as? PurchaseData
							}
							(purchaseData as PurchaseData?)?.reservationDuration
						} else {
							null
						}
						// The mapped confirmation config goes to successFragment under
						// confirmationDataArg, the same key and destination kind 29 uses for
						// account deletion.
						val confirmationData = ConfirmationMapper.toDialogConfig(ReservationAccepted(reference))
						fragment.findNavController()
							.navigate(R.id.successFragment, bundleOf("confirmationDataArg" to confirmationData), null)
					}
					is ReservationFailed -> (target2 as BadgeSelectionFragment).showMessage(R.string.payment_reservation_error_message)
					is DisplayUserContract -> {
						val fragment = target2 as BadgeSelectionFragment
						val adapter = fragment.contractAdapter
						val items = event.contracts
						// A single contract is preselected: position 0 is marked and the contract
						// is handed to the adapter's click listener, cast to
						// BadgeSelectionFragment. With zero or several contracts nothing is
						// selected. The list is assigned after the selection, and
						// notifyDataSetChanged redraws with both in place.
						if (items.size == 1) {
							adapter.selectedPosition = 0
							val contract = items[0] as UserContract
							(adapter.cellClickListener as BadgeSelectionFragment).setSelectedContract(contract)
						}
						adapter.contracts = items
						adapter.notifyDataSetChanged()
					}
					is ErrorMessageEvent -> (target2 as BadgeSelectionFragment).showMessage(event.messageResId)
					is ProgressEvent -> BaseFragment.setLoadingState(target2 as BadgeSelectionFragment, event.isLoading)
					is BadgeLoading -> (target2 as BadgeSelectionFragment).showLoading(event.isLoading, event.messageRes)
					is OpenPaymentConfirmation -> {
						val fragment = target2 as BadgeSelectionFragment
						// Opens ConfirmPaymentFragment inside AccountPendingAccessActivity, naming
						// the fragment and the payment URL through extras, and launches it with
						// the fragment's activityLauncher.
						val intent = Intent(fragment.context, AccountPendingAccessActivity::class.java)
						intent.putExtra("extraFragmentName", ConfirmPaymentFragment::class.java.name)
						intent.putExtra("extraConfirmPaymentUrl", event.url)
						fragment.activityLauncher.launch(intent)
					}
				}
				return Unit
			}
			28 -> {
				// p1 must be a CheckEmailEvent or the cast throws; subtypes not listed here are
				// ignored.
				when (val event = p1 as CheckEmailEvent) {
					is CheckEmailLoading -> BaseFragment.setLoadingState(target2 as CheckEmailFragment, event.isLoading)
					is UserLoaded -> {
						val user = event.user
						// Storing the user lets a later CodeResent event build its message from
						// user.login; a null user changes neither the stored user nor the text.
						if (user != null) {
							(target2 as CheckEmailFragment).user = user
						}
						if (user != null) {
							val fragment = target2 as CheckEmailFragment
							val string = fragment.resources.getString(R.string.fragment_check_email_text_with_email, user.login)
							(fragment.viewBinding as FragmentCheckEmailBinding).fragmentCheckEmailTvCheckEmailText.text = string
							(fragment.viewBinding as FragmentCheckEmailBinding).fragmentCheckEmailTvResendCode.paintFlags = 8
						}
					}
					is InvalidCode -> {
						// An invalid code shows the error text and empties all four digit fields,
						// so the code can be typed again.
						val fragment = target2 as CheckEmailFragment
						(fragment.viewBinding as FragmentCheckEmailBinding).fragmentCheckEmailTvErrorCode.visibility = 0
						(fragment.viewBinding as FragmentCheckEmailBinding).codeDigit1.text?.clear()
						(fragment.viewBinding as FragmentCheckEmailBinding).codeDigit2.text?.clear()
						(fragment.viewBinding as FragmentCheckEmailBinding).codeDigit3.text?.clear()
						(fragment.viewBinding as FragmentCheckEmailBinding).codeDigit4.text?.clear()
					}
					is EmailVerified -> {
						((target2 as CheckEmailFragment).navController.value as NavController)
							.navigate(R.id.action_checkEmailFragment_to_accountTypeSelectionFragment, null, null)
					}
					is CodeResent -> {
						val fragment = target2 as CheckEmailFragment
						val resources = fragment.resources
						// Without a stored user, an empty string stands in for the login in the
						// success message, which is shown through showErrorMessage.
						val email = fragment.user?.login ?: ""
						val string = resources.getString(R.string.fragment_check_email_resend_code_success_message, email)
						fragment.showErrorMessage(string)
					}
					is BackToWelcome -> {
						((target2 as CheckEmailFragment).navController.value as NavController)
							.navigate(R.id.action_checkEmailFragment_to_welcomeFragment, null, null)
					}
					is CheckEmailErrorMessage -> {
						// A null message id shows nothing; otherwise the id is converted with
						// toInt before showMessage.
						val messageRes = event.errorMessageId
						if (messageRes != null) {
							(target2 as CheckEmailFragment).showMessage(messageRes.toInt())
						}
					}
				}
				return Unit
			}
			29 -> {
				// As in kind 25, p1 is not cast, so unlisted event types are ignored.
				when (val event = p1) {
					is DeletionLoading -> BaseFragment.setLoadingState(target2 as DeletionPageFragment, event.isLoading)
					is AccountDeleted -> {
						val fragment = target2 as DeletionPageFragment
						// The deletion confirmation is mapped from the AccountDeletion singleton
						// and sent to successFragment the same way a reservation is in kind 27.
						val confirmationData = ConfirmationMapper.toDialogConfig(AccountDeletion.INSTANCE)
						fragment.findNavController()
							.navigate(R.id.successFragment, bundleOf("confirmationDataArg" to confirmationData), null)
					}
					is DeletionFailed -> (target2 as DeletionPageFragment).showMessage(R.string.technical_error_message)
				}
				return Unit
			}
			else -> throw UnsupportedOperationException()
		}
	}
}
