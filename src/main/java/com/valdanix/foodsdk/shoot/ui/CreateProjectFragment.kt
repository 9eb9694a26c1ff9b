/*
 * When the view is created, this builds a project and, if the view model has no sku yet, an sku.
 * It fills them from the user preference, the SdkHolder settings and the launching intent, and
 * stores them on the shared ShootViewModel. The view model's insert methods then persist them on
 * an IO coroutine. The project's uuid becomes the session id preference and the view model's
 * projectId value.
 */
package com.valdanix.foodsdk.shoot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.databinding.FragmentCreateProjectBinding
import com.valdanix.foodsdk.getUuid
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.ShootType
import com.valdanix.foodsdk.shoot.data.ShootViewModel
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateProjectFragment : BaseFragment<
        FragmentCreateProjectBinding,
        ShootViewModel>(){

    private val TAG = "CreateProjectFragment"

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCreateProjectBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creation runs only while there is no project or its projectId is null, so a project that
        // already has an id is never replaced.
        if(viewModel.project?.projectId == null)
            createProject()

    }

    private fun createProject() {
        // Because of the string template, a null preference becomes the text "null" instead of a
        // null user_id.
        val project = Project(
            getUuid(),
            user_id = "${Utilities.getPreference(requireContext(), AppConstants.USER_ID)}",
            projectName = SdkHolder.spyne?.projectName(),
            categoryId = AppConstants.FOOD_AND_BEV_CATEGORY_ID,
            categoryName = "Food",
            environment = SdkHolder.spyne?.environment
        )
        // insertProject and insertSku take no arguments, so the project and sku must be on the
        // view model before the coroutine runs.
        viewModel.project = project

        Utilities.savePrefrence(requireContext(),AppConstants.SESSION_ID,project.uuid)

        // If a sku is already on the view model, it is kept and only the project is inserted here.
        if(viewModel.sku == null){
            val sku = Sku(
                uuid = getUuid(),
                name = SdkHolder.spyne?.skuName(),
                categoryName = project.categoryName,
                categoryId = project.categoryId,
                subcategoryId = SdkHolder.spyne?.subcategoryId,
                project_id = project.uuid,
                backgroundName = requireActivity().intent.getStringExtra(AppConstants.BACKGROUND_NAME),
                backgound_id = requireActivity().intent.getStringExtra(AppConstants.BACKGROUND_ID).toString(),
                environment = SdkHolder.spyne?.environment,
                total_frames = 1,
                image_count = 1,
                shoot_type = if(SdkHolder.spyne?.shootType == ShootType.SHOOT) "shoot" else "upload"
            )

            viewModel.sku = sku


            // Persist the new project and sku locally off the main thread
            lifecycleScope.launch(Dispatchers.IO) {
                project.created = true
                sku.created = true

                // Both inserts run one after another in the same coroutine, so the project is
                // inserted before its sku.
                with(viewModel){
                    insertProject()
                    insertSku()
                }
            }


        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                project.created = true
                viewModel.insertProject()
            }
        }

        // launch returns at once, so observers of projectId can see the uuid before the inserts
        // finish.
        viewModel.projectId.value = project.uuid

    }
}
