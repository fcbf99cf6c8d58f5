/*
 * Keeps the live activities in creation order. Each activity is appended when it is created and
 * removed when it is destroyed, so the last element is the newest one still alive. exitApp
 * finishes every tracked activity, and the list empties later through onActivityDestroyed.
 */
package com.lanrotro.basicmodule.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    internal var list: LinkedList<Activity> = LinkedList<Activity>()

    val activityList: LinkedList<Activity>
        get() = list

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (null != activity) {
            list.add(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (null != activity) {
            list.remove(activity)
        }
    }

    /**
     * Finishing does not remove entries here, so this loop does not change the list while it
     * iterates. Each entry leaves the list when its own onActivityDestroyed callback runs.
     */
    fun exitApp() {
        for (activity in list) {
            activity.finish()
        }
    }

    /**
     * Throws NoSuchElementException when no activity is alive, such as before the first activity
     * is created.
     */
    val currentActivity: Activity
        get() = list.last
}
