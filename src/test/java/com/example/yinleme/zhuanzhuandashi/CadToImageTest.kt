/*
 * Tests CAD-to-image conversion under Robolectric, both for one file and for a batch. A
 * BackendServer is started before each test and stopped after it. dwg writes input files into
 * Downloads. fileList drives the options dialog, and options builds the same intent by hand.
 * convert and batch then run the conversion screen until it settles. zip, jpegQ0 and assertGray
 * inspect the archives produced. Tests that swap the RxJava IO scheduler restore it in finally, so
 * later tests run on the normal one.
 */
package com.example.yinleme.zhuanzhuandashi

import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CadToImageActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ConvertSuccessActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PiLiangActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile
import javax.imageio.ImageIO
import kotlin.math.abs

/** CAD转图片: FileListActivity's options dialog, CadToImageActivity and PiLiangActivity with their handlers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CadToImageTest {
    /**
     * Assigned in setUp before each test, so every test gets a fresh server.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The text decides the result. The default two LAYOUT lines give plan_Layout1 and
     * plan_Layout2, "MODEL" gives a single _Model image, and an empty file fails to convert.
     */
    private fun dwg(name: String, text: String = "LAYOUT\nLAYOUT"): File {
        // mkdirs makes sure the Downloads folder exists in the test file system before the write.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        return File(dir, name).apply { writeText(text) }
    }

    /** FileListActivity of CAD转图片: [pick] acts on it, [choose] on the options dialog, then OK; what OK started. */
    private fun fileList(pick: (FileListActivity, List<View>) -> Unit, choose: (AlertDialog) -> Unit = {}): Intent {
        // The type "cad2img" with this title puts FileListActivity in CAD-to-image mode.
        val intent = Intent(RuntimeEnvironment.getApplication(), FileListActivity::class.java)
            .putExtra("type", "cad2img").putExtra("title", "CAD转图片")
        val list = Robolectric.buildActivity(FileListActivity::class.java, intent).setup().get()
        pick(list, optionRows(list.findViewById(R.id.activity_file_list_rv)))
        // The !! fails the test if pick did not open the options dialog.
        val dialog = list.cadDialog!!
        choose(dialog)
        dialog.findViewById<View>(R.id.dialog_select_cad_ok).performClick()
        // Takes, and removes from the shadow's queue, the intent that OK started.
        return shadowOf(list).nextStartedActivity
    }

    private fun options(color: String, format: String, quality: String, vararg files: File): Intent {
        // One file goes to CadToImageActivity with "data_quality" and "path". Two or more go to
        // PiLiangActivity with "data_qualitycad" and "paths". The background is fixed at #3366CC,
        // which assertGray relies on.
        val one = files.size == 1
        return Intent(RuntimeEnvironment.getApplication(), if (one) CadToImageActivity::class.java else PiLiangActivity::class.java)
            .putExtra("title", "CAD转图片").putExtra("type", "cad2img").putExtra("color_type", color)
            .putExtra("data_format", format).putExtra("bg", "#3366CC")
            .putExtra(if (one) "data_quality" else "data_qualitycad", quality)
            .apply { if (one) putExtra("path", files[0].path) else putStringArrayListExtra("paths", ArrayList(files.map { it.path })) }
    }

    /** Runs CadToImageActivity to its end: the ConvertSuccessActivity intent, or null after 转换失败!. */
    private fun convert(intent: Intent): Intent? {
        // setup() runs create, start and resume, so the conversion begins here.
        val a = Robolectric.buildActivity(CadToImageActivity::class.java, intent).setup().get()
        // Success finishes the activity; failure leaves it open with the toast. Either ends the
        // wait.
        waitUntil { a.isFinishing || ShadowToast.getTextOfLatestToast() == "转换失败!" }
        // Null on the failure path, where nothing was started.
        return shadowOf(a).nextStartedActivity
    }

    private fun batch(intent: Intent): PiLiangActivity {
        val a = Robolectric.buildActivity(PiLiangActivity::class.java, intent).setup().get()
        // Status 2 marks a file that converted and 3 one that failed. Waiting for >= 2 on every
        // row therefore means the whole batch is done.
        waitUntil { a.list.all { it.status >= 2 } }
        return a
    }

    /**
     * use closes the ZipFile after every entry has been read into memory, keyed by its name.
     */
    private fun zip(path: String): Map<String, ByteArray> =
        ZipFile(path).use { z -> z.entries().toList().associate { it.name to z.getInputStream(it).readBytes() } }

    /** The first value of a JPEG's first quantisation table (16 at quality 50, 13 at 60, 8 at 75). */
    private fun jpegQ0(bytes: ByteArray): Int {
        // Finds the first DQT marker, FF DB. That marker is followed by two length bytes and one
        // precision/id byte, so the first table value sits at i+5. first throws if the file has no
        // such marker.
        val i = (0 until bytes.size - 1).first { bytes[it] == 0xFF.toByte() && bytes[it + 1] == 0xDB.toByte() }
        return bytes[i + 5].toInt() and 0xFF
    }

    /** The stand-in draws on the blue background #3366CC; after the gray pass it has no colour left. */
    private fun assertGray(image: ByteArray) {
        // Reads one pixel near the corner, inside the drawn background.
        val rgb = ImageIO.read(ByteArrayInputStream(image)).getRGB(4, 4)
        val (r, g, b) = listOf(rgb shr 16 and 0xFF, rgb shr 8 and 0xFF, rgb and 0xFF)
        // A tolerance of 4 absorbs JPEG rounding. r < 200 rejects white or near-white, which would
        // pass the equal-channel check without any gray pass.
        assertTrue("not gray: $r,$g,$b", abs(r - g) <= 4 && abs(g - b) <= 4 && r < 200)
    }

    @Test
    fun colourAtOriginalQualityZipsTheLayoutsAndARerunGetsANewName() {
        // Signs in under its own number, so the server's records can be told apart between tests.
        signIn("13900000401")
        dwg("plan.dwg")
        // Clicks the first file and keeps every default in the dialog.
        val start = fileList({ _, rows -> rows[0].performClick() })
        assertEquals(CadToImageActivity::class.java.name, start.component!!.className)
        // The defaults are colour "1", jpg, a white background and quality "100".
        assertEquals(listOf("1", "jpg", "#FFFFFF", "100"),
            listOf("color_type", "data_format", "bg", "data_quality").map { start.getStringExtra(it) })

        val done = convert(start)!!
        assertEquals(ConvertSuccessActivity::class.java.name, done.component!!.className)
        // The output takes the input's base name with .zip in APP_DOWN_PATH: plan.dwg gives
        // plan.zip.
        assertEquals(App.APP_DOWN_PATH + "plan.zip", done.getStringExtra("path"))
        assertEquals(setOf("plan_Layout1.jpg", "plan_Layout2.jpg"), zip(App.APP_DOWN_PATH + "plan.zip").keys)
        val success = Robolectric.buildActivity(ConvertSuccessActivity::class.java, done).setup().get()
        assertEquals("plan.zip", success.findViewById<TextView>(R.id.activity_convert_success_name).text.toString())

        // plan.zip already exists from the first run, so the same intent now yields plan(1).zip.
        assertEquals(App.APP_DOWN_PATH + "plan(1).zip", convert(start)!!.getStringExtra("path"))
    }

    @Test
    fun blackAndWhiteSwapsTheFormatsAndGraysTheImages() {
        dwg("plan.dwg")
        val start = fileList({ _, rows -> rows[0].performClick() }) { d ->
            val formats = d.findViewById<RecyclerView>(R.id.dialog_select_cad_shuchu_rv)
            // A lambda, because the format list is rebuilt after the colour changes and has to be
            // read again.
            val names = { optionRows(formats).map { it.findViewById<TextView>(R.id.item_guge_list_text).text.toString() } }
            assertEquals(listOf("JPG", "PNG", "BMP", "GIF"), names())
            // Choosing 黑白 drops GIF from the formats, as the next assertion shows.
            optionRow(d.findViewById(R.id.dialog_select_cad_secai_rv), "黑白").performClick()
            assertEquals(listOf("JPG", "PNG", "BMP"), names())
            optionRow(formats, "PNG").performClick()

            val backgrounds = d.findViewById<RecyclerView>(R.id.dialog_select_cad_beijing_rv)
            val edit = d.findViewById<EditText>(R.id.dialog_select_cad_bg_edit)
            // The custom colour field stays hidden until 自定义 is chosen.
            assertEquals(View.GONE, edit.visibility)
            optionRow(backgrounds, "自定义").performClick()
            optionRows(backgrounds)
            assertEquals(View.VISIBLE, edit.visibility)
            edit.setText("3366CC")
            backgrounds.adapter!!.notifyItemChanged(0)   // a later bind of another row keeps the value
            optionRows(backgrounds)
        }
        // Black and white is sent as colour "0". The six typed digits come back with a leading #.
        assertEquals(listOf("0", "png", "#3366CC"), listOf("color_type", "data_format", "bg").map { start.getStringExtra(it) })

        val images = zip(convert(start)!!.getStringExtra("path")!!)
        assertEquals(setOf("plan_Layout1.png", "plan_Layout2.png"), images.keys)
        // Every image in the archive must have lost its colour.
        images.values.forEach { assertGray(it) }
    }

    @Test
    fun lowerQualityCompressesTheJpegsAndOneImageIsZippedToo() {
        // A MODEL file has only one layout, and its single image is still zipped rather than saved
        // loose.
        val path = convert(options("1", "jpg", "50", dwg("plan.dwg", "MODEL")))!!.getStringExtra("path")!!
        assertEquals(App.APP_DOWN_PATH + "plan.zip", path)
        val images = zip(path)
        assertEquals(setOf("plan_Model.jpg"), images.keys)
        // 16 is the value the helper gives for quality 50.
        images.values.forEach { assertEquals(16, jpegQ0(it)) }
    }

    @Test
    fun failedConversionShowsItAndMarksTheRecord() {
        signIn("13900000404")
        // An empty drawing fails: no next screen is started.
        assertNull(convert(options("1", "jpg", "100", dwg("empty.dwg", ""))))
        assertEquals("转换失败!", ShadowToast.getTextOfLatestToast())
        // The server keeps the record even on failure, with status "2" under the .zip name. On the
        // server, 2 means failed and 3 means success, the reverse of the list's row codes.
        waitUntil { server.records("13900000404").map { it["name"] to it["status"] } == listOf("empty.zip" to "2") }
    }

    @Test
    fun aSpoiltImageInTheGrayPassFailsItsFileWhateverItsPlace() {
        signIn("13900000407")
        val io = TestScheduler()   // holds the upload, so that an unpacked image can be spoilt before the gray pass
        // Every Schedulers.io() task now waits in the TestScheduler until triggerActions runs it.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            val one = Robolectric.buildActivity(CadToImageActivity::class.java, options("0", "png", "100", dwg("one.dwg"))).setup().get()
            // Runs the held IO work, which unpacks the images into tempImagePath.
            io.triggerActions()
            // Overwrites the first unpacked image with text, so decoding it in the gray pass
            // fails.
            File(one.tempImagePath).listFiles()!![0].writeText("spoilt")
            waitUntil { one.isFinishing || ShadowToast.getTextOfLatestToast() == "转换失败!" }
            assertEquals("转换失败!", ShadowToast.getTextOfLatestToast())

            val batch = Robolectric.buildActivity(PiLiangActivity::class.java,
                options("0", "png", "100", dwg("two.dwg"), dwg("three.dwg"))).setup().get()
            io.triggerActions()
            File(batch.tempImagePath).listFiles()!![0].writeText("spoilt")
            // Each pass releases the next queued IO step. Without the trigger inside the loop, the
            // batch's later files would never run.
            waitUntil { io.triggerActions(); batch.list.all { it.status >= 2 } }
            // The spoilt image belonged to two.dwg, the first file, so it fails with 3. three.dwg
            // still converts with 2.
            assertEquals(listOf(3, 2), batch.list.map { it.status })
            waitUntil { server.records("13900000407").map { it["name"] to it["status"] }.toSet() ==
                setOf("one.zip" to "2", "two.zip" to "2", "three.zip" to "3") }
        } finally {
            // Restores the default scheduler even if an assertion above threw.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    @Test
    fun batchOfTwoZipsBothRecordsThemAndOpensTheFilesTab() {
        signIn("13900000405")
        dwg("a.dwg")
        dwg("b.dwg")
        val start = fileList({ list, rows ->
            rows.forEach { it.findViewById<CheckBox>(R.id.item_file_list_check).performClick() }
            list.findViewById<View>(R.id.activity_file_list_start).performClick()
        })
        assertEquals(PiLiangActivity::class.java.name, start.component!!.className)
        // The paths keep the order of the list: a before b.
        assertEquals(listOf("a.dwg", "b.dwg"), start.getStringArrayListExtra("paths")!!.map { File(it).name })
        // The batch carries its quality under "data_qualitycad", defaulting to "100".
        assertEquals("100", start.getStringExtra("data_qualitycad"))

        val a = batch(start)
        for (bean in a.list) {
            // The output name replaces .dwg with .zip: a.dwg becomes APP_DOWN_PATH + "a.zip".
            val out = App.APP_DOWN_PATH + bean.name.replace(".dwg", ".zip")
            assertEquals(2, bean.status)
            // newSize has to match the archive's real length on disk.
            assertEquals(File(out).length(), bean.newSize)
            // Two entries, from the two default LAYOUT lines.
            assertEquals(2, zip(out).size)
        }
        // "3" on the server means both conversions succeeded.
        waitUntil { server.records("13900000405").map { it["status"] } == listOf("3", "3") }
        // Advances the main looper clock by a second, so the delayed jump to the files tab can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val files = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, files.component!!.className)
        // Tab 1 is the files tab.
        assertEquals(1, files.getIntExtra("tab", 0))
    }

    @Test
    fun batchGraysAndCompressesWhileAFailingFileIsMarked() {
        signIn("13900000406")
        // The failing bad.dwg comes first and c.dwg second, at quality 60.
        val a = batch(options("0", "jpg", "60", dwg("bad.dwg", ""), dwg("c.dwg", "MODEL")))
        assertEquals(listOf(3, 2), a.list.map { it.status })
        // The progress counts a failed file as finished, so it reads 2/2.
        assertEquals("已完成 2/2", a.findViewById<TextView>(R.id.activity_pi_liang_progress).text.toString())
        assertEquals("转换失败", optionRows(a.findViewById(R.id.activity_pi_liang_rv))[0]
            .findViewById<TextView>(R.id.item_pi_liang_status).text.toString())
        val images = zip(App.APP_DOWN_PATH + "c.zip")
        assertEquals(setOf("c_Model.jpg"), images.keys)
        // 13 is the first quantisation value for quality 60, and the image must be gray as well.
        images.values.forEach { assertGray(it); assertEquals(13, jpegQ0(it)) }
        waitUntil {
            // Again, the server marks the failure "2" and the success "3".
            server.records("13900000406").map { it["name"] to it["status"] }.toSet() == setOf("bad.zip" to "2", "c.zip" to "3")
        }
    }
}
