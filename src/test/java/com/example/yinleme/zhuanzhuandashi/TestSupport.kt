package com.example.yinleme.zhuanzhuandashi

import android.os.Looper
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
