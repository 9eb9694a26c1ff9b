package com.valdanix.foodsdk

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings in one text column as JSON.
 */
class StringListConvertor {

    @TypeConverter
    fun fromCountryLangList(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    @TypeConverter
    fun toCountryLangList(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
