/*
 * Returns the data string of the locally stored category, or null when no category is stored.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun FoodShootViewModel.getSubcatDataResponse(): String? = localRepository.getCategory()?.data
