/*
 * Exercises Settings and the history and favourites screens reached from it, under Robolectric,
 * with rows saved through the HistoryRepository that Koin holds. setUp marks the language screen
 * as done before the activity is built, so each test starts on home. Room delivers query results
 * on its own threads, so list checks go through waitFor, which settles and sleeps briefly until a
 * RecyclerView reaches the expected child count. rows() then reads each visible row's input text,
 * and texts() collects every EditText's text under a view.
 */
package com.example.inovativetranslator

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.TinyDB
import app.history.HistoryRepository
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import com.example.inovativetranslator.ui.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings, and translation history and favourites reached from settings, as a user goes from home. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * Built afresh in setUp for each test; tearDown calls resetApp() after it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        goOnline()
        // A later start: the first run has already chosen the app language, so the app opens on home.
        TinyDB(ApplicationProvider.getApplicationContext<Application>()).putBoolean2("isLanguageScreenShown", true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() = resetApp()

    /** Saves a translation the way the translator does (HistoryRepository.saveHistory). */
    private fun translated(input: String, output: String) = runBlocking {
        // Every saved row goes from "en" to "fr" and starts as not favourite. runBlocking returns
        // whatever saveHistory returns; unfavouritingEmptiesFavourites copies that value with
        // isFav = true and passes it to updateHistory.
        GlobalContext.get().get<HistoryRepository>().saveHistory(TranslatorHistoryModel(0, input, output, "en", "fr", false))
    }

    /** Room answers on its own threads: runs the main looper until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds with 20 ms sleeps, so roughly four seconds plus settle time before
        // failing with the current destination in the message.
        repeat(200) {
            settle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out on " + currentDestination(activity))
    }

    /**
     * ?.id gives null instead of throwing when there is no current destination.
     */
    private fun destination() = navController(activity).currentDestination?.id

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /** Home's settings button. */
    private fun openSettings() {
        tap(R.id.imageView2)
        assertEquals(R.id.settingFragment, destination())
    }

    private fun list(id: Int) = activity.findViewById<RecyclerView>(id)

    /**
     * Depth-first walk: an EditText adds its own text, a ViewGroup adds its children's texts in
     * order, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is EditText -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The input texts of the rows shown, top to bottom. */
    private fun rows(id: Int): List<String> = list(id).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.imageText1).text.toString() }
    }

    @Test
    fun historyListsSavedTranslationsNewestFirstDeletesOneAndDeleteAllEmptiesIt() {
        // "thank you" is saved second, and the list shows it first because the history is newest
        // first.
        translated("good morning", "bonjour")
        translated("thank you", "merci")
        openSettings()
        // seventhLayout is the settings row that opens history.
        tap(R.id.seventhLayout)
        assertEquals(R.id.historyFragment, destination())
        waitFor { list(R.id.banner).childCount == 2 }
        assertEquals(listOf("thank you", "good morning"), rows(R.id.banner))
        // text3 shows the language pair as the two codes joined by " - ".
        assertEquals("en - fr", list(R.id.banner).getChildAt(0).findViewById<TextView>(R.id.text3).text.toString())

        // icon2 on a row deletes that row.
        list(R.id.banner).getChildAt(0).findViewById<View>(R.id.icon2).performClick()
        waitFor { list(R.id.banner).childCount == 1 }
        assertEquals(listOf("good morning"), rows(R.id.banner))

        // icFire opens a confirm dialog whose secondaryButton deletes all rows; once the list is
        // empty, ivLogout shows and icFire hides.
        tap(R.id.icFire)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondaryButton).performClick()
        waitFor { list(R.id.banner).childCount == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivLogout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.icFire).visibility)
    }

    @Test
    fun favouriteFromHistoryShowsInFavouritesAndReopensInTheTranslator() {
        translated("see you soon", "à bientôt")
        openSettings()
        tap(R.id.seventhLayout)
        waitFor { list(R.id.banner).childCount == 1 }
        // icon1 marks the row as favourite; popping the back stack returns to settings, where
        // sixthLayout opens favourites.
        list(R.id.banner).getChildAt(0).findViewById<View>(R.id.icon1).performClick()
        navController(activity).popBackStack()
        settle()

        tap(R.id.sixthLayout)
        assertEquals(R.id.favoritesFragment, destination())
        waitFor { list(R.id.listView).childCount == 1 }
        assertEquals(listOf("see you soon"), rows(R.id.listView))

        // Tapping a favourite row opens the translator with "FAVORITE" as its text argument and
        // the saved input as extractedText.
        list(R.id.listView).getChildAt(0).performClick()
        settle()
        assertEquals(R.id.newTranslationFragment, destination())
        val args = navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals("FAVORITE", args.getString("text"))
        assertEquals("see you soon", args.getString("extractedText"))
        // Once the translator screen is in the build, its input holds the favourite's text.
        val translator = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
            .childFragmentManager.primaryNavigationFragment!!.view
        if (translator != null) assertTrue(texts(translator).contains("see you soon"))
    }

    @Test
    fun unfavouritingEmptiesFavourites() {
        val saved = translated("see you soon", "à bientôt")
        // The favourite is set straight through the repository, with no tap on the history screen.
        runBlocking { GlobalContext.get().get<HistoryRepository>().updateHistory(saved.copy(isFav = true)) }
        openSettings()
        tap(R.id.sixthLayout)
        waitFor { list(R.id.listView).childCount == 1 }
        // In favourites, icon1 removes the favourite; with none left, the editUsername view is
        // shown.
        list(R.id.listView).getChildAt(0).findViewById<View>(R.id.icon1).performClick()
        waitFor { list(R.id.listView).childCount == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.editUsername).visibility)
    }

    @Test
    fun settingsRowsOpenAppLanguageSharingAndThePolicyPages() {
        openSettings()
        // contentLayout opens the app-language screen.
        tap(R.id.contentLayout)
        assertEquals(R.id.onboardingOnCreateFragment, destination())
        // A default of true makes the check fail if the isSplash argument is missing, not only if
        // it is true.
        assertEquals(false, navController(activity).currentBackStackEntry!!.arguments!!.getBoolean("isSplash", true))
        navController(activity).popBackStack()
        settle()

        // The shadow records every activity started; nextStartedActivity removes and returns the
        // next one, so each check reads the intent from the tap just before it.
        val started = shadowOf(activity)
        tap(R.id.fifthLayout)
        assertEquals("https://app-pages.example/usage-policy", started.nextStartedActivity.dataString)
        tap(R.id.headerLayout)
        assertEquals("https://app-pages.example/privacy-policy", started.nextStartedActivity.dataString)
        tap(R.id.fourthLayout)
        // fourthLayout shares through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, started.nextStartedActivity.action)
    }

    @Test
    fun rateWithZeroStarsShowsTheMessageAndKeepsTheDialog() {
        openSettings()
        tap(R.id.thirdLayout)
        val dialog = ShadowDialog.getLatestDialog()
        // feedbackButton in the rate dialog opens the star rating.
        dialog.findViewById<View>(R.id.feedbackButton).performClick()
        // The first star tapped twice: one star, then none.
        val star = dialog.findViewById<ViewGroup>(R.id.myRatingView).getChildAt(0)
        star.performClick()
        star.performClick()
        // With no stars, confirm only shows the selectRatingMessage toast and leaves the dialog
        // open.
        dialog.findViewById<View>(R.id.confirmButton).performClick()
        settle()
        assertEquals(activity.getString(R.string.selectRatingMessage), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }
}
