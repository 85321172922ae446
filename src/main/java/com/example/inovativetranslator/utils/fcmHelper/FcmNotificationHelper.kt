/*
 * Turns push-message data maps into custom notifications, and also stores update-prompt data,
 * shows an update dialog and opens URLs in Custom Tabs. A payload enters through
 * handlePushNotification, which reads its fields and posts showNotification to the main thread.
 * showNotification fills one RemoteViews layout and one builder, and Picasso and
 * NotificationImageCallback then share both. Each image load rebuilds and reposts the notification
 * under the same id, so a later post replaces the earlier one.
 */
package com.example.inovativetranslator.utils.fcmHelper

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.TinyDB
import resources.ColorIds
import resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsIntent
import com.example.inovativetranslator.ui.activities.MainActivity
import com.squareup.picasso.Picasso

object FcmNotificationHelper {

    /**
     * A labelRes of 0 means the label is not a string resource, so the plain nonLocalizedLabel
     * text is used; otherwise the resource is resolved through the context.
     */
    fun getAppName(context: Context): String {
        val applicationInfo = context.applicationInfo
        // Attempt to retrieve the label from the resources
        val labelRes = applicationInfo.labelRes
        return if (labelRes == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(labelRes)
        }
    }

    /**
     * Only the night bits of uiMode are compared, so both UI_MODE_NIGHT_NO and
     * UI_MODE_NIGHT_UNDEFINED return false.
     */
    fun isDarkMode(context: Context): Boolean {
        val nightMode = context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        return nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Any exception from building or launching the tab is caught and dropped, and a null context
     * launches nothing.
     */
    fun openCustomTab(context: Context?, url: String) {
        try {
            val builder = CustomTabsIntent.Builder()
            // The hard-coded color is used only when context is null.
            val primaryColor = context?.getColor(ColorIds.customTabToolbar) ?: Color.parseColor("#006A4E")
            builder.setToolbarColor(primaryColor)
            val customTabsIntent = builder.build()
            context?.let { customTabsIntent.launchUrl(it, Uri.parse(url)) }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true once the work is queued. It returns false for a null context, a null payload,
     * or a missing icon, title or short_desc. The feature image is optional.
     */
    fun handlePushNotification(context: Context?, dataPayload: Map<String, String>?): Boolean {
        if (context == null) return false
        val iconUrl = dataPayload?.get("icon")
        val title = dataPayload?.get("title")
        val shortDesc = dataPayload?.get("short_desc")
        val longDesc = dataPayload?.get("long_desc")
        val featuredImage = dataPayload?.get("feature")
        val notificationId = TranslatorFCMClass.nextNotificationId()
        if (iconUrl != null && title != null && shortDesc != null) {
            try {
                // The work is posted to the main looper, so it runs later on the main thread
                // whatever thread calls this. The try only covers the posting.
                Handler(Looper.getMainLooper()).post {
                    showNotification(
                        context,
                        title,
                        shortDesc,
                        iconUrl,
                        notificationId,
                        featuredImage
                    )
                }
                return true
            } catch (e: Exception) {
            }
        }
        return false
    }

    /**
     * is_cancelable is stored as true only for the text "true" in any letter case, so "1" or a
     * missing key stores false. update_msg and app_url are written even when absent, as null.
     */
    fun saveUpdateInfo(innovativeTinyDB: TinyDB, dataPayload: Map<String, String>?) {
        val appUrl = dataPayload?.get("app_url")
        val updateMsg = dataPayload?.get("update_msg")
        val isCancelableStr = dataPayload?.get("is_cancelable")
        val isCancelable = isCancelableStr?.toBoolean() ?: false
        innovativeTinyDB.putBoolean2("is_cancelable", isCancelable)
        innovativeTinyDB.putString2("update_msg", updateMsg)
        innovativeTinyDB.putString2("app_url", appUrl)
    }

    /**
     * The caller's listener handles the update button, and cancelable decides whether the dialog
     * can be dismissed without it.
     */
    fun showUpdateDialog(
        ctx: Context,
        title: String,
        msg: String,
        cancelable: Boolean,
        listener: View.OnClickListener
    ) {
        val dialog = Dialog(ctx)
        val layoutInflater = LayoutInflater.from(ctx)

        val view: View = layoutInflater.inflate(LayoutIds.updateDialog, null)

        dialog.addContentView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val tvTitle = view.findViewById<TextView>(ResourceIds.dialogTitle)
        val tvMsg = view.findViewById<TextView>(ResourceIds.dialogMessage)
        val btnUpdate = view.findViewById<AppCompatButton>(ResourceIds.updateButton)

        tvTitle.text = title
        tvMsg.text = msg


        btnUpdate.setOnClickListener(listener)

        dialog.setCancelable(cancelable)

        // Copies the window's current attributes so that only width and height change. The height
        // is resized again after show.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog.window?.attributes = layoutParams

        dialog.show()

        // After show, the window is sized to wrap its content's width and to the full display
        // height.
        dialog.window?.setLayout(layoutParams.width, getScreenHeight(ctx))
    }

    private fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        return display.height
    }

    private fun showNotification(
        context: Context,
        title: String,
        shortDesc: String,
        iconUrl: String,
        notificationId: Int,
        featuredImage: String?
    ) {
        val resultIntent = Intent(context, MainActivity::class.java)
        // Set pendingIntent flags for Android 12 (API level 31) or later
        val pendingIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // to MainActivity, refreshed on each call. Android 12 and later require an explicit
        // mutability flag, given here as FLAG_MUTABLE.
        val resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, pendingIntentFlags)

        // One RemoteViews serves as both the collapsed and the expanded layout. Its text colors
        // follow the current night mode.
        val contentView = RemoteViews(context.packageName, LayoutIds.notificationLayout)
        if (isDarkMode(context)) {
            contentView.setTextColor(ResourceIds.notificationTitle, ContextCompat.getColor(context, ColorIds.notificationTextDark))
            contentView.setTextColor(ResourceIds.notificationMessage, ContextCompat.getColor(context, ColorIds.notificationTextDark))
        } else {
            contentView.setTextColor(ResourceIds.notificationTitle, ContextCompat.getColor(context, ColorIds.notificationTextLight))
            contentView.setTextColor(ResourceIds.notificationMessage, ContextCompat.getColor(context, ColorIds.notificationTextLight))
        }

        contentView.setTextViewText(ResourceIds.notificationTitle, title)
        contentView.setTextViewText(ResourceIds.notificationMessage, shortDesc)

        // The channel id is built from the package name, so it is the same on every call. On API
        // 26 and later the channel must exist before notify, and creating it again with the same
        // id does not reset it.
        val channelId = "${context.packageName}.push"
        val builder = NotificationCompat.Builder(context, channelId)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setSmallIcon(DrawableIds.notificationSmallIcon)
            .setContentIntent(resultPendingIntent)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setCustomContentView(contentView)
            .setCustomBigContentView(contentView)
        val mNotifyManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            mNotifyManager.createNotificationChannel(notificationChannel)
        }

        // Picasso loads the icon into the layout and posts the notification under notificationId
        // itself once the image arrives. builder.build() snapshots the builder at this point.
        Picasso.get()
            .load(iconUrl)
            .into(contentView, ResourceIds.notificationIcon, notificationId, builder.build())
        // The image slot starts hidden, so an icon-only post shows no empty image area.
        contentView.setViewVisibility(ResourceIds.notificationImage, View.GONE)
        // With a feature image, a second load reuses the same id and NotificationImageCallback
        // reposts the notification. Without one, the notification is posted at once and the icon
        // load reposts it when done.
        if (!featuredImage.isNullOrEmpty()) {
            Picasso.get()
                .load(featuredImage)
                .into(
                    contentView,
                    ResourceIds.notificationImage,
                    notificationId,
                    builder.build(),
                    null, NotificationImageCallback(contentView, mNotifyManager, notificationId, builder))

        } else {
            contentView.setViewVisibility(ResourceIds.notificationImage, View.GONE)
            mNotifyManager.notify(notificationId, builder.build())
        }
    }

    /**
     * Reposts the notification after the feature image load ends. It works on the same RemoteViews
     * and builder that showNotification filled, so the new post replaces the earlier one.
     */
    class NotificationImageCallback(
        private val contentView: RemoteViews,
        private val mNotifyManager: NotificationManager,
        private val notificationId: Int,
        private val builder: NotificationCompat.Builder
    ) : com.squareup.picasso.Callback {
        /**
         * The slot is made visible before rebuilding, so the reposted notification shows the
         * loaded image.
         */
        override fun onSuccess() {
            contentView.setViewVisibility(ResourceIds.notificationImage, View.VISIBLE)
            mNotifyManager.notify(notificationId, builder.build())
        }

        /**
         * On failure the slot stays hidden and the notification is still posted, so a broken image
         * URL does not drop it.
         */
        override fun onError(e: Exception?) {
            contentView.setViewVisibility(ResourceIds.notificationImage, View.GONE)
            mNotifyManager.notify(notificationId, builder.build())
        }
    }

}
