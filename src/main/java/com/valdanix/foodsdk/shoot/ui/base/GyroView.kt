package com.valdanix.foodsdk.shoot.ui.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valdanix.foodsdk.R

/**
 * The level indicator of the camera screen: shows the gyro_view layout.
 */
class GyroView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.gyro_view, this)
    }
}
