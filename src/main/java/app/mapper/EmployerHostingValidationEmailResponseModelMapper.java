/*
 * Keeps two injected mapper dependencies in public final fields that the constructor sets once.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class EmployerHostingValidationEmailResponseModelMapper {

    public final EmptyHolder professionalIdTypeMapper;
    public final MapperPlaceholder validationEmailMapper;

    public EmployerHostingValidationEmailResponseModelMapper(EmptyHolder professionalIdTypeModelMapper, MapperPlaceholder validationEmailModelMapper) {
        // Kotlin's check throws NullPointerException naming the parameter, so neither field can
        // end up null.
        Intrinsics.checkNotNullParameter(professionalIdTypeModelMapper, "professionalIdTypeModelMapper");
        Intrinsics.checkNotNullParameter(validationEmailModelMapper, "validationEmailModelMapper");
        professionalIdTypeMapper = professionalIdTypeModelMapper;
        validationEmailMapper = validationEmailModelMapper;
    }

}
