// Written from its callers (EmployerHostingNetworkMapper and ProfessionalIdMapperHolder hold it as professionalIdModelMapper and call nothing on it).
package app.mapper;

/**
 * With no members, its toString and hashCode come from Object.
 */
public final class ProfessionalIdModelMapper {
}
