// Written from its caller (BadgeSelectionFragment registers its payment-confirmation launcher with it): starts the given intent and hands back its result.
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Launches a ready-made Intent unchanged and returns the raw result code and data as one
 * ActivityResult.
 */
class ResultContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The intent is returned as is, so the caller sets its target and extras.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * Nothing is parsed: resultCode and intent are wrapped as they come, null data included.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
