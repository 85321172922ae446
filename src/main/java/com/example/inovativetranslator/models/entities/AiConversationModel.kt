package com.example.inovativetranslator.models.entities

import androidx.annotation.Keep

/**
 * One message of the AI chat; isMe is true for the user's prompt and false for the reply.
 * Stored in the AiConversation table.
 */
@Keep
data class AiConversationModel(
    val id: Int,
    val message: String,
    val isMe: Boolean,
)
