package com.example.inovativetranslator

import aistub.ChatServer
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.TinyDB
import com.example.inovativetranslator.database.mainDb.MainDbInstance
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.entities.AiConversationModel
import com.example.inovativetranslator.ui.fragments.NewTranslationFragment
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech

/** The chat-completions stand-in, one per test process: AiDialogs builds its client once, from translator.ai.url. */
object AiHost {
    /**
     * Starts once, on the first read of this object, so every test in the process shares one
     * server and one URL.
     */
    val server: ChatServer = ChatServer().start().also {
        // The properties are set before anything reads them, because the client is built only once
        // from this URL.
        System.setProperty("translator.ai.url", it.url())
        System.setProperty("translator.ai.key", "test-key")
    }
}

/** AI chat and AI translation with coins, against the chat-completions stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiChatTest {
    @Before
    fun setUp() {
        // Reading the property forces AiHost to initialize before the activity or any AI call is
        // created.
        AiHost.server
        goOnline()
    }

    @After
    fun tearDown() {
        resetApp()
    }

    /**
     * The TinyDB is fetched from the current Koin context, not cached, because each test gets a
     * new Application and Koin.
     */
    private fun tinyDB() = GlobalContext.get().get<TinyDB>()

    /** Starts the app and opens the AI chat as home's AI button does, with [coins] and the [stored] chat. */
    private fun openChat(coins: Int, vararg stored: Pair<String, Boolean>): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Coins are written after setup, so they replace whatever balance the app stored at start.
        tinyDB().putInt2("PREF_COUNT_AMOUNT", coins)
        val dao = GlobalContext.get().get<MainDbInstance>().aiConversationDao()
        // Each pair is (message, isMe); the rows go in before navigation, so the chat screen finds
        // them when it first loads.
        runBlocking { stored.forEach { dao.insertAiConversation(AiConversationModel(0, it.first, it.second)) } }
        navController(activity).navigate(R.id.aiChatFragment)
        settle()
        return activity
    }

    /** Runs the main looper (and its clock) until [done] holds, while requests run on other threads. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun chatRows(activity: MainActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.contentItemList)
        // Empty texts are dropped, so only message texts remain, in view-tree order: the user's
        // message first, then the reply.
        return texts(list).filter { it.isNotEmpty() }
    }

    private fun send(activity: MainActivity, message: String) {
        activity.findViewById<EditText>(R.id.contentInputText).setText(message)
        // Tapping the corner image sends what is in the input field.
        activity.findViewById<View>(R.id.contentCornerImage).performClick()
    }

    /** Taps the button or row of the open dialog that reads [label]. */
    private fun tapDialogButton(label: String) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == label -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Takes the first TextView whose text equals the label, searching depth first.
        var target = find(root)!!
        // It climbs to the first clickable ancestor, because a dialog row may take clicks while
        // its label does not.
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        settle()
    }

    @Test
    fun messageIsAnsweredStoredAndShownAfterReopening() {
        val activity = openChat(coins = 2)
        send(activity, "hello assistant")
        val reply = "You said: \"hello assistant\" (2 words)."
        waitFor { chatRows(activity).contains(reply) }

        assertEquals(listOf("hello assistant", reply), chatRows(activity))
        // One message spends one coin: 2 becomes 1.
        assertEquals(1, tinyDB().getInt("PREF_COUNT_AMOUNT", 0))
        GlobalContext.get().get<MainDbInstance>().openHelper.readableDatabase
            .query("SELECT message, isMe FROM AiConversation ORDER BY id").use { c ->
                val rows = generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toList()
                // isMe is stored as 1 for the user's message and 0 for the reply, in insertion
                // order.
                assertEquals(listOf("hello assistant" to 1, reply to 0), rows)
            }

        // A second activity over the same database shows the saved conversation, so both rows load
        // from storage, not memory.
        val reopened = openChat(coins = 1)
        waitFor { chatRows(reopened).size == 2 }
        assertEquals(listOf("hello assistant", reply), chatRows(reopened))
    }

    @Test
    fun spokenMessageIsSentAndACancelledOneLeavesTheMicUsable() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With audio permission granted and a service answering
        // RecognitionService.SERVICE_INTERFACE, the app sees speech recognition as available and
        // the mic starts a recognizer intent.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognizer = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val activity = openChat(coins = 2)

        activity.findViewById<View>(R.id.contentBadgeImage).performClick()
        val cancelled = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result with no data must leave the mic button enabled for another try.
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertTrue(activity.findViewById<View>(R.id.contentBadgeImage).isEnabled)

        activity.findViewById<View>(R.id.contentBadgeImage).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // The request asks for English, the language the chat uses here.
        assertEquals("en", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("hello assistant")))
        waitFor { chatRows(activity).size == 2 }

        assertEquals(listOf("hello assistant", "You said: \"hello assistant\" (2 words)."), chatRows(activity))
    }

    @Test
    fun replyIsSpokenAndCopied() {
        // The stored pair gives two rows, so adapter position 1 is the reply "Hola".
        val activity = openChat(2, "hello" to true, "Hola" to false)
        waitFor { chatRows(activity).size == 2 }
        val reply = activity.findViewById<RecyclerView>(R.id.contentItemList).findViewHolderForAdapterPosition(1)!!.itemView

        reply.findViewById<View>(R.id.speakerIv).performClick()
        settle()
        // The speaker icon hands the reply text to TextToSpeech, and the copy icon puts that text
        // on the clipboard.
        assertEquals("Hola", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        reply.findViewById<View>(R.id.copyIv).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Hola", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun clearChatEmptiesListAndStore() {
        val activity = openChat(2, "hello" to true, "Hola" to false)
        waitFor { chatRows(activity).size == 2 }

        activity.findViewById<View>(R.id.contentFooterButton).performClick()
        settle()
        // The clear button only opens a confirmation; the chat is deleted after its confirm button
        // is tapped.
        tapDialogButton(activity.getString(R.string.delete_chat_confirm))
        waitFor { activity.findViewById<View>(R.id.contentMessageText).isShown }

        // After clearing, the list is hidden and the empty-chat message shows, and the table holds
        // no rows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contentItemList).visibility)
        GlobalContext.get().get<MainDbInstance>().openHelper.readableDatabase
            .query("SELECT count(*) FROM AiConversation").use { c -> c.moveToFirst(); assertEquals(0, c.getInt(0)) }
    }

    /** Opens the text translation editor as home's editor button does, English -> Spanish, [coins] stored. */
    private fun openEditor(coins: Int, model: Int): NewTranslationFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The source and target languages are stored objects that the editor reads on opening:
        // English (en) to Spanish (es).
        tinyDB().putObject("FromTranslate", CountryNamesModel(1, "English (En)", "en", 0, false))
        tinyDB().putObject("ToTranslate", CountryNamesModel(89, "Spanish (Español)", "es", 0, false))
        // Model index 1 is the one in use here; pickedModelIsStoredAndShown expects the row
        // "gpt-4o-mini" to store index 2.
        tinyDB().putInt2("PREF_AI_MODEL_SELECTED_INDEX", model)
        tinyDB().putInt2("PREF_COUNT_AMOUNT", coins)
        // The "text" and "extractedText" keys match NewTranslationFragmentArgs: EDITOR mode with
        // home_screen as payload.
        navController(activity).navigate(R.id.newTranslationFragment, bundleOf("text" to "EDITOR", "extractedText" to "home_screen"))
        settle()
        // The primary navigation fragment hosts the screens, so the editor is the single
        // NewTranslationFragment among its children.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NewTranslationFragment>().single()
    }

    @Test
    fun aiTranslationSpendsOneCoinAndShowsTheResult() {
        val screen = openEditor(coins = 2, model = 1)
        screen.binding.translatorInputView.setText("good morning")
        screen.binding.translationButtonMain.performClick()
        waitFor { screen.binding.translationOutputTV.text.isNotEmpty() }

        assertEquals("buenos días", screen.binding.translationOutputTV.text.toString())
        assertEquals(1, tinyDB().getInt("PREF_COUNT_AMOUNT", 0))
    }

    @Test
    fun pickedModelIsStoredAndShown() {
        val screen = openEditor(coins = 2, model = 1)
        screen.binding.aiExpertButton2Translation.performClick()
        settle()
        tapDialogButton("gpt-4o-mini")

        // Choosing a model both saves its index and writes its name on the button.
        assertEquals(2, tinyDB().getInt("PREF_AI_MODEL_SELECTED_INDEX", 0))
        assertEquals("gpt-4o-mini", screen.binding.aiExpertButton2Translation.text.toString())
    }

    @Test
    fun withNoCoinsWatchingTheRewardedAdRefillsCoins() {
        val activity = openChat(coins = 0)
        send(activity, "hello")
        // With 0 coins, sending opens the coin dialog instead, and its first button plays the
        // rewarded ad.
        tapDialogButton(activity.getString(R.string.coinDialogFirstButton))
        waitFor { tinyDB().getInt("PREF_COUNT_AMOUNT", 0) > 0 }

        // The ad stand-in grants one unit, which becomes the balance (within default_coins).
        assertEquals(1, tinyDB().getInt("PREF_COUNT_AMOUNT", 0))
        // The balance is shown on the action button, and no message was sent, so the chat stays
        // empty.
        assertEquals("1", activity.findViewById<TextView>(R.id.contentActionButton).text.toString())
        assertTrue(chatRows(activity).isEmpty())
    }

    @Test
    fun withNoCoinsBuyingOpensPremium() {
        val activity = openChat(coins = 0)
        send(activity, "hello")
        tapDialogButton(activity.getString(R.string.zeroCoinDialogSecondButton))

        assertEquals(R.id.PremiumMainFragment2, navController(activity).currentDestination!!.id)
        // The premium screen gets "COIN" as sourceType, and buying is only opened here, so the
        // balance stays 0.
        assertEquals("COIN", navController(activity).currentBackStackEntry!!.arguments!!.getString("sourceType"))
        assertTrue(tinyDB().getInt("PREF_COUNT_AMOUNT", 0) == 0)
    }
}
