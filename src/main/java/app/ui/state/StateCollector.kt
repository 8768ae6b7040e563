package app.ui.state

import androidx.lifecycle.viewModelScope
import app.account.UserAuthenticationFlow
import app.charging.uimodel.AccountTypeUiModel
import app.charging.uimodel.LocationFavoriteUiModel
// held with its kind until the class is in the build: import app.charging.uimodel.PurchaseUiModel
import app.charging.uimodel.UnconnectedUser
import app.domain.BaseModel
import app.domain.Order
import app.domain.PaymentMean
import app.error.PaymentException
// held with its kind until the class is in the build: import app.evse.EvseFetchRequest
import app.error.ErrorKind
import app.main.TaskResultListener
import app.main.ErrorMessageMapper
import app.models.ContractStatus
import app.models.UserContractOffer
// held with its kind until the class is in the build: import app.navigation.BusinessSignUpScreen
// held with its kind until the class is in the build: import app.navigation.NavigationSource
// held with its kind until the class is in the build: import app.navigation.PersonalSignUpScreen
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ui.event.ActionSucceeded
import app.ui.event.AddressAction
import app.ui.event.DisplayAddressLoading
import app.ui.event.DisplayBoroughInformation
import app.ui.event.DisplayContracts
import app.ui.event.DisplayContractsLoading
import app.ui.event.DisplayDocuments
import app.ui.event.DisplayDocuments2
import app.ui.event.DisplayErrorMessageCode
import app.ui.event.DisplayErrorMessageCode2
import app.ui.event.DisplayErrorMessageCode3
import app.ui.event.DisplayErrorMessageCode4
import app.ui.event.DisplayErrorMessageCode5
import app.ui.event.DisplayErrorMessageNumber
import app.ui.event.DisplayFavoritesList
import app.ui.event.DisplayInfraType
import app.ui.event.DisplayInformationLegalsItemsUpdated
import app.ui.event.DisplayLoading
import app.ui.event.DisplayLoading3
import app.ui.event.DisplayLoadingFlag2
import app.ui.event.DisplayLoadingFlag3
import app.ui.event.DisplayLoadingOverlay
import app.ui.event.DisplayLoadingOverlay10
import app.ui.event.DisplayLoadingOverlay3
import app.ui.event.DisplayLoadingOverlay4
import app.ui.event.DisplayLoadingOverlay5
import app.ui.event.DisplayLoadingOverlay6
import app.ui.event.DisplayLoadingOverlay7
import app.ui.event.DisplayLoadingOverlay8
import app.ui.event.DisplayLoadingOverlay9
import app.ui.event.DisplayLoadingStatus
import app.ui.event.DisplayLoadingStatus2
import app.ui.event.DisplayLoadingStatus3
import app.ui.event.DisplayLoadingStatus4
import app.ui.event.DisplayMandateLoading
import app.ui.event.DisplayMessage
import app.ui.event.DisplayPaymentLoading
import app.ui.event.DisplayPaymentMean
import app.ui.event.DisplayPaymentMeanListError
import app.ui.event.DisplayPaymentMeanListLoading
import app.ui.event.DisplayPaymentMeans
import app.ui.event.DisplayPaymentMeansError
import app.ui.event.DisplayProductLoading
import app.ui.event.DisplaySettings
import app.ui.event.LanguageLoading
import app.ui.event.DisplayTransactionsError
import app.ui.event.DisplayTransactionsHistory
import app.ui.event.DisplayTransactionsLoading
import app.ui.event.ErrorEvent
import app.ui.event.ErrorMessageAction
import app.ui.event.ErrorMessageEvent
import app.ui.event.ErrorMessageId
import app.ui.event.ErrorMessageIdAlertState
import app.ui.event.ErrorMessageIdDialogState
import app.ui.event.ErrorState
import app.ui.event.Initialize
import app.ui.event.LoadingEvent
import app.ui.event.LoadingEvent2
import app.ui.event.LoadingEvent3
import app.ui.event.LoadingEvent4
import app.ui.event.LoadingState
import app.ui.event.LoadingState2
import app.ui.event.LoadingState3
import app.ui.event.PaymentAction
import app.ui.event.RequestLocation
import app.ui.event.ResetPasswordFailure
import app.ui.event.ResetPasswordSuccess
import app.ui.event.ShowEmptyAddress
import app.ui.event.StartPreAuth
import app.ui.event.UpdateAddressAction
import app.ui.event.UpdateAddressState
import app.ui.event.UpdateSupportedLanguage
import app.ui.event.UpdateSupportedLanguageWithUnknownDefaultLanguage
import app.viewmodel.AccountViewModel
// held with its kind until the class is in the build: import app.viewmodel.AccountViewModel3
import app.viewmodel.DeleteAccountViewModel
import app.viewmodel.EditAddressViewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.FavoritesViewModel
import app.viewmodel.FetchEvseViewModel
import app.viewmodel.LanguageViewModel
// held with its kind until the class is in the build: import app.viewmodel.LocationViewModel
import app.viewmodel.MandateInformationViewModel
import app.viewmodel.MandateViewModel2
import app.viewmodel.PagedListViewModel
import app.viewmodel.PayAsYouGoViewModel
// held with its kind until the class is in the build: import app.viewmodel.PaymentMeanTypesViewModel
import app.viewmodel.PaymentMeansViewModel
import app.viewmodel.PaymentMeansViewModel3
import app.viewmodel.PurchasesViewModel3
import app.viewmodel.ResetPasswordViewModel
import app.viewmodel.ServiceProductViewModel
import app.viewmodel.SettingsViewModel3
import app.viewmodel.SignInViewModel
import app.viewmodel.SignOutViewModel
import app.viewmodel.SignUpViewModel2
// held with its kind until the class is in the build: import app.viewmodel.UnconnectedUserViewModel
import app.viewmodel.UseCaseViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.PlatformConfigResponse
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.slms.R

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import java.util.Locale

