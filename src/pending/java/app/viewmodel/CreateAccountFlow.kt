package app.viewmodel

import app.models.UserSignUp
import app.sync.LocationsCollector
import app.sync.TotalPaymentRepository
import auth.UserSignIn
import coroutine.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

/**
 * SignUpViewModel için hesap oluşturma akışını başlatır.
 */
suspend fun SignUpViewModel.createAccountFlow(user: UserSignUp, userSignIn: UserSignIn) {
    createNewAccount.logger.log("Create new account")
    // This cast throws ClassCastException if the repository is not a TotalPaymentRepository.
    val repository = (createNewAccount.repository as TotalPaymentRepository)
    // Account creation runs on Dispatchers.IO, and AuthResultCollector receives each result
    // together with the sign-in data.
    CoroutineLauncher.runOn(Dispatchers.IO, LocationsCollector(user, null, repository)).collect(
        AuthResultCollector(this, userSignIn)
    )
}
