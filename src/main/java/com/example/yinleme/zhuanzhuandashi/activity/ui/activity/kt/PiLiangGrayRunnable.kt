package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Handler
import android.os.Message

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class PiLiangGrayRunnable(
    private val tagName: String,  // 资源文件标记
    private val files: Array<File>, // 资源文件
    private val i: Int,  // 当前文件下标
    private val activity: PiLiangActivity,  // 当前activity
    private val bean: FileInForBean,
    private val handler: Handler,
    private val ended: AtomicInteger  // 已结束的任务数, 同一文件的任务共用
) : Runnable {

    /**
     * Output name is tagName, an underscore, then the source name, so "a" and "b.jpg" give
     * "a_b.jpg" in the gray image path. -y overwrites an existing file of that name.
     */
    override fun run() {

        // 根据 标签名 和 原始文件名 组装为最终文件名
        val finalFileName = tagName + "_" + files[i].name

        // 采用 ffmpeg 通过 hue 的属性 s （饱和度） 设为 0 得到灰度图 路径按独立参数传入
        val session = FFmpegKit.executeWithArguments(
            arrayOf(
                "-i", files[i].absolutePath,
                "-vf", "hue=s=0",
                "-c:a", "copy",
                "-y", activity.grayImagePath + finalFileName
            )
        )

        if (session.returnCode.value != ReturnCode.SUCCESS) activity.isSuccess = false
        // 最后结束的文件 (不论下标)
        if (ended.incrementAndGet() == files.size) {

            // 通知UI 刷新
            val msg = Message()
            // Code 4 once every file has ended, or code 1 (the failure) if any conversion failed.
            msg.what = if (activity.isSuccess) 4 else 1
            msg.obj = bean
            handler.sendMessage(msg)


        }
    }
}
