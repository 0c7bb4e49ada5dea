/*
 * Boots MainActivity under Robolectric with native graphics against a local server whose banner
 * answer lists two image URLs on port 8765. It lets the app run for two seconds, prints every
 * visible non-blank text, and renders the window to target/home.png. A 360dp by 780dp screen at
 * xxhdpi (3x) is 1080 by 2340 pixels, so the decor view is measured, laid out and drawn at exactly
 * that size. The server is stopped in finally, so a failed run still frees the port.
 */
package com.example.yinleme.zhuanzhuandashi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: surefire's default names leave it out): boots the app under
 * Robolectric against the backend replacement, prints what the home screen shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val server = startBackend(listOf("http://127.0.0.1:8765/banner1.png", "http://127.0.0.1:8765/banner2.png"))
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // the banner request and the first frames
            val settled = System.currentTimeMillis() + 2000
            // waitUntil keeps idling the main looper through the two seconds, which lets posted
            // work and banner loading run. A plain sleep would not do that.
            waitUntil { System.currentTimeMillis() > settled }
            val root = activity.window.decorView
            println("== home screen")
            texts(root).forEach { println(it) }
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2340)
            val bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/home.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== saved " + png.absolutePath)
        } finally {
            server.stop()
        }
    }

    /**
     * Views that are not shown are skipped with all their children. Only TextViews with non-blank
     * text (buttons included) contribute, in child order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
