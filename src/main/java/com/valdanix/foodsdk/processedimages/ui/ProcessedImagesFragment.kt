/*
 * Shows a SKU's images in a vertical list and manages the reshoot controls around them. On view
 * creation it copies the project and SKU identifiers from the host activity's intent into the view
 * model, builds the adapter over exteriorImageList, requests the images and then starts observing
 * the result. A successful result appends every image to that shared list, fills the first and
 * last images' reshoot comment panels, and decides whether the reshoot button shows. Tapping a row
 * opens DialogShowProcessedImages with the whole list and the tapped position.
 */
package com.valdanix.foodsdk.processedimages.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.setLocale
import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.FragmentProcessedImagesBinding
import com.valdanix.foodsdk.model.ImagesOfSkuRes
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.ScrollingLinearLayoutManager
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.processedimages.ui.data.ProcessedViewModel
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.utils.handleApiError

import com.valdanix.foodsdk.processedimages.adapter.ShowReplacedImagesAdapter

class ProcessedImagesFragment : BaseFragment<FragmentProcessedImagesBinding, ProcessedViewModel>() {

    private lateinit var showReplacedImagesAdapter: ShowReplacedImagesAdapter
    private val handler = Handler()

    lateinit var intent : Intent

    private var shootId = ""
    lateinit var Category : String

    private var catName = ""

    /**
     * Backing list shared by reference with the adapter and the preview dialog; each successful
     * load appends to it and nothing here clears it.
     */
    lateinit var exteriorImageList: ArrayList<Image>
    private val TAG = "ShowImagesActivity"

    override fun getViewModel() = ProcessedViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentProcessedImagesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        intent = requireActivity().intent

        // These fields take the raw extras, so each is null when its extra is absent.
        viewModel.projectUuid = intent.getStringExtra(AppConstants.PROJECT_UUIID)
        viewModel.projectId = intent.getStringExtra(AppConstants.PROJECT_ID)
        viewModel.skuUuid = intent.getStringExtra(AppConstants.SKU_UUID)
        viewModel.skuId = intent.getStringExtra(AppConstants.SKU_ID)
        viewModel.skuName = intent.getStringExtra(AppConstants.SKU_NAME)

        // Must exist before setBulkImages, which hands this same list to the adapter.
        exteriorImageList = arrayListOf()

        setBulkImages()

        setListeners()


        // The intent's category name wins; otherwise the stored preference is used, and the !!
        // throws if that is missing too.
        if (intent.getStringExtra(AppConstants.CATEGORY_NAME) != null) {
            catName = intent.getStringExtra(AppConstants.CATEGORY_NAME)!!
        } else {
            catName = Utilities.getPreference(requireContext(), AppConstants.CATEGORY_NAME)!!
        }
        // With the CHECK_QC flag set the button is hidden but keeps its layout space; the observer
        // can make it visible again.
        if(Utilities.getBool(context, AppConstants.CHECK_QC,false)){
            binding.tvReshoot.visibility = View.INVISIBLE
            binding.tvReshoot.text = getString(R.string.no_reshoot)
        }else{
            binding.tvReshoot.visibility = View.VISIBLE
        }

        // LiveData hands its latest value to a newly active observer, so a result posted before
        // this call is still delivered.
        observeSkuData()



