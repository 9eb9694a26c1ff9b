/*
 * Exercises the SDK's Room database through the singleton from AppDatabase.getInstance. After each
 * test the database is closed and the private instance field is cleared by reflection, so the next
 * test opens a new one. onIo runs blocks on Dispatchers.IO, because Room by default refuses
 * queries on the main thread. shoot stores a project with one SKU and one image as the tests'
 * starting point. The tests cover server-id mapping, an image's upload states and retry delay, and
 * the subcategory cache.
 */
package com.valdanix.foodsdk.base.room

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.valdanix.foodsdk.getDelay
import com.valdanix.foodsdk.model.NewSubCatResponse
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's database through AppDatabase.getInstance, the way the flows and the upload service use it. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun forgetTheDatabase() {
        db.close()
        // Otherwise the singleton would hand this closed database to the next test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** A project with one SKU and one captured image, stored as the shoot stores them. */
    private fun shoot(): Triple<Project, Sku, Image> = onIo {
        val project = Project("project-1", userId = "user-1")
        val sku = Sku("sku-1", projectUuid = project.uuid)
        val image = Image("image-1", projectUuid = project.uuid, skuUuid = sku.uuid, name = "dish.jpg", path = "/dcim/dish.jpg")
        db.projectDao().insertProject(project)
        db.skuDao().saveSku(sku, project)
        db.shootDao().saveImage(image)
        Triple(project, sku, image)
    }

    @Test
    fun serverIdsAreMappedOntoTheProjectItsSkuAndImages() = onIo {
        val (project, sku, image) = shoot()
        // Before a server id is set, the project counts as pending and the image is not yet
        // offered for upload.
        assertEquals(1, db.projectDao().getPendingProjects())
        assertNull(db.imageDao().getOldestImage())

        db.projectDao().updateProjectServerId(project.uuid, "p-100")
        // After both updates, the SKU holds its server id, is marked created and counted, the
        // project is no longer pending, and the image carries the project's server id.
        db.shootDao().updateSkuAndImageIds("p-100", sku.uuid, "s-200")

        assertEquals(0, db.projectDao().getPendingProjects())
        assertEquals(1, db.projectDao().getProject(project.uuid)!!.skuCount)
        assertEquals("s-200", db.skuDao().getSku(sku.uuid)!!.skuId)
        assertTrue(db.skuDao().getSku(sku.uuid)!!.isCreated)
        val stored = db.imageDao().getOldestImage()!!
        assertEquals(image.uuid to "p-100", stored.uuid to stored.projectId)
        // The SKU read through shootDao shows its image's path as the thumbnail.
        assertEquals("/dcim/dish.jpg", db.shootDao().getSku(sku.uuid).thumbnail)
    }

    @Test
    fun anImageGoesFromQueuedToUploadedAndDoneAndAFailedOneWaitsItsDelay() = onIo {
        val (_, sku, image) = shoot()
        db.shootDao().updateSkuAndImageIds("p-100", sku.uuid, "s-200")

        val now = System.currentTimeMillis()
        // Skipping sets the image's next attempt to now plus the first retry delay and raises
        // retryCount to 1.
        db.imageDao().skipImage(image.uuid, now + 0.getDelay())
        assertNull(db.imageDao().getOldestImage(currentTimeStamp = now))
        // Still waiting at now but offered again 10 000 ms later, so the first delay is positive
        // and at most 10 000 ms.
        assertEquals(image.uuid, db.imageDao().getOldestImage(currentTimeStamp = now + 10_000)!!.uuid)
        assertEquals(1, db.imageDao().getImage(image.uuid)!!.retryCount)

        db.imageDao().addPreSignedUrl(image.uuid, "http://127.0.0.1/storage/dish.jpg")
        db.imageDao().markUploaded(image.uuid)
        // After markUploaded the image still counts as remaining for this query. After markDone
        // nothing remains with the default arguments.
        assertEquals(1, db.imageDao().totalRemainingUpload(true, false))
        db.imageDao().markDone(image.uuid)

        assertNull(db.imageDao().getOldestImage(currentTimeStamp = now + 10_000))
        assertEquals(0, db.imageDao().totalRemainingUpload())
        // The presigned URL stored before the upload survives markDone.
        assertEquals("http://127.0.0.1/storage/dish.jpg", db.imageDao().getImage(image.uuid)!!.preSignedUrl)
    }

    @Test
    fun theSubcategoryCacheIsKeptForOfflineUseAndCleared() = onIo {
        val plate = NewSubCatResponse.Subcategory(1, "2024", "plate.png", "ent-1", 7, 1, "cat_food", "prod_foodplate", "Plate", "2024")
        val top = NewSubCatResponse.Interior(11, "Top", "top.png", "cat_food", "prod_foodplate")
        val side = NewSubCatResponse.Miscellaneous(12, "Side", "side.png", "cat_food", "prod_foodplate")
        val tag = NewSubCatResponse.Tags.ExteriorTags(0, "none", listOf("none", "steam"), "Garnish", "enum", "f-1", true)

        // The two empty lists leave those tables empty, and each saved list reads back equal to
        // what went in.
        db.shootDao().saveSubcategoriesData(listOf(plate), listOf(top), listOf(side), listOf(tag), emptyList(), emptyList())

        assertEquals(listOf(plate), db.shootDao().getSubcategories())
        assertEquals(listOf(top), db.shootDao().getInterior("cat_food"))
        assertEquals(listOf(side), db.shootDao().getMisc("cat_food"))
        assertEquals(listOf("none", "steam"), db.shootDao().getExteriorTags().single().enumValues)
        // A single delete clears both the subcategories and the exterior tags.
        db.shootDao().deleteSubCatData()
        assertTrue(db.shootDao().getSubcategories().isEmpty() && db.shootDao().getExteriorTags().isEmpty())
    }
}
