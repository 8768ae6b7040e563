// Written from its caller (app/ui/MultiActionLambda kind 18 posts it when an offer row's button is tapped; FragmentEventHandler
// kind 3 reads its serviceProduct and opens the badge delivery page).
package events

import app.ui.event.FilterEvent
import com.draririo.ev.msp.domain.models.product.ServiceProduct

data class OfferSelected(val serviceProduct: ServiceProduct) : FilterEvent()
