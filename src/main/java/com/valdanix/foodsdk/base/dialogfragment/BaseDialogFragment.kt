/*
 * Mirrors BaseFragment for dialogs: onCreateView resolves the view model class and inflates the
 * binding that the subclass names. Reading binding or viewModel before that throws.
 */
package com.valdanix.foodsdk.base.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A dialog with its view binding and a view model shared with the screens of its activity.
 */
abstract class BaseDialogFragment<B : ViewBinding, VM : ViewModel> : DialogFragment() {

    lateinit var binding: B

    lateinit var viewModel: VM

    abstract fun getViewModel(): Class<VM>

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The activity's ViewModelProvider is used, so the dialog and the activity's other
        // fragments read and write one shared view model object.
        viewModel = ViewModelProvider(requireActivity())[getViewModel()]
        binding = getFragmentBinding(inflater, container)
        return binding.root
    }
}
