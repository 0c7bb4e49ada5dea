/*
 * Shows the result of a conversion: the output file's name, its size in readable units and its
 * parent folder, all taken from the "path" extra. The title comes from the "title" extra. Back and
 * OK both just close the screen.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import java.io.File

/**
 * The result of a conversion (extras path, title, down, filekey, type): its name, size and folder.
 */
class ConvertSuccessActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_convert_success)
        // With no path extra this becomes File(""): an empty name, a length of 0 and a null
        // parent, so the name and folder fields come out empty.
        val file = File(intent.getStringExtra("path") ?: "")
        findViewById<TextView>(R.id.activity_convert_success_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.activity_convert_success_name).text = file.name
        findViewById<TextView>(R.id.activity_convert_success_size).text = ConvertUtils.byte2FitMemorySize(file.length())
        findViewById<TextView>(R.id.activity_convert_success_path).text = file.parent
        findViewById<TextView>(R.id.activity_convert_success_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.activity_convert_success_ok).setOnClickListener { finish() }
    }
}
