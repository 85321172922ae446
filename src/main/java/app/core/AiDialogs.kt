package app.core

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.binding.ActionPanelBinding2
import app.ui.binding.ActionRowBinding
import app.resources.DrawableIds
import app.resources.FlagDrawables
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.AiDetailModel
import com.example.inovativetranslator.models.entities.aiChat.reponseModels.AiChatCompletionResponse
import com.example.inovativetranslator.models.entities.aiChat.reponseModels.AiMessage
import com.example.inovativetranslator.models.entities.aiChat.requestModels.AiChatRequest
import com.example.inovativetranslator.utils.retrofitHelpers.ai.OpenAiApi
import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The AI models, the phrase book's language tables and the chat-completion requests the screens
 * share. The chat host is not in the app: its base URL comes from the system property
 * "translator.ai.url" (ending with "/") and the API key from "translator.ai.key".
 */
object AiDialogs {

    // Index 0 is the plain translator, which makes no AI request and spends no coins; the others
    // are chat-completion models, and modelName is what a request sends as "model". The index is
    // stored under "PREF_AI_MODEL_SELECTED_INDEX".
    val aiModels: List<AiDetailModel> = listOf(
        AiDetailModel(0, "Standard", "Quick translation", DrawableIds.ic_ai_model),
        AiDetailModel(1, "gpt-3.5-turbo", "Fast AI translation", DrawableIds.ic_ai_model),
        AiDetailModel(2, "gpt-4o-mini", "Balanced AI translation", DrawableIds.ic_ai_model),
        AiDetailModel(3, "gpt-4o", "Most accurate AI translation", DrawableIds.ic_ai_model)
    )

    // An unknown id gives the plain translator.
    fun findAiModelById(id: Int): AiDetailModel = aiModels.firstOrNull { it.id == id } ?: aiModels[0]

    // Lists the models in AiDetailAdapter rows, the stored one checked; a tap stores the model's id
    // under "PREF_AI_MODEL_SELECTED_INDEX" (which the screens and AiChatViewModel read), closes the
    // list and hands the model to [onModelSelected]. The inflater is unused.
    fun showAiModelDialog(
        activity: android.app.Activity,
        inflater: android.view.LayoutInflater,
        onModelSelected: (AiDetailModel) -> Unit
    ) {
        lateinit var dialog: androidx.appcompat.app.AlertDialog
        val adapter = adapters.AiDetailAdapter { model ->
            TinyDB.getInstance()?.putInt2("PREF_AI_MODEL_SELECTED_INDEX", model.id)
            dialog.dismiss()
            onModelSelected(model)
        }
        adapter.submitList(aiModels)
        val list = androidx.recyclerview.widget.RecyclerView(activity)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        list.adapter = adapter
        dialog = androidx.appcompat.app.AlertDialog.Builder(activity).setView(list).show()
    }

    // Phrase book dialects, keyed as supported_dialects holds them: the phrase tables' column keys
    // ("en-US", "de", ...).
    val languageNames: Map<String, String> = linkedMapOf(
        "en-US" to "English (US)", "de" to "German", "sw" to "Swahili", "zh-CN" to "Chinese (Simplified)",
        "da" to "Danish", "cs" to "Czech", "en-AU" to "English (Australia)", "zh-TW" to "Chinese (Traditional)",
        "ar-SA" to "Arabic (Saudi Arabia)", "fr-CA" to "French (Canada)", "es-US" to "Spanish (US)",
        "fr-FR" to "French (France)", "en-UK" to "English (UK)", "es-MX" to "Spanish (Mexico)",
        "es-ES" to "Spanish (Spain)", "hu" to "Hungarian", "uk" to "Ukrainian", "ar-EG" to "Arabic (Egypt)",
        "zh-HK" to "Chinese (Hong Kong)", "pt-PT" to "Portuguese (Portugal)", "tr" to "Turkish",
        "ja" to "Japanese", "fi" to "Finnish", "sk" to "Slovak", "iw" to "Hebrew", "ar-AE" to "Arabic (UAE)",
        "pt-BR" to "Portuguese (Brazil)", "ms" to "Malay", "hr" to "Croatian", "vi" to "Vietnamese",
        "ca" to "Catalan", "th" to "Thai", "pl" to "Polish", "sv" to "Swedish", "id" to "Indonesian",
        "ro" to "Romanian", "nl" to "Dutch", "ko" to "Korean", "el" to "Greek", "it" to "Italian",
        "no" to "Norwegian", "hi" to "Hindi", "ru" to "Russian"
    )

