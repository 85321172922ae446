package core

import app.core.AiDialogs

/**
 * Phrase book state kept for the app's run: the count of category taps since the last
 * interstitial, and the flags keyed by the stored phrase language ("en_US", the phrases field name).
 */
object AppData {
    var selectedIndex: Int = 0

    val languageLabelIds: Map<String, Int> = AiDialogs.languageLabelIds.mapKeys { it.key.replace("-", "_") }
}
