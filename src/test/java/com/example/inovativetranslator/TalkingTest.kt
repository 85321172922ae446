/*
 * Exercises the talking translator and the conversation log through MainActivity under
 * Robolectric, with translations served by the local translate host the rule starts for each test.
 * open() launches the app, saves an English to Spanish pair in TinyDB and navigates to a screen.
 * talkingChild() digs the current talking view out of two nested child fragment managers, and
 * engine() reads that view's own TextToSpeech by reflection so its spoken text and language can be
 * checked. Speech input comes through Robolectric's speech recognizer shadow. Results are checked
 * on screen, on the engine and in the Room table Conversation.
 */
package com.example.inovativetranslator

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.provider.Settings
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.TinyDB
import app.translation.viewmodel.TranslationViewModel2
import com.example.inovativetranslator.database.mainDb.MainDbInstance
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.entities.ConversationModel
import com.example.inovativetranslator.ui.activities.MainActivity
import com.example.inovativetranslator.ui.fragments.talkingTranslator.TalkingView1Fragment
import com.example.inovativetranslator.ui.fragments.talkingTranslator.TalkingView2Fragment
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer

/** Talking translator and conversation log, against the apertium stand-in of the translate host. */
@RunWith(RobolectricTestRunner::class)
class TalkingTest {
    /**
     * A JUnit rule: before each test it starts the server and points the translator at it, and
     * after it stops the server and clears the property.
     */
    @get:Rule
    val translateHost = TranslateHost()

    @Before
    fun setUp() {
        // Online before any activity exists, so network checks pass from the first screen.
        goOnline()
    }

    @After
    fun tearDown() = resetApp()

    /**
     * Both are looked up on every call, since resetApp stops Koin and each test has a new graph.
     */
    private fun tinyDB() = GlobalContext.get().get<TinyDB>()
    private fun db() = GlobalContext.get().get<MainDbInstance>()

    /** Starts the app with English -> Spanish saved, then opens [destination] as home does. */
    private fun open(destination: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Saved after launch but before navigating, so the talking screen reads this pair when it
        // opens.
        tinyDB().putObject("FromTranslate", CountryNamesModel(1, "English (En)", "en", 0, false))
        tinyDB().putObject("ToTranslate", CountryNamesModel(89, "Spanish (Español)", "es", 0, false))
        // The shared view model's own engine first, so the screen's engine is the latest one.
        GlobalContext.get().get<TranslationViewModel2>()
        navController(activity).navigate(destination)
        settle()
        return activity
    }