/**
 * One FlowCollector shared by many screens: kind selects how each emitted value is cast and which
 * target it updates, so kind and the type of target must be chosen together or the casts throw
 * ClassCastException.
 */
class StateCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {

    // one entry point for emits
    override suspend fun emit(value: Any?) {
        // Kinds 0, 1, 6 and 11 receive raw values; every other kind expects a Result and fails
        // with ClassCastException if anything else is emitted.
        when (kind) {
            0 -> {
                throw UnsupportedOperationException("StateCollector kind 0: library code (Compose interaction list), not in a served package")
                /*
                val interaction = value as Interaction
                val list = target as MutableList<Interaction>
                // The list holds only interactions still in progress: each end event removes the
                // start event it refers to, so an Exit, Unfocus, Release or Cancel whose start was
                // never added leaves the list unchanged.
                when (interaction) {
                    is HoverInteraction.Enter -> list.add(interaction)
                    is HoverInteraction.Exit -> list.remove(interaction.enter)
                    is FocusInteraction.Focus -> list.add(interaction)
                    is FocusInteraction.Unfocus -> list.remove(interaction.focus)
                    is PressInteraction.Press -> list.add(interaction)
                    is PressInteraction.Release -> list.remove(interaction.press)
                    is PressInteraction.Cancel -> list.remove(interaction.press)
                }
                */
            }
            // Any Number is accepted and narrowed to Float, so an Int or Double progress value
            // works as well.
            1 -> {
                throw UnsupportedOperationException("StateCollector kind 1: its target is not in the build yet")
                /*
                val progress = (value as Number).toFloat()
                val request = target as EvseFetchRequest
                request.progress.update(progress)
                */
            }
            // Kinds 6 and 11 share handleList, which picks the target type by kind again; any kind
            // other than 6 sent there is treated as the settings screen.
            6 -> handleList(value as List<*>)
            11 -> handleList(value as List<*>)
            else -> handleResult(value as Result<*>)
        }
    }

