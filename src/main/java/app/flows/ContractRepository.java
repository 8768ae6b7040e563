/*
 * Holds a ContractApi and a UserContractMapper, each checked for null before being stored in a
 * public final field.
 */
package app.flows;

import api.service.ContractApi;
import app.mapper.UserContractMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ContractRepository {
    public final ContractApi api;
    public final UserContractMapper mapper;

    public ContractRepository(ContractApi api, UserContractMapper mapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.api = api;
        this.mapper = mapper;
    }
}
