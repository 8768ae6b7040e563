// Written from its callers (MarketingConsentAdapter takes the screen as its switch listener; MarketingConsentFragment implements it as contracts.MarketingConsentContract): no member is called.
package app.listeners

/**
 * Has no members; it only types the listener reference the adapter holds.
 */
interface SwitchClickListener
