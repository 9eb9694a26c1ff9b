/*
 * Compresses a captured image, may reorient it, and sends it to a view-model classifier call as a
 * multipart form with category, subcategory and workflow fields. A timestamp-named target is
 * prepared in a DCIM folder, which is app-specific from Android Q. Compressor writes a small copy
 * there and stores it in the caller's reference. For the SHOOT type, the decoded bitmap goes
 * through modifyOrientation and is rewritten under outputDirectory. Analytics events are captured
 * at start, after the call and on any exception.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.util.Log
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.ShootType
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * compressedImageFile works as an out parameter. The caller reads the compressed file from it
 * after this suspend function returns.
 */
internal suspend fun ProcessingImageFragment.classifyAngle(compressedImageFile: Ref.ObjectRef<File?>, requestFile: File) {
    //upload this to classifier api
    val root =
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)
                ?.resolve("Spyneclassifier")
        }else {
            File("/storage/emulated/0/DCIM/Spyneclassifier/")
        }
    //create folder/image
    val path = if (root?.mkdirs() == true || root?.exists() == true) {
        root
    } else {
        null
    }

    val file = File(
        path,
        System.currentTimeMillis().toString() + ".jpg"
    )
    // This removes any same-named file so createNewFile starts from an empty one. Names are
    // millisecond timestamps, so clashes are rare.
    if (file.exists())
        file.delete()

    withContext(Dispatchers.IO) {

        if (path != null) {
            try {

                // A failure here is only reported as an event. Compression still goes ahead with
                // the same target file.
                file.createNewFile()

            }catch (ioError: IOException){
                requireContext().captureEvent(Events.FAILED_TO_CREATE_DIRECTORY, hashMapOf<String, Any?>().apply {
                    put("skuId" , viewModel.sku?.skuId)
                    put("skuUuid" , viewModel.sku?.uuid)
                    put("projectUuid" , viewModel.sku?.projectUuid)
                    put("projectId" , viewModel.sku?.projectId)
                })
            }

        }
    }

    // The image is scaled toward the 426x240 constraint at JPEG quality 40 and written into file
    // through destination.
    compressedImageFile.element =
        Compressor.compress(requireContext(), requestFile) {
            resolution(426, 240)
            quality(40)
            destination(file)
        }

    compressedImageFile.element?.let {

        // Only the SHOOT flow decodes the compressed file and reorients it. For other types
        // flippedBitmap is null and the compressed file is sent unchanged.
        val flippedBitmap = if (SdkHolder.spyne?.shootType == ShootType.SHOOT) {
            modifyOrientation(
                BitmapFactoryInstrumentation.decodeFile(it.path),
                it.path
            )
        } else {
            null
        }
        try {
            var outputImage = file
            if (flippedBitmap != null) {
                File(outputDirectory).mkdirs()

                // outputDirectory is joined as a plain string prefix. For example, "/x/" and time
                // 1000 give "/x/1000.jpg".
                outputImage = File("$outputDirectory${System.currentTimeMillis()}" + ".jpg")
                outputImage.createNewFile()
                // use closes the stream even if compress throws. The bitmap is written at full
                // quality 100.
                BufferedOutputStream(FileOutputStream(outputImage)).use { ostrea ->
                    flippedBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, ostrea)
                }
            }

            // With a flipped bitmap, the part is built from the reoriented output image; without
            // one, from the compressed result.
            val requestBody = if(flippedBitmap == null) it.asRequestBody("image/*".toMediaTypeOrNull()) else outputImage.asRequestBody("image/*".toMediaTypeOrNull())
            // The form field is always image_file, and the filename matches whichever file backs
            // the request body.
            val body = MultipartBody.Part.createFormData("image_file", if(flippedBitmap == null) it.name else outputImage.name, requestBody)
            val paramMap = HashMap<String, RequestBody>()

            val categoryId = RequestBody.create("text/plain".toMediaTypeOrNull(), AppConstants.FOOD_AND_BEV_CATEGORY_ID)
            val subCatId = RequestBody.create("text/plain".toMediaTypeOrNull(), SdkHolder.spyne?.subcategoryId.toString())
            val workflow = RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                if(SdkHolder.spyne?.shootType == ShootType.SHOOT) "Shoot" else "Upload"
            )

            requireContext().captureEvent(Events.IMAGE_CLASSIFICATION_INIT, hashMapOf<String, Any?>().apply {
                put("skuId", viewModel.sku?.skuId)
                put("projectId", viewModel.sku?.projectId)
                put("category_id", AppConstants.FOOD_AND_BEV_CATEGORY_ID)
            })

            // The subcategory-aware call is used only for SHOOT when changeSubcategory returns
            // true. Every other case calls classifyImageUpload, which receives no subcategory
            // part.
            if(SdkHolder.spyne?.shootType == ShootType.SHOOT && SdkHolder.spyne?.changeSubcategory() == true) {
                viewModel.classifyImage(body, categoryId, subCatId, workflow)

            }
            else {
                viewModel.classifyImageUpload(body, categoryId, workflow)

            }

            Log.d("ProcessingImageFragment", "Angle classifier called")


            requireContext().captureEvent(Events.EXTERIOR_IMAGE_COMPRESSED, hashMapOf<String, Any?>().apply {
                // The view model's shootData is read with non-null assertion here. The catch block
                // uses safe calls instead, so its report still builds when the value is null.
                put("sku_id", viewModel.shootData.value!!.sku_id)
                put("requestFile", requestFile)
                put("compressedFile", it)
                put("angle", viewModel.shootData.value!!.angle)
            })
        } catch (ignored: Exception) {
            // The exception event and its properties are built and sent
            val exceptionEvent = Events.CLASSIFY_IMAGE_EXCEPTION
            val exceptionProperties = hashMapOf<String, Any?>().apply {
                put("sku_id", viewModel.shootData.value?.sku_id)
                put("requestFile", requestFile)
                put("compressedFile", it)
                put(
                    "Exception",
                    ignored.objectToString()
                )
                put("angle", viewModel.shootData.value?.angle)
            }
            context?.captureEvent(exceptionEvent, exceptionProperties)
            // Errors here are reported and printed; nothing is rethrown to the caller.
            ignored.printStackTrace()
        }
    }
}
