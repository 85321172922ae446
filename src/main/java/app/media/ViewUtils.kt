/*
 * Collects Kotlin extension and top-level helpers for Android views, windows, clipboard, locales,
 * sharing, ad consent, files and PDF pages. Most wrap a single platform call, but a few chain
 * together: getNavigationBarInset picks between getBottomInset and getNavigationBarHeight
 * according to isGestureNavigation, and setDebouncedClickListener goes through runThrottled, whose
 * last-run timestamp is one file-level variable shared by every caller. requestAdConsent walks the
 * consent update, form load and form display callbacks and records the result in TinyDB. The
 * aliases and @JvmName plain forms near the end route other names and receiver-as-argument
 * signatures to the same implementations. openPdfRenderer and renderPage are used in that order,
 * and the caller closes pages and the renderer.
 */
package app.media

import android.app.Activity
import android.content.ClipData
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.OpenableColumns
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import app.core.NetworkUtils
import app.core.TinyDB
import app.language.AppSettings
import app.resources.StringResources

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.example.inovativetranslator.models.FileInfoModel
import com.example.inovativetranslator.models.entities.supported_dialects
import com.google.android.material.button.MaterialButton
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

import org.json.JSONObject

/**
 * INVISIBLE keeps the view's space in the layout, unlike makeGone.
 */
fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Runs the callback only while the activity is neither finishing nor destroyed. Any exception
 * thrown by the check or by the callback itself is printed and swallowed, so the caller never sees
 * it.
 */
fun FragmentActivity.runIfActive(callback: (FragmentActivity) -> Unit) {
    try {


        if (!isFinishing && !isDestroyed) {
            callback(this) // Execute the callback if the activity is still active
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Guards twice. The fragment must have an activity, be added and not be detached, and then
 * runIfActive checks the activity itself, so a callback that arrives late is dropped instead of
 * touching a dead screen.
 */
fun Fragment.runIfFragmentActive(callback: (FragmentActivity) -> Unit) {
    // Check if the activity is non-null and active
    if (activity != null && isAdded && !isDetached) {
        // Run the callback with the non-null activity
        activity?.runIfActive { activity ->
            callback(activity)  // Pass the activity to the callback
        }
    }
}

/**
 * Always false below Android Q. Otherwise reads the system's navigation mode integer resource.
 * When that resource is missing, a bottom inset under half the navigation bar height counts as
 * gesture mode: a bar height of 126 px gives a threshold of 63, so an inset of 0 or 48 counts as
 * gestures.
 */
fun Activity.isGestureNavigation(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val resourceId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
        if (resourceId > 0) {
            (resources.getInteger(resourceId) == 2) // 2 = gesture navigation
        } else {
            getBottomInsetSafe() < getNavigationBarHeight() / 2
        }
    } else {
        false
    }
}

/**
 * Compares the installer package reported by the platform (install source info from Android R, the
 * older installer call before it) with the Play Store package name. A null installer, as for an
 * app installed over adb or from a file, gives false.
 */
fun Context.isInstalledFromPlayStore(): Boolean {
    val pm = packageManager
    val pkg = packageName
    val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        pm.getInstallSourceInfo(pkg).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        pm.getInstallerPackageName(pkg)
    }
    return installer == "com.android.vending"
}

/**
 * True only when a TelephonyManager service object exists and the device also declares the
 * telephony feature.
 */
fun Context.hasTelephony(): Boolean {
    val manager = getSystemService(Context.TELEPHONY_SERVICE)
    return manager is TelephonyManager && packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
}

/**
 * Reads the array stored under key from a JSON object string, so {"langs":["en","fr"]} with key
 * langs gives [en, fr]. Malformed JSON, a missing key or a non-array value all end in the catch
 * and give an empty list.
 */
fun String.jsonArrayToList(key: String): List<String> {
    return try {
        // Parse the JSON string
        val jsonObject = JSONObject(this)
        val jsonArray = jsonObject.getJSONArray(key)

        // Convert JSONArray to List<String>
        val list = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            list.add(jsonArray.getString(i))  // Add each element to the list
        }
        list
    } catch (e: Exception) {
        println("Error parsing JSON: ${e.message}")
        emptyList()
    }
}

/**
 * Does nothing when the layout params are not margin params. Reassigning layoutParams makes the
 * view request a new layout, so the zero margins take effect.
 */
