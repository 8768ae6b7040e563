/*
 * Holds an account type mapper, a service product mapper and an AccountTypeApi client. Unlike most
 * constructors in this package, the API comes last in the parameter list, so with everything null
 * the account type mapper is reported first, not the client.
 */
package app.flows;

import api.service.AccountTypeApi;
import app.mapper.AccountTypeMapper2;
import app.mapper.ServiceProductMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProductRepository {
    public final AccountTypeMapper2 accountTypeModelMapper;
    public final ServiceProductMapper serviceProductModelMapper;
    public final AccountTypeApi api;

    public ServiceProductRepository(AccountTypeMapper2 accountTypeModelMapper, ServiceProductMapper serviceProductModelMapper, AccountTypeApi api) {
        Intrinsics.checkNotNullParameter(accountTypeModelMapper, "accountTypeModelMapper");
        Intrinsics.checkNotNullParameter(serviceProductModelMapper, "serviceProductModelMapper");
        Intrinsics.checkNotNullParameter(api, "api");
        this.accountTypeModelMapper = accountTypeModelMapper;
        this.serviceProductModelMapper = serviceProductModelMapper;
        this.api = api;
    }
}
