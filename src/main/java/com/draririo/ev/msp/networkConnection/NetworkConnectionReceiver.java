/*
 * Turns each received broadcast into an online/offline flag and pushes it to the activity held by
 * the static connectivityCallback holder. On Android 6.0 and later the flag comes from the active
 * network's capabilities. Before that it comes from the legacy NetworkInfo type. The activity is
 * told only when the flag differs from the one it already stores.
 */
package com.draririo.ev.msp.networkConnection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import network.NetworkConnectionCompanion;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ChapterHolder;
import app.ui2.NetworkAwareActivity;

public final class NetworkConnectionReceiver extends BroadcastReceiver {

    public static final NetworkConnectionCompanion Companion = new NetworkConnectionCompanion();
    /**
     * Not assigned in this class; while it is null every broadcast is ignored.
     */
    public static ChapterHolder connectivityCallback;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");

        ChapterHolder chapterHolder = connectivityCallback;
        if (chapterHolder != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isOnline = false;
            // Only Wi-Fi or cellular transport counts as online. Any other transport, or no active
            // network, leaves isOnline false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (cm != null) {
                    Network network = cm.getActiveNetwork();
                    NetworkCapabilities activeNetwork = cm.getNetworkCapabilities(network);
                    if (activeNetwork != null) {
                        isOnline = activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                    }
                }
            } else if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    isOnline = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
                }
            }

            NetworkAwareActivity activity = chapterHolder.owner;
            // The stored flag is updated before the callback, so repeated broadcasts with the same
            // state cause no further onNetworkChanged calls.
            if (!(activity.isOnline == isOnline)) {
                activity.isOnline = isOnline;
                activity.onNetworkChanged(isOnline);
            }
        }
    }
}
