/*
 * Shows the app's name from the title_name string and its installed version, as "版本 V" followed by
 * the versionName. Tapping 用户协议 or 隐私政策 opens LookTextActivity with that title as its "title"
 * extra.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/**
 * 关于我们: the app's name and installed version, and the two agreements (shown by LookTextActivity).
 */
class AboutActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The spacer view takes the status bar's height, so the content starts below the status
        // bar.
        findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(this)
        findViewById<View>(R.id.activity_about_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.activity_about_name).text = getString(R.string.title_name)
        // Read from the package manager for this app's own package, so the shown version is always
        // the installed one.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.activity_about_version).text = "版本 V$versionName"

        findViewById<View>(R.id.activity_about_xieyi).setOnClickListener { lookText("用户协议") }
        findViewById<View>(R.id.activity_about_zhengce).setOnClickListener { lookText("隐私政策") }
    }

    private fun lookText(title: String) {
        startActivity(Intent(this, LookTextActivity::class.java).putExtra("title", title))
    }
}
