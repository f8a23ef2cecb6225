/*
 * Activity built on the shared base class that supplies only its screen title.
 */
package com.dravirel.module.activities

import app.common.core.ui.base.BaseActivity

class LanguageActivity: BaseActivity() {
    override fun screenTitle(): String {
        return "Select Language"
    }
}
