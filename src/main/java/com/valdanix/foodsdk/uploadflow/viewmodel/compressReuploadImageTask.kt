/*
 * Compresses a reuploaded image twice, with compressedImageSettings and then
 * classifierCompression, each into a new timestamp-named JPEG in a fixed DCIM folder. It then logs
 * an analytics event and saves both paths for the image whose uuid matches reuploadUuid. Last, it
 * passes the classifier output to updateReuploadedImage on the main thread. Any exception is
 * caught and reported as a separate event instead of propagating.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UploadViewModel.compressReuploadImageTask(path: String){

        try {
            var cleanPath = File("/storage/emulated/0/DCIM/SpyneUC/");
            cleanPath.mkdirs();

            // mkdirs returns false when the folder already exists, so the check uses isDirectory
            // instead; if there is still no folder, nothing is compressed and no event is sent.
            if(!cleanPath.isDirectory)
                return

            // The name comes from the current millisecond, so the delete-then-create steps only
            // matter when a file with that name already exists.
            val compressedImageFile = File(
                "/storage/emulated/0/DCIM/SpyneUC/" + System.currentTimeMillis() + ".jpg"
            )

            if (compressedImageFile.exists()) {
                compressedImageFile.delete()
            }

            compressedImageFile.createNewFile()


            val requestFile = File(path)
            // If BaseApplication.context is null, the !! throws, and the catch below turns that
            // into the exception event.
            val compressedFile = Compressor.compress(
                BaseApplication.context!!,
                requestFile,
                compressionPatch = compressedImageSettings(compressedImageFile)
            )

            // This is the second output, made from the same source file with separate classifier
            // settings.
            val classifierOutputFile = File(
                "/storage/emulated/0/DCIM/SpyneUC/" + System.currentTimeMillis() + ".jpg"
            )

            if (classifierOutputFile.exists()) {
                classifierOutputFile.delete()
            }

            classifierOutputFile.createNewFile()


            //classifier image
            val classifierOutput = Compressor.compress(
                BaseApplication.context!!,
                requestFile,
                compressionPatch = classifierCompression(classifierOutputFile)
            )

            // The event records the source path and the first output path only; the classifier
            // output is not included.
            BaseApplication.context?.apply {
                captureEvent(
                    this,
                    Events.REUPLOAD_IMAGE_COMPRESSED,
                    hashMapOf(
                        "requestFile" to requestFile.path,
                        "compressedFile" to compressedFile.path
                    )
                )
            }


            // Reuploading

            val image = imageList.value?.firstOrNull { image ->
                image.uuid == reuploadUuid
            }

            // If no image in imageList matches reuploadUuid, the repository is left alone, but
            // updateReuploadedImage still runs with a null image.
            image?.let {
                uploadRepo.updateImagePathOnReupload(
                    compressedFile.path,
                    classifierOutput.path,
                    it.uuid!!
                )
            }

            // The update runs on Dispatchers.Main only after the repository write has returned.
            withContext(Dispatchers.Main){
                updateReuploadedImage(classifierOutput, image)
            }

        } catch (e: Exception) {
            // Failures in file creation, compression or the repository all end here, and the
            // function then returns normally, so callers cannot tell failure from success.
            BaseApplication.context?.apply {
                captureEvent(
                    this,
                    Events.REUPLOAD_IMAGE_COMPRESSED_EXCEPTION,
                    hashMapOf(
                        "type" to "upload",
                        "exception" to e,
                        "message" to e.localizedMessage
                    )
                )
            }
        }
    }
