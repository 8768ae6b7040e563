// Written from its callers (ActivationDataMapper and ProductOrderMapper hold it as browserInfoModelMapper and call nothing on it; DI builds BrowserInfoMapper()).
package app.mapper;

/**
 * Declares no fields or methods; instances compare only by identity.
 */
public final class BrowserInfoMapper {
}
