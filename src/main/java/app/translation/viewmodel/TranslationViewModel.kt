/*
 * Translates text through Translator and records each attempt as a history entry. Results and
 * errors are reported through callbacks on the main dispatcher.
 */
package app.translation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryRepository
import app.translate.Translator
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslationViewModel(private val historyRepo: HistoryRepository) : ViewModel() {

fun saveHistory(history : TranslatorHistoryModel)
{

    // Launched as a separate job, so translate does not wait for the save before calling
    // onSuccess.
    viewModelScope.launch (Dispatchers.IO) {

        historyRepo.addHistory(history)
    }

}

suspend fun translate(sLang: String, tLang: String,
    textMsg: String,sLangTxt : String,tLangTxt : String,
    onSuccess: (String?) -> Unit, onError: (Exception) -> Unit) {

    try {
        val result = Translator.translate(textMsg, sLang, tLang)
        // When the result is null, the history row stores "Translation failed", but onSuccess
        // still receives null; the entry gets id 0 and a false flag.
        saveHistory(TranslatorHistoryModel(0,textMsg,result?:"Translation failed",sLangTxt,tLangTxt,false))
        withContext(Dispatchers.Main) {
            // onSuccess runs inside the try, so an exception it throws is also caught and sent to
            // onError.
            onSuccess(result)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // onError is called before the failure is logged.
            onError(e)
        }
        Log.d("mChecker___", "Translation failed: ${e.message}")
    }
}
}
