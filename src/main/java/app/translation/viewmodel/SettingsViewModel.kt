package app.translation.viewmodel

import androidx.lifecycle.ViewModel
import app.core.TinyDB

/**
 * Registered for the settings screen with the shared TinyDB; the screen itself reads its state
 * through AdViewModel.
 */
class SettingsViewModel(private val tinyDB: TinyDB) : ViewModel()
