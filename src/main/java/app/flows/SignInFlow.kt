/*
 * Signs up a user and emits the resulting domain user. It checks the authentication type, maps the
 * sign-up data into a UserSignUpModel, calls the sign-up API through runWithRecovery, and maps the
 * returned UserModel. Any type other than password throws IllegalArgumentException before a
 * request is made.
 */
package app.flows

import app.models.ContactType
import app.models.UserSignUp
import com.draririo.ev.msp.api.models.account.ActivationCanalModel
import com.draririo.ev.msp.api.models.account.AuthenticationTypeModel
import com.draririo.ev.msp.api.models.account.UserCredentialsModel
import com.draririo.ev.msp.api.models.account.UserModel
import com.draririo.ev.msp.api.models.account.UserSignUpModel
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.FlowCollector
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import unnamed.RecoveringInvoker

internal suspend fun signInFlow(
    collector: FlowCollector<User>,
    repository: AccountRepository,
    userSignUp: UserSignUp
) {
    val m = repository.userSignUpModelMapper
    val login = userSignUp.login
    val type = userSignUp.authenticationType
    // The check compares enum names because the domain and API authentication types are different
    // types.
    val k = AuthenticationTypeModel.PASSWORD
    // only password authentication can be mapped
    if (type.name != k.name) {
        throw IllegalArgumentException("AuthenticationType is Unknown " + type.name)
    }
    val creds = UserCredentialsModel(k, userSignUp.password)
    val cgu = userSignUp.cguAccepted
    // This when has no else branch, so a new ContactType value will not compile until a branch is
    // added here.
    val acType: ActivationCanalModel =
        when (userSignUp.activationCanal) {
            ContactType.MOBILE -> ActivationCanalModel.MOBILE
            ContactType.DESKTOP -> ActivationCanalModel.DESKTOP
        }
    val acc = userSignUp.termsAcceptance
    // The list is presized to the collection size when termsAcceptance is a Collection, and to 10
    // otherwise. For example, three acceptances give a capacity of 3.
    val accModels = ArrayList<TermsAcceptanceModel>(if (acc is Collection<*>) acc.size else 10)
    for (a in acc) {
        // Each element is cast to TermsAcceptance, so an element of any other type throws
        // ClassCastException.
        accModels.add(m.termsAcceptanceModelMapper.toModel(a as TermsAcceptance))
    }
    val pref = userSignUp.preferences
    val prefModel = pref?.let { m.userPreferencesModelMapper.mapUserPreferences(it) }
    val userCred = UserSignUpModel(login, creds, cgu, acType, accModels, prefModel)
    val body = RecoveringInvoker.runWithRecovery { repository.api.signUp(userCred) } as UserModel
    val r = repository.userModelMapper.mapUser(body)
    collector.emit(r)
}
