/*
 * Splits completion token usage into reasoning, audio, and accepted or rejected prediction counts.
 */
package com.example.inovativetranslator.models.entities.aiChat.reponseModels

import androidx.annotation.Keep

@Keep
data class AiCompletionTokensDetails(
    val reasoning_tokens: Int,
    val audio_tokens: Int,
    val accepted_prediction_tokens: Int,
    val rejected_prediction_tokens: Int
)
