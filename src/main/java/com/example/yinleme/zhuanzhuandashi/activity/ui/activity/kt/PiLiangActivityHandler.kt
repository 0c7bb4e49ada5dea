/*
 * Finishes the steps of a batch conversion for PiLiangActivity. The step is picked by msg.what,
 * and msg.obj carries the item's FileInForBean. Code 1 closes a result that is already written.
 * Code 3 names the output zip, makes a fresh key and record, then either zips the images in
 * tempImagePath at once or hands them to ThreadManager2 runnables for gray conversion or
 * compression. Codes 4 and 5 zip or compress what sits in grayImagePath and yasuoImagePath, using
 * the saveName and folders stored on the activity. Each path ends the same way: it fills the
 * item's completion fields, refreshes its adapter row, reports "3" through upRecord and calls
 * goToFile a second later; on failure it calls failHint and reports "2".
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Handler
import android.os.Message
import android.view.View
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.ThreadManager2
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * The no-argument Handler constructor binds this handler to the Looper of the thread that creates
 * it, so every owner call below runs on that thread.
 */
class PiLiangActivityHandler(private val owner: PiLiangActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // The cast runs before the switch, so every message sent here, whatever its code, must
        // carry a FileInForBean in obj.
        var fileInfo=msg.obj as FileInForBean
        when (msg.what) {
            1 -> {
                // The disposable is cancelled whether or not the step succeeded.
                owner.cancelDisposable(owner.yasuoDisposable)
                if (owner.isSuccess) {
                    // The completion state is written here: progressNumber becomes 360 and is
                    // copied into the item, status becomes 2, filekey mirrors key, downUrl is
                    // cleared and start is set to false; the same block recurs in each zip path
                    // below.
                    owner.progressNumber = 360
                    fileInfo.progress = owner.progressNumber
                    fileInfo.status = 2
                    fileInfo.filekey = fileInfo.key
                    fileInfo.downUrl = ""
                    // newSize is read from newFilePath, so the code that sent code 1 must have set
                    // that path to the written file.
                    fileInfo.newSize = FileUtils.getFileLength(fileInfo.newFilePath)
                    owner.mAdapter?.notifyItemChanged(fileInfo.mindex)
                    owner.start=false
                    owner.upRecord("3", fileInfo.key)
                    owner.modifyprogressbar()

                    // Only code 1 passes its output to MyUtils.updateGallery; the zip paths skip
                    // it.
                    MyUtils.updateGallery(owner, fileInfo.newFilePath)
                    // A Handler made here binds to the current Looper, which is this handler's
                    // own, so goToFile runs on the same thread 1000 ms after the row and progress
                    // bar are refreshed.
                    Handler().postDelayed({ owner.goToFile() }, 1000)
                } else {
                    owner.failHint(View(owner), fileInfo)
                    owner.upRecord("2", fileInfo.key)
                }
            }
            3 -> {
                var name = fileInfo.name
                var type = "." + MyUtils.getFileType(name)
                var baseName = name.replace(type, "")
                // Example: name "plan.dwg" gives type ".dwg", baseName "plan" and saveName
                // "plan.zip", as the images are zipped whatever their number.
                var saveName = name.replace(type, ".zip")
                // This listing is taken before any renaming, and the color_type "0" branch uses
                // it.
                val files=File(owner.tempImagePath).listFiles()
                // saveName passes through MyUtils.cheCkName against the download folder before it
                // is stored on the activity.
                saveName= MyUtils.cheCkName(saveName,App.APP_DOWN_PATH)
                owner.saveName=saveName
                // The key is the lower-case MD5 hex of imei, saveName, the current millis and
                // MyUtils.getRandomCode(10), so two runs on the same file name still get different
                // keys.
                owner.key =
                    EncryptUtils.encryptMD5ToString(owner.mApp.imei+saveName+(System.currentTimeMillis())+ MyUtils.getRandomCode(10)).toLowerCase()
                // The key is put on fileInfo before createRecord3 and every later upRecord, and
                // all of them take it from there.
                fileInfo.key=owner.key
                owner.createRecord3(fileInfo, saveName, "cad2img")
                // savePath equals APP_DOWN_PATH + saveName, the same target every zipFiles call
                // writes to, so newSize later measures the zip itself.
                owner.savePath= App.APP_DOWN_PATH+saveName
                fileInfo.newFilePath=owner.savePath
                if (owner.isSuccess) {
                    // color_type "1" with quality "100" zips the renders at once. color_type "0"
                    // goes to gray conversion at any quality. Any other color_type with a quality
                    // other than "100" is renamed, then compressed or zipped.
                    if ("1" == owner.color_type&&"100"==owner.data_qualitycad) {
                        owner.cancelDisposable(owner.yasuoDisposable)
                        val files=File(owner.tempImagePath).listFiles()
                        var list = mutableListOf<String>()
                        for(file in files)
                        {
                            var fileName: String =file.name
                            // The rename keeps each file in its folder: page1.png with baseName
                            // plan becomes plan_page1.png. The list path is built by plain
                            // concatenation, so tempImagePath must end with a separator.
                            FileUtils.rename(file.absolutePath, baseName + "_" + fileName)
                            list.add(owner.tempImagePath+baseName+"_"+fileName)
                        }

                        // zipFiles returns false on failure, and that sends the item to failHint
                        // and a "2" record.
                        if(ZipUtils.zipFiles(list, App.APP_DOWN_PATH + owner.saveName))
                        {
                            owner.progressNumber = 360
                            fileInfo.progress = owner.progressNumber
                            fileInfo.status = 2
                            fileInfo.filekey = fileInfo.key
                            fileInfo.downUrl = ""
                            fileInfo.newSize= FileUtils.getFileLength(fileInfo.newFilePath)
                            owner.mAdapter?.notifyItemChanged(fileInfo.mindex)
                            owner.start=false
                            owner.upRecord("3", fileInfo.key)
                            owner.modifyprogressbar()
                            Handler().postDelayed({ owner.goToFile() }, 1000)
                        }
                        else
                        {
                            owner.failHint(View(owner), fileInfo)
                            owner.upRecord("2", fileInfo.key)
                        }


                    }
                    else if ("0" == owner.color_type) {
                        // Each gray batch gets its own timestamped folder under
                        // APP_IMAGE_CACHE_PATH, ending in "/" so file names can be appended to it.
                        owner.grayImagePath= App.APP_IMAGE_CACHE_PATH+ System.currentTimeMillis()+"/"
                        MyUtils.creatDirectory(owner.grayImagePath)
                        // files was listed before any renaming, so each PiLiangGrayRunnable gets
                        // the original names plus baseName, this handler and the shared count.
                        val ended = AtomicInteger()
                        // One runnable per file index is queued on ThreadManager2, so the images
                        // are handled off this thread and this message returns at once.
                        for(i in 0 until files.size)
                        {
                            // A single AtomicInteger made for this batch is handed to every
                            // runnable, so they share one thread-safe count.
                            ThreadManager2.getInstance().run(PiLiangGrayRunnable(baseName, files, i, owner, fileInfo, this, ended))
                        }
                    }
                    else if("100"!=owner.data_qualitycad){
                        val files=File(owner.tempImagePath).listFiles()
                        for(file in files)
                        {
                            var fileName: String =file.name
                            FileUtils.rename(file.absolutePath, baseName + "_" + fileName)
                        }
                        // The folder is listed again so mfiles holds the new prefixed names, not
                        // the ones from before the rename.
                        var mfiles = File(owner.tempImagePath).listFiles()
                        // Only jpg and jpeg output goes through compression; any other format is
                        // zipped as it stands.
                        if(owner.data_format=="jpg"||owner.data_format=="jpeg")
                        {
                            // The compressed copies go into a fresh timestamped folder, which
                            // yasuoImagePath points to for code 5.
                            owner.yasuoImagePath= App.APP_IMAGE_CACHE_PATH+ System.currentTimeMillis()+"/"
                            MyUtils.creatDirectory(owner.yasuoImagePath)
                            val ended = AtomicInteger()
                            for(i in 0 until mfiles.size)
                            {
                                // Each runnable gets the renamed list, its index, this handler and
                                // the shared counter.
                                ThreadManager2.getInstance().run(PiLiangCompressMfilesRunnable(mfiles, i, owner, fileInfo, this, ended))
                            }
                        }
                        else
                        {
                            owner.cancelDisposable(owner.yasuoDisposable)
                            //获取文件夹下的所有文件
                            val files=File(owner.tempImagePath).listFiles()
                            var list = mutableListOf<String>()
                            for(file in files)
                            {
                                // These files already carry the baseName prefix from the rename
                                // loop above.
                                list.add(file.absolutePath)
                            }
                            if(ZipUtils.zipFiles(list, App.APP_DOWN_PATH + owner.saveName))
                            {
                                owner.progressNumber = 360
                                fileInfo.progress = owner.progressNumber
                                fileInfo.status = 2
                                fileInfo.filekey = fileInfo.key
                                fileInfo.downUrl = ""
                                fileInfo.newSize= FileUtils.getFileLength(fileInfo.newFilePath)
                                owner.mAdapter?.notifyItemChanged(fileInfo.mindex)
                                owner.start=false
                                owner.upRecord("3", fileInfo.key)
                                owner.modifyprogressbar()
                                Handler().postDelayed({ owner.goToFile() }, 1000)
                            }
                            else
                            {
                                owner.failHint(View(owner), fileInfo)
                                owner.upRecord("2", fileInfo.key)
                            }
                        }
                    }
                } else {
                    // If isSuccess is false, the record and key created above stay in place and
                    // the item is reported as "2".
                    owner.cancelDisposable(owner.yasuoDisposable)
                    owner.failHint(View(owner), fileInfo)
                    owner.upRecord("2", fileInfo.key)
                }
            }
            4 -> {
                // Code 4 works on the gray folder: when the quality is not "100" and the format is
                // jpg or jpeg, it compresses each gray image; otherwise it zips them as they are.
                if("100"!=owner.data_qualitycad) {
                    if(owner.data_format=="jpg"||owner.data_format=="jpeg")
                    {
                        // A new yasuoImagePath replaces any earlier one, so code 5 zips only this
                        // batch's output.
                        owner.yasuoImagePath= App.APP_IMAGE_CACHE_PATH+ System.currentTimeMillis()+"/"
                        MyUtils.creatDirectory(owner.yasuoImagePath)
                        //获取文件夹下的所有文件

                        val files=File(owner.grayImagePath).listFiles()
                        val ended = AtomicInteger()
                        for(i in 0 until files.size)
                        {

                            // PiLiangCompressFilesRunnable reads from the gray listing, whereas
                            // code 3 used PiLiangCompressMfilesRunnable on the renamed originals.
                            ThreadManager2.getInstance().run(PiLiangCompressFilesRunnable(files, i, owner, fileInfo, this, ended))
                        }
                    }
                    else
                    {
                        //获取文件夹下的所有文件
                        val files=File(owner.grayImagePath).listFiles()
                        var list = mutableListOf<String>()
                        for(file in files)
                        {
                            list.add(file.absolutePath)
                        }
                        // Here the zip is written before the disposable is cancelled, the reverse
                        // of the order in code 3's direct zip paths.
                        val zipped = ZipUtils.zipFiles(list, App.APP_DOWN_PATH + owner.saveName)
                        owner.cancelDisposable(owner.yasuoDisposable)
                        if(zipped)
                        {
                            owner.progressNumber = 360
                            fileInfo.progress = owner.progressNumber
                            fileInfo.status = 2
                            fileInfo.filekey = fileInfo.key
                            fileInfo.downUrl = ""
                            fileInfo.newSize= FileUtils.getFileLength(fileInfo.newFilePath)
                            owner.mAdapter?.notifyItemChanged(fileInfo.mindex)
                            owner.start=false
                            owner.upRecord("3", fileInfo.key)
                            owner.modifyprogressbar()
                            Handler().postDelayed({ owner.goToFile() }, 1000)
                        }
                        else
                        {
                            owner.failHint(View(owner), fileInfo)
                            owner.upRecord("2", fileInfo.key)
                        }
                    }
                } else {
                    //获取文件夹下的所有文件
                    val files=File(owner.grayImagePath).listFiles()
                    var list = mutableListOf<String>()
                    for(file in files)
                    {
                        list.add(file.absolutePath)
                    }
                    val zipped = ZipUtils.zipFiles(list, App.APP_DOWN_PATH + owner.saveName)
                    owner.cancelDisposable(owner.yasuoDisposable)
                    if(zipped)
                    {
                        // These fields match the other success paths, so the row looks the same
                        // whichever route produced the zip.
                        owner.progressNumber = 360
                        fileInfo.progress = owner.progressNumber
                        fileInfo.status = 2
                        fileInfo.filekey = fileInfo.key
                        fileInfo.downUrl = ""
                        fileInfo.newSize= FileUtils.getFileLength(fileInfo.newFilePath)
                        owner.mAdapter?.notifyItemChanged(fileInfo.mindex)
                        owner.start=false
                        owner.upRecord("3", fileInfo.key)
                        owner.modifyprogressbar()
                        Handler().postDelayed({ owner.goToFile() }, 1000)
                    }
                    else
                    {
                        owner.failHint(View(owner), fileInfo)
                        owner.upRecord("2", fileInfo.key)
                    }
                }
            }
            // Message 5 zips everything in yasuoImagePath.
            5 -> {
                //获取文件夹下的所有文件
                val files=File(owner.yasuoImagePath).listFiles()
                var list = mutableListOf<String>()
                for(file in files)
                {
                    list.add(file.absolutePath)
                }
                val zipped = ZipUtils.zipFiles(list, App.APP_DOWN_PATH + owner.saveName)
                // The disposable is cancelled after the zip finishes, whatever the result.
                owner.cancelDisposable(owner.yasuoDisposable)
                if(zipped)
                {
                    owner.progressNumber = 360
                    fileInfo.progress = owner.progressNumber
                    fileInfo.status = 2
                    fileInfo.filekey = fileInfo.key
                    fileInfo.downUrl = ""
                    fileInfo.newSize= FileUtils.getFileLength(fileInfo.newFilePath)
                    owner.mAdapter?.notifyItemChanged(fileInfo.mindex)
                    owner.start=false
                    owner.upRecord("3", fileInfo.key)
                    owner.modifyprogressbar()
                    // As in the other paths, goToFile waits 1000 ms on this handler's looper.
                    Handler().postDelayed({ owner.goToFile() }, 1000)
                }
                else
                {
                    owner.failHint(View(owner), fileInfo)
                    owner.upRecord("2", fileInfo.key)
                }
            }
        }
    }
}
