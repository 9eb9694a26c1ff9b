package com.valdanix.foodsdk

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.foodsdk.shoot.repository.model.image.Image

/**
 * Stores a SKU's list of images in one text column as JSON.
 */
class ImageListConverter {

    @TypeConverter
    fun fromCountryLangList(list: List<Image>?): String? = list?.let { Gson().toJson(it) }

    @TypeConverter
    fun toCountryLangList(value: String?): List<Image>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<Image>>() {}.type) }
}
