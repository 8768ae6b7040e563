package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Choreographer
import androidx.lifecycle.Observer
import app.account.UserPurchaseUseCase
import app.charging.uimodel.EmptyState
import app.charging.uimodel.EvseUiModel
import app.charging.uimodel.OrderUiModel
import app.charging.uimodel.ServiceProductUiModel
import app.charging.uimodel.UnconnectedUser
import app.domain.PaymentMean
// held with its kind until the class is in the build: import app.domain.ViewModelScopes
import app.main.ErrorMessageMapper
import app.main.SingleLiveEvent
// held with its kind until the class is in the build: import app.ui.adapters.HomeViewModel
import app.ui.event.ClickEventPrimary
import app.ui.event.ClickEventSecondary
import app.ui.event.ClickOnCostDescriptionLink2
// held with its kind until the class is in the build: import app.ui.event.ConfirmPurchaseAction
import app.ui.event.DisplayErrorMessageWithPullIn
import app.ui.event.DisplaySetToDefaultPopup
// held with its kind until the class is in the build: import app.ui.event.HomeEvent
import app.ui.event.LoadingFlag
import app.ui.event.LoadingUiState
// held with its kind until the class is in the build: import app.ui.event.OpenLinkAction
// held with its kind until the class is in the build: import app.ui.event.ProductPurchaseAction
// held with its kind until the class is in the build: import app.ui.event.ProductSelectedEvent
import app.ui.event.RedirectToWebSiteSubscription
import app.ui.event.SealedUiEvent
import app.ui.event.UpdateSelectedConnector
import app.ui2.BaseFragment
// held with its kind until the class is in the build: import app.viewmodel.ProductListLoader
// held with its kind until the class is in the build: import app.viewmodel.UserCodeFetcher
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.fragments.OfferSelectionFragment
import com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountOrdersFragment
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment
import com.draririo.ev.msp.slms.R
// held with its kind until the class is in the build: import id.ErrorCode
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor

