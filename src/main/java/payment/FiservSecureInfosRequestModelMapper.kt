// Written from its callers (app/di4 builds it with no arguments; PaymentMeanRepository holds it): the flows build the
// FiservSecureInfosRequestModel themselves, so no member of it is called.
package payment

/**
 * Empty class with no members; constructing it needs no arguments.
 */
class FiservSecureInfosRequestModelMapper
