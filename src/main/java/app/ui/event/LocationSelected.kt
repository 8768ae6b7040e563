// Written from its callers (FeatureQueryCallback emits it for a tapped location; MapUiEventHandler reads `location`).
package app.ui.event

import com.draririo.ev.msp.domain.models.Location

data class LocationSelected(val location: Location)
