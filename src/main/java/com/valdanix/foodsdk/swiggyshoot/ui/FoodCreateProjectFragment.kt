/*
 * Starts a food shoot by building a project, and a single-frame SKU when none exists yet. The
 * values come from the view model's category, the SDK holder and the activity's intent extras.
 * Both objects go onto the shared FoodShootViewModel at once and are saved on a background
 * coroutine. The project uuid is then published through viewModel.projectId.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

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
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FoodCreateProjectFragment  : BaseFragment<FragmentCreateProjectBinding,
        FoodShootViewModel>() {
    private val TAG = "CreateProjectFragment"

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCreateProjectBinding.inflate(inflater,container,false)

    override fun getViewModel() = FoodShootViewModel::class.java


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    // Creation runs only when the view model holds no project id, so returning here with a project
    // already set does not create a second one.
    if (viewModel.project?.projectId == null)
        createProject()
    }

    private fun createProject() {

        val uuid = getUuid()
        val vendorId = Utilities.getPreference(requireContext(), AppConstants.USER_ID).toString()
        // Both category fields are force-unwrapped, so categoryDetails must be loaded before this
        // view is created or this throws a NullPointerException.
        val categoryid = viewModel.categoryDetails.value?.categoryId!!
        val categoryName = viewModel.categoryDetails.value?.categoryName!!

        val project = Project(
            uuid = uuid,
            userId = vendorId,
            projectName = SdkHolder.spyne?.projectName(),
            categoryId = categoryid.toString(),
            categoryName = categoryName,
            environment = SdkHolder.spyne?.environment
        )

        // Assigned before any database work, so code reading viewModel.project sees the new
        // project at once rather than after the insert.
        viewModel.project = project

        // An existing SKU is kept as it is, and only the project is inserted in that branch.
        if (viewModel.sku == null) {
            val sku = Sku(
                uuid = getUuid(),
                skuName = SdkHolder.spyne?.skuName(),
                categoryName = project.categoryName,
                categoryId = project.categoryId,
                backgroundId = requireActivity().intent.getStringExtra(AppConstants.BACKGROUND_ID).toString(),
                projectUuid = project.uuid,
                totalFrames = 1,
                initialFrames = 1,
                backgroundName = requireActivity().intent.getStringExtra(AppConstants.BACKGROUND_NAME),
                subcategoryId = SdkHolder.spyne?.subcategoryId ,
                shootType = "shoot_flow",
                environment = SdkHolder.spyne?.environment
            )

            viewModel.sku = sku

            lifecycleScope.launch(Dispatchers.IO) {
                // The flags are set before the inserts so the stored rows already carry isCreated
                // = true; the project is inserted before the SKU that points to it through
                // projectUuid.
                project.isCreated = true

                sku.isCreated = true
                viewModel.insertProject()
                viewModel.insertSku()
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                project.isCreated = true
                viewModel.insertProject()
            }
        }

            // Set right after the inserts are launched, not after they finish, so observers may
            // react before the rows are written.
            viewModel.projectId.value = project.uuid
    }
}
