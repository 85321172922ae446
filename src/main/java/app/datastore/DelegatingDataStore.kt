/*
 * Wraps another preferences DataStore: reads pass straight through, and writes run the caller's
 * transform inside the delegate's updateData, then freeze its result before it is stored. The
 * file-level suppression gives access to freeze, which visibility rules otherwise block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class DelegatingDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
  override val data: Flow<Preferences>
    get() = delegate.data

  // Runs the transform on the delegate and seals the returned mutable preferences
  override suspend fun updateData(
    transform: suspend (t: Preferences) -> Preferences
  ): Preferences =
    delegate.updateData { t: Preferences ->
      val newPrefs = transform(t)
      (newPrefs as MutablePreferences).freeze()
      // The cast requires the transform to return MutablePreferences; any other Preferences type
      // throws ClassCastException.
      newPrefs
    }
}
