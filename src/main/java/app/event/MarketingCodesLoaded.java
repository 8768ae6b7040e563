// Written from its callers (MarketingCodesCollector case 0 posts new MarketingCodesLoaded(codes, userCodes) on MarketingConsentViewModel.consentLiveData).
package app.event;

import java.util.List;

/**
 * Pairs the two lists in one event; both are stored as passed, not copied, and are raw List types,
 * so their element types go unchecked. There is no equals override, so instances compare by
 * identity.
 */
public final class MarketingCodesLoaded {
    /** Every marketing code the user may consent to. */
    public final List marketingCodes;
    /** The codes the user has consented to. */
    public final List userMarketingCodes;

    public MarketingCodesLoaded(List marketingCodes, List userMarketingCodes) {
        this.marketingCodes = marketingCodes;
        this.userMarketingCodes = userMarketingCodes;
    }
}
