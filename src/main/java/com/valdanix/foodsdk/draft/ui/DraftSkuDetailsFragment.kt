package com.valdanix.foodsdk.draft.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.FragmentDraftSkuDetailsBinding
import com.valdanix.foodsdk.draft.data.DraftViewModel
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.shoot.adapters.RawImagesAdapter
import com.valdanix.foodsdk.swiggyshoot.ui.base.FoodShootPortraitActivity
import com.valdanix.foodsdk.utils.handleApiError

/**
 * Shows a draft SKU (ids in the host activity's intent): its images, fetched from the server into
 * Room, or read from Room when offline; Continue resumes its shoot with the same extras.
 */
class DraftSkuDetailsFragment : BaseFragment<FragmentDraftSkuDetailsBinding, DraftViewModel>() {

    override fun getViewModel() = DraftViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDraftSkuDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = requireActivity().intent
        binding.tvProjectName.text = intent.getStringExtra(AppConstants.PROJECT_NAME)
            ?: intent.getStringExtra(AppConstants.SKU_NAME)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.btnContinueShoot.setOnClickListener {
            startActivity(Intent(requireContext(), FoodShootPortraitActivity::class.java).putExtras(intent))
            requireActivity().finish()
        }

        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    binding.shimmerCompletedSKU.stopShimmer()
                    binding.shimmerCompletedSKU.visibility = View.GONE
                    val images = it.value.imageList
                    binding.tvTotalSku.text = images.size.toString()
                    binding.rvExteriorImage.adapter = RawImagesAdapter(
                        requireContext(),
                        images.map { image -> (image.input_image_hres_url as String?).takeUnless { it.isNullOrEmpty() } ?: image.path },
                        intent.getStringExtra(AppConstants.SHOOT_TYPE).toString()
                    )
                }
                is Resource.Failure -> {
                    binding.shimmerCompletedSKU.stopShimmer()
                    handleApiError(this, it) { fetchImages() }
                }
                else -> {}
            }
        }
        fetchImages()
    }

    private fun fetchImages() {
        val intent = requireActivity().intent
        binding.shimmerCompletedSKU.startShimmer()
        viewModel.getImagesV2(
            intent.getStringExtra(AppConstants.SKU_ID),
            intent.getStringExtra(AppConstants.PROJECT_UUIID).toString(),
            intent.getStringExtra(AppConstants.SKU_UUID).toString(),
            intent.getStringExtra(AppConstants.SKU_NAME)
        )
    }
}
