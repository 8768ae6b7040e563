// Written from its callers (AccountRepository holds it and calls nothing on it; DI builds BacsMandateInformationModelMapper()).
package app.mapper;

/**
 * Has no fields, so constructing it allocates an object holding nothing.
 */
public final class BacsMandateInformationModelMapper {
}