fun View.resetMargins() {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    lp?.let {
        it.setMargins(0, 0, 0, 0)
        layoutParams = it
    }
}

/**
 * From Android R the decor fits system windows, so content stays clear of the bars, and the bars
 * get dark icons for a light background. Below R all system UI visibility flags are cleared and
 * the status bar is painted white.
 */
fun Activity.enableEdgeToEdge() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.setAppearanceLightStatusBars(true)
        controller.setAppearanceLightNavigationBars(true)
    } else {
        window.decorView.systemUiVisibility = 0
        window.statusBarColor = resources.getColor(android.R.color.white, theme)
    }
}

/**
 * The toast shows even when no clipboard service is found and nothing was copied. A null text
 * becomes a clip whose text is null.
 */
fun Context.copyTextToClipboard(text: String?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", text)
    clipboard?.setPrimaryClip(clip)

    Toast.makeText(this, getString(StringResources.text_copied), Toast.LENGTH_SHORT).show()
}

/**
 * Colors only the first occurrence of coloredPart: "Go Premium now" with "Premium" spans indices 3
 * to 10. When the part is absent, the text is set with no color.
 */
fun TextView.setPartialColor(
    activity: Context,
    fullText: String,
    coloredPart: String,
    colorResId: Int,
) {
    val spannable = SpannableString(fullText)
    val color = ContextCompat.getColor(activity, colorResId)
    val start = fullText.indexOf(coloredPart)

    if (start >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            start + coloredPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.text = spannable
}

/**
 * color is a color resource id, resolved against context. The single resulting ColorStateList is
 * applied to the text, icon tint and stroke, so every state shows the same color.
 */
fun MaterialButton.tintButton(color: Int, context: Context) {
    var colorUrl = color
    val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorUrl))

    this.setTextColor(colorStateList)

    this.iconTint = colorStateList

    this.strokeColor = colorStateList
}
/**
 * Has no effect until the view has layout params. height is in pixels or a LayoutParams constant
 * such as MATCH_PARENT.
 */
fun View.setHeight(height: Int) {
    val lp = layoutParams
    if (lp != null) {
        lp.height = height
        layoutParams = lp
    }
}
/**
 * Same as setHeight, for the width.
 */
fun View.setWidth(width: Int) {
    val lp = layoutParams
    if (lp != null) {
        lp.width = width
        layoutParams = lp
    }
}
/**
 * Changes this context's resources configuration in place, unlike createLocaleContext. The code is
 * taken whole as a language, so "pt_BR" is not split as parseLocale would split it. Only resources
 * read after the call see the new locale.
 */
fun android.content.Context.setAppLanguage(languageCode: String) {
    val locale = Locale(languageCode)
    val config = resources.configuration
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)
}
/**
 * Each margin defaults to the view's current value, so setMargins(top = 16) changes only the top.
 * When the view has no margin params, new ones are built from actionWidth and actionHeight, which
 * replaces any width and height set before.
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
    actionWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    actionHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(actionWidth, actionHeight)
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
fun Activity.setNavigationBarColor2(colorResId: Int) {
    window.navigationBarColor = ContextCompat.getColor(this, colorResId)
}
/**
 * Every click goes through runThrottled with its default 300 ms window, so it shares one timestamp
 * with every other throttled call. A click here within that window after a click on another such
 * view is dropped.
 */
fun View.setDebouncedClickListener(intervalMs: Long = 300, callback: (View) -> Unit) {
    this.setOnClickListener {
        runThrottled {
            callback(this) // Execute click action
        }
    }
}
fun Activity.setStatusBarColor2(colorResId: Int) {
    window.statusBarColor = ContextCompat.getColor(this, colorResId)
}
fun Toolbar.setMenuItemVisible(itemId: Int, visible: Boolean) {
    menu?.findItem(itemId)?.setVisible(visible)
}
/**
 * Maps the three manifest-style names to window flags. Any other string, including a different
 * letter case, throws IllegalArgumentException.
 */
fun Activity.setSoftInputMode2(mode: String) = window.setSoftInputMode(
    when (mode) {
        "adjustResize" -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        "adjustPan" -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        "adjustNothing" -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        else -> throw IllegalArgumentException("Unsupported windowSoftInputMode: $mode")
    }
)
/**
 * Wraps the plain-text send intent in a chooser titled title, so the user picks the target app
 * each time.
 */
