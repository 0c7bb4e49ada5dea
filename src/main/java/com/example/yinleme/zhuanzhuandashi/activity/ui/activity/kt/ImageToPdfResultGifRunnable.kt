/*
 * Builds a GIF from the first selected item's realPath, stores it in activity.gifPath, then posts
 * message 1 to the activity's handler. A null list passes null to createBitmaps.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Message
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.luck.picture.lib.entity.LocalMedia

class ImageToPdfResultGifRunnable(private var selectList: ArrayList<LocalMedia>?, private var activity: ImageToPdfActivity) : Runnable {
    override fun run() {
        val bitmaps = MyUtils.createBitmaps(selectList?.get(0)?.realPath)
        val path = MyUtils.makeGif2(bitmaps)
        activity.gifPath = path
        val message = Message()
        message.what = 1
        activity.handler.sendMessage(message)
    }
}
