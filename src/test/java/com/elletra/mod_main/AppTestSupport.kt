/*
 * Shared helpers for the Robolectric tests. TestServer starts one stub server and points the app's
 * base URL at it through a system property. idleUntil polls a condition while draining the main
 * looper. The text helpers collect what is on screen from an activity's view tree and from every
 * showing dialog.
 */
package com.elletra.mod_main

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The server replacement, started once per Robolectric sandbox, with the app pointed at it. */
object TestServer {
    val server: StubServer by lazy {
        // When server.port is not set, port 0 lets the system choose a free port, and baseUrl then
        // reports the port actually bound.
        StubServer.start(Integer.getInteger("server.port", 0)).also {
            System.setProperty("app.baseUrl", it.baseUrl())
        }
    }
}

/** Runs the main looper, and waits for the network, until [condition] holds. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // The condition is checked after each idle, so work the looper just ran counts before the
        // timeout is judged.
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        // Sleeping between idles gives network threads time to answer, since idling the main
        // looper alone does not wait for them.
        Thread.sleep(20)
    }
}

/** The dialogs on screen now, oldest first. */
fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

/** The texts of the visible views under [root], in layout order. */
fun visibleTexts(root: View): List<String> {
    if (!root.isShown) return emptyList()
    val texts = mutableListOf<String>()
    if (root is TextView && root.text.isNotBlank()) texts += root.text.toString()
    // Recursion is depth-first in child order, so texts come out in the order the views sit in the
    // hierarchy; a hidden parent cuts off its whole subtree.
    if (root is ViewGroup) for (i in 0 until root.childCount) texts += visibleTexts(root.getChildAt(i))
    return texts
}

/** What a person sees: the activity's texts, then each dialog's. */
fun screenTexts(activity: Activity): List<String> =
    visibleTexts(activity.window.decorView) +
        shownDialogs().flatMap { d -> d.window?.let { visibleTexts(it.decorView) } ?: emptyList() }
