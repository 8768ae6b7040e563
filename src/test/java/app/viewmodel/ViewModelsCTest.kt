package app.viewmodel

import android.os.Handler
import android.os.Looper
import api.service.NetworkTest
import app.flows.ScratchRepository
import app.prefs.PreferenceManager
import app.repository.AccountRepository
import app.repository.UserInformationRepository
import app.result.Failure
import app.sync.BrowserInfoStore
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import app.ui.event.EnableDisableConfirmButtonState
import app.ui.event.ServerErrorEvent
import com.draririo.ev.msp.slms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.lang.reflect.Proxy

/**
 * What the view models of the C list emit and decide, run through the first-commit use cases and repositories against
 * the stand-in backend: the subscription payment screen's continue button and errors.
 */
class ViewModelsCTest : NetworkTest() {

    private val preferences get() = GlobalContext.get().get<PreferenceManager>()
    private val store by lazy { UserCacheStore(ScratchRepository(), tokenStorage, preferences) }
    private val accounts: AccountRepository by lazy {
        UserAccountRepositoryImpl(build(app.flows.AccountRepository::class.java), store, BrowserInfoStore(preferences), tokenStorage)
    }

    /** Builds a use case or view model from its constructor: the user store and account repository of this test,
     *  the Retrofit services from Koin, the main-thread Handler, the Application for a Context, false for a flag and the first value of an enum. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> build(type: Class<T>): T = when {
        UserInformationRepository::class.java.isAssignableFrom(type) && type.isInterface -> store as T
        type == UserCacheStore::class.java -> store as T
        type == AccountRepository::class.java -> accounts as T
        type == Handler::class.java -> Handler(Looper.getMainLooper()) as T
        android.content.Context::class.java.isAssignableFrom(type) -> org.robolectric.RuntimeEnvironment.getApplication() as T
        type == java.lang.Boolean.TYPE || type == java.lang.Boolean::class.java -> false as T
        type.isEnum -> type.enumConstants.first()
        // A service the app's network module has, or a stand-in that fails when called: no test path here uses one.
        type.isInterface -> (GlobalContext.get().getOrNull<Any>(type.kotlin)
            ?: Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) }) as T
        else -> type.constructors.filter { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
            .maxBy { it.parameterCount }
            .let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) as T }
    }

    @Test
    fun theSubscriptionPaymentScreenEnablesContinueOnlyWhenPaymentIsReadyAndShowsServerErrors() {
        val viewModel = build(SubscriptionPaymentViewModel::class.java)
        viewModel.updateContinueEnabled()
        assertFalse((viewModel.stateLiveData.value as EnableDisableConfirmButtonState).isEnabled)
        // Ready, but neither terms accepted nor a payment mean selected: still off.
        viewModel.paymentReady = true
        viewModel.updateContinueEnabled()
        assertFalse((viewModel.stateLiveData.value as EnableDisableConfirmButtonState).isEnabled)
        viewModel.termsAccepted = true
        viewModel.updateContinueEnabled()
        assertTrue((viewModel.stateLiveData.value as EnableDisableConfirmButtonState).isEnabled)

        // A failed call is shown as its message; an unknown error as the technical one.
        SubscriptionPaymentViewModel.handleResult(viewModel, Failure(null, IllegalStateException("down")))
        assertEquals(ServerErrorEvent(R.string.technical_error_message), viewModel.stateLiveData.value)
    }

}
