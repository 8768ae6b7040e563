// Written from its callers (AnonymousChargeInformationFragment implements it): a screen that tells its host which header it wants.
package callbacks;

import app.charging.uimodel.HeaderMode;

/**
 * The getter and setter let a host read the header mode a screen wants and change it for that
 * screen.
 */
public interface HeaderModeAware {
    HeaderMode getHeaderType();

    void setHeaderType(HeaderMode headerMode);
}
