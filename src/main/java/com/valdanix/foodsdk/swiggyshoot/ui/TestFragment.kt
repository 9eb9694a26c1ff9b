/*
 * Fragment that inflates FragmentTestBinding and pairs it with FoodShootViewModel through
 * BaseFragment, adding no behaviour of its own.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.databinding.FragmentTestBinding
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel

class TestFragment : BaseFragment<FragmentTestBinding, FoodShootViewModel>() {

    /**
     * Passing false leaves attaching the inflated view to the container to the fragment machinery.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentTestBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * BaseFragment receives the view model class here and creates the instance from it.
     */
    override fun getViewModel()=
        FoodShootViewModel::class.java

}