fun android.content.Context.shareText(
    text: String,
    title: String = "Share via",
) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }

    startActivity(Intent.createChooser(intent, title))
}
/**
 * The popup is created focusable, so it takes key events and the back key closes it, and outside
 * touches dismiss it. setupMenu runs before the popup is shown and receives the window, so its
 * click handlers can dismiss it.
 */
fun <VB : ViewBinding> View.showBindingPopup(
    mContext: android.content.Context,
    bindingInflater: (LayoutInflater) -> VB,
    setupMenu: VB.(PopupWindow) -> Unit,
) {
    val inflater = LayoutInflater.from(mContext)
    val binding = bindingInflater(inflater)

    val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    binding.setupMenu(popupWindow)

    // Elevation is in pixels and lets the popup cast a shadow. showAsDropDown places the popup
    // below the anchor view, which is this.
    popupWindow.elevation = 26f
    popupWindow.isOutsideTouchable = true
    popupWindow.showAsDropDown(this)
}
/**
 * onScreenShown gets (reached a final consent state, canRequestAds). With no network it gets
 * (false, false) at once and consent is never requested. A canRequestAds that is reported is
 * also stored as PREF_CAN_REQUEST_ADS, which the ad managers read.
 */
fun FragmentActivity.requestAdConsent(onScreenShown: (Boolean, Boolean) -> Unit)
{
    // Without a connection the consent flow is skipped entirely and PREF_CAN_REQUEST_ADS is left
    // as it was.
    if(NetworkUtils.hasNetworkConnection(this) )
    {
        // Set tag for under age of consent. false means users are not under age
        // of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // requestConsentInfoUpdate answers through one of the two lambdas that follow: success,
        // which decides whether a form is needed, or failure.
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                run {
                    // A form is loaded only when one exists and consent is still required. Every
                    // other status skips the form and reports the current decision.
                    if (consentInformation.isConsentFormAvailable &&
                        consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                        UserMessagingPlatform.loadConsentForm(
                            this,
                            { consentForm ->
                                this.lifecycleScope.launch(Dispatchers.Main) {
                                    consentForm.show(
                                        this@requestAdConsent
                                    ) { formError ->
                                        val canRequestAds = consentInformation.canRequestAds()
                                        Log.i("abc", "User can request ads = $canRequestAds")
                                        TinyDB(this@requestAdConsent).putBoolean2(AppSettings.PREF_CAN_REQUEST_ADS, canRequestAds)
                                        onScreenShown.invoke(true,canRequestAds)
                                    }
                                }
                            },
                            { formError ->
                                Log.i("abc", formError.message.toString())
                                // The form could not be loaded, so the result is reported as
                                // (false, false) and nothing is stored.
                                onScreenShown.invoke(false, false)
                            }
                        )
                    } else {
                        // Consent is not required or was already given, so the current
                        // canRequestAds is stored and reported without showing anything.
                        val canRequestAds = consentInformation.canRequestAds()
                        Log.i("abc", "Consent form not available. User can request ads = $canRequestAds")
                        TinyDB(this).putBoolean2(AppSettings.PREF_CAN_REQUEST_ADS, canRequestAds)
                        onScreenShown.invoke(true,canRequestAds)
                    }
                }},
            {formError ->
                Log.i("abc",formError.message.toString())
                // The consent status could not be updated, so the result is reported as (false,
                // false) and nothing is stored.
                onScreenShown.invoke(false, false)}
        )
    }
    else
    {
        onScreenShown.invoke(false, false)
    }

}
/**
 * KeyPath "**" matches every layer at any depth, and the callback returns the same filter for
 * every frame, so the whole animation is drawn in one color.
 */
fun LottieAnimationView.setLottieColor(colorRes: Int) {
    val color = ContextCompat.getColor(context, colorRes)
    val filter = SimpleColorFilter(color)
    val keyPath = KeyPath("**") // Targets all nested layers

    this.addValueCallback(keyPath, LottieProperty.COLOR_FILTER) { filter }
}
fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
fun View.show2() {
    this.visibility = View.VISIBLE
}
/**
 * A null text is copied as an empty string under the given label. Unlike copyTextToClipboard, no
 * toast is shown.
 */
fun android.content.Context.copyLabeledText(
    label: String,
    text: CharSequence?,
) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text ?: "")
    clipboard.setPrimaryClip(clip)
}
/**
 * Returns a new list ordered by each dialect's display name from languageNames, falling back to
 * the dialect code itself. With {fr=French, de=German}, the order is fr, de, then an unmapped xx.
 * The comparison is case-sensitive, so capitals sort before lowercase, and ties keep their input
 * order.
 */
