/*
 * Tests ImageToPdfActivity's compress, format and PDF modes, with the title extra choosing the
 * mode. tools wraps image paths in LocalMedia and launches the screen. png writes solid red PNGs
 * into the cache directory. Compression hands its results to ImageYuLanActivity, and save drives
 * that preview to write into MyUtils.getSaveImagePath(). The GIF test shells out to ffmpeg and
 * ffprobe, which must be on the PATH.
 */
package com.example.yinleme.zhuanzhuandashi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ConvertSuccessActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageToPdfActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageYuLanActivity
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The image tools (ImageToPdfActivity) and the preview that saves into the gallery folder (ImageYuLanActivity). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsTest {
    /**
     * A getter, so the current application is fetched on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun png(name: String, w: Int, h: Int): String {
        // A solid red ARGB_8888 bitmap of the given size, saved as a lossless PNG.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        val file = File(app.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun tools(title: String, vararg paths: String): ImageToPdfActivity {
        // path and realPath point at the same file.
        val list = ArrayList(paths.map { LocalMedia().apply { path = it; realPath = it } })
        val intent = Intent(app, ImageToPdfActivity::class.java).putExtra("title", title)
                .putParcelableArrayListExtra("list", list)
        return Robolectric.buildActivity(ImageToPdfActivity::class.java, intent).setup().get()
    }

    private fun nextStarted(a: Activity): Intent {
        val shadow = shadowOf(a)
        // Start finishes asynchronously. peekNextStartedActivity looks without consuming, so the
        // intent is still there for nextStartedActivity.
        waitUntil { shadow.peekNextStartedActivity() != null }
        return shadow.nextStartedActivity
    }

    /** Opens the preview, unchecks the rows given, saves under name and waits for it to close. */
    private fun save(preview: Intent, name: String, vararg uncheck: Int) {
        val y = Robolectric.buildActivity(ImageYuLanActivity::class.java, preview).setup().get()
        val rows = optionRows(y.findViewById<RecyclerView>(R.id.activity_imageyulan_rv))
        // A click on a row toggles it, so these rows end up unchecked.
        for (i in uncheck) rows[i].performClick()
        y.findViewById<EditText>(R.id.activity_imageyulan_name).setText(name)
        y.findViewById<View>(R.id.activity_imageyulan_save).performClick()
        waitUntil { y.isFinishing }
        // The screen closes only after a successful save.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun compressThenSaveOnlyTheCheckedImageWithoutOverwriting() {
        val a = tools("图片压缩", png("a.png", 200, 100), png("b.png", 120, 80))
        optionRow(a.findViewById(R.id.activity_imagetopdf_quality_rv), "低质量").performClick()
        optionRow(a.findViewById(R.id.activity_imagetopdf_size_rv), "50%").performClick()
        a.findViewById<View>(R.id.activity_imagetopdf_start).performClick()
        val preview = nextStarted(a)
        assertEquals(ImageYuLanActivity::class.java.name, preview.component!!.className)
        val paths = preview.getStringArrayListExtra("list")!!
        // Half size turns 200x100 into 100x50 and 120x80 into 60x40. Low quality writes JPEGs
        // named after their inputs.
        assertEquals(listOf("a.jpg 100x50 image/jpeg", "b.jpg 60x40 image/jpeg"), paths.map {
            val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(it, o)
            "${File(it).name} ${o.outWidth}x${o.outHeight} ${o.outMimeType}"
        })

        // Row 1, b.jpg, is unchecked, so only the first image is saved, as trip_0.
        save(preview, "trip", 1)
        val gallery = File(MyUtils.getSaveImagePath())
        assertEquals(listOf("trip_0.jpg"), gallery.list()!!.sorted())
        // Every preview file is deleted after the save, the unsaved one included.
        assertTrue(paths.none { File(it).exists() })

        // a PNG keeps its extension; the same name again gives a new file beside the first
        val again = { p: String -> save(Intent(app, ImageYuLanActivity::class.java).putStringArrayListExtra("list", arrayListOf(p)), "trip") }
        again(png("c.png", 8, 8))
        val first = File(gallery, "trip_0.png").readBytes()
        again(png("d.png", 9, 9))
        assertEquals(listOf("trip_0(1).png", "trip_0.jpg", "trip_0.png"), gallery.list()!!.sorted())
        // The second save took the name trip_0(1).png and left the first file's bytes untouched.
        assertTrue(first.contentEquals(File(gallery, "trip_0.png").readBytes()))
    }

    @Test
    fun formatToGifKeepsTheFrames() {
        val gif = File(app.cacheDir, "clip.gif")
        // Generates a 64x48 GIF of three frames. A non-zero exit means ffmpeg failed.
        assertEquals(0, ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=64x48:rate=3", "-frames:v", "3", gif.path).start().waitFor())
        val a = tools("图片格式转换", gif.path)
        optionRow(a.findViewById(R.id.activity_imagetopdf_format_rv), "GIF").performClick()
        a.findViewById<View>(R.id.activity_imagetopdf_start).performClick()
        val done = nextStarted(a)
        assertEquals(ConvertSuccessActivity::class.java.name, done.component!!.className)
        val out = done.getStringExtra("path")!!
        assertTrue(out.endsWith(".gif"))
        // APP_DOWN_PATH ends with a slash, hence the "/" added to parent.
        assertEquals(App.APP_DOWN_PATH, File(out).parent + "/")
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
                "-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", out).start()
        // Counting the decoded frames shows that all three survived.
        assertEquals("3", probe.inputStream.bufferedReader().readText().trim())
    }

    @Test
    fun imagesToOnePdf() {
        val a = tools("图片转PDF", png("p.png", 30, 20), png("q.png", 20, 30))
        a.findViewById<View>(R.id.activity_imagetopdf_start).performClick()
        val done = nextStarted(a)
        assertEquals(ConvertSuccessActivity::class.java.name, done.component!!.className)
        // The PDF is named after the first image, p.png.
        assertEquals(App.APP_DOWN_PATH + "p.pdf", done.getStringExtra("path"))
        // ISO-8859-1 maps each byte to one character, so the binary parts of the PDF cannot break
        // the text search.
        val pdf = File(App.APP_DOWN_PATH + "p.pdf").readText(Charsets.ISO_8859_1)
        // /Count 2 means one page per image. A MediaBox of 20 by 30 matches q.png's pixel size.
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("/Count 2") && pdf.contains("/MediaBox [0 0 20 30]"))
    }

    @Test
    fun startWithoutImagesAsksForOne() {
        val a = tools("图片转PDF")
        a.findViewById<View>(R.id.activity_imagetopdf_start).performClick()
        assertEquals("请先添加图片", ShadowToast.getTextOfLatestToast())
        // With no images nothing is started.
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
