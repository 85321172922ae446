/*
 * Holds the country list for a picker that chooses either a source or a destination, depending on
 * a type flag. The full catalog stays fixed, a working copy is reordered and trimmed, and a
 * LiveData publishes what the screen shows. The type decides which recent list the repository
 * reads and writes, so setType should run before loadCountries and saveCountry. Filtering searches
 * the working copy, so it sees the last reorder or removal.
 */
package app.translation.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.LanguageCatalog.INSTANCE as LanguageCatalog
import app.language.LanguageRepository
import com.example.inovativetranslator.models.CountryNamesModel
import kotlinx.coroutines.launch

class LanguageViewModel(
    private var languageRepo: LanguageRepository
) : ViewModel() {


    private val filteredCountries = MutableLiveData<List<CountryNamesModel>>()

    /**
     * Snapshot of the catalog taken at construction and never modified afterwards.
     */
    private var allCountries = ArrayList(LanguageCatalog.getCountryNameModels())

    // Working copy that filtering and removal operate on
    private var countries = ArrayList(allCountries)
    /**
     * A value of 2 selects the destination lists; any other value, including the default 1,
     * selects the source lists.
     */
    private var type = 1

    init {
        // Until loadCountries finishes, the screen shows the catalog in its original order.
        filteredCountries.value = allCountries
        android.util.Log.d("LanguageViewModel", "Initialized with ${allCountries.size} items")

    }

    fun filterCountries(query: String) {
        // An empty query publishes the working list object itself, not a copy.
        val filtered = if (query.isEmpty()) {
            countries
        } else {
            // Case-insensitive substring match on the name, so "ind" matches "India".
            countries.filter {
                it.countryName.contains(query, ignoreCase = true)
            }
        }
        filteredCountries.value = filtered
        android.util.Log.d(
            "LanguageViewModel",
            "Filtered list size: ${filteredCountries.value?.size} for query: $query"
        )

    }
    /**
     * The working list with the recent languages of the current type first, the latest pick at the
     * top, then the rest of the catalog.
     */
    fun loadCountries() {
        // The reorder runs after the repository call returns, so a filter applied earlier still
        // searches the old order.
        viewModelScope.launch {
            val recent = if (getType() == 2) languageRepo.getRecentDestinations() else languageRepo.getRecentSources()
            // Catalog entries whose code appears in the recent list are dropped to avoid
            // duplicates; for example, recent [A, B] with catalog [A, B, C] gives [B, A, C].
            countries = ArrayList(recent.reversed() + allCountries.filter { c -> recent.none { it.countryCode == c.countryCode } })
            filteredCountries.value = countries
        }
    }

    fun getFilteredCountries(): MutableLiveData<List<CountryNamesModel>> = filteredCountries

    fun getType(): Int = type

    private fun insertCountry(item: CountryNamesModel) {
        viewModelScope.launch {
            languageRepo.addRecentDestination(item)

        }
    }

    private fun updateCountry(item: CountryNamesModel) {
        viewModelScope.launch {
            languageRepo.addRecentSource(item)
        }
    }

    fun removeCountry() {
        // remove uses equality and drops only the first matching entry; the LiveData is
        // republished only when something was removed.
        val item = languageRepo.loadSavedCountry(getType())

        item?.let {
            val wasRemoved = countries.remove(it)
            if (wasRemoved) {
                filteredCountries.value = countries

            }
        } ?: android.util.Log.d("LanguageViewModel", "Item is null or not found in storage for type: ${getType()}")
    }

    fun saveCountry(country: CountryNamesModel) {
        // The pick is stored under the current type, then added to the destination recents for
        // type 2 or to the source recents otherwise.
        languageRepo.saveCountry(type, country)
        if (getType() == 2) {
            insertCountry(country)
        } else {
            updateCountry(country)
        }
        android.util.Log.d("LanguageViewModel", "Saved country: ${country.countryName} with type: ${getType()}")

    }

    /**
     * Changing the type does not reload the list; call loadCountries afterwards to reorder it.
     */
    fun setType(newType: Int) {
        type = newType

        android.util.Log.d("LanguageViewModel", "Type set to: $type")

    }

}
