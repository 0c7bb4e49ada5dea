package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

internal object PdfToWordActivityCreateRecord3Observable3 : (Throwable)->Unit {
    /**
     * Swallows the error. Nothing is logged or shown.
     */
    override fun invoke(e: Throwable) {
    }
}
