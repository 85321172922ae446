/*
 * A chat message's role and text; refusal defaults to null, annotations to empty.
 */
package com.example.inovativetranslator.models.entities.aiChat.reponseModels

import androidx.annotation.Keep

@Keep
data class AiMessage(
    val role: String,
    val content: String,
    val refusal: Any? = null,
    val annotations: List<Any> = emptyList()
)