    // Hebrew ("iw") has no flag picture, so it takes the caller's default flag.
    val languageLabelIds: Map<String, Int> = linkedMapOf(
        "en-US" to FlagDrawables.english, "de" to FlagDrawables.german, "sw" to FlagDrawables.swahili,
        "zh-CN" to FlagDrawables.chinese, "da" to FlagDrawables.danish, "cs" to FlagDrawables.czech,
        "en-AU" to FlagDrawables.english, "zh-TW" to FlagDrawables.chinese, "ar-SA" to FlagDrawables.arabic,
        "fr-CA" to FlagDrawables.french, "es-US" to FlagDrawables.spanish, "fr-FR" to FlagDrawables.french,
        "en-UK" to FlagDrawables.english, "es-MX" to FlagDrawables.spanish, "es-ES" to FlagDrawables.spanish,
        "hu" to FlagDrawables.hungarian, "uk" to FlagDrawables.ukrainian, "ar-EG" to FlagDrawables.arabic,
        "zh-HK" to FlagDrawables.chinese, "pt-PT" to FlagDrawables.portuguese, "tr" to FlagDrawables.turkish,
        "ja" to FlagDrawables.japanese, "fi" to FlagDrawables.finnish, "sk" to FlagDrawables.slovak,
        "ar-AE" to FlagDrawables.arabic, "pt-BR" to FlagDrawables.portuguese,
        "ms" to FlagDrawables.malay, "hr" to FlagDrawables.croatian, "vi" to FlagDrawables.vietnamese,
        "ca" to FlagDrawables.spanish, "th" to FlagDrawables.thai, "pl" to FlagDrawables.polish,
        "sv" to FlagDrawables.swedish, "id" to FlagDrawables.indonesian, "ro" to FlagDrawables.romanian,
        "nl" to FlagDrawables.dutch, "ko" to FlagDrawables.korean, "el" to FlagDrawables.greek,
        "it" to FlagDrawables.italian, "no" to FlagDrawables.norwegian, "hi" to FlagDrawables.india,
        "ru" to FlagDrawables.russian
    )

    // Category icon name (categories.icon) -> drawable: a plain placeholder each (res/drawable/category_*.png).
    val categoryLabels: Map<String, Int> = mapOf(
        "greetings" to R.drawable.category_greetings, "travel" to R.drawable.category_travel,
        "food" to R.drawable.category_food
    )

    /**
     * Opens the in-app speech dialog for [languageCode] with [languageName] as its title; [rotate]
     * picks the small layout and [rotationAngle] turns it (the far side of a face-to-face talk).
     * [callback] gets the recognizer's results, best first.
     */
    fun showCountryPicker(
        activity: android.content.Context,
        languageCode: String,
        languageName: String,
        rotate: Boolean,
        rotationAngle: Float,
        callback: (ArrayList<String>) -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        ui.speech.SpeechDialog(activity, languageCode, languageName, rotate, rotationAngle) { results: Any? ->
            callback(results as ArrayList<String>)
        }.show()
    }

    // Kept in TinyDB, so the notification prompt is offered once per install.
    fun isNotificationDialogShown(): Boolean =
        TinyDB.getInstance()?.getBoolean("isNotificationDialogShown", false) ?: false

    fun setNotificationDialogShown(shown: Boolean) {
        TinyDB.getInstance()?.putBoolean2("isNotificationDialogShown", shown)
    }

