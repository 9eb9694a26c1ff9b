package com.valdanix.foodsdk.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose view type is the layout id of the row; the subclass picks the layout and
 * the holder, and the holder binds its row through Binder.
 */
abstract class GenericAdapter<T>(private val list: List<T>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getLayoutId(position: Int, obj: T): Int

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)!!

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Binder<T>).bind(list!![position])
    }

    override fun getItemViewType(position: Int): Int = getLayoutId(position, list!![position])

    override fun getItemCount(): Int = list?.size ?: 0

    interface Binder<T> {
        fun bind(data: T)
    }
}
