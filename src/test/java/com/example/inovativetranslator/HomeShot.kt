package com.example.inovativetranslator

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.core.TinyDB
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeShot {
    @After fun tearDown() = resetApp()
    private fun shot(v: View, name: String) {
        val b = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b)); File("target/$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test fun shots() {
        goOnline()
        val app = ApplicationProvider.getApplicationContext<Application>()
        TinyDB(app).putBoolean2("isLanguageScreenShown", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        println("DEST " + currentDestination(activity))
        val d = ShadowDialog.getLatestDialog()
        println("DIALOG " + d + " showing=" + d?.isShowing)
        d?.window?.decorView?.let { shot(it, "home-prompt") }
        // "Not now": the rating decision runs (navigation count 0 -> no rating)
        d?.window?.decorView?.findViewById<View>(R.id.secondaryButton)?.performClick(); settle()
        println("AFTER NOT NOW latest=" + ShadowDialog.getLatestDialog()?.isShowing)
        shot(activity.window.decorView, "home")
        activity.findViewById<View>(R.id.textView56).performClick(); settle()
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { shot(it, "home-explore") }
        ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.sixthRow)?.performClick(); settle()
        println("AFTER WORDS " + currentDestination(activity))
    }
}
