// Written from their callers (ProfileBankcardCollector and PaymentResultHandler kind 2, on the profile's Fiserv card page): the
// events the FiservPaymentViewModel posts and ModificationCardBankFiservFragment.handleUiState reads.
package app.ui.event

/** The Fiserv card is saved; [isNewPaymentMean] picks the success text (a new payment mean, or a replaced card). */
class BankcardSaved(@JvmField val isNewPaymentMean: Boolean) : PurchaseScreenEvent()

/** The signed fields of the Fiserv hosted form, with the card's own fields, to post in the payment web view. */
class PaymentParamsLoaded(@JvmField val params: Map<*, *>) : PurchaseScreenEvent()

/** The Fiserv form's answer refused the card: the message to show. */
class CardErrorState(@JvmField val messageId: Int) : PurchaseScreenEvent()
