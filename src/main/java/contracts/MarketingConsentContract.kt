// Written from its callers: MarketingConsentFragment implements it and hands itself to MarketingConsentAdapter as its SwitchClickListener, so the name stands for that interface.
package contracts

/**
 * An alias, not a new type: anything implementing SwitchClickListener satisfies it.
 */
typealias MarketingConsentContract = app.listeners.SwitchClickListener
