// Written from its callers (app/flows/CountryCodeRepository.countryCodeDao, app/sync/CountryCodesLoader reads countryCodeDao.assetReader.context): the country calling-code DAO, reading the app's assets.
package dao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one AssetReader, exposed as a public final field through which callers reach the assets'
 * Context.
 */
public final class AuthInterceptor {
    public final AssetReader assetReader;

    public AuthInterceptor(AssetReader assetReader) {
        // A null reader passed from Java fails here rather than on first use.
        Intrinsics.checkNotNullParameter(assetReader, "assetReader");
        this.assetReader = assetReader;
    }
}
