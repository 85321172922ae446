package config

import app.core.AiDialogs

/** App-wide limits read by the translation screen's helpers. */
object AppConfig {
    /** The highest AI model option index: the last of AiDialogs' models. */
    fun maxOptionIndex(): Int = AiDialogs.aiModels.lastIndex
}
