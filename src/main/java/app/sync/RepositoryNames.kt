// Written from its callers (app/viewmodel CreateAccountFlow, FetchCollector2, app/account PaymentMeanSaveLambda, app/sync AccountListLoader
// cast the domain AccountRepository to these names and read remoteSource / call its flows): the one implementation under its other names.
package app.sync

/** The domain account repository's implementation (names.tsv group DomainAccountRepository). */
typealias TotalPaymentRepository = UserAccountRepositoryImpl

/** The same implementation as the new-password call's repository (UpdateLocationFlow takes it). */
typealias PaymentLocationRepository = UserAccountRepositoryImpl
