package app.language

import android.util.Log
import app.core.TinyDB
import com.example.inovativetranslator.models.CountryNamesModel

/**
 * A repository class for managing the storage, retrieval, and updating of language-related 
 * data using TinyDB.
 *
 * @property tinyDB An instance of TinyDB used for managing persistent key-value storage.
 */
class LanguageRepository(private val tinyDB: TinyDB) {

  /**
   * Loads a previously saved country from the persistence layer based on a language index.
   *
   * @param index The language index (used to determine the key for retrieval).
   * @return The retrieved `CountryNamesModel` object, or `null` if not found.
   */
  fun loadSavedCountry(index: Int): CountryNamesModel? {
    // Index 1 selects the source slot. Every other value, including 0 and negatives, selects the
    // destination slot.
    val key = if (index == 1) "FromTranslate" else "ToTranslate" // Determine the key based on the language index
    // The safe cast yields null when nothing is stored or the stored object is not a
    // CountryNamesModel.
    val country = tinyDB.getObject(key, CountryNamesModel::class.java) as? CountryNamesModel // Retrieve the country object
    return country
  }

  /**
   * Retrieves the list of recent translation destinations from storage.
   *
   * @return A list of `CountryNamesModel` objects representing recently used destinations.
   */
  suspend fun getRecentDestinations(): ArrayList<CountryNamesModel> {
    // This key must stay identical to the one written in addRecentDestination, spelling included.
    return tinyDB.getObjectList("recentDistinationList", CountryNamesModel::class.java) // Fetch the list from storage
  }

  /**
   * Retrieves the list of recent translation sources from storage.
   *
   * @return A list of `CountryNamesModel` objects representing recently used sources.
   */
  suspend fun getRecentSources(): ArrayList<CountryNamesModel> {
    return tinyDB.getObjectList("recentList", CountryNamesModel::class.java) // Fetch the list from storage
  }

  /**
   * Saves a selected country to persistence storage based on a language index.
   *
   * @param index The language index (used to determine the key for storage).
   * @param country The `CountryNamesModel` object to save.
   */
  fun saveCountry(index: Int, country: CountryNamesModel) {
    // Uses the same index-to-key mapping as loadSavedCountry, so a saved country is read back from
    // the same slot.
    val key = if (index == 1) "FromTranslate" else "ToTranslate" // Determine the key based on the language index
    tinyDB.putObject(key, country) // Save the country object
    Log.d("LanguageRepo___", "Saved country: ${country.countryName} with key: $key") // Log the save operation
  }

  /**
   * Adds a new destination country to the list of recently used destinations. 
   * Ensures no duplicates are added, and limits the list size to 4 items.
   *
   * @param country The `CountryNamesModel` object to add.
   */
  suspend fun addRecentDestination(country: CountryNamesModel) {
    val recentList = getRecentDestinations() // Fetch the existing list of recent destinations
    // Duplicates are matched by countryCode alone. A repeat is neither moved nor rewritten.
    val isExist = recentList.any { it.countryCode == country.countryCode } // Check if the country already exists

    if (!isExist) { // If the country does not exist yet
      if (recentList.size < 4) { // If the list size is less than 4
        recentList.add(country) // Add the new country to the list
      } else { // If the list size is at its maximum
        // At the cap of 4, the oldest entry is dropped, so [A,B,C,D] plus E becomes [B,C,D,E].
        recentList.removeAt(0) // Remove the oldest item (FIFO)
        recentList.add(country) // Add the new country to the list
      }
      // Storage is written only when a new country was added.
      tinyDB.putObjectList("recentDistinationList", recentList) // Save the updated list
    }
  }

  /**
   * Adds a new source country to the list of recently used sources. 
   * Ensures no duplicates are added, and limits the list size to 4 items.
   *
   * @param country The `CountryNamesModel` object to add.
   */
  suspend fun addRecentSource(country: CountryNamesModel) {
    val recentList = getRecentSources() // Fetch the existing list of recent sources
    // Matches by countryCode only, exactly as the destination list does.
    val isExist = recentList.any { it.countryCode == country.countryCode } // Check if the country already exists

    if (!isExist) { // If the country does not exist yet
      if (recentList.size < 4) { // If the list size is less than 4
        recentList.add(country) // Add the new country to the list
      } else { // If the list size is at its maximum
        recentList.removeAt(0) // Remove the oldest item (FIFO)
        recentList.add(country) // Add the new country to the list
      }
      tinyDB.putObjectList("recentList", recentList) // Save the updated list
    }
  }
}
