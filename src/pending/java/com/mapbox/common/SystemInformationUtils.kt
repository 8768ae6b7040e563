/*
 * Decides whether the app is in the foreground or background. It first reads the lifecycle event
 * recorded by SystemInfoService, then, for some states, queries ActivityManager's task list. The
 * ActivityManager query is picked by SDK level: Android Q and newer check whether any app task is
 * running, and older versions check task ids. The no-argument overload uses
 * MapboxSDKCommon.context so callers, including Java callers, need not pass a context.
 */
package com.mapbox.common

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build

object SystemInformationUtils {
    enum class ApplicationUiState {
        UNKNOWN, FOREGROUND, BACKGROUND
    }

    private fun getAppStateLollipopAndHigher(context: Context): ApplicationUiState {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The fold starts at BACKGROUND and becomes FOREGROUND once any task has an id other than
        // -1. Later tasks cannot switch it back. An empty task list gives BACKGROUND.
        return activityManager.appTasks.fold(ApplicationUiState.BACKGROUND) { acc, task ->
            if (task.taskInfo.id != -1) ApplicationUiState.FOREGROUND else acc
        }
    }

    private fun getAppStatePreLollipop(context: Context): ApplicationUiState {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val currentPackageName = context.applicationContext.packageName
        // UNKNOWN survives when the list was full and nothing matched. For example, 32 tasks come
        // back and none belongs to this package, so one of ours might lie past the limit.
        var uiState = ApplicationUiState.UNKNOWN
        val tasks = activityManager.getRunningTasks(32)
        for (task in tasks) {
            // Tasks with no top activity are skipped.
            val topActivity = task?.topActivity ?:
            continue
            topActivity.packageName?.let {
                if (it == currentPackageName) {
                    uiState = ApplicationUiState.FOREGROUND
                }
            }
        }
        // Fewer tasks than requested means the whole task list was seen
        if (tasks.size < 32 && uiState == ApplicationUiState.UNKNOWN) {
            uiState = ApplicationUiState.BACKGROUND
        }
        return uiState
    }

    private fun getAppStateQAndHigher(context: Context): ApplicationUiState {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // FOREGROUND if any of the app's own tasks reports isRunning. No tasks gives BACKGROUND.
        return activityManager.appTasks.any { it.taskInfo.isRunning }.let {
            if (it) ApplicationUiState.FOREGROUND else ApplicationUiState.BACKGROUND
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun getApplicationUiStateFromActivityManager(context: Context): ApplicationUiState {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getAppStateQAndHigher(context)
        } else {
            getAppStateLollipopAndHigher(context)
        }
    }

    fun getApplicationUiState(context: Context): ApplicationUiState {
        return when (SystemInfoService.activityState) {
            // No event has been recorded yet, so the answer rests entirely on ActivityManager.
            SystemInfoService.ActivityState.Unknown -> {
                getApplicationUiStateFromActivityManager(context)
            }
            SystemInfoService.ActivityState.Created, SystemInfoService.ActivityState.Started, SystemInfoService.ActivityState.Resumed -> {
                // Even after a start-side event, the lookup can still override it. Only an
                // explicit BACKGROUND from the lookup wins, so any other result counts as
                // foreground.
                if (getApplicationUiStateFromActivityManager(context) == ApplicationUiState.BACKGROUND)
                    ApplicationUiState.BACKGROUND
                else
                    ApplicationUiState.FOREGROUND
            }
            // Pause-side and teardown events give BACKGROUND without querying ActivityManager.
            SystemInfoService.ActivityState.Paused, SystemInfoService.ActivityState.Stopped, SystemInfoService.ActivityState.SaveInstanceState, SystemInfoService.ActivityState.Destroyed -> {
                ApplicationUiState.BACKGROUND
            }
        }
    }

    /**
     * Lets Java call this as a static method on SystemInformationUtils.
     */
    @JvmStatic
    fun getApplicationUiState(): ApplicationUiState {
        return getApplicationUiState(
            MapboxSDKCommon.context
        )
    }
}
