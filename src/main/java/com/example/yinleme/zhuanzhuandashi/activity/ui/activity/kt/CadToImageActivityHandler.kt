/*
 * Runs the steps that follow once a CAD drawing has been turned into images in the activity's
 * tempImagePath, as a chain of messages on one handler. Message 2 names the output zip and creates
 * the record key, then picks a branch by color_type, data_quality and data_format. Grayscale
 * conversion with FFmpeg hands off to message 3, and JPEG compression hands off to message 4; in
 * both cases the background task that ends last posts the next message. Each branch that finishes
 * zips a folder into App.APP_DOWN_PATH plus saveName, then opens ConvertSuccessActivity or calls
 * upRecord("2"). Message 1 closes the dialog and reports the overall result.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.manager.ThreadManager2
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Reads and writes the activity's fields (savePath, saveName, key, grayImagePath, yasuoImagePath,
 * isSuccess), which carry the state from one message to the next. The no-argument Handler
 * constructor binds to the looper of the thread that creates the handler.
 */
internal class CadToImageActivityHandler(private val activity: CadToImageActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // Message 1 is a final report. If isSuccess is set, it passes path, title, key and
            // type to the success screen and closes this activity; otherwise it shows a toast and
            // calls upRecord("2"). The grayscale tasks below send it only when isSuccess is false.
            1 -> {
                activity.dismissDialog()
                if (activity.isSuccess) {
                    val intent = Intent(activity, ConvertSuccessActivity::class.java)
                    intent.putExtra("path", activity.savePath)
                    intent.putExtra("title", activity.title_2)
                    intent.putExtra("down", "")
                    intent.putExtra("filekey", activity.key)
                    intent.putExtra("type", activity.type)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    MyToastUtils.showToast("转换失败!")
                    activity.upRecord("2")
                }
            }
            2 -> {
                // mBean and its name must be set by now, because the !! below throws on a null
                // name.
                val name = activity.mBean?.name
                //获取类型   并替换掉转换之前的类型
                val type = "." + MyUtils.getFileType(name)
                // If the type read from "plan.dwg" is "dwg", baseName is "plan".
                val baseName = name!!.replace(type, "")
                //获取所有文件列表
                val files = File(activity.tempImagePath).listFiles()
                //组装保存路径  图片无论几张都打成压缩包
                val saveName = MyUtils.cheCkName(name.replace(type, ".zip"), App.APP_DOWN_PATH)
                // saveName is the drawing's name with its type replaced by .zip (plan.dwg becomes
                // plan.zip), passed through cheCkName with the download folder. It is stored
                // before any branch because messages 3 and 4 zip into App.APP_DOWN_PATH plus
                // saveName.
                activity.saveName = saveName
                //取得key
                val keyInfo =
                    EncryptUtils.encryptMD5ToString(activity.mApp.imei + saveName + System.currentTimeMillis() + MyUtils.getRandomCode(10))
                // The key is the lower-case MD5 hex of imei, saveName, the current millis and a
                // 10-character random code, so two runs on the same file get different keys. It
                // reaches the success screen as filekey.
                activity.key = keyInfo.lowercase(Locale.getDefault())
                // The record is created before isSuccess is checked, so each failure path below
                // can call upRecord("2") after it.
                activity.createRecord(saveName, "cad2img")
                activity.savePath = App.APP_DOWN_PATH + saveName
                // isSuccess here reflects the earlier conversion into tempImagePath; when it is
                // false, no image is touched.
                if (activity.isSuccess) {
                    // Colour type "1" at quality "100": prefix each image with baseName and zip them
                    // with no further processing.
                    if ("1" == activity.color_type && "100" == activity.data_quality) {
                        // The folder is listed again here instead of reusing files.
                        // FileUtils.rename takes only a new name, so each file stays in its
                        // folder. The paths added to the list are built by concatenation, so
                        // tempImagePath must end with a separator.
                        val tempFiles = File(activity.tempImagePath).listFiles()
                        val fileList = ArrayList<String>()
                        for (f in tempFiles) {
                            val fileName = f.name
                            FileUtils.rename(f.absolutePath, "${baseName}_$fileName")
                            fileList.add(activity.tempImagePath + "${baseName}_$fileName")
                        }
                        val success = ZipUtils.zipFiles(
                            fileList,
                            App.APP_DOWN_PATH + activity.saveName
                        )
                        if (success) {
                            val intent = Intent(activity, ConvertSuccessActivity::class.java)
                            intent.putExtra("path", activity.savePath)
                            intent.putExtra("title", activity.title_2)
                            intent.putExtra("down", "")
                            intent.putExtra("filekey", activity.key)
                            intent.putExtra("type", activity.type)
                            activity.startActivity(intent)
                            activity.finish()
                        } else {
                            MyToastUtils.showToast("转换失败!")
                            activity.upRecord("2")
                        }
                        // The dialog closes after either outcome; finish on the success path does
                        // not end this method.
                        activity.dismissDialog()
                    } else {
                        // Color type "0" takes the FFmpeg path, which sets saturation to zero, at
                        // any quality.
                        if ("0" == activity.color_type) {
                            // A new folder named by the current millis keeps this run's gray
                            // copies apart from those of earlier runs.
                            activity.grayImagePath = App.APP_IMAGE_CACHE_PATH + System.currentTimeMillis() + "/"
                            MyUtils.creatDirectory(activity.grayImagePath)
                            // The counter is shared by all the tasks, and each task increments it
                            // once when it ends. With 3 files, exactly one task sees 3. If the
                            // folder is empty, no task runs and no message follows.
                            val ended = AtomicInteger()
                            for (i in files!!.indices) {
                                ThreadManager2.getInstance().run {
                                    // FFmpeg reads the original and writes a copy with hue
                                    // saturation 0 into grayImagePath under the baseName prefix,
                                    // with -y overwriting any file of that name. The originals in
                                    // tempImagePath keep their names.
                                    val result =
                                        FFmpegKit.executeWithArguments(
                                            arrayOf(
                                                "-i",
                                                files[i].absolutePath,
                                                "-vf",
                                                "hue=s=0",
                                                "-c:a",
                                                "copy",
                                                "-y",
                                                activity.grayImagePath + "${baseName}_${files[i].name}"
                                            )
                                        )
                                    // Tasks only ever set isSuccess to false, never back to true,
                                    // so one failed image fails the whole run.
                                    if (result.returnCode.value != ReturnCode.SUCCESS) activity.isSuccess = false
                                    // The task that ends last, in whatever order they end, sends
                                    // message 3, or message 1 (the failure) if any image failed.
                                    if (ended.incrementAndGet() == files.size) {
                                        //循环完成
                                        val createMessage = Message()
                                        createMessage.what = if (activity.isSuccess) 3 else 1
                                        this.sendMessage(createMessage)
                                    }
                                }
                            }
                        } else {
                            // When colour is kept and quality is not "100", the files are first
                            // prefixed in place. They are then either zipped as they are or, for
                            // jpg and jpeg, compressed first.
                            if ("100" != activity.data_quality) {
                                val tempFiles = File(activity.tempImagePath).listFiles()
                                for (f in tempFiles) {
                                    val fileName = f.name
                                    FileUtils.rename(f.absolutePath, "${baseName}_$fileName")
                                }
                                // The folder is listed after the renames, so these names carry the
                                // baseName prefix that imageYaSuo receives.
                                val mfiles = File(activity.tempImagePath).listFiles()
                                // Formats other than jpg and jpeg are zipped without compression,
                                // so data_quality does not change them.
                                if (activity.data_format != "jpg" && activity.data_format != "jpeg") {
                                    val renamedFiles = File(activity.tempImagePath).listFiles()
                                    val fileList = ArrayList<String>()
                                    for (f in renamedFiles) {
                                        fileList.add(f.absolutePath)
                                    }
                                    val success = ZipUtils.zipFiles(
                                        fileList,
                                        App.APP_DOWN_PATH + activity.saveName
                                    )
                                    if (success) {
                                        val intent = Intent(
                                            activity,
                                            ConvertSuccessActivity::class.java
                                        )
                                        // This path is the same one stored in savePath in message
                                        // 2.
                                        intent.putExtra("path", App.APP_DOWN_PATH + activity.saveName)
                                        intent.putExtra("title", activity.title_2)
                                        intent.putExtra("down", "")
                                        intent.putExtra("filekey", activity.key)
                                        intent.putExtra("type", activity.type)
                                        activity.startActivity(intent)
                                        activity.finish()
                                    } else {
                                        // This failure shows no toast; it only calls
                                        // upRecord("2").
                                        activity.upRecord("2")
                                    }
                                    activity.dismissDialog()
                                } else {
                                    // Compressed copies go into their own timestamped folder, so
                                    // message 4 zips those copies and not the uncompressed files.
                                    activity.yasuoImagePath =
                                        App.APP_IMAGE_CACHE_PATH + System.currentTimeMillis() + "/"
                                    MyUtils.creatDirectory(activity.yasuoImagePath)
                                    val ended = AtomicInteger()
                                    for (i in mfiles.indices) {
                                        // imageYaSuo runs on pool threads; message 4 zips
                                        // yasuoImagePath once every task has ended.
                                        ThreadManager2.getInstance().run {
                                            // decodeFile returns null if a file cannot be decoded,
                                            // and that value is passed to imageYaSuo as it is.
                                            val bitmap =
                                                BitmapFactory.decodeFile(mfiles[i].absolutePath)
                                            activity.imageYaSuo(bitmap, mfiles[i].name)
                                            if (ended.incrementAndGet() == mfiles.size) {
                                                //循环完成
                                                val createMessage = Message()
                                                createMessage.what = 4
                                                this.sendMessage(createMessage)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    MyToastUtils.showToast("转换失败!")
                    activity.upRecord("2")
                }
            }
            // Message 3 follows the grayscale tasks. It works on grayImagePath, whose files
            // already carry the baseName prefix, so no renaming is needed here.
            3 -> {
                // This is the same split as in message 2. Below quality "100", jpg and jpeg go
                // through compression and message 4, while other formats are zipped at once; at
                // quality "100" the gray files are zipped as they are.
                if ("100" != activity.data_quality) {
                    if (activity.data_format != "jpg" && activity.data_format != "jpeg") {
                        val grayFiles = File(activity.grayImagePath).listFiles()
                        val fileList = ArrayList<String>()
                        for (f in grayFiles) {
                            fileList.add(f.absolutePath)
                        }
                        val success = ZipUtils.zipFiles(
                            fileList,
                            App.APP_DOWN_PATH + activity.saveName
                        )
                        if (success) {
                            val intent = Intent(activity, ConvertSuccessActivity::class.java)
                            intent.putExtra("path", App.APP_DOWN_PATH + activity.saveName)
                            intent.putExtra("title", activity.title_2)
                            intent.putExtra("down", "")
                            intent.putExtra("filekey", activity.key)
                            intent.putExtra("type", activity.type)
                            activity.startActivity(intent)
                            activity.finish()
                        } else {
                            activity.upRecord("2")
                        }
                        activity.dismissDialog()
                    } else {
                        // yasuoImagePath is created fresh here, because this path does not pass
                        // through the compression branch of message 2.
                        activity.yasuoImagePath =
                            App.APP_IMAGE_CACHE_PATH + System.currentTimeMillis() + "/"
                        MyUtils.creatDirectory(activity.yasuoImagePath)
                        val grayFiles = File(activity.grayImagePath).listFiles()
                        // This is a new counter for this round of compression. With 2 gray files,
                        // the task whose increment returns 2 posts message 4.
                        val ended = AtomicInteger()
                        for (i in grayFiles.indices) {
                            ThreadManager2.getInstance().run {
                                val bitmap = BitmapFactory.decodeFile(grayFiles[i].absolutePath)
                                activity.imageYaSuo(bitmap, grayFiles[i].name)
                                if (ended.incrementAndGet() == grayFiles.size) {
                                    //循环完成
                                    val createMessage = Message()
                                    createMessage.what = 4
                                    this.sendMessage(createMessage)
                                }
                            }
                        }
                    }
                } else {
                    // At quality "100", the gray copies are zipped with no compression step.
                    val grayFiles = File(activity.grayImagePath).listFiles()
                    val fileList = ArrayList<String>()
                    for (f in grayFiles) {
                        fileList.add(f.absolutePath)
                    }
                    val success = ZipUtils.zipFiles(
                        fileList,
                        App.APP_DOWN_PATH + activity.saveName
                    )
                    if (success) {
                        val intent = Intent(activity, ConvertSuccessActivity::class.java)
                        intent.putExtra("path", App.APP_DOWN_PATH + activity.saveName)
                        intent.putExtra("title", activity.title_2)
                        intent.putExtra("down", "")
                        intent.putExtra("filekey", activity.key)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        activity.upRecord("2")
                    }
                    activity.dismissDialog()
                }
            }
            // Message 4 is the last step of both compression paths. It zips every file in
            // yasuoImagePath into App.APP_DOWN_PATH plus the saveName chosen in message 2.
            4 -> {
                val yasuoFiles = File(activity.yasuoImagePath).listFiles()
                val stringList = ArrayList<String>()
                for (f in yasuoFiles) {
                    stringList.add(f.absolutePath)
                }
                val success = ZipUtils.zipFiles(
                    stringList,
                    App.APP_DOWN_PATH + activity.saveName
                )
                if (success) {
                    val intent = Intent(activity, ConvertSuccessActivity::class.java)
                    intent.putExtra("path", App.APP_DOWN_PATH + activity.saveName)
                    intent.putExtra("title", activity.title_2)
                    intent.putExtra("down", "")
                    intent.putExtra("filekey", activity.key)
                    intent.putExtra("type", activity.type)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.upRecord("2")
                }
                // The dialog closes whether or not the zip succeeded; a failure here only calls
                // upRecord("2").
                activity.dismissDialog()
            }
        }
    }

}
