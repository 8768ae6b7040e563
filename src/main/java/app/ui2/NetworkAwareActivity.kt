package app.ui2

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import com.draririo.ev.msp.networkConnection.NetworkConnectionReceiver
import android.net.ConnectivityManager.NetworkCallback as ConnectivityCallback

abstract class NetworkAwareActivity : BaseActivity() {
    protected abstract fun onPreCreate(savedInstanceState: Bundle?)
    abstract fun onNetworkChanged(isOnline: Boolean)

    private var networkCallback : ConnectivityCallback? = null
    private var connectivityManager: ConnectivityManager? = null
    private var networkReceiver: NetworkConnectionReceiver? = null
    private var connectivityHolder: ChapterHolder? = null
    @JvmField var isOnline: Boolean = false
    /**
     * Only the mechanism registered in initViews is non-null, so only it is unregistered; the
     * static listener is cleared, if it is still this activity's, so it does not keep this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val networkCallback = this.networkCallback
        if (networkCallback != null) {
            this.connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
        this.networkReceiver?.let {
            unregisterReceiver(it)
            if (NetworkConnectionReceiver.connectivityCallback === this.connectivityHolder) {
                NetworkConnectionReceiver.connectivityCallback = null
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        // API 24 and above use a default network callback; older versions fall back to the
        // connectivity broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.connectivityManager = getSystemService("connectivity") as ConnectivityManager
            this.networkCallback = object : ConnectivityCallback() {
                // Written from its callers (the callback class is not in the tree): a change of the
                // default network is reported on the main thread, only when the state changes.
                override fun onAvailable(network: android.net.Network) = report(true)
                override fun onLost(network: android.net.Network) = report(false)
                private fun report(online: Boolean) = runOnUiThread {
                    if (isOnline != online) {
                        isOnline = online
                        onNetworkChanged(online)
                    }
                }
            }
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
            val n = ChapterHolder(this)
            this.connectivityHolder = n
            // The listener is static, so only one activity receives broadcasts at a time; a later
            // registration replaces it.
            NetworkConnectionReceiver.connectivityCallback = n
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
