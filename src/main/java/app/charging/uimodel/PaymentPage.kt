// Written from its callers (CardInputView, InputFormCreditCardView): the payment page a card form is shown on, which decides which card brands it refuses.
package app.charging.uimodel

/**
 * Three pages with no data; the card forms compare against these constants to choose which brands
 * they refuse.
 */
enum class PaymentPage {
    PAY_AS_YOU_GO_PAGE,
    SUBSCRIPTION_PAGE,
    MODIFICATION_PAGE
}
