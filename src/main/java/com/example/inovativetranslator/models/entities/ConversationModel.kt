package com.example.inovativetranslator.models.entities

import androidx.annotation.Keep

/**
 * One message of a spoken conversation: the text as said, its translation, both language codes,
 * and whether this device's user said it. Stored in the Conversation table.
 */
@Keep
data class ConversationModel(
    val id: Int,
    val inputString: String,
    val outputString: String,
    val inputCode: String,
    val outputCode: String,
    val isMe: Boolean,
)
