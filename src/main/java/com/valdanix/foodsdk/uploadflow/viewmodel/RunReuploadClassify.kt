/*
 * Uploads a compressed classification file for a reuploaded image. It wraps the file as a
 * multipart part, runs the angle-classifier request on IO, hides the progress dialog and then
 * refreshes the image list.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun  UploadViewModel.runReuploadClassify(classificationPath : String,image: Image){

        val classificationCompressedFilePart =
            File(classificationPath).asRequestBody("image/*".toMediaTypeOrNull())
                .let {
                    // Sent under form field image_file with the file's base name, so /x/y/a.jpg
                    // goes as a.jpg.
                    MultipartBody.Part.createFormData(
                        "image_file",
                        File(classificationPath).name, it
                    )
                }

        val resource =
            withContext(Dispatchers.IO) { requestAngleClassifier(image,classificationCompressedFilePart) }
        Utilities.hideProgressDialog()

        updateImageList()

}