fun List<supported_dialects>.sortByLanguageName(
    languageNames: Map<String, String>,
): List<supported_dialects> {
    return this.sortedBy { lang ->
        languageNames[lang.dialect] ?: lang.dialect
    }
}
/**
 * Works on a copy of the configuration, so the receiver's resources stay unchanged. Only resources
 * read through the returned context use locale.
 */
fun Context.createLocaleContext(locale: Locale): Context {
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    return this.createConfigurationContext(config)
}
fun Context.openWirelessSettings() {
    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
}

/**
 * Shared by every runThrottled call in the process. Holds the elapsedRealtime of the last call
 * that ran.
 */
private var lastThrottleTime = 0L

/**
 * Uses the monotonic elapsedRealtime clock, so changing the wall clock has no effect. Calls closer
 * than delay to the last one that ran are dropped, not queued. After a run at 1000 ms, a call at
 * 1200 is dropped, a call at exactly 1300 is dropped too because the test is strictly greater, and
 * a call at 1301 runs.
 */
fun runThrottled(delay: Long = 300, todo: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    if (now - lastThrottleTime > delay) {
        lastThrottleTime = now
        todo()
    }
}
fun Context.openWifiSettings() {
    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
}
/**
 * Splits on underscore: "en_US" gives language en and country US, and "fr" gives language fr
 * alone. With three or more parts only the first is used. A hyphenated code such as "pt-BR" stays
 * one piece and is passed as the language. Null, empty or a throwing constructor falls back to
 * en-US.
 */
fun parseLocale(localeCode: String?): Locale {
    return try {
        if (localeCode.isNullOrEmpty()) Locale("en", "US") // Default locale
        else {
            val parts = localeCode.split("_")
            if (parts.size == 2) Locale(parts[0], parts[1]) // Language + Country
            else Locale(parts[0]) // Just Language
        }
    } catch (e: Exception) {
        Locale("en", "US") // Fallback to English (US)
    }
}
/**
 * The field still takes focus and shows its cursor; only the system keyboard is kept from opening
 * on focus.
 */
fun EditText.disableSoftKeyboard() {
    showSoftInputOnFocus = false // Prevent system keyboard from showing
}
/**
 * The URL carries this app's package name. The first attempt is pinned to the Play Store app and
 * throws when that app is absent or cannot handle the link.
 */
fun Context.openSubscriptions() {
    try {
        // First try to open the subscriptions page in the Play Store app
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/account/subscriptions?package=${packageName}")
            setPackage("com.android.vending")
        }

        startActivity(intent)
    } catch (e: Exception) {
        // If Play Store app is not installed, fall back to browser
        val fallbackIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/account/subscriptions?package=${packageName}")
        }

        // Without setPackage, any app that handles the link may open it.
        startActivity(fallbackIntent)
    }
}
/**
 * Below Android R there are two legacy routes. From N_MR1 the layout is stretched under a
 * transparent status bar using stable layout flags; before that, the window may extend past the
 * screen decorations. From R the decor stops fitting system windows so content draws under the
 * bars, and the status bar gets light icons for dark content.
 */
fun Activity.disableEdgeToEdge() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            window.statusBarColor = Color.TRANSPARENT
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    } else {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(false)
    }
}

/**
 * Lowercases everything, then title-cases the first character, so "hELLO wORLD" gives "Hello
 * world". An empty string stays empty.
 */
fun String.capitalizeFirst(): String =
    lowercase()
        .replaceFirstChar { it.titlecaseChar() }

/**
 * Empty when there is no clipboard service, no clip, or the first item carries no text; only the
 * first item is read. Android 10 and later give no clip to an app that does not have focus.
 */
fun Context.getClipboardText(): CharSequence {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = clipboard?.primaryClip
    return clip?.getItemAt(0)?.text ?: ""
}
fun Context.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}
/**
 * Zero with button navigation. With gestures, from Android R it is the live navigation bar inset
 * (0 before the view is attached); below R it is a fixed 16 dp, such as 44 px at density 2.75.
 */
fun Activity.getBottomInset(): Int {
    return if (isGestureNavigation()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.rootWindowInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        } else {
            (16 * resources.displayMetrics.density).toInt()
        }
    } else {
        0
    }
}
/**
 * Reads the platform's configured bar height resource, not live window insets, and gives 0 when
 * the resource does not exist.
 */
