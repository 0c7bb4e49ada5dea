/*
 * Tests the files tab of MainActivity and FilesOperateActivity, running against a BackendServer
 * started and stopped around each test. record creates a server record through the API and writes
 * a matching file in APP_DOWN_PATH. A long press opens the operate screen. tapRows selects rows
 * there, and deleteChecked confirms a delete that also removes the local files.
 */
package com.example.yinleme.zhuanzhuandashi

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FilesOperateActivity
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File

/** The 文件 tab and FilesOperateActivity against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class FilesTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startBackend()
    }

    @After
    fun stop() {
        server.stop()
    }

    /** A record on the server (as a conversion makes it) and its local output file. */
    private fun record(name: String): File {
        // blockingFirst waits for the server's answer, so the record exists before any screen
        // loads. The key is made unique per name.
        ApiManage.getApi().createRecord("key-$name", name, "cad2img").blockingFirst()
        // Creates APP_DOWN_PATH if it is missing, then writes the local output file.
        return File(App.APP_DOWN_PATH + name).apply { parentFile!!.mkdirs(); writeText("out") }
    }

    private fun tapRows(activity: Activity, vararg positions: Int) {
        val rv = activity.findViewById<RecyclerView>(R.id.activity_files_operate_rv)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // then fails the test.
        positions.forEach { rv.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
    }

    /** Taps delete, checks the box "delete the local files too" and confirms. */
    private fun deleteChecked(activity: Activity) {
        activity.findViewById<View>(R.id.activity_files_operate_delete).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Sets the box directly, without a click.
        dialog.findViewById<CheckBox>(R.id.dialog_caozuo2_hint_check).isChecked = true
        dialog.findViewById<View>(R.id.dialog_caozuo2_hint_ok).performClick()
    }

    @Test
    fun deleteTwoOfThreeOnServerAndDevice() {
        signIn("13900000001")
        val (a, b, c) = listOf("a.jpg", "b.jpg", "c.jpg").map { record(it) }   // listed newest first: c, b, a
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", 1)).setup().get()
        val rv = main.findViewById<RecyclerView>(R.id.fragment_files_rv1)
        // Waits until the server's three records are shown as rows.
        waitUntil { rv.childCount == 3 }
        rv.getChildAt(0).performLongClick()
        val intent = shadowOf(main).nextStartedActivity
        // The operate screen is opened with type 1.
        assertEquals(1, intent.getIntExtra("type", 0))
        val operate = Robolectric.buildActivity(FilesOperateActivity::class.java, intent).setup().get()

        operate.findViewById<View>(R.id.activity_files_operate_delete).performClick()
        // Delete with nothing selected only shows a toast and keeps the screen.
        assertEquals("请先选择要删除的文件!", ShadowToast.getTextOfLatestToast())

        // Positions 0 and 1 are c and b, since rows are newest first, so only a should remain.
        tapRows(operate, 0, 1)
        deleteChecked(operate)
        waitUntil { operate.isFinishing }
        assertEquals(listOf("a.jpg"), server.records("13900000001").map { it["remark"] })
        // The local-file box was checked, so b.jpg and c.jpg are gone from the device while a.jpg
        // stays.
        assertEquals(listOf(true, false, false), listOf(a, b, c).map { it.exists() })
    }

    @Test
    fun serverErrorKeepsTheScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FilesOperateActivity::class.java)
            .putExtra("data", """[{"id":"1","remark":"x.jpg","name":"x.jpg"}]""").putExtra("type", 1)
        val operate = Robolectric.buildActivity(FilesOperateActivity::class.java, intent).setup().get()
        // The server is stopped after the screen is set up, so only the delete request fails.
        server.stop()
        tapRows(operate, 0)
        deleteChecked(operate)
        waitUntil { ShadowToast.getTextOfLatestToast() == "服务异常!" }
        // On a server error the screen stays open, showing the 服务异常! toast.
        assertFalse(operate.isFinishing)
    }
}
