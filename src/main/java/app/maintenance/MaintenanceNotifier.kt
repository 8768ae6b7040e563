/*
 * Turns flow items into visible UI changes. Branch 0 treats each value as an AppPage and either
 * opens or closes the maintenance screen or shows an information message. Any other branch treats
 * each value as an AppInformationMessageModel and shows it. Messages are shown through the
 * MessageRepository in the application's appLazy, on the activity currently on top.
 */
package app.maintenance

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.charging.uimodel.AppInformationPage
import app.charging.uimodel.AppMaintenancePage
import app.charging.uimodel.AppPage
import com.draririo.ev.msp.TotalApplication
import com.draririo.ev.msp.activities.AppMaintenanceActivity
import com.draririo.ev.msp.api.models.AppInformationMessageModel
import app.main.MessageRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Branch 0 handles [AppPage] updates, any other branch shows information messages.
 */
class MaintenanceNotifier(
  private val application: TotalApplication,
  private val branch: Int,
) : FlowCollector<Any> {
  private suspend fun handleMaintenanceState(data: AppPage) {
    when (data) {
      is AppMaintenancePage -> {
        val context = application.applicationContext
        val topActivity = application.currentActivity

        // The class check keeps a repeated shouldShow emission from stacking a second maintenance
        // screen. A false shouldShow closes the screen only when it is the top activity.
        if (data.shouldShow && topActivity?.javaClass != AppMaintenanceActivity::class.java) {
          val intent = Intent(context, AppMaintenanceActivity::class.java)
          // Needed because the start comes from the application context, which has no task of its
          // own.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          context.startActivity(intent)
        } else if (!data.shouldShow &&
          topActivity?.javaClass == AppMaintenanceActivity::class.java) {
          topActivity.finish()
        }
      }

      is AppInformationPage -> {
        // Like the other branch, the message is dropped when there is no AppCompatActivity on top.
        val top = application.currentActivity as? AppCompatActivity ?: return
        (application.appLazy.value as MessageRepository).showLoadingDialog(data.data, top)
      }
    }
  }

  private fun handleItemState(data: AppInformationMessageModel) {
    val top = application.currentActivity as? AppCompatActivity ?: return
    (application.appLazy.value as MessageRepository).showLoadingDialog(data, top)
  }

    /**
     * A value of the wrong type for the branch throws ClassCastException at the cast.
     */
    override suspend fun emit(value: Any) = if (branch == 0) handleMaintenanceState(value as AppPage) else handleItemState(value as AppInformationMessageModel)
}
