package com.dravirel.module.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical list layout of the home and search lists. */
class MLinearLayoutManger(context: Context?) : LinearLayoutManager(context)