        binding.tvReshoot.setOnClickListener {
            // The cast assumes the latest value is a Success; while loading or after a failure it
            // throws and the empty catch makes the tap do nothing. An empty image list counts as
            // fully overlaid, so it sets reshoot.
            try {
                // Reshoot is only offered when every image has an overlay
                if((viewModel.imagesOfSkuRes.value as Resource.Success<ImagesOfSkuRes>).value.imageList.find { x -> x.overlayId == null } == null) {
                    viewModel.reshoot.value = true
                } else{
                    Toast.makeText(requireContext(), "Reshoot not applicable for old shoots", Toast.LENGTH_LONG).show()
                }
            }
            catch (e:Exception){}
        }

    }

    private fun observeSkuData() {
        viewModel.imagesOfSkuRes.observe(viewLifecycleOwner, {
            when (it) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()

                    // Any image marked "reshoot" shows the button, overriding the INVISIBLE state
                    // set on creation.
                    for (i in it.value.imageList) {
                        if (i.qcStatus == "reshoot") {
                            binding.tvReshoot.visibility = View.VISIBLE
                        }
                    }
                    // Category keeps the last image's value, and both comment panels depend only
                    // on the first and last images, so every pass repeats the same panel result.
                    for (i in 0 until it.value.imageList.size) {
                        Category = it.value.imageList.get(i).image_category
                        exteriorImageList.add(it.value.imageList[i])
                        // The first image's comment panel is only updated when the current image
                        // has a high-res output URL; otherwise it keeps its previous state.
                        if (!it.value.imageList[i].output_image_hres_url.isNullOrEmpty())

                        {

                            if (!it.value.imageList.first().enterpriseReshootComment.isNullOrEmpty()) {
                                binding.rlReshootComment.visibility =
                                    View.VISIBLE

                                it.value.imageList.first().enterpriseReshootComment?.let { comment ->
                                    var item = ""
                                    // '#' becomes a line break, then the text splits on commas and
                                    // each piece gets its own line; "a#b,c" becomes "a\nb\nc\n".
                                    val strSplit: List<String> =
                                        comment.replace("#", "\n").substring(0).subSequence(0,
                                            comment.length
                                        ).split(",")
                                    for (i in strSplit) {
                                        item = item + i + "\n"
                                        binding.tvReshootReason.text = item
                                    }
                                }

                            } else {
                                binding.rlReshootComment.visibility =
                                    View.GONE

                            }
                        }
                        // Unlike the first panel, the last image's panel does not depend on an
                        // output URL.
                        if (!it.value.imageList.last().enterpriseReshootComment.isNullOrEmpty()) {
                            binding.rlReshootCommentTwo.visibility =
                                View.VISIBLE
                            it.value.imageList.last().enterpriseReshootComment?.let { comment ->
                                var item = ""
                                val strSplit: List<String> =
                                    comment.replace("#","\n").substring(0, comment.length)
                                        .split(",")
                                for (i in strSplit) {
                                    item = item + i + "\n"
                                    binding.tvReshootReasonTwo.text = item
                                }
                            }


                        } else {
                            binding.rlReshootCommentTwo.visibility =
                                View.GONE
                        }
                        binding.tvYourEmailIdReplaced.text = getString(R.string.images)
                        // Under CHECK_QC a reshoot image hides the button for "upload_flow" shoots
                        // and shows it otherwise; a later image's setting replaces an earlier
                        // one's.
                        if (Utilities.getBool(context, AppConstants.CHECK_QC, false)) {
                            if (it.value.imageList[i].qcStatus == "reshoot") {
                                if (intent.getStringExtra(AppConstants.SHOOT_TYPE) == "upload_flow") {
                                    binding.tvReshoot.visibility = View.GONE

                                } else {
                                    binding.tvReshoot.visibility = View.VISIBLE


                                }
                            }
                        }
                        // Zero selects the visible heading.
                        hideData(0)
                    }
                    // One refresh after the loop is enough, because the adapter holds the same
                    // list that was appended to.
                    showReplacedImagesAdapter.notifyDataSetChanged()
                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()

                    // fetchBulkUpload is passed as the callback, and it reissues the same request.
                    handleApiError(this, it) {
                        fetchBulkUpload()
                    }
                }
                else -> {}
            }
        })
    }


    /**
     * Only 0 shows the heading; any other value removes it from the layout.
     */
    private fun hideData(show: Int) {

        if (show == 0) {
            binding.tvYourEmailIdReplaced.visibility = View.VISIBLE
        } else {
            binding.tvYourEmailIdReplaced.visibility = View.GONE
        }
    }

    private fun setListeners() {
        binding.ivBackShowImages.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }


    /**
     * Shows the progress dialog, which the observer hides on either success or failure.
     */
    private fun setBulkImages() {
        Utilities.showProgressDialog(requireContext())
        showReplacedImagesAdapter =
            ShowReplacedImagesAdapter(requireContext(),
                exteriorImageList,
                object : ShowReplacedImagesAdapter.BtnClickListener {
                    override fun onBtnClick(position: Int) {
                        // Passes the shared list itself, so the dialog receives every loaded
                        // image.
                        showImagesDialog(position, exteriorImageList)
                        Log.e("position preview", position.toString())
                    }

                })
        binding.rvImagesBackgroundRemoved.layoutManager =
            ScrollingLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvImagesBackgroundRemoved.adapter = showReplacedImagesAdapter

        fetchBulkUpload()
    }

    internal fun fetchBulkUpload() {
        // The !! throws if the activity was started without SKU_ID.
        shootId = requireActivity().intent.getStringExtra(AppConstants.SKU_ID)!!
        getSkuImages()
    }


    fun showImagesDialog(showPosition: Int, allImages: ArrayList<Image>) {
        val bundle = Bundle()
        bundle.putInt("position", showPosition)
        // Saving the list as Serializable requires every Image in it to be serializable at
        // runtime.
        bundle.putSerializable("imageList", allImages)
        val dialogShowBulkImage = DialogShowProcessedImages()
        dialogShowBulkImage.arguments = bundle
        dialogShowBulkImage.show(
            requireActivity().supportFragmentManager,
            "DialogShowProcessedImages"
        )
    }

    private fun getSkuImages() {
        // Reads the extras directly from the activity, not from the view model. The two toString
        // calls turn a missing UUID extra into the text "null".
        viewModel.getImages(
            requireActivity().intent.getStringExtra(AppConstants.SKU_ID),
            requireActivity().intent.getStringExtra(AppConstants.PROJECT_UUIID).toString(),
            requireActivity().intent.getStringExtra(AppConstants.SKU_UUID).toString(),
            requireActivity().intent.getStringExtra(AppConstants.SKU_NAME)
        )
    }
}
