package app.prefs

import preferences.AppPreferences

/** The user's saved values, read under this name by the main screen. */
typealias UserPreferences = AppPreferences
