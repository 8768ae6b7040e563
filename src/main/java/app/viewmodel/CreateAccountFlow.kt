/*
 * Starts account creation for SignUpViewModel: the repository call runs on Dispatchers.IO and
 * returns a flow, whose results AuthResultCollector handles together with the sign-in data.
 */
package app.viewmodel

import app.models.UserSignUp
import app.sync.LocationsCollector
import app.sync.TotalPaymentRepository
import auth.UserSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * SignUpViewModel için hesap oluşturma akışını başlatır.
 */
suspend fun SignUpViewModel.createAccountFlow(user: UserSignUp, userSignIn: UserSignIn) {
    createNewAccount.logger.info("Create new account")
    // The cast throws ClassCastException when the repository is not a TotalPaymentRepository,
    // before any request is made.
    val repository = (createNewAccount.repository as TotalPaymentRepository)
    (withContext(Dispatchers.IO, LocationsCollector(user, null, repository) as suspend CoroutineScope.() -> Any?) as Flow<*>).collect(
        AuthResultCollector(this, userSignIn)
    )
}
