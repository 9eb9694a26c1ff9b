package com.valdanix.foodsdk

import androidx.room.TypeConverter
import org.json.JSONObject

/**
 * Stores a SKU's config elements in one text column as JSON.
 */
class ConfigElementsConvertor {

    @TypeConverter
    fun fromConfigElement(value: JSONObject?): String? = value?.toString()

    @TypeConverter
    fun toConfigElement(value: String?): JSONObject? = value?.let { JSONObject(it) }
}
