/*
 * Posts a badge's serial and service contract id through the repository API and returns the raw
 * Retrofit response.
 */
package app.flows

import com.draririo.ev.msp.api.models.product.PostBadgeModel
import app.models.PostBadge
import retrofit2.Response

internal suspend fun postBadgeCall(repository: ConfigRepository, badge: PostBadge): Response<Unit> {
    val m = PostBadgeModel(badge.badgeSerial, badge.serviceContractId)
    return repository.api.postBadge(m)
}
