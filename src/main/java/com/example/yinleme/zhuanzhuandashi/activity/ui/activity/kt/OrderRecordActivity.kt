/*
 * Reads the intent extras once in onCreate and shows either the held package with its HTML time
 * text or the empty-state view. It makes no network calls, and nothing on the screen changes after
 * creation.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/**
 * 订单记录: the package the user holds (extras packName, isVip) and its time text (vipTimeText),
 * or 暂无订单 for a non-member.
 */
class OrderRecordActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_record)
        findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(this)
        findViewById<View>(R.id.activity_order_record_back).setOnClickListener { finish() }

        val packName = intent.getStringExtra("packName") ?: ""
        // Both conditions must hold: isVip exactly "1" and a non-empty packName. A member whose
        // package name is missing also gets the empty state.
        if ("1" == intent.getStringExtra("isVip") && packName.isNotEmpty()) {
            findViewById<TextView>(R.id.activity_order_record_name).text = packName
            findViewById<TextView>(R.id.activity_order_record_time).text =
                Html.fromHtml(intent.getStringExtra("vipTimeText") ?: "")
        } else {
            findViewById<View>(R.id.activity_order_record_layout).visibility = View.GONE
            findViewById<View>(R.id.activity_order_record_empty).visibility = View.VISIBLE
        }
    }
}
