/*
 * Holds four collaborator mappers as public final fields: AuthenticationTypeMapper,
 * ActivationCanalModelMapper, TermsAcceptanceMapper and UserPreferencesModelMapper. The class
 * defines no mapping methods of its own, so its only behaviour is checking and storing them at
 * construction.
 */
package app.mapper;

import app.model.mapper.TermsAcceptanceMapper;
import kotlin.jvm.internal.Intrinsics;

public final class UserAuthenticationMapper {
   public final AuthenticationTypeMapper authenticationTypeMapper;
   public final ActivationCanalModelMapper activationCanalModelMapper;
   public final TermsAcceptanceMapper termsAcceptanceModelMapper;
   public final UserPreferencesModelMapper userPreferencesModelMapper;

   /**
    * Each argument is checked for null before assignment, so all four fields are non-null once
    * construction succeeds.
    */
   public UserAuthenticationMapper(AuthenticationTypeMapper authenticationTypeMapper, ActivationCanalModelMapper activationCanalModelMapper, TermsAcceptanceMapper termsAcceptanceModelMapper, UserPreferencesModelMapper userPreferencesModelMapper) {
      Intrinsics.checkNotNullParameter(authenticationTypeMapper, "authenticationTypeMapper");
      Intrinsics.checkNotNullParameter(activationCanalModelMapper, "activationCanalModelMapper");
      Intrinsics.checkNotNullParameter(termsAcceptanceModelMapper, "termsAcceptanceModelMapper");
      Intrinsics.checkNotNullParameter(userPreferencesModelMapper, "userPreferencesModelMapper");
      this.authenticationTypeMapper = authenticationTypeMapper;
      this.activationCanalModelMapper = activationCanalModelMapper;
      this.termsAcceptanceModelMapper = termsAcceptanceModelMapper;
      this.userPreferencesModelMapper = userPreferencesModelMapper;
   }
}
