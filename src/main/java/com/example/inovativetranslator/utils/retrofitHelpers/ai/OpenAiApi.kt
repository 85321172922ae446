/*
 * getChatCompletion POSTs the request body to v1/chat/completions with the caller's Authorization
 * value and returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.example.inovativetranslator.utils.retrofitHelpers.ai

import com.example.inovativetranslator.models.entities.aiChat.reponseModels.AiChatCompletionResponse
import com.example.inovativetranslator.models.entities.aiChat.requestModels.AiChatRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OpenAiApi {
    @POST("v1/chat/completions")
    fun getChatCompletion(
        @Header("Authorization") auth: String,
        @Body request: AiChatRequest,
    ): Call<AiChatCompletionResponse>
}
