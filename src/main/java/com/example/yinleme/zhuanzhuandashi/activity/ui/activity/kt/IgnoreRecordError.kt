/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

/**
 * 生成记录
 */
internal object IgnoreRecordError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }

}
