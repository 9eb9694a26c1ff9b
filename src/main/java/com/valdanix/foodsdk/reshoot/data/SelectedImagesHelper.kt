package com.valdanix.foodsdk.reshoot.data

import com.valdanix.foodsdk.shoot.repository.model.image.Image

/** The images picked for a reshoot, kept until the shoot is left. */
object SelectedImagesHelper {
    val selectedReshootImageList: ArrayList<Image> = ArrayList()
}
