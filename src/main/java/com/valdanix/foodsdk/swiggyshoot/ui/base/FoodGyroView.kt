/*
 * Custom leveling view that compares device pitch and roll with a target camera angle and shows
 * whether the phone is held correctly. The layout is inflated in init; start must run before the
 * first update, because it sets the error colour used by the off-level branch. Each updateGryoView
 * call shows or hides the leveler, updates the overlay, recomputes isGyroOnCorrectAngle, tints the
 * four corner icons green or in the error colour, and sets the guidance message and angle texts.
 * The target angles 0, 45 and 90 are supported; any other value counts as off level.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.databinding.GyroViewSwiggyBinding
import com.valdanix.foodsdk.sdk.SdkHolder

import kotlin.math.abs
import kotlin.math.roundToInt

class FoodGyroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var binding: GyroViewSwiggyBinding
    var angle = 0
    var upcomingAngle = 0
    var cameraAngle = 45
    var errorBgId: Drawable? = null
    var errorColorId = 0
    var isGyroOnCorrectAngle = false
    var cateoryName: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without a parent and then added as a child, so bind(this) can
        // find its views inside this FrameLayout.
        inflater.inflate(R.layout.gyro_view_swiggy, null).also {
            addView(it)
        }
        binding = GyroViewSwiggyBinding.bind(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Posting defers setViewFinder until the overlay has been laid out.
        binding.overlay?.post {
            binding.overlay?.setViewFinder()
        }

    }

    fun start(
        cateoryName: String
    ) {
        this.cateoryName = cateoryName
        // The restrictive flag selects only the error background drawable; both branches load the
        // same error colour.
        if (SdkHolder.spyne?.isGyroMeterRestrictive() == true) {
            errorColorId = ContextCompat.getColor(context, R.color.gyro_error_level)
            errorBgId =
                ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_gyro_error)
        } else {
            errorColorId = ContextCompat.getColor(context, R.color.gyro_error_level)
            errorBgId = ContextCompat.getDrawable(
                BaseApplication.context,
                R.drawable.bg_gyro_no_restrictive_error
            )
        }
    }

    fun updateGryoView(
        roll: Double,
        pitch: Double,
        desiredAngle: Int,
        gyroDelta: Int,
        desiredAngleName: String,
        showLeveler: MutableLiveData<Boolean>
    ) {
        // Visibility follows the LiveData's current value, so a null value hides the leveler just
        // as false does.
        binding.clGyro.visibility =
            if (showLeveler.value == true) View.VISIBLE else View.INVISIBLE
        binding.llAngle.visibility =
            if (showLeveler.value == true) View.VISIBLE else View.INVISIBLE

        binding.overlay.updateGryoOverlay(desiredAngle, pitch, roll, gyroDelta)

        // Pitch and roll are rounded before the check, so pitch -39.6 with target 45 and delta 5
        // becomes -40 and counts as in range.
        isGyroOnCorrectAngle = isWithinDelta(
            pitch.roundToInt(),
            roll.roundToInt(),
            desiredAngle,
            gyroDelta
        )

        if (isGyroOnCorrectAngle) {
            gyroMeterOnLevel()
            binding.tvMessage.text = "This looks well framed! Shoot now"
        } else {
            gyroMeterOffLevel()
            // Off level, the message is rewritten only when a tilt case matches; otherwise the
            // previous text stays.
            updateMessageForAngleAdjustment(pitch, desiredAngle, desiredAngleName, gyroDelta)
        }

        // Update UI with appropriate angles and text
        binding.tvAngleName.text = desiredAngleName
        binding.tvAngleValue.text = "$desiredAngle°"

        // Handle red angle text based on current angle and delta
        binding.tvAngleRed.text = getAngleDisplayText(pitch, roll, desiredAngle, gyroDelta)
    }

    /**
     * Target 0 needs both |pitch| and |roll| within delta. Targets 45 and 90 check pitch only,
     * against the negated angle: with delta 5, 45 accepts pitch -50..-40 and 90 accepts -95..-85.
     */
    private fun isWithinDelta(
        pitch: Int,
        roll: Int,
        angle: Int,
        delta: Int
    ): Boolean {
        return when (angle) {
            0 -> abs(pitch) <= delta && abs(roll) <= delta
            45 -> pitch <= delta - 45 && pitch >= -45 - delta
            90 -> pitch <= delta - 90 && pitch >= -90 - delta
            else -> false
        }
    }

    private fun updateMessageForAngleAdjustment(
        pitch: Double,
        angle: Int,
        desiredAngleName: String,
        delta: Int
    ) {
        // With delta 5: target 90 says tilt up for pitch -85..90; target 45 says tilt up for
        // -40..0 and tilt down for -90..-50; target 0 says tilt down for -90..-5 and tilt up for
        // 5..90.
        when {
            // For 90 degree angle
            angle == 90 && pitch.roundToInt() <= 90 && pitch.roundToInt() >= -(90 - delta) ->
                binding.tvMessage.text = "Tilt up to achieve a $desiredAngleName"

            // For 45 degree angle
            angle == 45 && pitch.roundToInt() <= 0 && pitch.roundToInt() >= -(45 - delta) ->
                binding.tvMessage.text = "Tilt up to achieve a $desiredAngleName"

            angle == 45 && pitch.roundToInt() <= -(45 + delta) && pitch.roundToInt() >= -90 ->
                binding.tvMessage.text = "Tilt down to achieve a $desiredAngleName"

            // For 0 degree angle
            angle == 0 && pitch.roundToInt() <= -(0 + delta) && pitch.roundToInt() >= -90 ->
                binding.tvMessage.text = "Tilt down to achieve a $desiredAngleName"

            angle == 0 && pitch.roundToInt() in (0 + delta) until 91 ->
                binding.tvMessage.text = "Tilt up to achieve a $desiredAngleName"

        }
    }

    /**
     * Shows the target angle while within delta, so the reading snaps to it, and the rounded pitch
     * otherwise.
     */
    private fun getAngleDisplayText(
        pitch: Double,
        roll: Double,
        angle: Int,
        delta: Int
    ): String {
        return if (isWithinDelta(pitch.roundToInt(), roll.roundToInt(), angle, delta)) {
            "$angle°"
        } else {
            "${pitch.roundToInt()}°"
        }
    }

    /**
     * The in-level colour is read from the application context on every call, unlike the error
     * colour cached by start.
     */
    private fun gyroMeterOnLevel() {
        isGyroOnCorrectAngle = true
        binding.ivTopLeft.setColorFilter(
            ContextCompat.getColor(
                BaseApplication.context,
                R.color.gyro_in_level
            )
        )
        binding.ivBottomLeft.setColorFilter(
            ContextCompat.getColor(
                BaseApplication.context,
                R.color.gyro_in_level
            )
        )
        binding.ivTopRight.setColorFilter(
            ContextCompat.getColor(
                BaseApplication.context,
                R.color.gyro_in_level
            )
        )
        binding.ivBottomRight.setColorFilter(
            ContextCompat.getColor(
                BaseApplication.context,
                R.color.gyro_in_level
            )
        )
    }

    /**
     * errorColorId stays 0 until start runs, so calling this earlier sets a zero colour filter.
     */
    private fun gyroMeterOffLevel() {
        isGyroOnCorrectAngle = false
        binding.ivTopLeft.setColorFilter(errorColorId)
        binding.ivBottomLeft.setColorFilter(errorColorId)
        binding.ivTopRight.setColorFilter(errorColorId)
        binding.ivBottomRight.setColorFilter(errorColorId)
    }


}
