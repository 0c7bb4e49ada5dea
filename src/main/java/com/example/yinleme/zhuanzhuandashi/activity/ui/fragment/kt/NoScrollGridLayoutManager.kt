package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

// Three-column grid whose vertical scrolling is turned off
class NoScrollGridLayoutManager(activity: FragmentActivity)
    : GridLayoutManager(activity, 3){
    /**
     * Returning false makes RecyclerView ignore vertical drags, leaving them to any scrolling
     * parent.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
