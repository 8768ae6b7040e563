/*
 * Builds two static tables indexed by enum ordinal, one for PSPProviderTypeModel and one for
 * PSPProvidersType, each holding case 1 or 2 and 0 in any unset slot.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.PSPProviderTypeModel;
import com.draririo.ev.msp.domain.models.PSPProvidersType;

public abstract class PspProvidersTypeSwitchMap {
   public static final int[] $SwitchMap$com$total$ev$msp$api$models$PSPProviderTypeModel;
   public static final int[] $SwitchMap$com$total$ev$msp$domain$models$PSPProvidersType;

   static {
      int[] modelMap = new int[PSPProviderTypeModel.values().length];

      // A NoSuchFieldError, thrown when the named constant is absent at run time, is swallowed and
      // leaves that slot 0.
      try {
         modelMap[PSPProviderTypeModel.MANGOPAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         modelMap[PSPProviderTypeModel.FISERV.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$total$ev$msp$api$models$PSPProviderTypeModel = modelMap;
      int[] domainMap = new int[PSPProvidersType.values().length];

      try {
         PSPProvidersType.Companion companion = PSPProvidersType.Companion;
         // The domain table is filled by position, slots 0 and 1, rather than by looking up
         // constants.
         domainMap[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         PSPProvidersType.Companion companion = PSPProvidersType.Companion;
         domainMap[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$total$ev$msp$domain$models$PSPProvidersType = domainMap;
   }
}
