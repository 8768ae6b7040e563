package androidx.compose.foundation

import accountviewmodels.ProfileAddressViewModel
import address.DeliveryAddressFragment
import address.PurchaseDataCompat
import alignment.AlignmentLineKey
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.AppModule
import base.FragmentAddressCallback
import checks.Checks
import collections.IdentityIntMap
import collections.ObjectVector
import com.bumptech.glide.d_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draririo.ev.msp.TotalApplication
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.activities.NotificationActivity
import com.draririo.ev.msp.activities.SplashActivity
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.fragments.AccountPendingAccessFragment
import com.draririo.ev.msp.fragments.BadgeSelectionFragment
import com.draririo.ev.msp.fragments.CheckEmailFragment
import com.draririo.ev.msp.fragments.DeletionPageFragment
import com.draririo.ev.msp.fragments.PaymentInformationFragment
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountAddressInformationFragment
import com.draririo.ev.msp.slms.R
import confirmation.AccountDeletion
import confirmation.BadgeConfirmation
import app.charging.uimodel.PurchaseData
import contextdi.ModuleDeclaration
import data.DataModule
import app.binding3.DialogCountryPickerBinding
import databinding.FragmentAccountPendingAccessBinding
import databinding.FragmentCheckEmailBinding
import databinding.FragmentDeliveryAddressBinding
import definitions.DefinitionModule
import di.ContainerSetup
import dialogs.CountryPickerDialog
import domain.DomainModule
import draw.DrawCacheScope
import drawing.DrawResult
import events.AccountDeleted
import events.AddressChanged
import events.AddressErrorMessage
import app.ui.event.AddressEvent
import events.AddressLoading
import events.AddressValidated
import events.BackToWelcome
import events.BadgeErrorMessage
import events.BadgeLoading
import events.BadgeSelectionEvent
import events.BoroughsLoaded
import events.CheckEmailErrorMessage
import events.CheckEmailEvent
import events.CheckEmailLoading
import events.ClosePendingAccess
import events.CodeResent
import events.ContractsLoaded
import events.CountriesLoaded
import events.CountryLoadingChanged
import events.CountryPickerEvent
import events.DeletionEvent
import events.DeletionFailed
import events.DeletionLoading
import events.EmailVerified
import events.FillAddress
import events.FocusComplement
import events.HideBoroughError
import events.HideCityError
import events.HideStreetError
import events.HideZipCodeError
import events.InvalidCode
import events.ItemDeselected
import events.ItemSelected
import events.ItemsLoaded
import events.NotificationUiEvent
import events.OpenHome
import events.OpenPaymentConfirmation
import events.OpenUrl
import events.OpenWelcome
import events.OpenWelcomeScreen
import events.PendingAccessError
import events.PendingAccessErrorMessage
import events.PendingAccessEvent
import events.PendingAccessLoading
import events.PendingAccessNotice
import events.RefreshNotifications
import events.RefreshPhoneNumber
import events.RequestPermissions
import events.ReservationConfirmed
import events.ReservationFailed
import events.ShowAccountTypeSelection
import events.ShowBoroughError
import events.ShowCheckEmail
import events.ShowCityError
import events.ShowErrorDialog
import events.ShowOfferSelection
import events.ShowStreetError
import events.ShowUpdatePopup
import events.ShowWelcome
import events.ShowZipCodeError
import events.SplashEvent
import events.SuggestionsLoaded
import events.UserLoaded
import events.WelcomeEvent
import focus.FocusTarget
import fonts.TypefaceRequest
import fonts.TypefaceResolver
import fonts.TypefaceResult
import geometry.PointOffset
import gestures.BorderNode
import gestures.ClickableNode
import gestures.DeferredCall
import java.util.Properties
import kotlinx.coroutines.launch
import layout.AlignmentLines
import layout.AlignmentLinesOwner
import network.NetworkModule
import observation.StateObserver
import platform.AccessibilityBridge
import platform.DisposeResult
import platform.ObservedLayer
import platform.PointerIconHelper
import platform.PointerIconService
import platform.ViewRegistry
import pointer.PointerChange
import pointer.PointerIconType
import pointer.PointerIcons
import pointer.PointerInputNode
import screens.DialogClickListener
import screens.NotificationLoadBlock
import screens.NotificationPermissions
import semantics.SemanticsReceiver
import semantics.SemanticsRole
import semantics.SemanticsSetters
import signals.SignalChannel
import state.DisposableEffectScope
import state.MutableValue
import style.TextOverflowMode
import support.DragHandler
import support.PointerHandler
import support.PropertyStore
import support.Timing
import text.ParagraphLayout
import text.StyledText
import text.TextIntrinsics
import text.TextLayoutOutput
import text.TextLayoutRequest
import textnodes.StringTextNode
import textnodes.TextNode
import app.lookup.ViewModelModule
import unit.ConstraintValues
import app.main.ConfirmationMapper