    // helpers
    fun handleList(list: List<*>) {
        // Only kinds 6 and 11 reach this method through emit, so the else branch serves kind 11.
        when (kind) {
            6 -> {
                throw UnsupportedOperationException("StateCollector kind 6: its target is not in the build yet")
                /*
                val vm = target as LocationViewModel
                vm.events.postValue(RequestLocation(list))
                */
            }
            else -> {
                throw UnsupportedOperationException("StateCollector kind else@197: its target is not in the build yet")
                /*
                val vm = target as SettingsViewModel3
                // The settings list goes out before the overlay is turned off, so the screen never
                // drops the overlay before it has data.
                vm.settings.setValue(DisplaySettings(list))
                vm.settings.setValue(DisplayLoadingOverlay10(false))
                */
            }
        }
    }

    suspend fun handleResult(result: Result<*>) {
        // Shared by kinds 14 and 15: any PaymentException is shown with this one message instead
        // of the mapped message.
        val cardInvalid = R.string.fragment_payment_page_error_message

        when (kind) {
            2 -> {
                // Only a success clears the token and the cached user; on failure the stored
                // session stays as it was.
                if (result is Success) {
                    val flow = target as UserAuthenticationFlow
                    val repo = flow.userInformationRepository as app.sync.UserCacheStore
                    repo.tokenManager.clearTokens()
                    repo.preferences.remove("USER_CACHE")
                }
            }

            3 -> {
                val vm = target as SignOutViewModel
                if (result is Success) {
                    val cacheUser = result.value as User
                    vm.saveUserCache.save(cacheUser)
                    vm.termsLiveData.setValue(Initialize.INSTANCE)
                } else if (result is Failure) {
                    vm.termsLiveData.setValue(ErrorState(ErrorMessageMapper.toMessageResId(result.error)))
                }
                // Loading is turned off after either outcome, and also for a result that is
                // neither Success nor Failure.
                vm.termsLiveData.setValue(LoadingState(false))
            }

            4 -> {
                val vm = target as SignUpViewModel2
                if (result is Success) {
                    // UNKNOWN account types are dropped, so an all-UNKNOWN list sends an empty
                    // selection rather than an error.
                    val allowed = (result.value as Iterable<AccountType>)
                        .filter { it != AccountType.UNKNOWN }
                        .map { app.charging.uimodel.AccountTypeUiModel(it) }
                    vm.authState.setValue(app.ui.event.TypesLoaded(allowed))
                } else if (result is Failure) {
                    vm.authState.setValue(app.ui.event.ShowMessageResAccount(ErrorMessageMapper.toMessageResId(result.error)))
                }
                vm.authState.setValue(app.ui.event.LoadingState(false))
            }

            5 -> {
                // Copies the outcome into the shared ref so the caller can read it after
                // collection; a failure is stored with null as its first argument, keeping only
                // the exception.
                val ref = target as Ref.ObjectRef<Any?>
                ref.element = when (result) {
                    is Success -> Success(result.value)
                    is Failure -> Failure(null, result.error)
                    else -> result
                }
            }

            7 -> {
                val vm = target as DeleteAccountViewModel
                if (result is Success) {
                    val user = result.value as User
                    // A successful response still counts as an error unless the returned user has
                    // deletionRequested set.
                    if (user.deletionRequested) {
                        vm.messages.setValue(LoadingEvent2)
                    } else {
                        vm.messages.setValue(ErrorEvent())
                    }
                } else if (result is Failure) {
                    vm.messages.setValue(ErrorEvent())
                }
                vm.messages.setValue(LoadingEvent4(false))
            }

            8 -> {
                throw UnsupportedOperationException("StateCollector kind 8: its view model or events do not match yet")
                /*
                val vm = target as ServiceProductViewModel
                // Loading is turned off before the result is handled, so it goes off on failure as
                // well.
                vm.productEvents.setValue(DisplayProductLoading(false))

                if (result is Success) {
                    val user = result.value as User
                    vm.productEvents.setValue(UpdateAddressState(user.deliveryAddress))

                    // Borough information is sent only when a service product is present; with a
                    // null product this step is skipped.
                    vm.serviceProduct?.let { product ->
                        val subs = product.subEmspList
                        val has = subs.isNotEmpty()
                        val selected = product.selectedSubEmsp
                        vm.productEvents.setValue(DisplayBoroughInformation(has, subs, selected))
                    }

                    // Navigation happens only when the user has an identity with an account type;
                    // PERSONAL goes to personal sign-up, every other type to business sign-up.
                    val accountType = user.identity?.accountType
                    if (accountType != null) {
                        val source = if (accountType == AccountType.PERSONAL) PersonalSignUpScreen else BusinessSignUpScreen
                        vm.navigateTo(source, NavigationSource.SIGN_UP)
                    }
                } else if (result is Failure) {
                    vm.productEvents.setValue(AddressAction(ErrorMessageMapper.toMessageResId(result.error)))
                }
                */
            }

            9 -> {
                val vm = target as FavoritesViewModel
                if (result is Success) {
                    val ui = (result.value as Iterable<Location>)
                        .map { LocationFavoriteUiModel(it) }
                    // The mapped list is stored on the view model as well as emitted, so later
                    // actions work from the same favorites shown on screen.
                    vm.favorites = ui
                    vm.pending.setValue(DisplayFavoritesList(ui))
                } else if (result is Failure) {
                    vm.pending.setValue(DisplayErrorMessageNumber(ErrorMessageMapper.toMessageResId(result.error)))
                }
                vm.pending.setValue(DisplayLoadingFlag2(false))
            }

            10 -> {
                val vm = target as FavoriteViewModel
                if (result is Success) {
                    val status = result.value as ErrorKind
                    // Picks the message by the status ordinal, not its name: ordinal 0 means
                    // added, 2 means removed, and any other ordinal, including 1, gets the
                    // technical error text. Reordering the enum changes these messages.
                    val msgRes = when (status.ordinal) {
                        0 -> R.string.added_to_favorite
                        2 -> R.string.remove_from_favorite
                        else -> R.string.technical_error_message
                    }
                    vm.events.setValue(DisplayMessage(status, msgRes))
                } else if (result is Failure) {
                    vm.events.setValue(DisplayLoading(false))
                }
            }

            12 -> {
                val vm = target as LanguageViewModel
                // The language list is refreshed from supportedLanguages on every emit, before
                // matching, so the index always refers to this fresh list.
                vm.languages = vm.loadingStates

                vm.state.setValue(
                    when (result) {
                        is Success -> {
                            val tag = (result.value as Locale).toLanguageTag()
                            // exact tag first, then the language part before "-"
                            val index = vm.languages
                                .indexOfFirst { (it as app.domain.Language).code == tag }
                                .takeIf { it != -1 }
                                ?: vm.languages.indexOfFirst { lang ->
                                    (lang as app.domain.Language).code.substringBefore("-") == tag.substringBefore("-")
                                }.takeIf { it != -1 }

                            // With no exact or language-only match, or on any non-success, the
                            // unknown-default event is sent; in every case the picker is enabled
                            // only when more than one language exists.
                            if (index != null) {
                                UpdateSupportedLanguage(
                                    index,
                                    vm.languages,
                                    vm.languages.size > 1
                                )
                            } else {
                                UpdateSupportedLanguageWithUnknownDefaultLanguage(
                                    vm.languages,
                                    vm.languages.size > 1
                                )
                            }
                        }
                        else -> {
                            UpdateSupportedLanguageWithUnknownDefaultLanguage(
                                vm.languages,
                                vm.languages.size > 1
                            )
                        }
                    }
                )

                // This event goes through i rather than h like the state events above.
                vm.state.postValue(LanguageLoading(false))
            }

            13 -> {
                val vm = target as SignInViewModel
                vm.loginState.setValue(LoadingEvent2(false))
                if (result is Success) {
                    // With rememberMe off, any saved login is removed; with it on but login null,
                    // the saved value is left untouched.
                    if (vm.rememberMe) {
                        val login = vm.login
                        if (login != null) {
                            (vm.saveUserCache.userInformationRepository as app.sync.UserCacheStore).preferences.save(login, "SAVED_ID_USER_CACHE")
                        }
                    } else {
                        (vm.saveUserCache.userInformationRepository as app.sync.UserCacheStore).preferences.remove("SAVED_ID_USER_CACHE")
                    }
                    val u = result.value as User
                    vm.saveUserCache.save(u)
                    // The token request completes asynchronously; its listener receives the token
                    // cached on the user so it can compare them.
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener(TaskResultListener(vm.fcmTokenRequester, u.fcmToken) as com.google.android.gms.tasks.OnCompleteListener<String>)
                    // Launched in viewModelScope so sign-in follow-up is cancelled with the view
                    // model rather than with this collector.
                    vm.viewModelScope.launch { vm.onUserSignedIn(u) }
                } else if (result is Failure) {
                    val ex = result.error
                    if (ex is CustomHttpError) {
                        // HTTP 400 to 404 are shown as a login error; every other status and every
                        // non-HTTP exception gets the technical error text.
                        if (ex.statusCode in 400..404) {
                            vm.loginState.setValue(ErrorMessageId(R.string.fragment_login_error_message))
                        } else {
                            vm.loginState.setValue(ErrorMessageId(R.string.technical_error_message))
                        }
                    } else {
                        vm.loginState.setValue(ErrorMessageId(R.string.technical_error_message))
                    }
                }
            }

            14 -> {
                throw UnsupportedOperationException("StateCollector kind 14: its view model or events do not match yet")
                /*
                val vm = target as MandateViewModel2
                if (result is Success) {
                    vm.mandateInfo.setValue(DisplayLoadingOverlay3(result.value as String))
                    // On success the value is shown before the overlay closes; a result that is
                    // neither Success nor Failure leaves the overlay on.
                    vm.mandateInfo.setValue(DisplayLoadingOverlay(false))
                } else if (result is Failure) {
                    if (result.error is PaymentException) {
                        vm.mandateInfo.setValue(DisplayErrorMessageCode(cardInvalid))
                    } else {
                        vm.mandateInfo.setValue(DisplayErrorMessageCode(ErrorMessageMapper.toMessageResId(result.error)))
                    }
                    vm.mandateInfo.setValue(DisplayLoadingOverlay(false))
                }
                */
            }

            15 -> {
                throw UnsupportedOperationException("StateCollector kind 15: its view model or events do not match yet")
                /*
                val vm = target as MandateInformationViewModel
                vm.state.setValue(DisplayMandateLoading(false))
                if (result is Success) {
                    vm.state.setValue(DisplayLoadingStatus(result.value as String))
                } else if (result is Failure) {
                    if (result.error is PaymentException) {
                        vm.state.setValue(DisplayErrorMessageCode2(cardInvalid))
                    } else {
                        vm.state.setValue(DisplayErrorMessageCode2(ErrorMessageMapper.toMessageResId(result.error)))
                    }
                }
                */
            }

            16 -> {
                throw UnsupportedOperationException("StateCollector kind 16: its view model or events do not match yet")
                /*
                val vm = target as PaymentMeansViewModel3
                if (result is Success) {
                    // The success value must be a pair of the user's payment means and the
                    // platform config; other shapes throw ClassCastException.
                    val pair = result.value as Pair<List<PaymentMean>, PlatformConfigResponse>
                    val userPaymentMeans = pair.first
                    vm.paymentMeans = userPaymentMeans
                    val accepted = vm.fetchPaymentMeans.supportedTypes(pair.second.acceptedPaymentMeanTypes)
                        .sortedWith(compareByDescending<PaymentMeanType> { type -> userPaymentMeans.any { it.type == type } })
                    vm.state.setValue(DisplayDocuments(vm.paymentMeans, accepted))

                    if (vm.paymentMeans.isNotEmpty()) {
                        // first throws NoSuchElementException if the list is not empty but no mean
                        // is marked default; indexOf gives -1 when the default type is not among
                        // the accepted types.
                        val selected = vm.paymentMeans.first { it.defaultMean }.type
                        val index = accepted.indexOf(selected)
                        vm.state.setValue(DisplayPaymentMean(index))
                        vm.selectedType = selected
                    } else {
                        vm.selectedType = null
                    }
                } else if (result is Failure) {
                    vm.state.setValue(DisplayPaymentMeansError(ErrorMessageMapper.toMessageResId(result.error)))
                }
                vm.state.setValue(DisplayLoading3(false))
                // The overlay flag follows selectedType, so it stays false after a failure only if
                // no type was selected before.
                vm.state.setValue(DisplayLoadingOverlay4(vm.selectedType != null))
                */
            }

            17 -> {
                throw UnsupportedOperationException("StateCollector kind 17: its view model or events do not match yet")
                /*
                val vm = target as PayAsYouGoViewModel
                vm.pending.setValue(DisplayPaymentLoading(false, null))
                if (result is Success) {
                    vm.pending.setValue(PaymentAction(result.value as Map<String, *>))
                } else if (result is Failure) {
                    vm.pending.setValue(StartPreAuth(ErrorMessageMapper.toMessageResId(result.error)))
                }
                */
            }

            18 -> {
                val vm = target as EditAddressViewModel
                vm.pending.setValue(DisplayAddressLoading(false))
                if (result is Success) {
                    val user = result.value as User
                    // Ordinal 0 loads the billing address and 1 the delivery address; a missing
                    // address sends nothing. Ordinal 2 shows an empty form, and other ordinals do
                    // nothing.
                    when (vm.editType.ordinal) {
                        0 -> user.billingAddress?.let {
                            vm.originalAddress = it
                            vm.pending.setValue(UpdateAddressAction(it))
                        }
                        1 -> user.deliveryAddress?.let {
                            vm.originalAddress = it
                            vm.pending.setValue(UpdateAddressAction(it))
                        }
                        2 -> vm.pending.setValue(ShowEmptyAddress)
                    }
                } else if (result is Failure) {
                    vm.pending.setValue(app.ui.event.AddressError(ErrorMessageMapper.toMessageResId(result.error)))
                }
            }

            19 -> {
                throw UnsupportedOperationException("StateCollector kind 19: its view model or events do not match yet")
                /*
                val vm = target as PurchasesViewModel3
                if (result is Success) {
                    val list = (result.value as List<Pair<Order, String>>)
                        .map { (order, key) -> PurchaseUiModel(order, key) }
                    vm.state.setValue(DisplayTransactionsHistory(list))
                } else if (result is Failure) {
                    vm.state.setValue(DisplayTransactionsError(ErrorMessageMapper.toMessageResId(result.error)))
                }
                vm.state.setValue(DisplayTransactionsLoading(false))
                */
            }

            20 -> {
                throw UnsupportedOperationException("StateCollector kind 20: its target is not in the build yet")
                /*
                val vm = target as AccountViewModel3
                vm.state.setValue(DisplayContractsLoading(false))
                if (result is Success) {
                    val orders = result.value as List<UserContractOffer>

                    // With the check on, at most the first contract is shown; pending is raised
                    // only for an empty list while account sync is on and errors are not being
                    // handled.
                    if (vm.isSubscriptionCheckEnabled) {
                        if (orders.isNotEmpty()) {
                            vm.state.setValue(DisplayContracts(orders.take(1), false, vm.handlingErrors))
                        } else {
                            val pending = vm.isAccountSyncEnabled && !vm.handlingErrors
                            vm.state.setValue(DisplayContracts(orders, pending, vm.handlingErrors))
                        }
                    } else {
                        // true only when no contract is suspended
                        val playPassOnly = if (!vm.isAccountSyncEnabled) {
                            false
                        } else {
                            // With sync on, an empty list also gives true, because none of zero
                            // contracts is suspended.
                            orders.none { it.status == ContractStatus.SUSPENDED }
                        }
                        vm.state.setValue(DisplayContracts(orders, playPassOnly, vm.handlingErrors))
                    }
                } else if (result is Failure) {
                    vm.state.setValue(DisplayLoadingStatus2(ErrorMessageMapper.toMessageResId(result.error)))
                }
                */
            }

            21 -> {
                val vm = target as UseCaseViewModel
                // A success with value false matches neither branch, so no event is sent and
                // loading stays on.
                if (result is Success && (result.value as Boolean)) {
                    vm.events.setValue(ActionSucceeded)
                    vm.events.setValue(LoadingState3(false))
                } else if (result is Failure) {
                    vm.events.setValue(ErrorMessageIdDialogState(ErrorMessageMapper.toMessageResId(result.error)))
                    vm.events.setValue(LoadingState3(false))
                }
            }

            22 -> {
                throw UnsupportedOperationException("StateCollector kind 22: its view model or events do not match yet")
                /*
                val vm = target as PaymentMeansViewModel
                if (result is Success) {
                    vm.state.setValue(ErrorMessageIdAlertState(result.value as List<Pair<PaymentMean, String>>))
                } else if (result is Failure) {
                    vm.state.setValue(DisplayPaymentMeanListError(ErrorMessageMapper.toMessageResId(result.error)))
                }
                vm.state.setValue(DisplayPaymentMeanListLoading(false))
                */
            }

            23 -> {
                val vm = target as AccountViewModel
                if (result is Success) {
                    vm.messages.setValue(DisplayDocuments2(result.value as List<*>))
                } else if (result is Failure) {
                    vm.messages.setValue(DisplayLoadingStatus3(ErrorMessageMapper.toMessageResId(result.error)))
                }
                vm.messages.setValue(DisplayLoadingOverlay5(false))
            }

            24 -> {
                val vm = target as PaymentMeansViewModel3
                vm.state.setValue(DisplayLoadingOverlay6(false))
                if (result is Success) {
                    val accepted = vm.fetchPaymentMeans.filterPaymentMeans((result.value as PlatformConfigResponse).acceptedPaymentMeanTypes as List<PaymentMeanType?>)
                    vm.state.setValue(DisplayPaymentMeans(accepted))
                } else if (result is Failure) {
                    vm.state.setValue(DisplayErrorMessageCode3(ErrorMessageMapper.toMessageResId(result.error)))
                }
            }

            25 -> {
                val vm = target as PagedListViewModel
                vm.state.setValue(app.ui.event.DisplayLoading3(false))
                if (result is Success) {
                    val pair = result.value as Pair<*, *>
                    // The second element signals the last page; hasMore is only ever cleared here,
                    // never set back to true.
                    if (pair.second as Boolean) vm.hasMore = false
                    vm.state.setValue(app.ui.event.DisplayTransactionsHistory(pair.first as List<*>))
                } else if (result is Failure) {
                    vm.state.setValue(app.ui.event.ErrorMessageIdAlertState(ErrorMessageMapper.toMessageResId(result.error)))
                }
            }

            26 -> {
                val vm = target as ResetPasswordViewModel
                if (result is Success) {
                    vm.result.setValue(ResetPasswordSuccess)
                } else if (result is Failure) {
                    vm.result.setValue(ResetPasswordFailure(ErrorMessageMapper.toMessageResId(result.error)))
                }
                vm.result.setValue(LoadingEvent3(false))
            }

            27 -> {
                val vm = target as FetchEvseViewModel
                vm.events.setValue(app.ui.event.DisplayLoadingOverlay(false))
                if (result is Success) {
                    vm.events.setValue(app.ui.event.InfraScannedEvent(result.value as BaseModel))
                } else if (result is Failure) {
                    vm.events.setValue(app.ui.event.ScanFailedEvent)
                }
            }

            else -> {
                throw UnsupportedOperationException("StateCollector kind else@650: its target is not in the build yet")
                /*
                val vm = target as UnconnectedUserViewModel
                if (result is Success) {
                    val saved = result.value as Order
                    vm.state.setValue(
                        DisplayLoadingOverlay8(
                            UnconnectedUser(
                                nameSurname = saved.title,
                                userEmail = saved.code,
                                stayConnected = false
                            )
                        )
                    )
                } else if (result is Failure) {
                    vm.state.setValue(
                        DisplayErrorMessageCode5(
                            ErrorMessageMapper.toMessageResId(result.error)
                        )
                    )
                }
                // Turned off after any result, including one that is neither Success nor Failure.
                vm.state.setValue(DisplayLoadingOverlay9(false))
                */
            }
        }
    }
}
