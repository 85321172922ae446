/*
 * Drives MainActivity's camera and image translation under Robolectric: a test opens the camera
 * screen with the permission granted, draws a PNG of printed words, returns it through the gallery
 * intent, and answers the cropper's request itself. It then checks the recognised text, the
 * Spanish translation and the HistoryTable rows. PlatformMediaBitmap replaces MediaStore's
 * getBitmap so the picked file's real pixels reach the OCR. setUp fixes English to Spanish in
 * TinyDB and tearDown calls resetApp. openCamera must run before pickAndCrop, because it creates
 * the activity whose cacheDir and shadow they use; the permission test instead starts on home
 * without the permission.
 */
package com.example.inovativetranslator

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.core.TinyDB
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.example.inovativetranslator.database.mainDb.MainDbInstance
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.ui.activities.MainActivity
import com.example.inovativetranslator.ui.fragments.cameraTranslation.ImageToTextTranslationFragment
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Camera and image translation: a gallery picture, cropped, read by OCR and translated. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CameraTranslationTest.PlatformMediaBitmap::class])
class CameraTranslationTest {
    /** Robolectric answers MediaStore's getBitmap with a blank 100x100 picture; the platform decodes the stream. */
    @Implements(MediaStore.Images.Media::class)
    class PlatformMediaBitmap {
        companion object {
            /**
             * Robolectric matches this against the static getBitmap, so the Kotlin function must
             * compile to a real static; the stream comes from the resolver, and the !! throws if
             * the resolver gives no stream.
             */
            @JvmStatic
            @Implementation
            fun getBitmap(cr: ContentResolver, url: Uri): Bitmap? = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    @get:Rule
    val translateHost = TranslateHost()
    /**
     * Set by openCamera or by the permission test; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The host has no GL to ask for the texture limit; the crop views get the cropper's own fallback.
        BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        goOnline()
        // GlobalContext.get() returns Koin's global container and throws if Koin has not been
        // started; the TinyDB it resolves is the instance the app's screens are given.
        val tinyDB = GlobalContext.get().get<TinyDB>()
        // The stored models set the language pair with codes "en" and "es"; the Spanish expected
        // in every translation assertion depends on these two entries.
        tinyDB.putObject("FromTranslate", CountryNamesModel(1, "English (En)", "en", 0, false))
        tinyDB.putObject("ToTranslate", CountryNamesModel(89, "Spanish (Español)", "es", 0, false))
    }

    @After
    fun tearDown() = resetApp()

    /**
     * Two levels down: the activity's primary navigation fragment, then that fragment's own
     * primary navigation fragment, which is the screen shown; each !! throws if a level has none.
     */
    private fun currentFragment(): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** A white picture with large black printed words, saved as PNG. */
    private fun picture(vararg lines: String): Uri {
        // Each line takes 140 px of height on top of a 200 px base. For two lines the picture is
        // 1200 by 480, and with no lines it is a blank 1200 by 200.
        val bitmap = Bitmap.createBitmap(1200, 200 + 140 * lines.size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 96f }
        // Baselines fall at 180, 320, 460 and so on, so 96 px glyphs on adjacent lines do not
        // overlap.
        lines.forEachIndexed { i, line -> canvas.drawText(line, 60f, 180f + 140f * i, paint) }
        // The name is fixed, so each call overwrites the previous picture in the activity's cache
        // directory.
        val file = File(activity.cacheDir, "sign.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A file: URI, which ContentResolver.openInputStream can open, so PlatformMediaBitmap
        // decodes this very file.
        return Uri.fromFile(file)
    }

    /** Home's camera entry, once the permission is granted. */
    private fun openCamera() {
        // Granted on the application before the activity is built, so the camera screen opens
        // without any permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The id navigated to and the destination reached are different ids; the assertion checks
        // that the camera translate destination is the one now current.
        navController(activity).navigate(R.id.cameraFragment)
        settle()
        assertEquals(R.id.id_camera_translate, navController(activity).currentDestination!!.id)
    }

    /** Gallery button, the picture picked, and the crop handed back; ends on the image screen. */
    private fun pickAndCrop(vararg lines: String) {
        // The switch icon on the camera screen opens the gallery, which the next lines check as
        // ACTION_GET_CONTENT for any image type.
        activity.findViewById<View>(R.id.switchIcon).performClick()
        settle()
        // Pops the last request recorded by the shadow. receiveResult then delivers RESULT_OK with
        // the picture's Uri to the activity, as a picker would.
        val pickRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pickRequest.intent.action)
        assertEquals("image/*", pickRequest.intent.type)
        val uri = picture(*lines)
        shadowOf(activity).receiveResult(pickRequest.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()

        // The cropper is its own screen (CropImageActivity); it needs GL and a real window, which the host
        // lacks, so its answer is given as it gives it: the crop, here the whole picture.
        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, cropRequest.intent.component!!.className)
        // Must match picture()'s size: 1200 wide and 200 + 140 per line tall, so the crop covers
        // the whole image.
        val whole = Rect(0, 0, 1200, 200 + 140 * lines.size)
        // The result names the picked file as both the source and the cropped output. It carries
        // no error and eight zero crop points, uses the whole rectangle as both the crop and the
        // full image, and gives rotation 0 and sample size 1.
        val crop = CropImage.ActivityResult(uri, uri, null, FloatArray(8), whole, 0, whole, 1)
        shadowOf(activity).receiveResult(
            cropRequest.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, crop)
        )
        // The move to the image screen is awaited with waitFor rather than checked after a single
        // settle().
        waitFor { navController(activity).currentDestination!!.id == R.id.imageToTextTranslationFragment }
        assertTrue(currentFragment() is ImageToTextTranslationFragment)
    }

