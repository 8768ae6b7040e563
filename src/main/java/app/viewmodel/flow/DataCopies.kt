// Written from its caller (StateFlowCollector.kt): the Kotlin data-class copy() of UserIdentity and BankCard, which the Java models lost.
package app.viewmodel.flow

import app.domain.BankCard
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.UserIdentity

/**
 * Each argument defaults to the receiver's current value, so naming one field changes only that
 * field. countryOfResidence has no parameter and is always carried over unchanged.
 */
internal fun UserIdentity.copy(
    firstName: String? = this.firstName,
    lastName: String? = this.lastName,
    accountType: AccountType = this.accountType,
    companyName: String? = this.companyName,
    vatNumber: String? = this.vatNumber,
    taxiLicenseNumber: String? = this.taxiLicenseNumber,
    expiryDate: String? = this.expiryDate,
) = UserIdentity(countryOfResidence, firstName, lastName, accountType, companyName, vatNumber, taxiLicenseNumber, expiryDate)

/**
 * Only the card type can be replaced. The number, expiry, code, registration flag and holder are
 * copied from the receiver.
 */
internal fun BankCard.copy(cardType: CardType? = this.cardType) =
    BankCard(cardNumber, expirationDate, secretCode, shouldRegisterCard, cardType, cardHolder)
