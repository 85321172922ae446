/*
 * Builds an AI chat request body from a message list, with model and temperature defaults that
 * callers may override.
 */
package com.example.inovativetranslator.models.entities.aiChat.requestModels

import androidx.annotation.Keep
import com.example.inovativetranslator.models.entities.aiChat.reponseModels.AiMessage

@Keep
data class AiChatRequest(
    val model: String = "gpt-3.5-turbo",
    val messages: List<AiMessage>,
    val temperature: Double = 0.7
)