    /**
     * Reads HistoryTable through the Room database's open helper; each row becomes an (input,
     * output) pair, and the cursor is closed by use. An empty table gives an empty list.
     */
    private fun history() = GlobalContext.get().get<MainDbInstance>().openHelper.readableDatabase
        .query("SELECT inputString, outputString FROM HistoryTable").use { c ->
            (0 until c.count).map { c.moveToPosition(it); c.getString(0) to c.getString(1) }
        }

    @Test
    fun galleryPictureIsCroppedReadAndTranslatedIntoHistory() {
        openCamera()
        pickAndCrop("THE HOUSE", "IS RED")
        val recognised = activity.findViewById<TextView>(R.id.imageInputText)
        val translated = activity.findViewById<TextView>(R.id.imageOutputText)
        // The output view is empty until the translation arrives, so the comparisons wait for it
        // first.
        waitFor { translated.text.isNotEmpty() }
        // The recognised text ends every line, including the last, with a newline. The translation
        // is compared trimmed, and both comparisons are case-sensitive.
        assertEquals("THE HOUSE\nIS RED\n", recognised.text.toString())
        assertEquals("La CASA\nES ROJA", translated.text.toString().trim())

        // The history row is written separately from the view update, so it gets its own wait.
        waitFor { history().isNotEmpty() }
        // Exactly one row is expected: the untrimmed recognised text as input and the output
        // view's exact text, including any whitespace the trim above dropped.
        assertEquals(listOf("THE HOUSE\nIS RED\n" to translated.text.toString()), history())
    }

