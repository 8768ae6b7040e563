/*
 * Keeps three collaborators, a ServiceProductMapper, a TermsAcceptanceMapper and a CardTypeMapper,
 * as public final fields fixed at construction; it defines no conversion method itself.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model.mapper.CardTypeMapper;
import app.model.mapper.TermsAcceptanceMapper;

public final class ServiceProductOrderMapper {
    public final ServiceProductMapper serviceProductMapper;
    public final TermsAcceptanceMapper termsAcceptanceMapper;
    public final CardTypeMapper cardTypeMapper;

    public ServiceProductOrderMapper(ServiceProductMapper serviceProductMapper, TermsAcceptanceMapper termsAcceptanceMapper, CardTypeMapper cardTypeMapper) {
        // A null argument throws before any field is set, and the error names the quoted
        // model-mapper string instead of the Java parameter.
        Intrinsics.checkNotNullParameter(serviceProductMapper, "serviceProductModelMapper");
        Intrinsics.checkNotNullParameter(termsAcceptanceMapper, "termsAcceptanceModelMapper");
        Intrinsics.checkNotNullParameter(cardTypeMapper, "cardTypeModelMapper");
        this.serviceProductMapper = serviceProductMapper;
        this.termsAcceptanceMapper = termsAcceptanceMapper;
        this.cardTypeMapper = cardTypeMapper;
    }
}
