/*
 * Keeps a process-wide stack of live activities, so code without an activity at hand can finish
 * some or all of them. The single instance is created on the first getInstance(), and Kotlin's
 * lazy is synchronized by default. Finishing calls Activity.finish(); the later onDestroy then
 * calls removeActivity again, which does nothing for an entry already gone.
 */
package com.pririlix.base.common

import android.app.Activity
import android.content.Context

import java.util.Stack

/**
 * Stack of the running activities. BaseActivity adds itself on create and leaves on destroy.
 */
class AppManager private constructor() {

    private val activityStack: Stack<Activity> = Stack()

    companion object {
        private val sInstance: AppManager by lazy { AppManager() }

        @JvmStatic
        fun getInstance(): AppManager = sInstance
    }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * Only takes the activity off the stack (BaseActivity.onDestroy).
     */
    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * Removes the activity from the stack and finishes it.
     */
    private fun finishActivity(activity: Activity) {
        activityStack.remove(activity)
        activity.finish()
    }

    /**
     * Finishes every activity of the given class that is on the stack.
     */
    fun finishActivityclass(cls: Class<*>) {
        // Matches the exact class only, not subclasses. Collecting first lets finishActivity
        // remove entries without changing the stack while it is being iterated.
        val found = activityStack.filter { it.javaClass == cls }
        found.forEach { finishActivity(it) }
    }

    /**
     * Leaves the app by finishing every activity. The process itself is left to the system.
     */
    fun exitApp(context: Context) {
        // The copy is needed because the stack is emptied before the finish calls run.
        val all = ArrayList(activityStack)
        activityStack.clear()
        all.forEach { it.finish() }
    }
}