    @Test
    fun recroppedPartIsReadAndTranslated() {
        openCamera()
        pickAndCrop("THE HOUSE", "IS RED")
        val translated = activity.findViewById<TextView>(R.id.imageOutputText)
        waitFor { translated.text.isNotEmpty() }
        // The crop icon on the image screen shows a CropImageView over the current picture.
        activity.findViewById<View>(R.id.imageCrop).performClick()
        val cropView = activity.findViewById<CropImageView>(R.id.cropView)
        // wholeImageRect is null until the view has loaded its bitmap; setting the crop rectangle
        // earlier would have nothing to apply to.
        waitFor { cropView.wholeImageRect != null }
        // The new crop keeps the first line only.
        cropView.cropRect = Rect(0, 0, 1200, 240)
        // The new rectangle ends at y 240, which takes the first line (baseline 180) and stops
        // above the second (baseline 320). The fourth button confirms that crop.
        activity.findViewById<View>(R.id.fourthButton).performClick()
        // The output already holds the two-line translation, so the wait is on the exact new text,
        // not on the text being non-empty.
        waitFor { translated.text.toString().trim() == "La CASA" }
        assertEquals("THE HOUSE\n", activity.findViewById<TextView>(R.id.imageInputText).text.toString())
        assertEquals("La CASA", translated.text.toString().trim())
    }

    @Test
    fun pictureWithoutTextIsRefusedOnTheImageScreen() {
        openCamera()
        // With no lines the picture is a blank 1200 by 200 white image, so nothing is recognised.
        pickAndCrop()
        assertEquals(activity.getString(R.string.enter_text_to_translate), ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.findViewById<TextView>(R.id.imageOutputText).text.toString())
        // The copy button stays hidden when there is no output, and no history row is written for
        // the refused picture.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonCopy).visibility)
        assertEquals(emptyList<Pair<String, String>>(), history())
    }

    @Test
    fun flashButtonTurnsTheFlashOnAndOff() {
        openCamera()
        val camera = activity.findViewById<CameraView>(R.id.cameraView)
        // The first click switches the camera view's flash from off to on and the second back to
        // off; the value is read back from the CameraView itself.
        activity.findViewById<View>(R.id.flashIcon).performClick()
        assertEquals(Flash.ON, camera.flash)
        activity.findViewById<View>(R.id.flashIcon).performClick()
        assertEquals(Flash.OFF, camera.flash)
    }

    @Test
    fun deniedCameraAsksAgainWithItsMessageThenSendsToSettings() {
        // Marks the language screen as already shown so the start lands on home; no CAMERA grant
        // is made, so the permission is missing.
        TinyDB(ApplicationProvider.getApplicationContext()).putBoolean2("isLanguageScreenShown", true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertEquals(R.id.homeFragment, navController(activity).currentDestination!!.id)
        val message = activity.getString(R.string.camera_permission_message)
        // Takes the latest dialog Robolectric recorded and asserts it is on screen; the !! throws
        // if no dialog was ever shown.
        fun prompt() = ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }
        // Taps the prompt's primary button and expects a request for CAMERA alone. It then answers
        // that request as denied by calling onRequestPermissionsResult directly with the request's
        // own code.
        fun denyFromPrompt() {
            prompt().findViewById<View>(R.id.actionPrimaryButton).performClick()
            settle()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            settle()
        }

        // The home button with this id is the camera entry; without the permission it shows the
        // app's prompt with the camera message.
        activity.findViewById<View>(R.id.btnShare).performClick() // home's camera button
        settle()
        assertEquals(message, prompt().findViewById<TextView>(R.id.actionSubtitleText).text.toString())

        // Denied once: the system may still ask, so the app's prompt comes back with its message.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // With the rationale flag true, a denial brings the same prompt back and home stays the
        // destination.
        denyFromPrompt()
        assertEquals(message, prompt().findViewById<TextView>(R.id.actionSubtitleText).text.toString())
        assertEquals(R.id.homeFragment, navController(activity).currentDestination!!.id)

        // Denied for good: the app's settings page is opened instead.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        // With the rationale flag false, a denial opens the system's details page for this package
        // instead of prompting again.
        denyFromPrompt()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data URI must be "package:" followed by this app's package name, which is what
        // points the details page at this app.
        assertEquals("package:" + activity.packageName, settings.dataString)
        assertEquals(R.id.homeFragment, navController(activity).currentDestination!!.id)
    }
}
