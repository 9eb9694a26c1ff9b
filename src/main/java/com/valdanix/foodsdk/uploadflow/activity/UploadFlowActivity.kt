/*
 * Opens the system picker for images, checks the count against the SDK's limits, and turns each
 * URI into a file path with PickiT. Once every conversion has reported back, it adds
 * ClassificationFragment with the collected paths. pendingPaths counts the conversions still
 * outstanding and pickedPaths collects their results; both are reset for each accepted pick.
 */
package com.valdanix.foodsdk.uploadflow.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.foodsdk.databinding.ActivityUploadFlowBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.uploadflow.fragment.ClassificationFragment

/**
 * Hosts the gallery upload flow: the user picks between the SDK's minimum and maximum number of
 * photos, whose paths then go to ClassificationFragment in flCamerFragment. Leaving the picker
 * without a choice ends the flow.
 */
class UploadFlowActivity : AppCompatActivity(), PickiTCallbacks {

    private lateinit var binding: ActivityUploadFlowBinding
    private val pickedPaths = ArrayList<String>()
    /**
     * Conversions not yet reported by PickiTonCompleteListener; the fragment is shown when this
     * reaches 0.
     */
    private var pendingPaths = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on a fresh start, so a recreated activity does not open a second picker.
        if (savedInstanceState == null) pickImages()
    }

    private fun pickImages() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }
        startActivityForResult(intent, PICK_IMAGES)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_IMAGES) return
        // A cancelled picker or an empty result ends the activity.
        if (resultCode != Activity.RESULT_OK || data == null) {
            finish()
            return
        }
        // Multiple picks arrive in clipData and a single pick may arrive only in data. When
        // neither is present the list is empty.
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data.data)
        // Without SdkHolder.spyne the bounds are 1 and Int.MAX_VALUE. For example, with min 3 and
        // max 10, picking 2 images shows the toast and reopens the picker.
        val min = SdkHolder.spyne?.minNoOfUpload() ?: 1
        val max = SdkHolder.spyne?.maxNoOfUpload() ?: Int.MAX_VALUE
        if (uris.size < min || uris.size > max) {
            Toast.makeText(this, "Select $min to $max images", Toast.LENGTH_SHORT).show()
            pickImages()
            return
        }
        pickedPaths.clear()
        // Set before any conversion starts, so each completion counts down from the full number.
        pendingPaths = uris.size
        val pickIt = PickiT(this, this, this)
        uris.forEach { pickIt.getPath(it, Build.VERSION.SDK_INT) }
        // Reached only when min is 0 or below. No completion callback comes for an empty list, so
        // the fragment is shown directly.
        if (uris.isEmpty()) showClassification()
    }

    /**
     * add, not replace: each call stacks another ClassificationFragment in the container. The
     * copied list keeps the argument independent of later clears of pickedPaths.
     */
    private fun showClassification() {
        supportFragmentManager.beginTransaction()
            .add(binding.flCamerFragment.id, ClassificationFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(AppConstants.UPLOAD_IMAGE_LIST, ArrayList(pickedPaths))
                }
            })
            .commit()
    }

    override fun PickiTonUriReturned() {}

    override fun PickiTonStartListener() {}

    override fun PickiTonProgressUpdate(progress: Int) {}

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        // A failed conversion still counts down but adds no path. For example, with 4 picked and 1
        // failing, the fragment gets 3 paths after the fourth callback.
        if (path != null) pickedPaths.add(path)
        // The > 0 guard stops extra callbacks from showing the fragment twice or driving the count
        // negative.
        if (pendingPaths > 0 && --pendingPaths == 0) showClassification()
    }

    companion object {
        /**
         * Lets onActivityResult ignore results meant for other requests.
         */
        private const val PICK_IMAGES = 1001
    }
}
