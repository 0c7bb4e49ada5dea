package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Message
import com.blankj.utilcode.util.FileUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import java.io.File

/**
 * Copies each checked image to the save directory as "<name>_<index>" with the extension of the image
 * it copies, e.g. "doc_2.png" (a compressed JPEG gives "doc_2.jpg"). Every source file is deleted,
 * checked or not, and then message 3 is posted.
 */
class ImageYuLanSaveRunnable(private val activity: ImageYuLanActivity, private val oldFileName: String) : Runnable {
    override fun run() {
        for ((i, imageBean) in activity.imageList.withIndex()) {
            val file = File(imageBean.url)
            if (imageBean.isIscheck) {
                // The index counts all images, so numbers can skip over unchecked ones.
                var mFileTemp = File(MyUtils.getSaveImagePath() + oldFileName + "_" + i + "." + file.extension)
                var copyPath = MyUtils.getSaveImagePath() + oldFileName + "_" + i + "." + file.extension
                if (mFileTemp.exists()) {
                    //命名相同，重命名
                    copyPath = MyUtils.getNewPath(MyUtils.getSaveImagePath(), oldFileName + "_" + i + "." + file.extension)
                    // mFileTemp follows the renamed path, so the gallery update points at the
                    // actual copy.
                    mFileTemp = File(copyPath)
                }
                FileUtils.copy(imageBean.url, copyPath)
                MyUtils.updateGallery(activity, mFileTemp.path)
                // The source is removed only after the copy and gallery update.
                file.delete()
            } else {
                //删除
                file.delete()
            }
        }
        val message = Message()
        message.what = 3
        activity.handler.sendMessage(message)
    }
}
