// Written from its callers (MarketingCodesCollector's other case posts new MarketingOptionsLoaded(codes) on MarketingConsentViewModel.consentLiveData).
package app.event;

import java.util.List;

/**
 * Wraps one raw list as passed, without copying it; with no equals override, instances compare by
 * identity.
 */
public final class MarketingOptionsLoaded {
    public final List codes;

    public MarketingOptionsLoaded(List codes) {
        this.codes = codes;
    }
}
