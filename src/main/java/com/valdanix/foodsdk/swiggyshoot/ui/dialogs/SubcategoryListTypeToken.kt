/*
 * Captures List<SubcategoryResponse> as a type Gson can deserialize into.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.dialogs

import com.google.gson.reflect.TypeToken
import com.valdanix.foodsdk.swiggyshoot.data.SubcategoryResponse

class SubcategoryListTypeToken : TypeToken<List<SubcategoryResponse>>()
