/*
 * Forwards history operations to the repository on the IO dispatcher inside viewModelScope, so
 * pending work is cancelled when the view model is cleared.
 */
package app.translation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryRepository
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslatorHistoryViewModel(
    private var repo: HistoryRepository
) : ViewModel() {


    /**
     * Calls repo.clearHistory in the background and returns at once.
     */
    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.clearHistory()
        }
    }

    /**
     * Passes the entry to repo.removeHistory; the call returns before that work finishes.
     */
    fun insertHistory(history: TranslatorHistoryModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.removeHistory(history)
        }
    }

    /**
     * Runs on the caller's thread and returns the repository's result unchanged.
     */
    fun getHistory() = repo.getHistory()

    /**
     * Passes the entry to repo.updateHistory in the background.
     */
    fun deleteHistory(history: TranslatorHistoryModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.updateHistory(history)
        }
    }

}
