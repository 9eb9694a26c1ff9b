/*
 * Wraps the progress layout in a dialog fragment bound to the shared FoodShootViewModel. It
 * registers no listeners and sets no cancel behaviour, so nothing in this class dismisses it.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.ProgressDialogBinding
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel

/**
 * Adds no behaviour beyond inflating ProgressDialogBinding and binding FoodShootViewModel.
 */
class ProgressDialog :
    BaseDialogFragment<ProgressDialogBinding,FoodShootViewModel>() {
    /**
     * attachToParent is false because the dialog fragment attaches the returned root view itself.
     */
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProgressDialogBinding.inflate(inflater,container,false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun getViewModel() = FoodShootViewModel::class.java
}
