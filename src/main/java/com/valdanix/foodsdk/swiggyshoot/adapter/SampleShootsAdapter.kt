/*
 * Stand-alone RecyclerView adapter over a fixed list of image address strings. It inflates the
 * sample-shot row for each string and loads the image with Glide. A failed load is sent as an
 * event through captureEvent and logged, while a successful load passes through untouched. The
 * list is only read, and its size is the item count.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.posthog.captureEvent
import java.util.HashMap

/**
 * The context is used only to get the inflater; Glide is bound to the application context.
 */
class SampleShootsAdapter(private val context: Context, private val items:List<String>)
    : RecyclerView.Adapter<SampleShootsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_sample_shoot, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * With !!, a view id missing from the layout throws as soon as the holder is created
         * instead of giving a null later.
         */
        private val cvSampleShoot = itemView.findViewById<CardView>(R.id.cvSampleShoot)!!
        private val ivSampleShoot = itemView.findViewById<ImageView>(R.id.ivSampleShoot)!!

        fun bind(item: String) {
            // Elevation is forced to zero on every bind, so the card draws flat whatever its
            // layout sets.
            cvSampleShoot.cardElevation = 0f
            Glide.with(BaseApplication.context)
                .load(item)
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The exception text goes into a one-entry map under glideException; a
                            // null exception is recorded as the text null.
                            captureEvent(BaseApplication.context,"Text guideline image load exception", HashMap<String, String>()
                                .apply {
                                    put("glideException", e.toString())
                                })
                            Log.d("textguidelineicon", "icon_load_exception: " + e)
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target, such as an error placeholder.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // False again, so Glide puts the loaded drawable into the ImageView
                            // itself.
                            return false
                        }
                    }
                )
                .into(ivSampleShoot)
        }
    }
}
