/*
 * Hands data messages straight to the app's messaging service and checks what follows. A message
 * with a title becomes one posted notification built from a custom remote view, and one without a
 * title posts nothing. An update message leaves behind a non-cancelable dialog that the next
 * MainActivity start shows. receive() builds each message, creates the service through Robolectric
 * and runs the main looper so posted work finishes; tearDown resets process-wide state after every
 * test.
 */
package com.example.inovativetranslator

import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.example.inovativetranslator.ui.activities.MainActivity
import com.example.inovativetranslator.utils.fcmHelper.TranslatorFCMClass
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * A getter, so each use asks for the current test's Application instead of keeping one from an
     * earlier test.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Android starts the providers of the merged manifest (Picasso's among them); Robolectric does not. */
    @Before
    fun startPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = resetApp()

    private fun receive(vararg data: Pair<String, String>) {
        // The builder needs a destination string; the tests read only the data pairs.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()
        // setupService creates the service and runs its onCreate first, so the handler runs as it
        // would in a live service.
        Robolectric.setupService(TranslatorFCMClass::class.java).onMessageReceived(message)
        settle()
    }

    @Test
    fun dataMessageIsPostedAsNotificationWithItsTitle() {
        // The icon address is local; only the two text fields are checked.
        receive("icon" to "http://127.0.0.1:9/icon.png", "title" to "Word of the day", "short_desc" to "Serendipity")
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // contentView is a RemoteViews, and applying it inflates real views into a throwaway
        // parent so the texts can be read.
        val view = posted[0].contentView.apply(context, FrameLayout(context))
        assertEquals("Word of the day", view.findViewById<TextView>(R.id.notificationTitle).text.toString())
        assertEquals("Serendipity", view.findViewById<TextView>(R.id.notificationMessage).text.toString())
    }

    @Test
    fun dataMessageWithoutTitleIsNotPosted() {
        receive("icon" to "http://127.0.0.1:9/icon.png", "short_desc" to "Serendipity")
        // No notification at all: without a title, the message is dropped.
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun forcedUpdateMessageShowsUpdateDialogAtNextStart() {
        val storePage = "https://play.google.com/store/apps/details?id=com.example.inovativetranslator"
        // Every data value arrives as a string, so cancelability is sent as "false".
        receive("app_url" to storePage, "update_msg" to "Please update to go on", "is_cancelable" to "false")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // single() picks the one shown dialog that has the message view, ignoring any other dialog
        // the start shows, and fails on none or more than one.
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<TextView>(R.id.dialogMessage) != null }
        assertEquals("Please update to go on", dialog.findViewById<TextView>(R.id.dialogMessage).text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<android.view.View>(R.id.updateButton).performClick()
        // The update button must open the app_url the message carried.
        assertEquals(storePage, shadowOf(activity).nextStartedActivity.dataString)
    }
}
