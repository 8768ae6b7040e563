/*
 * Converts a recurrence type model into the domain RecurrenceType by looking up its ordinal in
 * RecurrenceTypeModelSwitchMap, with UNKNOWN as the fallback.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.RecurrenceTypeModel;
import app.domain.RecurrenceType;

public final class RecurrenceTypeMapper {

    /**
     * Map recurrence type to domain
     * @param type Recurrence type to map
     * @return Recurrence type domain
     */
    public static RecurrenceType toDomain(RecurrenceTypeModel type) {
        int index;
        if (type == null) {
            index = -1;
        } else {
            index = RecurrenceTypeModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$RecurrenceTypeModel[type.ordinal()];
        }
        // Cases 1 to 5 give CREATED, AUTHENTICATION_NEEDED, ENDED, IN_PROGRESS and MISSING; -1 for
        // null or 0 for an unlisted constant gives UNKNOWN.
        return index != 1
                ? index != 2
                ? index != 3 ? index != 4 ? index != 5 ? RecurrenceType.UNKNOWN : RecurrenceType.MISSING : RecurrenceType.IN_PROGRESS : RecurrenceType.ENDED
                : RecurrenceType.AUTHENTICATION_NEEDED : RecurrenceType.CREATED;
    }
}
