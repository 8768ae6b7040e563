package app.ui2

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import com.draririo.ev.msp.networkConnection.NetworkConnectionReceiver
import z5.ConnectivityCallback

abstract class NetworkAwareActivity : BaseActivity() {
    protected abstract fun onPreCreate(savedInstanceState: Bundle?)
    protected abstract fun onNetworkChanged(isOnline: Boolean)

    private var networkCallback : ConnectivityCallback? = null
    private var connectivityManager: ConnectivityManager? = null
    private var networkReceiver: NetworkConnectionReceiver? = null
    private var isOnline: Boolean = false
    /**
     * Only the mechanism registered in initViews is non-null, so only it is unregistered; the
     * static listener is cleared so it does not keep this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val networkCallback = this.networkCallback
        if (networkCallback != null) {
            this.connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
        this.networkReceiver?.let {
            unregisterReceiver(it)
            NetworkConnectionReceiver.connectionListener = null
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        // API 24 and above use a default network callback; older versions fall back to the
        // connectivity broadcast.
        if (Build.VERSION.SDK_INT >= 24) {
            this.connectivityManager = getSystemService("connectivity") as ConnectivityManager
            this.networkCallback = ConnectivityCallback(1, this)
            // Online state is read once and reported before registering, so subclasses get an
            // initial value without waiting for a callback.
            val callback = connectivityManager?.activeNetwork != null
            this.isOnline = callback
            onNetworkChanged(callback)

            val networkCallback = this.networkCallback
            if (networkCallback != null) {
                this.connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            }
        } else {
            val n = BillingPeriodicitySwitchMap(this)
            // The listener is static, so only one activity receives broadcasts at a time; a later
            // registration replaces it.
            NetworkConnectionReceiver.connectionListener = n
            NetworkConnectionReceiver().let { networkConnectionReceiver ->
                registerReceiver(
                    networkConnectionReceiver,
                    IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                )
                this.networkReceiver = networkConnectionReceiver
            }
        }
    }
}
