/*
 * Loads the user, navigates by account type and starts the page loads that match previousPage. The
 * fetch finishes before any navigation, and the page loads run in launched coroutines.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.navigation.AuthAction
import app.navigation.CompanyAccountPage
import app.navigation.PersonalAccountPage
import app.ui.state.ProfileLoading
import app.ui.state.ReturnToPreviousPage
import app.ui.state.ReturnToPurchase
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.launch

class UserRouting(private val owner: PaymentViewModel3) {
    suspend fun run() {
        // collect returns only when the flow completes, so all the steps below wait for it. A null
        // emission clears isLoggedIn but keeps any earlier currentUser.
        owner.accountUseCase.fetchUser().collect { user ->
            if (user != null) {
                owner.currentUser = user
                owner.isLoggedIn = true
            } else {
                owner.isLoggedIn = false
            }
        }

        // There is no navigation without a known account type. PERSONAL opens PersonalAccountPage,
        // and any other type opens CompanyAccountPage, both with SIGN_UP.
        owner.currentUser?.identity?.accountType?.let { accountType ->
            owner.navigate(
                if (accountType == AccountType.PERSONAL)
                    PersonalAccountPage
                else
                    CompanyAccountPage,
                AuthAction.SIGN_UP
            )
        }

        val user = owner.currentUser

        if (user != null) {
            owner.state.h(
                ProfileLoading(true)
            )

            // The launched coroutine runs on its own, so run carries on without waiting for
            // applyUserState.
            owner.viewModelScope.launch {
                owner.applyUserState(user)
            }
        }

        // Any page not listed leaves the state unchanged.
        when (owner.previousPage) {
            PreviousPage.PURCHASE_PAGE -> {
                owner.state.h(
                    ProfileLoading(true)
                )
                owner.viewModelScope.launch {
                    owner.loadPurchasesPage()
                }
                // ReturnToPurchase is sent right after the launch, before loadPurchasesPage has
                // finished.
                owner.state.i(ReturnToPurchase)
            }

            PreviousPage.INSCRIPTION_PAGE,
            PreviousPage.SELECTION_OFFER_PAGE,
            PreviousPage.PROFILE_PAGE,
            PreviousPage.EMPLOYER_HOSTING -> {
                owner.state.h(
                    ProfileLoading(true)
                )
                owner.viewModelScope.launch {
                    owner.loadProfilePage()
                }
                val product = owner.product
                // ReturnToPreviousPage carries the owner's product and is sent before
                // loadProfilePage has finished.
                owner.state.h(ReturnToPreviousPage(product))
            }

            else -> {}
        }
    }
}