// One function object for several actions; [kind] selects the action,
// [captured] and [extra] are the values that action works on.
class MultiActionLambda2(
    val captured: Any?,
    val kind: Int,
    val extra: Any?,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Kind 4 reads the value from an s1.i_2 extra; every other kind passes through invoke (only 5)
     * and reads it from an s1.t0_2.
     */
    // library code (Compose layout/drawing, frame callbacks), not in a served package:
    /*
    fun applyLayout(layout: a2.r_2) {
        when (kind) {
            4 -> a2.r_2.f(layout, captured as a2.s_2, (extra as s1.i_2).P)
            else -> a2.r_2.f(layout, captured as a2.s_2, (extra as s1.t0_2).f0)
        }
    }
    */

    /**
     * Both branches call drawScope.b() first, so the content is drawn before anything is laid over
     * it.
     */
    // library code (Compose layout/drawing, frame callbacks), not in a served package:
    /*
    fun drawOverlay(drawScope: c2.k0_2) {
        when (kind) {
            0 -> {
                drawScope.b()
                a0.d_2.C(captured)
            }

            else -> {
                drawScope.b()
                drawScope.e(
                    captured as s1.i0_2,
                    extra as s1.k_2,
                    1.0f,
                    u1.j_2.b,
                    null,
                    3
                )
            }
        }
    }
    */

    /**
     * Each kind casts captured and extra to its own types, so a kind paired with values built for
     * another kind throws ClassCastException.
     */
    fun handleEvent(event: SealedUiEvent) {
        when (kind) {
            12 -> {
                if (event is ClickEventPrimary) {
                    // A primary click opens the login screen and forwards extra; a secondary click
                    // opens signup with no argument.
                    WelcomeActivity.openWelcomeWithFragment(captured as HomeActivity, R.id.loginFragment, extra as String?)
                } else if (event is ClickEventSecondary) {
                    WelcomeActivity.openWelcomeWithFragment(captured as HomeActivity, R.id.signupFragment, null)
                }
            }

            14 -> {
                // This compares against the ClickEventPrimary object with ==, while kinds 12 and
                // 16 use an is check.
                if (event is ClickEventPrimary) {
                    val fragment = captured as BaseFragment<*, *>
                    val uri = extra as String
                    // With URI_INTENT_SCHEME the string is parsed as an intent:
                    // URI and may name its own target and extras; a malformed one opens nothing.
                    val intent = try { Intent.parseUri(uri, Intent.URI_INTENT_SCHEME) } catch (e: java.net.URISyntaxException) { return }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // BROWSABLE limits the resolved activity to ones that accept links opened from
                    // a browser.
                    intent.addCategory("android.intent.category.BROWSABLE")
                    intent.addCategory("android.intent.category.DEFAULT")
                    extensions.startActivitySafely(fragment, intent)
                }
            }

            15 -> {
                if (event is ClickEventPrimary) {
                    val viewModel = (captured as OfferSelectionFragment).createViewModel()
                    val subscriptionCode = (extra as ServiceProductUiModel).serviceProduct.subscriptionCode
                    var str: String
                    // With no subscription code the path stops at /subscription with no trailing
                    // segment; a code such as "AB12" gives ".../subscription/AB12".
                    if (subscriptionCode == null) {
                        str = "https://www.charging-portal.example/subscription"
                    } else {
                        str = "https://www.charging-portal.example/subscription/" + subscriptionCode
                    }
                    val redirect = RedirectToWebSiteSubscription(str)
                    // The redirect goes out through errorState, so whoever observes that state
                    // performs the navigation.
                    viewModel.errorState.setValue(redirect)
                }
            }

            16 -> {
                if (event is ClickEventPrimary) {
                    val fragment = captured as InfraDetailsFragment
                    extra as String?
                    WelcomeActivity.openWelcomeWithFragment(
                        fragment.requireContext(),
                        R.id.loginFragment,
                        extra
                    )
                } else if (event is ClickEventSecondary) {
                    val fragment = captured as InfraDetailsFragment
                    WelcomeActivity.openWelcomeWithFragment(
                        fragment.requireContext(),
                        R.id.signupFragment,
                        null
                    )
                }
            }

            17 -> {
                throw UnsupportedOperationException("MultiActionLambda2 handleEvent kind 17: its classes are not in the build yet")
                /*
                if (event is ClickEventPrimary) {
                    captured as ChargeMonitoringFragment
                    extra as String?
                    val vm = captured.createViewModel()
                    val results = vm.resultLiveData
                    // The loading state is posted before the branch, so in the EmptyState case
                    // with a null extra it is followed by an error message on the same stream.
                    results.h(LoadingUiState(true))
                    val paymentState = vm.paymentState
                    // unit stays null unless a fetch was launched, and only a null unit leads to
                    // the generic error below.
                    var unit: Unit? = null
                    // An UnconnectedUser already holds the order id and verification code, so
                    // extra is not used in that branch.
                    if (paymentState is UnconnectedUser) {
                        val orderId = paymentState.orderId
                        val scope = ViewModelScopes.scopeOf(vm)
                        val verificationCode = paymentState.verificationCode
                        m7.s_2.w(
                            scope,
                            null,
                            0,
                            UserCodeFetcher(vm, orderId, verificationCode, null),
                            3
                        )
                    } else if (paymentState is EmptyState) {
                        if (extra != null) {
                            val scope = ViewModelScopes.scopeOf(vm)
                            m7.s_2.w(
                                scope,
                                null,
                                0,
                                UserCodeFetcher(
                                    vm,
                                    extra,
                                    null,
                                    null
                                ),
                                3
                            )
                            unit = Unit
                        }
                        // This is reached only in the EmptyState branch with a null extra.
                        if (unit == null) {
                            val errorCode = ErrorCode.GENERIC
                            val integer = ErrorMessageMapper.toMessageResId(errorCode)
                            results.h(DisplayErrorMessageWithPullIn(false, integer))
                        }
                    }
                }
                */
            }

            // Only the dialog's primary button opens the upload page (it acted on cancel too).
            18 -> {
                if (event !is ClickEventPrimary) return
                val fragment = captured as ProfileAccountOrdersFragment
                extra as OrderUiModel
                // Renew token "t" and order id "42" give ".../subscription/t/42/upload".
                val url = "https://www.charging-portal.example/subscription/${extra.renewToken}/${extra.orderId}/upload"
                fragment.openUrl(url)
            }

            else -> {
                throw UnsupportedOperationException("MultiActionLambda2 handleEvent kind else: its classes are not in the build yet")
                /*
                if (event is ClickEventPrimary) {
                    val viewModel = (captured as ProfileAccountPaymentMeansFragment).createViewModel()
                    val paymentMean = extra as PaymentMean
                    // Only a card payment mean that is not in progress shows the set-as-default
                    // popup; every other case starts loading the product list.
                    val notInProgress = UserPurchaseUseCase.isNotInProgress(paymentMean.recurrence)
                    val events = viewModel.paymentMeanEvents
                    val paymentMeanId = paymentMean.id
                    if (notInProgress) {
                        if (paymentMean.type == PaymentMeanType.CARD) {
                            events.h(DisplaySetToDefaultPopup(paymentMeanId))
                            return
                        }
                    }
                    // The loading flag goes out before the coroutine starts, so the loader has to
                    // clear it.
                    events.h(LoadingFlag(true))
                    val scope = ViewModelScopes.scopeOf(viewModel)
                    m7.s_2.w(scope, null, 0, ProductListLoader(viewModel, paymentMeanId, null), 3)
                }
                */
            }
        }
    }

    /**
     * The value returned is Unit except for kind 6, which returns a j1.a_2, and kind 10, which
     * returns the resolved font.
     */
    override fun invoke(dispose: Any?): Any {
        when (kind) {
            0, 1 -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind 0, 1: library code, not in a served package")
                /*
                drawOverlay(dispose as c2.k0_2)
                return Unit
                */
            }

            4, 5 -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind 4, 5: library code, not in a served package")
                /*
                applyLayout(dispose as a2.r_2)
                return Unit
                */
            }

            6 -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind 6: library code, not in a served package")
                /*
                val context = captured as Context
                val app = context.applicationContext
                val callback = extra as d2.v0_2
                // The callback is registered on the application context, so it stays registered
                // after the given context is gone, until it is unregistered.
                app.registerComponentCallbacks(callback)
                return j1.a_2(context, 1, callback)
                */
            }

            7, 8 -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind 7, 8: library code, not in a served package")
                /*
                // Kinds 7, 8, 21 and 22 treat the argument as a Throwable and route to the
                // single-argument overload.
                invoke(dispose as Throwable)
                return Unit
                */
            }

            9 -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind 9: library code, not in a served package")
                /*
                val ownerEvent = dispose as d2.w_2
                val composition = captured as d2.w3_2
                // When composition.y is set, the new content is dropped.
                if (!composition.y) {
                    val lifecycle = ownerEvent.a.lifecycle
                    @Suppress("UNCHECKED_CAST")
                    val content = extra as Function2<Any?, Any?, Any?>
                    composition.G = content
                    // The first time, the lifecycle is kept and the composition is added to it;
                    // once it has been kept, new content is applied right away only when the state
                    // is at least CREATED.
                    if (composition.z == null) {
                        composition.z = lifecycle
                        lifecycle.a(composition)
                    } else if ((lifecycle as androidx.lifecycle.i0_2).d.compareTo(androidx.lifecycle.t_2.CREATED) >= 0) {
                        composition.x.g(n7.s8_2.m(true, -2000640158, d2.v3_2(composition, content, 1)))
                    }
                }
                return Unit
                */
            }

            10 -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind 10: library code, not in a served package")
                /*
                val resolver = captured as n2.h_2
                val typefaceRequest = extra as n2.y_2
                val fontStyle = typefaceRequest.c
                val fontWeight = typefaceRequest.b
                val fontFamily = typefaceRequest.a
                val platformResolver = resolver.e.x as n2.w_2
                var result: Any? = null
                // With no family or an n2.c_2 family, the platform default for this weight and
                // style is used.
                if (fontFamily == null || fontFamily is n2.c_2) {
                    result = when (platformResolver.a) {
                        0 -> n2.w_2.a(null, fontWeight, fontStyle)
                        else -> n2.w_2.b(null, fontWeight, fontStyle)
                    }
                    result = n2.z_2(result, true)
                } else if (fontFamily is n2.s_2) {
                    when (platformResolver.a) {
                        0 -> result = n2.w_2.a(fontFamily.c, fontWeight, fontStyle)
                        else -> {
                            val name = fontFamily.c
                            // Named font files carry a suffix for their weight range.
                            val weightBucket = fontWeight.w / 100
                            val styledName = when {
                                weightBucket >= 0 && weightBucket < 2 -> name + "-thin"
                                weightBucket >= 2 && weightBucket < 4 -> name + "-light"
                                weightBucket == 4 -> name
                                weightBucket == 5 -> name + "-medium"
                                weightBucket >= 6 && weightBucket < 8 -> name
                                weightBucket >= 8 && weightBucket < 11 -> name + "-black"
                                else -> name
                            }
                            var typeface: Typeface? = null
                            if (styledName.length != 0) {
                                val candidate = n2.w_2.b(styledName, fontWeight, fontStyle)
                                // A named lookup that returns the plain default typeface or the
                                // unnamed default counts as not found, so the base name is tried
                                // next.
                                if (candidate != Typeface.create(Typeface.DEFAULT, n7.l5_2.b(fontWeight, fontStyle))
                                    && candidate != n2.w_2.b(null, fontWeight, fontStyle)
                                ) {
                                    typeface = candidate
                                }
                            }
                            if (typeface == null) {
                                typeface = n2.w_2.b(name, fontWeight, fontStyle)
                            }
                            result = typeface
                        }
                    }
                    result = n2.z_2(result, true)
                }
                // The exception is thrown only when the family is neither null, n2.c_2 nor n2.s_2.
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                return result
                */
            }

            11 -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind 11: library code, not in a served package")
                /*
                val load = dispose as n2.a0_2
                val loadingState = captured as tb.a_2
                val lockHolder = loadingState.x as p8.e_2
                val typefaceRequest = extra as n2.y_2
                // Both the store and the removal for this request happen under lockHolder, so
                // concurrent loads never interleave.
                synchronized(lockHolder) {
                    if ((load as n2.z_2).x) {
                        (loadingState.y as m2.b_2).b(typefaceRequest, load)
                    } else {
                        (loadingState.y as m2.b_2).c(typefaceRequest)
                    }
                }
                return Unit
                */
            }

            12 -> {
                handleEvent(dispose as SealedUiEvent)
                return Unit
            }

            13 -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind 13: its classes are not in the build yet")
                /*
                val update = dispose as HomeEvent
                if (update is UpdateSelectedConnector) {
                    val model = captured as HomeViewModel
                    model.homeEvents.h(ConfirmPurchaseAction(extra as EvseUiModel, update.connector))
                } else if (update is ClickOnCostDescriptionLink2) {
                    val model = captured as HomeViewModel
                    model.homeEvents.h(OpenLinkAction(update.link))
                } else if (update is ProductSelectedEvent) {
                    val model = captured as HomeViewModel
                    model.homeEvents.h(
                        ProductPurchaseAction(
                            update.product,
                            extra as EvseUiModel,
                            update.selection.details
                        )
                    )
                }
                return Unit
                */
            }

            14, 15, 16, 17, 18, 19 -> {
                handleEvent(dispose as SealedUiEvent)
                return Unit
            }

            20 -> {
                val singleLiveEvent = captured as SingleLiveEvent<*>
                // compareAndSet lets only one observer receive each pending value; the others see
                // false and skip it.
                if (singleLiveEvent.pending.compareAndSet(true, false)) {
                    @Suppress("UNCHECKED_CAST")
                    (extra as Observer<Any?>).onChanged(dispose)
                }
                return Unit
            }

            21, 22 -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind 21, 22: library code, not in a served package")
                /*
                invoke(dispose as Throwable)
                return Unit
                */
            }

            else -> {
                throw UnsupportedOperationException("MultiActionLambda2 invoke kind else: library code, not in a served package")
                /*
                // For each enum constant, an element is added whose descriptor name is serialName
                // plus "." plus the constant name, for example "Color.RED".
                val builder = dispose as fh.a_2
                val enumValues = (captured as hh.t_2).a
                val serialName = extra as String
                for (value in enumValues) {
                    val descriptor = bd.c_2.g(
                        serialName + "." + value.name,
                        fh.n_2.d,
                        arrayOf<SerialDescriptor>(),
                        fh.j_2.w
                    )
                    fh.a_2.a(builder, value.name, descriptor)
                }
                return Unit
                */
            }
        }
    }

    // library code (Compose layout/drawing, frame callbacks), not in a served package:
    /*
    fun invoke(throwable: Throwable) {
        when (kind) {
            7 -> {
                val dispatcher = captured as d2.b1_2
                val callback = extra as Choreographer.FrameCallback
                // The callback is removed under dispatcher.y, the lock that guards list G.
                synchronized(dispatcher.y) { dispatcher.G.remove(callback) }
            }

            8 -> (captured as d2.d1_2).w.removeFrameCallback(extra as Choreographer.FrameCallback)
            21 -> (captured as yg.d_2).w.removeCallbacks(extra as Runnable)
            else -> (captured as eh.d_2).e(extra)
        }
    }
    */
}
