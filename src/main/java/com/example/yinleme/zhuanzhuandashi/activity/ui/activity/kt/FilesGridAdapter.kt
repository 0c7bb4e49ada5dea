/*
 * Binds FilesListBean rows as grid cells that show a check box and a name, with a null name shown
 * as empty. Tapping a cell flips the bean's isIscheck in place, so the caller reads the selection
 * from the beans it passed in.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean

/**
 * FilesOperateActivity's files as a grid: check and name; a tap toggles the file's check.
 */
class FilesGridAdapter(val activity: Activity, list: MutableList<FilesListBean.Data.mData>) :
    BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(R.layout.item_files_grid, list) {

    override fun convert(helper: BaseViewHolder?, item: FilesListBean.Data.mData?) {
        helper!!.setText(R.id.item_files_name, item!!.name ?: "")
        helper.getView<CheckBox>(R.id.item_files_check).isChecked = item.isIscheck
        helper.itemView.setOnClickListener {
            item.isIscheck = !item.isIscheck
            // Only this cell is rebound, so its check box picks up the new flag.
            notifyItemChanged(helper.adapterPosition)
        }
    }
}
