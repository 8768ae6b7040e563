/*
 * Maps the payload to its API model and returns the updatePassword result directly, with no
 * RecoveringInvoker wrapping.
 */
package app.flows

import app.domain.PasswordPayload

internal suspend fun PasswordUpdateFlow(repository: AccountRepository, secret: String, payload: PasswordPayload) =
    repository.api.updatePassword(secret, repository.passwordPayloadModelMapper.map(payload))
