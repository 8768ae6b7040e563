// Written from its callers (AppUpdateRepository holds it as appUpdateMapper and calls nothing on it; DI builds AppUpdateModelMapper()).
package app.mapper;

public final class AppUpdateModelMapper {
}
