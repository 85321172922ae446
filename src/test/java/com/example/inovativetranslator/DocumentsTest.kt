/*
 * Drives the documents flow through MainActivity. A PDF is written with OpenPDF into the cache
 * directory, served by PickedDocuments under the docs.test authority, and returned as the system
 * picker's result. It is then sent to translation, previewed page by page, or refused when
 * encrypted. PdfRenderer and PdfRenderer.Page are shadowed with PDFBox, so page count, size and
 * pixels come from the real file. Each page shadow reaches its document through the renderer's
 * shadow, so pages work only while that renderer's document is open. setUp registers the provider,
 * starts on home and then fixes English to Spanish in TinyDB.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.core.TinyDB
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.ui.activities.MainActivity
import com.example.inovativetranslator.ui.fragments.NewTranslationFragment
import com.lowagie.text.Document
import com.lowagie.text.FontFactory
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.io.FileInputStream

/** Documents: a PDF picked, its text extracted and handed to translation; pages viewed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DocumentsTest.HostPdfRenderer::class, DocumentsTest.HostPdfPage::class])
class DocumentsTest {
    /** The host has no pdfium behind PdfRenderer; PDFBox opens and draws the document in its place. */
    @Implements(PdfRenderer::class)
    class HostPdfRenderer {
        /**
         * Robolectric injects the PdfRenderer this shadow belongs to; openPage hands it to the
         * Page constructor so the page shadow can find this shadow again.
         */
        @RealObject lateinit var real: PdfRenderer
        lateinit var document: PDDocument

        @Implementation
        fun __constructor__(input: ParcelFileDescriptor) {
            // Reads every byte behind the descriptor and loads them with PDFBox; that document
            // then serves the page count, page sizes and rendering.
            document = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes())
        }

        @Implementation
        fun getPageCount() = document.numberOfPages

        /**
         * Builds a real Page through its (PdfRenderer, int) constructor by reflection; Robolectric
         * routes that constructor to HostPdfPage. The index is not checked here, and PDFBox's
         * getPage rejects an out-of-range index only when the page is first used.
         */
        @Implementation
        fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real),
            ClassParameter.from(Int::class.javaPrimitiveType, index)
        )

        /**
         * Closes the PDDocument; pages opened from this renderer can no longer read their box or
         * render afterwards.
         */
        @Implementation
        fun close() = document.close()
    }

    @Implements(PdfRenderer.Page::class)
    class HostPdfPage {
        private lateinit var renderer: HostPdfRenderer
        private var index = 0

        @Implementation
        fun __constructor__(outer: PdfRenderer, index: Int) {
            // Shadow.extract returns the HostPdfRenderer attached to the outer renderer, which
            // holds the loaded document.
            renderer = Shadow.extract(outer)
            this.index = index
        }

        /**
         * PDFBox's media box in PDF points. getWidth and getHeight truncate it, so a 595.3-point
         * width reports 595.
         */
        private fun box() = renderer.document.getPage(index).mediaBox

        @Implementation
        fun getWidth() = box().width.toInt()

        @Implementation
        fun getHeight() = box().height.toInt()

        /** Draws the whole page scaled to the bitmap's width, as the adapter asks for it. */
        @Implementation
        fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
            // The scale is the bitmap width over the page width in float division. For example, a
            // 1190-pixel bitmap on a 595-point page renders at scale 2; the clip, transform and
            // mode arguments are ignored.
            val image = PDFRenderer(renderer.document).renderImage(index, bitmap.width / box().width)
            // Copies only the overlap of the image and the bitmap, so a render one pixel larger
            // from rounding cannot write past the bitmap; getRGB gives ARGB ints row by row with
            // stride w, as setPixels expects.
            val w = minOf(bitmap.width, image.width)
            val h = minOf(bitmap.height, image.height)
            bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h)
        }

        /**
         * The page owns nothing of its own; the document is closed by the renderer.
         */
        @Implementation
        fun close() {}
    }

    /** The document provider the system picker answers with: name, size, type and the file's bytes. */
    class PickedDocuments : ContentProvider() {
        override fun onCreate() = true
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Projection, selection and sort are ignored; the single row always gives the file's name
         * and its byte length.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                addRow(arrayOf<Any>(uri.lastPathSegment!!, file(uri).length()))
            }
        /**
         * Opens read-only; ParcelFileDescriptor.open throws FileNotFoundException when no such
         * file was written.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Writes are not supported: insert returns null and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @get:Rule
    val translateHost = TranslateHost()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        goOnline()
        // Registers the provider under the authority that pdf() puts in its URIs; it must exist
        // before any picked URI is opened.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "docs.test")
        // A later start, which lands on home.
        TinyDB(ApplicationProvider.getApplicationContext()).putBoolean2("isLanguageScreenShown", true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The language pair is stored after the activity has started, in the Koin-held TinyDB that
        // the translation screen reads.
        val tinyDB = GlobalContext.get().get<TinyDB>()
        tinyDB.putObject("FromTranslate", CountryNamesModel(1, "English (En)", "en", 0, false))
        tinyDB.putObject("ToTranslate", CountryNamesModel(89, "Spanish (Español)", "es", 0, false))
    }

    @After
    fun tearDown() = resetApp()

    /**
     * Looks among the child fragments of the activity's primary navigation fragment; single()
     * throws if there is no NewTranslationFragment, or more than one.
     */
    private fun translationScreen() = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.filterIsInstance<NewTranslationFragment>().single()

    private fun destination() = navController(activity).currentDestination!!.id

    /** A PDF written with OpenPDF, one page per text; [user]/[owner] passwords encrypt it. */
    private fun pdf(name: String, vararg pages: String, user: String? = null, owner: String? = null): Uri {
        val file = File(activity.cacheDir, name)
        val document = Document()
        val writer = PdfWriter.getInstance(document, file.outputStream())
        // Encryption is applied only when an owner password is given. With a null user password
        // the file opens without one but is still encrypted; with both it needs the user password.
        // Only printing is permitted, under 128-bit standard encryption.
        if (owner != null) writer.setEncryption(user?.toByteArray(), owner.toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
        document.open()
        // A page break comes before every text but the first, so each string is one page: two
        // texts give a two-page PDF.
        pages.forEachIndexed { i, text ->
            if (i > 0) document.newPage()
            document.add(Paragraph(text, FontFactory.getFont(FontFactory.HELVETICA, 28f)))
        }
        // Closing the document writes the file out; the returned URI is the provider's, not a
        // file: URI.
        document.close()
        return Uri.parse("content://docs.test/$name")
    }

    /** Home's Documents entry, the pick button, the system picker's intent, and the picked file handed back. */
    private fun pick(uri: Uri) {
        // The home button with this id is the Documents entry; its pick button must send
        // ACTION_OPEN_DOCUMENT for PDFs only.
        activity.findViewById<View>(R.id.btnDial).performClick()
        settle()
        assertEquals(R.id.documentUploadFragment, destination())
        activity.findViewById<View>(R.id.uploadPickButton).performClick()
        settle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertEquals("application/pdf", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
        assertEquals(R.id.documentTranslationFragment, destination())
        // The detail line shows the file name, which comes from the provider's display-name column
        // and equals the URI's last segment.
        assertEquals(uri.lastPathSegment, activity.findViewById<TextView>(R.id.detailFirstText).text.toString())
    }

    @Test
    fun pickedPdfTextReachesTheTranslationScreen() {
        pick(pdf("two-pages.pdf", "Good morning from the first page.", "See you on the second page."))
        activity.findViewById<View>(R.id.thirdButton).performClick()
        // Waits both for the move to the translation screen and for its output to fill, since
        // either can lag the tap.
        waitFor { destination() == R.id.newTranslationFragment && translationScreen().binding.translationOutputTV.text.isNotEmpty() }

        // The translation screen is reached with a "text" argument of "DOCUMENT"; the input must
        // then hold the text of both pages.
        assertEquals("DOCUMENT", navController(activity).currentBackStackEntry!!.arguments!!.getString("text"))
        val screen = translationScreen()
        val input = screen.binding.translatorInputView.text.toString()
        assertTrue(input, input.contains("Good morning from the first page.") && input.contains("See you on the second page."))
        val output = screen.binding.translationOutputTV.text.toString()
        assertTrue(output, output.contains("Buenos días"))
    }

    @Test
    fun encryptedPdfShowsItsMessageOnTranslate() {
        // Only an owner password is set, so the file is encrypted without a user password;
        // translating shows the "or encrypted" message.
        pick(pdf("locked.pdf", "Private text.", owner = "owner"))
        activity.findViewById<View>(R.id.thirdButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("PDF is password-protected or encrypted", ShadowToast.getTextOfLatestToast())
        // The screen stays put, and once the work ends the translate button is visible again with
        // the progress bar gone.
        assertEquals(R.id.documentTranslationFragment, destination())
        // The translate button comes back once the work ends.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.thirdButton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.secondProgress).visibility)
    }

    @Test
    fun passwordProtectedPdfShowsItsMessageOnPreview() {
        // With a user password as well, the preview shows the shorter message.
        pick(pdf("secret.pdf", "Private text.", user = "user", owner = "owner"))
        activity.findViewById<View>(R.id.firstButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("PDF is password-protected", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pagesAreBrowsedAndThePageShownIsTranslatedByOcr() {
        pick(pdf("book.pdf", "Good morning.", "The house is big."))
        activity.findViewById<View>(R.id.firstButton).performClick()
        // The preview is ready when the destination is the PDF screen and its pager is on screen.
        waitFor { destination() == R.id.PDF_FRAGMENT && activity.findViewById<View>(R.id.viewPager).isShown }

        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val label = activity.findViewById<TextView>(R.id.pagerSubtitle)
        // Two pages in the adapter; the label shows the page number as the index plus one, so
        // index 1 reads "2".
        assertEquals(2, pager.adapter!!.count)
        assertEquals("1", label.text.toString())
        pager.currentItem = 1
        settle()
        assertEquals("2", label.text.toString())

        // Go to page: a number past the last page is refused, an empty one asks for a number, page 1 is shown.
        activity.findViewById<View>(R.id.pagerButton).performClick()
        // In the go-to dialog, "3" exceeds the two pages and "" is empty, and each gets its own
        // toast. "2" moves the pager to index 1 and closes the dialog.
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<TextView>(R.id.goToPageInput)
        input.text = "3"
        dialog.findViewById<View>(R.id.goToPageOk).performClick()
        assertEquals(activity.getString(R.string.pdf_page_out_of_range), ShadowToast.getTextOfLatestToast())
        input.text = ""
        dialog.findViewById<View>(R.id.goToPageOk).performClick()
        assertEquals(activity.getString(R.string.pdf_enter_page_number), ShadowToast.getTextOfLatestToast())
        input.text = "2"
        dialog.findViewById<View>(R.id.goToPageOk).performClick()
        settle()
        assertEquals(1, pager.currentItem)
        assertTrue(!dialog.isShowing)

        // Translate page: the page shown is read by OCR and handed to the translation screen.
        activity.findViewById<View>(R.id.toolbarButton).performClick()
        // The toolbar button reads the page shown by OCR and opens translation with a "text"
        // argument of "FAVORITE".
        waitFor { destination() == R.id.newTranslationFragment && translationScreen().binding.translationOutputTV.text.isNotEmpty() }
        assertEquals("FAVORITE", navController(activity).currentBackStackEntry!!.arguments!!.getString("text"))
        val screen = translationScreen()
        // The input must hold the second page's sentence and the output "casa"; the pager is still
        // on index 1 from the dialog above.
        assertTrue(screen.binding.translatorInputView.text.toString(), screen.binding.translatorInputView.text.toString().contains("The house is big."))
        assertTrue(screen.binding.translationOutputTV.text.toString(), screen.binding.translationOutputTV.text.toString().contains("casa"))
    }
}
