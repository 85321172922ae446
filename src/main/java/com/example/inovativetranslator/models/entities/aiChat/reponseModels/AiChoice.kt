/*
 * One generated alternative: its position, reply message, and why generation stopped.
 */
package com.example.inovativetranslator.models.entities.aiChat.reponseModels

import androidx.annotation.Keep

@Keep
data class AiChoice(
    val index: Int,
    val message: AiMessage,
    val logprobs: Any?,
    val finish_reason: String
)
