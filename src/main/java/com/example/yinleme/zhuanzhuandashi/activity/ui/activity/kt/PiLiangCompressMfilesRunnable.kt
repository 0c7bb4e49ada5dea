package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message

import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Compresses the one image at index i of mfiles through activity.imageYaSuo2, keeping its original
 * file name.
 */
class PiLiangCompressMfilesRunnable (
    private val mfiles: Ref.ObjectRef<Array<File>>,  // 资源文件
    private val i: Int,  // 当前文件下标
    private val activity: PiLiangActivity,  // 当前activity
    private val bean: Ref.ObjectRef<FileInForBean>,
    private val handler: Handler
) : Runnable {

    override fun run() {

        // 处理图片
        val mbitmap = BitmapFactory.decodeFile(mfiles.element!![i].absolutePath)
        val filename = mfiles.element!![i].name
        activity.imageYaSuo2(mbitmap,filename, bean.element)

        // 到达最后一个文件时
        if (i == mfiles.element!!.size - 1) {

            // 通知UI 刷新
            val msg = Message()
            // Code 5 is sent once, by the runnable for the last index, whatever happened to
            // earlier files.
            msg.what = 5
            msg.obj = bean.element
            handler.sendMessage(msg)
        }
    }
}
