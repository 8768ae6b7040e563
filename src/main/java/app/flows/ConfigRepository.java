/*
 * Pairs a ConfigApi with a ConfigModelMapper in public final fields, rejecting a null for either
 * when constructed.
 */
package app.flows;

import api.service.ConfigApi;
import app.mapper.ConfigModelMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigRepository {
    public final ConfigApi api;
    public final ConfigModelMapper mapper;

    public ConfigRepository(ConfigApi api, ConfigModelMapper mapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.api = api;
        this.mapper = mapper;
    }
}
