/*
 * Handles the result of fetching an sku's images for ShowRawImagesActivity. Both success and
 * failure stop the shimmer placeholder and reveal the grid. On success, each image maps to one
 * URL, and a new RawImagesAdapter fills the grid, with the sku name and the count shown beside it.
 * A failure other than 404 goes to handleApiError with a fetch callback, while a 404 is shown as
 * zero images. Other resource states are ignored.
 */
package com.valdanix.foodsdk.shoot.ui

import android.view.View

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.model.ImagesOfSkuRes
import com.valdanix.foodsdk.shoot.adapters.RawImagesAdapter
import com.valdanix.foodsdk.utils.handleApiError

// Shows the raw images of an SKU once they are fetched
internal class ShowRawImagesResultCallback(private val activity: ShowRawImagesActivity) :
    (Resource<ImagesOfSkuRes>) -> Unit {

    override fun invoke(resource: Resource<ImagesOfSkuRes>) {
        when (resource) {
            is Resource.Success -> {
                activity.shimmerRawImages.stopShimmer()

                activity.shimmerRawImages.visibility = View.INVISIBLE
                activity.gridView.visibility = View.VISIBLE

                // If imageList is null, the grid is shown but its adapter, the name and the count
                // are left unchanged.
                if (resource?.value?.imageList != null) {

                    val rawPaths = ArrayList<String?>()

                    for (i in resource!!.value?.imageList!!.indices) {
                        // Images in the "360_exterior" category use their high-res input URL, and
                        // all others use path; there is one entry per image, in order, so 3 images
                        // give 3 URLs and a count of "3".
                        if ("360_exterior".equals(resource!!.value?.imageList!!.get(i).image_category)) {
                            rawPaths.add(resource!!.value?.imageList!!.get(i).input_image_hres_url)
                        } else {
                            rawPaths.add(resource!!.value?.imageList!!.get(i).path)
                        }
                    }

                    activity.skuName.text = activity.intent.getStringExtra(AppConstants.SKU_NAME)

                    activity.tvTotalImages.text =
                        resource?.value?.imageList?.size?.toString() ?: "0"

                    activity.rawImagesAdapter =
                        RawImagesAdapter(
                            activity,
                            rawPaths,
                            activity.intent.getStringExtra(
                                AppConstants.SHOOT_TYPE
                            ).toString()
                        )
                    activity.gridView.adapter = activity.rawImagesAdapter
                }
            }
            is Resource.Failure -> {
                activity.shimmerRawImages.stopShimmer()

                activity.shimmerRawImages.visibility = View.INVISIBLE
                activity.gridView.visibility = View.VISIBLE
                // A 404 is treated as an sku with no images instead of an error.
                if (resource.errorCode != 404) {

                    // The fetch callback lets the error handler run fetchImages again.
                    activity.handleApiError(
                        resource,
                        ShowRawImagesFetchCallback(activity)
                    )
                } else {

                    // The grid is hidden only in the 404 case, after having been made visible
                    // above.
                    activity.gridView?.visibility = View.GONE
                    activity.tvTotalImages.text = "0"
                }

            }
            else -> {}
        }
    }
}
