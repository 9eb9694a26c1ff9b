/*
 * Whenever the overlay's size changes, it sizes an attached Lottie view to a centered box 82% wide
 * and 75% high. It draws a full-view scrim and then renders path with boxPaint and eraserPaint.
 * The Lottie view is added to the overlay's parent on attach and removed from it on detach.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView

class GyroOverlay45 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var boxRect: RectF? = null
    private var boxPaint: Paint = Paint()
    private var scrimPaint: Paint = Paint()
    private var eraserPaint: Paint = Paint()
    private var lottieAnimationView: LottieAnimationView? = null
    var path: Path = Path()
        private set

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This block runs only when a Lottie view is set. For example, w = 1000 and h = 2000 give
        // an 820 x 1500 box with a left margin of 90 and a top margin of 250.
        lottieAnimationView?.apply {
            val height = (h * 75 / 100)
            val width = (w * 82 / 100)
            val centerX = w / 2
            val centerY = h / 2
            val topLeft = PointF((centerX - ((w / 4) / 2)).toFloat(), (centerY - (height / 2)).toFloat())
            val topRight = PointF((centerX + ((w / 4) / 2)).toFloat(), (centerY - (height / 2)).toFloat())
            val bottomRight = PointF((centerX + (width / 2)).toFloat(), (centerY + (height / 2)).toFloat())
            val bottomLeft = PointF((centerX - (width / 2)).toFloat(), (centerY + (height / 2)).toFloat())
            boxRect = RectF(bottomLeft.x, bottomLeft.y, bottomRight.x, bottomRight.y)
            val lp = FrameLayout.LayoutParams(
                width,
                height
            )
            lp.leftMargin = (centerX - (width / 2))
            lp.topMargin = (centerY - (height / 2))


            layoutParams = lp
        }
    }

    /**
     * Drawing happens only after onSizeChanged has set boxRect. path is drawn with boxPaint, then
     * with eraserPaint as a fill and then as a stroke.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val localRect = boxRect
        if (localRect != null) {
            // global scrim - full screen
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), scrimPaint)
            // keep area in viewfinder "clear" using eraserPaint
            canvas.drawPath(path, boxPaint)
            eraserPaint.style = Paint.Style.FILL
            canvas.drawPath(path, eraserPaint)
            eraserPaint.style = Paint.Style.STROKE
            canvas.drawPath(path, eraserPaint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lottieAnimationView?.apply {
            (this@GyroOverlay45.parent as ViewGroup).addView(this)
        }
    }

    /**
     * Removing the view on detach mirrors the add in onAttachedToWindow, so the next attach can
     * add it again because it no longer has a parent.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieAnimationView?.apply {
            (this@GyroOverlay45.parent as ViewGroup).removeView(this)
        }
    }

}
