package translation

import app.core.AiDialogs

/**
 * Translation through the chat-completion model: the text is the whole prompt, and the reply is
 * the translation.
 */
object AiTranslator {

    fun translate(
        text: String,
        modelName: String?,
        onResult: (String?) -> Unit,
        onError: (String) -> Unit
    ) {
        AiDialogs.sendChatMessage(text, modelName, onResult, onError)
    }
}
