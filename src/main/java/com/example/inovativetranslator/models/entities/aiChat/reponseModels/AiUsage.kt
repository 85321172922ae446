/*
 * Carries the token counts for one AI chat response, with nested prompt and completion details.
 */
package com.example.inovativetranslator.models.entities.aiChat.reponseModels

import androidx.annotation.Keep

@Keep
data class AiUsage(
    val prompt_tokens: Int,
    val completion_tokens: Int,
    val total_tokens: Int,
    val prompt_tokens_details: AiPromptTokensDetails,
    val completion_tokens_details: AiCompletionTokensDetails
)
