/*
 * Subclasses supply the content composable and the class of their view model. onCreateView returns
 * a ComposeView that runs CreateContent, and getViewModel resolves that class through the
 * activity's ViewModelProvider, so fragments of one activity asking for the same class share an
 * instance.
 */
package com.valdanix.foodsdk.uploadflow.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment whose view is its composable content, with a view model shared across its activity.
 */
abstract class BaseComposeFragment : Fragment() {

    @Composable
    abstract fun CreateContent()

    abstract fun getViewModelClass(): Class<*>

    /**
     * The cast is unchecked, so a class that is not a ViewModel fails only when ViewModelProvider
     * tries to create it.
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): ViewModel =
        ViewModelProvider(requireActivity())[getViewModelClass() as Class<out ViewModel>]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply { setContent { CreateContent() } }
}
