/*
 * Keeps an ApiClientFactory and an AppUpdateModelMapper in public final fields, refusing
 * construction if either is null; it has no other state or behaviour.
 */
package app.flows;

import api.service.ApiClientFactory;
import app.mapper.AppUpdateModelMapper;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateRepository {
    public final ApiClientFactory api;
    public final AppUpdateModelMapper appUpdateMapper;

    public AppUpdateRepository(ApiClientFactory api, AppUpdateModelMapper appUpdateMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(appUpdateMapper, "appUpdateMapper");
        this.api = api;
        this.appUpdateMapper = appUpdateMapper;
    }
}
