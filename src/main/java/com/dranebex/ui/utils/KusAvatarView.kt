package com.dranebex.ui.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The team's avatar: its name's first letter, as no image is fetched. */
class KusAvatarView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setAvatarView(name: String?, iconUrl: String?) {
        text = name?.take(1)?.uppercase()
    }
}
