/*
 * Inflates the view binding, subscribes ShowRawImagesResultCallback to the view model's
 * imagesOfSkuRes, then starts the shimmer and asks ProcessedViewModel for the images. The request
 * takes the SKU id, project uuid, SKU uuid and SKU name from the intent. Stopping the shimmer and
 * filling the grid are left to the callback.
 */
package com.valdanix.foodsdk.shoot.ui

import android.os.Bundle
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.valdanix.foodsdk.databinding.ActivityShowRawImagesBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.processedimages.ui.data.ProcessedViewModel
import com.valdanix.foodsdk.shoot.adapters.RawImagesAdapter

/**
 * The grid of a SKU's raw images (SKU_ID, SKU_NAME and SHOOT_TYPE in the intent), with a shimmer
 * while they are fetched.
 */
class ShowRawImagesActivity : AppCompatActivity() {

    /**
     * Set in onCreate; the view getters below read it, so using them earlier throws.
     */
    lateinit var binding: ActivityShowRawImagesBinding
    val shimmerRawImages: ShimmerFrameLayout get() = binding.shimmerRawImages
    val gridView: GridView get() = binding.gridView
    val skuName: TextView get() = binding.skuName
    val tvTotalImages: TextView get() = binding.tvTotalImages
    var rawImagesAdapter: RawImagesAdapter? = null

    private lateinit var viewModel: ProcessedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowRawImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Scoped to this activity. A recreated activity gets the same instance, but onCreate
        // fetches again.
        viewModel = ViewModelProvider(this)[ProcessedViewModel::class.java]
        viewModel.imagesOfSkuRes.observe(this, ShowRawImagesResultCallback(this))
        fetchImages()
    }

    fun fetchImages() {
        shimmerRawImages.startShimmer()
        // When an extra is missing, toString turns the project and SKU uuids into the text "null",
        // while the SKU id and name are passed as real nulls.
        viewModel.getImages(
            intent.getStringExtra(AppConstants.SKU_ID),
            intent.getStringExtra(AppConstants.PROJECT_UUIID).toString(),
            intent.getStringExtra(AppConstants.SKU_UUID).toString(),
            intent.getStringExtra(AppConstants.SKU_NAME)
        )
    }
}
