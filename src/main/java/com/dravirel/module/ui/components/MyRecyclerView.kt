/*
 * Caps the list's height by passing the width spec through unchanged and swapping the parent's
 * height spec for an AT_MOST limit of 60% of Utilities.screenHeight, so a screenHeight of 2000
 * lets it grow to at most 1200 and then scroll.
 */
package com.dravirel.module.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.utils.Utilities

class MyRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    private val viewCache = LinkedHashMap<Int, View>()
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec((Utilities.screenHeight * 0.6).toInt(), View.MeasureSpec.AT_MOST)
        )
    }
}