    private fun allowMicrophone() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permission alone is not enough; the recognizer also has to find a recognition
        // service.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A component registered with the RecognitionService intent filter, so SpeechRecognizer
        // finds a recognizer installed.
        val recognizer = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    /**
     * The nav host's current fragment holds one child, the talking screen, which holds one child,
     * the chosen view; single() fails if either holds none or more.
     */
    private fun talkingChild(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()

    /** The screen's own speech engine (other parts of the app make engines of their own). */
    private fun engine(screen: Fragment) =
        screen.javaClass.getDeclaredField("textToSpeech").apply { isAccessible = true }.get(screen) as TextToSpeech

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun spokenEnglishIsTranslatedSpokenAndStored() {
        allowMicrophone()
        val activity = open(R.id.commonTranslatorFragment)
        // With no saved view type, the first view is the one shown.
        assertTrue(talkingChild(activity) is TalkingView1Fragment)

        // The far side's mic: English, in the dialog turned round for the person opposite
        activity.findViewById<View>(R.id.iconOne).performClick()
        settle()
        // The listening dialog must be up before results are fed in.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Feeds one recognised phrase as if spoken into the latest recognizer, the one the dialog
        // started.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(bundleOf(SpeechRecognizer.RESULTS_RECOGNITION to arrayListOf("good morning")))
        // The translation comes back on another thread, so the looper runs until the result view
        // fills.
        waitFor { text(activity, R.id.fourthText).isNotEmpty() }

        assertEquals("good morning", text(activity, R.id.firstText))
        assertEquals("buenos días", text(activity, R.id.fourthText))
        // The screen's own engine must speak the translation, and in the target language.
        assertEquals("buenos días", shadowOf(engine(talkingChild(activity))).lastSpokenText)
        assertEquals("es", shadowOf(engine(talkingChild(activity))).currentLanguage.language)
        // Read with raw SQL; the boolean isMe is stored as an integer and read back as a string,
        // so "1" means true.
        db().openHelper.readableDatabase
            .query("SELECT inputString, outputString, inputCode, outputCode, isMe FROM Conversation").use { c ->
                assertEquals(1, c.count)
                c.moveToFirst()
                assertEquals(listOf("good morning", "buenos días", "en", "es", "1"), (0..4).map { c.getString(it) })
            }
    }

    @Test
    fun deniedMicrophoneForGoodLeadsToAppSettings() {
        val activity = open(R.id.commonTranslatorFragment)

        // The second mic, tapped with no permission granted.
        activity.findViewById<View>(R.id.iconTwo).performClick()
        settle()
        // Confirming the explanation dialog is what sends the permission request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionPrimaryButton).performClick()
        settle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Denied with no rationale to show: the system will not ask again
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()

        // After a final denial, the app opens its own page in the system settings so the user can
        // grant the permission there.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun chosenViewIsRemembered() {
        val activity = open(R.id.commonTranslatorFragment)
        // The toolbar image opens a popup of views, which is reached through the Application's
        // shadow.
        activity.findViewById<View>(R.id.toolbarImage).performClick()
        settle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.talkMenuSecondImage).performClick()
        settle()
        assertTrue(talkingChild(activity) is TalkingView2Fragment)
        // Choosing the second view saves 1 under this key; 0 is read back if nothing was saved.
        assertEquals(1, tinyDB().getInt("PREF_VIEW_TYPE_TALKING_TRANSLATOR", 0))

        // Leaving and reopening builds a new screen, which must restore the second view from the
        // saved value.
        navController(activity).popBackStack()
        navController(activity).navigate(R.id.commonTranslatorFragment)
        settle()
        assertTrue(talkingChild(activity) is TalkingView2Fragment)
    }

    @Test
    fun conversationLogListsSpeaksAndDeletesTurns() {
        // Launched without open(): no pair is saved and no server is needed, since the turn is
        // inserted directly.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // runBlocking waits for the suspend insert, so the row exists before the screen opens.
        runBlocking { db().conversationDao().insertConversation(ConversationModel(0, "good morning", "buenos días", "en", "es", true)) }
        navController(activity).navigate(R.id.myConversationFragment)
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.conversationList)
        // The list loads from Room off the main thread, so the test waits for the one row.
        waitFor { list.adapter?.itemCount == 1 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("good morning", row.findViewById<TextView>(R.id.spckToLan1).text.toString())
        assertEquals("buenos días", row.findViewById<TextView>(R.id.forteruTVItem).text.toString())

        // The row's speak button speaks the translated side; this screen sits one fragment level
        // down, not two as the talking views do.
        row.findViewById<View>(R.id.clearIv).performClick()
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        assertEquals("buenos días", shadowOf(engine(screen)).lastSpokenText)

        // A long press starts selection, which makes the delete action available.
        row.performLongClick()
        settle()
        activity.findViewById<View>(R.id.conversationDelete).performClick()
        waitFor { list.adapter?.itemCount == 0 }
        // With the last turn gone, the empty title shows and the table is empty too.
        assertTrue(activity.findViewById<View>(R.id.conversationEmptyTitle).isShown)
        db().openHelper.readableDatabase.query("SELECT count(*) FROM Conversation")
            .use { c -> c.moveToFirst(); assertEquals(0, c.getInt(0)) }
    }
}
