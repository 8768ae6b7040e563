/*
 * Fetches the raw content at a URL through the scan API.
 */
package app.flows

import java.net.URL

class UrlFetchCall(
    private val repository: ChargingStationRepository,
    private val url: URL
) {
    suspend operator fun invoke() = repository.scanApi.getRaw(url.toString())
}
