/*
 * Shows GuGeTypeBean entries as item_guge_list rows, each with a name label and a radio button,
 * and lets the user pick one quality. The beans in zhiliangList and the picked code in dataQuality
 * are Ref.ObjectRef holders that the creator of the adapter also holds, so it sees the choice
 * right away. A press on the radio button or on the row stores the bean's code, clears isCheck on
 * every other bean, and redraws the whole list so the old choice loses its mark.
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

class QualityAdapter(
    private val zhiliangList: Ref.ObjectRef<List<GuGeTypeBean>>,
    private val dataQuality: Ref.ObjectRef<String>,
    private val recyclerView: RecyclerView?,
) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, zhiliangList.element) {
    override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {
        if (helper != null) {
            helper.setText(R.id.item_guge_list_text, item?.name)
        }
        val radioButton = helper?.getView<RadioButton?>(R.id.item_guge_list_check)
        // The state is taken from the bean's flag and not from the reused view, which may still be
        // checked from another item.
        radioButton?.isChecked = item!!.isCheck
        radioButton?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view: CompoundButton?, isChecked: Boolean ->
            if (view!!.isPressed) {
                if (isChecked) {
                    dataQuality.element = item?.code!!
                    for ((index, bean) in zhiliangList.element.withIndex()) {
                        // The selection is kept by adapter position, so after a tap on position 2
                        // of four rows only the bean at index 2 is true.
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
            dataQuality.element = item.code!!
            for ((index, bean) in zhiliangList.element.withIndex()) {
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
