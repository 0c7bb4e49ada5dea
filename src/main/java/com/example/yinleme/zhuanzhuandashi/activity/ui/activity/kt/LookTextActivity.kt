/*
 * Shows one of three agreement texts, chosen by the "title" intent extra, with the app name put
 * into it. The screen pads for the status bar, closes from the back image and makes links in the
 * text tappable.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

class LookTextActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_text)
        // Sizes the placeholder view to the status bar height so the content sits below the bar.
        findViewById<View>(R.id.layout_status_height).getLayoutParams().height =
            MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.acitvity_look_text_back).setOnClickListener(){
            finish()
        }
        val title=intent.getStringExtra("title")
        findViewById<TextView>(R.id.acitvity_look_text_title).setText(title)
        val value=getString(R.string.title_name)
        // Any title other than these three leaves the content view empty; only the title text is
        // set.
        when (title) {
            "用户协议" -> {
                findViewById<TextView>(R.id.acitvity_look_text_content).setText(getString(R.string.xieyi).replace("CAD转换大师",value))
            }
            "隐私政策" -> {
                // The privacy policy also swaps one company name for another after the app name is
                // substituted.
                findViewById<TextView>(R.id.acitvity_look_text_content).setText(getString(R.string.zhengce).replace("CAD转换大师",value).replace("样例甲企业","样例乙企业"))
            }
            "注销协议" -> {
                findViewById<TextView>(R.id.acitvity_look_text_content).setText(getString(R.string.logout).replace("CAD转换大师",value))
            }
        }
        // Without LinkMovementMethod, links inside the text would not respond to taps.
        findViewById<TextView>(R.id.acitvity_look_text_content).setMovementMethod(LinkMovementMethod.getInstance())
    }

}
