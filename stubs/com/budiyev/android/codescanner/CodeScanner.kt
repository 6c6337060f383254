// Stand-in for the code-scanner library's CodeScanner, which isn't served here. It reads the frames handed to
// its CodeScannerView while previewing, decodes them with ZXing in the formats set, and stops at the first code.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

class CodeScanner(context: Context, private val view: CodeScannerView) {
    var formats: List<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE)
    var isFlashEnabled = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    fun startPreview() {
        view.frameListener = ::decode
    }

    fun releaseResources() {
        view.frameListener = null
    }

    private fun decode(frame: Bitmap) {
        val result = try {
            val pixels = IntArray(frame.width * frame.height)
            frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
            val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
            MultiFormatReader().decode(image, mapOf(DecodeHintType.POSSIBLE_FORMATS to formats))
        } catch (e: ReaderException) {
            return // no code in this frame
        } catch (e: RuntimeException) {
            errorCallback?.onError(e)
            return
        }
        releaseResources()
        // This runs on the thread that called showFrame, while the library calls it on a worker
        // thread.
        decodeCallback?.onDecoded(result)
    }
}
