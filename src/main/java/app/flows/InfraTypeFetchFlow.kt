/*
 * Fetches a scanned URL's content over HTTPS, decodes it as a scan result and emits one domain
 * object chosen by its infrastructure type.
 */
package app.flows

import app.domain.BaseModel
import app.domain.ChargingStation2
import app.domain.Evse2
import app.domain.Location2
import app.error.ErrorCode
import app.json.JsonFormat
import com.draririo.ev.msp.api.models.InfraTypeModel
import com.draririo.ev.msp.api.models.errorserver.ScanResultModel
import java.net.URL
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import unnamed.RecoveringInvoker

internal suspend fun InfraTypeFetchFlow(
    flowCollector: FlowCollector<BaseModel>,
    url: String,
    chargingStationRepository: ChargingStationRepository
) {
    // An explicit port such as 8080 is kept; a missing port stays -1, so HTTPS uses 443. The
    // fragment is dropped because file holds only path and query.
    val urlObject = URL(url)
    // Same host, port and path, but always over HTTPS
    val urlWithHttps = URL("https", urlObject.host, urlObject.port, urlObject.file)

    val content = RecoveringInvoker.requestText { UrlFetchCall(chargingStationRepository, urlWithHttps)() }
    val redirectUrlModel: ScanResultModel = JsonFormat.json.decodeFromString(content)

    // Stations and EVSEs require emi3, locations require id; a missing field or any other type
    // throws ErrorCode.unexpected before anything is emitted.
    val base = when(redirectUrlModel.type) {
        InfraTypeModel.CHARGING_STATION -> ChargingStation2(redirectUrlModel.emi3 ?: throw ErrorCode.unexpected)
        InfraTypeModel.EVSE -> Evse2(redirectUrlModel.emi3 ?: throw ErrorCode.unexpected)
        InfraTypeModel.LOCATION -> Location2(redirectUrlModel.id ?: throw ErrorCode.unexpected)
        else -> throw ErrorCode.unexpected
    }

    flowCollector.emit(base)
}
