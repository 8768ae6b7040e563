/*
 * Keeps one PspProviderMapper, set once at construction after Kotlin's parameter check fails on a
 * null argument.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class VendorModelMapper {
    public final PspProviderMapper pspProviderMapper;

    public VendorModelMapper(PspProviderMapper pspProviderModelMapper) {
        Intrinsics.checkNotNullParameter(pspProviderModelMapper, "pspProviderModelMapper");
        this.pspProviderMapper = pspProviderModelMapper;
    }
}
