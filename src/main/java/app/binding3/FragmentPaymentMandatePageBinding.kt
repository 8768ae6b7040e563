// Written from its callers: the other name of PaymentMandateBinding (app/ui3/PaymentMandatePageBindingInflater.kt).
package app.binding3

/**
 * Both names denote one type, so a value of either passes wherever the other is expected.
 */
typealias FragmentPaymentMandatePageBinding = PaymentMandateBinding
