/*
 * Binds the output formats into a radio-style list; each selection leaves only the chosen item
 * checked. Picking a format, by pressing its radio button or tapping its row, writes its code into
 * the activity's data_format and resets data_version from title_2. It then rebuilds the activity's
 * version list from banbenList1 for "dwg" or banbenList2 otherwise. The Ref.ObjectRef holders are
 * shared with the caller, so it sees the new list.element after each rebuild.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

/**
 * shuchuList holds the formats shown here; banbenList1 and banbenList2 are the version sources,
 * and list receives the rebuilt version list.
 */
class PdfToWordFormatAdapter(private val shuchuList:Ref.ObjectRef<MutableList<GuGeTypeBean>>,private val activity:PdfToWordActivity,private val list: Ref.ObjectRef<MutableList<GuGeTypeBean>>,private val banbenList1: Ref.ObjectRef<List<GuGeTypeBean>>,private val banbenList2: Ref.ObjectRef<List<GuGeTypeBean>>):
    BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>( R.layout.item_guge_list,shuchuList.element){
    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        if (holder != null) {
            holder.setText(R.id.item_guge_list_text,item?.name)
        }
        val check=holder?.getView<RadioButton>(R.id.item_guge_list_check)
        if (check!=null){
            // The button mirrors the item's stored flag; item must be non-null here because of the
            // !!.
            check.isChecked=item?.isCheck!!
        }

        // Checking isPressed skips changes made by setting isChecked during binding; unchecking is
        // ignored.
        check?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed&&isChecked){
                activity.data_format=item?.code!!
                for (i in 0 until shuchuList.element.size){
                    // Example: with three formats and the second chosen, layoutPosition 1 gives
                    // flags false, true, false.
                    shuchuList.element[i].isCheck=(i==holder?.layoutPosition)
                }
                // The adapter is captured here because inside the Runnable object, this would mean
                // the Runnable.
                val adapter =this
                // RecyclerView throws if notified while computing layout, so the refresh is posted
                // until after the layout pass.
                if (activity.findViewById<RecyclerView>(R.id.activity_pdftoword_geshi_rv).isComputingLayout()) {
                    activity.findViewById<RecyclerView>(R.id.activity_pdftoword_geshi_rv).post(object :Runnable{
                        override fun run() {
                            adapter.notifyDataSetChanged()
                        }

                    })
                } else {
                    adapter.notifyDataSetChanged()
                }
                // Both branches set the same data_version: "0" when title_2 is "PDF转CAD",
                // otherwise "33". Only the version source list differs.
                if (activity.data_format=="dwg"){
                    if (activity.title_2=="PDF转CAD"){
                        activity.data_version="0"
                    }else{
                        activity.data_version="33"
                    }
                    // UpDataList's result replaces the shared holder's list and becomes the
                    // version adapter's data.
                    list.element=activity.UpDataList(banbenList1.element)
                    activity.mAdapter?.setNewData(list.element)
                }else{
                    if (activity.title_2=="PDF转CAD"){
                        activity.data_version="0"
                    }else{
                        activity.data_version="33"
                    }
                    list.element=activity.UpDataList(banbenList2.element)
                    activity.mAdapter?.setNewData(list.element)
                }
            }
        }
        // Row taps repeat the radio-button path but return early for an already checked item, so
        // tapping it again does not reload the versions.
        holder?.itemView?.setOnClickListener {
            if (item!!.isCheck){
                return@setOnClickListener
            }
            activity.data_format=item?.code!!
            for (i in 0 until shuchuList.element.size){
                shuchuList.element[i].isCheck=(holder?.layoutPosition==i)
            }
            val adapter =this
            if (activity.findViewById<RecyclerView>(R.id.activity_pdftoword_geshi_rv).isComputingLayout()) {
                activity.findViewById<RecyclerView>(R.id.activity_pdftoword_geshi_rv).post(object :Runnable{
                    override fun run() {
                        adapter.notifyDataSetChanged()
                    }

                })
            } else {
                adapter.notifyDataSetChanged()
            }
            if (activity.data_format=="dwg"){
                if (activity.title_2=="PDF转CAD"){
                    activity.data_version="0"
                }else{
                    activity.data_version="33"
                }
                list.element=activity.UpDataList(banbenList1.element)
                activity.mAdapter?.setNewData(list.element)
            }else{
                if (activity.title_2=="PDF转CAD"){
                    activity.data_version="0"
                }else{
                    activity.data_version="33"
                }
                list.element=activity.UpDataList(banbenList2.element)
                activity.mAdapter?.setNewData(list.element)
            }
        }
    }
}
