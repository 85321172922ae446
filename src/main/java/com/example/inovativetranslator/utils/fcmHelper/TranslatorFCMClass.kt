package com.example.inovativetranslator.utils.fcmHelper

import android.content.Context
import android.util.Log
import app.core.TinyDB
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.java.KoinJavaComponent
import java.util.concurrent.atomic.AtomicInteger

/**
 * Receives the app's data messages: a message with icon, title and short_desc becomes a
 * notification; a message with app_url asks for an app update, which the next start shows.
 */
class TranslatorFCMClass : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        Log.d(TAG, "onMessageReceived: $data")
        if (data.containsKey("app_url")) {
            FcmNotificationHelper.saveUpdateInfo(KoinJavaComponent.get(TinyDB::class.java), data)
        } else {
            FcmNotificationHelper.handlePushNotification(applicationContext, data)
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken: $token")
    }

    companion object {
        private const val TAG = "TranslatorFCM"
        private val notificationCounter = AtomicInteger()

        fun nextNotificationId(): Int = notificationCounter.incrementAndGet()

        /**
         * Shows the update dialog that a forced-update message saved (app_url, update_msg,
         * is_cancelable); Update opens the app's store page.
         */
        fun sendNotification(context: Context) {
            val tinyDB: TinyDB = KoinJavaComponent.get(TinyDB::class.java)
            val appUrl = tinyDB.getString("app_url")
            if (appUrl.isNullOrEmpty()) return
            FcmNotificationHelper.showUpdateDialog(
                context,
                FcmNotificationHelper.getAppName(context),
                tinyDB.getString("update_msg") ?: "",
                tinyDB.getBoolean("is_cancelable")
            ) { FcmNotificationHelper.openCustomTab(context, appUrl) }
        }
    }
}
