// Written from their callers: the payment-mean selection screen's events that exist under no other name
// (PaymentMeanSubscriptionSelectionFragment posts PaymentMeanPosition, PaymentMeansViewModel posts the list and the
// default-mean notice, FragmentEventHandler kind 6 reads them).
package app.ui.event

import app.domain.PaymentMean
import com.draririo.ev.msp.domain.models.PaymentMeanType

/** The row the user tapped. */
data class PaymentMeanPosition(val position: Int)

/** The offered payment-mean types (one row each) and the user's saved payment means. */
data class PaymentMeanSelectionItems(val paymentMeanTypes: List<PaymentMeanType?>, val paymentMeans: List<PaymentMean>)

/** The tapped type is the one of the default payment mean: the screen asks before reusing it. */
object PaymentMeanSelectionDefaultMeanInfo

/** FragmentEventHandler kind 6's event type: the selection screen's messages share no base class (DisplayLoadingFlag, MeanStateError, ...). */
typealias PaymentMeanSelectionEvent = Any
