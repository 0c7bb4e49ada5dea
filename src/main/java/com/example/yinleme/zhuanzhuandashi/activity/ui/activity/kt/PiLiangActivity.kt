/*
 * Converts a batch of files one at a time with cadToImages, showing status and progress for each
 * row and a bar for the overall count of ended files. startNext takes the first row with status 0,
 * marks it 1, starts a progress ticker, and hands the outcome to handler as a Message: 3 when
 * images came out, 1 on failure. Setting start back to false posts startNext again, so the rows
 * chain until none is waiting. Rows use status 0 for waiting, 1 for converting, 2 for done and 3
 * for failed; 2 and 3 both count as ended.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.MyRecyclerViewDivider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * CAD转图片 for several files (extras paths, title, type, color_type, data_format, bg,
 * data_qualitycad), converted one after another; PiLiangActivityHandler finishes each file.
 */
class PiLiangActivity : BaseActivity<BasePresent>() {
    var title_2 = ""
    var type = ""
    /**
     * These defaults apply only when the matching extra is missing.
     */
    var color_type = "1"
    var data_format = "jpg"
    var bg = "#FFFFFF"
    var data_qualitycad = "100"
    /**
     * One bean per path, whose mindex equals its position, so notifyItemChanged(mindex) redraws
     * the right row.
     */
    var list: MutableList<FileInForBean> = arrayListOf()
    var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    val handler = PiLiangActivityHandler(this)

    // the file being converted
    var isSuccess = false
    /**
     * The ticker raises this by 10 up to 340.
     */
    var progressNumber = 0
    var key = ""
    var saveName = ""
    var savePath = ""
    /**
     * A new timestamped cache folder for each file, ending in "/" so image names can be appended
     * directly.
     */
    var tempImagePath = ""
    var grayImagePath = ""
    var yasuoImagePath = ""
    // moves the current row's progress on while the file is converted
    var yasuoDisposable: Disposable? = null

