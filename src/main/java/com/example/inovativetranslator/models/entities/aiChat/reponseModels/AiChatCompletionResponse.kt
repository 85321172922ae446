/*
 * Holds one chat completion reply: id, model, creation time, generated choices and usage; only
 * system_fingerprint may be null.
 */
package com.example.inovativetranslator.models.entities.aiChat.reponseModels

import androidx.annotation.Keep

@Keep
data class AiChatCompletionResponse(
    val id: String,
    val `object`: String,
    val created: Long,
    val model: String,
    val choices: List<AiChoice>,
    val usage: AiUsage,
    val service_tier: String,
    val system_fingerprint: String?
)
