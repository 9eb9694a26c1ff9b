/*
 * Reupload classification entry point for an already compressed file: passes its path and the
 * image straight to classifyReuploadImage.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.shoot.repository.model.image.Image
import java.io.File

fun UploadViewModel.classifyCompressedReupload(
    classificationCompressedFile :File,
    image : Image
) = classifyReuploadImage(classificationCompressedFile.path,image)
