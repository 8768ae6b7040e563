/*
 * Converts an API OrderValidationAssetsModel into the app's OrderValidationAssets. The status
 * mapper field serves only as a non-null guard, and the DateFormatter rewrites dates. Only the id
 * is required; name, status and upload date each get a fallback when null.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.api.models.OrderValidationAssetsModel;
import com.draririo.ev.msp.api.models.OrderValidationAssetsStatusModel;

import app.json.DateFormatter;
import app.domain.OrderValidationAssets;
import app.domain.OrderValidationStatus;

public final class PagingMediator {
    public final OrderValidationAssetsStatusModelMapper statusMapper;
    public final DateFormatter dateFormatter;

    public PagingMediator(OrderValidationAssetsStatusModelMapper orderValidationAssestsStatusModelMapper, DateFormatter formatterDate) {
        Intrinsics.checkNotNullParameter(orderValidationAssestsStatusModelMapper, "orderValidationAssestsStatusModelMapper");
        Intrinsics.checkNotNullParameter(formatterDate, "formatterDate");
        statusMapper = orderValidationAssestsStatusModelMapper;
        dateFormatter = formatterDate;
    }

    public final OrderValidationAssets toValidationAssets(OrderValidationAssetsModel type) {
        Intrinsics.checkNotNullParameter(type, "type");
        String id = type.getId();
        // A null id aborts the whole mapping with NullPointerException, while every other field
        // tolerates null.
        if (id != null) {
            String name = type.getName();
            // A null name becomes the empty string, so this value is never null.
            String deliveryDate = name != null ? name : "";
            OrderValidationAssetsStatusModel validationStatus =
                    type.getStatus();
            statusMapper.getClass();
            int index;
            // A null status gives case -1; for any other status the switch map turns its ordinal
            // into a case number.
            if (validationStatus == null) {
                index = -1;
            } else {
                index = OrderValidationAssetsStatusModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$OrderValidationAssetsStatusModel[validationStatus.ordinal()];
            }
            // Cases 1 to 4 give VALIDATED, WAITING_VALIDATION, UNREADABLE and INVALID in that
            // order; -1, 0 or any other case gives UNKNOWN.
            OrderValidationStatus validationStatus1 = index != 1
                    ? index != 2 ? index != 3 ? index != 4 ? OrderValidationStatus.UNKNOWN : OrderValidationStatus.INVALID : OrderValidationStatus.UNREADABLE
                    : OrderValidationStatus.WAITING_VALIDATION : OrderValidationStatus.VALIDATED;
            String formattedDATE =
                    type.getUploadDate();
            DateFormatter formatter = dateFormatter;
            String dateParsed;
            if (formattedDATE != null) {
                formatter.getClass();
                // Asks for the upload date to go from year-month-day to day/month/year order; a
                // null upload date skips the call and leaves null.
                dateParsed = DateFormatter.reformat(formattedDATE, "yyyy-MM-dd", "dd/MM/yyyy", null);
            } else {
                dateParsed = null;
            }
            String uploadDate = type.getUploadDate();
            String widgetDate;

            // The upload date is read again from the model and reformatted with the same patterns
            // for the last constructor argument.
            if (uploadDate != null) {
                formatter.getClass();
                widgetDate = DateFormatter.reformat(uploadDate, "yyyy-MM-dd", "dd/MM/yyyy", null);
            } else {
                widgetDate = null;
            }
            return new OrderValidationAssets(id, deliveryDate, validationStatus1, dateParsed, widgetDate);
        } else {
            throw new NullPointerException("id should not be null");
        }
    }
}
