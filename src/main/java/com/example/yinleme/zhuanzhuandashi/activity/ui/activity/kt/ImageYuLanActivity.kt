/*
 * Shows the result images from the list extra as a 3-column grid of ImageBean rows, each checked
 * at first, and saves them under one name. Tapping a cell flips that bean's flag. The save button
 * checks that a name is entered and that at least one image is checked, then shows the progress
 * dialog and starts ImageYuLanSaveRunnable on a worker. The work ends through handler message 3,
 * which closes the dialog, shows 保存成功 and finishes the screen.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.ImageBean
import com.example.yinleme.zhuanzhuandashi.manager.ThreadManager2
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import java.io.File

/**
 * The result images of the image tools, all checked at first; 保存 copies the checked ones into the gallery
 * folder under the name given (ImageYuLanSaveRunnable) and removes the work files.
 */
class ImageYuLanActivity : BaseActivity<BasePresent>() {
    /**
     * Shared with the adapter, so the flags that taps set live in these beans.
     */
    var imageList: MutableList<ImageBean> = mutableListOf()
    var mAdapter: BaseQuickAdapter<ImageBean, BaseViewHolder>? = null

    // 3: ImageYuLanSaveRunnable is done
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Other message codes are ignored, and the dialog stays open.
            if (msg.what == 3) {
                dismissDialog()
                MyToastUtils.showToast("保存成功")
                finish()
            }
        }
    }

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_yu_lan)
        findViewById<View>(R.id.activity_imageyulan_status).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<TextView>(R.id.activity_imageyulan_title).text = intent.getStringExtra("title") ?: ""
        findViewById<View>(R.id.activity_imageyulan_back).setOnClickListener { finish() }

        val paths = intent.getStringArrayListExtra("list") ?: arrayListOf()
        for (path in paths) {
            imageList.add(ImageBean(path, true))
        }
        val nameEdit = findViewById<EditText>(R.id.activity_imageyulan_name)
        if (paths.isNotEmpty()) {
            // The default name is the first path's file name without its extension; for example,
            // a.jpg gives a.
            nameEdit.setText(File(paths[0]).nameWithoutExtension)
        }

        val rv = findViewById<RecyclerView>(R.id.activity_imageyulan_rv)
        rv.layoutManager = GridLayoutManager(this, 3)
        mAdapter = object : BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_image_yu_lan, imageList) {
            override fun convert(helper: BaseViewHolder?, item: ImageBean?) {
                Glide.with(this@ImageYuLanActivity).load(File(item!!.url))
                        .into(helper!!.getView<ImageView>(R.id.item_imageyulan_image))
                helper.getView<CheckBox>(R.id.item_imageyulan_check).isChecked = item.isIscheck
                helper.itemView.setOnClickListener {
                    item.isIscheck = !item.isIscheck
                    // Redraws the whole grid, not only this cell.
                    notifyDataSetChanged()
                }
            }
        }
        rv.adapter = mAdapter

        findViewById<View>(R.id.activity_imageyulan_save).setOnClickListener {
            // Surrounding spaces are dropped, so a name made only of spaces counts as empty.
            val name = nameEdit.text.toString().trim()
            if (name.isEmpty()) {
                MyToastUtils.showToast("请输入文件名")
                return@setOnClickListener
            }
            if (imageList.none { it.isIscheck }) {
                MyToastUtils.showToast("请选择要保存的图片")
                return@setOnClickListener
            }
            showDialog()
            ThreadManager2.getInstance().run(ImageYuLanSaveRunnable(this, name))
        }
    }
}
