package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

class BackgroundAdapter(
    private var beijingList: Ref.ObjectRef<MutableList<GuGeTypeBean>>,
    private var bgEdit: EditText,
    private var colorValue: Ref.ObjectRef<String>,
    private var bgRv: RecyclerView?
) :
    BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, beijingList.element) {
    /**
     * bgEdit is one field shared by every row. A bind rewrites its text and visibility, except
     * while the row with code "-1" is checked and another row is bound.
     */
    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val radioButton = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        radioButton?.isChecked = item?.isCheck!!
        // The custom-value field shows only while the row with code "-1" is checked. Any other row
        // clears its text and hides it, unless that row is checked.
        if (item?.code.equals("-1")){
            if (item?.isCheck!!){
                bgEdit.visibility = View.VISIBLE
            }else{
                bgEdit.setText("")
                bgEdit.visibility = View.GONE
            }
        }else if (beijingList.element.none { it.code == "-1" && it.isCheck }){
            bgEdit.setText("")
            bgEdit.visibility = View.GONE
        }

        radioButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed){//判断是否是手动点击
                if (isChecked) {
                    // colorValue takes the tapped row's code. The refresh rebinds rows, which
                    // updates bgEdit through the check above.
                    colorValue.element = item?.code!!
                    beijingList.element.forEachIndexed { index, gugeTypeBean ->
                        gugeTypeBean.isCheck = index == holder?.layoutPosition
                    }
                    // Notifying while the RecyclerView is laying out is not allowed, so defer it
                    if (bgRv?.isComputingLayout!!) {
                        bgRv?.post(object : Runnable {
                            override fun run() {
                                notifyDataSetChanged()
                            }
                        })
                    } else {
                        notifyDataSetChanged()
                    }
                }
            }
        }

        holder?.itemView?.setOnClickListener {
            // Tapping the already selected row is a no-op, so bgEdit keeps its text.
            if (item?.isCheck!!){
                return@setOnClickListener
            }
            colorValue.element = item?.code!!
            beijingList.element.forEachIndexed { index, gugeTypeBean ->
                gugeTypeBean.isCheck = index == holder?.layoutPosition
            }
            if (bgRv?.isComputingLayout!!) {
                bgRv?.post(object : Runnable {
                    override fun run() {
                        notifyDataSetChanged()
                    }
                })
            } else {
                notifyDataSetChanged()
            }
        }
    }
}
