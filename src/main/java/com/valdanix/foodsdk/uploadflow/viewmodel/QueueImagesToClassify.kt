/*
 * Turns each selected image path not yet marked insertedInDB into two compressed copies and an
 * Image record, then saves the project, its skus and the images and signals that classification
 * can start. Each pass takes the first unmarked entry and pairs it with the sku at the same list
 * position. The entry is marked whether compression succeeded or failed, so each one is handled
 * once and the loop ends. Image records collect in a local list and reach the repository only
 * after every entry is processed. Failures are reported as analytics events, not rethrown.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.getUuid
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueueImagesToClassify(
    private val viewModel: UploadViewModel,
    private val project: Project
) {

    suspend operator fun invoke() {
        val imageList = ArrayList<Image>()

        while (viewModel.selectedImagePathList.any { !it.insertedInDB }) {
            val item = viewModel.selectedImagePathList.firstOrNull {
                !it.insertedInDB
            } ?: continue
            val index = viewModel.selectedImagePathList.indexOf(item)

            // Looked up outside the try, so a skuList shorter than the path list throws out of
            // invoke instead of being logged.
            val sku = viewModel.skuList.get(index)

            // Example: index 2 gives "<sku uuid>_Food_3.jpg", and the same index + 1 becomes the
            // sequence.
            val skuFileName = sku.uuid + "_Food_" + (index + 1) + ".jpg"

            viewModel.apply {
                try {
                    // If this path is not a directory, the item is still marked below but no Image
                    // is added for it.
                    File("/storage/emulated/0/DCIM/SpyneUC/").mkdirs()
                    if (File("/storage/emulated/0/DCIM/SpyneUC/").isDirectory) {
                        val requestFile =
                            File(
                                "/storage/emulated/0/DCIM/SpyneUC/" +
                                        System.currentTimeMillis() + ".jpg"
                            )

                        // Deleting and recreating leaves an empty file at the destination handed
                        // to the compression patch.
                        if (requestFile.exists())
                            requestFile.delete()
                        requestFile.createNewFile()

                        val originalFile: File = File(item.path)

                        val context = BaseApplication.context
                        // The returned file becomes the Image path, while the second pass below,
                        // from the same original, becomes classificationPath.
                        val compressedImageFile = Compressor.compress(
                            context,
                            originalFile,
                            compressionPatch = CompressedImageFileCompression(requestFile)
                        )


                        val compressedFile =
                            File(
                                "/storage/emulated/0/DCIM/SpyneUC/" +
                                        System.currentTimeMillis() + ".jpg"
                            )
                        if (compressedFile.exists())
                            compressedFile.delete()
                        compressedFile.createNewFile()


                        val compressedFileLatest =
                            Compressor.compress(
                                context,
                                originalFile,
                                compressionPatch = ClassifierOutputCompression(compressedFile)
                            )

                        context?.captureEvent(Events.UPLOAD_IMAGE_COMPRESSED, hashMapOf(
                            Pair("sku_id", sku.skuId),
                            Pair("requestFile", originalFile.path),
                            Pair("compressedFile", compressedImageFile.path),

                        ))


                        imageList.add(
                            Image(
                                uuid = getUuid(),
                                skuUuid = sku.uuid,
                                name = skuFileName,
                                sequence = index + 1,
                                path = compressedImageFile.path,
                                classificationPath = compressedFileLatest.path,
                                projectUuid = sku.projectUuid,
                                skuName = sku.skuName,
                                isSelected = false,
                                createdAt = System.currentTimeMillis()
                            )
                        )

                    }

                    item.insertedInDB = true
                } catch (e: java.lang.Exception) {
                    // Marked even on failure so the while loop cannot keep picking the same entry.
                    item.insertedInDB = true
                    val context = BaseApplication.context
                    context?.captureEvent(Events.IMAGE_COMPRESSED_EXCEPTION,hashMapOf(
                        Pair("type","upload"),
                        Pair("sku_id",sku.skuId),
                        Pair("exception",e),
                        Pair("message", e.localizedMessage)
                    ))
                }
            }
        }

        //insert all data
        viewModel.uploadRepo.insertProject(project)
        // Every sku in skuList is inserted, including any whose image failed and so has no Image
        // row.
        viewModel.uploadRepo.insertSkus(viewModel.skuList)
        viewModel.uploadRepo.insertImages(imageList)


        // Set on the main dispatcher after all inserts, so observers react only once the data is
        // stored.
        withContext(Dispatchers.Main) {
            viewModel._startClassification.value = true
        }
    }
}
