/*
 * Plays the Android system around the app under Robolectric, keeping its own stack of
 * ActivityControllers. pump repeatedly idles the main looper, turns each recorded explicit start
 * into a real activity on top, and tears down finished activities before resuming the new top.
 * Tests call start once, drive screens, and use top, waitFor or settle to let the looper and
 * network catch up; finishAll empties the stack afterwards.
 */
package com.elletra.mod_main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.elletra.mod_main.module.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What Android does around the app, under Robolectric: starts the launcher activity, starts each
 * activity the app asks for (Robolectric itself only records those intents), destroys the
 * finished ones and resumes the one below.
 */
class AppHost {
    val app: Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()

    init {
        // ARouter is set up once per process and keeps the first Application it was given;
        // Robolectric makes a new Application for every test in the same process.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    fun start(): AppHost = apply { launch(Intent(app, SplashActivity::class.java)); pump() }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent) {
        // The covered activity is paused and stopped, as Android does when another screen comes on
        // top, unless it is already finishing; pump destroys finishing ones later.
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, postCreate and resume, so the pushed activity is already
        // resumed.
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper and carries out the app's starts and finishes. */
    fun pump() {
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // An intent without a component (the system's permission request, a dial) is the
            // device's to answer: it stays for the test to take with nextStartedActivity.
            val next = shadowOf(app).peekNextStartedActivity()
            // Starts are drained one at a time before any finish is handled, each followed by a
            // fresh idle, because creating the new activity can queue more work or more starts.
            if (next?.component != null) { launch(shadowOf(app).nextStartedActivity); continue }
            val done = stack.filter { it.get().isFinishing }
            if (done.isEmpty()) return
            done.forEach { it.pause().stop().destroy() }
            stack.removeAll(done)
            // The new top is started and resumed only after the finished activities are destroyed,
            // as when the user returns to a screen.
            stack.lastOrNull()?.start()?.resume()
        }
    }

    /** Closes every screen: the event bus outlives a test, and open screens stay registered on it. */
    fun finishAll() {
        // Each round finishes the top and pumps, which destroys it and resumes the one below. A
        // screen that starts another while finishing adds to the stack and is closed in a later
        // round.
        while (stack.isNotEmpty()) { stack.last().get().finish(); pump() }
    }

    /** The activity on top, once the app has settled. */
    val top: Activity get() { pump(); return stack.last().get() }

    /** Pumps for [ms], letting the network answer. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // Sleeps 20 ms between pumps so network threads can run; unlike waitFor, settle always
        // takes the full time.
        while (System.currentTimeMillis() < end) { pump(); Thread.sleep(20) }
    }

    /** Pumps, and waits for the network, until [condition] holds for the top activity. */
    fun waitFor(timeoutMs: Long = 10_000, condition: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            pump()
            stack.lastOrNull()?.get()?.let { if (condition(it)) return it }
            // The error names the top activity, showing where the app stopped instead of reaching
            // the condition.
            if (System.currentTimeMillis() > end) throw AssertionError("not reached in $timeoutMs ms; top: ${stack.lastOrNull()?.get()}")
            Thread.sleep(20)
        }
    }
}
