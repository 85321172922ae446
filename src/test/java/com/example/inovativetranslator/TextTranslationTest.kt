/*
 * Checks the text translation editor end to end under Robolectric, against the local translate
 * host the rule starts for each test. openEditor() saves English and a target language in TinyDB
 * and launches MainActivity. It then reaches NewTranslationFragment through home's editor button
 * or by navigating with the same arguments, and returns the fragment so tests can drive its
 * binding directly. Tests type into the input, press translate, and check the output view, the
 * latest toast and HistoryTable rows. The last two tests call Translator.translate directly, with
 * no screen involved.
 */
package com.example.inovativetranslator

import android.net.ConnectivityManager
import android.view.View
import androidx.core.os.bundleOf
import app.core.TinyDB
import app.translate.Translator
import com.example.inovativetranslator.database.mainDb.MainDbInstance
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.ui.activities.MainActivity
import com.example.inovativetranslator.ui.fragments.NewTranslationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Text translation: the editor screen against the apertium stand-in of the translate host. */
@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {
    @get:Rule
    val translateHost = TranslateHost()

    @Before
    fun setUp() {
        goOnline()
    }

    @After
    fun tearDown() = resetApp()

    /**
     * Opens the editor with English -> [target] saved: through home's editor button when [viaHome]
     * (a later start lands on home), else with the arguments that button passes.
     */
    private fun openEditor(
        target: CountryNamesModel = CountryNamesModel(89, "Spanish (Español)", "es", 0, false),
        viaHome: Boolean = false
    ): NewTranslationFragment {
        // Koin is read before any activity is built, so this uses the graph started with the
        // test's Application.
        val tinyDB = GlobalContext.get().get<TinyDB>()
        tinyDB.putObject("FromTranslate", CountryNamesModel(1, "English (En)", "en", 0, false))
        tinyDB.putObject("ToTranslate", target)
        // Marks the language screen as shown, so the launch lands on home.
        tinyDB.putBoolean2("isLanguageScreenShown", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        if (viaHome) {
            // Fails early if the launch did not land on home, where the editor button is.
            assertEquals(R.id.homeFragment, navController(activity).currentDestination!!.id)
            activity.findViewById<View>(R.id.textView17).performClick()
        } else {
            navController(activity).navigate(R.id.newTranslationFragment, bundleOf("text" to "EDITOR", "extractedText" to "home_screen"))
        }
        settle()
        // The editor is found among the nav host's children; single() fails if navigation did not
        // reach it.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NewTranslationFragment>().single()
    }

    /** Runs the main looper until [done] holds, while the translation runs on background threads. */
    @Test
    fun goodMorningComesBackInSpanishAndStandsInHistory() {
        val screen = openEditor(viaHome = true)
        // Typing through the binding skips the keyboard; the button reads the input when it is
        // clicked.
        screen.binding.translatorInputView.setText("good morning")
        screen.binding.translationButtonMain.performClick()
        // Translation runs off the main thread, so the looper runs until output appears, for up to
        // 60 s.
        waitFor { screen.binding.translationOutputTV.text.isNotEmpty() }

        assertEquals("buenos días", screen.binding.translationOutputTV.text.toString())
        val db = GlobalContext.get().get<MainDbInstance>()
        db.openHelper.readableDatabase
            .query("SELECT inputString, outputString, inputLanguageCode, outputLanguageCode FROM HistoryTable")
            .use { c ->
                assertEquals(1, c.count)
                c.moveToFirst()
                // One history row holds the input, the output and both language codes.
                assertEquals(listOf("good morning", "buenos días", "en", "es"), (0..3).map { c.getString(it) })
            }
    }

    @Test
    fun emptyTextIsRefused() {
        val screen = openEditor()
        // Nothing typed: this check answers at once, so settle() is enough.
        screen.binding.translationButtonMain.performClick()
        settle()
        assertEquals(screen.getString(R.string.enter_text_to_translate), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textOverFiveThousandCharactersIsRefused() {
        val screen = openEditor()
        // One character past five thousand.
        screen.binding.translatorInputView.setText("a".repeat(5001))
        screen.binding.translationButtonMain.performClick()
        settle()
        assertEquals(screen.getString(R.string.text_too_long), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sameLanguageOnBothSidesIsRefused() {
        // English on both sides.
        val screen = openEditor(CountryNamesModel(1, "English (En)", "en", 0, false))
        screen.binding.translatorInputView.setText("good morning")
        screen.binding.translationButtonMain.performClick()
        // waitFor is used instead of settle(), in case the check answers off the main thread.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Both languages are the same.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlineTranslationIsRefusedAndAPrefilledTextStaysReadyToTranslate() {
        val screen = openEditor()
        // The active network is cleared after opening, so the connection check fails at the tap.
        shadowOf(screen.requireContext().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        screen.binding.translatorInputView.setText("good morning")
        screen.binding.translationButtonMain.performClick()
        settle()
        assertEquals(screen.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())

        val activity = screen.requireActivity() as MainActivity
        // Reopening with text "FAVORITE" carries extractedText into the input; the screen must
        // show it with the translate button visible and the loading shimmer hidden.
        navController(activity).navigate(R.id.newTranslationFragment, bundleOf("text" to "FAVORITE", "extractedText" to "good morning"))
        settle()
        val prefilled = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NewTranslationFragment>().single()
        assertEquals("good morning", prefilled.binding.translatorInputView.text.toString())
        assertEquals(View.VISIBLE, prefilled.binding.translationButtonMain.visibility)
        assertEquals(View.GONE, prefilled.binding.loadingShimmer.root.visibility)
    }

    @Test
    fun pairTheTranslatorLacksEndsAsAnEmptyResult() {
        // apertium has no English -> French pair here: the stand-in answers with an error.
        val screen = openEditor(CountryNamesModel(30, "French (français)", "fr", 0, false))
        screen.binding.translatorInputView.setText("good morning")
        screen.binding.translationButtonMain.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The error answer surfaces as an empty-result toast, and the output stays blank.
        assertEquals("Translation result is empty.", ShadowToast.getTextOfLatestToast())
        assertEquals("", screen.binding.translationOutputTV.text.toString())
    }

    @Test
    fun multiSegmentAnswerIsJoined() {
        // The stand-in answers one segment per sentence, as the real host does.
        assertEquals("Buenos días. Gracias.", Translator.translate("Good morning. Thank you.", "en", "es"))
    }

    @Test
    fun ampersandComesBackAsAnAmpersand() {
        // The ampersand must come back as itself, not in an escaped form.
        assertEquals("buenos días & gracias", Translator.translate("good morning & thank you", "en", "es"))
    }
}
