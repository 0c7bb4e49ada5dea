/*
 * Shows the profile values passed in as extras, without reading the App fields, and offers
 * sign-out and the account-cancellation agreement. signOut sits in the companion object, so other
 * screens can call it without an instance of this activity. It resets the shared App fields and
 * the stored isVip flag, then posts the logout event for listeners.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import org.greenrobot.eventbus.EventBus

/**
 * 个人信息: shows the extras MyFragment puts (name, phone, head, isVip, vipTimeText, packName);
 * 退出登录 signs out, 注销账号 shows the cancellation agreement.
 */
class PersonalInforActivity : BaseActivity<BasePresent>() {

    companion object {
        /**
         * Signs the user out: clears the token (App and SPUtils) and the membership that App keeps
         * for the other screens, then tells MyFragment through MyEvent("logout").
         */
        fun signOut() {
            App.getApp().setToken("")
            App.isVip = "0"
            App.name = ""
            App.head = ""
            App.mobile = ""
            App.vipTime = ""
            App.vipTimeText = ""
            // Only isVip is written to SPUtils here; the other fields are reset in App memory
            // only.
            SPUtils.getInstance().put("isVip", "0")
            // Posted after all fields are cleared, so subscribers that read App at once see
            // signed-out values.
            EventBus.getDefault().post(MyEvent("logout", ""))
        }
    }

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_infor)
        findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(this)
        findViewById<View>(R.id.activity_personal_infor_back).setOnClickListener { finish() }

        val head = intent.getStringExtra("head") ?: ""
        // With no head extra, the layout's default image stays.
        if (head.isNotEmpty()) {
            ImageLoadUtils.loadCircleCropImage(
                head,
                findViewById<ImageView>(R.id.activity_personal_infor_head),
                R.drawable.head_icon
            )
        }
        findViewById<TextView>(R.id.activity_personal_infor_name).text =
            intent.getStringExtra("name") ?: ""
        findViewById<TextView>(R.id.activity_personal_infor_phone).text =
            intent.getStringExtra("phone") ?: ""
        // Only the exact string "1" counts; a missing extra means non-member.
        val isVip = "1" == intent.getStringExtra("isVip")
        findViewById<TextView>(R.id.activity_personal_infor_pack).text =
            if (isVip) intent.getStringExtra("packName") ?: "" else "未开通"
        // vipTimeText may carry HTML (the red count of pay-per-use members).
        findViewById<TextView>(R.id.activity_personal_infor_time).text =
            Html.fromHtml(intent.getStringExtra("vipTimeText") ?: "您尚不是会员")

        findViewById<View>(R.id.activity_personal_infor_logout).setOnClickListener {
            // Sign-out comes first, so the logout event is posted before this screen closes.
            signOut()
            finish()
        }
        findViewById<View>(R.id.activity_personal_infor_zhuxiao).setOnClickListener {
            // Only shows the agreement text; nothing is cancelled here.
            startActivity(Intent(this, LookTextActivity::class.java).putExtra("title", "注销协议"))
        }
    }
}
