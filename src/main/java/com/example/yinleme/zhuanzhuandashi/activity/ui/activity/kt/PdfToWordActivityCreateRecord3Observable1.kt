package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object PdfToWordActivityCreateRecord3Observable1 : (Throwable)->BaseSocketBean {
    /**
     * Any error becomes a new empty bean. The throwable is dropped.
     */
    override fun invoke(throwable: Throwable): BaseSocketBean {
        return BaseSocketBean()
    }
}
