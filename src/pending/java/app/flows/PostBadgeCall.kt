package app.flows

import com.draririo.ev.msp.api.models.product.PostBadgeModel

internal suspend fun postBadgeCall(repository: ConfigRepository, badge: PostBadge): Any? {
    // Only serial and service contract id are sent.
    val m = PostBadgeModel(badge.badgeSerial, badge.serviceContractId)
    return repository.api.postBadge(m)
}
