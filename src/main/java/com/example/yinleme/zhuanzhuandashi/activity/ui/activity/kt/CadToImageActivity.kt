package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/**
 * Converts one CAD file to images on the server (extras path, title, type, color_type, data_format,
 * bg, data_quality); CadToImageActivityHandler names, grays, compresses and zips them.
 */
class CadToImageActivity : BaseActivity<BasePresent>() {
    var isSuccess = false
    var savePath = ""
    var saveName = ""
    var title_2 = ""
    var key = ""
    var type = ""
    var mBean: FileInForBean? = null
    var color_type = "1"
    var data_format = "jpg"
    var bg = "#FFFFFF"
    var data_quality = "100"
    var tempImagePath = ""
    var grayImagePath = ""
    var yasuoImagePath = ""
    internal val handler = CadToImageActivityHandler(this)

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cad_to_image)
        val path = intent.getStringExtra("path") ?: ""
        title_2 = intent.getStringExtra("title") ?: ""
        type = intent.getStringExtra("type") ?: "cad2img"
        color_type = intent.getStringExtra("color_type") ?: "1"
        data_format = intent.getStringExtra("data_format") ?: "jpg"
        bg = intent.getStringExtra("bg") ?: "#FFFFFF"
        data_quality = intent.getStringExtra("data_quality") ?: "100"
        mBean = FileInForBean().apply {
            name = File(path).name
            this.path = path
            size = File(path).length()
        }
        findViewById<TextView>(R.id.activity_cad_to_image_title).text = title_2
        findViewById<TextView>(R.id.activity_cad_to_image_name).text = mBean?.name
        findViewById<TextView>(R.id.activity_cad_to_image_back).setOnClickListener { finish() }

        showDialog()
        // a fresh folder per run, so the handler lists only this file's images
        tempImagePath = App.APP_IMAGE_CACHE_PATH + System.currentTimeMillis() + "/"
        cadToImages(path, type, color_type, data_format, bg, tempImagePath)
            .subscribe({ count ->
                isSuccess = count > 0
                if (isSuccess) handler.sendEmptyMessage(2) else fail()
            }, { fail() })
    }

    /**
     * No images: the record is still made under the name the result would have had, and message 1
     * marks it failed ("2") and tells the user.
     */
    private fun fail() {
        val name = mBean!!.name
        saveName = MyUtils.cheCkName(name.replace("." + MyUtils.getFileType(name), ".zip"), App.APP_DOWN_PATH)
        key = EncryptUtils.encryptMD5ToString(mApp.imei + saveName + System.currentTimeMillis() + MyUtils.getRandomCode(10)).lowercase()
        createRecord(saveName, type)
        isSuccess = false
        handler.sendEmptyMessage(1)
    }

    // Records go out one after another on Rx's single thread, so an upRecord never overtakes the
    // createRecord of its key.
    fun createRecord(name: String, type: String) {
        ApiManage.getApi().createRecord(key, name, type)
            .subscribeOn(Schedulers.single())
            .onErrorReturn(EmptyBeanOnError)
            .subscribe(IgnoreRecordResult, IgnoreRecordError)
    }

    fun upRecord(status: String) {
        ApiManage.getApi().upRecord(key, status)
            .subscribeOn(Schedulers.single())
            .onErrorReturn { BaseSocketBean() }
            .subscribe()
    }

    /** Writes the bitmap as a JPEG of data_quality into yasuoImagePath (worker thread). */
    fun imageYaSuo(bitmap: Bitmap?, name: String) {
        FileOutputStream(yasuoImagePath + name).use { bitmap?.compress(Bitmap.CompressFormat.JPEG, data_quality.toInt(), it) }
    }
}

/**
 * Uploads the CAD file with the options and unpacks the images of the answer (a zip) into dir, on
 * an io thread; emits the number of images on the main thread.
 */
internal fun cadToImages(path: String, type: String, color: String, format: String, bg: String, dir: String): Observable<Int> {
    return ApiManage.convert(File(path), mapOf("type" to type, "format" to format, "color" to color, "bg" to bg))
        .subscribeOn(Schedulers.io())
        .map { body ->
            MyUtils.creatDirectory(dir)
            ZipInputStream(body.byteStream()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    // only the entry's own name, so nothing lands outside dir
                    if (!entry.isDirectory) FileOutputStream(dir + File(entry.name).name).use { zip.copyTo(it) }
                    entry = zip.nextEntry
                }
            }
            File(dir).listFiles()?.size ?: 0
        }
        .observeOn(AndroidSchedulers.mainThread())
}
