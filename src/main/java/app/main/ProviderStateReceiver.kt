/*
 * Listens for location provider changes and publishes through LiveData whether GPS or network
 * location is on.
 */
package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import app.ui.event.HistoryMapper
import java.util.regex.Pattern

class ProviderStateReceiver : BroadcastReceiver() {

    @JvmField
    val providerState = MutableLiveData<HistoryMapper>()

    override fun onReceive(context: Context, intent: Intent) {

        // A null action ends the call. Otherwise the action must fully match the provider-change
        // action used as a regex.
        if (Pattern.compile(LocationManager.PROVIDERS_CHANGED_ACTION).matcher(intent.action ?: return).matches()) {

            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            val onGps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            val onNet = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // True if at least one of the two providers is enabled. postValue lets observers get
            // the value later on the main thread.
            providerState.postValue(HistoryMapper(onGps || onNet))
        }
    }
}
