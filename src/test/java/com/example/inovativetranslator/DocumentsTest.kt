package com.example.inovativetranslator

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.example.inovativetranslator.ui.activities.MainActivity
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Documents (issue 12): a PDF picked, its text extracted and handed to translation; pages viewed. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    /** The document provider the system picker answers with: name, size, type and the file's bytes. */
    class PickedDocuments : ContentProvider() {
        override fun onCreate() = true
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                addRow(arrayOf<Any>(uri.lastPathSegment!!, file(uri).length()))
            }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(PickedDocuments::class.java, "docs.test")
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // Screens of other areas not yet in the build open as a blank fragment at their destination.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    Fragment()
                }
        }
        activity = controller.setup().get()
        settle()
    }

    @After
    fun tearDown() = resetApp()

    private fun destination() = navController(activity).currentDestination!!.id

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        settle()
    }

    /** A PDF written with OpenPDF, one page per text; [user]/[owner] passwords encrypt it. */
    private fun pdf(name: String, vararg pages: String, user: String? = null, owner: String? = null): Uri {
        val file = File(activity.cacheDir, name)
        val document = Document()
        val writer = PdfWriter.getInstance(document, file.outputStream())
        if (owner != null) writer.setEncryption(user?.toByteArray(), owner.toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
        document.open()
        pages.forEachIndexed { i, text ->
            if (i > 0) document.newPage()
            document.add(Paragraph(text))
        }
        document.close()
        return Uri.parse("content://docs.test/$name")
    }

    /** The upload screen's pick button, the system picker's intent, and the picked file handed back. */
    private fun pick(uri: Uri) {
        navController(activity).navigate(R.id.documentUploadFragment)
        settle()
        activity.findViewById<View>(R.id.uploadPickButton).performClick()
        settle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertEquals("application/pdf", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
        assertEquals(R.id.documentTranslationFragment, destination())
        assertEquals(uri.lastPathSegment, activity.findViewById<TextView>(R.id.detailFirstText).text.toString())
    }

    @Test
    fun pickedPdfTextReachesTheTranslationScreen() {
        pick(pdf("two-pages.pdf", "Good morning from the first page.", "See you on the second page."))
        activity.findViewById<View>(R.id.thirdButton).performClick()
        waitFor { destination() == R.id.newTranslationFragment }

        assertEquals(R.id.newTranslationFragment, destination())
        val args = navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals("DOCUMENT", args.getString("text"))
        val text = File(args.getString("extractedText")!!).readText()
        assertTrue(text, text.contains("Good morning from the first page.") && text.contains("See you on the second page."))
    }

    @Test
    fun encryptedPdfShowsItsMessageOnTranslate() {
        pick(pdf("locked.pdf", "Private text.", owner = "owner"))
        activity.findViewById<View>(R.id.thirdButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("PDF is password-protected or encrypted", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.documentTranslationFragment, destination())
        // The translate button comes back once the work ends.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.thirdButton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.secondProgress).visibility)
    }

    @Test
    fun passwordProtectedPdfShowsItsMessageOnPreview() {
        pick(pdf("secret.pdf", "Private text.", user = "user", owner = "owner"))
        activity.findViewById<View>(R.id.firstButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("PDF is password-protected", ShadowToast.getTextOfLatestToast())
    }
}
