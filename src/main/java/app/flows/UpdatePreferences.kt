/*
 * Maps domain user preferences to the API model with the repository's mapper, then sends that
 * model for the user; SavePreferences runs this.
 */
package app.flows

import com.draririo.ev.msp.domain.models.account.UserPreferences

class UpdatePreferences(
    private val repository: AccountRepository,
    private val userId: String,
    private val preferences: UserPreferences
) {
    suspend operator fun invoke() = run {
        val model = repository.userPreferencesModelMapper.mapUserPreferences(preferences)
        repository.api.updatePreferences(userId, model)
    }
}
