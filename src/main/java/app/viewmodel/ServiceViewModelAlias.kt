// Written from its callers: ServiceViewModel (PairSubmitter, CredentialsSubmitter, ResultMapper, ProductLoad) is the first commit's
// name for the view model the Koin table and the subscription payment screen call SubscriptionPaymentViewModel; one class, two names.
package app.viewmodel

/**
 * A second name for SubscriptionPaymentViewModel: code written against either name shares one
 * class and all its members.
 */
typealias ServiceViewModel = SubscriptionPaymentViewModel
