package com.valdanix.foodsdk.reshoot.data

import com.valdanix.foodsdk.shoot.repository.model.image.Image

/** The images picked for a reshoot; a shoot that ends or exits clears them. */
object SelectedImagesHelper {
    val selectedReshootImageList = ArrayList<Image>()
}