    // true while a file is converted; once it ends (done or failed) the next waiting file starts
    var start = false
        set(value) {
            field = value
            // Posting instead of calling directly lets the caller finish its own steps before the
            // next file starts; setting start to true triggers nothing.
            if (!value) handler.post { startNext() }
        }

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pi_liang)
        title_2 = intent.getStringExtra("title") ?: ""
        type = intent.getStringExtra("type") ?: "cad2img"
        color_type = intent.getStringExtra("color_type") ?: "1"
        data_format = intent.getStringExtra("data_format") ?: "jpg"
        bg = intent.getStringExtra("bg") ?: "#FFFFFF"
        data_qualitycad = intent.getStringExtra("data_qualitycad") ?: "100"
        // Without a paths extra the list stays empty, and startNext returns at once.
        intent.getStringArrayListExtra("paths")?.forEachIndexed { index, path ->
            list.add(FileInForBean().apply {
                name = File(path).name
                this.path = path
                // File.length gives 0 for a path that does not exist.
                size = File(path).length()
                mindex = index
            })
        }
        findViewById<TextView>(R.id.activity_pi_liang_title).text = title_2
        findViewById<TextView>(R.id.activity_pi_liang_back).setOnClickListener { finish() }
        val rv = findViewById<RecyclerView>(R.id.activity_pi_liang_rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.addItemDecoration(
            MyRecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(applicationContext, R.color.theme_bg)))
        mAdapter = object : BaseQuickAdapter<FileInForBean, BaseViewHolder>(R.layout.item_pi_liang, list) {
            override fun convert(helper: BaseViewHolder?, item: FileInForBean?) {
                helper?.setText(R.id.item_pi_liang_name, item?.name)
                helper?.getView<ProgressBar>(R.id.item_pi_liang_progressbar)?.progress = item!!.progress
                // Status 2 also shows newSize formatted by ConvertUtils; any value other than 1, 2
                // or 3 reads as waiting.
                helper?.setText(R.id.item_pi_liang_status, when (item.status) {
                    1 -> "转换中..."
                    2 -> "转换成功 " + ConvertUtils.byte2FitMemorySize(item.newSize)
                    3 -> "转换失败"
                    else -> "等待转换"
                })
            }
        }
        rv.adapter = mAdapter
        // Shows 0 of N before the first file starts.
        modifyprogressbar()
        startNext()
    }

    override fun onDestroy() {
        cancelDisposable(yasuoDisposable)
        super.onDestroy()
    }

    /** Converts the first waiting file; its images go to a fresh tempImagePath, then message 3. */
    fun startNext() {
        // When no row is waiting, it returns here, which ends the chain.
        val bean = list.firstOrNull { it.status == 0 } ?: return
        if (isFinishing) return
        start = true
        bean.status = 1
        progressNumber = 0
        // Setting status 1 and redrawing come before the work starts, so the row shows 转换中... at
        // once.
        mAdapter?.notifyItemChanged(bean.mindex)
        // Every 200 ms the bar grows by 10; the value reaches 340 after 34 ticks, about 6.8 s, and
        // then stays there until the ticker is disposed.
        yasuoDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (progressNumber < 340) progressNumber += 10
                bean.progress = progressNumber
                mAdapter?.notifyItemChanged(bean.mindex)
            }
        tempImagePath = App.APP_IMAGE_CACHE_PATH + System.currentTimeMillis() + "/"
        cadToImages(bean.path, type, color_type, data_format, bg, tempImagePath)
            .subscribe({ count ->
                isSuccess = count > 0
                if (isSuccess) send(3, bean) else fail(bean)
            }, { fail(bean) })
    }

    /**
     * No images: the record is still made under the name the result would have had, and message 1
     * marks it failed ("2") on the row and the server.
     */
    private fun fail(bean: FileInForBean) {
        // The file's extension is swapped for .zip. Example: "a.dwg" becomes "a.zip" before
        // cheCkName.
        saveName = MyUtils.cheCkName(bean.name.replace("." + MyUtils.getFileType(bean.name), ".zip"), App.APP_DOWN_PATH)
        key = EncryptUtils.encryptMD5ToString(mApp.imei + saveName + System.currentTimeMillis() + MyUtils.getRandomCode(10)).lowercase()
        // Stored on the bean so later status updates can name the same record.
        bean.key = key
        // The record is created before message 1 is queued, so it exists when the failure is
        // reported.
        createRecord3(bean, saveName, type)
        isSuccess = false
        send(1, bean)
    }

    private fun send(what: Int, bean: FileInForBean) {
        val msg = Message()
        msg.what = what
        msg.obj = bean
        handler.sendMessage(msg)
    }

    fun cancelDisposable(disposable: Disposable?) {
        // Disposing only a live subscription makes repeated calls, or a null argument, harmless.
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    // Records go out one after another on Rx's single thread, so an upRecord never overtakes the
    // createRecord of its key.
    fun createRecord3(bean: FileInForBean, name: String, type: String) {
        ApiManage.getApi().createRecord(bean.key, name, type)
            .subscribeOn(Schedulers.single())
            .onErrorReturn(EmptyBeanOnError)
            .subscribe(IgnoreRecordResult, IgnoreRecordError)
    }

    fun upRecord(status: String, key: String) {
        // A failed update is replaced by an empty BaseSocketBean, so errors never reach the
        // subscriber.
        ApiManage.getApi().upRecord(key, status)
            .subscribeOn(Schedulers.single())
            .onErrorReturn { BaseSocketBean() }
            .subscribe()
    }

    /** The bar over the list: how many files have ended. */
    fun modifyprogressbar() {
        // Done and failed rows both count. Example: with 5 files, 2 done and 1 failed, the bar
        // shows 3 of 5 and the text reads 已完成 3/5.
        val ended = list.count { it.status >= 2 }
        val bar: ProgressBar = findViewById(R.id.activity_pi_liang_progressbar)
        bar.max = list.size
        bar.progress = ended
        findViewById<TextView>(R.id.activity_pi_liang_progress).text = "已完成 $ended/${list.size}"
    }

    /** The row shows the failure, and the next file starts. */
    fun failHint(view: View, bean: FileInForBean) {
        // Status is set before modifyprogressbar, so this row is already counted as ended.
        bean.status = 3
        mAdapter?.notifyItemChanged(bean.mindex)
        modifyprogressbar()
        // Set last, because this setter queues the next file.
        start = false
    }

    /** Writes the bitmap as a JPEG of data_qualitycad into yasuoImagePath (worker thread). */
    fun imageYaSuo2(bitmap: Bitmap?, name: String, bean: FileInForBean) {
        // If bitmap is null, the file is still created, but empty.
        FileOutputStream(yasuoImagePath + name).use { bitmap?.compress(Bitmap.CompressFormat.JPEG, data_qualitycad.toInt(), it) }
    }

    /** Once every file has ended, the 文件 tab shows the results. */
    fun goToFile() {
        // Returns while any row is waiting or converting, so calling this after each file only
        // leaves once the whole batch has ended.
        if (isFinishing || list.any { it.status < 2 }) return
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("tab", 1)
        // These flags bring an existing MainActivity to the top instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }
}
