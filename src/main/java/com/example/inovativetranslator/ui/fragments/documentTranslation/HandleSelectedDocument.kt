/*
 * Checks a picked document by MIME type before preview. A PDF is opened once on the IO dispatcher
 * so that a password-protected or unreadable file fails here. Word, plain-text and unlisted types
 * get an error toast instead. Each caught failure is logged and shown as a toast on the main
 * thread, and the finally block then restores the first button and hides its progress indicator.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import android.content.Context
import android.net.Uri
import android.util.Log
import app.media.getMimeType
import app.media.makeGone
import app.media.show
import app.media.showToastWithDefaults
import app.resources.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.exceptions.BadPasswordException as PasswordProtectedException

/**
 * Opens the picked PDF once before the preview: a password-protected one throws
 * BadPasswordException, a damaged one an IOException.
 */
private fun DocumentTranslationFragment.handleSelectedPdf(uri: Uri) {
    // If the resolver returns null, the safe call skips parsing and no exception reaches the
    // caller; use closes the stream even when PdfReader throws.
    requireContext().contentResolver.openInputStream(uri)?.use { PdfReader(it).close() }
}

/**
 * The receiver supplies binding for the finally block, while strings and the PDF check go through
 * the fragment argument.
 */
internal suspend fun DocumentTranslationFragment.handleSelectedDocument(
    context: Context,
    uri: Uri,
    fragment: DocumentTranslationFragment
) {
    try {
        // Any type not listed here falls to the else branch.
        when (context.getMimeType(uri)) {
            "application/pdf" ->
                withContext(Dispatchers.IO) {
                    fragment.handleSelectedPdf(uri)
                }

            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "text/plain" ->
                withContext(Dispatchers.Main) {
                    context.showToastWithDefaults(fragment.getString(StringResources.errorMessage))
                }

            else ->
                withContext(Dispatchers.Main) {
                    context.showToastWithDefaults(fragment.getString(StringResources.errorProcessing))
                }
        }
    } catch (e: PasswordProtectedException) {
        Log.e("DocumentsLog___", "handleSelectedPdf: PDF is password-protected", e)
        withContext(Dispatchers.Main) {
            context.showToastWithDefaults("PDF is password-protected")
        }
    } catch (e: OutOfMemoryError) {
        Log.e("DocumentsLog___", "handleSelectedPdf: Out of memory error", e)
        withContext(Dispatchers.Main) {
            context.showToastWithDefaults("Device memory too low to process this PDF")
        }
    } catch (e: Exception) {
        Log.e("DocumentsLog___", "handleSelectedPdf: Error processing PDF", e)
        withContext(Dispatchers.Main) {
            context.showToastWithDefaults(fragment.getString(StringResources.errorGeneric))
        }
    } finally {
        // Restore the preview button whatever the outcome
        withContext(Dispatchers.Main) {
            binding.firstButton.show()
            binding.firstProgress.makeGone()
        }
    }
}
