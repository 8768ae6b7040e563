/*
 * Combines a CountryCodeModelMapper with a collaborator of type AuthInterceptor stored as
 * countryCodeDao; unlike most repositories in this package it holds no API client.
 */
package app.flows;

import app.mapper.CountryCodeModelMapper;
import dao.AuthInterceptor;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeRepository {
    public final CountryCodeModelMapper mapper;
    public final AuthInterceptor countryCodeDao;

    public CountryCodeRepository(CountryCodeModelMapper mapper, AuthInterceptor countryCodeDao) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(countryCodeDao, "countryCodeDao");
        this.mapper = mapper;
        this.countryCodeDao = countryCodeDao;
    }
}
