/*
 * Builds one process-wide Room database holding thirteen entity tables and exposes four DAOs over
 * them. getInstance creates it lazily on first use. clearAllTables is done by hand, with one
 * DELETE per table inside a transaction.
 */
package com.valdanix.foodsdk.base.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valdanix.foodsdk.ConfigElementsConvertor
import com.valdanix.foodsdk.ImageListConverter
import com.valdanix.foodsdk.StringListConvertor
import com.valdanix.foodsdk.camera2.OverlaysResponse
import com.valdanix.foodsdk.model.NewSubCatResponse
import com.valdanix.foodsdk.sdk.model.Category
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.foodsdk.shoot.repository.db.ShootDao
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.image.ImageDao
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectDao
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.shoot.repository.model.sku.SkuDao

/**
 * The SDK's database: the upload queue (projects, SKUs, images) and the offline caches. Room's
 * code for it is AppDatabase_Impl; a file of another version is rebuilt empty.
 */
@Database(
    entities = [
        Category::class,
        NewSubCatResponse.Subcategory::class,
        NewSubCatResponse.Interior::class,
        NewSubCatResponse.Miscellaneous::class,
        NewSubCatResponse.Tags.ExteriorTags::class,
        NewSubCatResponse.Tags.InteriorTags::class,
        NewSubCatResponse.Tags.FocusShoot::class,
        OverlaysResponse.Overlays::class,
        CarsBackgroundRes.Background::class,
        CarsBackgroundRes.NumberPlate::class,
        Project::class,
        Sku::class,
        Image::class
    ],
    version = 8
)
/**
 * The converters let Room store columns of List<String>, JSONObject and List<Image> as text; Room
 * cannot map an entity field of those types without them.
 */
@TypeConverters(StringListConvertor::class, ConfigElementsConvertor::class, ImageListConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun shootDao(): ShootDao

    abstract fun projectDao(): ProjectDao

    abstract fun skuDao(): SkuDao

    abstract fun imageDao(): ImageDao

    override fun clearAllTables() {
        runInTransaction {
            listOf(
                "Category", "Subcategory", "Interior", "Miscellaneous", "ExteriorTags",
                "InteriorTags", "FocusShoot", "Overlays", "Background", "NumberPlate", "Project",
                "Sku", "Image"
            ).forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
        }
    }

    companion object {
        /**
         * Volatile so that a database built under the lock is seen by threads that read instance
         * without taking the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Checked again inside the lock, so two threads that both saw null build only one
                // database. The application context keeps the singleton from holding an activity.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "foodsdk_database"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
    }
}
