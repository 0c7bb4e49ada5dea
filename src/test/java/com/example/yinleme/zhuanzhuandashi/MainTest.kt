/*
 * Tests MainActivity's home, files and My tabs, with the tab chosen by the "tab" extra. reset
 * clears the static VIP fields on App before each test, so one test's membership does not leak
 * into the next. Most tests start a BackendServer, and stop handles the one test that runs without
 * it. Tests that hold the IO scheduler put the default back in finally.
 */
package com.example.yinleme.zhuanzhuandashi

import android.app.AlertDialog
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageToPdfActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.Banner
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File

/** MainActivity with the home and My tabs against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * Nullable, because pickedImagesGoToImageToPdfWithTheTitle starts no server.
     */
    private var server: BackendServer? = null

    @Before
    fun reset() {
        App.isVip = "0"; App.vipName = ""; App.goodsName = ""; App.vipTimeText = ""; App.VipHeBing = 0; App.VipShuiYin = 0
    }

    @After
    fun stop() {
        server?.stop()
    }

    private fun launch(tab: Int): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", tab)).setup().get()

    /**
     * Collects the text of every TextView in the tree depth-first, in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")   // a phone's screen: the menu's second row is below a 470dp one
    fun launchShowsTheSevenMenuTitles() {
        server = startBackend()
        val main = launch(0)
        // Waits for the menu to appear before checking all ten titles.
        waitUntil { texts(main.window.decorView).contains("PDF分割") }
        assertTrue(texts(main.window.decorView).containsAll(listOf("PDF转CAD", "CAD版本转换", "CAD转PDF", "CAD转图片",
            "CAD转DWF", "解压文件", "PDF分割", "首页", "文件", "我的")))
    }

    @Test
    fun homeBannerAndMenuOpenTheirScreens() {
        // The server is given these banner image URLs, and the fragment must load them unchanged.
        val urls = listOf("http://127.0.0.1:8765/b1.png", "http://127.0.0.1:8765/b2.png")
        server = startBackend(urls)
        val main = launch(0)
        waitUntil { main.homePageFragment.images.size == 2 }
        assertEquals(urls, main.homePageFragment.images)

        // Position 3 of the menu opens the CAD转图片 file list with type "cad2img".
        main.findViewById<RecyclerView>(R.id.fragment_home_imagezh_rv).findViewHolderForAdapterPosition(3)!!
            .itemView.performClick()
        val list = shadowOf(main).nextStartedActivity
        assertEquals(FileListActivity::class.java.name, list.component!!.className)
        assertEquals("cad2img", list.getStringExtra("type"))
        assertEquals("CAD转图片", list.getStringExtra("title"))

        // A click on the banner opens OpenVipActivity.
        main.findViewById<Banner>(R.id.fragment_home_banner).performClick()
        assertEquals(OpenVipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInShowsNicknameThenUnknownTokenAndLogout() {
        server = startBackend()
        // An empty token starts the My tab signed out.
        App.getApp().setToken("")
        val main = launch(2)
        val name = main.findViewById<TextView>(R.id.fragment_my_name)
        main.showloginDialog()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Pressing OK with no mobile number only shows a toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.dialog_login_mobile).setText("13800001111")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Signed in once a token is stored and the name shows neither empty nor the 立即登录 prompt.
        waitUntil { App.getApp().token.isNotEmpty() && name.text.toString() != "" && name.text.toString() != "立即登录" }
        // The name shown must be the nickname the server returns for this token.
        assertEquals(ApiManage.getApi().getMy(App.getApp().token).blockingFirst().data.nickname, name.text.toString())

        // A token the server does not know makes a profile reload ask the user to sign in again.
        App.getApp().token = "unknown"
        main.myFragment.getInfor()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请重新登录!" }

        EventBus.getDefault().post(MyEvent("logout", ""))
        // The logout event resets the name right away, with no wait.
        assertEquals("立即登录", name.text.toString())
    }

    @Test
    fun yearMemberNearExpiryGetsYearStylingAndRenewTexts() {
        server = startBackend()
        val auth = mapOf("file_maxsize" to "100", "file_limit_num" to "50", "have_watermark" to "1",
            "table_merge" to "1", "batch_process" to "1")
        // Expiry is given in seconds, three days (3 × 86400 = 259200 s) after now, so the
        // membership counts as near expiry.
        server!!.setPackage("13800002222", "年度会员", "1", (System.currentTimeMillis() / 1000 + 3 * 86400).toString(), "0", auth)
        signIn("13800002222")
        val main = launch(2)
        val text1 = main.findViewById<TextView>(R.id.my_open_vip_text1)
        // Near expiry, the card switches to renewal text.
        waitUntil { text1.text.toString() == "续费会员权益" }
        // a redraw from the App fields keeps the package's styling
        EventBus.getDefault().post(MyEvent("updata", ""))
        assertEquals("续费会员权益", text1.text.toString())
        assertEquals("立即续费", main.findViewById<TextView>(R.id.fragment_my_vip).text.toString())
        // The name is drawn in the year package's #874705.
        assertEquals(Color.parseColor("#874705"), main.findViewById<TextView>(R.id.fragment_my_name).currentTextColor)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fragment_my_vip_tag).visibility)
    }

    @Test
    fun answersThatComeAfterTheTabsAreGoneAreDropped() {
        server = startBackend(listOf("http://127.0.0.1:8765/b1.png"))
        signIn("13800003333")
        val io = TestScheduler()   // the banner and profile requests wait until the screen is gone
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            // The activity is destroyed before any held request has run.
            Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
            // The held requests now complete. After the main looper is idled, no toast may have
            // been shown by answers reaching the destroyed screen.
            io.triggerActions()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, ShadowToast.shownToastCount())
        } finally {
            // Restores the default scheduler for later tests.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    @Test
    fun pickedImagesGoToImageToPdfWithTheTitle() {
        val main = launch(0)
        // Opens a picker for a result with ACTION_GET_CONTENT.
        main.showSelectXiangCeDialog("图片压缩")
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Two one-byte files in APP_IMAGE_CACHE_PATH serve as the picked images.
        val files = listOf("a.png", "b.png").map { File(App.APP_IMAGE_CACHE_PATH, it).apply { writeBytes(byteArrayOf(1)) } }
        val result = Intent().apply {
            // A multi-select result carries its URIs in ClipData, one item per file.
            clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) }
        }
        // Delivers the result to the activity as if the picker had returned.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, result)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ImageToPdfActivity::class.java.name, next.component!!.className)
        assertEquals("图片压缩", next.getStringExtra("title"))
        // The chosen files reach ImageToPdfActivity as LocalMedia, in the order they were picked.
        assertEquals(files.map { it.path }, next.getParcelableArrayListExtra<LocalMedia>("list")!!.map { it.realPath })
    }
}
