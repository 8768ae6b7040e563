/*
 * A bound Android service that, once created, listens to activity lifecycle events across its
 * Application and stores the latest one in a shared companion property. Only the callback object
 * writes that property. Other code can read it without binding. It reads Unknown until the service
 * is created and some activity reports an event. After onDestroy unregisters the listener, the
 * property keeps whatever event came last. The Binder hands bound clients the service instance
 * itself.
 */
package com.mapbox.common

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

class SystemInfoService : Service() {
    companion object {
        /**
         * Held in the companion, so there is one value for the whole process. Events from
         * different activities overwrite each other: if activity A pauses and then B resumes, it
         * reads Resumed.
         */
        var activityState: ActivityState = ActivityState.Unknown
            private set
    }
    enum class ActivityState {
        Unknown,
        Created,
        Started,
        Resumed,
        Paused,
        Stopped,
        SaveInstanceState,
        Destroyed,
    }
    /**
     * An inner class, so getService can return the enclosing service to whoever binds.
     */
    inner class Binder : android.os.Binder() {
        fun getService() : SystemInfoService {
            return this@SystemInfoService
        }
    }

    private val binder : Binder = Binder()

    // Records the most recent lifecycle event of any activity in the application
    private val callback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            activityState = ActivityState.Created
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityState = ActivityState.Destroyed
        }

        override fun onActivityPaused(activity: Activity) {
            activityState = ActivityState.Paused
        }

        override fun onActivityResumed(activity: Activity) {
            activityState = ActivityState.Resumed
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            activityState = ActivityState.SaveInstanceState
        }

        override fun onActivityStarted(activity: Activity) {
            activityState = ActivityState.Started
        }

        override fun onActivityStopped(activity: Activity) {
            activityState = ActivityState.Stopped
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        // Registration starts only here, so events from activities created before the service are
        // not seen.
        application?.registerActivityLifecycleCallbacks(callback)
    }

    override fun onDestroy() {
        // This stops further updates but does not reset activityState.
        application?.unregisterActivityLifecycleCallbacks(callback)
    }
}
