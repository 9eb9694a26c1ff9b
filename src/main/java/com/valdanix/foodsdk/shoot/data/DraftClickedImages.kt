/*
 * Keeps draft images in companion-level collections, so one list is shared process-wide.
 */
package com.valdanix.foodsdk.shoot.data

import com.valdanix.foodsdk.shoot.repository.model.image.Image

class DraftClickedImages {

    companion object {
        private val clickedImagesMap = HashMap<String, Image>()
        val draftImageList = ArrayList<Image>()
    }
}
