/*
 * Acts as an observer function for the raw-images result of a SKU and fills the views of
 * ShowRawImagesActivity with it. On success it turns each image into one display URL, then sets
 * the SKU name, the image count and a new RawImagesAdapter on the grid. On failure it shows an
 * empty state for 404 and otherwise hands the error to handleApiError, whose retry calls the
 * activity's fetchImages. Resource states other than Success and Failure change nothing.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.view.View
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.model.ImagesOfSkuRes
import com.valdanix.foodsdk.shoot.ui.ShowRawImagesActivity
import com.valdanix.foodsdk.shoot.adapters.RawImagesAdapter
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.utils.handleApiError

/**
 * Implementing the function type lets an instance be passed wherever a (Resource<ImagesOfSkuRes>)
 * -> Unit callback is expected.
 */
class ShowRawImagesResourceObserver(private val activity: ShowRawImagesActivity) : (Resource<ImagesOfSkuRes>) -> Unit {

    override fun invoke(resource: Resource<ImagesOfSkuRes>) {
        when (resource) {
            is Resource.Success -> {
                activity.shimmerRawImages.stopShimmer()
                activity.shimmerRawImages.visibility = View.INVISIBLE
                activity.gridView.visibility = View.VISIBLE

                // When imageList is null the chain stops, so the name, count and adapter keep
                // their earlier values.
                resource.value.imageList?.let { createImageUrlList(it) }?.let {
                    imageUrlList ->
                    activity.skuName.text = activity.intent.getStringExtra(AppConstants.SKU_NAME)
                    // The count is the number of URL entries, which equals the number of images
                    // because each image adds exactly one entry, null or not.
                    activity.tvTotalImages.text = imageUrlList.size.toString()

                    activity.rawImagesAdapter = RawImagesAdapter(
                        activity,
                        imageUrlList,
                        activity.intent.getStringExtra(AppConstants.SHOOT_TYPE).toString()
                    )
                    activity.gridView.adapter = activity.rawImagesAdapter
                }
            }

            is Resource.Failure -> {
                activity.shimmerRawImages.stopShimmer()
                activity.shimmerRawImages.visibility = View.INVISIBLE
                activity.gridView.visibility = View.VISIBLE

                // A 404 is treated as "no images": the grid is hidden again and the count reads 0,
                // with no retry.
                when (resource.errorCode) {
                    404 -> {
                        activity.gridView.visibility = View.GONE
                        activity.tvTotalImages.text = "0"
                    }

                    else -> {
                        activity.handleApiError(resource) {
                            activity.fetchImages()
                        }
                    }
                }
            }
            else -> Unit
        }
    }
    /**
     * Images in category "360_exterior" use input_image_hres_url and all others use path, in input
     * order; a null list gives an empty list.
     */
    private fun createImageUrlList(imageList : List<Image>?): List<String?> {
        val imageUrlList = mutableListOf<String?>()
        imageList?.let {

            for (i in it) {
                if (i.image_category.equals("360_exterior")) {
                    imageUrlList.add(i.input_image_hres_url)
                } else
                    imageUrlList.add(i.path)
            }
        }
        return imageUrlList
    }

}
