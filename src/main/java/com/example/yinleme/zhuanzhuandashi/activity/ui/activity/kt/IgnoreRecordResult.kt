/*
 * Result callback that accepts a BaseSocketBean and ignores it, so the response is discarded.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

/**
 * 生成记录
 */
internal object IgnoreRecordResult : (BaseSocketBean) -> Unit {
    override fun invoke(bean: BaseSocketBean) {
    }

}