fun Activity.getNavigationBarHeight(): Int {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}
/**
 * Unlike getBottomInset, reports the navigation bar inset in any navigation mode. Below R it uses
 * the stable bottom inset and, when the view has no insets yet, falls back to
 * getNavigationBarInset.
 */
fun Activity.getBottomInsetSafe(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.decorView.rootWindowInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    } else {
        @Suppress("DEPRECATION")
        window.decorView.rootWindowInsets?.stableInsetBottom ?: getNavigationBarInset()
    }
}
/**
 * Gesture mode uses getBottomInset and button mode the configured bar height, so the two modes can
 * give different numbers for the same screen.
 */
fun Activity.getNavigationBarInset(): Int {
    return if (isGestureNavigation()) {
        getBottomInset()
    } else {
        getNavigationBarHeight()
    }
}
/**
 * Read from the platform dimen resource rather than from window insets, and 0 when that resource
 * is absent.
 */
fun Activity.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}
/**
 * Prefers the platform's config flag. Without it, any nonzero configured bar height counts as
 * having a bar.
 */
fun Activity.hasNavigationBar(): Boolean {
    val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    return if (id > 0) {
        resources.getBoolean(id)
    } else {
        getNavigationBarHeight() > 0
    }
}
/**
 * position indexes compoundDrawables, which holds left, top, right, bottom, so 2 removes the right
 * drawable. An index outside 0 to 3 clears nothing, and the remaining drawables are set again with
 * intrinsic bounds.
 */
fun TextView.clearCompoundDrawable(position: Int) {
    val current = compoundDrawables
    val updated = Array(4) { i -> if (i == position) null else current[i] }
    setCompoundDrawablesWithIntrinsicBounds(updated[0], updated[1], updated[2], updated[3])
}










/**
 * Uses the window token, so any attached view in the window can close the keyboard. A detached
 * view has no token, so nothing is hidden.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
/**
 * GONE removes the view from layout, unlike makeInvisible, which keeps its space.
 */
fun View.makeGone() {
        this.visibility = View.GONE
    }

// Other names for the functions above, as the callers use them.
fun View.show() = show2()
fun View.makeVisible() = show2()
fun View.visible() = show2()
fun View.gone() = makeGone()
fun View.hide() = makeGone()
fun Context.showToastMessage(message: String) = showToast(message)
fun Activity.setStatusBarColor(colorResId: Int) = setStatusBarColor2(colorResId)
fun Activity.setNavigationBarColor(colorResId: Int) = setNavigationBarColor2(colorResId)
/**
 * Runs the callback only when runIfFragmentActive's checks pass; otherwise nothing happens and
 * nothing is thrown.
 */
fun Fragment.requireFragmentSafely(callback: (FragmentActivity) -> Unit) = runIfFragmentActive(callback)
/**
 * Uses setDebouncedClickListener's default throttle window.
 */
fun View.setDebouncedClickListenerWithDefaults(callback: (View) -> Unit) = setDebouncedClickListener(callback = callback)
fun Context.shareTextWithDefaults(text: String) = shareText(text)

/**
 * Java callers pass the decompiled default-argument form (mask, marker); a defaulted length arrives
 * as 0, which is Toast.LENGTH_SHORT, the default.
 */
fun Context.showToastWithDefaults(message: String, length: Int = Toast.LENGTH_SHORT, mask: Int = 0, marker: Any? = null) =
    showToast(message, length)

// Plain forms: the receiver passed as the first argument.
@JvmName("runIfFragmentActivePlain") fun runIfFragmentActive(fragment: Fragment, callback: (FragmentActivity) -> Unit) = fragment.runIfFragmentActive(callback)
@JvmName("setAppLanguagePlain") fun setAppLanguage(context: Context, languageCode: String) = context.setAppLanguage(languageCode)
@JvmName("makeGonePlain") fun makeGone(view: View) = view.makeGone()
@JvmName("show2Plain") fun show2(view: View) = view.show2()
@JvmName("makeVisiblePlain") fun makeVisible(view: View) = view.show2()
@JvmName("makeInvisiblePlain") fun makeInvisible(view: View) = view.makeInvisible()
@JvmName("showToastPlain") fun showToast(context: Context, message: String, length: Int = Toast.LENGTH_SHORT) = context.showToast(message, length)
/**
 * Always uses the short toast length.
 */
