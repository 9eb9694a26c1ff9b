/*
 * Stores a project, then its SKU list with skuData appended, on the IO dispatcher inside
 * viewModelScope, and publishes the list's first SKU to draftSku.
 */
package com.valdanix.foodsdk.draft.data

import androidx.lifecycle.viewModelScope
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DraftViewModel.syncProjectSku(skuList: ArrayList<Sku>, skuData: Sku, projectData: Project) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {

            appDatabase.projectDao().insertWithCheck(arrayListOf(projectData))
            skuList.add(skuData)
            appDatabase.skuDao()
                .insertSkuWithCheck(skuList, projectData.uuid, projectData.projectId)
        }

        // Published back on the launching context once the database work is done
        if(!skuList.isNullOrEmpty()){
            // The list now holds at least skuData, and element 0 is skuData only when the caller
            // passed an empty list.
            draftSku.value = skuList.get(0)
        }
    }
}
