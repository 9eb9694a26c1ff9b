/*
 * Binds each GuidelineResponse of the caller's list to an item_text_guideline view: Glide loads
 * the icon into the ImageView, and the title and description are set as text.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.swiggyshoot.data.GuidelineResponse

/** The camera screen's text guidelines, one ViewPager2 page each: icon, title and description. */
class TextGuidelineAdapter(
    private val context: Context,
    private val list: ArrayList<GuidelineResponse>
) : RecyclerView.Adapter<TextGuidelineAdapter.GuidelineHolder>() {

    /**
     * Views are looked up once per holder; the !! makes creation throw if the layout lacks any of
     * the three ids.
     */
    class GuidelineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)!!
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!
        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)!!
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself, while the parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GuidelineHolder(
        LayoutInflater.from(context).inflate(R.layout.item_text_guideline, parent, false)
    )

    override fun onBindViewHolder(holder: GuidelineHolder, position: Int) {
        val guideline = list[position]
        // Glide ties the request to the context's lifecycle and cancels an earlier load into the
        // same ImageView when a holder is rebound.
        Glide.with(context).load(guideline.icon).into(holder.ivIcon)
        holder.tvTitle.text = guideline.tittle
        holder.tvDescription.text = guideline.description
    }

    /**
     * The list is the caller's own object, not a copy, so changes to it show only after the
     * adapter is notified.
     */
    override fun getItemCount() = list.size
}
