/*
 * Binds each GuGeTypeBean to an item_guge_list row that shows its name and a radio button, and
 * turns taps into a single choice. The bean list and the chosen value sit in Ref.ObjectRef holders
 * shared with the code that built the adapter, so a tap writes the bean's code into dataFormat,
 * where that code can read it. A tap on the radio button and a tap on the whole row follow the
 * same path: store the code, reset every bean's isCheck so only the tapped position stays true,
 * then redraw all rows.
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

class FormatAdapter(
    private val list: Ref.ObjectRef<List<GuGeTypeBean>>,
    private val dataFormat: Ref.ObjectRef<String>,
    private val recyclerView: RecyclerView?,
) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, list.element) {
    override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {
        if (helper != null) {
            helper.setText(R.id.item_guge_list_text, item?.name)
        }
        val radioButton = helper?.getView<RadioButton?>(R.id.item_guge_list_check)
        // The check mark comes from the bean's flag, because a recycled row still shows whatever
        // the previous item left.
        radioButton?.isChecked = item!!.isCheck
        radioButton?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view: CompoundButton?, isChecked: Boolean ->
            if (view!!.isPressed) {
                if (isChecked) {
                    dataFormat.element = item?.code!!
                    for ((index, item2) in list.element.withIndex()) {
                        // For three rows and a tap at position 1, the flags become false, true,
                        // false.
                        item2.isCheck = index == helper?.layoutPosition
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
            dataFormat.element = item.code!!
            for ((index, item2) in list.element.withIndex()) {
                item2.isCheck = index == helper?.layoutPosition
            }
            if (recyclerView?.isComputingLayout!!) {
                recyclerView?.post(Runnable { notifyDataSetChanged() })
            } else {
                notifyDataSetChanged()
            }
        })
    }
}
