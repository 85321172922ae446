package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dictionary.PartOfSpeech
import com.example.inovativetranslator.models.dictionaryModels.Meaning
import com.example.inovativetranslator.models.dictionaryModels.MeaningWithPartOfSpeech
import database.DictionaryTable

/**
 * The meanings of the word looked up last, grouped by part of speech. One per activity: the
 * dictionary screen fills it and its Definitions tab reads it.
 */
class DictionaryViewModel : ViewModel() {
    private val grouped = linkedMapOf<PartOfSpeech, MutableList<MeaningWithPartOfSpeech>>()
    private val _meanings = MutableLiveData<List<MeaningWithPartOfSpeech>>(emptyList())

    val meanings: LiveData<List<MeaningWithPartOfSpeech>> get() = _meanings

    val meaningsByPartOfSpeech: Map<PartOfSpeech, List<MeaningWithPartOfSpeech>> get() = grouped

    fun clearMeanings() {
        grouped.clear()
        _meanings.value = emptyList()
    }

    fun insertMeaning(meaning: Meaning, table: DictionaryTable) {
        grouped.getOrPut(table.partOfSpeech) { mutableListOf() }.add(MeaningWithPartOfSpeech(meaning))
        _meanings.value = grouped.values.flatten()
    }

    /** The dictionary is English. */
    fun getSelectedLanguage(): String = "en"
}
