/*
 * Shows the signed-in user's membership from the App fields and lets them pick either a package
 * from the vip_packages array or the pay-per-count option, plus a payment channel. The radio group
 * switches between the package grid and the count stepper. The selected field is the only link
 * between the grid adapter and the confirm button: taps in the grid write it, and the confirm
 * handler reads packages[selected]. If PayStandIn.pay returns true, the choice goes out on
 * EventBus and the screen closes. Otherwise a toast appears and the user can try again.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityOpenVipBinding
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import org.greenrobot.eventbus.EventBus
import pay.PayStandIn

/**
 * 开通会员: the user's membership from App, a package (会员套餐 list or 按次购买), WeChat or Alipay, and
 * 立即开通, which asks the billing stand-in. Only a paid answer posts MyEvent("pay", package) and closes.
 */
class OpenVipActivity : BaseActivity<BasePresent>() {

    lateinit var binding: ActivityOpenVipBinding
    /**
     * Starts empty and is replaced in onCreate before the adapter is built, so the adapter gets
     * the resource list.
     */
    var packages = listOf<String>()
    /**
     * Index into packages of the highlighted row; 0 means the first package is preselected when
     * the screen opens.
     */
    var selected = 0

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        binding.activityOpenVipBack.setOnClickListener { finish() }

        // The ID line shows the stored mobile number, or 未登录 when App.mobile is empty.
        binding.activityOpenVipId.text = if (App.mobile.isNotEmpty()) "ID：" + App.mobile else "未登录"
        // The time text appears only for isVip exactly "1" with non-empty text, parsed as HTML; a
        // member with empty text also sees 您尚不是会员.
        binding.activityOpenVipTime.text =
            if (App.isVip == "1" && App.vipTimeText.isNotEmpty()) Html.fromHtml(App.vipTimeText) else "您尚不是会员"
        if (App.head.isNotEmpty()) {
            ImageLoadUtils.loadCircleCropImage(App.head, binding.activityOpenVipHead, R.drawable.head_icon)
        }

        packages = resources.getStringArray(R.array.vip_packages).toList()
        // two columns, so that every package fits in the height the ScrollView offers the list
        binding.activityOpenVipRv.layoutManager = GridLayoutManager(this, 2)
        // The highlight is derived on every bind by comparing the holder's position with selected,
        // so no row keeps its own checked state.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_issue, packages) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                if (helper == null) return
                val chosen = helper.adapterPosition == selected
                helper.setText(R.id.item_issue_title, item ?: "")
                helper.getView<TextView>(R.id.item_issue_title)
                    .setTextColor(Color.parseColor(if (chosen) "#3D7BF7" else "#202020"))
                helper.setText(R.id.item_issue_content, if (chosen) "已选择" else "")
                // The listener is set again on each bind. Example: with selected = 0, tapping row
                // 2 sets selected = 2, and notifyDataSetChanged rebinds every row, so row 0 goes
                // back to #202020 with no label and row 2 turns #3D7BF7 with 已选择.
                helper.itemView.setOnClickListener {
                    selected = helper.adapterPosition
                    notifyDataSetChanged()
                }
            }
        }
        binding.activityOpenVipRv.adapter = adapter

        // 会员套餐 shows the package list, 按次购买 the count.
        binding.activityOpenVipTypegroup.setOnCheckedChangeListener { _, checkedId ->
            val byCount = checkedId == binding.activityOpenVipRadiocishu.id
            // The two layouts are always set opposite each other, so only one way of buying is
            // visible.
            binding.activityOpenVipRvLayout.visibility = if (byCount) View.GONE else View.VISIBLE
            binding.activityOpenVipCishuLayout.visibility = if (byCount) View.VISIBLE else View.GONE
        }
        binding.activityOpenVipCishuMinus.setOnClickListener { addCount(-1) }
        binding.activityOpenVipCishuAdd.setOnClickListener { addCount(1) }

        binding.activityOpenVipOk.setOnClickListener {
            // weixin is the fallback whenever the Alipay button is not checked.
            val channel = if (binding.activityOpenVipAlipay.isChecked) "alipay" else "weixin"
            val packName =
                if (binding.activityOpenVipRadiocishu.isChecked) "按次购买" else packages[selected]
            if (PayStandIn.pay(channel, packName)) {
                // The event is posted before finish, so subscribers receive the package name while
                // this screen is still closing.
                EventBus.getDefault().post(MyEvent("pay", packName))
                finish()
            } else {
                MyToastUtils.showToast("支付未完成")
            }
        }
    }

    private fun addCount(step: Int) {
        // Empty or non-numeric text counts as 1 before the step is added. Example: "abc" with +1
        // gives 2.
        val count = (binding.activityOpenVipCishuNumber.text.toString().toIntOrNull() ?: 1) + step
        // The count never drops below 1. Example: "1" with -1 gives 0, which is written back as 1.
        binding.activityOpenVipCishuNumber.setText(Math.max(1, count).toString())
    }
}
