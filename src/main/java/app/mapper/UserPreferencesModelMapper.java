/*
 * Converts domain UserPreferences back into the API UserPreferencesModel, the reverse of the
 * preferences step in UserModelMapper. Language, marketing codes and bookmarks are handed over
 * unchanged. Only the default PSP is translated, inline through a switch-map table.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.api.models.PSPProviderTypeModel;
import com.draririo.ev.msp.api.models.account.UserPreferencesModel;
import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.account.UserPreferences;

import java.util.List;

public final class UserPreferencesModelMapper {
   public final PspProviderMapper pspProviderTypeModelMapper;

   /**
    * The PSP mapper is null-checked here; mapUserPreferences only dereferences it and does the
    * lookup inline.
    */
   public UserPreferencesModelMapper(PspProviderMapper pspProviderTypeModelMapper) {
      Intrinsics.checkNotNullParameter(pspProviderTypeModelMapper, "pspProviderTypeModelMapper");
      this.pspProviderTypeModelMapper = pspProviderTypeModelMapper;
   }

   public final UserPreferencesModel mapUserPreferences(UserPreferences type) {
      Intrinsics.checkNotNullParameter(type, "type");
      Object companion = UserPreferencesModel.Companion;
      this.pspProviderTypeModelMapper.getClass();
      PSPProvidersType defaultPsp = type.defaultPsp;
      int pspIndex;
      if (defaultPsp == null) {
         pspIndex = -1;
      } else {
         pspIndex = PspProvidersTypeSwitchMap.$SwitchMap$com$total$ev$msp$domain$models$PSPProvidersType[defaultPsp.ordinal()];
      }
      // Index 1 gives MANGOPAY and 2 gives FISERV; a missing PSP (index -1) or any other provider
      // leaves the model's PSP null.
      PSPProviderTypeModel pspModel = pspIndex != 1 ? pspIndex != 2 ? null : PSPProviderTypeModel.FISERV
            : PSPProviderTypeModel.MANGOPAY;
      String language = type.language;
      List marketingCodes = type.marketingCodes;
      List bookmarks = type.bookmarks;
      return new UserPreferencesModel(language, marketingCodes, bookmarks, pspModel);
   }
}
