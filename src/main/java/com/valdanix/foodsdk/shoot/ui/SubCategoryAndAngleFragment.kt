/*
 * Lets the user choose a subcategory before shooting, either automatically from a SUB_CAT_ID
 * passed in the arguments or by tapping an item in a horizontal list. The fragment asks the shared
 * shoot view model to fetch subcategories, then observes the response. When an entry is matched or
 * clicked, it writes that entry into the view model and its sku, sets the confirmation flags and
 * starts a background update. hideViews and showView switch the picker UI on and off, and the
 * showSubCat LiveData drives showing it. All observers are bound to viewLifecycleOwner, so they
 * are registered in onViewCreated once the binding exists.
 */
package com.valdanix.foodsdk.shoot.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.FragmentSelectSubcategoryAndAngleBinding
import com.valdanix.foodsdk.model.NewSubCatResponse
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.posthog.captureFailureEvent
import com.valdanix.foodsdk.setLocale
import com.valdanix.foodsdk.shoot.adapters.SubcatAndAngleAdapter
import com.valdanix.foodsdk.shoot.data.getSubCategories
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel as ShootViewModel
import com.valdanix.foodsdk.swiggyshoot.data.SubcategoryResponse
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.GifDialogLoader
import com.valdanix.foodsdk.utils.handleApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubCategoryAndAngleFragment : BaseFragment<FragmentSelectSubcategoryAndAngleBinding, ShootViewModel>(),
    OnItemClickListener {
    var subcatAndAngleAdapter: SubcatAndAngleAdapter? = null
    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        // A non-empty SUB_CAT_ID argument skips manual picking: the id is saved, the picker is
        // hidden and the fetch starts at once, and the Success branch later auto-selects the entry
        // with that id. The return skips the title text and the showSubCat observer, so nothing
        // here shows the list through that observer.
        if (!arguments?.getString(AppConstants.SUB_CAT_ID).isNullOrEmpty()) {
            Utilities.savePrefrence(requireContext(),AppConstants.SUB_CAT_ID, arguments?.getString(AppConstants.SUB_CAT_ID))
            hideViews()
            getSubcategories()
            observeSubcategories()
            return
        }
        /**
         * Show views when sub-category selection is requested
         */
        viewModel.showSubCat.observe(viewLifecycleOwner) {
            if(it) {
                showView()
            }
        }
        // For a category named "Pizza" this reads "Select your Pizza's Sub-categories"; a null
        // name gives the generic text.
        binding.tvDescription.text = if (viewModel?.categoryDetails?.value?.categoryName != null) "Select your ${viewModel.categoryDetails.value?.categoryName}'s Sub-categories" else "Select your Sub-categories"

        // isSkuCreated holding any non-null value, false included, together with a category other
        // than the FOOD_AND_BEV id, hides the picker and registers no fetch or response observer.
        if (viewModel.isSkuCreated.value != null && viewModel?.categoryDetails?.value?.categoryId != AppConstants.FOOD_AND_BEV_CATEGORY_ID){
            hideViews()
            return
        }
        // Every emission triggers a fetch, whatever value it carries.
        viewModel.getSubCategories.observe(viewLifecycleOwner) {
            getSubcategories()
        }
        observeSubcategories()
    }

    override fun onResume() {
        super.onResume()
        viewModel.subcategoriesSelectionShown = true
    }

    private fun showView() {
        if (binding.ivArrow != null)
            binding.ivArrow?.visibility = View.VISIBLE
        binding.tvDescription.visibility = View.VISIBLE
        binding.rv.visibility = View.VISIBLE
    }

    fun getSubcategories() {
        // The shimmer is stopped by the Success list setup, by the Failure branch or by hideViews,
        // depending on the path taken.
        binding.shimmer.startShimmer()
        // The request always uses the FOOD_AND_BEV category id, not the id held in
        // categoryDetails.
        viewModel.getSubCategories(AppConstants.FOOD_AND_BEV_CATEGORY_ID, Utilities.getPreference(requireContext(),
            AppConstants.AUTH_KEY).toString())
    }

    fun observeSubcategories(){
        viewModel.subCategoriesResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    captureEvent(requireContext(), "Subcategory Success", HashMap(), true)
                    // The list is filtered by the argument id and only the first match is used, so
                    // any duplicates are ignored. With no match, showView reveals the list and the
                    // normal adapter setup below runs.
                    if(!arguments?.getString(AppConstants.SUB_CAT_ID).isNullOrEmpty()) {
                        val filteredList = arrayListOf<NewSubCatResponse.Subcategory?>()
                        val listData = it.value.data
                        listData.forEach { data ->
                            if (data?.prod_sub_cat_id == arguments?.getString(AppConstants.SUB_CAT_ID)) {
                                filteredList.add(data)
                            }
                        }
                        if (filteredList.isNotEmpty()) {
                            viewModel.subCategory.value = filteredList[0]?.let(::asSubcategoryResponse)
                            viewModel.apply {
                                subCatName.value = filteredList[0]?.sub_cat_name
                            }

                            filteredList[0]?.tutorialVideos?.let { it1 ->
                                GifDialogLoader(it1).show(
                                    requireActivity().supportFragmentManager,
                                    "gifLoader"
                                )
                            }

                            // Zero is set before updateSku because setSubcategoryData copies this
                            // value into the sku's frame counts.
                            viewModel.exterirorAngles.value = 0
                            updateSku()
                            // This leaves only the observer lambda, so no adapter is built. The
                            // shimmer was already stopped by hideViews in onViewCreated.
                            return@observe
                        }
                        showView()
                    }
                    binding.shimmer.stopShimmer()
                    binding.shimmer.visibility = View.INVISIBLE
                    // A new adapter is built on each Success emission, with this fragment as the
                    // click listener.
                    subcatAndAngleAdapter = SubcatAndAngleAdapter(it.value.data, this)
                    val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    binding.rv.layoutManager = layoutManager
                    binding.rv.adapter = subcatAndAngleAdapter
                    // This shows the list through the showSubCat observer, but only where that
                    // observer was registered.
                    viewModel.showSubCat.value = true
                }
                is Resource.Failure -> {
                    Log.d("TESTLOG","TEST")
                    captureEvent(requireContext(), "Subcategory Failed", HashMap(), true)
                    captureFailureEvent(
                        requireContext(),
                        Events.GET_SUBCATRGORIES_FAILED,
                        HashMap(),
                        errorMessage = it.errorMessage!!
                    )
                    binding.shimmer.stopShimmer()
                    // The lambda is the retry action, which issues the same request again.
                    handleApiError(this, it) {
                        getSubcategories()
                    }
                }
                else -> {}
            }
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSelectSubcategoryAndAngleBinding.inflate(inflater, container, false)

    /**
     * Only Subcategory payloads are handled. The steps mirror the auto-select path in
     * observeSubcategories.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is NewSubCatResponse.Subcategory) {
            captureEvent(requireContext(), "Subcategory Clicked ", HashMap(), true)
            Utilities.savePrefrence(requireContext(),AppConstants.SUB_CAT_ID, data?.prod_sub_cat_id)
            hideViews()
            viewModel.apply {
                subCategory.value = asSubcategoryResponse(data)
                subCatName.value = data.sub_cat_name
            }
            data?.tutorialVideos?.let { GifDialogLoader(it).show(requireActivity().supportFragmentManager,"gifLoader") }

            viewModel.exterirorAngles.value = 0
            updateSku()
        }
    }

    /**
     * setSubcategoryData reads subCategory and exterirorAngles, so both must be set before this
     * call.
     */
    private fun updateSku(){
        setSubcategoryData()

        viewModel.isSubCategoryConfirmed.value = true
        viewModel.isSkuCreated.value = true
        // The grid and overlay flags are copied from the current camera settings.
        viewModel.showGrid.value = viewModel.getCameraSetting().isGridActive
        viewModel.handleGyro()
        viewModel.showOverlay.value = viewModel.getCameraSetting().isOverlayActive
        // GlobalScope is not tied to the fragment's lifecycle, so the update continues after the
        // fragment is destroyed.
        GlobalScope.launch(Dispatchers.IO) {
         viewModel.updateSubcategory()
        }
    }

    private fun hideViews() {
        // Hiding the picker also enables the camera button, so shooting can go on without the
        // list.
        viewModel?.enableCameraButton?.value = true
        viewModel.showSubCat.value = false
        binding.clRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent
            )
        )
        binding.shimmer.stopShimmer()
        binding.shimmer.visibility = View.INVISIBLE
        if (binding.ivArrow != null)
            binding.ivArrow?.visibility = View.GONE
        binding.tvDescription.visibility = View.INVISIBLE
        binding.rv.visibility = View.INVISIBLE
    }

    /** The shoot view model keeps its subcategory as the category data's SubcategoryResponse. */
    private fun asSubcategoryResponse(data: NewSubCatResponse.Subcategory) = SubcategoryResponse(data.prod_sub_cat_id,
        data.prod_cat_id, data.sub_cat_name, data.display_thumbnail, 0, 0, 0, 0, data.tutorialVideos ?: "")

    /**
     * If sku is null nothing is written. Otherwise initialFrames and totalFrames both receive the
     * same angle count, 0 on both selection paths.
     */
    private fun setSubcategoryData() {
        viewModel?.sku?.apply {
            subcategoryName = viewModel.subCategory.value?.sub_cat_name
            subcategoryId = viewModel.subCategory.value?.prod_sub_cat_id
            initialFrames = viewModel?.exterirorAngles?.value
            totalFrames = viewModel?.exterirorAngles?.value
        }
    }
}
