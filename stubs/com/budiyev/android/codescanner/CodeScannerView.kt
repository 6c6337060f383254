// Stand-in for the code-scanner library's CodeScannerView, which isn't served here. There is no camera: the
// frames the camera would give are handed to showFrame, and go to the CodeScanner while it previews.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    internal var frameListener: ((Bitmap) -> Unit)? = null

    fun showFrame(frame: Bitmap) {
        frameListener?.invoke(frame)
    }
}