@JvmName("showToastWithDefaultsPlain") fun showToastWithDefaults(context: Context, message: String) = context.showToast(message)
@JvmName("setStatusBarColor2Plain") fun setStatusBarColor2(activity: Activity, colorResId: Int) = activity.setStatusBarColor2(colorResId)
@JvmName("setNavigationBarColor2Plain") fun setNavigationBarColor2(activity: Activity, colorResId: Int) = activity.setNavigationBarColor2(colorResId)
@JvmName("setStatusBarColorPlain") fun setStatusBarColor(activity: Activity, colorResId: Int) = activity.setStatusBarColor2(colorResId)
@JvmName("setNavigationBarColorPlain") fun setNavigationBarColor(activity: Activity, colorResId: Int) = activity.setNavigationBarColor2(colorResId)
@JvmName("setDebouncedClickListenerWithDefaultsPlain") fun setDebouncedClickListenerWithDefaults(view: View, callback: (View) -> Unit) = view.setDebouncedClickListener(callback = callback)
@JvmName("copyTextToClipboardPlain") fun copyTextToClipboard(context: Context, text: String?) = context.copyTextToClipboard(text)
@JvmName("copyLabeledTextPlain") fun copyLabeledText(context: Context, label: String, text: CharSequence?) = context.copyLabeledText(label, text)
@JvmName("getClipboardTextPlain") fun getClipboardText(context: Context): CharSequence = context.getClipboardText()
@JvmName("hideKeyboardPlain") fun hideKeyboard(view: View) = view.hideKeyboard()
@JvmName("shareTextPlain") fun shareText(context: Context, text: String) = context.shareText(text)
/**
 * actionWidth and actionHeight keep their WRAP_CONTENT defaults, which matter only when the view
 * has no margin params.
 */
@JvmName("setMarginsPlain") fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setMargins(left, top, right, bottom)
@JvmName("getStatusBarHeightPlain") fun getStatusBarHeight(activity: Activity): Int = activity.getStatusBarHeight()
@JvmName("getNavigationBarInsetPlain") fun getNavigationBarInset(requireActivity: Activity): Int = requireActivity.getNavigationBarInset()
@JvmName("hasNavigationBarPlain") fun hasNavigationBar(activity: Activity): Boolean = activity.hasNavigationBar()
@JvmName("enableEdgeToEdgePlain") fun enableEdgeToEdge(activity: Activity) = activity.enableEdgeToEdge()
@JvmName("disableEdgeToEdgePlain") fun disableEdgeToEdge(activity: Activity) = activity.disableEdgeToEdge()
@JvmName("setLottieColorPlain") fun setLottieColor(view: LottieAnimationView, colorRes: Int) = view.setLottieColor(colorRes)
@JvmName("setPartialColorPlain") fun setPartialColor(textView: TextView, activity: Context, fullText: String, coloredPart: String, colorResId: Int) =
    textView.setPartialColor(activity, fullText, coloredPart, colorResId)
@JvmName("setMenuItemVisiblePlain") fun setMenuItemVisible(toolbar: Toolbar, itemId: Int, visible: Boolean) = toolbar.setMenuItemVisible(itemId, visible)
@JvmName("jsonArrayToListPlain") fun jsonArrayToList(json: String, key: String): List<String> = json.jsonArrayToList(key)
@JvmName("capitalizeFirstPlain") fun capitalizeFirst(text: String): String = text.capitalizeFirst()
@JvmName("openUrlPlain") fun openUrl(context: Context, url: String) = context.openUrl(url)
@JvmName("getMimeTypePlain") fun getMimeType(context: Context, uri: Uri): String? = context.getMimeType(uri)
/**
 * Adapts a two-argument setupMenu to the receiver-lambda form, passing the binding first and the
 * popup second.
 */
@JvmName("showBindingPopupPlain") fun <VB : ViewBinding> showBindingPopup(
    anchor: View,
    mContext: Context,
    bindingInflater: (LayoutInflater) -> VB,
    setupMenu: (VB, PopupWindow) -> Unit,
) = anchor.showBindingPopup(mContext, bindingInflater) { setupMenu(this, it) }

/**
 * Top-level forms that delegate to PermissionUtils.
 */
fun hasPermission(context: Context, permission: String): Boolean = PermissionUtils.hasPermission(context, permission)
fun openAppSettings(activity: Activity) = PermissionUtils.openAppSettings(activity)

