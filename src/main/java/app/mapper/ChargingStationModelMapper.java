/*
 * Converts an API charging-station record into a domain ChargingStation, mapping each EVSE through
 * EvseMapper. A missing id becomes an empty string and a missing EVSE list stays null. Individual
 * EVSEs that cannot be mapped are dropped rather than failing the whole station.
 */
package app.mapper;

import app.domain.ChargingStation;
import app.domain.Evse;
import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.api.models.ChargingStationModel;
import com.draririo.ev.msp.api.models.EvseModel;

import java.util.ArrayList;
import java.util.List;

public final class ChargingStationModelMapper {
   public final EvseMapper evseModelMapper;

   public ChargingStationModelMapper(EvseMapper evseModelMapper) {
      Intrinsics.checkNotNullParameter(evseModelMapper, "evseModelMapper");
      this.evseModelMapper = evseModelMapper;
   }

   public final ChargingStation mapChargingStation(ChargingStationModel type) {
      Intrinsics.checkNotNullParameter(type, "type");
      String id = type.getId();
      if (id == null) {
         id = "";
      }

      String status = type.getStatus();
      List<EvseModel> evseModels = type.getEvses();
      ArrayList evses = null;
      // A present but empty list yields an empty list, not null.
      if (evseModels != null) {
         evses = new ArrayList<>();
         for (EvseModel model : evseModels) {
            // evses that fail to map are skipped
            Evse evse = null;
            try {
               evse = this.evseModelMapper.toEvse(model);
            } catch (Throwable e) {
            }

            // A null result from toEvse is dropped just like a thrown failure.
            if (evse != null) {
               evses.add(evse);
            }
         }
      }

      String vendorId = type.getVendorId();
      return new ChargingStation(id, status, evses, vendorId);
   }
}
