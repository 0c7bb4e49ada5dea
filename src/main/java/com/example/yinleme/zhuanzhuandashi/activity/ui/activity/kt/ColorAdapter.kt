/*
 * ColorAdapter shows a single-choice list of color options. A press on a row's radio button, or a
 * tap on the row, does the same steps: it stores the row's code in colorType, marks only that
 * position checked, and refreshes this list. It then passes one of two output lists to
 * activity.UpDataList, stores the result in list2 and gives it to mAdapter2. All state is shared
 * with the creator through Ref.ObjectRef holders, so each assignment here is seen by the creator
 * and by the other adapter.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import android.widget.RadioButton
import kotlin.jvm.internal.Ref

/**
 * mAdapter2.element may be null; in that case setNewData is skipped but list2 is still replaced.
 */
class ColorAdapter(
    private var secaiList: Ref.ObjectRef<MutableList<GuGeTypeBean>>,
    private var colorType: Ref.ObjectRef<String>,
    private var secaiRv: RecyclerView?,
    private var dataFormat: Ref.ObjectRef<String>,
    private var list2: Ref.ObjectRef<MutableList<GuGeTypeBean>>,
    private var activity: FileListActivity,
    private var shuchuList: Ref.ObjectRef<MutableList<GuGeTypeBean>>,
    private var mAdapter2: Ref.ObjectRef<BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>?>,
    private var shuchuList2: Ref.ObjectRef<MutableList<GuGeTypeBean>>
) :
    BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, secaiList.element) {
    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val radioButton = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        // This runs before the new listener is set, so a recycled view's old listener may fire
        // here; the isPressed check below makes it ignore changes that were not pressed by the
        // user.
        radioButton?.isChecked = item?.isCheck!!

        radioButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed){//判断是否是手动点击
                if (isChecked) {
                    colorType.element = item?.code!!

                    // The selection follows layoutPosition: tapping the third row leaves only
                    // index 2 true and every other entry false.
                    secaiList.element.forEachIndexed { index, gugeTypeBean ->
                        gugeTypeBean.isCheck = index == holder?.layoutPosition
                    }
                    // Notifying while the RecyclerView is laying out is not allowed, so defer it
                    if (secaiRv?.isComputingLayout!!) {
                        secaiRv?.post(object : Runnable {
                            override fun run() {
                                notifyDataSetChanged()
                            }
                        })
                    } else {
                        notifyDataSetChanged()
                    }


                    // Code "1" selects shuchuList and any other code selects shuchuList2;
                    // dataFormat becomes "jpg" on both branches.
                    if (colorType.element.equals("1")) {
                        dataFormat.element = "jpg"

                        list2.element = activity.UpDataList(shuchuList.element)
                        mAdapter2.element?.setNewData(list2.element)

                    } else {
                        dataFormat.element = "jpg"

                        list2.element = activity.UpDataList(shuchuList2.element)
                        mAdapter2.element?.setNewData(list2.element)
                    }

                }
            }
        }

        holder?.itemView?.setOnClickListener {
            // Tapping the row that is already checked does nothing, so the second list is not
            // rebuilt again.
            if (item?.isCheck!!){
                return@setOnClickListener
            }

            colorType.element = item?.code!!
            secaiList.element.forEachIndexed { index, gugeTypeBean ->
                gugeTypeBean.isCheck = index == holder?.layoutPosition
            }
            if (secaiRv?.isComputingLayout!!) {
                secaiRv?.post(object : Runnable {
                    override fun run() {
                        notifyDataSetChanged()
                    }
                })
            } else {
                notifyDataSetChanged()
            }
            if (colorType.element.equals("1")) {
                dataFormat.element = "jpg"

                list2.element = activity.UpDataList(shuchuList.element)
                mAdapter2.element?.setNewData(list2.element)
            } else {
                dataFormat.element = "jpg"

                list2.element = activity.UpDataList(shuchuList2.element)
                mAdapter2.element?.setNewData(list2.element)
            }
        }
    }
}
