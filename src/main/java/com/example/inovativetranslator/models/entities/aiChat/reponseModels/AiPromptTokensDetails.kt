/*
 * Splits prompt token usage into cached and audio token counts.
 */
package com.example.inovativetranslator.models.entities.aiChat.reponseModels

import androidx.annotation.Keep

@Keep
data class AiPromptTokensDetails(
    val cached_tokens: Int,
    val audio_tokens: Int
)
