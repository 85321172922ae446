/*
 * Checks that a content URI is a PDF, copies it into a cache temp file so the PDF reader can open
 * it by path, and writes the plain text of up to 100 pages into a second cache file. Each early
 * exit (wrong MIME type, no stream, encrypted, zero pages, empty text) and any caught exception
 * runs a Main-thread message callback and returns, so the finally block still runs. The nullable
 * locals declared before the try are what that block releases. Only the text file passed to
 * OpenSelectedDocumentCoroutine escapes deletion.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import androidx.fragment.app.FragmentActivity
import android.net.Uri
import android.util.Log
import app.media.getMimeType
import com.lowagie.text.pdf.PdfReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.InputStream
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.lowagie.text.pdf.parser.PdfTextExtractor

// Extracts the text of a picked PDF (first 100 pages) into a cache file and hands it
// to the fragment; every outcome ends by resetting the translation progress on Main.
internal suspend fun CoroutineScope.extractPdfText(
    context: FragmentActivity,
    uri: Uri,
    fragment: DocumentTranslationFragment
) {
    // These are declared outside the try and start as null, so cleanup sees whatever was opened
    // before a failure or early return.
    var inputStream: InputStream? = null
    var pdfDocument: PdfReader? = null
    var tempPdfFile: File? = null
    var pendingTextFile: File? = null
    try {
        val mimeType = getMimeType(context, uri)

        // The comparison is exact, so a null MIME type or any other type string takes the error
        // path.
        if (mimeType != "application/pdf") {
            withContext(Dispatchers.Main) {
                fragment.showTranslationErrorMessage(context)
            }
            return
        }

        // capture stream so finally can close it
        val stream = context.contentResolver.openInputStream(uri)
        inputStream = stream
        if (stream == null) {
            withContext(Dispatchers.Main) {
                ShowFirstMessageCoroutine(context, fragment)(this)
            }
            return
        }

        // PdfReader is given a file path here, so the content stream is copied to disk first.
        tempPdfFile = File.createTempFile("pdf", ".tmp", context.cacheDir)

        stream.use { input ->
            FileOutputStream(tempPdfFile).use { output ->
                input.copyTo(output)
            }
        }

        // use local var to keep nullable smart-casts and avoid clashes
        val pdfDoc = PdfReader(tempPdfFile.absolutePath)
        pdfDocument = pdfDoc

        // Encrypted documents stop here before any page is read.
        if (pdfDoc.isEncrypted) {
            withContext(Dispatchers.Main) {
                ShowPasswordErrorCoroutine(context)(this)
            }
            return
        }

        val totalPages = pdfDoc.numberOfPages
        if (totalPages == 0) {
            withContext(Dispatchers.Main) {
                ShowSecondMessageCoroutine(context, fragment)(this)
            }
            return
        }

        // extracted text file; removed in the cleanup below unless handed to the fragment
        val extractedTextFile = File.createTempFile("text", ".txt", context.cacheDir)
        pendingTextFile = extractedTextFile

        var pageCounter = 0
        // Extraction is capped at 100 pages: a 250-page file yields pages 1 through 100, and a
        // 7-page file yields all 7.
        val pagesToProcess = min(totalPages, 100)
        BufferedWriter(FileWriter(extractedTextFile)).use { writer ->
            for (page in 1..pagesToProcess) {
                // Page numbers are 1-based, matching the range above.
                val text = PdfTextExtractor(pdfDoc).getTextFromPage(page)
                writer.write(text)
                writer.newLine()
                Log.d("DocumentsLog___", "Extracted text at page $page")

                pageCounter++
                if (pageCounter % 10 == 0) {
                    writer.flush()
                    delay(10L) // 10ms, tiny yield
                    Log.d("DocumentsLog___", "Flushed batch at page $page")
                }
            }
        }

        if (extractedTextFile.length() == 0L) {
            withContext(Dispatchers.Main) {
                ShowThirdMessageCoroutine(context, fragment)(this)
            }
            return
        }

        // Clearing this reference hands the file to the fragment, so the finally block no longer
        // deletes it.
        pendingTextFile = null
        withContext(Dispatchers.Main) {
            OpenSelectedDocumentCoroutine(fragment, extractedTextFile)(this)
        }

    } catch (exception: Exception) {
        // This catches failures from reading, parsing or writing, and the message callback runs
        // before the finally block.
        Log.e("DocumentsLog___", "Failed to process PDF", exception)
        withContext(Dispatchers.Main) {
            ShowFourthMessageCoroutine(context, fragment)(this)
        }
    } finally {
        // release the reader, the input stream, the temp PDF file and any unused text file
        try {
            // Failures here are only logged and do not stop the Main-thread call below.
            pdfDocument?.close()
            inputStream?.close()
            tempPdfFile?.delete()
            pendingTextFile?.delete()
        } catch (e: Exception) {
            Log.e("DocumentsLog___", "Error cleaning up PDF temp resources", e)
        }
        withContext(Dispatchers.Main) {
            fragment.showTranslateProgress()
        }
    }
}
