/*
 * Adds an edit helper to preferences DataStores that copies the current preferences into a mutable
 * copy, lets the block change it, and stores that copy.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.editPreferences(block: suspend (MutablePreferences) -> Unit): Preferences =
  this.updateData { t: Preferences ->
    val mutablePreferences = t.toMutablePreferences()
    block(mutablePreferences)
    mutablePreferences
  }
