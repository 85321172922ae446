package core

/**
 * The translation picked on a list screen (favourites): its input text as the model name and its
 * output text as the label, read back when the translator opens it.
 */
object TranslationSelection {
    private var modelName: String = ""
    private var label: String = ""

    val selectedModelName: String get() = modelName
    val selectedLabel: String get() = label

    fun setSelectedModelName(name: String) {
        modelName = name
    }

    fun setSelectedLabel(text: String) {
        label = text
    }
}
