// Stand-in for android-pdf-viewer's OnLoadCompleteListener and OnErrorListener (not served here).
package com.github.barteksc.pdfviewer.listener

fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}

fun interface OnErrorListener {
    fun onError(t: Throwable)
}
