/*
 * Builds a GIF from the first selected item's realPath. It stores the path in activity.gifPath
 * before posting message 1, so the handler can read the path. selectList must not be empty.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Message
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.luck.picture.lib.entity.LocalMedia

class ImageToPdfGifRunnable(private var selectList: ArrayList<LocalMedia>, private var activity: ImageToPdfActivity) : Runnable {
    override fun run() {
        val bitmaps = MyUtils.createBitmaps(selectList[0].realPath)
        val path = MyUtils.makeGif2(bitmaps)
        activity.gifPath = path
        val message = Message()
        message.what = 1
        activity.handler.sendMessage(message)
    }
}
