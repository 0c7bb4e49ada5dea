/*
 * Drives PdfToWordActivity under Robolectric against a local BackendServer that setUp starts
 * before each test and tearDown stops after it. Each test writes a source file into the public
 * Downloads folder and opens the activity with path, title and type extras. It then clicks option
 * rows or the start button. Conversion finishes off the main thread, so the tests pump the main
 * looper with waitUntil until the next activity starts, a toast appears or the server holds a
 * record. The server keeps records in memory, so a fresh server gives every test an empty record
 * list.
 */
package com.example.yinleme.zhuanzhuandashi

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ConvertSuccessActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfToWordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** PdfToWordActivity: format and version choice, conversion through the server, the record. */
@RunWith(RobolectricTestRunner::class)
class PdfToWordTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // startBackend always binds port 8765, so each test's server must be stopped in tearDown
        // before the next test can bind the port again.
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(title: String, type: String, name: String, content: String): PdfToWordActivity {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // mkdirs is needed because the Downloads folder may not exist yet. file.path then reaches
        // the activity as the path extra.
        dir.mkdirs()
        val file = File(dir, name)
        file.writeText(content)
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfToWordActivity::class.java)
                .putExtra("path", file.path).putExtra("title", title).putExtra("type", type)
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the option lists are bound before the test reads them.
        return Robolectric.buildActivity(PdfToWordActivity::class.java, intent).setup().get()
    }

    /** The version rows as "name" or "name*" when checked. */
    private fun versions(a: PdfToWordActivity) = optionRows(a.binding.activityPdftowordSecaiRv).map {
        // A checked row gets a trailing star, so one list pins both the order of the versions and
        // which one is selected. For example, "CAD 2013*" means the first row is the default.
        it.findViewById<TextView>(R.id.item_guge_list_text).text.toString() +
                (if (it.findViewById<RadioButton>(R.id.item_guge_list_check).isChecked) "*" else "")
    }

    @Test
    fun pdfToCadVersionListFollowsTheFormat() {
        val a = open("PDF转CAD", "pdftocad", "plan.pdf", "%PDF-1.4")
        val dwg = listOf("CAD 2013*", "CAD 2010", "CAD 2007", "CAD 2004", "CAD 2000")
        assertEquals(dwg, versions(a))
        optionRow(a.binding.activityPdftowordSecaiRv, "CAD 2007").performClick()
        // CAD 2007 is the row at index 2, and data_version is expected to hold "2", matching that
        // index.
        assertEquals("2", a.data_version)

        // Switching to DXF must reset the version to "0" and append the two older releases, R14
        // and R12, to the five DWG rows.
        optionRow(a.binding.activityPdftowordGeshiRv, "DXF").performClick()
        assertEquals("dxf", a.data_format)
        assertEquals("0", a.data_version)
        assertEquals(dwg + listOf("CAD R14", "CAD R12"), versions(a))

        // This picks R12, which DWG does not offer, and then goes back to DWG. The version must
        // return to "0" rather than stay on a row that the five-row DWG list lacks.
        optionRow(a.binding.activityPdftowordSecaiRv, "CAD R12").performClick()
        optionRow(a.binding.activityPdftowordGeshiRv, "DWG").performClick()
        assertEquals("0", a.data_version)
        assertEquals(dwg, versions(a))
    }

    @Test
    fun conversionSavesTheResultRecordsItAndOpensTheSuccessScreen() {
        // Without a signed-in token the server answers createRecord with code 401 and stores
        // nothing, so this test signs in first.
        signIn("13900000501")
        val a = open("PDF转CAD", "pdftocad", "plan.pdf", "%PDF-1.4 plan")
        a.binding.activityPdfToWordStart.performClick()
        val shadow = shadowOf(a)
        waitUntil { shadow.peekNextStartedActivity() != null }
        val next = shadow.nextStartedActivity
        assertEquals(ConvertSuccessActivity::class.java.name, next.component!!.className)
        val out = File(next.getStringExtra("path")!!)
        // The server names the download from the upload's base name plus the format, so plan.pdf
        // converted to DWG becomes plan.dwg under App.APP_DOWN_PATH.
        assertEquals(App.APP_DOWN_PATH + "plan.dwg", out.path)
        // For CAD formats the server returns text that starts with the upper-cased format,
        // "version" and the version parameter. "DWG version 0" therefore shows that data_version
        // "0" was sent.
        assertTrue(out.readText().startsWith("DWG version 0"))
        assertTrue(a.isFinishing)

        // The record may reach the server after the success screen has started, so the test waits
        // for it instead of reading the server at once.
        waitUntil { server.records("13900000501").isNotEmpty() }
        val record = server.records("13900000501")[0]
        // The server stores the posted name as both name and remark. The filekey must equal the
        // one handed to ConvertSuccessActivity.
        assertEquals(listOf("plan.dwg", "pdftocad", next.getStringExtra("filekey")),
                listOf(record["remark"], record["type"], record["filekey"]))
    }

    @Test
    fun unzipUnpacksTheArchiveIntoAFreeFolderName() {
        signIn("13900000502")
        // The file is created empty, and the zip is written over it below, once open has given the
        // activity its path.
        val a = open("解压文件", "unzip", "photos.zip", "")
        ZipOutputStream(File(a.path).outputStream()).use { z ->
            for ((name, text) in listOf("readme.txt" to "hello", "data/numbers.csv" to "1,2,3")) {
                z.putNextEntry(ZipEntry(name))
                z.write(text.toByteArray())
            }
        }
        // Occupying "photos" forces the activity to pick the next free folder name, "photos(1)".
        File(App.APP_DOWN_PATH + "photos").mkdirs()
        a.binding.activityPdfToWordStart.performClick()
        val shadow = shadowOf(a)
        waitUntil { shadow.peekNextStartedActivity() != null }
        val out = File(shadow.nextStartedActivity.getStringExtra("path")!!)
        assertEquals(App.APP_DOWN_PATH + "photos(1)", out.path)
        assertEquals(listOf("hello", "1,2,3"), listOf("readme.txt", "data/numbers.csv").map { File(out, it).readText() })
        // Only the two folders are left, so the downloaded archive is not kept beside the unpacked
        // folder.
        assertEquals(listOf("photos", "photos(1)"), File(App.APP_DOWN_PATH).list()!!.sorted())
        waitUntil { server.records("13900000502").isNotEmpty() }
        assertEquals("photos(1)", server.records("13900000502")[0]["remark"])
    }

    @Test
    fun serverErrorShowsFailureAndStays() {
        // The server's unzip answers 400 with code 0 for content that does not begin with "PK".
        // The activity must report that as 转换失败! and stay open.
        val a = open("解压文件", "unzip", "notes.zip", "not a zip")
        a.binding.activityPdfToWordStart.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "转换失败!" }
        assertFalse(a.isFinishing)
        assertNull(shadowOf(a).nextStartedActivity)
        // An empty download folder shows that nothing partial was saved on failure.
        assertEquals(0, File(App.APP_DOWN_PATH).list()!!.size)
    }
}
