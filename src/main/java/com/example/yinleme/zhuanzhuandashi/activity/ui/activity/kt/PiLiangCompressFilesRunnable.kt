/*
 * Decodes the image at index i, hands the bitmap, its file name and the bean to the activity's
 * imageYaSuo2, then bumps a counter shared across the batch. Only the runnable whose increment
 * equals files.size posts the refresh message, whatever its index.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message

import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class PiLiangCompressFilesRunnable(
    private val files: Array<File>,  // 资源文件
    private val i: Int,  // 当前文件下标
    private val activity: PiLiangActivity,  // 当前activity
    private val bean: FileInForBean,
    private val handler: Handler,
    private val ended: AtomicInteger  // 已结束的任务数, 同一文件的任务共用
) : Runnable {

    override fun run() {

        // 处理图片
        val bitmap = BitmapFactory.decodeFile(files[i].absolutePath)
        val filename = files[i].name
        activity.imageYaSuo2(bitmap,filename, bean)

        // 最后结束的文件 (不论下标)
        if (ended.incrementAndGet() == files.size) {

            // 通知UI 刷新
            val msg = Message()
            // Code 5 is sent once, by the runnable that ends last.
            msg.what = 5
            msg.obj = bean
            handler.sendMessage(msg)
        }
    }
}
