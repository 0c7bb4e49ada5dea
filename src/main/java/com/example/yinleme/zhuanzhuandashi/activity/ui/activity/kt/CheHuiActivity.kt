/*
 * Lets the user withdraw consent to the privacy policy: the OK button signs out through
 * PersonalInforActivity.signOut, shows 已撤回同意 and closes the screen.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.view.View
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/**
 * 撤回同意: withdrawing consent to the privacy policy signs the user out, as 退出登录 does.
 */
class CheHuiActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_che_hui)
        // Sized to the status bar's height so the header sits below it.
        findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(this)
        findViewById<View>(R.id.activity_che_hui_back).setOnClickListener { finish() }
        findViewById<View>(R.id.activity_che_hui_ok).setOnClickListener {
            // The sign-out runs before the toast and finish, so the screen only closes once the
            // user is signed out.
            PersonalInforActivity.signOut()
            MyToastUtils.showToast("已撤回同意")
            finish()
        }
    }
}
