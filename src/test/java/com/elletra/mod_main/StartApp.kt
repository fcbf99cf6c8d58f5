/*
 * Starts the app under Robolectric against the server replacement and lets it run for a set time.
 * It then prints the top activity and its texts, and draws that activity with any shown dialogs
 * into a PNG. The start.wait property sets the wait, 3000 ms by default, and the screen.png
 * property sets the output path.
 */
package com.elletra.mod_main

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * README's start command, not a test (surefire runs it only when named: -Dtest=StartApp).
 * Robolectric is the device: it makes the manifest's Application, [AppHost] starts the launcher
 * SplashActivity against the server replacement, and the screen the app settles on is printed
 * (the texts of the visible views and of any dialog) and drawn to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("server replacement: ${TestServer.server.baseUrl()}")
        val host = AppHost().start()
        host.settle(Integer.getInteger("start.wait", 3_000).toLong())
        val activity = host.top
        println("screen: ${activity.javaClass.name}")
        screenTexts(activity).forEach { println("  $it") }

        val decor = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing when the decor has not been laid out
        // and its size is 0.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        // Each dialog has its own window, so it is drawn on top, centred over the activity. For
        // example, a dialog 300 wide over a decor 360 wide is shifted right by 30.
        shownDialogs().forEach { dialog ->
            val view = dialog.window?.decorView ?: return@forEach
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("screen.png", "target/screen.png"))
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }
}
