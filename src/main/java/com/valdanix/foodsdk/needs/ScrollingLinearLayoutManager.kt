package com.valdanix.foodsdk.needs

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The processed images list's layout manager.
 */
class ScrollingLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
