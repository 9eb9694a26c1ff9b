package com.valdanix.foodsdk.service

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.foodsdk.FoodSdkServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageUploadingServiceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = FoodSdkServer()
    private val db = AppDatabase.getInstance(context)

    @After
    fun tearDown() {
        server.close()
        db.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aQueuedImageIsPutToTheStorageItsUrlNamesAndMarkedUploadedAndDone() {
        BaseApplication.context = context
        Utilities.savePrefrence(context, "BASE_URL", server.baseUrl())
        val photo = File(context.filesDir, "dish.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking(Dispatchers.IO) {
            db.projectDao().insertProject(Project("project-1", projectId = "p-1", isCreated = true))
            db.skuDao().insertSku(Sku("sku-1", projectUuid = "project-1", projectId = "p-1", skuId = "s-1"))
            db.imageDao().insertImages(listOf(Image("image-1", projectId = "p-1", skuId = "s-1", name = "dish.jpg", path = photo.path)))
        }

        Robolectric.buildService(ImageUploadingService::class.java, Intent().setAction(Actions.START.name))
            .create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        var image = runBlocking(Dispatchers.IO) { db.imageDao().getImage("image-1")!! }
        while (!image.isMarkedDone && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            image = runBlocking(Dispatchers.IO) { db.imageDao().getImage("image-1")!! }
        }

        assertTrue(image.isUploaded && image.isMarkedDone)
        assertArrayEquals(byteArrayOf(1, 2, 3), server.storedFile(image.imageId))
        assertTrue(server.isMarkedUploaded(image.imageId))
    }
}
