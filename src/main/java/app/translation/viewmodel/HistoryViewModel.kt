/*
 * Exposes the repository's favorites as the history list; deleteHistory passes the record to
 * repo.updateHistory on the IO dispatcher.
 */
package app.translation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryRepository
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel(private val repo: HistoryRepository) : ViewModel() {

    fun getHistory(): LiveData<List<TranslatorHistoryModel>> = repo.getFavorites()

    
  fun deleteHistory(history: TranslatorHistoryModel)
   {

       viewModelScope.launch (Dispatchers.IO) {

           repo.updateHistory(history)
       }

   }

}