object PermissionUtils {
    // True only for a granted permission. A runtime permission the user has not granted yet, or
    // has denied, gives false.
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Opens this app's page in the system settings, where a permission denied for good can still
     * be granted.
     */
    fun openAppSettings(activity: Activity) {
        // A package: URI with this app's package name selects its details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}

/**
 * Starts at the given scale and grows to full size, overshooting a little.
 */
fun View.bounceScaleIn(durationMs: Long = 500L, scale: Float = 0.85f) {
    // Scale is set before the animation starts so the first frame is already shrunk. Scaling
    // pivots on the view's center unless the pivot was changed.
    scaleX = scale
    scaleY = scale
    animate().scaleX(1f).scaleY(1f).setDuration(durationMs).setInterpolator(OvershootInterpolator()).start()
}

/**
 * Only ActivityNotFoundException is caught, so a URL no app can open is printed and otherwise
 * ignored.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Shares the app's Play Store page.
 */
fun Context.shareApp() {
    // Goes through shareText with its default chooser title.
    shareText("http://play.google.com/store/apps/details?id=$packageName")
}

/**
 * Returns a bitmap sized to the rotated bounds, so for 90 or 270 degrees the width and height
 * swap. Filtering is on, so other angles are smoothed.
 */
fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Bytes in steps of 1024, e.g. 1536 gives "1.50 KB"; below 1024 the byte count is shown as is.
 */
fun Long.formatFileSize(): String {
    // Anything under 1024, negative values included, is shown as a plain byte count.
    if (this < 1024) return "$this B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var size = this / 1024.0
    var unit = 0
    // Divides until the value drops below 1024 or TB is reached. For example, 5,242,880 bytes is
    // 5120 KB, then 5.00 MB. Sizes beyond that stay in TB, so 2^50 bytes prints 1024.00 TB.
    while (size >= 1024 && unit < units.size - 1) {
        size /= 1024
        unit++
    }
    // Locale.US keeps a dot as the decimal separator whatever the device language.
    return String.format(Locale.US, "%.2f %s", size, units[unit])
}

/**
 * Name and size as the content provider reports them; either is null when the provider does not.
 */
fun Context.getFileInfo(uri: Uri): FileInfoModel {
    var name: String? = null
    var size: Long? = null
    // query can return null, which leaves both fields null. use closes the cursor, and only the
    // first row is read.
    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (nameIndex >= 0) name = cursor.getString(nameIndex)
            // A column index of -1 means the provider has no such column. A null size cell is kept
            // as null rather than read as 0.
            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
        }
    }
    return FileInfoModel(name, size)
}

/**
 * Only the display name is used, but each call runs a full provider query.
 */
fun Uri.getDisplayName(context: Context): String? = context.getFileInfo(this).name

/**
 * A content uri asks its provider; any other uri is judged by its file extension.
 */
fun Context.getMimeType(uri: Uri): String? =
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        // Content uris ask the provider, which may answer null.
        contentResolver.getType(uri)
    } else {
        // The extension is lowercased, so "Photo.JPG" maps like "photo.jpg" to image/jpeg. An
        // unrecognised or missing extension gives null.
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase())
    }

/**
 * Null when the file cannot be opened or is not a readable PDF. The renderer owns the descriptor
 * and closes it with itself.
 */
suspend fun openPdfRenderer(context: Context, uri: Uri): PdfRenderer? = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher because opening the descriptor and parsing the PDF both block.
    try {
        // A null descriptor from the resolver ends in null without reaching the renderer.
        val descriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return@withContext null
        // If the renderer constructor throws, it never took the descriptor, so the descriptor is
        // closed here before rethrowing to the outer catch, which prints and returns null.
        try {
            PdfRenderer(descriptor)
        } catch (e: Exception) {
            descriptor.close()
            throw e
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Renders the page on white at twice its size in points, so text stays sharp at screen width.
 */
fun PdfRenderer.Page.renderPage(): Bitmap? {
    // Page width and height are in points, so an A4 page of 595 by 842 gives a 1190 by 1684
    // bitmap, about 8 MB at four bytes per pixel. The page must already be open, and it is left
    // open for the caller to close.
    val bitmap = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.ARGB_8888)
    // A new bitmap starts transparent and rendering paints only page content, so this white fill
    // is what shows as the page background.
    bitmap.eraseColor(Color.WHITE)
    // A null clip and a null transform make the page fill the whole bitmap.
    render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    return bitmap
}
