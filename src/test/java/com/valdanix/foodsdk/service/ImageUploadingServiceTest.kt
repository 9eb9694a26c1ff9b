/*
 * Runs ImageUploadingService under Robolectric against a local FoodSdkServer and a fresh Room
 * database for each test. startService makes the SDK's start call, takes the intent Robolectric
 * recorded and runs the service with it. waitFor polls a value on the IO dispatcher until it is
 * non-null. The tests check three cases. Queued images of an uncreated project reach the server
 * byte for byte and are marked uploaded and done. A failed upload is retried only after its delay.
 * With nothing pending, the service stops itself and reports all data synced.
 */
package com.valdanix.foodsdk.service

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.allDataSynced
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.startUploadingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.foodsdk.FoodSdkServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageUploadingServiceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = FoodSdkServer()
    /**
     * The service and the test read and write the same rows through this singleton.
     */
    private val db = AppDatabase.getInstance(context)

    @Before
    fun pointAtServer() {
        BaseApplication.context = context
        Utilities.savePrefrence(context, "BASE_URL", server.baseUrl())
    }

    @After
    fun tearDown() {
        server.close()
        db.close()
        // Resets the AppDatabase singleton, so the next test gets a new instance rather than this
        // closed one.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun twoQueuedImagesOfANewProjectArePutToTheStorageTheirUrlsNameAndMarkedUploadedAndDone() {
        // The two files have different contents, so each stored copy can be matched to its own
        // photo.
        val photos = listOf(byteArrayOf(1, 2, 3), byteArrayOf(4, 5)).mapIndexed { i, bytes ->
            File(context.filesDir, "dish$i.jpg").apply { writeBytes(bytes) }
        }
        // Neither the project nor its SKU is on the server yet.
        runBlocking(Dispatchers.IO) {
            db.projectDao().insertProject(Project("project-1", projectName = "Lunch", categoryId = "cat_food"))
            db.skuDao().insertSku(Sku("sku-1", skuName = "Thali", projectUuid = "project-1"))
            db.imageDao().insertImages(photos.mapIndexed { i, photo ->
                Image("image-$i", projectUuid = "project-1", skuUuid = "sku-1", name = photo.name, path = photo.path)
            })
        }

        // Starts through Spyne.uploadPendingData instead of the default start call.
        val service = startService { Spyne.uploadPendingData(context) }
        val images = waitFor(10_000) {
            // Yields the list only when both images are marked done; null keeps waitFor polling.
            // The !! fails at once if a row is missing.
            listOf("image-0", "image-1").map { db.imageDao().getImage(it)!! }.takeIf { all -> all.all { it.isMarkedDone } }
        }

        images.forEachIndexed { i, image ->
            assertTrue(image.isUploaded)
            // The server keeps the bytes under the imageId the service saved for the image.
            assertArrayEquals(photos[i].readBytes(), server.storedFile(image.imageId))
            assertTrue(server.isMarkedUploaded(image.imageId))
        }
        // The service must stop itself within ten seconds once both images are done.
        waitFor(10_000) { shadowOf(service).isStoppedBySelf.takeIf { it } }
    }

    @Test
    fun aFailedUploadIsRetriedAfterItsDelay() {
        // The photo is not on disk yet, so the first PUT fails.
        val photo = File(context.filesDir, "late.jpg")
        runBlocking(Dispatchers.IO) {
            // The project and SKU already carry server ids and are created, so only the image
            // upload is exercised.
            db.projectDao().insertProject(Project("project-1", projectId = "p-1", isCreated = true))
            db.skuDao().insertSku(Sku("sku-1", projectUuid = "project-1", projectId = "p-1", skuId = "s-1", isCreated = true))
            db.imageDao().insertImages(listOf(Image("image-1", projectId = "p-1", skuId = "s-1", name = photo.name, path = photo.path)))
        }

        val startedAt = System.currentTimeMillis()
        startService()
        // The first failed attempt sets retryCount to 1 and, as asserted next, moves toProcessAT
        // at least ten seconds past the start.
        val skipped = waitFor(10_000) { db.imageDao().getImage("image-1")!!.takeIf { it.retryCount == 1 } }
        assertTrue(!skipped.isUploaded && skipped.toProcessAT >= startedAt + 10_000)
        // The file now exists, so the retried upload can succeed.
        photo.writeBytes(byteArrayOf(7, 8, 9))

        // Twenty seconds covers the ten-second retry delay plus the upload itself.
        val image = waitFor(20_000) { db.imageDao().getImage("image-1")!!.takeIf { it.isMarkedDone } }
        // The successful attempt came no earlier than the scheduled retry time.
        assertTrue(System.currentTimeMillis() >= skipped.toProcessAT)
        assertArrayEquals(byteArrayOf(7, 8, 9), server.storedFile(image.imageId))
    }

    @Test
    fun nothingPendingLeavesTheServiceStoppedAndAllDataSynced() {
        val service = startService()

        waitFor(10_000) { shadowOf(service).isStoppedBySelf.takeIf { it } }
        // getServiceState reports the state the service left behind when it stopped.
        assertEquals(ServiceState.STOPPED, getServiceState(context))
        assertTrue(runBlocking(Dispatchers.IO) { context.allDataSynced() })
    }

    /** Starts the service as the SDK does and runs the intent it sent. */
    private fun startService(
        start: () -> Unit = { context.startUploadingService("test", ServerSyncTypes.UPLOAD) }
    ): ImageUploadingService {
        start()
        // Robolectric does not run started services. Its shadow records the intent, which is
        // replayed here.
        val intent = waitFor(10_000) { shadowOf(context as Application).nextStartedService }
        // Runs create, then startCommand with flags 0 and start id 1, and returns the service for
        // shadow checks.
        return Robolectric.buildService(ImageUploadingService::class.java, intent).create().startCommand(0, 1).get()
    }

    private fun <T> waitFor(millis: Long, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + millis
        while (true) {
            // Each poll runs on the IO dispatcher, so DAO calls stay off the main thread. A
            // non-null value ends the wait.
            runBlocking(Dispatchers.IO) { value() }?.let { return it }
            // Past the deadline, check throws IllegalStateException with "Timed out".
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            Thread.sleep(50)
        }
    }
}
