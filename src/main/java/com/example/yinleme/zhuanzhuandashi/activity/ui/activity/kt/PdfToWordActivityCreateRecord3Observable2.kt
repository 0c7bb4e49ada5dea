package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object PdfToWordActivityCreateRecord3Observable2 : (BaseSocketBean)->Unit {
    /**
     * Does nothing with the emitted bean.
     */
    override fun invoke(bean: BaseSocketBean) {
    }
}