public class b_2(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

	fun collectTextLayouts(list: MutableList<Any?>): Boolean {
		when (this.kind) {
			5 -> {
				val layoutResult = (this.target as TextNode).layoutCache().layoutResult
				// A node that has not been laid out yet adds nothing and reports false.
				if (layoutResult != null) {
					list.add(layoutResult)
				}
				return layoutResult != null
			}
			else -> {
				val cache = (this.target as StringTextNode).layoutCache()
				var result: TextLayoutOutput? = null
				val layoutDirection = cache.layoutDirection
				if (layoutDirection != null) {
					val density = cache.density
					if (density != null) {
						val styledText = StyledText(cache.text)
						// A layout is rebuilt only when direction, density, paragraph and
						// intrinsics are all cached. Otherwise nothing is added to the list.
						if (cache.paragraph != null && cache.paragraphIntrinsics != null) {
							// The constraints are unpacked from the last measurement, so the
							// rebuilt layout matches the size that was drawn.
							val constraints = ConstraintValues.fromPacked(cache.prevConstraints)
							val request = TextLayoutRequest(
								styledText,
								cache.style,
								emptyList<Any?>(),
								cache.maxLines,
								cache.softWrap,
								cache.overflow,
								density,
								layoutDirection,
								cache.fontFamilyResolver,
								constraints
							)
							val intrinsics = TextIntrinsics(
								styledText,
								cache.style,
								emptyList<Any?>(),
								density,
								cache.fontFamilyResolver
							)
							// 2 is the ellipsis overflow mode
							val paragraph = ParagraphLayout(
								intrinsics,
								constraints,
								cache.maxLines,
								TextOverflowMode.matches(cache.overflow, 2)
							)
							result = TextLayoutOutput(request, paragraph, cache.layoutSize)
						}
					}
				}
				if (result != null) {
					list.add(result)
				}
				return false
			}
		}
	}

	fun onTap(position: Long) {
		when (this.kind) {
			1 -> {
				val node = this.target as ClickableNode
				// A disabled node ignores the tap.
				if (node.enabled) {
					node.onClick.invoke()
				}
			}
			else -> {
				this.target as DragHandler
				throw NullPointerException()
			}
		}
	}

	fun onStateChanged(value: Any?) {
		when (this.kind) {
			8 -> {
				val observer = this.target as StateObserver
				if (!observer.isPaused) {
					// Reads are recorded under the lock on the scope maps so they cannot
					// interleave with another thread using the same maps.
					synchronized(observer.scopeMaps) {
						// This assumes that observation is active: a current map and a current
						// scope must be set whenever a read is reported while the observer is not
						// paused.
						val scopeMap = observer.currentMap!!
						val scope = scopeMap.currentScope!!
						val token = scopeMap.currentToken
						var reads = scopeMap.currentScopeReads
						// The per-scope read map is created lazily on the first read and is
						// registered both as the current one and under its scope, so later reads
						// in the same scope reuse it.
						if (reads == null) {
							reads = IdentityIntMap()
							scopeMap.currentScopeReads = reads
							scopeMap.scopeToReads.set(scope, reads)
						}
						scopeMap.recordRead(value, token, scope, reads)
					}
				}
			}
			else -> {
				(this.target as SignalChannel).trySend(Unit)
			}
		}
	}

	public override fun invoke(p1: Any?): Any? {
		val kind = this.kind
		val target2 = this.target
		when (kind) {
			0 -> {
				val scope = p1 as DrawCacheScope
				target2 as BorderNode
				if (scope.density * 0.0f >= 0.0f) {
					throw NullPointerException()
				}
				return DrawResult()
			}
			1 -> {
				this.onTap((p1 as PointOffset).packedValue)
				return Unit
			}
			2 -> {
				val change = p1 as PointerChange
				when (kind) {
					2 -> {
						@Suppress("UNCHECKED_CAST")
						val onDrag = target2 as Function2<PointerChange, PointOffset, Any?>
						var delta = PointOffset.minus(change.position, change.previousPosition)
						// A change that another handler already consumed passes a zero delta, so
						// the drag callback still runs without moving. The change is then consumed
						// so that later handlers see it as handled.
						if (change.isConsumed()) {
							delta = PointOffset.zero
						}
						onDrag.invoke(change, PointOffset(delta))
						change.consume()
						return Unit
					}
					else -> {
						target2 as PointerHandler
						throw NullPointerException()
					}
				}
			}
			3 -> {
				Checks.requireArgument(p1)
				throw NullPointerException()
			}
			4 -> {
				this.onTap((p1 as PointOffset).packedValue)
				return Unit
			}
			5 -> return collectTextLayouts(p1 as MutableList<Any?>)
			6 -> return collectTextLayouts(p1 as MutableList<Any?>)
			8 -> {
				this.onStateChanged(p1)
				return Unit
			}
			9 -> {
				var icon = p1 as PointerIconType?
				val service = target2 as PointerIconService
				// A null icon falls back to the default pointer icon.
				if (icon == null) {
					icon = PointerIcons.default
				}
				// Pointer icons can be set on a view only from API 24, so on older devices nothing
				// happens.
				if (Build.VERSION.SDK_INT >= 24) {
					PointerIconHelper.apply(service.view, icon)
				}
				return Unit
			}
			10 -> {
				val cause = p1 as Throwable?
				val node = target2 as PointerInputNode
				// Any waiting resume is cancelled with the given cause and then cleared, so it
				// cannot be resumed or cancelled twice.
				val pending = node.pendingResume
				if (pending != null) {
					pending.cancel(cause)
				}
				node.pendingResume = null
				return Unit
			}
			11 -> {
				val childOwner = p1 as AlignmentLinesOwner
				// Only placed children contribute alignment lines. A child whose lines are dirty
				// is laid out first, so that the values read below are current.
				if (childOwner.isPlaced()) {
					if (childOwner.alignmentLines().dirty) {
						childOwner.layoutChildren()
					}
					val lineValues = childOwner.alignmentLines().values
					val lines = target2 as AlignmentLines
					for (entry in lineValues.entries) {
						lines.addAlignmentLine(
							entry.key as AlignmentLineKey,
							(entry.value as Number).toInt(),
							childOwner.innerCoordinator()
						)
					}
					// The walk goes up from the child's inner coordinator through each wrapper
					// until the parent's inner coordinator, adding every line reported at each
					// level with that level's position. This needs an unbroken chain of wrappers
					// up to the parent, otherwise the !! fails.
					var coordinator = childOwner.innerCoordinator().wrappedBy!!
					while (coordinator != lines.owner.innerCoordinator()) {
						for (line in lines.getLinesFor(coordinator).keys) {
							lines.addAlignmentLine(line, lines.getPositionFor(coordinator, line), coordinator)
						}
						coordinator = coordinator.wrappedBy!!
					}
				}
				return Unit
			}
			12 -> {
				(target2 as ObjectVector).add(p1 as FocusTarget)
				return true
			}
			13 -> {
				val layer = p1 as ObservedLayer
				val bridge = target2 as AccessibilityBridge
				// Reads are observed only for a layer that is still in its active set, so layers
				// that were removed are not tracked again.
				if (layer.activeSet.contains(layer)) {
					val snapshotObserver = bridge.view.getSnapshotObserver()
					snapshotObserver.observeReads(layer, bridge.onLayerChanged, DeferredCall(layer, 9, bridge))
				}
				return Unit
			}
			14 -> {
				val configuration = p1 as Configuration
				(target2 as MutableValue).value = Configuration(configuration)
				return Unit
			}
			15 -> {
				p1 as DisposableEffectScope
				return DisposeResult(target2 as ViewRegistry)
			}
			16 -> {
				this.onStateChanged(p1)
				return Unit
			}
			17 -> {
				SemanticsSetters.setRole(p1 as SemanticsReceiver, (target2 as SemanticsRole).value)
				return Unit
			}
			18 -> {
				val request = p1 as TypefaceRequest
				val resolver = target2 as TypefaceResolver
				return (resolver.resolve(
					TypefaceRequest(null, request.fontWeight, request.fontStyle, request.fontSynthesis, request.resourceKey)
				) as TypefaceResult).typeface
			}
			20 -> {
				val setup = p1 as ContainerSetup
				val application = target2 as TotalApplication
				val container = setup.container
				val logger = container.logger
				// Level 2 is checked before each info message, so the message string is built only
				// when it would be logged.
				if (logger.isAt(2)) {
					logger.info("[init] declare Android Context")
				}
				val contextModule = DefinitionModule(false)
				// The Android context is declared and loaded first, because the properties step
				// below gets the Context from the root scope.
				ModuleDeclaration(application, 0).invoke(contextModule)
				container.loadModules(listOf(contextModule), true)
				val properties = Properties()
				val context = container.scopeRegistry.rootScope.get(null, Context::class, null) as Context
				try {
					val assets = context.assets
					val names = if (assets != null) assets.list("") else null
					// A missing asset list, or no koin.properties in it, is not an error: it is
					// only logged and loading goes on.
					if (names == null || !names.contains("koin.properties")) {
						if (logger.isAt(2)) {
							logger.info("[Android-Properties] no assets/koin.properties file to load")
						}
					} else {
						try {
							// use closes the asset stream even when loading throws. Parse or
							// binding failures are logged and do not stop startup.
							context.assets.open("koin.properties").use { stream ->
								properties.load(stream)
							}
							PropertyStore.saveProperties(container.propertyRegistry, properties)
							if (logger.isAt(2)) {
								logger.info("[Android-Properties] loaded " + Unit + " properties from assets/koin.properties")
							}
						} catch (e: Exception) {
							logger.log(3, "[Android-Properties] error for binding properties : " + e)
						}
					}
				} catch (e: Exception) {
					logger.log(3, "[Android-Properties] error while loading properties from assets/koin.properties : " + e)
				}
				val modules = listOf(
					DataModule.module,
					DomainModule.module,
					NetworkModule.module,
					AppModule.module,
					ViewModelModule.module
				)
				// With info logging the modules are loaded inside the timed call and the
				// definition count is logged. Otherwise they are loaded directly with the setup's
				// override flag.
				if (logger.isAt(2)) {
					val duration = Timing.measureMillis(DeferredCall(setup, 26, modules))
					logger.info("loaded " + (container.instanceRegistry.instances as Map<*, *>).size + " definitions - " + duration + " ms")
				} else {
					container.loadModules(modules, setup.allowOverride)
				}
				return Unit
			}
			21 -> {
				if ((p1 as NotificationUiEvent) is RefreshNotifications) {
					val activity = target2 as NotificationActivity
					activity.launch(block = NotificationLoadBlock(activity, null))
				}
				return Unit
			}
			22 -> {
				when (val event = p1 as SplashEvent) {
					is ShowUpdatePopup -> {
						val splashActivity = target2 as SplashActivity
						val builder = MaterialAlertDialogBuilder(splashActivity, R.style.AlertErrorDialogTheme)
						builder.setTitle(R.string.title_app_update_popup)
						builder.setMessage(R.string.description_app_update_popup)
						builder.setPositiveButton(R.string.title_btn__app_update_popup, DialogClickListener(0, splashActivity))
						builder.setCancelable(false)
						// The dialog cannot be cancelled, so the positive button is the only way
						// to leave it.
						d_2.v(builder.create())
					}
					is RequestPermissions -> {
						val splashActivity = target2 as SplashActivity
						val permissions: List<String> =
							if (Build.VERSION.SDK_INT >= 33 && !NotificationPermissions.isGranted(splashActivity)) {
								listOf("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION")
							} else {
								listOf("android.permission.ACCESS_FINE_LOCATION")
							}
						// The value is read only to force the lazy view model to be created before
						// any permission result can arrive; the read value itself is unused.
						splashActivity.permissionsViewModel.value
						// any denied permission gives a negative status
						val statusSum = permissions.map { ContextCompat.checkSelfPermission(splashActivity, it) }.sum()
						if (statusSum != 0) {
							// The request code 123 is what the permission result callback has to
							// match to tell this request apart from others.
							ActivityCompat.requestPermissions(splashActivity, permissions.toTypedArray(), 123)
						} else {
							splashActivity.viewModel.continueStartup()
						}
					}
					is OpenWelcome -> {
						val splashActivity = target2 as SplashActivity
						WelcomeActivity.start(splashActivity)
					}
					is OpenHome -> HomeActivity.start(target2 as SplashActivity)
					is OpenUrl -> {
						val splashActivity = target2 as SplashActivity
						val uri = Uri.parse(event.url)
						val intent = Intent(Intent.ACTION_VIEW, uri)
						// NEW_TASK lets the browser or other handler start in its own task,
						// separate from the splash screen.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						try {
							// If no app can handle the link, the exception is swallowed and the
							// splash screen stays where it is.
							splashActivity.startActivity(intent)
						} catch (_: ActivityNotFoundException) {
							// no app can open the link
						}
					}
				}
				return Unit
			}
			23 -> {
				when (val event = p1 as WelcomeEvent) {
					is ShowWelcome -> (target2 as WelcomeActivity).navigateTo(R.id.welcomeFragment)
					is ShowCheckEmail -> (target2 as WelcomeActivity).navigateTo(R.id.checkEmailFragment)
					is ShowAccountTypeSelection -> (target2 as WelcomeActivity).navigateTo(R.id.accountTypeSelectionFragment)
					is ShowOfferSelection -> (target2 as WelcomeActivity).navigateTo(
						R.id.offerSelectionFragment,
						null,
						offer = event.offer,
						replace = true
					)
				}
				return Unit
			}
			24 -> {
				when (val event = p1 as CountryPickerEvent) {
					is CountryLoadingChanged -> {
						val dialog = target2 as CountryPickerDialog
						val isLoading = event.isLoading
						(dialog.binding() as DialogCountryPickerBinding).progressBar.visibility = if (isLoading) 0 else 8
						val container = (dialog.binding() as DialogCountryPickerBinding).dialogCountryPickerContainer
						container.isVisible = !isLoading
					}
					is CountriesLoaded -> {
						val adapter = (target2 as CountryPickerDialog).countryAdapter
						val countries = event.countries
						// Both lists get the same instance. The visible list starts unfiltered,
						// with every country shown.
						adapter.allCountries = countries
						adapter.visibleCountries = countries
						adapter.refresh()
					}
				}
				return Unit
			}
			25 -> {
				when (val event = p1 as PendingAccessEvent) {
					is PendingAccessLoading -> (target2 as AccountPendingAccessFragment).setLoading(event.isLoading)
					is OpenWelcomeScreen -> {
						val fragment = target2 as AccountPendingAccessFragment
						WelcomeActivity.start(fragment.requireContext())
					}
					is RefreshPhoneNumber -> {
						val fragment = target2 as AccountPendingAccessFragment
						val phoneNumberView = (fragment.binding() as FragmentAccountPendingAccessBinding).phoneNumberView
						phoneNumberView.refresh(phoneNumberView.currentNumber)
					}
					is ClosePendingAccess -> {
						val fragment = target2 as AccountPendingAccessFragment
						// The back press is allowed first, so the fragment's own back handling
						// lets this onBackPressed through instead of blocking it.
						fragment.allowBack = true
						fragment.requireActivity().onBackPressed()
					}
					is PendingAccessError -> (target2 as AccountPendingAccessFragment).handleError(event.error)
					is PendingAccessNotice -> (target2 as AccountPendingAccessFragment).showNotice(event.message)
					is ItemSelected -> {
						val fragment = target2 as AccountPendingAccessFragment
						fragment.listAdapter?.notifyItemChanged(event.position, true)
					}
					is PendingAccessErrorMessage -> (target2 as AccountPendingAccessFragment).showError(event.messageRes)
					is ItemDeselected -> {
						val fragment = target2 as AccountPendingAccessFragment
						fragment.listAdapter?.notifyItemChanged(event.position, false)
					}
					is ItemsLoaded -> {
						val fragment = target2 as AccountPendingAccessFragment
						// The items are submitted before loading is cleared, so the list never
						// shows as loaded while still empty.
						fragment.listAdapter?.submitItems(event.items)
						fragment.setLoading(false)
						(fragment.binding() as FragmentAccountPendingAccessBinding).phoneNumberView.setNumber(event.phoneNumber, true)
					}
				}
				return Unit
			}
			26 -> {
				when (val event = p1 as AddressEvent) {
					is SuggestionsLoaded -> {
						val fragment = target2 as DeliveryAddressFragment
						val suggestions = event.suggestions
						fragment.suggestionAdapter?.items = suggestions
						fragment.suggestionAdapter?.notifyDataSetChanged()
					}
					is HideStreetError -> ((target2 as DeliveryAddressFragment).binding() as FragmentDeliveryAddressBinding).streetError.visibility = 8
					is HideZipCodeError -> ((target2 as DeliveryAddressFragment).binding() as FragmentDeliveryAddressBinding).zipCodeError.visibility = 8
					is HideCityError -> ((target2 as DeliveryAddressFragment).binding() as FragmentDeliveryAddressBinding).cityError.visibility = 8
					is HideBoroughError -> ((target2 as DeliveryAddressFragment).binding() as FragmentDeliveryAddressBinding).boroughError.visibility = 8
					is ShowStreetError -> ((target2 as DeliveryAddressFragment).binding() as FragmentDeliveryAddressBinding).streetError.visibility = 0
					is ShowZipCodeError -> ((target2 as DeliveryAddressFragment).binding() as FragmentDeliveryAddressBinding).zipCodeError.visibility = 0
					is ShowCityError -> ((target2 as DeliveryAddressFragment).binding() as FragmentDeliveryAddressBinding).cityError.visibility = 0
					is AddressLoading -> (target2 as DeliveryAddressFragment).setLoading(event.isLoading)
					is FocusComplement -> ((target2 as DeliveryAddressFragment).binding() as FragmentDeliveryAddressBinding).complementInput.requestFocus()
					is FillAddress -> {
						val fragment = target2 as DeliveryAddressFragment
						(fragment.binding() as FragmentDeliveryAddressBinding).streetInput.setText(event.street)
						(fragment.binding() as FragmentDeliveryAddressBinding).zipCodeInput.setText(event.zipCode)
						(fragment.binding() as FragmentDeliveryAddressBinding).cityInput.setText(event.city)
						(fragment.binding() as FragmentDeliveryAddressBinding).boroughSpinner.setSelection(event.boroughIndex)
						val complement = event.complement
						// A null complement leaves the complement field unchanged, and does not
						// clear it.
						if (complement != null) {
							(fragment.binding() as FragmentDeliveryAddressBinding).complementInput.setText(complement)
						}
					}
					is AddressValidated -> {
						val fragment = target2 as DeliveryAddressFragment
						val address = event.address
						val listener = fragment.addressListener
						if (listener != null) {
							val callback = listener as FragmentAddressCallback
							val host = callback.fragment
							// The callback kind picks the host: 0 means the payment information
							// screen, and any other value means the profile address screen.
							when (callback.kind) {
								0 -> {
									val viewModel = (host as PaymentInformationFragment).paymentViewModel()
									// Payment state is reset and AddressChanged is posted only
									// when the validated address differs from the stored billing
									// address. The billing address is then stored in both cases,
									// so validating the same address again does nothing more.
									if (address != viewModel.billingAddress) {
										viewModel.resetPayment()
										viewModel.events.post(AddressChanged)
									}
									viewModel.billingAddress = address
								}
								else -> ((host as ProfileAccountAddressInformationFragment).addressViewModel.value as ProfileAddressViewModel).updateAddress(address)
							}
						}
					}
					is ShowBoroughError -> ((target2 as DeliveryAddressFragment).binding() as FragmentDeliveryAddressBinding).boroughError.visibility = 0
					is AddressErrorMessage -> {
						val messageRes = event.messageRes
						// A null message resource shows nothing.
						if (messageRes != null) {
							(target2 as DeliveryAddressFragment).showError(messageRes.toInt())
						}
					}
					is BoroughsLoaded -> {
						val fragment = target2 as DeliveryAddressFragment
						val boroughs = event.boroughs
						val placeholder = listOf(fragment.getString(R.string.fragment_delivery_address_borough_place_holder))
						// The placeholder is appended after the boroughs, so its index equals the
						// number of boroughs. With 3 boroughs the placeholder is at index 3, and
						// the borough indexes 0 to 2 are not shifted.
						val options = boroughs + placeholder
						val adapter = ArrayAdapter(
							fragment.requireContext(),
							android.R.layout.simple_spinner_dropdown_item,
							options
						)
						(fragment.binding() as FragmentDeliveryAddressBinding).boroughSpinner.adapter = adapter
					}
				}
				return Unit
			}
			27 -> {
				when (val event = p1 as BadgeSelectionEvent) {
					is ReservationConfirmed -> {
						val fragment = target2 as BadgeSelectionFragment
						val mapper = fragment.confirmationMapper.value as ConfirmationMapper
						val arguments = fragment.arguments
						val reference = if (arguments != null) {
							// From API 33 the typed getSerializable call is used through the
							// compat reader. Older versions use the untyped call with a safe cast,
							// so a wrong type gives a null reference instead of an exception.
							val purchaseData = if (Build.VERSION.SDK_INT >= 33) {
								PurchaseDataCompat.read(arguments)
							} else {
								arguments.getSerializable("ARG_PURCHASE_DATA") as? PurchaseData
							}
							(purchaseData as PurchaseData?)?.reference
						} else {
							null
						}
						val confirmationData = mapper.map(BadgeConfirmation(reference))
						fragment.findNavController()
							.navigate(R.id.successFragment, bundleOf("confirmationDataArg" to confirmationData), null)
					}
					is ReservationFailed -> (target2 as BadgeSelectionFragment).showError(R.string.payment_reservation_error_message)
					is ShowErrorDialog -> (target2 as BadgeSelectionFragment).showErrorDialog(event.title, event.message)
					is ContractsLoaded -> {
						val fragment = target2 as BadgeSelectionFragment
						val adapter = fragment.contractAdapter
						val items = event.contracts
						// With exactly one contract it is selected before the items are handed to
						// the adapter, so the first bind already shows it as selected. No contract
						// is auto-selected for an empty list or for several contracts.
						if (items.size == 1) {
							adapter.selectedPosition = 0
							val contract = items[0] as UserContract
							(adapter.listener as BadgeSelectionFragment).selectContract(contract)
						}
						adapter.items = items
						adapter.onItemsChanged(items.size)
					}
					is BadgeErrorMessage -> (target2 as BadgeSelectionFragment).showError(event.messageRes)
					is BadgeLoading -> (target2 as BadgeSelectionFragment).setLoading(event.isLoading)
					is OpenPaymentConfirmation -> {
						val fragment = target2 as BadgeSelectionFragment
						val intent = Intent(fragment.context, AccountPendingAccessActivity::class.java)
						intent.putExtra("extraFragmentName", ConfirmPaymentFragment::class.java.name)
						intent.putExtra("extraConfirmPaymentUrl", event.url)
						fragment.paymentLauncher.launch(intent)
					}
				}
				return Unit
			}
			28 -> {
				when (val event = p1 as CheckEmailEvent) {
					is CheckEmailLoading -> (target2 as CheckEmailFragment).setLoading(event.isLoading)
					is UserLoaded -> {
						val user = event.user
						// The user is stored only when present. A missing user keeps any earlier
						// value, which CodeResent later reads for the email.
						if (user != null) {
							(target2 as CheckEmailFragment).user = user
						}
						if (user != null) {
							val fragment = target2 as CheckEmailFragment
							val string = fragment.resources.getString(R.string.fragment_check_email_text_with_email, user.email)
							(fragment.binding() as FragmentCheckEmailBinding).emailText.text = string
							(fragment.binding() as FragmentCheckEmailBinding).resendCodeButton.paintFlags = 8
						}
					}
					is InvalidCode -> {
						val fragment = target2 as CheckEmailFragment
						(fragment.binding() as FragmentCheckEmailBinding).errorText.visibility = 0
						(fragment.binding() as FragmentCheckEmailBinding).firstCodeInput.text?.clear()
						(fragment.binding() as FragmentCheckEmailBinding).secondCodeInput.text?.clear()
						(fragment.binding() as FragmentCheckEmailBinding).thirdCodeInput.text?.clear()
						(fragment.binding() as FragmentCheckEmailBinding).fourthCodeInput.text?.clear()
					}
					is EmailVerified -> {
						((target2 as CheckEmailFragment).navController.value as NavController)
							.navigate(R.id.action_checkEmailFragment_to_accountTypeSelectionFragment, null, null)
					}
					is CodeResent -> {
						val fragment = target2 as CheckEmailFragment
						val resources = fragment.resources
						// With no stored user the message is still shown, filled with an empty
						// email.
						val email = fragment.user?.email ?: ""
						val string = resources.getString(R.string.fragment_check_email_resend_code_success_message, email)
						fragment.showMessage(string)
					}
					is BackToWelcome -> {
						((target2 as CheckEmailFragment).navController.value as NavController)
							.navigate(R.id.action_checkEmailFragment_to_welcomeFragment, null, null)
					}
					is CheckEmailErrorMessage -> {
						val messageRes = event.messageRes
						if (messageRes != null) {
							(target2 as CheckEmailFragment).showError(messageRes.toInt())
						}
					}
				}
				return Unit
			}
			else -> {
				when (val event = p1 as DeletionEvent) {
					is DeletionLoading -> (target2 as DeletionPageFragment).setLoading(event.isLoading)
					is AccountDeleted -> {
						val fragment = target2 as DeletionPageFragment
						val mapper = fragment.confirmationMapper.value as ConfirmationMapper
						val confirmationData = mapper.map(AccountDeletion)
						fragment.findNavController()
							.navigate(R.id.successFragment, bundleOf("confirmationDataArg" to confirmationData), null)
					}
					is DeletionFailed -> (target2 as DeletionPageFragment).showError(R.string.technical_error_message)
				}
				return Unit
			}
		}
	}
}
