package app.media

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the text in this bitmap with the text recognizer, off the main thread. Blocks are joined in
 * index order with one newline each; null when the recognizer is not operational.
 */
suspend fun Bitmap.recognizeText(context: Context): String? = withContext(Dispatchers.IO) {
    val recognizer = TextRecognizer.Builder(context).build()
    try {
        if (!recognizer.isOperational) return@withContext null
        val blocks = recognizer.detect(Frame.Builder().setBitmap(this@recognizeText).build())
        val builder = StringBuilder()
        for (i in 0 until blocks.size()) {
            builder.append(blocks.valueAt(i).value).append("\n")
        }
        builder.toString()
    } finally {
        recognizer.release()
    }
}
