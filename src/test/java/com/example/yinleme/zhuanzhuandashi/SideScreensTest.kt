/*
 * Covers the agreement text in LookTextActivity, logging out from PersonalInforActivity, the
 * purchase gate in OpenVipActivity, and that each listed view binding inflates. Only the logout
 * test needs HTTP, so server is nullable and started inside that test. stop() also resets the
 * PayStandIn flag and unregisters the event collector, because both are process-wide and would
 * otherwise carry into later tests. While registered on the default EventBus, Events collects
 * every MyEvent posted, which lets the purchase test check exactly what was sent.
 */
package com.example.yinleme.zhuanzhuandashi

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.LookTextActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PersonalInforActivity
import com.example.yinleme.zhuanzhuandashi.databinding.*
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pay.PayStandIn
import server.BackendServer

/** The agreements, the My tab's side screens, the unpaid membership purchase and the view bindings. */
@RunWith(RobolectricTestRunner::class)
class SideScreensTest {
    private var server: BackendServer? = null
    private val events = Events()

    class Events {
        val got = mutableListOf<MyEvent>()
        @Subscribe
        fun on(event: MyEvent) { got.add(event) }
    }

    @After
    fun stop() {
        server?.stop()
        PayStandIn.setPaidForTest(false)
        if (EventBus.getDefault().isRegistered(events)) EventBus.getDefault().unregister(events)
    }

    /**
     * Builds the activity with only a title extra and returns what the content TextView shows
     * after setup.
     */
    private fun lookText(title: String): String {
        val intent = Intent(RuntimeEnvironment.getApplication(), LookTextActivity::class.java).putExtra("title", title)
        val activity = Robolectric.buildActivity(LookTextActivity::class.java, intent).setup().get()
        return activity.findViewById<TextView>(R.id.acitvity_look_text_content).text.toString()
    }

    @Test
    fun privacyNamesTheOperatorAndUnknownTitleKeepsLayoutText() {
        val privacy = lookText("隐私政策")
        assertTrue(privacy.contains("样例乙企业"))
        assertFalse(privacy.contains("样例甲企业"))
        // Inflating the layout directly gives the text the layout itself holds. An unknown title
        // is expected to leave that text unchanged.
        val own = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_look_text, null)
            .findViewById<TextView>(R.id.acitvity_look_text_content).text.toString()
        assertEquals(own, lookText("其他"))
    }

    @Test
    fun logoutInPersonalInforTurnsMyTabBackToLogin() {
        // signIn calls the app's Api and blocks on the answer, so the server must be running
        // first.
        server = startBackend()
        signIn("13800006601")
        // Tab extra 2 is expected to open MainActivity on the My tab, whose name field the test
        // watches.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", 2)).setup().get()
        val name = main.findViewById<TextView>(R.id.fragment_my_name)
        // The name is filled from the server's /api/my answer off the main thread. Until then it
        // is empty or 立即登录, so the wait ends only on a real nickname; for this number the server
        // gives 用户6601.
        waitUntil { name.text.isNotEmpty() && name.text.toString() != "立即登录" }

        main.findViewById<View>(R.id.fragment_my_head_layout).performClick()
        // Robolectric only records the intent a click starts, so the test builds
        // PersonalInforActivity from that intent by hand.
        val started = shadowOf(main).nextStartedActivity
        val infor = Robolectric.buildActivity(PersonalInforActivity::class.java, started).setup().get()
        assertEquals("13800006601", infor.findViewById<TextView>(R.id.activity_personal_infor_phone).text.toString())
        infor.findViewById<View>(R.id.activity_personal_infor_logout).performClick()

        // The name view found before logout is checked again here, so the My tab must update in
        // place.
        assertEquals("立即登录", name.text.toString())
        assertEquals("", App.getApp().token)
        assertTrue(infor.isFinishing)
    }

    @Test
    fun openVipIsRefusedUnpaidAndOnlyATestPaymentPostsPay() {
        // Sets the member fields directly instead of signing in, because this test starts no
        // server.
        App.mobile = "13800006602"; App.isVip = "0"
        EventBus.getDefault().register(events)
        val vip = Robolectric.buildActivity(OpenVipActivity::class.java).setup().get()
        assertEquals("您尚不是会员", vip.binding.activityOpenVipTime.text.toString())

        // PayStandIn answers unpaid until setPaidForTest(true) is called. The first click must
        // therefore toast 支付未完成, post no event and keep the screen open.
        vip.binding.activityOpenVipOk.performClick()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertTrue(events.got.isEmpty())
        assertFalse(vip.isFinishing)

        vip.binding.activityOpenVipAlipay.isChecked = true
        // With Alipay chosen, the row at position 2 is expected to be the package the posted event
        // names 年会员.
        vip.binding.activityOpenVipRv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        PayStandIn.setPaidForTest(true)
        vip.binding.activityOpenVipOk.performClick()
        assertEquals(listOf("pay" to "年会员"), events.got.map { it.type to it.name })
        assertTrue(vip.isFinishing)
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        listOf(ActivityOpenVipBinding.inflate(inflater), ActivityPdfToWordBinding.inflate(inflater),
            ActivityPdftocadExplainBinding.inflate(inflater), DialogVipHintBinding.inflate(inflater),
            FragmentFilesBinding.inflate(inflater), FragmentHomePageBinding.inflate(inflater),
            FragmentIssueListBinding.inflate(inflater), FragmentMyBinding.inflate(inflater),
            ItemImageToPdfBinding.inflate(inflater), ItemMenuListBinding.inflate(inflater)
        ).forEach { assertNotNull(it.root) }
    }
}
