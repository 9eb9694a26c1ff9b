/*
 * Dims the whole view with a scrim and cuts a transparent rounded window through it. A Lottie
 * scanner animation is placed over that window as a sibling view inside the overlay's parent. Each
 * orientation reading passed to updateGryoOverlay rebuilds the window from the current size. It
 * then shows a green scanner when pitch and roll are within gyroDelta of the target angle, and a
 * red one otherwise. setViewFinder reads width and height, so it gives a real box only after
 * layout, and the parent must be a ViewGroup when the overlay is attached.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.valdanix.foodsdk.R
import kotlin.math.roundToInt

class GyroOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * corner radius of rounded corners on the dynamic boxes "viewfinder" rectangle
     */
    private val boxCornerRadius: Float

    private val boxPaint: Paint

    private val boxPaint45: Paint

    /**
     * paint instance for drawing dimmed background rect over non-"viewfinder" background
     */
    private val scrimPaint: Paint

    /**
     * rect of view used to draw the dynamic "viewfinder" box
     */
    private var boxRect: RectF? = null

    /**
     * paint instance used to make the "viewfinder" rectangle transparent
     */
    private val eraserPaint: Paint

    private val eraserPaint45: Paint

    val path: Path

    private var angle:Int = 0;

    private var currentAnimation = R.raw.gyro_scanner_red
    
    private var lottieAnimationView: LottieAnimationView? =null


    /**
     * The scanner is created here, red and looping without end, but it appears only once
     * onAttachedToWindow adds it to the parent.
     */
    init {
        boxCornerRadius = resources.getDimensionPixelOffset(R.dimen.gyro_reticle_corner_radius).toFloat()

        boxPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.transparent)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.gyro_reticle_stroke_width).toFloat()
        }
        
        boxPaint45 = Paint().apply {
            color = ContextCompat.getColor(context, R.color.transparent)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.gyro_reticle_stroke_width).toFloat()
            pathEffect = CornerPathEffect(boxCornerRadius)
            strokeCap = Paint.Cap.ROUND
        }

        scrimPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gyro_reticle_background)
        }
        eraserPaint = Paint().apply {
            strokeWidth = boxPaint.strokeWidth
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        eraserPaint45 = Paint().apply {
            strokeWidth = boxPaint.strokeWidth
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            pathEffect = CornerPathEffect(boxCornerRadius)
            strokeCap = Paint.Cap.ROUND

        }

        path = Path()
        lottieAnimationView = LottieAnimationView(context)
        lottieAnimationView?.setAnimation(currentAnimation)
        lottieAnimationView?.repeatCount = LottieDrawable.INFINITE
        lottieAnimationView?.playAnimation()
    }

    fun setViewFinder() {



        /** Calculate Lottie Scanning Width and Height */

        val canvasWidth: Float = width.toFloat()
        val canvasHeight: Float = height.toFloat()

        // The window is 86% of the width and 75% of the height, centered. For example, a 1000 x
        // 2000 view gives an 860 x 1500 box from (70, 250) to (930, 1750).
        val reticleHorizontal: Float =(86 * canvasWidth.toFloat()) / 100
        val reticleVertical: Float = (75 * canvasHeight.toFloat()) / 100

        val reticleCenterX: Float = canvasWidth / 2f
        val reticleCenterY: Float = canvasHeight / 2f

        val reticleStartX: Float = reticleCenterX - reticleHorizontal / 2f
        val reticleStartY: Float = reticleCenterY - reticleVertical / 2f

        boxRect = RectF(reticleStartX, reticleStartY, reticleCenterX + reticleHorizontal / 2f,
            reticleCenterY + reticleVertical / 2f)


          lottieAnimationView?.apply {

              // The scanner is sized exactly to the box and offset to its left and top through
              // margins, so it lines up with the cut-out when the parent applies FrameLayout
              // margins.
              val lp = FrameLayout.LayoutParams(
                  reticleHorizontal.toInt() ,
                  reticleVertical.toInt()
              )

              var boxRectX = boxRect?.left
              var boxRectY = boxRect?.top

              lp.setMargins(boxRectX!!.toInt() ,
                  boxRectY!!.toInt(),0 ,0)

              layoutParams = lp
              scaleType = ImageView.ScaleType.FIT_XY
              setPadding(0, 0, 0, 0)
              requestLayout()
          }


        invalidate()
    }

    /**
     * The scrim covers the whole canvas, and then CLEAR-mode paint erases the box. The fill pass
     * clears the inside and the stroke pass clears a band of stroke width along the edge. Nothing
     * is drawn over the base view until setViewFinder has set boxRect.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val localRect = boxRect
        if (localRect != null) {
            // global scrim - full screen
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), scrimPaint)
            eraserPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(localRect, boxCornerRadius, boxCornerRadius, eraserPaint)
            eraserPaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(localRect, boxCornerRadius, boxCornerRadius, eraserPaint)
        }
    }

    /**
     * A view can have only one parent, so the scanner is removed from any earlier parent before it
     * is added next to this overlay, which lets a re-attach reuse it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lottieAnimationView?.apply {
            (this.parent as? ViewGroup)?.removeView(this)
            (this@GyroOverlay.parent as ViewGroup).addView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieAnimationView?.apply {
            this.clearAnimation()
        }
    }


    fun updateGryoOverlay(
        desiredAngle: Int,
        pitch: Double,
        roll: Double,
        gyroDelta: Int
    ) {
        angle = desiredAngle
        // Geometry is recomputed on every reading, so a change in size is picked up without a
        // separate layout hook.
        setViewFinder()
        val newState: Int = if (isWithinDelta(
                pitch.roundToInt(),
                roll.roundToInt(),
                desiredAngle,
                gyroDelta
            )
        ) {
            R.raw.gyro_scanner_green
        } else {
            R.raw.gyro_scanner_red
        }
        // The animation is reloaded only when the state changes, so repeated readings in the same
        // state do not restart it on each call.
        if (currentAnimation != newState) {
            currentAnimation = newState
            lottieAnimationView?.setAnimation(currentAnimation)
            lottieAnimationView?.playAnimation()
        }

    }

    private fun isWithinDelta(
        pitch: Int,
        roll: Int,
        angle: Int,
        gyroDelta: Int
    ): Boolean {

        // For 0, both pitch and roll must be within gyroDelta of zero. For 45 and 90, only pitch
        // is checked, against -45 or -90, and roll is ignored. For example, gyroDelta 5 at angle
        // 45 accepts pitch from -50 to -40. Any other angle never matches, so the scanner stays
        // red.
        return when (angle) {
            0 -> {
                Math.abs(pitch) <= gyroDelta && Math.abs(roll) <= gyroDelta
            }
            45 -> {
                (pitch <= (gyroDelta - 45) && -45 - gyroDelta <= pitch)
            }
            90 -> {
                (pitch <= (gyroDelta - 90) && -90 - gyroDelta <= pitch)
            }
            else ->{
                false
            }
        }

    }



}
