package com.example.yinleme.zhuanzhuandashi

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The backend replacement on the port that the manifest's API_BASE_URL names. */
fun startBackend(banners: List<String> = emptyList()): BackendServer =
    BackendServer(banners).apply { start(8765) }

/** Signs in through the app's own Api, as the sign-in dialog does, and keeps the token. */
fun signIn(mobile: String) {
    val bean = ApiManage.getApi().login(mobile).blockingFirst()
    App.getApp().setToken(bean.data.token)
}

/** Runs the main looper until [done] holds (work on Rx's io threads and ThreadManager2 posts back to it). */
fun waitUntil(timeoutMs: Long = 30000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** The rows of an option list (item_guge_list), laid out in full. */
internal fun optionRows(rv: RecyclerView): List<View> {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 4000)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

internal fun optionRow(rv: RecyclerView, name: String): View =
        optionRows(rv).first { it.findViewById<TextView>(R.id.item_guge_list_text).text == name }
