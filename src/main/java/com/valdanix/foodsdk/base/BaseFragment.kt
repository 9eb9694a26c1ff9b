/*
 * Supplies each subclass with a view binding and a view model. onCreateView fills both from the
 * subclass's two abstract methods, so neither lateinit field may be read before the view exists.
 */
package com.valdanix.foodsdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A fragment with its view binding and a view model shared with the other screens of its activity.
 */
abstract class BaseFragment<B : ViewBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: B

    lateinit var viewModel: VM

    abstract fun getViewModel(): Class<VM>

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoping to the activity gives every fragment of that activity that asks for the same
        // class the same view model instance.
        viewModel = ViewModelProvider(requireActivity())[getViewModel()]
        binding = getFragmentBinding(inflater, container)
        return binding.root
    }
}
