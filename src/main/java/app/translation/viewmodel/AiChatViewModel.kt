/*
 * Keeps LiveData copies of values stored in TinyDB: the source language, the selected AI model and
 * a coin count. Count changes are written back to TinyDB, and a conversation counter lives only in
 * TinyDB. Conversation saving, clearing and listing are delegated to the repository, and writes
 * run on the IO dispatcher.
 */
package app.translation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AiDialogs
import app.core.TinyDB
import app.history.AiConversationRepository
import com.example.inovativetranslator.models.AiDetailModel
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.entities.AiConversationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiChatViewModel(
    private val tinyDB: TinyDB,
    private val aiConversationRepo: AiConversationRepository
) : ViewModel() {

    val fromTranslateModel = MutableLiveData<CountryNamesModel?>()
    val selectedModel = MutableLiveData<AiDetailModel>()
    val countAmount = MutableLiveData<Int>(0)

    init {

        // as? yields null when nothing of type CountryNamesModel is stored, which getCountryCode
        // turns into "en".
        fromTranslateModel.setValue(
            tinyDB.getObject("FromTranslate", CountryNamesModel::class.java) as? CountryNamesModel
        )

        selectedModel.setValue(
            AiDialogs.findAiModelById(
                tinyDB.getInt("PREF_AI_MODEL_SELECTED_INDEX", 0)
            )
        )

        countAmount.setValue(
            tinyDB.getInt("PREF_COUNT_AMOUNT", 0)
        )
    }

    fun getCountryCode(): String {
        return fromTranslateModel.value?.countryCode?: "en"
    }

    /**
     * Repeats the init reads so that values changed elsewhere in TinyDB show up in the LiveData.
     */
    fun reloadPreferences() {

        fromTranslateModel.setValue(
            tinyDB.getObject("FromTranslate", CountryNamesModel::class.java) as? CountryNamesModel
        )

        selectedModel.setValue(
            AiDialogs.findAiModelById(
                tinyDB.getInt("PREF_AI_MODEL_SELECTED_INDEX", 0)
            )
        )

        countAmount.setValue(
            tinyDB.getInt("PREF_COUNT_AMOUNT", 0)
        )
    }

    fun setCountAmount(value: Int) {

        // The count is clamped to 0..defaultCoins; with a cap of 10, passing 15 stores 10 and
        // passing -3 stores 0.
        val newValue = value.coerceIn(0, RemoteAdConfig.defaultCoins)

        countAmount.setValue(newValue)

        tinyDB.putInt2("PREF_COUNT_AMOUNT", newValue)
    }

    fun addCount(value: Int) {

        // This sum starts from the stored value, not from countAmount; with 8 stored, adding 5
        // under a cap of 10 gives 10.
        val newValue =
            (tinyDB.getInt("PREF_COUNT_AMOUNT", 0) + value)
                .coerceIn(0, RemoteAdConfig.defaultCoins)

        countAmount.setValue(newValue)

        tinyDB.putInt2("PREF_COUNT_AMOUNT", newValue)
    }

    fun incrementConvoCount() {
        // This is a read followed by a write, so two calls running concurrently can both read the
        // same value and lose one increment.
        tinyDB.putInt2("PREF_CONVO_COUNT", getConvoCount() + 1)
    }

    fun resetConvoCount() {
        tinyDB.putInt2("PREF_CONVO_COUNT", 0)
    }

    fun getConvoCount(): Int {
        return tinyDB.getInt("PREF_CONVO_COUNT", 0)
    }

    fun selectOption(index: Int) = setSelectedModel(AiDialogs.findAiModelById(index))

    /**
     * Only the LiveData changes; the stored PREF_AI_MODEL_SELECTED_INDEX is left as it was, so
     * reloadPreferences restores the stored model.
     */
    fun setSelectedModel(model: AiDetailModel) {
        selectedModel.setValue(model)
    }

    fun saveConversation(conversationModel: AiConversationModel) {

        // The job runs in viewModelScope and is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {

            aiConversationRepo.saveConversation(conversationModel)
        }
    }


    fun clearAiConversations() {

        viewModelScope.launch(Dispatchers.IO) {

            aiConversationRepo.clearConversations()
        }
    }

    fun decrementAmount(isPremium: Boolean) {

        // Works from the LiveData value: a count of 3 becomes 2, while a count of 0 or a premium
        // user leaves both the LiveData and TinyDB unchanged.
        val current = countAmount.value ?: 0

        if (current > 0 && !isPremium) {

            val newValue = current - 1

            countAmount.setValue(newValue)

            tinyDB.putInt2("PREF_COUNT_AMOUNT", newValue)
        }
    }



    fun getConversations() = aiConversationRepo.getConversations()

    // TranslationRequest spends the translation's coin under this name, right before the request, as
    // ImageToText does with decrementAmount.
    fun setPremium(isPremium: Boolean) = decrementAmount(isPremium)


}