    private val openAiApi: OpenAiApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("translator.ai.url", "https://api.openai.invalid/"))
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks on the main thread, as Retrofit does on a device
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(OpenAiApi::class.java)
    }

    /**
     * Sends the prompt as one user message. onResult gets the first choice's text; onError gets a
     * message when the request fails or the host answers with an error status.
     */
    fun requestChatCompletion(
        prompt: String,
        model: String,
        onResult: (String?) -> Unit,
        onError: (String) -> Unit
    ) {
        val request = AiChatRequest(model = model, messages = listOf(AiMessage("user", prompt)))
        val auth = "Bearer " + System.getProperty("translator.ai.key", "")
        openAiApi.getChatCompletion(auth, request).enqueue(object : Callback<AiChatCompletionResponse> {
            override fun onResponse(call: Call<AiChatCompletionResponse>, response: Response<AiChatCompletionResponse>) {
                if (response.isSuccessful) {
                    onResult(response.body()?.choices?.firstOrNull()?.message?.content)
                } else {
                    onError("HTTP " + response.code())
                }
            }

            override fun onFailure(call: Call<AiChatCompletionResponse>, t: Throwable) {
                onError(t.message ?: t.toString())
            }
        })
    }

    // With no model selected the request uses gpt-3.5-turbo, AiChatRequest's default.
    fun sendChatMessage(
        userMessage: String,
        currentModelSelection: String?,
        onSuccess: (String?) -> Unit,
        onFailure: (String) -> Unit
    ) {
        requestChatCompletion(userMessage, currentModelSelection ?: "gpt-3.5-turbo", onSuccess, onFailure)
    }

    /**
     * Icon, title and message with two buttons: the first runs [onFirst], the second [onSecond];
     * either closes the dialog. [onDismiss] runs when it is closed any other way (back, outside).
     */
    fun showResultDialog(
        activity: Activity,
        inflater: LayoutInflater,
        iconRes: Int,
        title: String,
        message: String,
        firstButtonText: String,
        secondButtonText: String,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onDismiss: () -> Unit
    ) {
        val binding = ActionPanelBinding2.bind(inflater.inflate(LayoutIds.resultDialog, null))
        val dialog = dialog(activity, binding.root)
        var chosen = false
        binding.avatar.setImageResource(iconRes)
        binding.titleText.text = title
        binding.messageText.text = message
        binding.confirmButton.text = firstButtonText
        binding.cancelButton.text = secondButtonText
        binding.confirmButton.setOnClickListener {
            chosen = true
            dialog.dismiss()
            onFirst()
        }
        binding.cancelButton.setOnClickListener {
            chosen = true
            dialog.dismiss()
            onSecond()
        }
        dialog.setOnDismissListener { if (!chosen) onDismiss() }
        dialog.show()
    }

    /** Asks for the camera; Allow runs [onConfirm] (the system request). */
    fun showConfirmDialog(activity: Activity, inflater: LayoutInflater, onConfirm: () -> Unit) =
        showPermissionPrompt(
            activity, inflater, StringResources.camera_permission_title,
            StringResources.camera_permission_message, onConfirm
        )

    /** Asks for the microphone; Allow runs [onConfirm] (the system request). */
    fun showSimpleDialog(activity: Activity, inflater: LayoutInflater, onConfirm: () -> Unit) =
        showPermissionPrompt(
            activity, inflater, StringResources.microphone_permission_title,
            StringResources.microphone_permission_message, onConfirm
        )

    /** Asks for the microphone before the talking translator; Allow runs [onConfirm]. */
    fun showAppLangSetupDialog(activity: Activity, inflater: LayoutInflater, onConfirm: () -> Unit) =
        showSimpleDialog(activity, inflater, onConfirm)

    private fun showPermissionPrompt(
        activity: Activity,
        inflater: LayoutInflater,
        titleRes: Int,
        messageRes: Int,
        onConfirm: () -> Unit
    ) {
        val binding = ActionRowBinding.bind(inflater.inflate(LayoutIds.permissionDialog, null))
        val dialog = dialog(activity, binding.root)
        binding.titleText.setText(titleRes)
        binding.subtitleText.setText(messageRes)
        binding.primaryButton.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        binding.secondaryButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun dialog(activity: Activity, content: android.view.View): Dialog =
        Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                (activity.resources.displayMetrics.widthPixels * 0.9f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
}
