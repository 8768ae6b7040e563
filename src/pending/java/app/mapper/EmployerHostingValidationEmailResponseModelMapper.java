package app.mapper;

/**
 * Holds the two mappers given to the constructor in final fields. No mapping method is declared in
 * this class.
 */
public final class EmployerHostingValidationEmailResponseModelMapper {

    public final EmptyHolder professionalIdTypeMapper;
    public final MapperPlaceholder validationEmailMapper;

    public EmployerHostingValidationEmailResponseModelMapper(EmptyHolder professionalIdTypeModelMapper, MapperPlaceholder validationEmailModelMapper) {
        lb.r_2.l(professionalIdTypeModelMapper, "professionalIdTypeModelMapper");
        lb.r_2.l(validationEmailModelMapper, "validationEmailModelMapper");
        professionalIdTypeMapper = professionalIdTypeModelMapper;
        validationEmailMapper = validationEmailModelMapper;
    }

}
