/*
 * Wraps one ProfessionalIdModelMapper in a final field. Kotlin's parameter check at construction
 * rejects a null argument and reports the parameter name.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class ProfessionalIdMapperHolder {
    public final ProfessionalIdModelMapper professionalIdMapper;

    public ProfessionalIdMapperHolder(ProfessionalIdModelMapper professionalIdModelMapper) {
        Intrinsics.checkNotNullParameter(professionalIdModelMapper, "professionalIdModelMapper");
        this.professionalIdMapper = professionalIdModelMapper;
    }
}
