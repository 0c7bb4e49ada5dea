/*
 * Binds GuGeTypeBean rows in item_guge_list, with a label and a radio button, and keeps one size
 * selected. Unlike a code-based choice, the value written into the shared imageSize holder is the
 * bean's name, so the caller gets the same text the user sees. Both the radio button listener and
 * the row click listener store that name, mark only the tapped position in daxiaoList as checked,
 * and redraw every row. If a layout pass is running, the redraw is posted to the RecyclerView's
 * queue instead.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean

import kotlin.jvm.internal.Ref

class SizeAdapter(
    private val daxiaoList: Ref.ObjectRef<List<GuGeTypeBean>>,
    private val imageSize: Ref.ObjectRef<String>,
    private val recyclerView: RecyclerView?,
) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, daxiaoList.element) {
    override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {
        if (helper != null) {
            helper.setText(R.id.item_guge_list_text, item?.name)
        }
        val radioButton = helper?.getView<RadioButton?>(R.id.item_guge_list_check)
        // The radio button mirrors the bean's isCheck, because views are reused across positions.
        radioButton?.isChecked = item!!.isCheck
        radioButton?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view: CompoundButton?, isChecked: Boolean ->
            if (view!!.isPressed) {
                if (isChecked) {
                    imageSize.element = item?.name!!
                    for ((index, bean) in daxiaoList.element.withIndex()) {
                        // Each bean is compared with the tapped layoutPosition, so with rows 0 to
                        // 2 and a tap on 0 only the first bean stays checked.
                        bean.isCheck = index == helper?.layoutPosition
                    }
                    // Notifying while the RecyclerView lays out throws, so defer it
                    if (recyclerView?.isComputingLayout!!) {
                        recyclerView?.post(Runnable { notifyDataSetChanged() })
                    } else {
                        notifyDataSetChanged()
                    }
                }
            }
        })
        helper?.itemView?.setOnClickListener(View.OnClickListener { view: View? ->
            if (item!!.isCheck) {
                return@OnClickListener
            }
            imageSize.element = item.name!!
            for ((index, bean) in daxiaoList.element.withIndex()) {
                bean.isCheck = index == helper?.layoutPosition
            }
            if (recyclerView?.isComputingLayout!!) {
                recyclerView?.post(Runnable { notifyDataSetChanged() })
            } else {
                notifyDataSetChanged()
            }
        })
    }
}
