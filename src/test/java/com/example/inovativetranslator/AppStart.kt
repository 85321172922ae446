package com.example.inovativetranslator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import dictionarystub.DictionaryServer
import translatestub.TranslateServer
import java.io.File

/**
 * The README's start command: the Application from the manifest, MainActivity launched, the start
 * screen routed; prints the screen reached with its visible texts and saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /** The translate host's stand-in (apertium), where the app's Translator is pointed. */
    private val translateServer = TranslateServer().start()

    /** The dictionary host's stand-in (WordNet). */
    private val dictionaryServer = DictionaryServer().start()

    init {
        System.setProperty("translator.translate.url", translateServer.url())
        System.setProperty("translator.dictionary.url", dictionaryServer.url())
    }

    @After
    fun tearDown() {
        resetApp()
        translateServer.stop()
        dictionaryServer.stop()
    }

    @Test
    fun start() {
        goOnline()
        AiHost.server // the chat-completions stand-in (AiChatTest.kt), where the AI chat and AI translation go
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val screen = currentDestination(activity)
        val root = activity.window.decorView
        println("Screen: $screen")
        println("Visible texts:")
        visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/app-start.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${out.absolutePath}")
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
