/*
 * Holds the state of a translation screen: the chosen source and target languages, the typed text,
 * the latest translation and error messages, all exposed as LiveData. Languages are persisted in
 * TinyDB under FromTranslate and ToTranslate, restored on creation and read through getters that
 * fall back to English and Hindi. translate validates the request, fetches the result on the IO
 * dispatcher, stores it in the history repository and publishes both the plain text and the stored
 * entry, whose id toggleFavourite later uses to flip the favourite flag. One TextToSpeech engine,
 * created at construction and shut down in onCleared, reads either side aloud when the language is
 * supported and the device is online.
 */
package app.translation.viewmodel

import android.app.Activity
import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InAppReviewHelper
import app.core.NetworkUtils
import app.core.NoArgAction
import app.core.OneArgAction
import app.core.TinyDB
import app.history.HistoryRepository
import app.media.showToast
import app.network.DictionaryApiClient
import app.resources.StringResources
import app.translate.Translator
import com.example.inovativetranslator.di.TranslatorApplicationClass
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.DictionaryAPIResponse
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Implements OnInitListener so the engine created in init reports its start-up status to onInit.
 */
class TranslationViewModel2(
    private val applicationContext: TranslatorApplicationClass,
    private val historyRepo: HistoryRepository,
    private val tinyDB: TinyDB,
    private val insAppReviewHelper: InAppReviewHelper
) : ViewModel(), TextToSpeech.OnInitListener {



    val inputLanguage = MutableLiveData<CountryNamesModel?>()
    val outputLanguage = MutableLiveData<CountryNamesModel?>()
    /**
     * Holds the history entry as stored, with its database id, not the freshly built model;
     * toggleFavourite reads its historyId.
     */
    val translatedText = MutableLiveData<TranslatorHistoryModel?>()
    /**
     * Receives only the translated string; translate posts it just before calling onSuccess.
     */
    val historyResult = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    private var textToSpeech: TextToSpeech? = null
    val inputText = MutableLiveData<String>()

    private var lastQuery: String? = null

    init {
        textToSpeech = TextToSpeech(applicationContext, this)

        // as? leaves the language null when nothing of that type is stored, so the code and name
        // getters fall back to their defaults.
        inputLanguage.value =
            tinyDB.getObject("FromTranslate", CountryNamesModel::class.java) as? CountryNamesModel
        outputLanguage.value =
            tinyDB.getObject("ToTranslate", CountryNamesModel::class.java) as? CountryNamesModel
    }

    fun requestInAppReview(activity: Activity) {
        insAppReviewHelper.launchReviewFlow(activity)
    }


    fun hasUserReviewed(): Boolean = tinyDB.getBoolean("hasUserReviewed", false)

    fun isRatingShown(): Boolean = tinyDB.getBoolean("reviewDialogIsShowed", false)

    /**
     * Writes the same key that isRatingShown reads, so storing true here makes isRatingShown
     * return true afterwards.
     */
    fun setReviewDialogShown(value: Boolean) {
        tinyDB.putBoolean2("reviewDialogIsShowed", value)
    }

    /**
     * Uses setValue, unlike the setters, so it must be called on the main thread.
     */
    fun reloadSavedLanguages() {
        inputLanguage.value = tinyDB.getObject("FromTranslate", CountryNamesModel::class.java) as? CountryNamesModel
        outputLanguage.value = tinyDB.getObject("ToTranslate", CountryNamesModel::class.java) as? CountryNamesModel
    }

    val errorMessageText: MutableLiveData<String>
        get() = errorMessage

    fun setLastQuery(query: String) {
        lastQuery = query
    }

    /**
     * postValue reaches observers later on the main thread while the TinyDB write happens at once,
     * so inputLanguage.value read right after this call can still hold the previous language.
     */
    fun setInputLanguage(language: CountryNamesModel) {
        inputLanguage.postValue(language)
        tinyDB.putObject("FromTranslate", language)
    }

    fun setOutputLanguage(language: CountryNamesModel) {
        outputLanguage.postValue(language)
        tinyDB.putObject("ToTranslate", language)
    }


    /**
     * Both values are captured before either setter runs, so the second setter gets the original
     * input language. A null side is skipped: with input English and no output set, the output
     * becomes English and the input stays English.
     */
    fun swapLanguages() {
        val inLang = inputLanguage.value
        val outLang = outputLanguage.value

        // Swap them
        outLang?.let { setInputLanguage(it) }
        inLang?.let { setOutputLanguage(it) }

        Log.d("TranslationViewModel___", "Languages swapped: Input = $outLang, Output = $inLang")
    }

    /**
     * With nothing saved these defaults make a translation run from en to hi.
     */
    val inputLanguageCode: String
        get() = inputLanguage.value?.countryCode ?: "en"

    val inputLanguageName: String
        get() = inputLanguage.value?.countryName ?: "English"

    val outputLanguageCode: String
        get() = outputLanguage.value?.countryCode ?: "hi"

    val outputLanguageName: String
        get() = outputLanguage.value?.countryName ?: "Hindi"

    /**
     * Matches on input text, output text and both language codes; only when no entry matches is
     * the model inserted, and the entry the repository returns is used.
     */
    private suspend fun saveHistory(translation: TranslatorHistoryModel): TranslatorHistoryModel {
        val historyModel: TranslatorHistoryModel? = historyRepo.findHistoryByContent(
            translation.inputString,
            translation.outputString,
            translation.inputLanguageCode,
            translation.outputLanguageCode
        )
        return if (historyModel == null) {
            historyRepo.saveHistory(translation)
        } else {
            // When an entry with the same text and both language codes already exists, that stored
            // entry is used instead of the new one (inserting it again would clash with its own
            // id), so it keeps its id and favourite flag rather than the id 0 and isFav false of a
            // fresh model.
            historyModel
        }
    }

    fun speakInputText(context: Context, text: String) {
        viewModelScope.launch {
            Log.d("TranslationViewModel___", "setInputPutLanguage: $inputLanguageCode")
            // A Locale built from the bare code has no country part; only LANG_AVAILABLE counts as
            // supported, and any other result, including a released engine treated as
            // LANG_MISSING_DATA, shows the unavailable toast.
            val locale = Locale(inputLanguageCode)
            val result = textToSpeech?.isLanguageAvailable(locale) ?: TextToSpeech.LANG_MISSING_DATA

            if (result == TextToSpeech.LANG_AVAILABLE) {
                // The shared engine keeps this language for later calls until speakOutputText sets
                // its own.
                textToSpeech?.language = locale
                speakTextIfOnline(context, text)
            } else {
                withContext(Dispatchers.Main) {
                    context.showToast(context.getString(StringResources.unavailableMessage))
                }
            }
        }
    }

    fun speakOutputText(context: Context, text: String) {
        viewModelScope.launch {
            val locale = Locale(outputLanguageCode)
            val result = textToSpeech?.isLanguageAvailable(locale) ?: TextToSpeech.LANG_MISSING_DATA

            if (result == TextToSpeech.LANG_AVAILABLE) {
                textToSpeech?.language = locale
                speakTextIfOnline(context, text)
            } else {
                withContext(Dispatchers.Main) {
                    context.showToast(context.getString(StringResources.unavailableMessage))
                }
            }
        }
    }

    fun saveTranslation(translation: TranslatorHistoryModel) {
        // Runs on IO because saveHistory queries the repository, so the result is published with
        // postValue; passing an already stored entry finds it again and republishes it without a
        // second insert.
        viewModelScope.launch(Dispatchers.IO) {
            translatedText.postValue(
                saveHistory(translation)
            )
        }
    }

    fun updateInputText(newText: String) {
        Log.d("TranslationViewModel___", "updateInputText: $newText")
        inputText.value = newText
    }

    fun getHistoryById(id: Int): List<TranslatorHistoryModel> {
        return historyRepo.findItemById(id)
    }

    fun updateHistory(history: TranslatorHistoryModel) {
        viewModelScope.launch(Dispatchers.IO) {
            historyRepo.updateHistory(history)
        }
    }

    /**
     * Rereads the row by the current entry's id so the flag flipped is the stored one. With no
     * current translation or no row for that id nothing changes and the callback is never called.
     * The update runs in its own coroutine, so the callback can fire before the write finishes.
     */
    fun toggleFavourite(callback: OneArgAction<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentTranslation = translatedText.value
            val existsHistory = currentTranslation?.let {
                getHistoryById(currentTranslation.historyId).firstOrNull()
            }
            if (existsHistory != null) {
                val newFavouriteStatus = !existsHistory.isFav
                val updateModel = existsHistory.copy(isFav = newFavouriteStatus)
                updateHistory(updateModel)

                withContext(Dispatchers.Main) { callback.invoke(newFavouriteStatus) }
            }
        }
    }

    /**
     * Nulling the engine makes later speak calls take the unavailable branch instead of using a
     * shut-down engine.
     */
    override fun onCleared() {
        super.onCleared()
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            Toast.makeText(
                applicationContext,
                applicationContext.getString(StringResources.ttsInitError),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The network check and its toast run on the caller's thread; QUEUE_FLUSH drops anything still
     * queued so only the new text is spoken.
     */
    private fun speakTextIfOnline(context: Context, text: String) {
        if (NetworkUtils.hasNetworkConnection(context)) {
            viewModelScope.launch(Dispatchers.IO) {
                if (text.isNotEmpty()) {
                    textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                } else {
                    withContext(Dispatchers.Main) {
                        context.showToast(context.getString(StringResources.emptyTextMessage))
                    }
                }
            }
        } else {
            context.showToast(context.getString(StringResources.noInternet))
        }
    }

    /**
     * it is passed first and str second to getDictionaryEntry; a null it skips the request and
     * ends in the not-successful branch.
     */
    fun callUrlForDictionary(
        it: String?,
        str: String,
        callback: OneArgAction<DictionaryAPIResponse?>
    ) {
        Log.d("TranslationViewModel___", "callUrlForDictionary: call")
        // execute() blocks until the response arrives, hence IO; every path, exceptions included,
        // invokes the callback once on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = it?.let {
                    DictionaryApiClient.api.getDictionaryEntry(it, str).execute()
                }
                if (response != null && response.isSuccessful) {
                    Log.d("TranslationViewModel___", "callUrlForDictionary: complete")
                    val dictionaryResponses = response.body()
                    // Only the first entry of the list is passed on; a null or empty body gives
                    // null.
                    if (dictionaryResponses?.isNotEmpty() == true) {
                        withContext(Dispatchers.Main) { callback.invoke(dictionaryResponses[0]) }
                    } else {
                        Log.d("TranslationViewModel___", "callUrlForDictionary: no responses found")
                        withContext(Dispatchers.Main) { callback.invoke(null) }
                    }
                } else {
                    Log.d(
                        "TranslationViewModel___",
                        "callUrlForDictionary: response not successful"
                    )
                    withContext(Dispatchers.Main) { callback.invoke(null) }
                }
            } catch (e: Exception) {
                Log.d("TranslationViewModel___", "callUrlForDictionary: failed", e)
                withContext(Dispatchers.Main) { callback.invoke(null) }
            }
        }
    }

    /**
     * Checks run in this order and each failure posts one error and returns: no network, empty
     * text, 5,000 or more characters (4,999 passes), then equal codes, e.g. French to French.
     */
    fun translate(mContext: Context, inputText: String, onSuccess: NoArgAction) {
        if (!NetworkUtils.hasNetworkConnection(mContext)) {
            errorMessage.postValue(mContext.getString(StringResources.noInternet))
            return
        }

        if (inputText.isEmpty()) {
            errorMessage.postValue("Text not found.")
            return
        }
        if (inputText.length >= 5_000) {
            errorMessage.postValue("The text is too long.")
            return
        }
        if (inputLanguageCode == outputLanguageCode) {
            errorMessage.postValue("Both languages are the same.")
            return
        }

        // viewModelScope dispatches on the main thread, so onSuccess runs there after
        // historyResult is posted.
        viewModelScope.launch {
            val translateText = fetchTranslation(inputText)
            if (
                translateText.isNotEmpty()
            ) {
                Log.d("TranslationViewModel___", "translateText: ")
                historyResult.postValue(translateText)
                onSuccess.invoke()
            } else {
                errorMessage.postValue("Translation result is empty.")
            }
        }
    }

    private suspend fun fetchTranslation(input: String): String {
        return withContext(Dispatchers.IO) {
            // A null from Translator becomes an empty string, which skips saving and makes
            // translate report an empty result.
            val translatedString =
                Translator
                    .translate(input, inputLanguageCode, outputLanguageCode) ?: ""
            if (translatedString.isNotEmpty()) {
                // The stored entry is passed on to saveTranslation, which stores and publishes it
                saveTranslation(
                    saveHistory(
                        TranslatorHistoryModel(
                            historyId = 0,
                            inputString = input,
                            outputString = translatedString,
                            inputLanguageCode = inputLanguageCode,
                            outputLanguageCode = outputLanguageCode,
                            isFav = false,
                        )
                    )
                )
            }
            translatedString
        }
    }
}
