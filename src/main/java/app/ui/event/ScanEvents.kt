// Written from their callers (StateCollector kind 27 posts them on FetchEvseViewModel.events after a QR code was resolved; ScanBarCodeHandler reads them).
package app.ui.event

import app.domain.BaseModel

/** The scanned code named this infra (a charging station, an EVSE or a location): the map opens it. */
data class InfraScannedEvent(@JvmField val infra: BaseModel) : LoadingEvent()

/** The scanned code named no infra the app can show. */
object ScanFailedEvent : LoadingEvent()
