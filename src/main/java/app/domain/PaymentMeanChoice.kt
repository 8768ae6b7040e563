// Written from its caller (app/viewmodel/flow/StateFlowCollector.kt kind 5): the payment means the platform offers.
package app.domain

/**
 * Four constants with no data, declared on one line; their ordinals run from 0 to 3.
 */
enum class PaymentMeanChoice { CARD, SEPA, GB, MULTIPLE }
