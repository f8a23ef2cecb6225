package com.dravirel.module.utils.dialogs

/** What the language picker is opened for: to start the app again in the language picked, or to recreate the screen. */
enum class LanguageDialogType(val key: Int) {
    TriggerRebirth(0),
    RecreateActivity(1),
}
