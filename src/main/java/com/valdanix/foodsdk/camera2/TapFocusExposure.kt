package com.valdanix.foodsdk.camera2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView

/**
 * Lies over the camera preview: a tap inside the preview focuses and meters exposure at that point.
 * Taps do nothing until init hands over the preview and the camera.
 */
class TapFocusExposure(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var previewView: PreviewView? = null
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null
    private var dimensions: ShootDimensions? = null

    fun init(previewView: PreviewView, cameraControl: CameraControl, cameraInfo: CameraInfo, dimensions: ShootDimensions) {
        this.previewView = previewView
        this.cameraControl = cameraControl
        this.cameraInfo = cameraInfo
        this.dimensions = dimensions
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val control = cameraControl ?: return false
        val size = dimensions ?: return false
        if (event.x > size.previewWidth || event.y > size.previewHeight) return false
        if (event.action == MotionEvent.ACTION_UP) {
            val point = previewView!!.meteringPointFactory.createPoint(event.x, event.y)
            val action = FocusMeteringAction.Builder(
                point, FocusMeteringAction.FLAG_AF or FocusMeteringAction.FLAG_AE
            ).build()
            if (cameraInfo?.isFocusMeteringSupported(action) == true) {
                control.startFocusAndMetering(action)
            }
        }
        return true
    }
}
